/*
 * Declares Retrofit calls under wound/api/v1: two binary downloads, a PUT that replaces an
 * assessment, and a multipart upload of a draft file. Every method returns an unexecuted Retrofit
 * Call, so the caller chooses whether to run it with execute or enqueue.
 */
package io.tordetec.tordetecWoundOnPremise.api

import io.tordetec.tordetecWoundOnPremise.data.pojo.assessments.CreateAssessmentRequest
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.DraftMediaModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface UploadDownloadAPI {

    /*** GET request **/

    @GET(DOWNLOAD_DRAFT_THUMB)
    fun downloadDraftThumb(@Path("id") id: Long?=null): Call<ResponseBody>

    /**
     * The path is written inline rather than as a constant, and the caller must read and close the
     * returned ResponseBody.
     */
    @GET("wound/api/v1/draft-media/{mediaId}/file")
    fun downloadDraftMedia(@Path("mediaId") mediaId: Long): Call<ResponseBody>


    /*** PUT request **/

    @PUT(UPDATE_AN_ASSESSMENT)
    fun archiveAnAssessment(
        @Path("id") assessmentId: Long? = null,
        @Body createAssessmentRequest: CreateAssessmentRequest
    ): Call<ResponseBody>


    /*** POST request **/

    @Multipart
    @POST(UPLOAD_DRAFT_MEDIA)
    fun uploadDraftMedia(
        @Path("assessment_id") assessmentId: Long? = null,
        @Part("propertiesJson") propertiesJson: RequestBody? = null,
        @Part file: MultipartBody.Part
    ): Call<DraftMediaModel>


    /*** API Constant **/

    companion object {
        const val DOWNLOAD_DRAFT_THUMB = "wound/api/v1/draft-thumbnail/{id}/file"
        const val UPDATE_AN_ASSESSMENT = "wound/api/v1/assessment/{id}"
        const val UPLOAD_DRAFT_MEDIA = "wound/api/v1/assessment/{assessment_id}/draft-media"

    }

}
