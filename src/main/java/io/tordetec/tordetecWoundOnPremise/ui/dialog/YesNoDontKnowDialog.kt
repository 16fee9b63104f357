package io.tordetec.tordetecWoundOnPremise.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.tordetec.tordetecWoundOnPremise.R

class YesNoDontKnowDialog : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fields set by the factory are not kept across recreation, so a restored dialog
        // without its click callbacks is closed instead of shown half set up.
        if (savedInstanceState != null && onYesClick == null) {
            dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clear the default background of the bottom sheet container
        val parent = requireView().parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.dialog_actions_yes_no_dont_know, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each label is replaced only when its resource id was set; a null id leaves the text from
        // the layout. setText(Int) resolves the id as a string resource.
        buttonYes?.let { requireView().findViewById<AppCompatTextView>(R.id.yesACTV).setText(it) }
        buttonNo?.let { requireView().findViewById<AppCompatTextView>(R.id.noACTV).setText(it) }
        buttonIDontKnow?.let {
            requireView().findViewById<AppCompatTextView>(R.id.iDontKnowACTV).setText(it)
        }
        buttonCancel?.let {
            requireView().findViewById<AppCompatTextView>(R.id.cancelButtonACTV).setText(it)
        }
        // Every choice invokes its callback before dismiss(), so the callback runs while the
        // dialog is still attached; a null callback just dismisses.
        requireView().findViewById<AppCompatTextView>(R.id.yesACTV).setOnClickListener {
            onYesClick?.invoke()
            dismiss()
        }
        requireView().findViewById<AppCompatTextView>(R.id.noACTV).setOnClickListener {
            onNoClick?.invoke()
            dismiss()
        }
        requireView().findViewById<AppCompatTextView>(R.id.iDontKnowACTV).setOnClickListener {
            onIDontKnowClick?.invoke()
            dismiss()
        }
        requireView().findViewById<AppCompatTextView>(R.id.cancelButtonACTV).setOnClickListener {
            onCancelButtonClick?.invoke()
            dismiss()
        }
        // When titleTextCode is null the let yields null and the title text is cleared rather than
        // left as the layout default.
        requireView().findViewById<AppCompatTextView>(R.id.titleACTV).text =
            titleTextCode?.let {
                return@let getString(it)
            }
    }

    /**
     * String resource id for the title, resolved with getString in onViewCreated; null until the
     * factory sets it.
     */
    private var titleTextCode: Int? = null

    private var buttonYes: Int? = null

    private var buttonNo: Int? = null

    private var buttonIDontKnow: Int? = null

    private var buttonCancel: Int? = null

    /**
     * Run by the cancel button; the factory fills it from its onDiscardClick argument.
     */
    private var onCancelButtonClick: (() -> Unit)? = null

    private var onYesClick: (() -> Unit)? = null
    private var onNoClick: (() -> Unit)? = null
    private var onIDontKnowClick: (() -> Unit)? = null

    companion object {
        /**
         * The dialog is cancelable, so back or a tap outside closes it without running any of
         * these callbacks. Only the four buttons invoke them.
         */
        fun getYesNoDontKnowDialog(
            titleStringInt: Int,
            onDiscardClick: () -> Unit,
            onYesClick: () -> Unit,
            onNoClick: () -> Unit,
            onIDontKnowClick: () -> Unit
        ): YesNoDontKnowDialog =
            YesNoDontKnowDialog().also { dialog ->

                dialog.isCancelable = true
                dialog.titleTextCode = titleStringInt
                dialog.buttonYes = R.string.YES
                dialog.buttonNo = R.string.NO
                dialog.buttonIDontKnow = R.string.I_DONT_KNOW
                dialog.buttonCancel = R.string.CANCEL_BUTTON

                // Each caller lambda is wrapped rather than stored directly; the cancel button
                // maps to onDiscardClick.
                dialog.onCancelButtonClick = {
                    onDiscardClick()
                }

                dialog.onYesClick = {
                    onYesClick()
                }
                dialog.onNoClick = {
                    onNoClick()
                }
                dialog.onIDontKnowClick = {
                    onIDontKnowClick()
                }
            }
    }
}
