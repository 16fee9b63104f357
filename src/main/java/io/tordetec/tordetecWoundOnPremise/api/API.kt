/*
 * Declares the HTTP endpoints of the wound service as a Retrofit interface, with each call
 * returning an RxJava Observable that performs the request when subscribed. Paths come from the
 * companion constants and are resolved against the base URL of the Retrofit instance that builds
 * this interface. Most endpoints live under wound/api/v1, while blob storage, patient documents
 * and the current user use the blobs, documents and users prefixes. The blob endpoints share one
 * prefix: one creates an upload, one sends bytes to an upload id, one commits, and one fetches by
 * blob id.
 */
package io.tordetec.tordetecWoundOnPremise.api

import io.tordetec.common.data.pojo.auth.AuthResponse
import io.tordetec.common.data.pojo.settings.SendCrashLogRequest
import io.tordetec.common.data.pojo.settings.ServerInfoModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.BaseChinoResponse
import io.tordetec.tordetecWoundOnPremise.data.pojo.assessments.AssessmentDraftModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.assessments.AssessmentModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.assessments.CreateAssessmentRequest
import io.tordetec.tordetecWoundOnPremise.data.pojo.assessments.CreateAssessmentResponse
import io.tordetec.tordetecWoundOnPremise.data.pojo.groups.SettingsModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.CommitBlobRequest
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.CommitBlobResponse
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.CreateBlobRequest
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.CreateBlobResponse
import io.tordetec.tordetecWoundOnPremise.data.pojo.myprofile.UserMe
import io.tordetec.tordetecWoundOnPremise.data.pojo.ordersmanagement.AppointmentModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.ordersmanagement.OrderModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.AddPatientResponse
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.EditPatientRequestBody
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.GetPatientResponse
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.AddNewWoundRequestBody
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.EditWoundRequestBody
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundTypeModel
import io.tordetec.wizard.data.pojo.forms.Observations
import io.reactivex.Observable
import java.util.HashMap
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit generates the implementation at runtime, so every method here needs an HTTP method
 * annotation and annotated parameters.
 */
interface API {

    @GET(SERVER_INFO)
    fun getServerInfo(): Observable<ServerInfoModel>

    @FormUrlEncoded
    @POST(AUTH)
    fun auth(@Field("username") username: String? = null,
             @Field("password") password: String? = null,
             @Field("grant_type") grantType: String? = null,
             @Field("client_id") clientId: String? = null,
             @Field("uuid") uuid: String? = null,
             @Field("pushlanguage") pushLanguage: String? = null,
             @Field("osVersion") osVersion: String? = null,
             @Field("osName") osName: String? = null,
             @Field("deviceModel") deviceModel: String? = null,
             @Field("group") group: String? = null,
             @Field("isHandlingMultipleGroups") isHandlingMultipleGroups: Boolean? = null,
             @Field("authid") authid: String? = null,
             @Field("api_key") api_key: String? = null,
             @Field("experimentalMode") experimentalMode: Boolean? = null,
             @Field("woundProperties") woundProperties: Boolean? = null,
             @Field("isTablet") isTablet: Boolean? = null
    ): Observable<AuthResponse>

    @GET(GET_ME)
    fun getMe(): Observable<BaseChinoResponse<UserMe>>

    /**
     * All four parameters are non-null, so every search sends searchString, dateOfBirth,
     * startIndex and count, even when a value is an empty string.
     */
    @GET(SEARCH_PATIENT)
    fun searchPatient(@Query("searchString") searchString: String,
                      @Query("dateOfBirth") dateOfBirth: String,
                      @Query("startIndex") startIndex: Int,
                      @Query("count") count: Int): Observable<List<PatientModel>>

    @GET(IDENTIFY_PATIENT_BY_BARCODE)
    fun identifyPatientByBarcode(@Query("barcodeId") barcodeId: String): Observable<PatientModel>

    @GET(GET_MY_PATIENTS)
    fun getMyPatients(): Observable<List<PatientModel>>

    @POST(CREATE_BLOBS)
    fun createBlob(@Body createBlobRequest: CreateBlobRequest): Observable<BaseChinoResponse<CreateBlobResponse>>

    /**
     * A null woundTypeId is dropped from the query, so getFormsMetadata("x") requests only
     * ?type=x.
     */
    @GET(GET_FORMS_METADATA)
    fun getFormsMetadata(@Query("type") type: String, @Query("woundTypeId") woundTypeId: String? = null): Observable<Observations>

    @GET(GET_FORMS_LOCALIZATION)
    fun getFormsLocalization(@Query("lang") lang: String): Observable<HashMap<String, String>>

