/*
 * Describes a user record that Gson fills from JSON, with every field nullable and null when its
 * key is absent. It implements Serializable so the record can go through Java serialization, and
 * it derives a display name from the name parts.
 */
package io.tordetec.common.data.pojo.patients

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserModel(
    @SerializedName("tordetecUserId") val tordetecUserId: Int? = null,
    @SerializedName("username") val username: String? = null,
    @SerializedName("familyName") val familyName: String? = null,
    @SerializedName("givenName") val givenName: String? = null,
    @SerializedName("middleName") val middleName: String? = null,
    @SerializedName("namePrefix") val namePrefix: String? = null,
    @SerializedName("tordetecAdminUser") val tordetecAdminUser: Boolean? = null,
    @SerializedName("userType") val userType: String? = null,
    @SerializedName("lastLoginDate") val lastLoginDate: Long? = null,
    @SerializedName("lastApiCallTimestamp") val lastApiCallTimestamp: Long? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("groups") val groups: List<Group>? = null
) : Serializable {

    /**
     * value mirrors the userType string; userType itself stays a raw String and is not converted
     * here.
     */
    enum class UserType(val value: String) {
        DOCTOR("DOCTOR"),
        PATIENT("PATIENT")
    }

    data class Group(
        @SerializedName("groupName") val groupName: String? = null,
        @SerializedName("dn") val dn: String? = null,
        @SerializedName("tordetecGroupId") val tordetecGroupId: Int? = null
    )

    /**
     * Null parts become empty strings, so givenName "Ann" with no familyName gives "Ann " with a
     * trailing space.
     */
    val fullName: String
        get() = "${givenName ?: ""} ${familyName ?: ""}"
}
