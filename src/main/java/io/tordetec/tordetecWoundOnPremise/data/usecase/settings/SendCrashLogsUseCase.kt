/*
 * Sends stored crash logs through SettingsRepo.sendCrashLogs and emits Unit from the repo's
 * Observable. It takes no input and reads nothing from Params.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.settings

import io.tordetec.common.data.repo.SettingsRepo
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.reactivex.Observable
import javax.inject.Inject

class SendCrashLogsUseCase @Inject constructor(
    private val settingsRepo: SettingsRepo
) : AbsUseCase<Unit, SendCrashLogsUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Unit> {
        return settingsRepo.sendCrashLogs()
    }

    /**
     * Params is empty and can only be obtained through forSendsCrashLog.
     */
    class Params private constructor() {
        companion object {
            fun forSendsCrashLog(): Params {
                return Params()
            }
        }
    }
}
