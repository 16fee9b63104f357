/*
 * Wraps SettingsRepo.saveBackgroundTime as an AbsUseCase, and the Boolean it emits comes straight
 * from the repository.
 */
package io.tordetec.common.data.usecase.background

import io.tordetec.common.data.repo.SettingsRepo
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.reactivex.Observable
import javax.inject.Inject

class SaveBackgroundTimeUseCase @Inject constructor(private val settingsRepo: SettingsRepo) :
    AbsUseCase<Boolean, SaveBackgroundTimeUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Boolean> =
        settingsRepo.saveBackgroundTime(params.backgroundTime)


    /**
     * Because the constructor is private, Params come only from forSaveBackgroundTime, which
     * passes the Long through unchanged.
     */
    class Params private constructor(val backgroundTime: Long) {
        companion object {
            fun forSaveBackgroundTime(backgroundTime: Long) = Params(backgroundTime)
        }
    }
}
