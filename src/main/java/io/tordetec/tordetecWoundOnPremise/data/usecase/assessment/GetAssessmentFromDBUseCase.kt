/*
 * Reads one assessment as an AssessmentEntity by handing its Long id to
 * AssessmentsRepo.getAssessmentFromDB and returning that Observable unchanged.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.AssessmentEntity
import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetAssessmentFromDBUseCase @Inject constructor(
    private val assessmentsRepo: AssessmentsRepo
) : AbsUseCase<AssessmentEntity, GetAssessmentFromDBUseCase.Params>() {

    /**
     * Unlike GetAssessmentByIdUseCase, this calls getAssessmentFromDB with a Long id and yields an
     * entity, not an AssessmentModel.
     */
    override fun buildUseCaseObservable(params: Params): Observable<AssessmentEntity> {
        return assessmentsRepo.getAssessmentFromDB(params.assessmentId)
    }

    class Params private constructor(val assessmentId: Long) {
        companion object {
            fun forGetAssessmentFromDB(
                assessmentId: Long
            ) = Params(assessmentId)
        }
    }
}
