/*
 * Holds one wound assessment's measurements and who created it, mapped by Gson from snake_case
 * JSON keys given in each SerializedName. Every property is nullable and defaults to null, so a
 * key missing from the JSON leaves null instead of failing.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.assessments

import com.google.gson.annotations.SerializedName
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.MediaModel.Metadata
import java.io.Serializable

/**
 * The keys suggest lengths in centimetres and area in square centimetres. A moment is stored
 * twice: once as separate date and time strings, and once as a Long timestamp.
 */
data class AssessmentContentUi(
    @SerializedName("assessment_id") val assessmentId: String? = null,
    @SerializedName("width_cm") val widthCm: Double? = null,
    @SerializedName("date") val date: String? = null,
    @SerializedName("time") val time: String? = null,
    @SerializedName("metadata") val metadata: Metadata? = null,
    @SerializedName("area_cm_sq") val areaCmSq: Double? = null,
    @SerializedName("wound_id") val woundId: String? = null,
    @SerializedName("circumference_cm") val circumferenceCm: Double? = null,
    @SerializedName("original_image_id") val originalImageId: String? = null,
    @SerializedName("length_cm") val lengthCm: Double? = null,
    @SerializedName("depth_cm") val depthCm: Double? = null,
    @SerializedName("created_by_user_id") val createdByUserId: String? = null,
    @SerializedName("created_by") val createdBy: String? = null,
    @SerializedName("timestamp") val timestamp: Long? = null
) : Serializable
