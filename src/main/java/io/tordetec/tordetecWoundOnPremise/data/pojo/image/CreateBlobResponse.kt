/*
 * Gson model of a create reply whose blob carries an upload_id (the same JSON key
 * CommitBlobRequest writes) and an expire_date string.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.image

import com.google.gson.annotations.SerializedName

data class CreateBlobResponse(
    @SerializedName("blob")
    val blob : Blob? = null
) {
    data class Blob(
        @SerializedName("upload_id")
        val uploadId : String? = null,
        @SerializedName("expire_date")
        val expireDate : String? = null
    )
}
