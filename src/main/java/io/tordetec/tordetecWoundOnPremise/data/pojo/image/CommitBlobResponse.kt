/*
 * Gson model of a commit reply holding one blob: its byte count, blob id, document id and SHA-1
 * and MD5 hashes.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.image

import com.google.gson.annotations.SerializedName

data class CommitBlobResponse(
    @SerializedName("blob")
    val blob : Blob? = null
) {
    /**
     * All fields default to null, so keys missing from the JSON stay null.
     */
    data class Blob(
        @SerializedName("bytes")
        val bytes : Int? = null,
        @SerializedName("blob_id")
        val blobId : String? = null,
        @SerializedName("sha1")
        val sha1 : String? = null,
        @SerializedName("document_id")
        val documentId : String? = null,
        @SerializedName("md5")
        val md5 : String? = null
    )
}
