/*
 * Declares patient operations as Observables: listing the user's own patients, fetching,
 * searching, adding, editing, barcode lookup and deletion. Return shapes differ by call. Some emit
 * bare PatientModel values, while others emit a BaseChinoResponse or BaseTinyBackendResponse
 * wrapper that the caller must unwrap. Patient ids are Strings in most calls, but deletePatient
 * takes an Int.
 */
package io.tordetec.tordetecWoundOnPremise.data.repo

import io.tordetec.tordetecWoundOnPremise.data.pojo.BaseChinoResponse
import io.tordetec.tordetecWoundOnPremise.data.pojo.BaseTinyBackendResponse
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.AddPatientResponse
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.GetPatientResponse
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.reactivex.Observable

interface PatientsRepo {

    fun getMyPatientsList(): Observable<List<PatientModel>>
    fun getPatient(patientId: String): Observable<BaseChinoResponse<GetPatientResponse>>
    fun updatePatientLastActivityDate(patientId: String): Observable<BaseChinoResponse<AddPatientResponse>>
    /**
     * startIndex and countSearchResult page the results. dateOfBirth is a String here, while the
     * add and edit calls take it as a Long.
     */
    fun search(
        searchQuery: String,
        dateOfBirth: String,
        startIndex: Int,
        countSearchResult: Int
    ): Observable<List<PatientModel>>

    fun addPatientToMyPatientsList(patientId: String): Observable<Unit>
    /**
     * gender and dateOfBirth are nullable when adding, but editPatient requires a non-null
     * dateOfBirth.
     */
    fun addNewPatient(
        fName: String,
        lName: String,
        gender: String?,
        externalId: String,
        dateOfBirth: Long?
    ): Observable<BaseTinyBackendResponse>

    fun editPatient(
        documentId: String,
        fName: String,
        lName: String,
        gender: String?,
        externalId: String,
        dateOfBirth: Long
    ): Observable<BaseChinoResponse<AddPatientResponse>>

    fun identifyPatientByBarcodeId(barcodeId: String): Observable<PatientModel>
    fun deletePatient(patientId: Int): Observable<Unit>
}
