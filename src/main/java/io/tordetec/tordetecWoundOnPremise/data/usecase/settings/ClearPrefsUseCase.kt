/*
 * Clears saved preferences by calling AuthRepo.clearPrefs and returns the repo's Observable<Unit>
 * without change.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.settings

import io.tordetec.common.data.repo.AuthRepo
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.reactivex.Observable
import javax.inject.Inject

class ClearPrefsUseCase @Inject constructor(
    private val authRepo: AuthRepo
) : AbsUseCase<Unit, ClearPrefsUseCase.Params>() {

    /**
     * The flag is fixed to true, and Params holds nothing that could change it.
     */
    override fun buildUseCaseObservable(params: Params): Observable<Unit> =
        authRepo.clearPrefs(true)

    class Params private constructor() {
        companion object {
            fun forClearPrefs(): Params = Params()
        }
    }
}
