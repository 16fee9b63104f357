/*
 * Fetches the stored AuthResponse from AuthRepo; Params is empty and built through
 * forGetAuthResponse.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.auth

import io.tordetec.common.data.pojo.auth.AuthResponse
import io.tordetec.common.data.repo.AuthRepo
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.reactivex.Observable
import javax.inject.Inject

class GetAuthResponseUseCase @Inject constructor(
    private val authRepo : AuthRepo
) : AbsUseCase<AuthResponse, GetAuthResponseUseCase.Params>() {

    class Params private constructor() {
        companion object {
            fun forGetAuthResponse(): Params {
                return Params()
            }
        }
    }

    override fun buildUseCaseObservable(params: Params): Observable<AuthResponse> {
        // When getAuthResponse returns null, the elvis operator substitutes an empty Observable
        // that completes without emitting, so subscribers never receive a null.
        return authRepo.getAuthResponse() ?: Observable.empty()
    }
}
