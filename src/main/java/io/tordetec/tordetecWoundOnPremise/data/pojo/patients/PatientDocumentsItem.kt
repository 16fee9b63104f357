/*
 * Describes one stored patient document read by Gson from snake_case keys, pairing repository
 * metadata (ids, dates, active flag) with a nested PatientContent payload; any field may be null.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.patients

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PatientDocumentsItem(

    @SerializedName("is_active") val isActive: Boolean? = null,
    @SerializedName("insert_date") val insertDate: String? = null,
    @SerializedName("last_update") val lastUpdate: String? = null,
    @SerializedName("schema_id") val schemaId: String? = null,
    @SerializedName("repository_id") val repositoryId: String? = null,
    @SerializedName("document_id") val documentId: String? = null,
    @SerializedName("content") val content: PatientContent? = null

) : Serializable
