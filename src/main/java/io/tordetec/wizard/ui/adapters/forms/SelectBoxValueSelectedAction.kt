/*
 * Turns a chosen SelectBox value into a change report on the holder, pairing the component fixed
 * at construction with that value's key.
 */
package io.tordetec.wizard.ui.adapters.forms

import io.tordetec.wizard.data.pojo.forms.Observations

class SelectBoxValueSelectedAction(private val holder: FormAdapter.SelectBoxViewHolder, private val component: Observations.Form.Component.BaseComponent) : (Observations.Form.Component.SelectBox.Value) -> Unit {

    override fun invoke(it: Observations.Form.Component.SelectBox.Value) {
        holder.onChangeValue(component, it.key)
    }
}
