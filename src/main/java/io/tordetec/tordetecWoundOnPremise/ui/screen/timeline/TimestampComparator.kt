/*
 * Orders values by ascending timeStamp. Every value must be a LineChartData, or compare throws.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.timeline

import io.tordetec.tordetecWoundOnPremise.utils.chart.data.LineChartData

internal class TimestampComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {

        return compareValues((o1 as LineChartData).timeStamp, (o2 as LineChartData).timeStamp)

    }

}
