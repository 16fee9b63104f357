package io.tordetec.tordetecWoundOnPremise.utils.chart.data

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/** x values of the area chart are timestamps in milliseconds. */
object ChartRangeCalculator {

    private val DAY = TimeUnit.DAYS.toMillis(1).toFloat()

    fun getGraphAxisFormatter(type: ChartRangeType): ValueFormatter {
        val pattern = when (type) {
            ChartRangeType.year -> "dd.MM.yy"
        }
        return object : ValueFormatter() {
            private val format = SimpleDateFormat(pattern, Locale.getDefault())
            override fun getFormattedValue(value: Float): String = format.format(Date(value.toLong()))
            override fun getAxisLabel(value: Float, axis: AxisBase?): String = getFormattedValue(value)
        }
    }

    /** The axis bounds: the points' span with a margin of a tenth of it each side, at least one day. */
    fun minMaxXRange(firstX: Float, lastX: Float, type: ChartRangeType): Pair<Number, Number> {
        val margin = when (type) {
            ChartRangeType.year -> maxOf((lastX - firstX) / 10, DAY)
        }
        return Pair(firstX - margin, lastX + margin)
    }
}
