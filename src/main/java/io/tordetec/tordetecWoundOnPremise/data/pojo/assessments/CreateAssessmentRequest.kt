/*
 * Request body for creating an assessment, with Gson keys set by SerializedName. Every field is a
 * nullable var that defaults to null, so callers can set fields after construction.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.assessments

import com.google.gson.annotations.SerializedName

data class CreateAssessmentRequest(
    @SerializedName("deviceUuid") var deviceUuid: String? = null,
    @SerializedName("updateDate") var updateDate: Long? = null,
    @SerializedName("observationsJson") var observationsJson: String? = null,
    @SerializedName("groupId") var groupId: Int? = null,
    @SerializedName("isDraft") var isDraft: Boolean? = null,
    @SerializedName("isPublic") var isPublic: Boolean? = null,
    @SerializedName("tordetecVisitId") var tordetecVisitId: Int? = null,
    @SerializedName("frontendIds") var frontendIds: List<String>? = null,
)
