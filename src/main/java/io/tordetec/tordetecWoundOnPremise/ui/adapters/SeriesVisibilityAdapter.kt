/*
 * A single-choice list of series labels, where a checkmark marks the selected row. onSelect
 * receives true when the row at position 1 is selected and false for any other row. A click
 * updates the clicked row's checkmark directly and rebinds the previously selected row so that
 * bind clears its checkmark. bind also calls onSelect for the checked row, so the callback fires
 * on binds as well as on clicks.
 */
package io.tordetec.tordetecWoundOnPremise.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.tordetecWoundOnPremise.R
import kotlinx.android.synthetic.main.item_series_visibility.view.*

class SeriesVisibilityAdapter(
    private val series: List<String>,
    itemSelect: Boolean? = null, val onSelect: (Boolean) -> Unit
) : RecyclerView.Adapter<SeriesVisibilityAdapter.ViewHolder>() {

    // Both null and false start the selection at position 0.
    var selectedPosition = if (itemSelect == true) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_series_visibility, parent, false)
        )
    }

    override fun getItemCount(): Int = series.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(series[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
                onSelect.invoke(bindingAdapterPosition == 1)
                // Tapping the already selected row hides its checkmark here. notifyItemChanged
                // then rebinds that same row, and because selectedPosition still matches, bind
                // shows the checkmark again.
                if (bindingAdapterPosition == selectedPosition) {
                    itemView.selectBoxCheckIconACIV.visibility = View.GONE
                } else {
                    itemView.selectBoxCheckIconACIV.visibility = View.VISIBLE
                }
                val lastSelectedPosition = selectedPosition
                selectedPosition = bindingAdapterPosition
                // A non-empty payload lets RecyclerView rebind the existing holder instead of
                // cross-fading in a new one.
                notifyItemChanged(lastSelectedPosition, Any())
            }
        }

        fun bind(series: String) {
            with(itemView) {
                //if the position is last in the list, the divider line needs to be hidden
                if (bindingAdapterPosition == itemCount - 1) {
                    selectBoxValueBottomSeparatorV.visibility = View.GONE
                } else {
                    selectBoxValueBottomSeparatorV.visibility = View.VISIBLE
                }

                // A match here also calls onSelect, so the initial selection is reported when the
                // row is first bound.
                val hasCheckmark = bindingAdapterPosition == selectedPosition
                selectBoxCheckIconACIV.visibility = if (hasCheckmark) View.VISIBLE else View.GONE
                if (hasCheckmark) {
                    onSelect.invoke(bindingAdapterPosition == 1)
                }
                selectBoxValueACTV.text = series
            }
        }
    }
}
