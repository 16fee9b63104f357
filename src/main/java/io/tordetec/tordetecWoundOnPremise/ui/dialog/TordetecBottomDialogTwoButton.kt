/*
 * Shows a bottom sheet with a title, a description and two buttons. Their texts are string
 * resource ids packed into a Serializable Args stored in the fragment arguments. The two callbacks
 * are public properties that default to empty lambdas, and each button runs its callback and then
 * dismisses. The only factory builds the continue-without-media variant and sets only the first
 * callback, so the second button just closes the sheet.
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
import java.io.Serializable

class TordetecBottomDialogTwoButton : BottomSheetDialogFragment() {

    /**
     * All four fields are string resource ids, which onViewCreated resolves with getString.
     */
    private data class Args(
        val title: Int,
        val description: Int,
        val firstButtonText: Int,
        val secondButtonText: Int,
    ) : Serializable

    /**
     * Read once, on first access. The as? cast yields null when the arguments are missing or hold
     * another type under KEY_ARGS; the layout's own texts are then kept.
     */
    private val argsLazy = lazy { arguments?.getSerializable(KEY_ARGS) as? Args }

    private fun getArgs() = argsLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are restored, but the callbacks are not kept across recreation, so a
        // restored dialog is closed instead of showing a continue button that only dismisses.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If there is no view, or the parent is not a View, the as? cast yields null and no color
        // is set.
        view?.parent.let {
            (it as? View)?.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflate(
        R.layout.dialog_tordetec_bottom_two_button,
        container,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listeners read the callback properties when tapped, so a callback assigned after
        // onViewCreated still takes effect.
        requireView().findViewById<AppCompatTextView>(R.id.firstButtonACTV).apply {
            setOnClickListener {
                firstButtonCallback.invoke()
                dismiss()
            }
        }

        requireView().findViewById<AppCompatTextView>(R.id.secondButtonACTV).apply {
            setOnClickListener {
                secondButtonCallback.invoke()
                dismiss()
            }
        }

        getArgs()?.let {
            requireView().findViewById<AppCompatTextView>(R.id.titleACTV).text =
                getString(it.title)
            requireView().findViewById<AppCompatTextView>(R.id.descriptionACTV).text =
                getString(it.description)
            requireView().findViewById<AppCompatTextView>(R.id.firstButtonACTV).text =
                getString(it.firstButtonText)
            requireView().findViewById<AppCompatTextView>(R.id.secondButtonACTV).text =
                getString(it.secondButtonText)
        }
    }

    /**
     * These are public so callers can set them directly. If left unset, the button only dismisses.
     */
    var firstButtonCallback: () -> Unit = {}
    var secondButtonCallback: () -> Unit = {}

    companion object {
        private const val KEY_ARGS = "KEY_ARGS"

        fun getContinueWithoutMediaInstance(
            continueButtonCallback: () -> Unit
        ) = TordetecBottomDialogTwoButton().apply {
            // The Args values go in this order: title, description, first button, second button.
            arguments = Bundle().apply {
                putSerializable(
                    KEY_ARGS,
                    Args(
                        R.string.CONTINUE_WITHOUT_MEDIA,
                        R.string.WOULD_YOU_LIKE_TO_CONTINUE_WITH_AN_ASSESSMENT,
                        R.string.CONTINUE_BUTTON,
                        R.string.CLOSE,
                    )
                )
            }
            // Only the continue button gets the caller's callback. The close button keeps the
            // empty default.
            firstButtonCallback = continueButtonCallback
        }
    }
}
