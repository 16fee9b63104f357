/*
 * Handles patient records by turning each operation into an RxJava Observable over two remote
 * APIs. Simple reads and actions go straight to api, and most are put on the io scheduler with
 * subscribeOn; getPatient and updatePatientLastActivityDate are not. Adding and editing first read
 * the locally stored user profile from myProfileRepo. They then build a request body stamped with
 * the current time and that user's id, and send it to the backend. Updating the last activity date
 * fetches the patient and then edits the same document.
 */
package io.tordetec.tordetecWoundOnPremise.data.repo.impl

import io.tordetec.tordetecWoundOnPremise.api.API
import io.tordetec.tordetecWoundOnPremise.api.TinyBackendAPI
import io.tordetec.tordetecWoundOnPremise.data.pojo.BaseChinoResponse
import io.tordetec.tordetecWoundOnPremise.data.pojo.BaseTinyBackendResponse
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.AddPatientRequestBody
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.AddPatientResponse
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.EditPatientRequestBody
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.GetPatientResponse
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.data.repo.MyProfileRepo
import io.tordetec.tordetecWoundOnPremise.data.repo.PatientsRepo
import io.tordetec.tordetecWoundOnPremise.managers.datetime.DateTimeManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class PatientsRepoImpl(
    private val api: API,
    private val tinyBackendAPI: TinyBackendAPI,
    private val myProfileRepo: MyProfileRepo,
    private val dateTimeManager: DateTimeManager
) :
    PatientsRepo {

    override fun getMyPatientsList(): Observable<List<PatientModel>> {
        return api.getMyPatients()
            .subscribeOn(Schedulers.io())
    }

    override fun getPatient(patientId: String): Observable<BaseChinoResponse<GetPatientResponse>> {
        return api.getPatientById(patientId)
    }

    override fun deletePatient(patientId: Int): Observable<Unit> {
        return api.deletePatient(patientId)
            .subscribeOn(Schedulers.io())
    }

    override fun search(
        searchQuery: String,
        dateOfBirth: String,
        startIndex: Int,
        countSearchResult: Int
    ): Observable<List<PatientModel>> {
        return api.searchPatient(
            searchQuery,
            dateOfBirth,
            startIndex,
            countSearchResult
        )
            .subscribeOn(Schedulers.io())
    }

    override fun addNewPatient(
        fName: String,
        lName: String,
        gender: String?,
        externalId: String,
        dateOfBirth: Long?
    ): Observable<BaseTinyBackendResponse> {
        // flatMap makes one addPatient call for each profile that getMeLocal emits. If the profile
        // has no config or schemas, patientSchemaId is null and is passed on as it is.
        return myProfileRepo.getMeLocal().flatMap { userMe ->
            val patientSchemaId = userMe.user?.attributes?.config?.schemas?.patientSchemaId
            val userId = userMe.user?.userId
            val body = AddPatientRequestBody()
            body.content.firstName = fName
            body.content.lastName = lName
            // A null or empty gender leaves the body's default in place. A non-empty externalId is
            // the only kind written, so an empty one is never sent on create.
            if (!gender.isNullOrEmpty()) {
                body.content.gender = gender
            }
            if (externalId.isNotEmpty()) {
                body.content.externalId = externalId
            }
            // A null dateOfBirth sets the field to null, while a timestamp is formatted as a
            // server date without time.
            body.content.dateOfBirth = dateOfBirth?.let {
                dateTimeManager.convertTimestampToServerDate(it)
            }
            // The last activity date is the moment of the call, formatted as a server date-time.
            body.content.lastActivityDate = dateTimeManager.convertTimestampToServerDateTime(System.currentTimeMillis())
            body.content.createdByUserId = userId
            tinyBackendAPI.addPatient(patientSchemaId, body)
        }
            .subscribeOn(Schedulers.io())
    }

    override fun editPatient(
        documentId: String,
        fName: String,
        lName: String,
        gender: String?,
        externalId: String,
        dateOfBirth: Long
    ): Observable<BaseChinoResponse<AddPatientResponse>> {
        return myProfileRepo.getMeLocal().flatMap { userMe ->
            val userId = userMe.user?.userId
            val body = EditPatientRequestBody()
            body.content.firstName = fName
            body.content.lastName = lName
            if (!gender.isNullOrEmpty()) {
                body.content.gender = gender
            }
            // Unlike addNewPatient, externalId is always written here, even when empty.
            body.content.externalId = externalId
            // Zero means no date of birth, so the field keeps the body's default (dates before
            // 1970 are negative).
            if (dateOfBirth != 0L) {
                body.content.dateOfBirth = dateTimeManager.convertTimestampToServerDate(dateOfBirth)
            }
            body.content.lastActivityDate = dateTimeManager.convertTimestampToServerDateTime(System.currentTimeMillis())
            body.content.createdByUserId = userId
            // Creation goes through tinyBackendAPI with a schema id, but editing goes through api
            // with the document id.
            api.editPatient(documentId, body)
        }
            .subscribeOn(Schedulers.io())
    }

    /**
     * This is a read-modify-write. The edit runs only if the fetch returns resultCode 200, and any
     * other code becomes an error carrying the server's message. For example, a 404 ends the
     * stream with that message and sends no edit.
     */
    override fun updatePatientLastActivityDate(patientId: String): Observable<BaseChinoResponse<AddPatientResponse>> {
        return getPatient(patientId).flatMap {
            val code = it.resultCode
            if (code != 200)
                Observable.error(Exception(it.message))
            else {
                val patientDocument = it.data.document
                val documentId = patientDocument?.documentId
                // A missing document or a missing documentId ends the stream with an error before
                // any edit is sent.
                if (patientDocument == null || documentId == null)
                    Observable.error(Exception("Fail get patient documentId is null"))
                else {
                    val content = patientDocument.content
                    return@flatMap if (content == null) {
                        Observable.error(Exception("Fail get patient content is null"))
                    } else {
                        content.lastActivityDate = dateTimeManager.convertTimestampToServerDateTime(System.currentTimeMillis())
                        // The fetched content object is changed in place and sent back. Every
                        // field other than lastActivityDate is returned exactly as received.
                        api.editPatient(documentId, EditPatientRequestBody(content))
                    }
                }
            }
        }
    }

    override fun addPatientToMyPatientsList(patientId: String): Observable<Unit> {
        return api.addPatientToMyPatients(patientId)
            .subscribeOn(Schedulers.io())
    }

    override fun identifyPatientByBarcodeId(barcodeId: String): Observable<PatientModel> {
        return api.identifyPatientByBarcode(barcodeId)
            .subscribeOn(Schedulers.io())
    }
}
