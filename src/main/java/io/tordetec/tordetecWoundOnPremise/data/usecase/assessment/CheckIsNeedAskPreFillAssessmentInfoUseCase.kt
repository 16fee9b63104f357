/*
 * Asks AssessmentsRepo whether to prompt about pre-filling an assessment's information. It passes
 * the assessment, an optional wound type id and a wound type straight through and returns the
 * repository's Boolean Observable unchanged.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.assessments.AssessmentModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo
import io.reactivex.Observable
import javax.inject.Inject

class CheckIsNeedAskPreFillAssessmentInfoUseCase @Inject constructor(
    private val repo: AssessmentsRepo
): AbsUseCase<Boolean, CheckIsNeedAskPreFillAssessmentInfoUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Boolean> {
        return repo.checkIsNeedAskPreFillAssessmentInfo(params.assessment, params.woundTypeId, params.type)
    }

    /**
     * woundTypeId defaults to null here and in the factory, so callers may leave it out;
     * assessment and type have no default and must always be given.
     */
    class Params private constructor(val assessment: AssessmentModel, val woundTypeId: String? = null, val type: WoundModel.Type){
        companion object {
            fun forCheckIsNeedAskPreFillAssessmentInfo(
                assessment: AssessmentModel, woundTypeId: String? = null, type: WoundModel.Type
            ) = Params(assessment, woundTypeId, type)
        }
    }
}
