/*
 * Stores a size as an Int through MeasurementRepo.setSize. It is the write side of GetSizeUseCase,
 * which reads the value back through getSize.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.measurement

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.repo.MeasurementRepo
import io.reactivex.Observable
import javax.inject.Inject

class SaveSizeUseCase @Inject constructor(
    private val measurementRepo: MeasurementRepo
) : AbsUseCase<Unit, SaveSizeUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params): Observable<Unit> {
        return measurementRepo.setSize(params.size)
    }

    /**
     * The size is passed to the repository as given, with no range or sign check, and only
     * forSaveSize can build Params.
     */
    class Params private constructor(
        val size: Int
    ) {
        companion object {
            fun forSaveSize(
                size: Int
            ): Params {
                return Params(size)
            }
        }
    }
}
