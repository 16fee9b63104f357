/*
 * Turns a caught Throwable into a stored crash log. buildUseCaseObservable reads params.exception,
 * hands it to saveCrashLog and returns that Observable<Unit> unchanged.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.settings

import io.tordetec.common.data.repo.SettingsRepo
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Saves one throwable through SettingsRepo. Sending is a separate call in SendCrashLogsUseCase.
 */
class SaveCrashLogUseCase @Inject constructor(
    private val settingsRepo: SettingsRepo
) : AbsUseCase<Unit, SaveCrashLogUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Unit> {
        return settingsRepo.saveCrashLog(params.exception)
    }

    /**
     * exception is non-null by type, so every Params holds a throwable to save. forSaveCrashLog is
     * the only factory.
     */
    class Params private constructor(val exception: Throwable) {
        companion object {
            fun forSaveCrashLog(exception: Throwable): Params {
                return Params(exception)
            }
        }
    }
}
