/*
 * Holds one assessment as read from JSON by Gson under the given keys, including dates, authors,
 * hashtags, saved and draft media, and visit and wound references. Every field is nullable and
 * defaults to null, so a missing key stays null. It can also derive a total measured area from the
 * annotations of its draft media.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.assessments

import com.google.gson.annotations.SerializedName
import io.tordetec.common.data.pojo.patients.UserModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.DraftMediaModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.MediaModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.VisitModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.HashtagModel
import java.io.Serializable

/**
 * observationsJson is the only var, so it is the one field that can be changed after construction.
 */
data class AssessmentModel(
    @SerializedName("date") val date: Long? = null,
    @SerializedName("updatedByUser") val updatedByUser: UserModel? = null,
    @SerializedName("updateDate") val updateDate: Long? = null,
    @SerializedName("hashtags") val hashtags: List<HashtagModel>? = null,
    @SerializedName("createdByUser") val createdByUser: UserModel? = null,
    @SerializedName("observationsJson") var observationsJson: String? = null,
    @SerializedName("groupId") val groupId: Int? = null,
    @SerializedName("isDraft") val isDraft: Boolean? = null,
    @SerializedName("media") val media: List<MediaModel>? = null,
    @SerializedName("frontendIds") val frontendIds: List<String>? = null,
    @SerializedName("draftMedia") val draftMedia: List<DraftMediaModel>? = null,
    @SerializedName("isPublic") val isPublic: Boolean? = null,
    @SerializedName("id") val id: Long? = null,
    @SerializedName("visit") val visit: VisitModel? = null,
    @SerializedName("woundId") val woundId: Long? = null,
) : Serializable {
    // Sums the "area" annotation and all "outline" annotations of the first measured draft media.
    fun calculateTotalArea(): Double {
        // Only the first draft media with measurement data is used, so measurements on later draft
        // media are ignored; null entries are skipped by the safe calls.
        val firstDraftMedia = draftMedia?.firstOrNull { it?.metadata?.measurementData != null }
        val measurementData = firstDraftMedia?.metadata?.measurementData

        val areas = mutableListOf<Double?>()

        measurementData?.let {
            // find returns only the first "area" annotation, so any further "area" annotations are
            // not counted.
            val areaAnnotation = it.annotationList?.find { ann -> ann?.type == "area" }
            areas.add(areaAnnotation?.area)

            val outlineAnnotations = it.annotationList?.filter { ann -> ann?.type == "outline" }
            outlineAnnotations?.forEach { ann ->
                areas.add(ann?.area)
            }
        }

        // Null areas are dropped before summing. For example, an area of 12.5 plus outlines of 3.0
        // and null gives 15.5, and with no measured draft media the result is 0.0.
        return areas.filterNotNull().sum()
    }
}
