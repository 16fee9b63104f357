package io.tordetec.tordetecWoundOnPremise.utils.chart.data

/** The time span the area chart's x axis is laid out for. */
enum class ChartRangeType {
    year
}
