/*
 * Shows group names with one selected row, whose index is held in selectedPosition. A tap reports
 * the group through onSelect, stores the new index and rebinds the previously selected row.
 * Binding the selected row also calls onSelect, so the selection is reported on first display as
 * well as on taps. Spacers appear only before the first item and after the last.
 */
package io.tordetec.tordetecWoundOnPremise.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.groups.GroupModel

class GroupsAdapter(
    private val groups: List<GroupModel>,
    private var selectedPosition: Int = 0,
    private val onSelect: (GroupModel) -> Unit
) : RecyclerView.Adapter<GroupsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_group, parent, false)
        )

    override fun getItemCount(): Int = groups.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(groups[position])

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                onSelect(groups[adapterPosition])
                itemView.findViewById<AppCompatTextView>(R.id.groupNameACTV).isSelected =
                    adapterPosition != selectedPosition
                val oldPosition = selectedPosition
                selectedPosition = adapterPosition
                // Only the previously selected row is notified. The payload goes unused because
                // only the two-argument onBindViewHolder is overridden, so that row is fully
                // rebound.
                notifyItemChanged(oldPosition, Any())
            }
        }

        fun bind(group: GroupModel) {
            itemView.run {
                // With a single group, position 0 matches FIRST_POSITION first, so only the start
                // spacer shows.
                when (adapterPosition) {
                    FIRST_POSITION -> {
                        findViewById<Space>(R.id.startSpaceS).visibility = View.VISIBLE
                        findViewById<Space>(R.id.endSpaceS).visibility = View.GONE
                    }

                    // itemCount is the adapter's, reached through the inner class.
                    itemCount - 1 -> {
                        findViewById<Space>(R.id.startSpaceS).visibility = View.GONE
                        findViewById<Space>(R.id.endSpaceS).visibility = View.VISIBLE
                    }

                    else -> {
                        findViewById<Space>(R.id.startSpaceS).visibility = View.GONE
                        findViewById<Space>(R.id.endSpaceS).visibility = View.GONE
                    }
                }
                val isSelected = adapterPosition == selectedPosition
                findViewById<AppCompatTextView>(R.id.groupNameACTV).isSelected = isSelected
                // Any rebind of the selected row, such as when it scrolls back into view, reports
                // the same group through onSelect again.
                if (isSelected) {
                    onSelect(groups[adapterPosition])
                }
                findViewById<AppCompatTextView>(R.id.groupNameACTV).setText(group.group?.groupName)
            }
        }
    }

    companion object {
        private const val FIRST_POSITION = 0
    }
}
