/*
 * Gson response wrapper: a missing document key leaves document null instead of failing.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.patients

import com.google.gson.annotations.SerializedName

data class AddPatientResponse(
    @SerializedName("document")
    val document: io.tordetec.tordetecWoundOnPremise.data.pojo.patients.Document? = null
)
