/*
 * Exposes AssessmentsRepo.getAssessmentByIdObserve as a use case that emits AssessmentEntity
 * values for one assessment id.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.AssessmentEntity
import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetAssessmentByIdObserveUseCase @Inject constructor(
    private val assessmentsRepo: AssessmentsRepo
) : AbsUseCase<AssessmentEntity, GetAssessmentByIdObserveUseCase.Params>() {

    /**
     * The repository Observable is returned as is, so how many entities it emits and whether it
     * completes depend wholly on getAssessmentByIdObserve. Compare GetAssessmentFromDBUseCase,
     * which calls getAssessmentFromDB instead.
     */
    override fun buildUseCaseObservable(params: Params): Observable<AssessmentEntity> {
        return assessmentsRepo.getAssessmentByIdObserve(
            params.assessmentId
        )
    }

    class Params private constructor(val assessmentId: Long) {
        companion object {
            fun forGetAssessmentByIdObserve(
                assessmentId: Long
            ) = Params(assessmentId)
        }
    }
}
