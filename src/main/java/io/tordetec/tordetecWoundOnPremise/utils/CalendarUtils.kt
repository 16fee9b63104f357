/*
 * Validates a day, month and year entered in three text fields and shows inline errors on them.
 * validateNumbers pads a single nonzero digit with a leading zero. validateDateEditText treats
 * empty fields as 0, sets or clears each field's error, then checks the day against the real
 * length of that month.
 */
package io.tordetec.tordetecWoundOnPremise.utils

import android.widget.EditText
import java.util.Calendar
import java.util.GregorianCalendar

object CalendarUtils {

    private const val maxCountDaysOfMonth = 31
    private const val maxCountMonthOfYear = 12

    fun validateNumbers(editText: EditText) {
        if (editText.length() == 1 && editText.text.toString().toInt() > 0
            && editText.text.toString().isNotEmpty()
        ) {
            val newEditText = String.format("0%s", editText.text.toString())
            editText.setText(newEditText)
        }
    }


    fun validateDateEditText(dayET: EditText, monthET: EditText, yearET: EditText) {

        val dayText = dayET.text.toString()
        val monthText = monthET.text.toString()
        val yearText = yearET.text.toString()
        val day = if (dayText.isNotEmpty()) dayText.toInt() else 0
        val month = if (monthText.isNotEmpty()) monthText.toInt() else 0
        var year = if (yearText.isNotEmpty()) yearText.toInt() else 0
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        if (day > maxCountDaysOfMonth) {
            dayET.error = "Max $maxCountDaysOfMonth"
        } else {
            dayET.error = null
        }
        if (month > maxCountMonthOfYear) {
            monthET.error = "Max $maxCountMonthOfYear"
        } else {
            monthET.error = null
        }
        // An empty or zero year becomes the current year, so the month-length check below still
        // has a year, and the year field shows no error.
        if (year == 0) {
            year = currentYear
        }
        // prior and equal current year is ok
        if (year > currentYear && yearText.isNotEmpty()) {
            yearET.error = "Max $currentYear"
        } else {
            yearET.error = null
        }

        if (month <= maxCountMonthOfYear) {
            // Months are zero-based here. For example, day 30, month 02, year 2023 gives a maximum
            // of 28, so the day error becomes Max 28 even though it was cleared above.
            val maxDayOfCurrentMonth = GregorianCalendar(year, month - 1, 1)
                .getActualMaximum(Calendar.DAY_OF_MONTH)
            if (day > maxDayOfCurrentMonth && monthText.isNotEmpty()) {
                dayET.error = "Max $maxDayOfCurrentMonth"
            }
        }

    }

}
