/*
 * Copies text typed into a text field into every value of the bound TextField component and
 * reports the change, but only while the holder's needCheckChangeValue flag is set.
 */
package io.tordetec.wizard.ui.adapters.forms

import android.text.Editable
import android.text.TextWatcher

import io.tordetec.wizard.data.pojo.forms.Observations

class TextFieldTextWatcher(private val holder: FormAdapter.TextFieldViewHolder) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (holder.needCheckChangeValue) {
            val component = holder.adapter.componentList[holder.adapterPosition]
            if (component is Observations.Form.Component.TextField) {
                val value: String = s?.toString() ?: ""
                // Only the first value is compared. With null or empty values the text always
                // differs, nothing is written, and the reported key is null.
                if (value != component.values?.firstOrNull()?.value) {
                    component.values?.forEach { it.value = value }
                    val componentKey = component.values?.firstOrNull()?.key
                    holder.onChangeValue(component, componentKey)
                }
            }
        }
    }
}
