/*
 * Puts day, month and year strings into EditText views, runs CalendarUtils.validateDateEditText on
 * them and reads back each field's error text. It also checks how validateNumbers pads a single
 * digit.
 */
package io.tordetec.tordetecWoundOnPremise.utils

import android.app.Application
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar

// The date-of-birth fields of patient search (J8): each field's limit and the month length.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarUtilsTest {

    private fun field(text: String) = EditText(RuntimeEnvironment.getApplication()).apply { setText(text) }

    /**
     * Returns the errors in day, month, year order; null means that field passed.
     */
    private fun errors(day: String, month: String, year: String): List<String?> {
        val fields = listOf(field(day), field(month), field(year))
        CalendarUtils.validateDateEditText(fields[0], fields[1], fields[2])
        return fields.map { it.error?.toString() }
    }

    @Test
    fun validDateHasNoErrors() {
        // 29 February 2000 must pass, because 2000 is a leap year.
        assertEquals(listOf(null, null, null), errors("29", "02", "2000"))
    }

    @Test
    fun dayMonthAndYearLimits() {
        // The year limit is the current year, so next year's value is rejected with a message
        // naming this year.
        val nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1
        assertEquals(listOf("Max 31", "Max 12", "Max ${nextYear - 1}"), errors("32", "13", "$nextYear"))
        // April has 30 days, so day 31 gets that month's limit.
        assertEquals("Max 30", errors("31", "04", "1990")[0])
        // 2001 is not a leap year, so February allows 28 days.
        assertEquals("Max 28", errors("29", "02", "2001")[0])
    }

    @Test
    fun singleDigitIsPaddedOnce() {
        val day = field("5")
        // A second call must leave 05 unchanged, not pad it again.
        CalendarUtils.validateNumbers(day)
        CalendarUtils.validateNumbers(day)
        assertEquals("05", day.text.toString())
        // A lone 0 is left as it is.
        val zero = field("0")
        CalendarUtils.validateNumbers(zero)
        assertEquals("0", zero.text.toString())
    }
}
