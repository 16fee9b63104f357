/*
 * Fetches the assessments of one wound by passing its Int id to
 * AssessmentsRepo.getAssessmentsOfWound and returning the list Observable unchanged.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.assessments.AssessmentModel
import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo
import io.tordetec.tordetecWoundOnPremise.managers.datetime.DateTimeManager
import io.reactivex.Observable
import javax.inject.Inject

class GetAssessmentsForWoundUseCase @Inject constructor(
    private val assessmentsRepo: AssessmentsRepo,
    private val dateTimeManager: DateTimeManager
) : AbsUseCase<List<AssessmentModel>, GetAssessmentsForWoundUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<List<AssessmentModel>> {
        return assessmentsRepo.getAssessmentsOfWound(params.woundId)
    }

    /**
     * GetAssessmentByIdUseCase also has a factory named forGetAssessment, but
     * Params.forGetAssessment(woundId) here takes a wound id, not an assessment id.
     */
    class Params private constructor(val woundId: Int) {
        companion object {
            fun forGetAssessment(
                woundId: Int
            ) = Params(woundId)
        }
    }
}
