/*
 * Describes the server's version strings, its supported REST versions and an authIdFeature flag,
 * all nullable and each bound to a fixed JSON key.
 */
package io.tordetec.common.data.pojo.settings

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ServerInfoModel(
        @SerializedName("version") val version: String? = null,
        @SerializedName("fullVersion") val fullVersion: String? = null,
        @SerializedName("restVersions") val restVersions: List<String>? = null,
        @SerializedName("authIdFeature") val authIdFeature: Boolean? = null
) : Serializable
