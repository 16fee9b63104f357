/*
 * Reads the full-keyboard setting from SettingsRepo and emits it as a Boolean, passing the repo's
 * Observable through unchanged.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.settings

import io.tordetec.common.data.repo.SettingsRepo
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.reactivex.Observable
import javax.inject.Inject

class GetFullKeyboardUsageUseCase @Inject constructor(
    private val settingsRepo: SettingsRepo
) : AbsUseCase<Boolean, GetFullKeyboardUsageUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Boolean> {
        return settingsRepo.isUseFullKeyboard()
    }

    /**
     * Params holds no data and its constructor is public. forGetFullKeyboard just returns a new
     * instance.
     */
    class Params {
        companion object {
            fun forGetFullKeyboard(): Params {
                return Params()
            }
        }
    }
}
