/*
 * Passes a tap on a form-picker value row to the adapter's openFormPickerCallback. It sends the
 * owning picker's key and the value found at the row's current adapter position.
 */
package io.tordetec.wizard.ui.adapters.forms

import android.view.View
import io.tordetec.wizard.data.pojo.forms.Observations

internal class FormPickerValueClickListener(
    private val holder: FormAdapter.FormPickerViewHolder.ValuesAdapter.ViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        val value =
            holder.valuesAdapter.valueList[holder.adapterPosition] as Observations.Form.Component.FormPicker.Value
        holder.valuesAdapter.formPickerViewHolder.run {
            adapter.openFormPickerCallback(
                holder.valuesAdapter.formPickerKey,
                value
            )
        }
    }
}
