/*
 * Deletes a wound by id through WoundRepo.deleteWound, as a use case whose Observable emits Unit.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.wound

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.repo.WoundRepo
import io.reactivex.Observable
import javax.inject.Inject

class DeleteWoundUseCase
@Inject constructor(
    private val woundRepo: WoundRepo
) : AbsUseCase<Unit, DeleteWoundUseCase.Params>() {

    // Only woundId is carried, and the private constructor forces callers through forDeleteWound.
    class Params private constructor(
        val woundId: Int
    ) {
        companion object {
            fun forDeleteWound(woundId: Int): Params {
                return Params(woundId)
            }
        }
    }

    override fun buildUseCaseObservable(params: Params): Observable<Unit> {
        return woundRepo.deleteWound(params.woundId)
    }

}
