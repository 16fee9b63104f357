package io.tordetec.tordetecWoundOnPremise.data.pojo.measurement

import java.io.Serializable

/**
 * One measured outline: area in cm², circumference, length and width in cm, depth as entered.
 * points are the outline's vertices in original-image pixels; woundLength and woundWidth hold the
 * indices of each line's end points; calibration is the pixels per centimetre.
 */
class MeasurementMetadata(
    val area: Double,
    val circumference: Double,
    val length: Double,
    val width: Double,
    var depth: Double? = null,
    points: List<Point>,
    woundLength: Line,
    woundWidth: Line,
    calibration: Int
) : Serializable {
    val vertices = points
    val lengthLine = woundLength
    val widthLine = woundWidth
    val countPxInCm = calibration

    data class Point(val x: Int, val y: Int) : Serializable {
        fun scale(factor: Double) = Point((x * factor).toInt(), (y * factor).toInt())
    }

    data class Line(val pointAIndex: Int, val pointBIndex: Int) : Serializable
}
