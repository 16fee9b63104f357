/*
 * Reads the stored size units as an Int ordinal from MeasurementRepo.getSizeUnitsOrdinal; Params
 * carries nothing and is never read.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.measurement

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.repo.MeasurementRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetSizeUnitsUseCase @Inject constructor(
	private val measurementRepo: MeasurementRepo
) : AbsUseCase<Int, GetSizeUnitsUseCase.Params>() {

	override fun buildUseCaseObservable(params: Params): Observable<Int> {
		return measurementRepo.getSizeUnitsOrdinal()
	}

	/**
	 * This constructor is public, unlike most Params here, so Params() works as well as
	 * forGetUnitsSizeOrdinal.
	 */
	class Params {
		companion object {
			fun forGetUnitsSizeOrdinal(): Params {
				return Params()
			}
		}
	}
}
