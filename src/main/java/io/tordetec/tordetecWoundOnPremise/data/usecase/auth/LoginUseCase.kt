package io.tordetec.tordetecWoundOnPremise.data.usecase.auth

import io.tordetec.common.data.pojo.auth.AuthResponse
import io.tordetec.common.data.repo.AuthRepo
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.reactivex.Observable
import javax.inject.Inject

class LoginUseCase @Inject constructor(
        val authRepo: AuthRepo
) : AbsUseCase<AuthResponse, LoginUseCase.Params>() {

    /**
     * The private constructor means instances come only from the factories below, each filling one
     * credential pair and leaving the rest null.
     */
    class Params private constructor(
        val username: String?,
        val password: String?,
        val authId: String?,
        val apiKey: String?
    ) {
        companion object {

            fun forRegularLogin(username: String, password: String): Params {
                return Params(username, password, null, null)
            }

            fun forSimplifiedLogin(authId: String, apiKey: String): Params {
                return Params(null, null, authId, apiKey)
            }

            fun forSimplifiedLoginWithPassword(authId: String, password: String): Params{
                return  Params(null, password, authId, null)
            }
        }
    }

    /**
     * Branch order sets precedence: username with password wins, then authId with password, then
     * authId with apiKey. Blank strings count as missing. The throw happens while building, before
     * any Observable exists, so callers get an exception, not onError.
     */
    override fun buildUseCaseObservable(params: Params): Observable<AuthResponse> {
        val loginSingle = when {
            !params.username.isNullOrBlank() && !params.password.isNullOrBlank() -> // Regular Login
                authRepo.loginRegular(params.username, params.password) // Invoking regular login
            !params.authId.isNullOrBlank() && !params.password.isNullOrBlank() ->
                authRepo.simplifiedLoginWithPassword(params.password, params.authId)
            !params.authId.isNullOrBlank() && !params.apiKey.isNullOrBlank() -> // Simplified Login with API Key
                authRepo.loginSimplified(params.authId, params.apiKey) // Invoking simplified login with apiKey
            else -> // Some parameters are missing
                throw java.lang.IllegalArgumentException("Params of login must not be null or empty")
        }
        // If saving or deleting translations fails, the error propagates and the AuthResponse is
        // never emitted.
        return loginSingle.flatMap { authResponse ->
            authRepo.saveAuthResponse(authResponse) // As soon as the authResponse is received, it is saved
                    .flatMap { authRepo.deleteTranslations() } // As soon as the authResponse is saved, any saved translations will be deleted
                    .map { authResponse } // Finally, the authResponse is returned
        }
    }
}
