/*
 * Describes a group's settings as read from JSON, with each SerializedName annotation fixing the
 * JSON key so that renaming a Kotlin property leaves the wire format unchanged. Every field is
 * nullable and defaults to null, so a key missing from the payload reads as null rather than false
 * or zero, and callers must handle null separately.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.groups

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GroupModel(
    @SerializedName("defaultSeriesIsPublic")
    val defaultSeriesIsPublic: Boolean? = null,
    @SerializedName("stomaDocumentationEnabled")
    val stomaDocumentationEnabled: Boolean? = null,
    @SerializedName("dicomWorklistEnabled")
    val dicomWorklistEnabled: Boolean? = null,
    @SerializedName("disablePrivatePublicSeriesSwitch")
    val disablePrivatePublicSeriesSwitch: Boolean? = null,
    @SerializedName("hdvideoAllowed")
    val hdvideoAllowed: Boolean? = null,
    @SerializedName("bodyPartRequired")
    val bodyPartRequired: Boolean? = null,
    @SerializedName("allowLocalStorageMedia")
    val allowLocalStorageMedia: Boolean? = null,
    @SerializedName("group")
    val group: Group? = null,
    @SerializedName("webCreateSeriesIsEnabled")
    val webCreateSeriesIsEnabled: Boolean? = null,
    @SerializedName("captureConfig")
    val captureConfig: CaptureConfig? = null,
    @SerializedName("stalledWoundsEnabled")
    val stalledWoundsEnabled: Boolean? = null
) : Serializable {
    /**
     * Must stay Serializable, because serializing a GroupModel also serializes its captureConfig,
     * and the same holds for Group.
     */
    data class CaptureConfig(
        @SerializedName("defaultPosition")
        val defaultPosition: Int? = null,
        @SerializedName("modes")
        val modes: List<String?>? = null
    ) : Serializable

    /**
     * tordetecGroupId is the only mutable property, and equals and hashCode include it, so changing
     * it changes both.
     */
    data class Group(
        @SerializedName("groupName")
        val groupName: String? = null,
        @SerializedName("adGroupName")
        val adGroupName: String? = null,
        @SerializedName("tordetecGroupId")
        var tordetecGroupId: Int? = null
    ) : Serializable
}
