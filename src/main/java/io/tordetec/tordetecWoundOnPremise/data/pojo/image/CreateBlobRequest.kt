/*
 * Gson request body naming a document, a field and a file name for a new blob; none of the three
 * may be null.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.image

import com.google.gson.annotations.SerializedName

data class CreateBlobRequest(
    @SerializedName("document_id")
    val documentId : String,
    @SerializedName("field")
    val field : String,
    @SerializedName("file_name")
    val fileName : String
)
