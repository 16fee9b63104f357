/*
 * Holds a Gson-mapped, Serializable pair of an htGroup number and a value string, both null by
 * default.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.wound

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BodyPartModel(
    @SerializedName("htGroup")
    val htGroup: Int? = null,
    @SerializedName("value")
    val value: String? = null
) : Serializable
