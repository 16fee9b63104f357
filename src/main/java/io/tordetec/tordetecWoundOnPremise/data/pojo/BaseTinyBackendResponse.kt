/*
 * Maps a backend reply that carries an ID or an error type and message, all nullable.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo

import com.google.gson.annotations.SerializedName

data class BaseTinyBackendResponse(
    @SerializedName("ID")
    val id: String? = null,
    @SerializedName("errorType")
    val errorType: Int? = null,
    @SerializedName("errorMessage")
    val errorMessage: String? = null
)
