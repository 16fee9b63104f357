/*
 * Updates a stored patient. Params gathers the document id and the edited fields, and
 * buildUseCaseObservable hands them positionally to editPatient. It then returns the wrapped
 * AddPatientResponse Observable from the repository.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.patients

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.BaseChinoResponse
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.AddPatientResponse
import io.tordetec.tordetecWoundOnPremise.data.repo.PatientsRepo
import io.reactivex.Observable
import javax.inject.Inject

class EditPatientUseCase @Inject constructor(private val patientsRepo: PatientsRepo) :
    AbsUseCase<BaseChinoResponse<AddPatientResponse>, EditPatientUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<BaseChinoResponse<AddPatientResponse>> {
        // The argument order must match the repository method, with documentId first, ahead of the
        // same five fields that are used when adding a patient.
        return patientsRepo.editPatient(
            params.documentId,
            params.fName,
            params.lName,
            params.gender,
            params.externalId,
            params.dateOfBirth
        )
    }

    /**
     * Unlike in the add use case, dateOfBirth here is a non-null Long, so every edit must carry a
     * birth date. Only gender may be null.
     */
    class Params private constructor(
        val documentId: String,
        val fName: String,
        val lName: String,
        val gender: String?,
        val externalId: String,
        val dateOfBirth: Long
    ) {
        companion object {
            fun forEditPatient(
                documentId: String,
                fName: String,
                lName: String,
                gender: String?,
                externalId: String,
                dateOfBirth: Long
            ) = Params(
                documentId = documentId,
                fName = fName,
                lName = lName,
                gender = gender,
                externalId = externalId,
                dateOfBirth = dateOfBirth
            )
        }
    }
}
