/*
 * Fetches draft assessments from AssessmentsRepo, optionally paged by limit and offset. Callers
 * build Params through the companion factory, and buildUseCaseObservable hands both values
 * straight to the repository.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.assessments.AssessmentDraftModel
import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo
import javax.inject.Inject

class GetDraftAssessmentsUseCase @Inject constructor(private val assessmentsRepo: AssessmentsRepo)
    : AbsUseCase<List<AssessmentDraftModel>, GetDraftAssessmentsUseCase.Params>() {

    /**
     * The private constructor makes forGetDraftAssessments the only way to build this. Any omitted
     * limit or offset stays null and reaches the repository as null.
     */
    class Params private constructor(val limit: Int?, val offset: Int?) {
        companion object {
            fun forGetDraftAssessments(limit: Int? = null, offset: Int? = null)
                    = Params(limit, offset)
        }
    }

    override fun buildUseCaseObservable(params: Params)
            = assessmentsRepo.getDraftAssessments(params.limit, params.offset)
}
