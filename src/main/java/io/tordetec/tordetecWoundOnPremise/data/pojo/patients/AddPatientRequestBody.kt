/*
 * Gson request body that nests the patient fields under the JSON key content.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.patients

import com.google.gson.annotations.SerializedName

data class AddPatientRequestBody(
    @SerializedName("content")
    val content: PatientContent = PatientContent()
)
