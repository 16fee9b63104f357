/*
 * Persists an AuthResponse by passing it to AuthRepo.saveAuthResponse and returning that
 * Observable of Unit, which signals completion rather than data.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.auth

import io.tordetec.common.data.pojo.auth.AuthResponse
import io.tordetec.common.data.repo.AuthRepo
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.reactivex.Observable
import javax.inject.Inject

class SaveTokenUsecase @Inject constructor(
    private val authRepo: AuthRepo
) : AbsUseCase<Unit, SaveTokenUsecase.Params>() {

    /**
     * The private constructor leaves forSaveAuth as the only way to build Params, so an
     * AuthResponse is always supplied.
     */
    class Params private constructor(
        val authResponse: AuthResponse
    ) {
        companion object {
            fun forSaveAuth(
                authResponse: AuthResponse
            ): Params {
                return Params(authResponse)
            }
        }
    }

    override fun buildUseCaseObservable(params: Params): Observable<Unit> {
        // This is the same repository call LoginUseCase makes after a successful login, exposed on
        // its own.
        return authRepo.saveAuthResponse(params.authResponse)
    }
}
