/*
 * Deletes an assessment by its local id by delegating to AssessmentsRepo.deleteAssessmentByLocalId
 * and returning its Unit Observable unchanged.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo
import io.reactivex.Observable
import javax.inject.Inject

class DeleteAssessmentByLocalIdUseCase @Inject constructor(
    private val assessmentsRepo: AssessmentsRepo
): AbsUseCase<Unit,DeleteAssessmentByLocalIdUseCase.Params>(){

    override fun buildUseCaseObservable(params: Params): Observable<Unit> {
        return assessmentsRepo.deleteAssessmentByLocalId(params.assessmentId)
    }

    /**
     * The factory has the same name, forDeleteAssessment, as the one in DeleteAssessmentUseCase,
     * so the enclosing class decides which repository delete runs.
     */
    class Params private constructor(val assessmentId: Long) {
        companion object {
            fun forDeleteAssessment(
                assessmentId: Long
            ) = Params(assessmentId)
        }
    }

}
