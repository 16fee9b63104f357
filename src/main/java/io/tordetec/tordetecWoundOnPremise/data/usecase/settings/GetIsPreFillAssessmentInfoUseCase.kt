/*
 * Reads the pre-fill assessment info flag from SettingsRepo as a Boolean and returns the repo's
 * Observable as it is.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.settings

import io.tordetec.common.data.repo.SettingsRepo
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.reactivex.Observable
import javax.inject.Inject

class GetIsPreFillAssessmentInfoUseCase @Inject constructor(
    private val repo: SettingsRepo
) : AbsUseCase<Boolean, GetIsPreFillAssessmentInfoUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Boolean> =
        repo.getIsPreFillAssessmentInfo()

    /**
     * Params has no fields, and its private constructor leaves forGetIsPreFillAssessmentInfo as
     * the only factory.
     */
    class Params private constructor() {
        companion object {
            fun forGetIsPreFillAssessmentInfo(): Params = Params()
        }
    }
}
