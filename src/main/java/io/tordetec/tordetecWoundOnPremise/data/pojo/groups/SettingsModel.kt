/*
 * Holds a settings payload that Gson reads from JSON, made of a server-wide block and a list of
 * groups. Each property's JSON key is fixed by its @SerializedName string. A Kotlin property can
 * therefore be renamed freely, but editing that string changes which key is read or written. Every
 * property is nullable with a null default, so a key missing from the JSON stays null instead of
 * failing the parse. Both classes implement Serializable, so an instance can also pass through
 * Java serialization.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.groups

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, so SettingsModel() yields an object whose server and groups are both null.
 */
data class SettingsModel(
        @SerializedName("server")
        val server: Server? = null,
        @SerializedName("groups")
        val groups: List<GroupModel>? = null
) : Serializable {

        /**
         * Nested, so it is referenced as SettingsModel.Server. It must stay Serializable itself,
         * because serializing the outer object with a non-null server also serializes this value.
         * Each Boolean here has three states: true, false, and null for a key that was not sent.
         * Callers therefore have to decide what null means rather than treat it as false.
         */
        data class Server(
                @SerializedName("videoChecksumIsCalculated")
                val videoChecksumIsCalculated: Boolean? = null,
                @SerializedName("photoChecksumIsCalculated")
                val photoChecksumIsCalculated: Boolean? = null,
                @SerializedName("measurementChecksumIsCalculated")
                val measurementChecksumIsCalculated: Boolean? = null,
                @SerializedName("defaultCaptureMode")
                val defaultCaptureMode: String? = null,
                @SerializedName("allowBrowsingHashtags")
                val allowBrowsingHashtags: Boolean? = null,
                @SerializedName("allowPatientsSearch")
                val allowPatientsSearch: Boolean? = null,
                @SerializedName("myPatientsListDisabled")
                val myPatientsListDisabled: Boolean? = null,
                @SerializedName("userFeedbackEnabled")
                val userFeedbackEnabled: Boolean? = null,
                @SerializedName("simpleAuthEnabled")
                val simpleAuthEnabled: Boolean? = null,
                @SerializedName("allowAnonymousUsageStatistics")
                val allowAnonymousUsageStatistics: Boolean? = null,
                @SerializedName("mediaDownloadZipNamePattern")
                val mediaDownloadZipNamePattern: String? = null,
                @SerializedName("mediaDownloadZipEntryNamePattern")
                val mediaDownloadZipEntryNamePattern: String? = null,
                @SerializedName("dicomWorklistLifeTime")
                val dicomWorklistLifeTime: Long? = null,
                @SerializedName("dicomWorklistCleanerJobPeriod")
                val dicomWorklistCleanerJobPeriod: String? = null,
                @SerializedName("dicomWorklistRequestsReceiverPort")
                val dicomWorklistRequestsReceiverPort: Long? = null,
                @SerializedName("dicomWorklistItemsDirectoryPath")
                val dicomWorklistItemsDirectoryPath: String? = null,
                @SerializedName("dicomWorklistHL7ReceiverPort")
                val dicomWorklistHL7ReceiverPort: Long? = null,
                @SerializedName("dicomWorklistLocalPortForModalityFiles")
                val dicomWorklistLocalPortForModalityFiles: Long? = null,
                @SerializedName("dicomWorklistDirectoryForModalityFiles")
                val dicomWorklistDirectoryForModalityFiles: String? = null,
                @SerializedName("dicomWorklistEnabled")
                val dicomWorklistEnabled: Boolean? = null,
                @SerializedName("ehrSecretKey")
                val ehrSecretKey: String? = null,
                @SerializedName("ehrInitializationVector")
                val ehrInitializationVector: String? = null,
                @SerializedName("woundActivePeriodInDays")
                val woundActivePeriodInDays: Int? = null,
                @SerializedName("autoLogoutTime")
                val autoLogoutTime: Long? = null
        ) : Serializable
}
