/*
 * Holds the nullable result, result_code and message fields that BaseChinoResponse extends with a
 * typed data payload.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo

import com.google.gson.annotations.SerializedName

open class GeneralChinoResponse(
    @SerializedName("result")
    val result: String? = null,
    @SerializedName("result_code")
    val resultCode: Int? = null,
    @SerializedName("message")
    val message: String? = null
)
