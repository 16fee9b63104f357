/*
 * Deletes one patient by numeric id through the patients repository, and the result is whatever
 * Unit Observable the repository returns.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.patients

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.repo.PatientsRepo
import io.reactivex.Observable
import javax.inject.Inject

class DeletePatientUseCase @Inject constructor(private val patientsRepo: PatientsRepo) :
    AbsUseCase<Unit, DeletePatientUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Unit> {
        return patientsRepo.deletePatient(
            params.patientId
        )
    }

    /**
     * patientId is non-null, so no missing-id check is needed here, unlike in the add-to-list use
     * case.
     */
    class Params private constructor(val patientId: Int) {
        companion object {
            fun forDeletionOfPatient(
                patientId: Int
            ) = Params(
                patientId = patientId
            )
        }
    }
}
