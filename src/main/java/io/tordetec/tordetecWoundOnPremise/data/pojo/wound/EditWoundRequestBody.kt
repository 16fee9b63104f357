/*
 * Carries the fields sent to edit a wound, as a body whose JSON keys come from each Gson
 * @SerializedName. Only patientId, updateDate and isActive have no defaults, so every construction
 * must supply them. All other fields default to null. The class also implements
 * java.io.Serializable.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.wound

import com.google.gson.annotations.SerializedName

import io.tordetec.tordetecWoundOnPremise.utils.gson.SerializeNull

import java.io.Serializable

/**
 * The property isStalled is written under the key "stalled". existsOnAdmission and healed are the
 * only fields also marked SerializeNull. extendedProperties reuses the nested type from
 * WoundModel.
 */
data class EditWoundRequestBody(

    @SerializedName("typeId")
    val typeId: Int? = null,

    @SerializedName("locationId")
    val locationId: Int? = null,

    @SerializedName("patientId")
    val patientId: Int,

    @SerializedName("tordetecVisitId")
    val tordetecVisitId: Int? = null,

    @SerializedName("note")
    val note: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("hashtags")
    val hashtags: List<Any>? = null,

    @SerializedName("appearanceDate")
    val appearanceDate: Long? = null,

    @SerializedName("updateDate")
    val updateDate: Long,

    @SerializedName("condition")
    val condition: String? = null,

    @SerializedName("isActive")
    val isActive: Boolean,

    @SerializedName("deviceUuid")
    val deviceUuid: String? = null,

    @SerializedName("stalled")
    val isStalled: Boolean? = null,

    @SerializedName("existsOnAdmission")
    @SerializeNull
    val existsOnAdmission: Boolean? = null,

    @SerializedName("healed")
    @SerializeNull
    val healed: Boolean? = null,

    @SerializedName("extendedProperties")
    val extendedProperties: WoundModel.ExtendedProperties? = null

) : Serializable
