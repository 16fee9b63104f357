/*
 * Wraps AuthRepo.logout as an AbsUseCase, so execute delivers its result on the main thread unless
 * told otherwise.
 */
package io.tordetec.common.data.usecase.auth

import io.tordetec.common.data.repo.AuthRepo
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.reactivex.Observable
import javax.inject.Inject

class LogoutUseCase @Inject constructor(private val authRepo: AuthRepo) :
    AbsUseCase<Unit, LogoutUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Unit> =
        authRepo.logout(params.withSaveLastUserName)


    /**
     * The private constructor leaves only the two factories below: forLogout gives false and the
     * other gives true.
     */
    class Params private constructor(val withSaveLastUserName: Boolean) {
        companion object {
            fun forLogout() = Params(false)
            fun forLogoutWithSaveLastUserName() = Params(true)
        }
    }
}
