/*
 * Attaches a VisitModel to an assessment by id through AssessmentsRepo.saveVisit, returning Unit.
 * Both Params fields are required and non-null.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.VisitModel
import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo
import javax.inject.Inject

class SaveVisitUseCase @Inject constructor(private val assessmentsRepo: AssessmentsRepo)
    : AbsUseCase<Unit, SaveVisitUseCase.Params>() {

    /**
     * Because the constructor is private, forSaveVisit is the only way to create this, and it
     * passes the assessment id and the visit straight through.
     */
    class Params private constructor(val assessmentId: Long, val visit: VisitModel) {
        companion object {
            fun forSaveVisit(assessmentId: Long, visit: VisitModel) = Params(assessmentId, visit)
        }
    }

    override fun buildUseCaseObservable(params: Params)
            = assessmentsRepo.saveVisit(params.assessmentId, params.visit)
}
