/*
 * Asks AssessmentsRepo for the number of incomplete draft assessments as an Int. Any limit and
 * offset given are forwarded unchanged.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo
import javax.inject.Inject

class GetIncompleteDraftAssessmentsCount @Inject constructor(private val assessmentsRepo: AssessmentsRepo)
    : AbsUseCase<Int, GetIncompleteDraftAssessmentsCount.Params>() {

    /**
     * This can only be built through forGetIncompleteDraftAssessmentsCount. Calling that with no
     * arguments leaves both limit and offset null.
     */
    class Params private constructor(val limit: Int?, val offset: Int?) {
        companion object {
            fun forGetIncompleteDraftAssessmentsCount(limit: Int? = null, offset: Int? = null)
                    = Params(limit, offset)
        }
    }

    override fun buildUseCaseObservable(params: Params)
            = assessmentsRepo.getIncompleteDraftAssessmentsCount(params.limit, params.offset)
}
