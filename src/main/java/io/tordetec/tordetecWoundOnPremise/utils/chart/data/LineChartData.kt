package io.tordetec.tordetecWoundOnPremise.utils.chart.data

/** One chart point: the assessment's date and its measured area. */
data class LineChartData(val timeStamp: Long?, val area: Float)
