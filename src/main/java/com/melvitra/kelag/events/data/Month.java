/*
 * Holds a month index and year for display, and builds a label such as the month's name followed
 * by a space and the year, using the default locale's month names.
 */
package com.melvitra.kelag.events.data;

import java.text.DateFormatSymbols;

public class Month
{
    public int id;
    public String name;
    public int year;

    public Month(int id, int year)
    {
        this.id = id;
        this.year = year;
        createName(id, year);
    }

    private void createName(int id, int year)
    {
        name = getMonthForInt(id) + " " + year;
    }

    private String getMonthForInt(int month) {
        String monthString = "";
        String[] months = new DateFormatSymbols().getMonths();
        // The index is zero-based to match the month-name array. Any value outside 0 to 11 gives
        // an empty name, so the label is just a space and the year.
        if (month >= 0 && month <= 11 ) {
            monthString = months[month];
        }
        return monthString;
    }

    public String getMonthName()
    {
        return getMonthForInt(id);
    }
}