    /**
     * The upload_id segment is filled into the path, while length and offset go out as request
     * headers with exactly those names rather than as query parameters.
     */
    @PUT(UPLOAD_BLOBS)
    fun uploadBlob(@Path("upload_id") uploadId: String,
                   @Header("length") length: Int,
                   @Header("offset") offset: Int,
                   @Body body: RequestBody): Observable<BaseChinoResponse<CreateBlobResponse>>

    @POST(COMMIT_BLOBS)
    fun commitBlob(@Body commitBlobRequest: CommitBlobRequest): Observable<BaseChinoResponse<CommitBlobResponse>>

    /**
     * The raw ResponseBody is passed through without conversion, and OkHttp requires the caller to
     * close it once it has been read.
     */
    @GET(GET_BLOBS)
    fun getBlob(@Path("blob_id") blobId: String): Observable<ResponseBody>

    /**
     * The Unit result means the caller gets no typed body back, only completion or an error.
     */
    @POST(ADD_NEW_WOUND)
    fun addNewWound(@Body addNewWoundRequestBody: AddNewWoundRequestBody): Observable<Unit>

    @POST(CREATE_STOMA)
    fun createStoma(@Body addNewWoundRequestBody: AddNewWoundRequestBody): Observable<Unit>

    @GET(GET_WOUND_AND_SETTINGS)
    fun getGroupsAndItsSettings(): Observable<SettingsModel>

    @POST(CREATE_AN_ASSESSMENT)
    fun createAnAssessment(@Path("id") woundId: Int? = null,
                           @Body createAssessmentRequest: CreateAssessmentRequest): Observable<CreateAssessmentResponse>

    @PUT(UPDATE_AN_ASSESSMENT)
    fun updateAssessment(@Path("id") assessmentId: Long? = null,
                         @Body createAssessmentRequest: CreateAssessmentRequest): Observable<Unit>

    @GET(GET_WOUNDS_OF_PATIENT)
    fun getWoundsOfPatient(@Path("patient_id") patientId: Int): Observable<List<WoundModel>>

    @GET(GET_APPOINTMENTS)
    fun getAppointments(@Query("groupName") groupName: String? = null): Observable<List<AppointmentModel>>

    @GET(GET_ORDERS)
    fun getOrders(@Query("groupName") groupName: String? = null): Observable<List<OrderModel>>

    @GET(GET_STOMA_TYPES_HASHTAGS)
    fun getStomaTypes(@Query("language") language: String? = null): Observable<List<WoundTypeModel>>

    @GET(GET_WOUND_TYPES_HASHTAGS)
    fun getAllWoundTypeHashtags(@Query("language") language: String? = null): Observable<List<WoundTypeModel>>

    @DELETE(DELETE_WOUND)
    fun deleteWound(@Path("wound_id") woundId: Int): Observable<Unit>

    @GET(GET_WOUND)
    fun getWoundById(@Path("wound_id") woundId: Int): Observable<WoundModel>

    @PUT(EDIT_WOUND)
    fun editWound(@Path("wound_id") woundId: Int, @Body editWoundRequestBody: EditWoundRequestBody): Observable<WoundModel>

    @DELETE(DELETE_ASSESSMENT)
    fun deleteAssessment(@Path("id") id: Long? = null): Observable<Unit>

    /**
     * mediaId goes into the path, and the assessment id is sent as the query parameter named id,
     * which is dropped when null.
     */
    @DELETE(DELETE_DRAFT_MEDIA)
    fun deleteDraftMedia(@Path("mediaId") mediaId: Long? = null, @Query("id") assessmentId: Long? = null): Observable<Unit>

    @GET(GET_ASSESSMENT_BY_ID)
    fun getAssessmentById(@Path("id") assessmentId: Int? = null): Observable<AssessmentModel>

    /**
     * Uses the same documents path as editPatient, and only the HTTP method (GET here, PUT there)
     * tells the two calls apart.
     */
    @GET(GET_PATIENT)
    fun getPatientById(@Path("document_id") documentId: String? = null): Observable<BaseChinoResponse<GetPatientResponse>>

    @PUT(EDIT_PATIENT)
    fun editPatient(@Path("document_id") documentId: String? = null,
                    @Body editPatientRequestBody: EditPatientRequestBody): Observable<BaseChinoResponse<AddPatientResponse>>

    /**
     * Returns the stored file as an unconverted stream, so the same closing rule as getBlob
     * applies.
     */
    @GET(DOWNLOAD_MEDIA)
    fun downloadMedia(@Path("mediaId") mediaId: Long): Observable<ResponseBody>

