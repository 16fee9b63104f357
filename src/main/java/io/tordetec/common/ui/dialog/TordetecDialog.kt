/*
 * A single dialog fragment serves many prompts: its title, description, button labels, optional
 * text input and button callbacks sit in private nullable fields that the companion factories fill
 * on a new instance before it is shown. Once the view exists, onViewCreated reads those fields.
 * Set resource ids are applied to the matching views, and a null description, end label or hint
 * hides that view. Either button runs its callback, if any, and then dismisses. The fields live
 * only in memory, so onCreate closes a restored instance whose start callback is gone.
 */
package io.tordetec.common.ui.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import io.tordetec.common.R
import io.tordetec.common.utils.limitLength

class TordetecDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fields set by the factory are not kept across recreation, so a restored dialog
        // without its click callbacks is closed instead of shown half set up.
        if (savedInstanceState != null && onButtonStartClick == null) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_tordetec, container).apply {
        // The window background is made transparent so only the inflated layout's own drawing is
        // visible. The call does nothing when the fragment is not hosted in a dialog, because
        // dialog is then null.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    @SuppressLint("CutPasteId")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title is applied only when set; a null title leaves whatever text the layout
        // declares.
        title?.let { requireView().findViewById<AppCompatTextView>(R.id.titleACTV).setText(it) }
        // With no description the view is removed from layout with GONE rather than left blank, so
        // it takes no space.
        if (description == null) requireView().findViewById<AppCompatTextView>(R.id.descriptionACTV).visibility =
            View.GONE
        description?.let {
            requireView().findViewById<AppCompatTextView>(R.id.descriptionACTV).setText(it)
        }

        buttonStartText?.let {
            requireView().findViewById<AppCompatTextView>(R.id.buttonStartACTV).setText(it)
        }

        buttonEndText?.let {
            requireView().findViewById<AppCompatTextView>(R.id.buttonEndACTV).setText(it)
        }
        // A null end label hides both the end button and the vertical separator, which leaves the
        // start button alone, as in the single OK dialogs below.
        if (buttonEndText == null) {
            requireView().findViewById<AppCompatTextView>(R.id.buttonEndACTV).visibility = View.GONE
            this.requireView().findViewById<View>(R.id.separatorVerticalV).visibility = View.GONE
        }

        // The input's hint, default text and length limit are applied independently. Visibility
        // depends only on the hint, so a default value without a hint stays hidden.
        inputHintText?.let {
            requireView().findViewById<AppCompatEditText>(R.id.inputACET).setHint(it)
        }

        // Example: getEnterWoundDepthDialog(depthValue = 12) stores "12" here, so the field opens
        // pre-filled with 12.
        inputDefaultValue?.let {
            requireView().findViewById<AppCompatEditText>(R.id.inputACET).setText(it)
        }

        inputMaxLength?.let {
            requireView().findViewById<AppCompatEditText>(R.id.inputACET).limitLength(it)
        }

        if (inputHintText == null) {
            requireView().findViewById<AppCompatEditText>(R.id.inputACET).visibility = View.GONE
        }

        // The callback runs before dismiss, so a callback can still read views, as the wound-depth
        // add action does.
        requireView().findViewById<AppCompatTextView>(R.id.buttonStartACTV).setOnClickListener {
            onButtonStartClick?.invoke()
            dismiss()
        }

        requireView().findViewById<AppCompatTextView>(R.id.buttonEndACTV).setOnClickListener {
            onButtonEndClick?.invoke()
            dismiss()
        }
    }

    /**
     * These Int fields hold string resource ids passed to setText or setHint. Null means hidden or
     * left at the layout default.
     */
    private var title: Int? = null
    private var description: Int? = null
    private var buttonStartText: Int? = null
    private var buttonEndText: Int? = null
    private var onButtonStartClick: (() -> Unit)? = null
    private var onButtonEndClick: (() -> Unit)? = null
    private var inputHintText: Int? = null
    /**
     * Unlike the other text fields, this holds literal text rather than a resource id.
     */
    private var inputDefaultValue: String? = null
    private var inputMaxLength: Int? = null

    companion object {

        /**
         * The start button confirms and calls onDiscardClick. The end button, Cancel, has no
         * callback and only dismisses.
         */
        fun getLogoutDialog(
            onDiscardClick: () -> Unit
        ): TordetecDialog {
            return TordetecDialog().apply {
                // A cancelable dialog closed by back or an outside tap runs neither callback,
                // because callbacks are attached only to the button clicks.
                isCancelable = true
                this.title = R.string.ARE_YOU_SURE_YOU_WANT_TO_LOG_OUT
                this.buttonStartText = R.string.LOG_OUT
                this.buttonEndText = R.string.CANCEL
                this.onButtonStartClick = {
                    onDiscardClick.invoke()
                }
            }
        }

        /**
         * This is a single-button dialog with no end label or description, so the end button,
         * separator and description are all hidden.
         */
        fun getInvalidLoginOrPasswordDialog(
            onOkClick: () -> Unit
        ): TordetecDialog {
            return TordetecDialog().apply {
                isCancelable = true
                this.title = R.string.WRONG_PASSWORD
                this.buttonStartText = R.string.OK
                this.onButtonStartClick = {
                    onOkClick.invoke()
                }
            }
        }

        fun getInvalidAppVersionDialog(
            onOkClick: () -> Unit
        ): TordetecDialog {
            return TordetecDialog().apply {
                isCancelable = true
                this.title = R.string.DB_SCHEMA_NOT_SUPPORTED_TITLE
                this.description = R.string.DB_SCHEMA_NOT_SUPPORTED_DESCRIPTION
                this.buttonStartText = R.string.OK
                this.onButtonStartClick = {
                    onOkClick.invoke()
                }
            }
        }

        fun getNoConnectionToTheServerDialog(
            onOkClick: () -> Unit
        ): TordetecDialog {
            return TordetecDialog().apply {
                isCancelable = true
                this.title = R.string.NO_INTERNET_CONNECTION
                this.buttonStartText = R.string.OK
                this.onButtonStartClick = {
                    onOkClick.invoke()
                }
            }
        }

        /**
         * Start is Cancel and end is Add. The input is shown because a hint is set, and it starts
         * empty when depthValue is null.
         */
        fun getEnterWoundDepthDialog(
            depthValue: Int? = null,
            onCancelClick: () -> Unit,
            onAddClick: (String) -> Unit
        ): TordetecDialog {

            // The variable is declared first so the end-button lambda can refer to the instance
            // that apply returns. The lambda runs only on a click, after the assignment has
            // happened.
            lateinit var dialog: TordetecDialog

            dialog = TordetecDialog().apply {
                isCancelable = true
                this.title = R.string.ALERT_WOUND_DEPTH
                this.description = R.string.ALERT_WOUND_DEPTH_DESCRIPTION
                this.inputHintText = R.string.DEPTH_IN_MM_PLACEHOLDER
                this.inputDefaultValue = depthValue?.toString()
                this.buttonStartText = R.string.CANCEL
                this.buttonEndText = R.string.ADD_BUTTON
                this.onButtonStartClick = {
                    onCancelClick.invoke()
                }
                // The current input text is passed on as a raw string with no parsing here. An
                // empty field therefore yields an empty string.
                this.onButtonEndClick = {
                    onAddClick(dialog.requireView()
                        .findViewById<AppCompatEditText>(R.id.inputACET).text.toString())
                }
            }

            return dialog
        }

        fun getNoInternetDialog(
            onOkClick: () -> Unit
        ): TordetecDialog {
            return TordetecDialog().apply {
                isCancelable = true
                this.title = R.string.ERROR
                this.description = R.string.NO_INTERNET_CONNECTION
                this.buttonStartText = R.string.OK
                this.onButtonStartClick = {
                    onOkClick.invoke()
                }
            }
        }

        fun getUnfilledListVisitsDialog(
            onOkClick: () -> Unit
        ): TordetecDialog {
            return TordetecDialog().apply {
                isCancelable = true
                this.title = R.string.PATIENT_HAS_NO_OPEN_VISITS
                this.description = R.string.NO_VISITS_NO_ARCHIVE
                this.buttonStartText = R.string.OK
                this.onButtonStartClick = {
                    onOkClick.invoke()
                }
            }
        }

        /**
         * Only the generic error title and an OK button are set, so no description is shown.
         */
        fun getUnsupportedUrlDialog(
            onOkClick: () -> Unit
        ): TordetecDialog {
            return TordetecDialog().apply {
                isCancelable = true
                this.title = R.string.ERROR
                this.buttonStartText = R.string.OK
                this.onButtonStartClick = {
                    onOkClick.invoke()
                }
            }
        }

        /**
         * The title and description use lowercase resource names but follow the same one-button
         * pattern as the other OK dialogs.
         */
        fun getBackendIsOutdatedDialog(
            onOkClick: () -> Unit
        ): TordetecDialog {
            return TordetecDialog().apply {
                isCancelable = true
                this.title = R.string.backend_version_is_outdated_title
                this.description = R.string.backend_version_is_outdated_description
                this.buttonStartText = R.string.OK
                this.onButtonStartClick = {
                    onOkClick.invoke()
                }
            }
        }
    }
}
