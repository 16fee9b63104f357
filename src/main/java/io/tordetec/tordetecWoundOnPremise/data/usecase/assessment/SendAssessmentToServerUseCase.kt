/*
 * Sends a single AssessmentEntity to the server through AssessmentsRepo.sendAssessmentToServer,
 * returning Unit once built from Params.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.AssessmentEntity
import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo
import javax.inject.Inject

class SendAssessmentToServerUseCase @Inject constructor(private val assessmentsRepo: AssessmentsRepo)
    : AbsUseCase<Unit, SendAssessmentToServerUseCase.Params>() {

    /**
     * This takes the entity form from the image.entity package rather than the AssessmentModel
     * used by SaveAssessmentToDBUseCase, and passes it to the repository unchanged.
     */
    class Params private constructor(val assessment: AssessmentEntity) {
        companion object {
            fun forSendAssessmentToServer(assessment: AssessmentEntity) = Params(assessment)
        }
    }

    override fun buildUseCaseObservable(params: Params)
            = assessmentsRepo.sendAssessmentToServer(params.assessment)
}
