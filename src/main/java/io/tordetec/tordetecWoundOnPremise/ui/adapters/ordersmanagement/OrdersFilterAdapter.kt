/*
 * Supplies strings to a spinner's drop-down rows from one list that is shared with the base
 * ArrayAdapter.
 */
package io.tordetec.tordetecWoundOnPremise.ui.adapters.ordersmanagement

import android.content.Context
import android.widget.ArrayAdapter

class OrdersFilterAdapter(
    context: Context,
    var items: ArrayList<String> = ArrayList()
) : ArrayAdapter<String>(
    context,
    android.R.layout.simple_spinner_dropdown_item, items
) {

    /**
     * Replaces the contents in place, so the list the base adapter reads stays the same object,
     * then redraws.
     */
    fun setData(items: ArrayList<String>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun getItemAtPosition(position: Int) = items[position]

}
