/*
 * Shows the form nested inside one value of a form-picker component, lets the user open deeper
 * nested pickers from its rows, and hands the picked key and value back to the caller. Callers
 * start it with openWithResult, and the key, the value and a label lookup map travel in a
 * Serializable Args extra. When a deeper picker returns, onActivityResult swaps the edited value
 * into the matching picker component of this form, applies that component's dependency rules and
 * redraws the list. Done returns the same value object from Args, so it carries every edit made
 * below.
 */
package io.tordetec.wizard.ui.screen.forms.formpicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.wizard.R
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.DependentComponent
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.FormPicker
import io.tordetec.wizard.ui.adapters.forms.FormAdapter
import io.tordetec.wizard.utils.extentions.getComponent
import io.tordetec.wizard.utils.setupFormRecycler
import java.io.Serializable

class FormPickerActivity : AbsActivity<FormPickerViewModel>() {

    companion object {

        /**
         * EXTRA_ARGS carries the input Args and EXTRA_RES_ARGS carries the ResArgs result.
         */
        private const val EXTRA_ARGS = "EXTRA_ARGS"
        private const val EXTRA_RES_ARGS = "EXTRA_RES_ARGS"
        /**
         * Every nested launch uses this code, and onActivityResult only handles results with it.
         */
        private const val REQUEST_CODE_FORM_PICKER = 0

        /**
         * Returns null when the intent is null or holds no ResArgs.
         */
        fun getFormPickerKey(intent: Intent?): String? {
            return (intent?.getSerializableExtra(EXTRA_RES_ARGS) as? ResArgs)?.formPickerKey
        }

        fun getFormPickerValue(intent: Intent?): FormPicker.Value? {
            return (intent?.getSerializableExtra(EXTRA_RES_ARGS) as? ResArgs)?.formPickerValue
        }

        /**
         * The result goes to this fragment's onActivityResult under the given requestCode.
         */
        fun openWithResult(
            fragment: Fragment,
            requestCode: Int,
            formPickerKey: String,
            formPickerValue: FormPicker.Value,
            map: Map<String, String>
        ) {
            val intent = Intent(fragment.context, FormPickerActivity::class.java).apply {
                putExtra(EXTRA_ARGS, Args(formPickerKey, formPickerValue, map))
            }

            fragment.startActivityForResult(intent, requestCode)
        }

        /**
         * This class uses this overload itself to open a deeper picker from one of its rows.
         */
        fun openWithResult(
            activity: Activity,
            requestCode: Int,
            formPickerKey: String,
            formPickerValue: FormPicker.Value,
            map: Map<String, String>
        ) {
            val intent = Intent(activity, FormPickerActivity::class.java).apply {
                putExtra(EXTRA_ARGS, Args(formPickerKey, formPickerValue, map))
            }

            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * It must be Serializable to pass through an Intent extra, and the map is used as a lookup
         * from labels to display text.
         */
        internal data class Args(
            val formPickerKey: String,
            val formPickerValue: FormPicker.Value,
            val map: Map<String, String>
        ) : Serializable

        /**
         * It is private, so only this class builds results, and callers read them through the two
         * getters above.
         */
        private data class ResArgs(
            val formPickerKey: String,
            val formPickerValue: FormPicker.Value
        ) : Serializable
    }

    /**
     * It is read once per instance, so the in-place edits from onActivityResult stay on this
     * object. It is null when the extra is missing, and then the screen stays empty and Done does
     * nothing.
     */
    private val args: Args? by lazy { intent?.getSerializableExtra(EXTRA_ARGS) as? Args }

    /**
     * Tapping a nested picker row opens another instance with the same map, so the whole chain
     * shares one label lookup.
     */
    private val formAdapter by lazy {
        FormAdapter(args?.map ?: emptyMap()) { formPickerKey, formPickerValue ->
            openWithResult(
                activity = this@FormPickerActivity,
                requestCode = REQUEST_CODE_FORM_PICKER,
                formPickerKey = formPickerKey,
                formPickerValue = formPickerValue,
                map = args?.map ?: emptyMap()
            )
        }
    }

    override fun provideViewModelClass() = FormPickerViewModel::class

    override fun provideLayoutId() = R.layout.activity_form_picker

    override fun initListeners() {
        // No result is set here, so the caller gets Android's default RESULT_CANCELED.
        findViewById<AppCompatTextView>(R.id.cancelButtonACTV).setOnClickListener { onBackPressed() }
        findViewById<AppCompatTextView>(R.id.doneButtonACTV).setOnClickListener {
            args?.let {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra(EXTRA_RES_ARGS, ResArgs(it.formPickerKey, it.formPickerValue))
                })

                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        args?.let {
            // The title is the label's mapped text, or the raw label when it is not in the map.
            // For example, label "a" with map {"a" to "A"} shows "A".
            findViewById<AppCompatTextView>(R.id.titleACTV).text =
                it.map[it.formPickerValue.form?.label] ?: it.formPickerValue.form?.label

            findViewById<RecyclerView>(R.id.componentsRV).adapter = formAdapter
            // Entries whose component is null are dropped, and a null form gives an empty list.
            formAdapter.setData(it.formPickerValue.form?.components?.mapNotNull { it.component } ?: emptyList())
            findViewById<RecyclerView>(R.id.componentsRV).setupFormRecycler()
        }

        viewModel
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_FORM_PICKER) {
            getFormPickerValue(data)?.let { formPickerValue ->
                formPickerValue.updateValue(args?.map ?: emptyMap())

                // A plain let is used here, so a missing match passes null on and the safe cast
                // below skips it.
                args?.formPickerValue?.form?.components?.find { it.component?.key == getFormPickerKey(data) }.let { baseComponentObject ->
                    (baseComponentObject?.component as? FormPicker)?.let { selectedComponent ->
                        val index = selectedComponent.values?.indexOfFirst { it.label == formPickerValue.label }

                        // Values are matched by label, not by key. If no value has the returned
                        // label, indexOfFirst gives -1 and nothing changes.
                        if (index != null && index >= 0) {
                            //delete old value from list and add new one with updated values
                            selectedComponent.values?.removeAt(index)
                            // Putting the new value back at the same index keeps the order of the
                            // options.
                            selectedComponent.values?.add(index, formPickerValue)

                            args?.map?.let { map ->
                                selectedComponent.updateResultValue(map)

                                // The returned value's key decides which dependency rules fire.
                                val key = formPickerValue.key
                                // For each rule, the target is looked up by getComponent among
                                // this form's non-null components.
                                selectedComponent.dependentComponents?.forEach { dependentComponent ->
                                    val anotherComponent = args?.formPickerValue?.form?.components?.let {
                                        it.mapNotNull { it.component }.getComponent(dependentComponent.component)
                                    }

                                    // A rule without whenProperty reacts to any key, and only
                                    // CLEAN_ONE acts, clearing one field of the target for this
                                    // key.
                                    if (dependentComponent.whenProperty == null) {
                                        when (dependentComponent.getThen()) {
                                            DependentComponent.Then.CLEAN_ONE -> {
                                                anotherComponent?.clearOne(dependentComponent.componentField, key, map)
                                            }
                                            else -> {
                                            }
                                        }
                                    } else {
                                        // When whenProperty equals the key, CLEAN_ALL clears the
                                        // target and DISPLAY shows it. For any other key, DISPLAY
                                        // hides the target, so with whenProperty "b" and key "a"
                                        // the target is hidden.
                                        if (key == dependentComponent.whenProperty) {
                                            when (dependentComponent.getThen()) {
                                                DependentComponent.Then.CLEAN_ALL -> {
                                                    anotherComponent?.clearAll(dependentComponent.whenProperty, map)
                                                }
                                                DependentComponent.Then.DISPLAY -> {
                                                    anotherComponent?.show()
                                                }
                                                else -> {
                                                }
                                            }
                                        } else {
                                            when (dependentComponent.getThen()) {
                                                DependentComponent.Then.DISPLAY -> {
                                                    anotherComponent?.hide()
                                                }
                                                else -> {
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // The whole list is refreshed because values and visibility of other
                            // rows may have changed.
                            formAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * The keyboard and connectivity callbacks from the base class do nothing on this screen.
     */
    override fun onKeyboardClose() {}

    override fun onKeyboardOpen() {}

    override fun showNoInternetError() {}
}
