/*
 * Declares Retrofit POST calls that create a document inside a schema. Each returns an RxJava
 * Observable of the shared base response. The patient and assessment calls fill the same path
 * template, so the server tells them apart only by the request body.
 */
package io.tordetec.tordetecWoundOnPremise.api

import io.tordetec.tordetecWoundOnPremise.data.pojo.BaseTinyBackendResponse
import io.tordetec.tordetecWoundOnPremise.data.pojo.assessments.AddNewAssessmentRequest
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.AddPatientRequestBody
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface TinyBackendAPI {

    /**Post request **/

    @POST(ADD_NEW_PATIENT)
    fun addPatient(
        @Path("schema_id") schemaId: String? = null,
        @Body addPatientRequestBody: AddPatientRequestBody
    ): Observable<BaseTinyBackendResponse>

    @POST(ADD_NEW_ASSESSMENT)
    fun addNewAssessment(
        @Path("schema_id") schemaId: String? = null,
        @Body addNewWoundRequestBody: AddNewAssessmentRequest
    ): Observable<BaseTinyBackendResponse>


    /** API Constant **/

    companion object {
        const val ADD_NEW_PATIENT = "schemas/{schema_id}/documents"
        // Identical to ADD_NEW_PATIENT, so both calls reach one endpoint.
        const val ADD_NEW_ASSESSMENT = "schemas/{schema_id}/documents"
    }

}
