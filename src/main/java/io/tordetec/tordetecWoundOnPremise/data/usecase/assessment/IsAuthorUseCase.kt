/*
 * Asks AssessmentsRepo.isAuthorOfAnAssessment for a Boolean about the creator user id carried in
 * Params. The id is forwarded as is.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo
import javax.inject.Inject

class IsAuthorUseCase @Inject constructor(private val repo: AssessmentsRepo)
    : AbsUseCase<Boolean, IsAuthorUseCase.Params>() {

    /**
     * The constructor and the factory both default createdByUserId to null, so a Params made
     * without an argument sends null to the repository.
     */
    class Params private constructor(val createdByUserId: Int? = null) {
        companion object {
            fun forAuthorOfAnAssessment(createdByUserId: Int? = null) = Params(createdByUserId)
        }
    }

    override fun buildUseCaseObservable(params: Params)
            = repo.isAuthorOfAnAssessment(params.createdByUserId)
}
