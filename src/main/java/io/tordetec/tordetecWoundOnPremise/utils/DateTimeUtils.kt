/*
 * Formats dates for display and for the server. A yyyy-MM-dd birth date string is rewritten as
 * dd.MM.yyyy, and epoch-millisecond timestamps become short dotted dates, server dates or hours
 * and minutes.
 */
package io.tordetec.tordetecWoundOnPremise.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateTimeUtils {

    /**
     * These shared formatters are created on first use with the default locale and time zone, and
     * are reused across calls.
     */
    private val serverDateFormatter by lazy {
        SimpleDateFormat(SERVER_DATE_PATTERN, Locale.getDefault())
    }
    private val timeFormatter by lazy {
        SimpleDateFormat(TIME_PATTERN, Locale.getDefault())
    }
    private val subDateFormatterDot by lazy {
        SimpleDateFormat(SUB_DATE_PATTERN_DOT, Locale.getDefault())
    }

    private const val SERVER_DATE_PATTERN = "yyyy-MM-dd"
    private const val SUB_DATE_PATTERN_DOT = "dd.MM.yy"
    private const val TIME_PATTERN = "HH:mm"

    fun getDateOfBirth(date: String?): String {
        date?.let {
            val serverFormat = SimpleDateFormat(SERVER_DATE_PATTERN, Locale.US)
            val clientFormat = SimpleDateFormat("dd.MM.yyyy", Locale.US)

            return try {
                // For example, '1990-04-05' becomes '05.04.1990'. A string that cannot be parsed,
                // or null input, gives an empty string.
                clientFormat.format(serverFormat.parse(it))

            } catch (e: ParseException) {
                e.printStackTrace()
                ""
            }
        } ?: return ""
    }

    fun convertToDateFormat(dateTime: Long): String = Date(dateTime).let {
        subDateFormatterDot.format(it)
    }

    fun convertServerDate(timeStamp: Long): String = Date(timeStamp).let {
        serverDateFormatter.format(it)
    }

    fun convertToTimeFormat(dateTime: Long): String = Date(dateTime).let {
        timeFormatter.format(it)
    }
}
