/*
 * Runs a multi-page form flow. It takes observation JSON and an optional translation map from a
 * serializable intent extra, has FormsViewModel parse them, and shows one FormFragment per form.
 * The view model's currentPosition drives navigation: Next increments it, Back decrements it, and
 * setupUiByCurrentPosition refreshes the title and Next button and swaps the fragment. Stepping
 * one past the last form asks the view model to serialize the observations. The resulting JSON and
 * a save-later flag go back to the caller through setResult, and the activity finishes. Callers
 * launch it with openForResult and read the result with the two companion getters.
 */
package io.tordetec.wizard.ui.screen.forms

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.common.utils.withFullAnimation
import io.tordetec.wizard.R
import io.tordetec.wizard.data.pojo.forms.Observations
import io.tordetec.wizard.ui.dialog.SaveLaterDialog
import io.tordetec.wizard.ui.screen.forms.form.FormFragment
import kotlinx.android.synthetic.main.activity_forms.*
import java.io.Serializable
import kotlin.reflect.KClass

class FormsActivity : AbsActivity<FormsViewModel>(), FormsBridge {

    /**
     * Read lazily from the launching intent. It is null when the extra is missing or is not an
     * Args, and then no translations are set and nothing is parsed.
     */
    private val args by lazy { intent?.getSerializableExtra(EXTRA_ARGS) as? Args }

    override fun provideViewModelClass(): KClass<FormsViewModel> = FormsViewModel::class

    override fun provideLayoutId(): Int? = R.layout.activity_forms

