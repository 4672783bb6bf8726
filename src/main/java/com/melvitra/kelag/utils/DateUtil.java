/*
 * Converts between ISO 8601 timestamp strings, epoch milliseconds and the German display strings
 * shown for events, and builds the month and day lists for a date picker. String input goes
 * through getDateFromString or the same ISO parser and then into one of the display formats; long
 * input is formatted directly. Each format getter builds a new SimpleDateFormat per call, so no
 * formatter instance is shared between calls. The expiry and two-week checks compare a parsed
 * timestamp with the current clock.
 */
package com.melvitra.kelag.utils;

import android.text.TextUtils;

import com.melvitra.kelag.events.data.Month;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtil {

    /**
     * getTimeForEvent treats this value like an empty time and compares it ignoring case.
     */
    public static final String NONE = "none";
    /**
     * 14 days × 86,400,000 ms per day.
     */
    private static final long TWO_WEEKS = 1209600000L;

    private static SimpleDateFormat getDateFormat() {
        return new SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN);
    }

    private static SimpleDateFormat getDateFormatWithoutYear() {
        return new SimpleDateFormat("dd.MM", Locale.GERMAN);
    }

    private static SimpleDateFormat getDateDay() {
        return new SimpleDateFormat("dd", Locale.GERMAN);
    }

    private static SimpleDateFormat getDateMonth() {
        return new SimpleDateFormat("MMM", Locale.GERMAN);
    }

    /**
     * No locale or time zone is passed, so the device defaults apply both when parsing and when
     * formatting.
     */
    private static DateFormat getIso8601DateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
    }

    private static SimpleDateFormat getTimestampWithHoursAndMinutes() {
        return new SimpleDateFormat("HH:mm");
    }

    /**
     * Returns null for null, empty or unparseable input; otherwise returns the day as
     * "dd.MM.yyyy".
     */
    public static String getDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }

        Date parsed = getDateFromString(date);
        if (parsed == null) {
            return null;
        }

        return getDateFormat().format(parsed);
    }

    public static String getDateForEvent(long time) {
        return getDateFormatWithoutYear().format(time);
    }

    public static String getDayFromDate(long time) {
        return getDateDay().format(time);
    }

    /**
     * Removes any dot from the German short month name, so an abbreviation such as "Okt." is shown
     * as "Okt".
     */
    public static String getMonthFromDate(long time) {
        return getDateMonth().format(time).replace(".", "");
    }

    public static String getLongDate(long time) {
        return getDateFormat().format(time);
    }

    /**
     * Parse failures are printed and returned as null, so every caller must handle null.
     */
    public static Date getDateFromString(String date) {
        try {
            return getIso8601DateFormat().parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String getTimeInHoursAndMinutes(String date) {
        Date parsed = getDateFromString(date);
        if (parsed == null) {
            return null;
        }

        return getTimestampWithHoursAndMinutes().format(parsed);
    }

    //Helper
    public static String getTimestamp(long time) {
        return getIso8601DateFormat().format(time);
    }

    /**
     * Builds the German time label. For example, ("10:00","none") gives "Ab 10:00 Uhr",
     * (null,"18:00") gives "Bis 18:00 Uhr", ("10:00","18:00") gives "10:00 - 18:00 Uhr", and when
     * both are missing the result is "".
     */
    public static String getTimeForEvent(String startTime, String endTime) {
        StringBuilder output = new StringBuilder();
        if (TextUtils.isEmpty(endTime) || endTime.equalsIgnoreCase(NONE)) {// end ist leer
            if (!TextUtils.isEmpty(startTime) && !startTime.equalsIgnoreCase(NONE)) { //ab startTime
                output.append("Ab ").append(startTime).append(" Uhr");
            }
        } else {//end ist nicht leer
            if (TextUtils.isEmpty(startTime) || startTime.equalsIgnoreCase(NONE)) { //bis endTime
                output.append("Bis ").append(endTime).append(" Uhr");
            } else {// end ist nicht leer und start ist nicht leer
                output.append(startTime).append(" - ").append(endTime).append(" Uhr");
            }
        }

        return output.toString();
    }

    /**
     * True when the timestamp is now or in the past; unparseable input counts as not expired.
     */
    public static boolean checkIfExpired(String date) {
        try {
            Date parseDate = getIso8601DateFormat().parse(date);
            long diff = parseDate.getTime() - System.currentTimeMillis();
            if (diff <= 0) return true;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    public static boolean checkForTwoWeeks(String date) {
        try {
            Date parseDate = getIso8601DateFormat().parse(date);
            // True only when the date is strictly in the future and less than 14 days away; the
            // clock is read once for each bound.
            if (parseDate.getTime() - System.currentTimeMillis() < TWO_WEEKS && parseDate.getTime() - System.currentTimeMillis() > 0)
                return true;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Always returns 12 entries with Calendar-style month indexes 0-11. For example, when the
     * current month is 9, the list runs 9, 10, 11 of this year and then 0 through 8 of next year.
     */
    public static List<Month> getMonthsForPicker() {
        List<Month> months = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentYear = calendar.get(Calendar.YEAR);
        for (int i = currentMonth; i <= 11; i++) {
            months.add(new Month(i, currentYear));
        }
        int nextYear = currentYear + 1;

        for (int i = 0; i < currentMonth; i++) {
            months.add(new Month(i, nextYear));
        }
        return months;
    }

    /**
     * Expects a 0-based month id as produced by getMonthsForPicker, so 1 is February; any id
     * outside 0-11 yields an empty list.
     */
    public static List<Integer> getDaysForMonth(Month month) {
        switch (month.id) {
            case 3:
            case 5:
            case 8:
            case 10:
                return getDaysList(30);
            case 1:
                return isMonthInLeapYear(month) ? getDaysList(29) : getDaysList(28);
            case 0:
            case 2:
            case 4:
            case 6:
            case 7:
            case 9:
            case 11:
                return getDaysList(31);
        }
        return new ArrayList<>();
    }

    /**
     * Returns 1..days, or an empty list when the count is zero or negative.
     */
    private static List<Integer> getDaysList(Integer days) {
        if (days < 1) return new ArrayList<>();
        List<Integer> daysForMonth = new ArrayList<>();
        for (int i = 1; i <= days; i++) {
            daysForMonth.add(i);
        }
        return daysForMonth;
    }

    private static boolean isMonthInLeapYear(Month month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, month.year);
        // A leap year has 366 days, so the year's maximum day-of-year decides the result; only the
        // month's year is used.
        return cal.getActualMaximum(Calendar.DAY_OF_YEAR) > 365;
    }
}
