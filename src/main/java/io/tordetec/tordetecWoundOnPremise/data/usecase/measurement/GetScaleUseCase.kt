/*
 * Returns the scale factor that MeasurementRepo.getScale computes from two image resolutions, as a
 * Double observable.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.measurement

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.ImageResolution
import io.tordetec.tordetecWoundOnPremise.data.repo.MeasurementRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetScaleUseCase @Inject constructor(
	private val measurementRepo: MeasurementRepo
) : AbsUseCase<Double, GetScaleUseCase.Params>() {

	override fun buildUseCaseObservable(params: Params): Observable<Double> {
		// The current size goes first and the original second, the reverse of the order in Params
		// and in forGetScale; swapping them would send the resolutions to the wrong repository
		// parameters.
		return measurementRepo.getScale(
			params.pictureCurrentSize,
			params.pictureOriginalSize
		)
	}

	/**
	 * Params are only created through forGetScale, and both resolutions are required and non-null.
	 */
	class Params private constructor(
		val pictureOriginalSize: ImageResolution,
		val pictureCurrentSize: ImageResolution,
	) {
		companion object {
			fun forGetScale(
				pictureOriginalSize: ImageResolution,
				pictureCurrentSize: ImageResolution
			): Params {
				return Params(
					pictureOriginalSize,
					pictureCurrentSize
				)
			}
		}
	}
}
