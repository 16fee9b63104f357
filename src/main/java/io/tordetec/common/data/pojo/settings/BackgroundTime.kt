/*
 * Pairs a background start time with an optional auto-logout time, null by default.
 */
package io.tordetec.common.data.pojo.settings

data class BackgroundTime (
        val beginBackgroundTime : Long,
        val autoLogoutTime : Long? = null
)
