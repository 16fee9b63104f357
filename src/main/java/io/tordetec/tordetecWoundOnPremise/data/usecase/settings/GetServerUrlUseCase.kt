/*
 * Reads the server URL from AuthRepo and emits it as a String through the repo's Observable.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.settings

import io.tordetec.common.data.repo.AuthRepo
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.reactivex.Observable
import javax.inject.Inject

class GetServerUrlUseCase @Inject constructor(
    private val authRepo: AuthRepo
) : AbsUseCase<String, GetServerUrlUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<String> =
        authRepo.getUrlServer()

    /**
     * Params carries no data, and forGetUrl is its only factory because the constructor is
     * private.
     */
    class Params private constructor() {
        companion object {
            fun forGetUrl(): Params = Params()
        }
    }
}
