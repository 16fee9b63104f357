/*
 * Turns new-patient data into a repository call. Callers build Params with forAddNewPatient, and
 * buildUseCaseObservable passes the five fields to addNewPatient and returns the backend response
 * Observable unchanged.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.patients

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.BaseTinyBackendResponse
import io.tordetec.tordetecWoundOnPremise.data.repo.PatientsRepo
import io.reactivex.Observable
import javax.inject.Inject

class AddNewPatientUseCase @Inject constructor(private val patientsRepo: PatientsRepo) :
    AbsUseCase<BaseTinyBackendResponse, AddNewPatientUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<BaseTinyBackendResponse> {
        // The arguments are positional, so their order must match the repository signature: first
        // name, last name, gender, external id, then date of birth.
        return patientsRepo.addNewPatient(
            params.fName,
            params.lName,
            params.gender,
            params.externalId,
            params.dateOfBirth
        )
    }

    /**
     * gender and dateOfBirth may be null, while both names and the external id are required.
     */
    class Params private constructor(
        val fName: String,
        val lName: String,
        val gender: String?,
        val externalId: String,
        val dateOfBirth: Long?
    ) {
        companion object {
            fun forAddNewPatient(
                fName: String,
                lName: String,
                gender: String?,
                externalId: String,
                dateOfBirth: Long?
            ) = Params(
                fName = fName,
                lName = lName,
                gender = gender,
                externalId = externalId,
                dateOfBirth = dateOfBirth
            )
        }
    }
}
