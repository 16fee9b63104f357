/*
 * Shows one form's components in a scrolling list and lets picker components be edited in a
 * separate picker activity. The companion factory packs the position, the form and a string map
 * into one serializable argument. That argument is read lazily and feeds both the adapter and the
 * result handler. When the picker returns OK, the returned value is updated with the map and
 * swapped into the matching picker component's value list. The list is then redrawn and the host
 * activity is told that a value changed.
 */
package io.tordetec.wizard.ui.screen.forms.form

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.wizard.R
import io.tordetec.wizard.data.pojo.forms.Observations
import io.tordetec.wizard.ui.adapters.forms.FormAdapter
import io.tordetec.wizard.ui.screen.forms.FormsBridge
import io.tordetec.wizard.ui.screen.forms.formpicker.FormPickerActivity
import io.tordetec.wizard.utils.setupFormRecycler
import java.io.Serializable
import kotlin.reflect.KClass

class FormFragment : AbsFragment<FormViewModel>() {
    /**
     * The host is notified only if it implements FormsBridge; otherwise the cast yields null and
     * change callbacks are dropped.
     */
    private val formsBridge: FormsBridge? by lazy { activity as? FormsBridge }
    /**
     * Null when the fragment was not built through getInstance, in which case onViewCreated sets
     * up no list.
     */
    private val args: Args? by lazy { arguments?.getSerializable(KEY_ARGS) as? Args }

    private val formAdapter: FormAdapter by lazy {
        // The same map goes to the adapter and to the picker activity, with an empty map as the
        // fallback when args are missing.
        FormAdapter(args?.map ?: emptyMap()) { picker, value ->
            FormPickerActivity.openWithResult(
                this,
                REQUEST_CODE_FORM_PICKER,
                picker,
                value,
                args?.map ?: emptyMap()
            )
        }
    }

    override fun provideViewModelClass(): KClass<FormViewModel>? = FormViewModel::class

    override fun provideLayoutId(): Int = R.layout.fragment_form

    override fun initListeners() = Unit

    override fun showNoInternetError() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        args?.let { args ->
            requireView().findViewById<RecyclerView>(R.id.componentsRV).apply {
                adapter = formAdapter
                // Entries whose inner component is null are dropped, and a null component list
                // gives an empty adapter.
                formAdapter.setData(args.form.components?.mapNotNull { it.component } ?: listOf())
                setupFormRecycler()
            }
        }

        viewModel
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results for the picker request code are handled; cancelled or other results are
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_FORM_PICKER) {
            FormPickerActivity.getFormPickerValue(data)?.let { value ->
                value.updateValue(args?.map ?: emptyMap())
                // The component is matched by the key the picker returned and is used only if it
                // is a FormPicker.
                val component = args?.form?.components?.firstOrNull {
                    it.component?.key == FormPickerActivity.getFormPickerKey(data)
                }?.component as? Observations.Form.Component.FormPicker
                val pickerValueIndex =
                    component?.values?.indexOfFirst { it.label == value.label }
                if (component != null && pickerValueIndex != null && pickerValueIndex >= 0) {
                    // Replace the picked entry in place with the updated value
                    component.values?.removeAt(pickerValueIndex)
                    component.values?.add(pickerValueIndex, value)
                    // The whole list is redrawn before the host is told that a value changed.
                    formAdapter.notifyDataSetChanged()
                    formsBridge?.onChangeValue()
                }
            }
        }
    }

    companion object {
        private const val REQUEST_CODE_FORM_PICKER = 0

        private const val KEY_ARGS = "KEY_ARGS"
        /**
         * Serializable so the whole form and map can travel in the fragment's argument bundle.
         */
        private data class Args(
            val position: Int,
            val form: Observations.Form,
            val map: Map<String, String>
        ) : Serializable {
        }

        fun getInstance(position: Int, form: Observations.Form, map: Map<String, String>): FormFragment {
            return FormFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_ARGS, Args(position, form, map))
                }
            }
        }
    }
}
