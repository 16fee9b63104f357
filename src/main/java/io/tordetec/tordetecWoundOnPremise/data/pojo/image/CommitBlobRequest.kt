/*
 * Gson request body carrying an upload id under the JSON key upload_id.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.image

import com.google.gson.annotations.SerializedName

data class CommitBlobRequest(
    @SerializedName("upload_id")
    val uploadId : String
)
