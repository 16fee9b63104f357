/*
 * Measures shapes on a picture by passing a pixels-per-centimetre count, the original and current
 * resolutions and lists of vertices to MeasurementRepo.measure. It returns the list of
 * MeasurementMetadata that the repository emits. countPxInCm has the same Int form that
 * GetPxInCmUseCase emits, and the two resolutions are the kind that GetScaleUseCase also takes.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.measurement

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.ImageResolution
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.MeasurementMetadata
import io.tordetec.tordetecWoundOnPremise.data.repo.MeasurementRepo
import io.reactivex.Observable
import javax.inject.Inject

class MeasureUseCase @Inject constructor(
	private val measurementRepo: MeasurementRepo
) : AbsUseCase<List<MeasurementMetadata>, MeasureUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<List<MeasurementMetadata>> {
        // Arguments go in original-then-current order here, matching the Params fields;
        // GetScaleUseCase passes the same two sizes in the reverse order.
        return measurementRepo.measure(
            params.countPxInCm,
            params.pictureOriginalSize,
            params.pictureCurrentSize,
            params.vertices
        )
    }

    class Params private constructor(
        val countPxInCm: Int,
        val pictureOriginalSize: ImageResolution,
        val pictureCurrentSize: ImageResolution,
        val vertices: List<List<MeasurementMetadata.Point>>
    ) {
        companion object {
            fun forMeasure(
                countPxInCm: Int,
				pictureOriginalSize: ImageResolution,
				pictureCurrentSize: ImageResolution,
                vertices: List<List<MeasurementMetadata.Point>>
            ): Params {
                return Params(
                    countPxInCm,
					pictureOriginalSize,
					pictureCurrentSize,
                    vertices
                )
            }
        }
    }
}
