/*
 * Exposes WoundRepo.checkIfStalledEnabled as a use case that emits a Boolean, with a Params that
 * carries no data and serves only to fit the AbsUseCase type.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.wound

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.repo.WoundRepo
import io.reactivex.Observable
import javax.inject.Inject

class CheckIsStalledWoundAllowedUseCase
@Inject constructor(
    private val woundRepo: WoundRepo
) : AbsUseCase<Boolean, CheckIsStalledWoundAllowedUseCase.Params>() {

    // Empty holder; forCheckingIfStalledEnabled returns a new instance on each call.
    class Params private constructor() {
        companion object {
            fun forCheckingIfStalledEnabled(): Params {
                return Params()
            }
        }
    }

    override fun buildUseCaseObservable(params: Params): Observable<Boolean> {
        return woundRepo.checkIfStalledEnabled()
    }

}
