/*
 * Loads one assessment as an AssessmentModel by passing an Int id, an optional wound type id and a
 * WoundModel.Type to AssessmentsRepo.getAssessmentById, then returns that Observable unchanged.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.assessments.AssessmentModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetAssessmentByIdUseCase @Inject constructor(
    private val assessmentsRepo: AssessmentsRepo
) : AbsUseCase<AssessmentModel, GetAssessmentByIdUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<AssessmentModel> {
        return assessmentsRepo.getAssessmentById(
            params.assessmentId,
            params.woundTypeId,
            params.type
        )
    }

    /**
     * The id is an Int here, while the delete, archive and entity lookups take Long ids.
     * woundTypeId may be left out and then defaults to null.
     */
    class Params private constructor(val assessmentId: Int, val woundTypeId: String? = null, val type: WoundModel.Type) {
        companion object {
            fun forGetAssessment(
                assessmentId: Int, woundTypeId: String? = null, type: WoundModel.Type
            ) = Params(assessmentId, woundTypeId, type)
        }
    }
}
