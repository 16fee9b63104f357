/*
 * Gson model of a stored record's metadata, mapping snake_case JSON keys to Kotlin properties.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.patients

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so any JSON key that is absent stays null.
 */
data class Document(
    @SerializedName("document_id")
    val documentId: String? = null,
    @SerializedName("repository_id")
    val repositoryId: String? = null,
    @SerializedName("schema_id")
    val schemaId: String? = null,
    @SerializedName("insert_date")
    val insertDate: String? = null,
    @SerializedName("is_active")
    val isActive: Boolean? = null,
    @SerializedName("last_update")
    val lastUpdate: String? = null
)
