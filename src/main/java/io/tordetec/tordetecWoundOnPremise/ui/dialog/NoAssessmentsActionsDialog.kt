/*
 * Shows a bottom sheet with two text buttons, one to edit the wound or stoma and one to cancel.
 * The companion factory fills the private fields with string resource ids and callbacks before the
 * fragment is shown. onViewCreated then sets the button texts and wires each button to run its
 * callback and dismiss the sheet. Because these values live only on the instance, onCreate checks
 * them to catch a restored dialog.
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
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel

class NoAssessmentsActionsDialog : BottomSheetDialogFragment() {

    /**
     * Runs when the edit button is tapped, before the sheet closes. onCreate treats a null value
     * here as the sign of a recreated instance.
     */
    private var onEditWoundButtonClick: (() -> Unit)? = null
    private var onCancelButtonClick: (() -> Unit)? = null

    /**
     * String resource ids for the two button labels. When one is null, that button keeps the text
     * from the layout.
     */
    private var buttonEditWound: Int? = null
    private var buttonCancel: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fields set by the factory are not kept across recreation, so a restored dialog
        // without its click callbacks is closed instead of shown half set up.
        if (savedInstanceState != null && onEditWoundButtonClick == null) {
            dismiss()
        }
    }

    /**
     * Clears the background of the sheet's parent container so the layout's own background shows
     * through. By this callback the view already exists, so requireView returns it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireView().parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.dialog_no_assessments, container)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        buttonEditWound?.let {
            requireView().findViewById<AppCompatTextView>(R.id.editWoundNoAssACTV).setText(it)
        }
        buttonCancel?.let {
            requireView().findViewById<AppCompatTextView>(R.id.cancelButtonACTV).setText(it)
        }

        // The sheet closes even when the callback is null.
        requireView().findViewById<AppCompatTextView>(R.id.editWoundNoAssACTV).setOnClickListener {
            onEditWoundButtonClick?.invoke()
            this@NoAssessmentsActionsDialog.dismiss()
        }

        requireView().findViewById<AppCompatTextView>(R.id.cancelButtonACTV).setOnClickListener {
            onCancelButtonClick?.invoke()
            this@NoAssessmentsActionsDialog.dismiss()
        }
    }

    companion object {
        fun getNoAssessmentsActionsDialog(
            onDiscardClick: (() -> Unit),
            onEditWoundClick: (() -> Unit),
            type: WoundModel.Type,
        ): NoAssessmentsActionsDialog {

            return NoAssessmentsActionsDialog().apply {
                isCancelable = true
                // Picks the edit label from the type: WOUND gives EDIT_WOUND, and any other type
                // gives EDIT_STOMA.
                buttonEditWound = if (type == WoundModel.Type.WOUND) {
                    R.string.EDIT_WOUND
                } else {
                    R.string.EDIT_STOMA
                }

                buttonCancel = R.string.CANCEL_BUTTON
                // The cancel button runs the caller's discard callback.
                onCancelButtonClick = onDiscardClick
                onEditWoundButtonClick = onEditWoundClick
            }
        }
    }
}