    override fun initListeners() {
        backButtonACTV.setOnClickListener { onBackPressed() }
        nextButtonACTV.setOnClickListener { nextScreen() }
        moreButtonACTV.setOnClickListener {
            // This dialog action sets save-later to true before serializing, so the returned
            // result has isSaveInTodo true. The end-of-forms path clears the flag first.
            SaveLaterDialog.getAdditionalActionsDialog {
                viewModel?.setSaveLater(true)
                viewModel?.observationsToJson()
            }.apply { show(supportFragmentManager, tag) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (args?.isVisibleMoreButton == true) {
            viewModel?.getToShowTodoButton()
        }

        viewModel?.apply {
            // Each new parse result rechecks the Next button and navigates, either straight to the
            // last form or to the next one. A result redelivered after recreation only refreshes
            // the current form's title and Next button.
            val restored = observationsResponse.value != null
            // restored is read before the observer is registered, because the value already held
            // is what the first callback will deliver after recreation.
            var skipRedelivery = restored
            observationsResponse.observe(this@FormsActivity) {result ->
                onChangeValue()

                if (skipRedelivery) {
                    skipRedelivery = false
                    setupUiByCurrentPosition()
                    return@observe
                }

                if (args?.openLastPage == true) {
                    lastScreen()
                } else {
                    nextScreen()
                }
            }

            // Receiving the serialized JSON ends the screen. If the view model is gone,
            // isSaveInTodo falls back to false.
            observationToJson.observe(this@FormsActivity) {result ->
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra(
                        EXTRA_ARGS_RES,
                        ResArgs(
                            observationsJson = result,
                            isSaveInTodo = viewModel?.getIsSaveLater() ?: false
                        )
                    )
                )
                finish()
            }
            toShowSaveInTodoButtonResponse.observe(this@FormsActivity) { result ->
                moreButtonACTV.visibility = if (result) View.VISIBLE else View.GONE
            }
            args?.apply {
                translationMap?.also {t ->
                    viewModel?.setTranslations(t)
                }
                // Parsing runs only on a fresh start. After recreation the view model already
                // holds the parsed result.
                if (!restored) viewModel?.parseObservations(observationsJson = observationsJson)
            }
        }
    }

    override fun onKeyboardOpen() {}
    override fun onKeyboardClose() {}
    override fun showNoInternetError() {}

    // Next stays disabled while a required picker value is still empty
    override fun onChangeValue() {
        // Only the current form is scanned. Non-required pickers and null values
        // never block, and with no view model the button stays enabled.
        nextButtonACTV.isEnabled = viewModel
            ?.observationsResponse
            ?.value?.forms
            ?.getOrNull(viewModel?.currentPosition ?: -1)
            ?.let { form ->
                form.components?.any { component ->
                    (component.component as? Observations.Form.Component.FormPicker)
                        ?.values?.any {
                            // Example: a required picker whose value is "" disables Next, while a
                            // required value of "x" or a non-required empty value leaves Next
                            // enabled.
                            it.required == true && it.value?.isEmpty() == true
                        } == true
                } == true
            } != true
    }

    private fun nextScreen() {
        setupUiByCurrentPosition(true)
    }

    private fun lastScreen() {
        // Each pass commits one fragment replacement, so reaching the last page builds a
        // back-stack entry for every page above 0.
        while (viewModel?.isLastCurrentPosition() != true) {
            nextScreen()
        }
    }

    private fun setupUiByCurrentPosition(
        nextScreen: Boolean = false
    ) {
        // The increment happens before the bounds check, so the check and the page lookup below
        // see the new position.
        if (nextScreen)
            viewModel?.incrementCurrentPosition()

        // A negative position leaves the UI untouched.
        if ((viewModel?.currentPosition ?: -1) < 0) return

        val position = viewModel?.currentPosition ?: 0

        onChangeValue()

        viewModel?.observationsResponse?.value?.forms?.apply {
            if (size - 1 == position) {
                nextButtonACTV.text = getString(R.string.NEXT)
            } else {
                nextButtonACTV.text = getString(R.string.NEXT)
            }

            // With 3 forms, positions 0 to 2 show pages. Next on page 2 makes position 3, which
            // equals size, so the position steps back to 2, save-later is cleared, and
            // serialization is requested, which finishes the activity through the observer above.
            if (size == position) {
                viewModel?.decrementCurrentPosition()
                viewModel?.setSaveLater(false)
                viewModel?.observationsToJson()
            } else {
                val form = this[position]
                viewModel
                    ?.translationMapResponse
                    ?.value?.apply {
                        titleACTV.text = this[form.label] ?: ""
                    }

                // Only forward moves replace the fragment. On Back the fragment manager has
                // already popped the page, so this only refreshes the title and button.
                if (nextScreen) {
                    // Page 0 is added without animation or a back-stack entry. Pressing Back there
                    // has no fragment to pop and falls through to the activity's default back
                    // handling.
                    replaceFragment(
                        FormFragment.getInstance(
                            position = position,
                            form = form,
                            map = viewModel
                                ?.translationMapResponse
                                ?.value ?: mapOf()
                        ),
                        withAnimation = position != 0,
                        withBackStack = position != 0
                    )
                }
            }
        }
    }

    private fun replaceFragment(
        fragment: Fragment,
        withAnimation: Boolean = true,
        withBackStack: Boolean = true
    ) {
        // The animation is set on the transaction before the replace, so it applies to this
        // replacement.
        supportFragmentManager.beginTransaction().apply {
            if (withAnimation) {
                withFullAnimation(isLeftToRight = true)
            }
            if (withBackStack) {
                addToBackStack(null)
                replace(R.id.fragmentContainerFCV, fragment)
            } else {
                replace(R.id.fragmentContainerFCV, fragment)
            }
        }.commit()
    }

    override fun onBackPressed() {
        // super pops the top fragment, or finishes the activity when nothing is on the back stack.
        // The position is then decremented and the UI refreshed to match the page now shown.
        super.onBackPressed()

        viewModel?.decrementCurrentPosition()

        setupUiByCurrentPosition()
    }

    companion object {

        private const val EXTRA_ARGS = "EXTRA_ARGS"
        private const val EXTRA_ARGS_RES = "EXTRA_ARGS_RES"

        /**
         * Both result getters return null when the result extra is missing or is not a ResArgs.
         */
        fun getObservationJson(intent: Intent): String? =
            (intent.getSerializableExtra(EXTRA_ARGS_RES) as? ResArgs)
                ?.observationsJson

        fun getIsSaveInTodo(intent: Intent): Boolean? =
            (intent.getSerializableExtra(EXTRA_ARGS_RES) as? ResArgs)
                ?.isSaveInTodo

        /**
         * The two overloads differ only in the launcher. The result comes back to that Activity or
         * Fragment under requestCode.
         */
        fun openForResult(
            activity: Activity,
            observationsJson: String,
            translationMap: Map<String, String>? = null,
            openLastPage: Boolean,
            isVisibleMoreButton: Boolean,
            requestCode: Int
        ) {
            activity.startActivityForResult(
                Intent(activity, FormsActivity::class.java)
                    .apply {
                        putExtra(EXTRA_ARGS, Args(
                            observationsJson = observationsJson,
                            translationMap = translationMap,
                            openLastPage = openLastPage,
                            isVisibleMoreButton = isVisibleMoreButton
                        ))
                    },
                requestCode
            )
        }

        fun openForResult(
            fragment: Fragment,
            observationsJson: String,
            translationMap: Map<String, String>? = null,
            openLastPage: Boolean,
            isVisibleMoreButton: Boolean,
            requestCode: Int
        ) {
            fragment.startActivityForResult(
                Intent(fragment.context, FormsActivity::class.java)
                    .apply {
                        putExtra(EXTRA_ARGS, Args(
                            observationsJson = observationsJson,
                            translationMap = translationMap,
                            openLastPage = openLastPage,
                            isVisibleMoreButton = isVisibleMoreButton
                        ))
                    },
                requestCode
            )
        }

        /**
         * Serializable because the whole object travels as a single intent extra.
         */
        private data class Args(
            val observationsJson: String,
            val translationMap: Map<String, String>? = null,
            val openLastPage: Boolean,
            val isVisibleMoreButton: Boolean
        ): Serializable

        private data class ResArgs(
            val observationsJson: String,
            val isSaveInTodo: Boolean
        ): Serializable
    }
}
