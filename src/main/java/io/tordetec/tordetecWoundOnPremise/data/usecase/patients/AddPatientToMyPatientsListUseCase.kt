/*
 * Adds an existing patient to the current user's list, converting the numeric id into the string
 * form the repository takes.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.patients

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.repo.PatientsRepo
import io.reactivex.Observable
import javax.inject.Inject

class AddPatientToMyPatientsListUseCase @Inject constructor(
    val patientsRepo: PatientsRepo
) : AbsUseCase<Unit, AddPatientToMyPatientsListUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Unit> {
        // A missing id yields an error Observable instead of a thrown exception, so the failure
        // reaches the subscriber's error path.
        val patientId = params.patientId
            ?: return Observable.error(IllegalArgumentException("patientId is required"))
        // The Int is converted with toString, so an id of 42 is sent as "42".
        return patientsRepo.addPatientToMyPatientsList(patientId.toString())
    }

    class Params private constructor(val patientId: Int? = null) {
        companion object {
            fun forAddPatientToMyList(
                patientId: Int? = null
            ) = Params(
                patientId = patientId
            )
        }
    }
}
