/*
 * Fetches one wound by its id: forGetWoundById wraps the id in Params, and buildUseCaseObservable
 * returns the Observable of WoundModel from WoundRepo.getWoundById.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.wound

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.data.repo.WoundRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetWoundByIdUseCase
@Inject constructor(
    private val woundRepo: WoundRepo
) : AbsUseCase<WoundModel, GetWoundByIdUseCase.Params>() {

    class Params private constructor(
        val woundId: Int
    ) {
        companion object {
            fun forGetWoundById(woundId: Int): Params {
                return Params(woundId)
            }
        }
    }

    // This method adds no mapping or filtering to the repository's stream, so its emissions and
    // errors pass through unchanged.
    override fun buildUseCaseObservable(params: Params): Observable<WoundModel> {
        return woundRepo.getWoundById(params.woundId)
    }

}
