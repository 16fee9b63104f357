/*
 * Stores the pre-fill assessment info flag through SettingsRepo. The Boolean from
 * forSaveIsPreFillAssessmentInfo is handed to saveIsPreFillAssessmentInfo, and its
 * Observable<Unit> is returned unchanged.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.settings

import io.tordetec.common.data.repo.SettingsRepo
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.reactivex.Observable
import javax.inject.Inject

class SaveIsPreFillAssessmentInfoUseCase @Inject constructor(
    private val repo: SettingsRepo
) : AbsUseCase<Unit, SaveIsPreFillAssessmentInfoUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Unit> =
        repo.saveIsPreFillAssessmentInfo(params.isPreFillAssessmentInfo)

    /**
     * The private constructor forces callers through the factory, and the value cannot change once
     * Params is built.
     */
    class Params private constructor(val isPreFillAssessmentInfo: Boolean) {
        companion object {
            fun forSaveIsPreFillAssessmentInfo(isPreFillAssessmentInfo: Boolean): Params =
                Params(isPreFillAssessmentInfo)
        }
    }
}
