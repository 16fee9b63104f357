/*
 * Shows a short toast with a validation message, using the adapter's translationMap entry for
 * customMessage when one exists and the raw customMessage otherwise.
 */
package io.tordetec.wizard.ui.adapters.forms

import android.view.View
import android.widget.Toast

import io.tordetec.wizard.data.pojo.forms.Observations

class ValidateToastAction(
    private val validate: Observations.Form.Component.Number.Picker.Validate,
    private val view: View,
    private val holder: FormAdapter.NumberViewHolder,
    private val component: Observations.Form.Component.BaseComponent
) : () -> Unit {

    override fun invoke() {
        val errorMessage = holder.adapter.translationMap[validate.customMessage]
            ?: validate.customMessage
        // The adapter's shared toast is cancelled first, so a new message replaces the one still
        // on screen.
        holder.adapter.toast?.cancel()
        holder.adapter.toast = Toast.makeText(view.context, errorMessage, Toast.LENGTH_SHORT)
        holder.adapter.toast?.show()
    }
}
