/*
 * Gson model of a draft media item that can also be Java-serialized, with ids, an integer content
 * time and MediaModel's metadata and thumbnail types.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.image

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * This is not a data class, so equality is by identity; Java serialization succeeds only if the
 * nested MediaModel types are Serializable too.
 */
class DraftMediaModel(
    @SerializedName("contentdatetime")
    val contentdatetime: Int? = null,
    @SerializedName("metadata")
    val metadata: MediaModel.Metadata? = null,
    @SerializedName("tordetecDraftMediaId")
    val tordetecDraftMediaId: Long? = null,
    @SerializedName("discriminatorValue")
    val discriminatorValue: String? = null,
    @SerializedName("instanceNumber")
    val instanceNumber: Int? = null,
    @SerializedName("thumbnails")
    val thumbnails: MediaModel.Thumbnails? = null
): Serializable
