/*
 * Shows a mixed list of wound objects in which title items and wound items get separate row
 * layouts. getItemViewType picks a view type from each item's runtime class, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it. Any other subtype gets an empty row
 * with no binding. setData and refresh replace or clear the list, while setIsStalled only stores a
 * flag read during binding. Tapping a wound row passes its item to the callback.
 */
package io.tordetec.tordetecWoundOnPremise.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundObject
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundTitle

class WoundsAdapter(private val onWoundClick: (WoundObject) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val wounds = ArrayList<WoundObject>()
    /**
     * Read only in ViewHolderWound.bind, where it gates the stalled badge.
     */
    private var isStalledSupported: Boolean = false

    @SuppressLint("NotifyDataSetChanged")
    fun setData(woundsList: List<WoundObject>) {
        wounds.clear()
        wounds.addAll(woundsList)
        notifyDataSetChanged()
    }

    /**
     * Nothing is redrawn here, so rows already on screen keep their badge until rebound; calling
     * this before setData applies it to every row.
     */
    fun setIsStalled(isStalledSupported: Boolean) {
        this.isStalledSupported = isStalledSupported
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh() {
        wounds.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_WOUND -> {
                val view = inflater.inflate(R.layout.layout_wound_list_item, parent, false)
                ViewHolderWound(view)
            }
            VIEW_TYPE_HEADER -> {
                val view = inflater.inflate(R.layout.layout_wound_list_header, parent, false)
                ViewHolderTitle(view)
            }
            else -> {
                val view: View = inflater.inflate(R.layout.item_empty, parent, false)
                EmptyViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int = wounds.size

    /**
     * Example: a list of a WoundTitle then a WoundModel gives types 1 then 0, and any other item
     * gives -1, which onCreateViewHolder sends to the empty layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (wounds[position] is WoundTitle) {
            VIEW_TYPE_HEADER
        } else if (wounds[position] is WoundModel) {
            VIEW_TYPE_WOUND
        } else {
            -1
        }
    }

    /**
     * Empty rows are left as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolderWound) {
            holder.bind(wounds[position])
        } else if (holder is ViewHolderTitle) {
            holder.bind(wounds[position])
        }
    }


    inner class ViewHolderWound(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Only wound rows get a click listener, so tapping a title row does nothing.
            itemView.setOnClickListener { onWoundClick(wounds[adapterPosition]) }
        }

        fun bind(wound: WoundObject) = with(itemView) {
            (wound as? WoundModel)?.run {
                // If woundTypeUi or its text is null, the NO_WOUND_TYPE string is shown instead.
                findViewById<AppCompatTextView>(R.id.woundNameTv).text = woundTypeUi?.text ?: this@with.context?.getString(R.string.NO_WOUND_TYPE)
                findViewById<AppCompatTextView>(R.id.bodyPartTv).text = getGeneralInfo(resources)
                // A null or zero count shows an empty string, while a count of 3 shows "3".
                findViewById<AppCompatTextView>(R.id.assessmentCountTv).text = if ((assessmentCount ?: 0) > 0) assessmentCount.toString() else ""
                // The badge is shown only when isStalled is true and the adapter flag is on; null
                // or false, or the flag off, hides it.
                findViewById<ConstraintLayout>(R.id.stalledLayoutCL).visibility = if (isStalled != true || !this@WoundsAdapter.isStalledSupported) View.GONE else View.VISIBLE
            }
        }
    }

    inner class ViewHolderTitle(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(wound: WoundObject) = with(itemView) {
            // An item that is not a WoundTitle sets the text to null.
            findViewById<AppCompatTextView>(R.id.woundCategoryACTV).text = (wound as? WoundTitle)?.titleText
        }
    }

    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    companion object {
        private const val VIEW_TYPE_WOUND = 0
        private const val VIEW_TYPE_HEADER = 1
    }
}
