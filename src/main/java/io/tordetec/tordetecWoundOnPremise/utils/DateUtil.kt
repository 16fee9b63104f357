/*
 * Formats dates for display: yyyy-MM-dd birth dates become dd.MM.yyyy, and timestamps become the
 * day, full month name and year.
 */
package io.tordetec.tordetecWoundOnPremise.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {

    fun getDateOfBirth(date: String?): String? {
        val serverFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val clientFormat = SimpleDateFormat("dd.MM.yyyy", Locale.US)
        // Unlike DateTimeUtils.getDateOfBirth, null input or a parse failure gives null rather
        // than an empty string.
        if (date == null) return null
        return try {
            clientFormat.format(serverFormat.parse(date))

        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }

    fun getDateFromTimeStampForSummary(timestamp : Long):String{
        val simpleDateFormat = SimpleDateFormat("dd MMMM yyyy",Locale.getDefault())
        val date = Date(timestamp)
        return simpleDateFormat.format(date)
    }
}
