/*
 * Holds the assessments shown as date and time cards and tracks one selected index. setData
 * replaces the list and selects the last entry. selectItem marks the old and new rows changed, and
 * binding the selected row is what scrolls to it and calls onAssessmentClick. So the click
 * callback is driven by binding, not by the tap itself. Taps on an unselected card and timestamp
 * lookups both end in selectItem(Int).
 */
package io.tordetec.tordetecWoundOnPremise.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.assessments.AssessmentModel
import io.tordetec.tordetecWoundOnPremise.utils.DateTimeUtils

class AssessmentAdapter(
    private val scrollToPosition: ((Int) -> Unit)? = null,
    private val onAssessmentClick: (AssessmentModel) -> Unit,
) :
    RecyclerView.Adapter<AssessmentAdapter.ViewHolder>() {
    /**
     * The adapter owns this list; it changes only through setData, deleteAssessment and refresh.
     */
    private val assessments = arrayListOf<AssessmentModel>()

    /**
     * -1 means no row is selected, and getSelectedAssessment throws while it stays -1.
     */
    private var selectedPosition = -1

    fun setData(assessmentsList: List<AssessmentModel>) {
        assessments.clear()
        assessments.addAll(assessmentsList)
        // If the selection already equals lastIndex, selectItem below does nothing, and this full
        // rebind alone reports the last row through bind.
        notifyDataSetChanged()
        if (assessments.isNotEmpty()) {
            selectItem(assessments.lastIndex)
        }
    }

    fun deleteAssessment(position: Int) {
        // The selection moves back one whichever position is removed, clamped at 0: selection 3
        // becomes 2, and selection 0 stays 0. The row now at that index is then rebound, which
        // reports it through onAssessmentClick.
        selectedPosition--
        if (selectedPosition < 0) {
            selectedPosition = 0
        }
        assessments.removeAt(position)
        notifyItemRemoved(position)
        notifyItemChanged(selectedPosition)
    }

    fun getSelectedPosition() = selectedPosition

    /**
     * Throws when selectedPosition is outside the list, for example after refresh has emptied it.
     */
    fun getSelectedAssessment() = assessments[selectedPosition]

    /**
     * Empties the list but leaves selectedPosition as it was.
     */
    fun refresh() {
        assessments.clear()
        notifyDataSetChanged()
    }

    fun selectItem(position: Int) {
        // Negative indices and the current row are ignored, so re-selecting the same row triggers
        // no rebind or callbacks.
        if (position >= 0 && position != selectedPosition) {
            val oldSelectedPosition = selectedPosition
            selectedPosition = position
            // Both rows are rebound: the old one loses its highlight, and the new one calls
            // onAssessmentClick from bind.
            notifyItemChanged(oldSelectedPosition)
            notifyItemChanged(selectedPosition)
            scrollToPosition?.invoke(position)
        }
    }

    /**
     * Each item whose date matches calls selectItem, so with duplicate dates the last call decides
     * the selection. No match leaves the selection unchanged.
     */
    fun selectItem(assessmentTimestamp: Long) {
        assessments.forEach {
            if (it.date == assessmentTimestamp) {
                selectItem(assessments.indexOf(it))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_assessment_item, parent, false)
        )

    override fun getItemCount(): Int = assessments.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(assessments[position])

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // The card's own selected flag is the check, so tapping the highlighted card does
                // nothing.
                if (itemView.findViewById<CardView>(R.id.assessmentBlockCV).isSelected.not()) {
                    selectItem(adapterPosition)
                }
            }
        }

        fun bind(assessmentItem: AssessmentModel) {
            itemView.run {
                findViewById<AppCompatTextView>(R.id.dateTv).text =
                    assessmentItem.date?.let { DateTimeUtils.convertToDateFormat(it) }
                findViewById<AppCompatTextView>(R.id.timeTv).text =
                    assessmentItem.date?.let { DateTimeUtils.convertToTimeFormat(it) }
                // The highlight comes from adapter state, not from the recycled view, so a reused
                // holder keeps no stale highlight.
                findViewById<CardView>(R.id.assessmentBlockCV).isSelected =
                    adapterPosition == selectedPosition
                // Every rebind of the selected row, including after notifyDataSetChanged, scrolls
                // to it and reports it again.
                if (findViewById<CardView>(R.id.assessmentBlockCV).isSelected) {
                    scrollToPosition?.invoke(adapterPosition)
                    onAssessmentClick(assessmentItem)
                }
            }
        }
    }
}
