/*
 * Builds a configurable bottom sheet with an optional title and description, two optional top
 * buttons and a bottom button. Each companion factory creates an instance, sets label ids and
 * callbacks for one use case, and returns it for the caller to show. In onViewCreated, any header
 * part or top button whose id is null is hidden, and the separators are hidden to match. The text
 * of every id that is set is applied. Every button runs its callback, if there is one, and then
 * dismisses. A restored instance that lacks its first callback is dismissed in onCreate.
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
import io.tordetec.tordetecWoundOnPremise.ui.screen.timeline.TimelineViewModel

class TordetecBottomDialog : BottomSheetDialogFragment() {

    /**
     * None of the factories below sets onButtonBottomClick, so the bottom button only closes the
     * sheet.
     */
    private var onButtonFirstTopClick: (() -> Unit)? = null
    private var onButtonSecondTopClick: (() -> Unit)? = null
    private var onButtonBottomClick: (() -> Unit)? = null

    /**
     * Title and description ids; a null id hides that text view.
     */
    private var title: Int? = null
    private var description: Int? = null

    /**
     * A null top-button id hides that button; the bottom button is never hidden, so a null id
     * there only keeps the layout's text.
     */
    private var buttonFirstTopText: Int? = null
    private var buttonSecondTopText: Int? = null
    private var buttonBottomText: Int? = null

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
        // Make the bottom sheet container transparent
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_tordetec_bottom, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hiding happens before the text is applied, so a view with no id is never given text.
        if (title == null) {
            requireView().findViewById<AppCompatTextView>(R.id.titleACTV).visibility = View.GONE
        }
        title?.let {
            requireView().findViewById<AppCompatTextView>(R.id.titleACTV).setText(it)
        }
        if (description == null) {
            requireView().findViewById<AppCompatTextView>(R.id.descriptionACTV).visibility =
                View.GONE
        }

        // The header separator is hidden only when both texts are missing; getDeletePatientDialog
        // sets only a description, so its separator stays.
        if (title == null && description == null) {
            requireView().findViewById<View>(R.id.separatorHorizontalV).visibility = View.GONE
        }

        description?.let {
            requireView().findViewById<AppCompatTextView>(R.id.descriptionACTV).setText(it)
        }

        // The button separator is hidden if either top button is missing, so it shows only when
        // both top texts are set, which among the factories here happens only in
        // getCreateWoundStomaDialog.
        if (buttonFirstTopText == null) {
            requireView().findViewById<AppCompatTextView>(R.id.topFirstButtonACTV).visibility =
                View.GONE
            requireView().findViewById<View>(R.id.separatorButtonsHorizontalV).visibility = View.GONE
        }

        buttonFirstTopText?.let {
            requireView().findViewById<AppCompatTextView>(R.id.topFirstButtonACTV).setText(it)
        }

        if (buttonSecondTopText == null) {
            requireView().findViewById<AppCompatTextView>(R.id.topSecondButtonACTV).visibility =
                View.GONE
            requireView().findViewById<View>(R.id.separatorButtonsHorizontalV).visibility = View.GONE
        }

        buttonSecondTopText?.let {
            requireView().findViewById<AppCompatTextView>(R.id.topSecondButtonACTV).setText(it)
        }

        buttonBottomText?.let {
            requireView().findViewById<AppCompatTextView>(R.id.bottomButtonACTV).setText(it)
        }

        // As in every listener here, the callback runs before dismiss(), and a null callback just
        // closes the sheet.
        requireView().findViewById<AppCompatTextView>(R.id.topFirstButtonACTV)
            .setOnClickListener {
                onButtonFirstTopClick?.let {
                    it()
                }
                dismiss()
            }

        requireView().findViewById<AppCompatTextView>(R.id.topSecondButtonACTV)
            .setOnClickListener {
                onButtonSecondTopClick?.let {
                    it()
                }
                dismiss()
            }

        requireView().findViewById<AppCompatTextView>(R.id.bottomButtonACTV)
            .setOnClickListener {
                onButtonBottomClick?.let {
                    it()
                }
                dismiss()
            }
    }

    companion object {

        /**
         * The first top button discards changes; the bottom button, labelled keep editing, has no
         * callback and only closes the sheet.
         */
        fun getDiscardKeepChangesDialog(onDiscardClick: () -> Unit): TordetecBottomDialog {
            return TordetecBottomDialog().apply {
                isCancelable = true
                buttonFirstTopText = R.string.DISCARD_CHANGES
                buttonBottomText = R.string.KEEP_EDITING
                onButtonFirstTopClick = onDiscardClick
            }
        }

        fun getDeletePatientDialog(onDeleteClick: () -> Unit): TordetecBottomDialog {
            return TordetecBottomDialog().apply {
                isCancelable = true
                description = R.string.ARE_YOU_SURE_YOU_WANT_TO_DELETE_THE_PATIENT
                buttonFirstTopText = R.string.DELETE_PATIENT
                buttonBottomText = R.string.CANCEL
                onButtonFirstTopClick = onDeleteClick
            }
        }

        fun getDeleteAssessmentDialog(onDeleteAssessmentClick: () -> Unit): TordetecBottomDialog {
            return TordetecBottomDialog().apply {
                isCancelable = true
                description = R.string.CONFIRM_CANCEL_CAPTURING
                buttonFirstTopText = R.string.DELETE
                buttonBottomText = R.string.CANCEL_BUTTON
                onButtonFirstTopClick = onDeleteAssessmentClick
            }
        }

        fun getDeleteWoundDialog(onDeleteWoundClick: () -> Unit): TordetecBottomDialog {
            return TordetecBottomDialog().apply {
                isCancelable = true
                description = R.string.ARE_YOU_SURE_YOU_WANT_TO_DELETE_THE_WOUND
                buttonFirstTopText = R.string.DELETE_WOUND
                buttonBottomText = R.string.CANCEL
                onButtonFirstTopClick = onDeleteWoundClick
            }
        }

        /**
         * The title, description and labels come straight from StalledPopup, and the header
         * separator is hidden only if both title and description are null. The lambda reads
         * isMakeStalled when clicked and picks between the two callbacks; for example, if it is
         * true, markStalledClick runs.
         */
        fun getStalledDialog(
            stalledPopup: TimelineViewModel.StalledPopup,
            markNotStalledClick: () -> Unit,
            markStalledClick: () -> Unit
        ): TordetecBottomDialog {
            return TordetecBottomDialog().apply {
                isCancelable = true
                title = stalledPopup.title
                description = stalledPopup.description
                buttonFirstTopText = stalledPopup.actionButtonLabel
                buttonBottomText = stalledPopup.cancelButtonLabel
                onButtonFirstTopClick = { if (stalledPopup.isMakeStalled) markStalledClick() else markNotStalledClick() }
            }
        }

        /**
         * Unlike the other factories, this one sets both top buttons, so both buttons and the
         * separator between them stay visible.
         */
        fun getCreateWoundStomaDialog(
            onCreateWoundClick: () -> Unit,
            onCreateStomaClick: () -> Unit
        ): TordetecBottomDialog {
            return TordetecBottomDialog().apply {
                isCancelable = true
                buttonFirstTopText = R.string.ADD_WOUND
                buttonSecondTopText = R.string.ADD_STOMA
                buttonBottomText = R.string.CANCEL

                // Each callback is wrapped in its own lambda and then assigned to one of the two
                // top-button slots.
                onButtonFirstTopClick = { onCreateWoundClick() }
                onButtonSecondTopClick = { onCreateStomaClick() }
            }
        }

    }

}
