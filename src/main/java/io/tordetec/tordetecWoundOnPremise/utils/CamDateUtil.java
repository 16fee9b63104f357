/*
 * Formats dates for display. It converts a birth-date string between two patterns, renders epoch
 * milliseconds as a date and time, and picks a short relative label by how long ago a date was. It
 * also checks whether two dates fall on the same calendar day. getTimeDiff relies on isSameDay and
 * on the millisecond constants at the top. Each call builds its own SimpleDateFormat, so no
 * formatter object is shared between calls.
 */
package io.tordetec.tordetecWoundOnPremise.utils;

import android.content.Context;

import io.tordetec.tordetecWoundOnPremise.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CamDateUtil {

    /**
     * Durations in milliseconds; for example CONST_FIVE_MIN is 5 × 60 × 1000 = 300,000.
     */
    public static final long CONST_15_SEC = 15 * 1000;
    public static final long CONST_65_SEC = 65 * 1000;
    public static final long CONST_55_SEC = 55 * 1000;
    public static final long CONST_ONE_SEC = 1000;
    public static final long CONST_55_MIN = 55 * 60 * CONST_ONE_SEC;
    public static final long CONST_65_MIN = 65 * 60 * CONST_ONE_SEC;
    public static final long CONST_ONE_MIN = 60 * CONST_ONE_SEC;
    public static final long CONST_ONE_HOUR = 60 * CONST_ONE_MIN;
    public static final long CONST_TWO_DAY = 2 * 24 * CONST_ONE_HOUR;
    public static final long CONST_ONE_DAY = 24 * CONST_ONE_HOUR;
    public static final long CONST_ONE_WEEK = 7 * CONST_ONE_DAY;
    public static final long CONST_ONE_MONTH = 12 * 4 * CONST_ONE_DAY;
    public static final long CONST_ONE_YEAR = 365 * CONST_ONE_DAY;
    public static final long CONST_TEN_MIN = 10 * CONST_ONE_MIN;
    public static final long CONST_FIVE_MIN = 5 * CONST_ONE_MIN;


    /**
     * Turns a year-month-day string with dashes into day.month.year with dots. On a string that
     * does not parse, it prints the stack trace and returns null, so callers must handle null.
     */
    public static String getDateOfBirth(String dateString) {
        // Locale.US fixes the digits and pattern handling regardless of the device language.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
        try {
            Date date = inputFormat.parse(dateString);
            String output = outputFormat.format(date);
            return output;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Takes epoch milliseconds and formats them with the device default locale and time zone on a
     * 24-hour clock.
     */
    public static String getDataFromLong(long date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy, HH:mm", Locale.getDefault()); // the format of your date
        return dateFormat.format(new Date(date));
    }

    /**
     * Returns an empty string for a null date. Otherwise it returns a label chosen by elapsed
     * time, and the newest case uses a string resource from the given Context.
     */
    public static String getTimeDiff(Context context, Date date) {
        String s = "";
        if (date != null) {
            long timeDif = System.currentTimeMillis() - date.getTime();
            // The whole elapsed time decides the format. For example, 400 days ago takes the year
            // branch. A future date gives a negative difference, so it lands in the first branch.
            if (timeDif < CONST_FIVE_MIN) {
                s = context.getString(R.string.JUST_NOW);
            } else if (timeDif < CONST_ONE_DAY) {
                // Under one day old, but the date may lie before midnight. A date 2 hours old seen
                // at 01:00 was at 23:00 the day before, so isSameDay is false and day and month
                // are shown instead of the time.
                Date now = new Date();
                now.setTime(System.currentTimeMillis());
                boolean sameDay = isSameDay(now, date);
                if (sameDay) {
                    s = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
                } else {
                    s = new SimpleDateFormat("dd MMM", Locale.getDefault()).format(date);
                }

            } else if (timeDif < CONST_ONE_YEAR) {
                s = new SimpleDateFormat("dd MMM", Locale.getDefault()).format(date);
            } else {
                s = new SimpleDateFormat("yyyy", Locale.getDefault()).format(date);
            }
        }
        return s;
    }

    /**
     * Both calendars use the default time zone and locale, so the answer concerns the local
     * calendar day, and the time of day is ignored.
     */
    public static boolean isSameDay(Date date1, Date date2) {

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);
        //create another calendar
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);
        //condition to compare
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                //years are equal
                calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
                //months are equal
                calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The date must not be null, since its time is read before formatting. The result is
     * day.month.two-digit year with hours and minutes in the device locale.
     */
    public static String getDateForToDo(Date date) {
        String s = "";
        long timeDif = System.currentTimeMillis() - date.getTime();
        long restTime = timeDif - (timeDif / CONST_ONE_YEAR) * CONST_ONE_YEAR;
        s = new SimpleDateFormat("dd.MM" + ".yy, HH:mm", Locale.getDefault()).format(date);
        return s;
    }


}
