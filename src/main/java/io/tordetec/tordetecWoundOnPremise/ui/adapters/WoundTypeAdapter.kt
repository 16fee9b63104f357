/*
 * Shows wound types as a tappable list, inflating one row layout per item and putting each model's
 * value into the row's text view. setData replaces the whole backing list and refresh empties it,
 * and both redraw every row. Tapping a row passes the model now at that row to the callback given
 * at construction.
 */
package io.tordetec.tordetecWoundOnPremise.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundTypeModel

class WoundTypeAdapter(private val onWoundTypeClick: (WoundTypeModel) -> Unit) : RecyclerView.Adapter<WoundTypeAdapter.ViewHolder>() {

    /**
     * The adapter keeps its own list, so later changes to the list passed to setData show only
     * after setData is called again.
     */
    private val woundTypesList = ArrayList<WoundTypeModel>()


    /**
     * Because the entire list may change, every row is redrawn instead of reporting item-level
     * changes.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(woundTypeList: List<WoundTypeModel>) {
        woundTypesList.clear()
        woundTypesList.addAll(woundTypeList)
        notifyDataSetChanged()

    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh(){
        woundTypesList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return woundTypesList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_wound_type_item, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = woundTypesList[position]
        holder.bind(item)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // The position is read when the click happens, so the callback gets the model at the
            // row's current place rather than the one bound when the holder was created.
            itemView.setOnClickListener { onWoundTypeClick(woundTypesList[adapterPosition]) }
        }

        fun bind(woundType: WoundTypeModel) {
            itemView.findViewById<AppCompatTextView>(R.id.woundTypeTv).text = woundType.value
        }
    }

    companion object {
        private const val FIRST_POSITION = 0
    }
}
