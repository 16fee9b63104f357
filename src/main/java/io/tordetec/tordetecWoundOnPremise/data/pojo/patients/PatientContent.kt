/*
 * Holds a patient's fields, which Gson maps to snake_case keys, and implements Serializable for
 * Java serialization.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.patients

import com.google.gson.annotations.SerializedName
import io.tordetec.tordetecWoundOnPremise.utils.gson.SerializeNull
import java.io.Serializable

/**
 * Properties are var, so an instance can be changed in place after construction.
 */
data class PatientContent(
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    @SerializedName("date_of_birth")
    @SerializeNull
    var dateOfBirth: String? = null,
    @SerializedName("external_id")
    @SerializeNull
    var externalId: String? = null,
    @SerializedName("gender")
    @SerializeNull
    var gender: String? = null,
    @SerializedName("created_by_user_id")
    var createdByUserId: String? = null,
    @SerializedName("last_activity_date")
    var lastActivityDate: String? = null
) : Serializable
