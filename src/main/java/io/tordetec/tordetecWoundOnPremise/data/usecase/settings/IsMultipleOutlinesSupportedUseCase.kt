/*
 * Asks SettingsRepo whether multiple outlines are supported and emits the answer as a Boolean
 * without changing it.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.settings

import io.tordetec.common.data.repo.SettingsRepo
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.reactivex.Observable
import javax.inject.Inject

class IsMultipleOutlinesSupportedUseCase @Inject constructor(
    private val settingsRepo: SettingsRepo
) : AbsUseCase<Boolean, IsMultipleOutlinesSupportedUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Boolean> {
        return settingsRepo.isMultipleOutlinesSupported()
    }

    /**
     * Params carries no data but is still needed as AbsUseCase's second type argument.
     * forIsMultipleOutlinesSupported is the only way to create it.
     */
    class Params private constructor() {
        companion object {
            fun forIsMultipleOutlinesSupported(): Params {
                return Params()
            }
        }
    }
}
