/*
 * Wraps SettingsRepo.getBackgroundTime as an AbsUseCase and returns the stored background time
 * through execute.
 */
package io.tordetec.common.data.usecase.background

import io.tordetec.common.data.pojo.settings.BackgroundTime
import io.tordetec.common.data.repo.SettingsRepo
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.reactivex.Observable
import javax.inject.Inject

class GetBackgroundTimeUseCase @Inject constructor(private val settingsRepo: SettingsRepo) :
    AbsUseCase<BackgroundTime, GetBackgroundTimeUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<BackgroundTime> =
        settingsRepo.getBackgroundTime()

    /**
     * Holds no data and buildUseCaseObservable ignores it, so every call reads the same stored
     * value.
     */
    class Params {
        companion object {
            fun forGetBackgroundTime() = Params()
        }
    }
}
