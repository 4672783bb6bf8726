/*
 * Holds the start and end Calendars that define an event filter's date range; both use Monday as
 * the first day of the week. The plain setters and the month, this-week and next-week presets move
 * the two Calendars, and the plain setters keep the start no later than the end. getStart and
 * getEnd return the live Calendars, so changes made through them affect this object. getEndInLong
 * also moves the end time to 23:59:59 before returning it.
 */
package com.melvitra.kelag.utils;

import java.util.Calendar;
import java.util.Date;

public class EventFilterDates {

    public static final int DAYS_IN_WEEK = 7;
    public static final int DAYS_OF_YEAR = 365;
    /**
     * Both Calendars hold the current time when the object is constructed.
     */
    Calendar startDate, endDate;

    public EventFilterDates() {
        startDate = Calendar.getInstance();
        startDate.setFirstDayOfWeek(Calendar.MONDAY);
        endDate = Calendar.getInstance();
        endDate.setFirstDayOfWeek(Calendar.MONDAY);
    }

    /**
     * If the new start lies after the end, the end moves to the same instant, which keeps start ≤
     * end.
     */
    public void setStartDate(Date newDate) {
        startDate.setTime(newDate);
        if (startDate.getTimeInMillis() > endDate.getTimeInMillis()) {
            endDate.setTime(newDate);
        }
    }

    /**
     * The parameter shadows the field, so this.endDate is the Calendar and endDate is the new
     * value. A new end before the start pulls the start back to it.
     */
    public void setEndDate(Date endDate) {
        this.endDate.setTime(endDate);
        if (this.endDate.getTimeInMillis() < startDate.getTimeInMillis()) {
            startDate.setTime(endDate);
        }
    }

    public Calendar getStart() {
        return startDate;
    }

    public Calendar getEnd() {
        return endDate;
    }

    /**
     * month is 0-based. In the current year and month, a day earlier than today is raised to
     * today. The start time is set to now only when dayOfMonth equals today's day and month equals
     * the current month; the year is not compared. Otherwise it becomes 00:00 with seconds
     * untouched. Because the check uses the original dayOfMonth, a day raised to today still gets
     * 00:00. The end becomes the last day of that month and keeps its own time of day.
     */
    public void setMonth(Integer dayOfMonth, int month, int year) {
        startDate.set(year, month, dayOfMonth);
        if ((year == Calendar.getInstance().get(Calendar.YEAR)) && (month == Calendar.getInstance().get(Calendar.MONTH)) && (dayOfMonth < Calendar.getInstance().get(Calendar.DAY_OF_MONTH))) {
            startDate.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        }
        if (dayOfMonth == Calendar.getInstance().get(Calendar.DAY_OF_MONTH) && ((dayOfMonth != Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) || (month == Calendar.getInstance().get(Calendar.MONTH)))) {
            Calendar now = Calendar.getInstance();
            startDate.set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY));
            startDate.set(Calendar.MINUTE, now.get(Calendar.MINUTE));
            startDate.set(Calendar.SECOND, now.get(Calendar.SECOND));
        } else {
            startDate.set(Calendar.HOUR_OF_DAY, 0);
            startDate.set(Calendar.MINUTE, 0);
        }
        endDate.set(year, month, startDate.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * With Monday as the first day, setting Sunday moves the end to the Sunday that closes its
     * current week; the start is left unchanged.
     */
    public void setThisWeek() {
        endDate.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
    }

    /**
     * Next Monday from midnight to the Sunday after it; Calendar.add carries over into the next
     * year.
     */
    public void setNextWeek() {
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so this gives Monday 0 through Saturday 5,
        // and Sunday's −1 is mapped to 6. Adding 7 − weekDay lands on the next Monday: from
        // Wednesday (2) the step is +5, from Sunday (6) it is +1, and from Monday (0) it is +7.
        int weekDay = startDate.get(Calendar.DAY_OF_WEEK) - 2;
        if (weekDay < 0) {
            weekDay = 6;
        }
        startDate.add(Calendar.DAY_OF_YEAR, DAYS_IN_WEEK - weekDay);
        // Seconds and milliseconds keep their previous values.
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        endDate.setTime(startDate.getTime());
        endDate.add(Calendar.DAY_OF_YEAR, 6);
    }

    public Date getStartDate() {
        return startDate.getTime();
    }

    public Date getEndDate() {
        return endDate.getTime();
    }

    public Long getStartInLong() {
        return startDate.getTimeInMillis();
    }

    /**
     * Sets the end to 23:59:59 on the Calendar itself, so later getEndDate and getEnd calls see
     * the changed time; milliseconds stay as they were.
     */
    public Long getEndInLong() {
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.MINUTE, 59);
        endDate.set(Calendar.SECOND, 59);
        return endDate.getTimeInMillis();
    }
}
