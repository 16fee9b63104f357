/*
 * Mirrors a switch's checked state into the first value of the SelectBox bound at the holder's
 * position, and reports that value's key through the holder.
 */
package io.tordetec.wizard.ui.adapters.forms

import android.widget.CompoundButton

import io.tordetec.wizard.data.pojo.forms.Observations

class SelectBoxSwitchCheckListener(private val holder: FormAdapter.SelectBoxSwitchViewHolder) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val component = holder.adapter.componentList[holder.adapterPosition]
        if (component is Observations.Form.Component.SelectBox) {
            // Equal states are skipped, so re-applying the stored state does not report a change.
            if (component.values?.get(0)?.state != isChecked) {
                component.values?.get(0)?.state = isChecked
                holder.onChangeValue(component, component.values?.get(0)?.key)
            }
        }
    }
}
