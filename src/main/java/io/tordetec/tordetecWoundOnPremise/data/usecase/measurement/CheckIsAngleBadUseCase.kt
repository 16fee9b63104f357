/*
 * Asks MeasurementRepo.checkIsAngleBad whether the ZXing result points describe a bad angle, and
 * returns its Boolean observable unchanged; the use case adds no logic of its own.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.measurement

import com.google.zxing.ResultPoint
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.repo.MeasurementRepo
import io.reactivex.Observable
import javax.inject.Inject

class CheckIsAngleBadUseCase @Inject constructor(
	private val repo: MeasurementRepo
) : AbsUseCase<Boolean, CheckIsAngleBadUseCase.Params>() {
	override fun buildUseCaseObservable(params: Params): Observable<Boolean> {
		return repo.checkIsAngleBad(params.points)
	}

	/**
	 * Params can only be built through forCheckIsAngleBad, and it just holds the points array that
	 * the repository will judge.
	 */
	class Params private constructor(
		val points: Array<ResultPoint>
	) {
		companion object {
			fun forCheckIsAngleBad(
				points: Array<ResultPoint>
			): Params {
				return Params(points)
			}
		}
	}
}
