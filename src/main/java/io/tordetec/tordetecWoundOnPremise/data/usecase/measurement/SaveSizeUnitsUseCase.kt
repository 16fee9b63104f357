/*
 * Stores the chosen size units as an Int ordinal through MeasurementRepo.setSizeUnitsOrdinal. It
 * is the write side of GetSizeUnitsUseCase, and it emits whatever Unit signal the repository
 * returns.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.measurement

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.repo.MeasurementRepo
import io.reactivex.Observable
import javax.inject.Inject

class SaveSizeUnitsUseCase @Inject constructor(
    private val measurementRepo: MeasurementRepo
) : AbsUseCase<Unit, SaveSizeUnitsUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params): Observable<Unit> {
        return measurementRepo.setSizeUnitsOrdinal(params.unitsOrdinal)
    }

    /**
     * No range check is done here: any Int, including a negative one, goes to the repository
     * unchanged.
     */
    class Params private constructor(
        val unitsOrdinal: Int
    ) {
        companion object {
            fun forSaveUnitsOrdinal(
                unitsOrdinal: Int
            ): Params {
                return Params(unitsOrdinal)
            }
        }
    }
}
