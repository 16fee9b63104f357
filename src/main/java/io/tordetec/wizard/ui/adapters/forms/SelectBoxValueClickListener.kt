/*
 * Handles a tap on one option of a select box: it flips the row's check icon and the option's
 * state. In single-choice mode it passes the option's key to disableValues and rebinds every row,
 * then reports the option to the adapter.
 */
package io.tordetec.wizard.ui.adapters.forms

import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import io.tordetec.wizard.R
import io.tordetec.wizard.utils.extentions.disableValues

class SelectBoxValueClickListener(private val rootView: View, private val holder: FormAdapter.SelectBoxViewHolder.ValuesAdapter.ViewHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        if (rootView.findViewById<AppCompatImageView>(R.id.selectBoxCheckIconACIV).visibility == View.VISIBLE) {
            rootView.findViewById<AppCompatImageView>(R.id.selectBoxCheckIconACIV).visibility = View.GONE
        } else {
            rootView.findViewById<AppCompatImageView>(R.id.selectBoxCheckIconACIV).visibility = View.VISIBLE
        }
        val value = holder.adapter.valueList[holder.adapterPosition]
        // A null or false state becomes true, and true becomes false.
        value.state = value.state != true
        if (!holder.adapter.isMultiply) {
            holder.adapter.valueList.disableValues(value.key)
            holder.adapter.notifyItemRangeChanged(0, holder.adapter.itemCount, Any())
        }
        holder.adapter.onChangeValue(value)
    }
}
