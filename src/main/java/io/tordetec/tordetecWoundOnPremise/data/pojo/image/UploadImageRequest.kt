/*
 * Gson request body for an image upload, carrying a checksum, two Long time values, an frId and
 * MediaModel metadata.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.image

import com.google.gson.annotations.SerializedName

/**
 * Every field is optional; with Gson's default settings, null fields are left out of the written
 * JSON.
 */
data class UploadImageRequest(
    @SerializedName("checksum")
    val checksum: String? = null,
    @SerializedName("timestamp")
    val timestamp: Long? = null,
    @SerializedName("contentDateTime")
    val contentDateTime: Long? = null,
    @SerializedName("frId")
    val frId: String? = null,
    @SerializedName("metadata")
    val metadata: MediaModel.Metadata? = null
)
