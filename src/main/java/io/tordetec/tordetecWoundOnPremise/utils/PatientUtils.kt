/*
 * Turns a birth timestamp into an age label such as "(n)", using the default calendar and time
 * zone. The timestamp is split into year, one-based month and day, and getAge rebuilds a date from
 * those parts to compare with today.
 */
package io.tordetec.tordetecWoundOnPremise.utils

import java.util.Calendar

object PatientUtils {
    fun getPatientAge(dateOfBirthTimestamp: Long?): String {
        val dob: Calendar = Calendar.getInstance()
        // A null timestamp leaves dob at the current time, so the label is "(0)".
        if (dateOfBirthTimestamp != null) {
            dob.timeInMillis = dateOfBirthTimestamp.toLong()
        }

        val year: Int = dob.get(Calendar.YEAR)
        val month: Int = dob.get(Calendar.MONTH) + 1
        val day: Int = dob.get(Calendar.DAY_OF_MONTH)

        return getAge(year = year, month = month, day = day)
    }

    private fun getAge(year: Int, month: Int, day: Int): String {
        val dob = Calendar.getInstance()
        val today = Calendar.getInstance()
        // Calendar months are zero-based, month is one-based
        dob.set(year, month - 1, day)
        var age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR)
        // One is subtracted while this year's birthday is still ahead. For someone born on day 15
        // of month 3 and checked on day 10 of month 3 twenty-four years later, the age is 24 - 1 =
        // 23. A birth date in the future gives a negative age and an empty string.
        if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH) || (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH) && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) age--
        return if (age < 0) {
            ""
        } else {
            "($age)"
        }
    }
}
