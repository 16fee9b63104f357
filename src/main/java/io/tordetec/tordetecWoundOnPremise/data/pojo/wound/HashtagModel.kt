/*
 * Holds one hashtag mapped to JSON keys through Gson. Every field is nullable and defaults to
 * null, so any subset can be passed to the constructor.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.wound

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HashtagModel(
    @SerializedName("tordetecHashtagId")
    val tordetecHashtagId: Int? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("language")
    val language: String? = null,
    @SerializedName("htGroup")
    val htGroup: Int? = null,
    @SerializedName("givenName")
    val givenName: String? = null,
    @SerializedName("familyName")
    val familyName: String? = null,
    @SerializedName("tordetecCategoryId")
    val tordetecCategoryId: Int? = null,
    @SerializedName("text")
    val text: String? = null
) : Serializable {

    /**
     * Lists the strings expected in the type field. Because that field is a plain String, compare
     * it with a constant's value, such as "bodyPart" for BODY_PART, not with the constant's name.
     */
    enum class Type(val value: String) {
        TASK("task"),
        CATEGORY("category"),
        BODY_PART("bodyPart"),
        FREE_TEXT("freeText")
    }
}
