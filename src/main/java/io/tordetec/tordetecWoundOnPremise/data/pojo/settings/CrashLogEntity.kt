/*
 * Holds one crash report as an immutable value: time, device state such as free disk and RAM, app
 * and OS identity, stack trace and logs. Every property but id is nullable and defaults to null.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.settings

/**
 * As a data class, equals, hashCode and copy use all twenty-one properties, so reports differing
 * only in id are unequal.
 */
data class CrashLogEntity(
    val id: Long = 0L,
    val dateTime: String? = null,
    val orientation: String? = null,
    val stacktrace: String? = null,
    val type: String? = null,
    val diskFree: Long? = null,
    val ramFree: Long? = null,
    val startDateTime: String? = null,
    val endDateTime: String? = null,
    val backgroundTime: Long? = null,
    val languageCode: String? = null,
    val appId: String? = null,
    val osName: String? = null,
    val device: String? = null,
    val uuid: String? = null,
    val appVersion: String? = null,
    val systemVersion: String? = null,
    val buildVersion: String? = null,
    val logs: String? = null,
    val customKeys: String? = null,
    val reason: Int? = null
)
