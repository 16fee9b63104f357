/*
 * Saves an assessment through AssessmentsRepo.saveAssessmentToDB, optionally with a patient, and
 * yields the Long the repository returns.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.assessments.AssessmentModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo
import javax.inject.Inject

class SaveAssessmentToDBUseCase @Inject constructor(private val assessmentsRepo: AssessmentsRepo) : AbsUseCase<Long, SaveAssessmentToDBUseCase.Params>() {

    /**
     * patient defaults to null in both the constructor and the factory, so callers without a
     * patient can omit it; assessmentModel is always required.
     */
    class Params private constructor(val assessmentModel: AssessmentModel, val patient: PatientModel? = null) {
        companion object {
            fun forSaveAssessmentToDB(assessmentModel: AssessmentModel, patient: PatientModel? = null) = Params(assessmentModel, patient)
        }
    }

    /**
     * Forwards both values in this order, including a null patient, and returns the repository
     * result directly without changing it.
     */
    override fun buildUseCaseObservable(params: Params) = assessmentsRepo.saveAssessmentToDB(params.assessmentModel, params.patient)
}
