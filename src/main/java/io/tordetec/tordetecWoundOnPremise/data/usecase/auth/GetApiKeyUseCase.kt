/*
 * Fetches the API key as a String by delegating to AuthRepo.getApiKey; the empty Params, built
 * only through forGetApiKey, just satisfies the AbsUseCase signature.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.auth

import io.tordetec.common.data.repo.AuthRepo
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.reactivex.Observable
import javax.inject.Inject

class GetApiKeyUseCase @Inject constructor(
    private val authRepo : AuthRepo
) : AbsUseCase<String, GetApiKeyUseCase.Params>() {

    class Params private constructor() {
        companion object {
            fun forGetApiKey(): Params {
                return Params()
            }
        }
    }

    /**
     * Params is never read.
     */
    override fun buildUseCaseObservable(params: Params): Observable<String> {
        return authRepo.getApiKey()
    }
}
