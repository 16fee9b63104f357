/*
 * Reads the saved access token from AuthRepo and emits it as a String through the repo's
 * Observable.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.settings

import io.tordetec.common.data.repo.AuthRepo
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.reactivex.Observable
import javax.inject.Inject

class GetAccessTokenUseCase @Inject constructor(
    private val authRepo: AuthRepo
) : AbsUseCase<String, GetAccessTokenUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<String> =
        authRepo.getSavedToken()

    /**
     * The constructor is public, so Params() can be called directly as well as through
     * forGetToken. Neither way carries any data.
     */
    class Params {
        companion object {
            fun forGetToken(): Params = Params()
        }
    }
}
