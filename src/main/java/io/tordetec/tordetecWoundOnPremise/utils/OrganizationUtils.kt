/*
 * Reads the user's dbSchemaVersion: organizations count as supported only when it parses to
 * exactly 2.0, and the app version counts as correct when the value is missing or at most 2.0.
 */
package io.tordetec.tordetecWoundOnPremise.utils

import io.tordetec.tordetecWoundOnPremise.data.pojo.myprofile.User

object OrganizationUtils {
    fun isOrganizationSupported(user: User?): Boolean {
        val version = user?.attributes?.config?.dbSchemaVersion
        return (!version.isNullOrEmpty()) && (version.toDouble() == 2.0)
    }

    fun isCorrectAppVersion(user: User?): Boolean {
        val version = user?.attributes?.config?.dbSchemaVersion
        return (version).isNullOrEmpty() || !(version.toDouble() > 2.0)
    }
}
