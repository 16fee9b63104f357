/*
 * Sends an assessment id and an observation JSON string to AssessmentsRepo.editAssessment and
 * returns its Unit Observable; the JSON is not parsed or validated here.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo
import io.reactivex.Observable
import javax.inject.Inject

class EditAssessmentUseCase @Inject constructor(
    private val assessmentsRepo: AssessmentsRepo
) : AbsUseCase<Unit, EditAssessmentUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Unit> {
        return assessmentsRepo.editAssessment(params.assessmentId, params.observationJson)
    }

    /**
     * assessmentId is declared nullable with a null default, but the factory takes a non-null
     * Long, so ids built through forEditAssessment are never null.
     */
    class Params private constructor(
        val assessmentId: Long? = null,
        val observationJson: String
    ) {
        companion object {
            fun forEditAssessment(
                assessmentId: Long, observationJson: String
            ) = Params(assessmentId, observationJson)
        }
    }
}
