/*
 * Shows visits as rows with one selected position, defaulting to 0. The row's parentCL selected
 * state marks the selection. Binding sets the outer spacers for the first and last rows, marks the
 * selection, calls onSelect for the selected visit, and fills in the id, admit date and facility
 * text. A click reports the visit, moves the selection and rebinds the old selected row so it
 * loses its selected state.
 */
package io.tordetec.tordetecWoundOnPremise.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.VisitModel
import kotlinx.android.synthetic.main.item_visit.view.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VisitAdapter(
    private val visits: List<VisitModel>,
    private var selectedPosition: Int = 0,
    val onSelect: (VisitModel) -> Unit
) : RecyclerView.Adapter<VisitAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_visit, parent, false)
        )
    }

    override fun getItemCount(): Int = visits.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(visits[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
                onSelect.invoke(visits[adapterPosition])
                // Tapping the already selected row sets false here, but the rebind of that same
                // position restores true. Tapping another row sets true, and the old row is
                // rebound as unselected.
                itemView.parentCL.isSelected = adapterPosition != selectedPosition
                val lastSelectedPosition = selectedPosition
                selectedPosition = adapterPosition
                notifyItemChanged(lastSelectedPosition, Any())
            }
        }

        fun bind(item: VisitModel) {
            with(itemView) {
                // The first branch is checked first, so a single-item list (0 is also itemCount -
                // 1) shows only the start spacer.
                when (adapterPosition) {
                    FIRST_POSITION -> {
                        startSpaceS.visibility = View.VISIBLE
                        endSpaceS.visibility = View.GONE
                    }
                    itemCount - 1 -> {
                        startSpaceS.visibility = View.GONE
                        endSpaceS.visibility = View.VISIBLE
                    }
                    else -> {
                        startSpaceS.visibility = View.GONE
                        endSpaceS.visibility = View.GONE
                    }
                }
                // onSelect also fires on binding, so the default selection is reported when the
                // list first appears.
                val isSelected: Boolean = adapterPosition == selectedPosition
                itemView.parentCL.isSelected = isSelected
                if (isSelected) {
                    onSelect.invoke(visits[adapterPosition])
                }
                phoneNumberACTV.text = item.visitId
                // A missing admitDate leaves the date blank.
                dateACTV.text = item.admitDate?.let { castLongToStringDate(it.toLong()) } ?: ""
                // The facility name and the point-of-care name go on two lines, for example "Ward
                // A\nRoom 3". Without a facility name, only the point-of-care name is shown, or an
                // empty string.
                testACTV.text =
                    if (item.serviceFacility?.name != null)
                        "${item.serviceFacility?.name}\n${item.pointOfCare?.name?.toString().orEmpty()}"
                    else item.pointOfCare?.name?.toString().orEmpty()
            }
        }

        /**
         * The timestamp is read as epoch milliseconds and formatted in the device time zone. In
         * UTC, 0 gives "01.01.1970, 00:00".
         */
        private fun castLongToStringDate(timestamp: Long): String {
            val formatter = SimpleDateFormat("dd.MM.yyyy, HH:mm", Locale("en"))
            return formatter.format(Date(timestamp))
        }
    }

    companion object {
        private const val FIRST_POSITION = 0
    }
}
