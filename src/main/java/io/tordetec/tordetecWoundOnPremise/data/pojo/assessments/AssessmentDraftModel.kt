/*
 * Holds a saved assessment draft as Gson-mapped data with nullable, null-defaulted fields. It
 * converts its raw type string into a WoundModel.Type and flags drafts whose pending uploads
 * appear stalled.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.assessments

import com.google.gson.annotations.SerializedName
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import java.io.Serializable

data class AssessmentDraftModel(
    @SerializedName("patient") val patient: PatientModel? = null,
    @SerializedName("woundName") val woundName: String? = null,
    @SerializedName("lastActivityDate") val lastActivityDate: Long? = null,
    @SerializedName("woundId") val woundId: Int? = null,
    @SerializedName("woundTypeId") val woundTypeId: Long? = null,
    @SerializedName("assessmentId") val assessmentId: Int? = null,
    @SerializedName("hasPendingUploads") val hasPendingUploads: Boolean? = null,
    @SerializedName("type") val type: String? = null,
) : Serializable {
    /**
     * Passes the possibly null type string to WoundModel.Type.getByValue, which decides how a null
     * or unknown value resolves.
     */
    fun getType_2(): WoundModel.Type {
        return WoundModel.Type.getByValue(type)
    }

    // A draft with pending uploads and no activity for more than a day is considered corrupted
    fun isCorrupted(): Boolean {
        // Only an explicit true counts, so a null or false flag returns false without any time
        // check.
        if (hasPendingUploads == true) {
            val currentTime = System.currentTimeMillis()
            // 24*60*60*1000 is 86,400,000 ms and fits in an Int. A null lastActivityDate becomes 0
            // (the epoch), so such a draft always counts as corrupted. The comparison is strict,
            // so a draft exactly one day old is not.
            return (currentTime - (lastActivityDate ?: 0L)) > (24 * 60 * 60 * 1000)
        } else {
            return false
        }
    }
}
