package io.tordetec.tordetecWoundOnPremise.managers.datetime

interface DateTimeManager {
    /** "dd.MM.yyyy" */
    fun convertTimestampToDayMonthYearDate(timestamp: Long): String

    /** Reads "dd.MM.yyyy"; null when the text is not such a date. */
    fun convertDayMonthYearDateToTimestamp(date: String): Long?

    /** "yyyy-MM-dd" */
    fun convertTimestampToServerDate(timestamp: Long): String

    /** ISO 8601 date and time in UTC */
    fun convertTimestampToServerDateTime(timestamp: Long): String
}
