/*
 * Saves an observation JSON string for a wound through AssessmentsRepo.saveObservationJson and
 * yields a Long. Params hold a nullable assessment id and a nullable patient beside the required
 * wound id and JSON text, and all four pass through in the same order.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo
import javax.inject.Inject

class SaveObservationJsonUseCase @Inject constructor(private val assessmentsRepo: AssessmentsRepo)
    : AbsUseCase<Long, SaveObservationJsonUseCase.Params>() {

    /**
     * assessmentId and patient may be null but have no default, so callers must pass null
     * explicitly. observationJson goes to the repository as raw text and is not parsed here.
     */
    class Params private constructor(val assessmentId: Long?, val patient: PatientModel?,
                                     val woundId: Int, val observationJson: String) {
        companion object {
            fun forSaveObservationInAssessment(assessmentId: Long?, patient: PatientModel?,
                                               woundId: Int, observationJson: String)
                    = Params(assessmentId, patient, woundId, observationJson)
        }
    }

    override fun buildUseCaseObservable(params: Params)
            = assessmentsRepo.saveObservationJson(params.assessmentId, params.patient, params.woundId, params.observationJson)
}
