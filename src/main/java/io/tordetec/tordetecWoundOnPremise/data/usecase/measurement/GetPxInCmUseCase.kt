/*
 * Gets a pixels-per-centimetre count from MeasurementRepo in one of two ways, chosen by the Type
 * stored in Params. RECT sends both image resolutions with a decoded ZXing Result. DISTANCE sends
 * both resolutions with a known length measured in pixels and in centimetres. Callers choose the
 * way by picking one of the two forGetPxInCm overloads, which fill only the fields their way
 * reads.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.measurement

import com.google.zxing.Result
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.ImageResolution
import io.tordetec.tordetecWoundOnPremise.data.repo.MeasurementRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetPxInCmUseCase @Inject constructor(
    private val measurementRepo: MeasurementRepo
) : AbsUseCase<Int, GetPxInCmUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Int> {
        // The when needs no else branch because it covers both Type values; adding a Type value
        // makes this stop compiling until it gets a branch.
        return when (params.type) {
            // The !! checks here cannot fail for Params built by the factories, because only the
            // first forGetPxInCm creates RECT, and it always sets all three fields.
            Type.RECT -> measurementRepo
                .getPxInCm(
                    params.pictureOriginalSize!!,
                    params.pictureCurrentSize!!,
                    params.decodedResult!!
                )

            // Only the second forGetPxInCm creates DISTANCE, and it sets both sizes, distancePx
            // and distanceCm; decodedResult stays null and is not read.
            Type.DISTANCE -> measurementRepo
                .getPxInCm(
                    params.pictureOriginalSize!!,
                    params.pictureCurrentSize!!,
                    params.distancePx!!,
                    params.distanceCm!!
                )
        }
    }

    /**
     * All fields after type are nullable with null defaults, so one class can hold either set of
     * inputs; the private constructor keeps Type and fields consistent.
     */
    class Params private constructor(
        val type: Type,
        val pictureOriginalSize: ImageResolution? = null,
        val pictureCurrentSize: ImageResolution? = null,
        val decodedResult: Result? = null,
        val distancePx: Int? = null,
        val distanceCm: Double? = null
    ) {
        companion object {
            /**
             * pictureSize becomes pictureOriginalSize and decodedSize becomes pictureCurrentSize,
             * which are the fields the RECT branch reads.
             */
            fun forGetPxInCm(
                pictureSize: ImageResolution,
                decodedSize: ImageResolution,
                decodedResult: Result
            ): Params {
                return Params(Type.RECT, pictureSize, decodedSize, decodedResult)
            }

            fun forGetPxInCm(
                pictureOriginalSize: ImageResolution,
                pictureCurrentSize: ImageResolution,
                distancePx: Int,
                distanceCm: Double
            ): Params {
                // Named arguments let distancePx and distanceCm skip decodedResult, which keeps
                // its null default.
                return Params(
                    Type.DISTANCE,
                    pictureOriginalSize,
                    pictureCurrentSize,
                    distancePx = distancePx,
                    distanceCm = distanceCm
                )
            }
        }
    }

    enum class Type {
        RECT,
        DISTANCE
    }
}
