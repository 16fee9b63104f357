/*
 * Stores a selected snake option in the row's Number component and notifies the holder. It then
 * redraws the selection from the stored value, or from zero when there is no picker.
 */
package io.tordetec.wizard.ui.adapters.forms

import io.tordetec.wizard.data.pojo.forms.Observations

class NumberSnakeValueListener(
	private val holder: FormAdapter.NumberSnakeViewHolder
) : (Int) -> Unit {

	override fun invoke(selectedValue: Int) {
		val numberForm = holder.adapter.componentList[holder.adapterPosition]
		if (numberForm !is Observations.Form.Component.Number) return

		numberForm.picker?.value = selectedValue
		holder.onChangeValue(numberForm, numberForm.picker?.key)
		holder.setupValue(numberForm.picker?.value ?: 0)
	}
}
