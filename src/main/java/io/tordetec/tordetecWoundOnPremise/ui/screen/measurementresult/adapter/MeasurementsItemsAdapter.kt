/*
 * Keeps two index-aligned lists, the rows and their depths, and lets each row's text field write
 * into the depth at its own adapter position. setData replaces both lists, seeding depths from
 * each item's stored depth, and reports the new list straight away; every later edit reports a
 * fresh copy too. A binding flag in the holder stops the text watcher from treating text set
 * during bind as a user edit.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.MeasurementMetadata
import java.text.DecimalFormat

/**
 * One row per measured outline: its area, length and width, and an entry for its depth in mm.
 * Every depth edit reports the whole depth list (0.0 where none is entered); the entries are
 * read-only unless needContinue.
 */
class MeasurementsItemsAdapter(
    private val needContinue: Boolean,
    private val onDepthChanged: (depthList: List<Double>) -> Unit
) : RecyclerView.Adapter<MeasurementsItemsAdapter.ViewHolder>() {

    private val items = mutableListOf<MeasurementMetadata>()
    private val depths = mutableListOf<Double>()
    /**
     * Pattern 0.0# keeps one or two decimals: 2 prints as 2.0, 1.5 as 1.5 and 3.456 as 3.46.
     */
    private val decimalFormat = DecimalFormat("0.0#")

    fun setData(list: List<MeasurementMetadata>) {
        items.clear()
        items.addAll(list)
        depths.clear()
        depths.addAll(list.map { it.depth ?: 0.0 })
        notifyDataSetChanged()
        // Reporting right after setData gives the listener the seeded depths before any edit;
        // toList hands over a copy that later edits leave unchanged.
        onDepthChanged(depths.toList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_measurement, parent, false)
    )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position], position)

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val numberACTV = view.findViewById<AppCompatTextView>(R.id.numberACTV)
        private val valuesACTV = view.findViewById<AppCompatTextView>(R.id.valuesACTV)
        private val depthACET = view.findViewById<AppCompatEditText>(R.id.depthACET)
        private var binding = false

        init {
            // Set once per holder, since needContinue is fixed for the adapter's lifetime.
            depthACET.isEnabled = needContinue
            depthACET.doAfterTextChanged { text ->
                val position = bindingAdapterPosition
                // NO_POSITION (-1) occurs while the holder is detached or its position is pending,
                // and it would index outside depths.
                if (binding || position == RecyclerView.NO_POSITION) return@doAfterTextChanged
                // A comma decimal such as 2,5 becomes 2.5; blank or unparseable text stores 0.0.
                depths[position] = text?.toString()?.replace(',', '.')?.toDoubleOrNull() ?: 0.0
                onDepthChanged(depths.toList())
            }
        }

        fun bind(item: MeasurementMetadata, position: Int) {
            val context = itemView.context
            numberACTV.text = (position + 1).toString()
            valuesACTV.text = listOf(
                context.getString(R.string.cm_square, decimalFormat.format(item.area)),
                context.getString(R.string.cm, decimalFormat.format(item.length)) + " × " +
                    context.getString(R.string.cm, decimalFormat.format(item.width))
            ).joinToString("\n")
            // Set around setText so the watcher ignores it; otherwise re-parsing the formatted
            // text would round a stored 3.456 to 3.46.
            binding = true
            // A depth of 0 or below shows an empty field instead of 0.0.
            depthACET.setText(depths[position].takeIf { it > 0 }?.let { decimalFormat.format(it) })
            binding = false
        }
    }
}
