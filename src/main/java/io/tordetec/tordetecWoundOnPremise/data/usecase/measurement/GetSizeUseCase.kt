/*
 * Reads a stored size as an Int from MeasurementRepo.getSize; the Params argument carries no data
 * and is ignored.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.measurement

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.repo.MeasurementRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetSizeUseCase @Inject constructor(
	private val measurementRepo: MeasurementRepo
) : AbsUseCase<Int, GetSizeUseCase.Params>() {

	override fun buildUseCaseObservable(params: Params): Observable<Int> {
		return measurementRepo.getSize()
	}

	/**
	 * This constructor is public, so Params() is the same as calling forGetSize.
	 */
	class Params {
		companion object {
			fun forGetSize(): Params {
				return Params()
			}
		}
	}
}
