/*
 * Pushes numbers typed into a number field into the bound Number component's picker and reports
 * the change through the holder, but only while the holder's needCheckChangeValue flag is set.
 */
package io.tordetec.wizard.ui.adapters.forms

import android.text.Editable
import android.text.TextWatcher

import io.tordetec.wizard.data.pojo.forms.Observations

class NumberTextWatcher(private val holder: FormAdapter.NumberViewHolder) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (holder.needCheckChangeValue) {
            val component = holder.adapter.componentList[holder.adapterPosition]
            if (component is Observations.Form.Component.Number) {
                // Empty text counts as 0. Text that is not an Int, such as "-" or a value beyond
                // Int range, returns early and leaves the picker untouched.
                val value: Int = if (s.isNullOrEmpty()) 0 else s.toString().toIntOrNull() ?: return
                if (value != component.picker?.value) {
                    component.picker?.value = value
                    holder.onChangeValue(component, component.picker?.key)
                }
            }
        }
    }
}