    /**
     * limit and offset are both optional, and a null one is left out of the query, so the server
     * falls back to its own paging.
     */
    @GET(GET_DRAFT_ASSESSMENTS)
    fun getDraftAssessments(@Query("limit") limit: Int? = null,
                            @Query("offset") offset: Int? = null): Observable<List<AssessmentDraftModel>>

    @GET(GET_ASSESSMENTS_OF_WOUND)
    fun getAssessmentsOfWound(@Path("id") woundId: Int? = null): Observable<List<AssessmentModel>>

    @DELETE(DELETE_PATIENT)
    fun deletePatient(@Path("id") patientId: Int? = null): Observable<Unit>

    /**
     * This call carries the api_key as a query parameter of its own, unlike the other calls here.
     */
    @POST(SEND_CRASH_LOG)
    fun sendCrashLog(@Query("api_key") apiKey: String,
                     @Body body: SendCrashLogRequest): Observable<Unit>

    @POST(ADD_PATIENT_TO_PATIENTS_LIST)
    fun addPatientToMyPatients(@Path("id") id: String? = null): Observable<Unit>

    /**
     * The access token travels in the query string of a GET, and a null token omits the parameter
     * entirely.
     */
    @GET(LOGOUT)
    fun logout(@Query("access_token") accessToken: String? = null): Observable<Unit>

    /**
     * None of these paths has a leading slash, so each is appended to the base URL's path instead
     * of replacing it. Several strings are identical, for example wound/api/v1/wound/{wound_id}
     * for delete, get and edit, and wound/api/v1/patient/{id} for adding and deleting a patient.
     * On those paths the HTTP annotation alone picks the operation.
     */
    companion object {
        const val SERVER_INFO = "wound/api/v1/info"
        const val AUTH = "wound/api/v1/auth"
        const val GET_ME = "users/me"
        const val SEARCH_PATIENT = "wound/api/v1/patients/search"
        const val IDENTIFY_PATIENT_BY_BARCODE = "wound/api/v1/patient/barcode-lookup"
        const val GET_MY_PATIENTS = "wound/api/v1/patients"
        // The blob and document paths carry no wound/api/v1 prefix.
        const val CREATE_BLOBS = "blobs"
        const val CREATE_AN_ASSESSMENT = "wound/api/v1/wound/{id}/assessment"
        const val UPLOAD_BLOBS = "blobs/{upload_id}"
        const val COMMIT_BLOBS = "blobs/commit"
        const val GET_BLOBS = "blobs/{blob_id}"
        const val GET_FORMS_METADATA = "wound/api/v1/settings/forms"
        const val GET_FORMS_LOCALIZATION = "wound/api/v1/settings/i18n"
        const val ADD_NEW_WOUND = "wound/api/v1/wound"
        const val ADD_PATIENT_TO_PATIENTS_LIST = "wound/api/v1/patient/{id}"
        const val UPDATE_AN_ASSESSMENT = "wound/api/v1/assessment/{id}"
        const val GET_WOUND_AND_SETTINGS = "wound/api/v1/settings"
        const val GET_WOUNDS_OF_PATIENT = "wound/api/v1/patient/{patient_id}/wounds"
        const val GET_APPOINTMENTS = "wound/api/v1/appointments"
        const val GET_ORDERS = "wound/api/v1/orders"
        const val DELETE_WOUND = "wound/api/v1/wound/{wound_id}"
        const val GET_WOUND = "wound/api/v1/wound/{wound_id}"
        const val EDIT_WOUND = "wound/api/v1/wound/{wound_id}"
        const val CREATE_STOMA = "wound/api/v1/stoma"
        const val GET_STOMA_TYPES_HASHTAGS = "wound/api/v1/stoma/types"
        const val GET_WOUND_TYPES_HASHTAGS = "wound/api/v1/types"
        const val DELETE_ASSESSMENT = "wound/api/v1/assessment/{id}"
        const val DELETE_DRAFT_MEDIA = "wound/api/v1/draft-media/{mediaId}"
        const val GET_ASSESSMENT_BY_ID = "wound/api/v1/assessment/{id}"
        const val DOWNLOAD_MEDIA = "wound/api/v1/draft-media/{mediaId}/file"
        const val GET_PATIENT = "documents/{document_id}"
        const val GET_DRAFT_ASSESSMENTS = "wound/api/v1/patients/draft-assessments"
        const val GET_ASSESSMENTS_OF_WOUND = "wound/api/v1/wound/{id}/assessments"
        const val DELETE_PATIENT = "wound/api/v1/patient/{id}"
        const val SEND_CRASH_LOG = "wound/api/v1/crashLog"
        const val LOGOUT = "wound/api/v1/logout"
        const val EDIT_PATIENT = "documents/{document_id}"
    }
}
