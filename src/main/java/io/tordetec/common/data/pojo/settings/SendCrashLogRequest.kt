/*
 * Carries a crash report as a payload that maps to JSON, with top-level crash details plus an
 * optional nested session report. Every field is nullable and defaults to null, so callers can
 * fill in only what they know. The SerializedName annotations fix each JSON key, so renaming a
 * property leaves the wire format unchanged.
 */
package io.tordetec.common.data.pojo.settings

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover all eight constructor properties, including the
 * nested report.
 */
data class SendCrashLogRequest(
        @SerializedName("dateTime") val dateTime : String? = null,
        @SerializedName("orientation") val orientation : String? = null,
        @SerializedName("stacktrace") val stacktrace : String? = null,
        @SerializedName("type") val type : String? = null,
        @SerializedName("diskFree") val diskFree : Long? = null,
        @SerializedName("ramFree") val ramFree : Long? = null,
        @SerializedName("sessionReport") val sessionReport : SessionReport? = null,
        @SerializedName("reason") val reason : Int? = null) : Serializable {

    /**
     * Must itself stay Serializable, because Java serialization of the outer request fails on a
     * non-null sessionReport otherwise.
     */
    data class SessionReport (
            @SerializedName("startDateTime") val startDateTime : String? = null,
            @SerializedName("endDateTime") val endDateTime : String? = null,
            @SerializedName("backgroundTime") val backgroundTime : Long? = null,
            @SerializedName("languageCode") val languageCode : String? = null,
            @SerializedName("appId") val appId : String? = null,
            @SerializedName("osName") val osName : String? = null,
            @SerializedName("device") val device : String? = null,
            @SerializedName("uuid") val uuid : String? = null,
            @SerializedName("appVersion") val appVersion : String? = null,
            @SerializedName("systemVersion") val systemVersion : String? = null,
            @SerializedName("buildVersion") val buildVersion : String? = null,
            @SerializedName("logs") val logs : String? = null,
            @SerializedName("customKeys") val customKeys : String? = null) : Serializable {

    }
}
