/*
 * Declares pixel-to-centimetre scaling, size-unit settings and wound measurement, each as an
 * Observable. getPxInCm has two overloads, and both emit an Int that measure takes as countPxInCm.
 * measure also needs the original and current picture sizes along with the vertex outlines.
 */
package io.tordetec.tordetecWoundOnPremise.data.repo

import com.google.zxing.Result
import com.google.zxing.ResultPoint

import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.ImageResolution
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.MeasurementMetadata
import io.reactivex.Observable

interface MeasurementRepo {
    fun getSizeUnitsOrdinal(): Observable<Int>
    fun setSizeUnitsOrdinal(ordinal: Int): Observable<Unit>
    /**
     * This overload scales from a known pixel distance and its real length in cm, given as a
     * Double, across the original and current picture sizes.
     */
    fun getPxInCm(
        pictureOriginalSize: ImageResolution,
        pictureCurrentSize: ImageResolution,
        distancePx: Int,
        distanceCm: Double
    ): Observable<Int>

    /**
     * This overload works from a ZXing decode Result instead, together with the picture size and
     * the size the picture was decoded at.
     */
    fun getPxInCm(pictureSize: ImageResolution, decodedSize: ImageResolution, decodeResult: Result): Observable<Int>
    fun getScale(currentSize: ImageResolution, originalSize: ImageResolution): Observable<Double>
    fun getSize(): Observable<Int>
    fun setSize(size: Int): Observable<Unit>
    fun measure(
        countPxInCm: Int,
        pictureOriginalSize: ImageResolution,
        pictureCurrentSize: ImageResolution,
        vertices: List<List<MeasurementMetadata.Point>>
    ): Observable<List<MeasurementMetadata>>

    /**
     * Takes the ZXing ResultPoints of a decoded code and emits a Boolean verdict on its angle.
     */
    fun checkIsAngleBad(points: Array<ResultPoint>): Observable<Boolean>
}
