/*
 * Holds the body of an authentication reply as Gson-mapped data classes. The JSON holds tokens, an
 * API key and token lifetime, plus the user, group and nested app settings. Every property is
 * nullable with a null default, so a key missing from the JSON is simply left null. Readers must
 * null-check before use.
 */
package io.tordetec.common.data.pojo.auth

import com.google.gson.annotations.SerializedName
import io.tordetec.common.data.pojo.patients.UserModel

data class AuthResponse(
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
    @SerializedName("api_key")
    val apiKey: String? = null,
    @SerializedName("app_settings")
    val appSettings: AppSettings? = null,
    @SerializedName("scope")
    val scope: String? = null,
    @SerializedName("token_type")
    val tokenType: String? = null,
    @SerializedName("expires_in")
    val expiresIn: Int? = null,
    @SerializedName("user")
    val user: UserModel? = null,
    @SerializedName("group")
    val group: Group? = null
) {
    data class AppSettings(
        @SerializedName("defaultSeriesIsPublic")
        val defaultSeriesIsPublic: Boolean? = null,
        @SerializedName("videoChecksumIsCalculated")
        val videoChecksumIsCalculated: Boolean? = null,
        @SerializedName("measurementChecksumIsCalculated")
        val measurementChecksumIsCalculated: Boolean? = null,
        @SerializedName("dicomWorklistEnabled")
        val dicomWorklistEnabled: Boolean? = null,
        @SerializedName("photoChecksumIsCalculated")
        val photoChecksumIsCalculated: Boolean? = null,
        @SerializedName("disablePrivatePublicSeriesSwitch")
        val disablePrivatePublicSeriesSwitch: Boolean? = null,
        @SerializedName("bodyPartRequired")
        val bodyPartRequired: Boolean? = null,
        @SerializedName("allowLocalStorageMedia")
        val allowLocalStorageMedia: Boolean? = null,
        @SerializedName("captureConfig")
        val captureConfig: CaptureConfig? = null
    ) {
        /**
         * Both the modes list and each entry in it may be null, so callers must handle a missing
         * list as well as null elements.
         */
        data class CaptureConfig(
            @SerializedName("defaultPosition")
            val defaultPosition: Int? = null,
            @SerializedName("modes")
            val modes: List<String?>? = null
        )
    }

    /**
     * Both names are optional strings, and a reply without a group object leaves the whole group
     * property null.
     */
    data class Group(
        @SerializedName("groupName")
        val groupName: String? = null,
        @SerializedName("adGroupName")
        val adGroupName: String? = null
    )
}
