/*
 * Stores a tordetecGroupId against an assessment id through AssessmentsRepo.saveGroup. The result
 * type is Unit, so the call carries no value back.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo
import javax.inject.Inject

class SaveGroupUseCase @Inject constructor(private val assessmentsRepo: AssessmentsRepo)
    : AbsUseCase<Unit, SaveGroupUseCase.Params>() {

    /**
     * Both ids are required and non-null. The assessment id is a Long while the group id is an
     * Int, matching the repository signature.
     */
    class Params private constructor(val assessmentId: Long, val tordetecGroupId: Int) {
        companion object {
            fun forSaveGroup(assessmentId: Long, tordetecGroupId: Int) = Params(assessmentId, tordetecGroupId)
        }
    }

    override fun buildUseCaseObservable(params: Params) = assessmentsRepo.saveGroup(params.assessmentId, params.tordetecGroupId)

}
