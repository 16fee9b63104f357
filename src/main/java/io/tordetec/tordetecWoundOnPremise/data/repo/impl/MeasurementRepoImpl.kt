/*
 * Turns barcode corner points and user-drawn outlines into wound measurements, checks whether the
 * barcode corners form a near-rectangle, and reads and writes a few stored size settings. Each
 * public method wraps its work in Observable.fromCallable on the io scheduler, so nothing runs
 * until subscription. A pixels-per-unit calibration comes either from the decoded barcode's
 * average side or from a known pixel-to-centimetre distance. Both are rescaled to the original
 * picture size by getScaleSize. measure then divides the area, perimeter, length and width of the
 * rescaled outlines by that calibration.
 */
package io.tordetec.tordetecWoundOnPremise.data.repo.impl

import android.util.Pair
import com.google.zxing.Result
import com.google.zxing.ResultPoint
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.ImageResolution
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.MeasurementMetadata
import io.tordetec.tordetecWoundOnPremise.data.repo.MeasurementRepo
import io.tordetec.tordetecWoundOnPremise.storage.shared.SharedMemory
import io.tordetec.tordetecWoundOnPremise.utils.image.drawstroke.PolygonGeometry
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt

class MeasurementRepoImpl(
        private val sharedMemory: SharedMemory
) : MeasurementRepo {

    override fun getPxInCm(
            pictureSize: ImageResolution,
            decodedSize: ImageResolution,
            decodeResult: Result
    ): Observable<Int> {
        return Observable.fromCallable {
            // The average side is truncated to Int before scaling. For example, an average side of
            // 120 px with scale 2.5 gives 300.
            val scale = getScaleSize(decodedSize, pictureSize)
            ((getAverageSideLength(decodeResult.resultPoints) / (10 / 10.0)).toInt() * scale).toInt()
        }.subscribeOn(Schedulers.io())
    }

    override fun getPxInCm(
            pictureOriginalSize: ImageResolution,
            pictureCurrentSize: ImageResolution,
            distanceInPx: Int,
            distanceInCm: Double
    ): Observable<Int> {
        return Observable.fromCallable {
            // For example, 200 px over 2.0 cm gives 100, and with scale 2.0 the result is 200,
            // truncated toward zero.
            val scale = getScaleSize(pictureCurrentSize, pictureOriginalSize)
            (scale * (distanceInPx / distanceInCm)).toInt()
        }.subscribeOn(Schedulers.io())
    }

    override fun measure(
            countPxInCm: Int,
            pictureOriginalSize: ImageResolution,
            pictureCurrentSize: ImageResolution,
            vertices: List<List<MeasurementMetadata.Point>>
    ): Observable<List<MeasurementMetadata>> {
        // Outlines are handled in input order and give one MeasurementMetadata each. An empty
        // vertices list yields an empty list.
        return Observable.fromCallable {
            val result = mutableListOf<MeasurementMetadata>()
            for (map in vertices) {
                // The scale is the same for every outline. It lifts points from the displayed
                // picture size to original-picture pixels, so it must match the size countPxInCm
                // was computed for.
                val scale = getScaleSize(pictureCurrentSize, pictureOriginalSize)
                val scaledVertices = map.map { it.scale(scale) }
                val geometry = PolygonGeometry()
                val length = geometry.calculateLengthMeasurePoints(scaledVertices)
                // Width is found relative to the length's end indices, so length must be computed
                // first.
                val width = geometry.calculateWidthMeasurePoints(scaledVertices, length.startPointIndex, length.endPointIndex)
                val metadata = MeasurementMetadata(
                        area = (calculateArea(scaledVertices) / (countPxInCm * countPxInCm)),
                        circumference = (calculateCircumference(scaledVertices).toDouble() / (countPxInCm)),
                        length = length.distance / countPxInCm,
                        width = width.distance / countPxInCm,
                        points = scaledVertices,
                        woundLength = MeasurementMetadata.Line(length.startPointIndex, length.endPointIndex),
                        woundWidth = MeasurementMetadata.Line(width.startPointIndex, width.endPointIndex),
                        calibration = countPxInCm
                )
                result.add(metadata)
            }
            result.toList()
        }.subscribeOn(Schedulers.io())
    }

    override fun getScale(
            currentSize: ImageResolution,
            originalSize: ImageResolution
    ): Observable<Double> {
        return Observable.fromCallable {
            getScaleSize(currentSize, originalSize)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * This is the ratio of the longer sides, so orientation does not matter. For example, current
     * 1000x750 and original 4000x3000 give 4.0. Because the divisor is a Double, a zero-sized
     * current image gives Infinity or NaN rather than an exception.
     */
    private fun getScaleSize(
            currentSize: ImageResolution,
            originalSize: ImageResolution
    ): Double {
        val maxSizeCurrent = max(currentSize.width, currentSize.height)
        val maxOriginalCurrent = max(originalSize.width, originalSize.height)
        return maxOriginalCurrent / maxSizeCurrent.toDouble()
    }

    private fun getAverageSideLength(points: Array<ResultPoint>): Int {
        // The corners must be in perimeter order so the four distances below are sides, not
        // diagonals.
        val sortedPoints = sortPointsForCheckAngle(points)
        // For example, a square with 100 px sides gives 400 / 4 = 100. The Float sum is truncated
        // to Int.
        return ((distanceBetweenPoints(sortedPoints[0], sortedPoints[1])
                + distanceBetweenPoints(sortedPoints[1], sortedPoints[2])
                + distanceBetweenPoints(sortedPoints[2], sortedPoints[3])
                + distanceBetweenPoints(sortedPoints[3], sortedPoints[0])) / 4).toInt()
    }

    override fun checkIsAngleBad(points: Array<ResultPoint>): Observable<Boolean> {
        return Observable.fromCallable {
            val sortedPoints = sortPointsForCheckAngle(points)
            checkAnglesIsBad(sortedPoints)
        }.subscribeOn(Schedulers.io())
    }

    override fun getSize(): Observable<Int> {
        return Observable.fromCallable {
            sharedMemory.getSize()
        }.subscribeOn(Schedulers.io())
    }

    override fun setSize(size: Int): Observable<Unit> {
        return Observable.fromCallable {
            sharedMemory.saveSize(size)
        }.subscribeOn(Schedulers.io())
    }

    override fun getSizeUnitsOrdinal(): Observable<Int> {
        return Observable.fromCallable {
            sharedMemory.getSizeUnitsOrdinal()
        }.subscribeOn(Schedulers.io())
    }

    override fun setSizeUnitsOrdinal(ordinal: Int): Observable<Unit> {
        return Observable.fromCallable {
            sharedMemory.saveSizeUnitsOrdinal(ordinal)
        }.subscribeOn(Schedulers.io())
    }

    private fun sortPoints(points: Array<ResultPoint>): Array<ResultPoint> {
        var lt_x = points[0].y
        var lt_y = points[0].x
        var rb_x = points[0].y
        var rb_y = points[0].x
        for (point in points) {
            if (point.y < lt_x) lt_x = point.y
            if (point.y > rb_x) rb_x = point.y
            if (point.x < lt_y) lt_y = point.x
            if (point.x > rb_y) rb_y = point.x
        }
        return arrayOf(ResultPoint(lt_x, lt_y), ResultPoint(rb_x, lt_y), ResultPoint(rb_x, rb_y), ResultPoint(lt_x, rb_y))
    }

    // Keeps the two points with the smallest y and the two with the largest y,
    // then orders them as top-left, top-right, bottom-right, bottom-left.
    private fun sortPointsForCheckAngle(points: Array<ResultPoint>): Array<ResultPoint> {
        // Both pairs start with the first two points. A point replaces a member only if it is not
        // already in the pair, as judged by ResultPoint equality.
        var topPair = arrayOf(points[0], points[1])
        var bottomPair = arrayOf(points[0], points[1])
        for (point in points) {
            val topSlot = topPair.indexOfLast { point.y < it.y }
            if (topSlot != -1 && !topPair.contains(point)) {
                // The top pair drops whichever member has the larger y, so it drifts toward the
                // two smallest y values.
                if (topPair[0].y > topPair[1].y) topPair[0] = point else topPair[1] = point
            }
            val bottomSlot = bottomPair.indexOfLast { point.y > it.y }
            if (bottomSlot != -1 && !bottomPair.contains(point)) {
                // The bottom pair drops whichever member has the smaller y.
                if (bottomPair[0].y < bottomPair[1].y) bottomPair[0] = point else bottomPair[1] = point
            }
        }
        // If both points in a pair share the same x, left and right resolve to the same point.
        var topLeft = topPair[0]; var topRight = topPair[0]
        for (i in topPair.indices) {
            if (topPair[i].x < topLeft.x) topLeft = topPair[i]
            if (topPair[i].x > topRight.x) topRight = topPair[i]
        }
        var bottomLeft = bottomPair[0]; var bottomRight = bottomPair[0]
        for (i in bottomPair.indices) {
            if (bottomPair[i].x < bottomLeft.x) bottomLeft = bottomPair[i]
            if (bottomPair[i].x > bottomRight.x) bottomRight = bottomPair[i]
        }
        return arrayOf(topLeft, topRight, bottomRight, bottomLeft)
    }

    // Cosine between each pair of adjacent edges; the angle is bad when any corner deviates from a right angle.
    private fun checkAnglesIsBad(points: Array<ResultPoint>): Boolean {
        // Edges run around the quadrilateral in order, each one from a corner to the next.
        val line1 = Pair((points[1].x - points[0].x).toDouble(), (points[1].y - points[0].y).toDouble())
        val line2 = Pair((points[2].x - points[1].x).toDouble(), (points[2].y - points[1].y).toDouble())
        val line3 = Pair((points[3].x - points[2].x).toDouble(), (points[3].y - points[2].y).toDouble())
        val line4 = Pair((points[0].x - points[3].x).toDouble(), (points[0].y - points[3].y).toDouble())

        // Each value is the cosine between consecutive edges, which is 0 at a right angle.
        val angle1 = (line1.first * line2.first + line1.second * line2.second) /
                (sqrt(line1.first.pow(2) + line1.second.pow(2)) * sqrt(line2.first.pow(2) + line2.second.pow(2)))
        val angle2 = (line2.first * line3.first + line2.second * line3.second) /
                (sqrt(line2.first.pow(2) + line2.second.pow(2)) * sqrt(line3.first.pow(2) + line3.second.pow(2)))
        val angle3 = (line3.first * line4.first + line3.second * line4.second) /
                (sqrt(line3.first.pow(2) + line3.second.pow(2)) * sqrt(line4.first.pow(2) + line4.second.pow(2)))
        val angle4 = (line4.first * line1.first + line4.second * line1.second) /
                (sqrt(line4.first.pow(2) + line4.second.pow(2)) * sqrt(line1.first.pow(2) + line1.second.pow(2)))
        Timber.d("$angle1, $angle2, $angle3, $angle4")
        // A cosine threshold of 0.05 accepts corners between roughly 87.1 and 92.9 degrees. A
        // zero-length edge makes its cosines NaN, and NaN > 0.05 is false, so that corner is not
        // flagged.
        return abs(angle1) > 0.05 || abs(angle2) > 0.05 || abs(angle3) > 0.05 || abs(angle4) > 0.05
    }

    private fun distanceBetweenPoints(pointA: ResultPoint, pointB: ResultPoint): Float {
        return abs(sqrt(((pointB.x - pointA.x) * (pointB.x - pointA.x) + (pointB.y - pointA.y) * (pointB.y - pointA.y)).toDouble())).toFloat()
    }

    /**
     * This is the shoelace formula, accumulated in Float. For example, (0,0), (4,0), (0,3) gives
     * terms 0, 12 and 0, so the area is 6. An empty list fails on vertices[-1].
     */
    private fun calculateArea(vertices: List<MeasurementMetadata.Point>): Double {
        val last = vertices.size - 1
        var S = 0.0f
        for (i in 0 until last) {
            S += vertices[i].x * vertices[i + 1].y - vertices[i + 1].x.toFloat() * vertices[i].y
        }
        // This step closes the polygon by pairing the last vertex with the first.
        S += vertices[last].x * vertices[0].y - vertices[0].x.toFloat() * vertices[last].y
        return (abs(S) / 2.0f).toDouble()
    }

    private fun calculateCircumference(vertices: List<MeasurementMetadata.Point>): Int {
        var length = 0
        // Index 0 measures the closing edge from the first vertex to the last. Each later index
        // measures the edge from its predecessor, so every edge is counted once.
        for (index in vertices.indices) {
            val prevPoint: MeasurementMetadata.Point
            val currentPoint: MeasurementMetadata.Point
            if (index == 0) {
                prevPoint = vertices[0]
                currentPoint = vertices[vertices.size - 1]
            } else {
                prevPoint = vertices[index - 1]
                currentPoint = vertices[index]
            }
            // Each edge length is truncated before summing. For example, edges of 3.9 and 4.9 add
            // up to 7, not 8.
            length += PolygonGeometry.calculateDistanceMeasurePoints(prevPoint, currentPoint).toInt()
        }
        return abs(length)
    }
}
