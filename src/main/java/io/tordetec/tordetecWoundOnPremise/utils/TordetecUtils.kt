/*
 * Gathers device, OS, display, storage and memory details as strings or numbers, encodes stack
 * traces, and restarts the app through the login screen. Each function reads platform state when
 * it is called and keeps no state of its own. SIZE_KB and SIZE_MB are the divisors meant for the
 * storage and memory figures.
 */
package io.tordetec.tordetecWoundOnPremise.utils

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.util.Base64
import android.view.WindowManager
import androidx.annotation.LongDef
import io.tordetec.tordetecWoundOnPremise.ui.screen.login.LoginActivity
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.annotation.AnnotationRetention
import kotlin.system.exitProcess

object TordetecUtils {

    fun getUUID(context: Context): String {
        return Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    /**
     * Get device screen size
     *
     * @param context
     * @return Point
     */
    fun getScreenSize(context: Context): Point {
        val mWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = mWindowManager.defaultDisplay
        val screenSize = Point()
        // getSize fills the Point in place, with the display width in x and the height in y, both
        // in pixels.
        display.getSize(screenSize)
        return screenSize
    }

    fun getOSInfo(): String {
        val appVer = Build.VERSION.SDK_INT
        val osName = Build.VERSION.RELEASE

        // API levels 11 to 25, except 20, get a release nickname in front. Any other level, such
        // as 28, gives " API = 28, Android " followed by RELEASE, with a leading space.
        return when (appVer) {
            11 -> "Honeycomb, API = $appVer, Android $osName"
            12 -> "Honeycomb, API = $appVer, Android $osName"
            13 -> "Honeycomb, API = $appVer, Android $osName"
            14 -> "Ice Cream Sandwich, API = $appVer, Android $osName"
            15 -> "Ice Cream Sandwich, API = $appVer, Android $osName"
            16 -> "Jelly Bean, API = $appVer, Android $osName"
            17 -> "Jelly Bean, API = $appVer, Android $osName"
            18 -> "Jelly Bean, API = $appVer, Android $osName"
            19 -> "KitKat, API = $appVer, Android $osName"
            21 -> "Lollipop, API = $appVer, Android $osName"
            22 -> "Lollipop, API = $appVer, Android $osName"
            23 -> "Marshmallow, API = $appVer, Android $osName"
            24 -> "Nougat, API = $appVer, Android $osName"
            25 -> "Nougat, API = $appVer, Android $osName"
            else -> {
                " API = $appVer, Android $osName"
            }
        }
    }

    fun getDeviceName(): String {
        return Build.BRAND + " " + Build.MODEL + " " + Build.DEVICE
    }

    /**
     * get Current Orientation
     *
     * @param context
     * @return String
     */
    fun getCurrentOrientation(context: Context): String? {
        var currentOrientation: String? = null
        // Only landscape and portrait are mapped; any other orientation value returns null.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            currentOrientation = "LANDSCAPE_LEFT"
        } else if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            currentOrientation = "PORTRAIT"
        }
        return currentOrientation
    }

    fun getPrintStackTraceFromAnException(e: Throwable): String {
        val result = StringWriter()
        val printWriter = PrintWriter(result)
        e.printStackTrace(printWriter)
        val stacktraceasstring = result.toString()
        // NO_WRAP keeps the encoded trace on one line with no newlines; the bytes come from
        // Kotlin's UTF-8 toByteArray.
        return Base64.encodeToString(stacktraceasstring.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * Returns the available storage space

     * @param unit in byte, KB, MB
     * *
     * @return the available memory
     */
    fun getAvailableInternalSpace(unit: Long): Long {
        val path = Environment.getDataDirectory()

        // Integer division truncates the result: 5,000,000 usable bytes divided by SIZE_MB
        // (1,048,576) gives 4. A unit of 0 throws ArithmeticException.
        return path.usableSpace / unit
    }

    /**
     * Returns the free RAM memory
     *
     * @return the free memory in MB
     */
    fun getFreeRamSpace(context: Context): Double {
        val memInfo = ActivityManager.MemoryInfo()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(memInfo)

        return (memInfo.availMem / TordetecUtils.SIZE_MB).toDouble()
    }

    /**
     * Joins manufacturer, brand, model, device and product as labelled pairs separated by commas,
     * in a format meant for logs rather than for display.
     */
    fun getDeviceInfo(): String = "Build.MANUFACTURER = ${Build.MANUFACTURER}, " +
            "Build.BRAND = ${Build.BRAND}, Build.MODEL = ${Build.MODEL}, " +
            "Build.DEVICE = ${Build.DEVICE}, Build.PRODUCT = ${Build.PRODUCT}"


    /**
     * Get operating system version

     * @return String of the version
     */
    fun getSystemVersion(): String {
        return Build.VERSION.RELEASE
    }

    /**
     * Restart the app.
     *
     * @param context
     */
    fun restart(context: Context) {
        // This is the request code that identifies the PendingIntent. With FLAG_CANCEL_CURRENT,
        // any earlier intent with the same code is cancelled, so the new LoginActivity intent is
        // used.
        val mPendingIntentId = 123456
        val mPendingIntent = PendingIntent.getActivity(
            context, mPendingIntentId, Intent(context,
                LoginActivity::class.java),
            PendingIntent.FLAG_CANCEL_CURRENT)
        val mgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The alarm fires 100 ms after now in wall-clock (RTC) time without waking the device. It
        // must be set before the process ends, or nothing would relaunch the app.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent)
        // Ends the process at once; the scheduled intent then starts the app again at
        // LoginActivity.
        exitProcess(0)
    }


    /**
     * The unit that we can used.
     * SIZE_KB as 1024
     * SIZE_MB as 1024 * 1024
     */
    @Retention(AnnotationRetention.SOURCE)
    @LongDef(SIZE_KB, SIZE_MB)
    annotation class Unit

    /** Some units that can be used. */
    const val SIZE_KB = 1024L
    /**
     * 1024 * 1024 = 1,048,576 bytes. SIZE_KB and SIZE_MB are the only values the LongDef on Unit
     * allows.
     */
    const val SIZE_MB = 1024L * 1024L
}
