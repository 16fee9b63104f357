/*
 * Shows a bottom sheet with an optional description and two text buttons. The companion factory
 * fills the private fields with string resource IDs and a callback before the sheet is shown, and
 * onViewCreated reads them to set the texts and click handlers. Each button runs its callback, if
 * one is set, and then dismisses the sheet.
 */
package io.tordetec.wizard.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.tordetec.wizard.R

class SaveLaterDialog: BottomSheetDialogFragment() {
    companion object {
        /**
         * Builds a cancelable sheet whose top button runs onFinishLaterClick. The bottom button
         * gets no callback, so tapping it only closes the sheet.
         */
        fun getAdditionalActionsDialog(
            onFinishLaterClick: () -> Unit,
        ): SaveLaterDialog {
            return SaveLaterDialog().also {
                it.isCancelable = true
                it.description = R.string.SAVE_IN_TODO_LIST_EXPLANATION
                it.buttonTopText = R.string.SAVE_IN_TODO_LIST
                it.buttonBottomText = R.string.CANCEL_BUTTON
                it.onButtonTopClick = onFinishLaterClick
            }
        }
    }

    /**
     * These hold string resource IDs; a null ID leaves that view's text as the layout defines it.
     */
    private var description: Int ?= null
    private var buttonTopText: Int ?= null
    private var buttonBottomText: Int ?= null
    private var onButtonTopClick: (() -> Unit)? = null
    private var onButtonBottomClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fields set by getAdditionalActionsDialog are not kept across recreation, so a
        // restored sheet without its click callback is closed instead of shown half set up.
        if (savedInstanceState != null && onButtonTopClick == null) {
            dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // This runs after onCreateView, so the view exists at this point.
        super.onActivityCreated(savedInstanceState)
        // Clear the bottom sheet container's background so the layout's own background shows
        (view!!.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_save_later, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a description, the text view is removed from layout so it leaves no gap.
        if (description == null) {
            requireView().findViewById<AppCompatTextView>(R.id.descriptionACTV).visibility = View.GONE
        }
        description?.let {
            requireView().findViewById<AppCompatTextView>(R.id.descriptionACTV).setText(it)
        }
        buttonTopText?.let {
            requireView().findViewById<AppCompatTextView>(R.id.topButtonACTV).setText(it)
        }
        buttonBottomText?.let {
            requireView().findViewById<AppCompatTextView>(R.id.bottomButtonACTV).setText(it)
        }
        // The callback runs before dismiss, and the sheet still closes when no callback is set.
        requireView().findViewById<AppCompatTextView>(R.id.topButtonACTV).setOnClickListener {
            onButtonTopClick?.invoke()
            dismiss()
        }
        requireView().findViewById<AppCompatTextView>(R.id.bottomButtonACTV).setOnClickListener {
            onButtonBottomClick?.invoke()
            dismiss()
        }
    }

}
