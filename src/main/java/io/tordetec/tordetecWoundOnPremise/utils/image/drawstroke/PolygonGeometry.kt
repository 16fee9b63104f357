package io.tordetec.tordetecWoundOnPremise.utils.image.drawstroke

import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.MeasurementMetadata.Point
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

/** Length and width of an outline, in pixels, with the indices of the vertices they join. */
class PolygonGeometry {

    class MeasurePoints(val distance: Double, val startPointIndex: Int, val endPointIndex: Int)

    /** The longest chord between two vertices. */
    fun calculateLengthMeasurePoints(points: List<Point>): MeasurePoints {
        var best = MeasurePoints(0.0, 0, 0)
        for (i in points.indices) for (j in i + 1 until points.size) {
            val d = calculateDistanceMeasurePoints(points[i], points[j])
            if (d > best.distance) best = MeasurePoints(d, i, j)
        }
        return best
    }

    /**
     * The widest chord across the outline at right angles to the line startIndex-endIndex: each
     * vertex on one side of that line is joined to the vertex on the other side that lies at the
     * nearest position along it.
     */
    fun calculateWidthMeasurePoints(points: List<Point>, startIndex: Int, endIndex: Int): MeasurePoints {
        val a = points[startIndex]
        val b = points[endIndex]
        val along = { p: Point -> (p.x - a.x).toDouble() * (b.x - a.x) + (p.y - a.y).toDouble() * (b.y - a.y) }
        val lo = min(startIndex, endIndex)
        val hi = max(startIndex, endIndex)
        val otherSide = (hi + 1 until points.size) + (0 until lo)
        var best = MeasurePoints(0.0, startIndex, startIndex)
        for (i in lo + 1 until hi) {
            val j = otherSide.minByOrNull { abs(along(points[it]) - along(points[i])) } ?: break
            val d = calculateDistanceMeasurePoints(points[i], points[j])
            if (d > best.distance) best = MeasurePoints(d, i, j)
        }
        return best
    }

    companion object {
        fun calculateDistanceMeasurePoints(a: Point, b: Point): Double =
            hypot((b.x - a.x).toDouble(), (b.y - a.y).toDouble())
    }
}
