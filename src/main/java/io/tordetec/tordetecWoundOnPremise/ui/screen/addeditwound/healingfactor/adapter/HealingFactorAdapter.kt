/*
 * Shows healing factors as tappable rows where any number can be picked, each picked row showing a
 * check icon. setData fills the rows and setSelected marks earlier picks; a tap toggles its row
 * and then passes the whole current choice to the constructor callback. Picks are stored as row
 * indices, not as factors.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.addeditwound.healingfactor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.HealingFactor

class HealingFactorAdapter(private val onItemsSelected: (List<HealingFactor>) -> Unit) :
    RecyclerView.Adapter<HealingFactorAdapter.ViewHolder>() {

    private val factors = ArrayList<HealingFactor>()
    /**
     * Holds indices into factors in the order they were picked; setData leaves it untouched, so
     * old indices stay after the list changes.
     */
    private val selectedPositions = ArrayList<Int>()


    fun setData(factorList: List<HealingFactor>) {
        factors.clear()
        factors.addAll(factorList)
        notifyDataSetChanged()
    }

    /**
     * Call after setData: each factor becomes its index in the current list through indexOf, which
     * compares with the factor's equals.
     */
    fun setSelected(selectedFactors: List<HealingFactor>) {
        selectedPositions.clear()
        selectedPositions.addAll(selectedFactors.map { factors.indexOf(it) })
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int = factors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_healing_factor, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(factors[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                if (selectedPositions.contains(bindingAdapterPosition)) {
                    selectedPositions.remove(bindingAdapterPosition)
                    itemView.findViewById<AppCompatImageView>(R.id.checkIconACIV).visibility =
                        View.GONE
                } else {
                    selectedPositions.add(bindingAdapterPosition)
                    itemView.findViewById<AppCompatImageView>(R.id.checkIconACIV).visibility =
                        View.VISIBLE

                }
                // Reports every picked factor after each tap, in pick order: tapping row 2 and
                // then row 0 sends factors[2] then factors[0].
                onItemsSelected(selectedPositions.map { factors[it] })
            }
        }

        fun bind(factor: HealingFactor) {
            // With three rows, row 0 shows the top separator, row 2 the bottom one, and rows 0 and
            // 1 the separator under the label.
            itemView.findViewById<View>(R.id.firstSeparatorV).visibility =
                if (bindingAdapterPosition == 0) View.VISIBLE else View.GONE

            itemView.findViewById<View>(R.id.lastSeparatorV).visibility =
                if (bindingAdapterPosition == (itemCount - 1)) View.VISIBLE else View.GONE

            itemView.findViewById<View>(R.id.labelSeparatorV).visibility =
                if (bindingAdapterPosition == (itemCount - 1)) View.GONE else View.VISIBLE




            itemView.findViewById<AppCompatTextView>(R.id.labelACTV).text =
                itemView.context.getString(factor.labelRes)

            // Set on every bind because a recycled row view keeps the icon state of the row it
            // showed before.
            itemView.findViewById<AppCompatImageView>(R.id.checkIconACIV).visibility =
                if (selectedPositions.contains(bindingAdapterPosition)) View.VISIBLE else View.GONE


        }
    }


}
