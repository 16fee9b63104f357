/*
 * Adds a generic data payload, mapped by Gson, to the nullable result, code and message status
 * fields.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo

import com.google.gson.annotations.SerializedName

class BaseChinoResponse<T>(
    result: String? = null,
    resultCode: Int? = null,
    message: String? = null,
    @SerializedName("data")
    val data: T
) : GeneralChinoResponse(result, resultCode, message) {
    /**
     * Builds a new response that keeps the three status fields and holds convertData applied to
     * data.
     */
    fun <S> changeDataType(convertData: (T) -> S): BaseChinoResponse<S> {
        return BaseChinoResponse(result, resultCode, message, convertData(data))
    }
}
