/*
 * Deletes an assessment through AssessmentsRepo.deleteAssessment, passing the id straight through
 * and returning the repository's Unit Observable as the result.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo
import io.reactivex.Observable
import javax.inject.Inject

class DeleteAssessmentUseCase @Inject constructor(
    private val assessmentsRepo: AssessmentsRepo
) : AbsUseCase<Unit, DeleteAssessmentUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Unit> {
        return assessmentsRepo.deleteAssessment(params.id)
    }

    /**
     * This id goes to deleteAssessment, while DeleteAssessmentByLocalIdUseCase sends its id to
     * deleteAssessmentByLocalId.
     */
    class Params private constructor(
        val id: Long
    ) {
        companion object {
            fun forDeleteAssessment(
                id: Long
            ) = Params(id)
        }
    }
}
