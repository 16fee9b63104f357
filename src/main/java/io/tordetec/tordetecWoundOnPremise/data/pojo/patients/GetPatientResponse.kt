/*
 * Gson response wrapper: document holds a PatientDocumentsItem, or null when absent.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.patients

import com.google.gson.annotations.SerializedName

data class GetPatientResponse(
    @SerializedName("document")
    val document: PatientDocumentsItem? = null
)
