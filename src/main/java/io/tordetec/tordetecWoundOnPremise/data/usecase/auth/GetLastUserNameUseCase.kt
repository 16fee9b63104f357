/*
 * Returns the last user name as a String by delegating to AuthRepo.getLastUserName; Params is
 * empty and built only through forGetLastUserName.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.auth

import io.tordetec.common.data.repo.AuthRepo
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.reactivex.Observable
import javax.inject.Inject

class GetLastUserNameUseCase @Inject constructor(
        private val authRepo : AuthRepo
) : AbsUseCase<String, GetLastUserNameUseCase.Params>() {

    class Params private constructor() {
        companion object {
            fun forGetLastUserName(): Params {
                return Params()
            }
        }
    }

    /**
     * Params is never read; the repository Observable is returned as is.
     */
    override fun buildUseCaseObservable(params: Params): Observable<String> {
        return authRepo.getLastUserName()
    }
}
