/*
 * Form-picker callback that takes a key and a value and ignores both.
 */
package io.tordetec.wizard.ui.adapters.forms

import io.tordetec.wizard.data.pojo.forms.Observations

object NoOpFormPickerCallback :
    (String, Observations.Form.Component.FormPicker.Value) -> Unit {
    override fun invoke(key: String, value: Observations.Form.Component.FormPicker.Value) { /* NOOP */ }
}
