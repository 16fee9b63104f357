/*
 * Lets a click on the row flip the row's switch; setting isChecked this way also fires any
 * OnCheckedChangeListener attached to that switch.
 */
package io.tordetec.wizard.ui.adapters.forms

import android.view.View

import androidx.appcompat.widget.SwitchCompat

import io.tordetec.wizard.R

class SwitchToggleClickListener(private val rootView: View) : View.OnClickListener {

    override fun onClick(view: View) {
        rootView.findViewById<SwitchCompat>(R.id.selectBoxSwitchValueSwitchSC).isChecked =
            !rootView.findViewById<SwitchCompat>(R.id.selectBoxSwitchValueSwitchSC).isChecked
    }
}
