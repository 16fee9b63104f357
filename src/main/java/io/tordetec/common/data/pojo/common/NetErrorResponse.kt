/*
 * Carries a server error body that Gson fills from the "error" and "error_description" keys,
 * leaving null for any absent key.
 */
package io.tordetec.common.data.pojo.common

import com.google.gson.annotations.SerializedName

data class NetErrorResponse(
    @SerializedName("error")
    val error: String? = null,

    @SerializedName("error_description")
    val errorDescription: String? = null
) {

    /**
     * errorId holds the wire string for each constant; nothing here compares it with error.
     */
    enum class Error(val errorId: String) {
        INVALID_BARCODE_ID("invalid_barcode_id"),
        RFID_REFRESH_TOKEN_EXPIRED("rfid_refresh_token_expired"),
        INVALID_CREDENTIALS("invalid_credentials"),
        UNKNOWN("")
    }
}
