/*
 * Writes the full-keyboard preference to SettingsRepo. The Boolean put into Params by
 * forSaveUseFullKeyboard is passed to saveUseFullKeyboard, and the repo's Observable<Unit> is
 * returned as it is.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.settings

import io.tordetec.common.data.repo.SettingsRepo
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.reactivex.Observable
import javax.inject.Inject

class SaveFullKeyboardUsageUseCase @Inject constructor(
    private val settingsRepo: SettingsRepo
) : AbsUseCase<Unit, SaveFullKeyboardUsageUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Unit> {
        return settingsRepo.saveUseFullKeyboard(params.useFullKeyboard)
    }

    /**
     * The private constructor forces callers through forSaveUseFullKeyboard, and the value cannot
     * change once Params is built.
     */
    class Params private constructor(val useFullKeyboard: Boolean) {
        companion object {
            fun forSaveUseFullKeyboard(useFullKeyboard: Boolean): Params {
                return Params(useFullKeyboard)
            }
        }
    }
}
