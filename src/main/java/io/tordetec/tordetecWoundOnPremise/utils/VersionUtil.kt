/*
 * Reads this app's installed version name, or empty when none is declared.
 */
package io.tordetec.tordetecWoundOnPremise.utils

import android.content.Context

object VersionUtil {
    fun getAppVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
