/*
 * Forwards one assessment id to AssessmentsRepo.archiveAssessment and returns that repository
 * Observable unchanged, so completion and errors come from the repository.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo
import io.reactivex.Observable
import javax.inject.Inject

class ArchiveAssessmentUseCase @Inject constructor(
    private val assessmentsRepo: AssessmentsRepo
): AbsUseCase<Unit, ArchiveAssessmentUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Unit> {
        return assessmentsRepo.archiveAssessment(params.assessmentId)
    }

    /**
     * The private constructor sends callers through forArchiveAssessment, so each instance holds
     * exactly one assessment id.
     */
    class Params private constructor(val assessmentId: Long){
        companion object {
            fun forArchiveAssessment(
                assessmentId: Long
            ) = Params(assessmentId)
        }
    }
}
