/*
 * Converts epoch-millisecond timestamps to and from the DateTimeManager strings, creating a fresh
 * Locale.US SimpleDateFormat per call so no formatter is shared between threads.
 */
package io.tordetec.tordetecWoundOnPremise.managers.datetime

import android.content.res.Resources
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateTimeManagerImpl(@Suppress("UNUSED_PARAMETER") resources: Resources) : DateTimeManager {

    private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.US)

    override fun convertTimestampToDayMonthYearDate(timestamp: Long): String =
        format(DAY_MONTH_YEAR_PATTERN).format(Date(timestamp))

    override fun convertDayMonthYearDateToTimestamp(date: String): Long? = try {
        val position = ParsePosition(0)
        // Strict parsing rejects 31.02.2024, and the index check rejects trailing text:
        // "01.02.2024x" stops at 10 of 11 characters and yields null; a valid date gives local
        // midnight in the device's time zone.
        format(DAY_MONTH_YEAR_PATTERN).apply { isLenient = false }.parse(date, position)
            ?.takeIf { position.index == date.length }?.time
    } catch (e: ParseException) {
        null
    }

    override fun convertTimestampToServerDate(timestamp: Long): String =
        format(SERVER_DATE_PATTERN).format(Date(timestamp))

    /**
     * Only this format is pinned to UTC: timestamp 0 gives "1970-01-01T00:00:00.000Z".
     */
    override fun convertTimestampToServerDateTime(timestamp: Long): String =
        format(SERVER_DATE_TIME_PATTERN).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(timestamp))

    private companion object {
        const val DAY_MONTH_YEAR_PATTERN = "dd.MM.yyyy"
        const val SERVER_DATE_PATTERN = "yyyy-MM-dd"
        const val SERVER_DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    }
}
