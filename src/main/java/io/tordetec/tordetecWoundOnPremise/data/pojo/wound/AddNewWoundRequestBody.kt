/*
 * Holds the JSON body for a request that adds a wound, with Gson mapping each property to the key
 * in its SerializedName. The class is also Java Serializable. It carries no logic, so callers fill
 * it and hand it to the serializer.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.wound

import com.google.gson.annotations.SerializedName
import io.tordetec.tordetecWoundOnPremise.utils.gson.SerializeNull
import java.io.Serializable

/**
 * The caller must pass patientId, appearanceDate, updateDate, condition and isActive, since they
 * have no defaults. The other fields default to null. Only condition is marked SerializeNull.
 */
data class AddNewWoundRequestBody(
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
    val appearanceDate: Long?,
    @SerializedName("updateDate")
    val updateDate: Long,
    @SerializeNull
    @SerializedName("condition")
    val condition: String?,
    @SerializedName("isActive")
    val isActive: Boolean,
    @SerializedName("deviceUuid")
    val deviceUuid: String? = null,
    @SerializedName("existsOnAdmission")
    val existsOnAdmission: Boolean? = null,
    @SerializedName("healed")
    val healed: Boolean? = null,
    @SerializedName("extendedProperties")
    val extendedProperties: WoundModel.ExtendedProperties? = null
) : Serializable
