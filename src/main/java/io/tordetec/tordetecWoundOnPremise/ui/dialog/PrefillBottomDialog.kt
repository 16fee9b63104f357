/*
 * Shows a bottom sheet with an optional description, two top buttons and a bottom button, built
 * from string resource ids and callbacks that the companion factory stores in private fields.
 * onViewCreated hides the description and each top button whose text is null and sets the rest. It
 * then makes every button run its callback, if any, and dismiss. The factory sets all four texts
 * and the two top callbacks, one for prefilling and one for creating an empty assessment, with the
 * bottom button as cancel. These fields do not survive recreation, so onCreate dismisses a
 * restored instance.
 */
package io.tordetec.tordetecWoundOnPremise.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.tordetec.tordetecWoundOnPremise.R

class PrefillBottomDialog : BottomSheetDialogFragment() {

    /**
     * onCreate checks only the first top callback to detect a restored instance. The factory never
     * sets the bottom callback, so the bottom button only dismisses.
     */
    private var onButtonFirstTopClick: (() -> Unit)? = null
    private var onButtonSecondTopClick: (() -> Unit)? = null
    private var onButtonBottomClick: (() -> Unit)? = null

    private var buttonFirstTopText: Int? = null
    private var buttonSecondTopText: Int? = null
    private var buttonBottomText: Int? = null

    /**
     * String resource id for the description. A null value hides the description view.
     */
    private var description: Int? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fields set by the factory are not kept across recreation, so a restored dialog
        // without its click callbacks is closed instead of shown half set up.
        if (savedInstanceState != null && onButtonFirstTopClick == null) {
            dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireView().parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_prefill_bottom, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null description hides the view and skips setText, so no string is looked up.
        if (description == null) {
            requireView().findViewById<AppCompatTextView>(R.id.descriptionACTV).visibility = View.GONE
        }
        description?.let {
            requireView().findViewById<AppCompatTextView>(R.id.descriptionACTV).setText(it)
        }

        // The two top buttons share one separator, which is hidden when either button is missing.
        // For example, a null first text with a set second text leaves one visible top button and
        // no separator.
        if (buttonFirstTopText == null) {
            requireView().findViewById<AppCompatTextView>(R.id.topFirstButtonACTV).visibility =
                View.GONE

            requireView().findViewById<View>(R.id.separatorButtonsHorizontalV).visibility =
                View.GONE
        }
        buttonFirstTopText?.let {
            requireView().findViewById<AppCompatTextView>(R.id.topFirstButtonACTV).setText(it)
        }

        if (buttonSecondTopText == null) {
            requireView().findViewById<AppCompatTextView>(R.id.topSecondButtonACTV).visibility =
                View.GONE

            requireView().findViewById<View>(R.id.separatorButtonsHorizontalV).visibility =
                View.GONE
        }

        buttonSecondTopText?.let {
            requireView().findViewById<AppCompatTextView>(R.id.topSecondButtonACTV).setText(it)
        }

        // The bottom button is never hidden. With a null text it keeps the text from the layout.
        buttonBottomText?.let {
            requireView().findViewById<AppCompatTextView>(R.id.bottomButtonACTV).setText(it)
        }

        // Hidden buttons still get listeners, but a view set to GONE receives no taps.
        requireView().findViewById<AppCompatTextView>(R.id.topFirstButtonACTV)
            .setOnClickListener {
                onButtonFirstTopClick?.invoke()
                this@PrefillBottomDialog.dismiss()
            }

        requireView().findViewById<AppCompatTextView>(R.id.topSecondButtonACTV)
            .setOnClickListener {
                onButtonSecondTopClick?.invoke()
                this@PrefillBottomDialog.dismiss()
            }

        requireView().findViewById<AppCompatTextView>(R.id.bottomButtonACTV)
            .setOnClickListener {
                onButtonBottomClick?.invoke()
                this@PrefillBottomDialog.dismiss()
            }
    }

    companion object {
        fun getPreFillAssessmentDialog(
            onPreFillClick: (() -> Unit),
            onCreateEmptyClick: (() -> Unit),
        ): PrefillBottomDialog {

            return PrefillBottomDialog().apply {
                // With isCancelable true, a back press or a tap outside closes the sheet without
                // running any callback.
                isCancelable = true
                description = R.string.FILL_FROM_PREVIOUS_TITLE
                buttonFirstTopText = R.string.FILL_FROM_PREVIOUS
                buttonSecondTopText = R.string.CREATE_CLEAR_ASSESSMENT
                buttonBottomText = R.string.CANCEL
                onButtonFirstTopClick = onPreFillClick
                onButtonSecondTopClick = onCreateEmptyClick
            }
        }
    }
}
