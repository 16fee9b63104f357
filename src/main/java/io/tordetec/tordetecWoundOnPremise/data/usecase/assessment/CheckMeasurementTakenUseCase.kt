/*
 * Reports whether an assessment already has a measurement through the repository's Boolean
 * Observable, passing the id to checkIfAlreadyWithMeasurement with no check of its own.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo
import io.reactivex.Observable
import javax.inject.Inject

class CheckMeasurementTakenUseCase @Inject constructor(
    private val assessmentsRepo: AssessmentsRepo
) : AbsUseCase<Boolean, CheckMeasurementTakenUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Boolean> {
        return assessmentsRepo.checkIfAlreadyWithMeasurement(params.assessmentId)
    }

    /**
     * assessmentId is nullable and nothing here checks it for null, so a null id reaches the
     * repository as is.
     */
    class Params private constructor(
        val assessmentId: Long?
    ) {
        companion object {
            fun forCheckIfMeasurementIsTaken(
                assessmentId: Long?
            ) = Params(assessmentId)
        }
    }
}
