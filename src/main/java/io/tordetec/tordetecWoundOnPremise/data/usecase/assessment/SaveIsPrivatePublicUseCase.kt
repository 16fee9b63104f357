/*
 * Records a public/private Boolean for an assessment by passing its id and the flag to
 * AssessmentsRepo.saveIsPrivatePublic, yielding Unit.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo
import javax.inject.Inject

class SaveIsPrivatePublicUseCase @Inject constructor(private val assessmentsRepo: AssessmentsRepo)
    : AbsUseCase<Unit, SaveIsPrivatePublicUseCase.Params>() {

    /**
     * Both fields are required and non-null. The private constructor makes forSaveIsPrivatePublic
     * the only way to build this, so the flag is always paired with an id.
     */
    class Params private constructor(val assessmentId: Long, val isPublic: Boolean) {
        companion object {
            fun forSaveIsPrivatePublic(assessmentId: Long, isPublic: Boolean) = Params(assessmentId, isPublic)
        }
    }

    override fun buildUseCaseObservable(params: Params) = assessmentsRepo.saveIsPrivatePublic(params.assessmentId, params.isPublic)

}
