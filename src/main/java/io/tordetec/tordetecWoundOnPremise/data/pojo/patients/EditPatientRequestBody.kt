/*
 * Gson request body for edits, shaped like the add body, with patient fields under content.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.patients

import com.google.gson.annotations.SerializedName

data class EditPatientRequestBody(
    @SerializedName("content")
    val content: PatientContent = PatientContent()
)
