/*
 * Holds one wound type entry that Gson fills from JSON keys identical to the property names. Every
 * field is nullable and defaults to null, so a key missing from the JSON leaves that property null
 * instead of failing the parse.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.wound

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable, so any property added here must also have a serializable type, as the
 * current Int and String properties do.
 */
data class WoundTypeModel(
    @SerializedName("tordetecCategoryId")
    val tordetecCategoryId: Int? = null,
    @SerializedName("givenName")
    val givenName: String? = null,
    @SerializedName("familyName")
    val familyName: String? = null,
    @SerializedName("tordetecHashtagId")
    val tordetecHashtagId: Int? = null,
    @SerializedName("language")
    val language: String? = null,
    @SerializedName("htGroup")
    val htGroup: Int? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("value")
    val value: String? = null
) : Serializable
