/*
 * Models an event from the events endpoints and derives timestamps and display text from its
 * string fields. The date is an ISO 8601 string, and the start and end times are "HH:mm" strings
 * or "none". addDate guards setStartAndEndDate, which combines them into startDate and endDate in
 * millis. getDateAndTimeInFormat builds a German label. The constructor computes identifier before
 * any field is filled; right after construction it reads "null;null;null;null". It reflects real
 * values only if createIdentifier is called again after the fields are set.
 */
package com.melvitra.kelag.network.models;

import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.bind.util.ISO8601Utils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Event implements Serializable {

    public static final String NAME = "Event";

    public Event(){
        createIdentifier();
    }

    // IDs
    @SerializedName("eventId")
    public Integer eventId;
    public String identifier = "";

    // attributes
    @SerializedName("name")
    public String name;
    @SerializedName("date")
    public String date;
    @SerializedName("description")
    public String description;
    @SerializedName("imageSmallUrl")
    public String imageSmallUrl;
    @SerializedName("imageBigUrl")
    public String imageBigUrl;
    @SerializedName("startTime")
    public String startTime;
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("facebookUrl")
    public String facebookUrl;
    @SerializedName("youtubeUrl")
    public String youtubeUrl;
    @SerializedName("externalUrl")
    public String externalUrl;
    @SerializedName("topEvent")
    public boolean isTopEvent;
    @SerializedName("location")
    public String location;
    @SerializedName("oldPrice")
    public String oldPrice;
    @SerializedName("newPrice")
    public String newPrice;
    @SerializedName("facts")
    public String facts;
    @SerializedName("oeTicketLink")
    public String oeTicketLink;
    @SerializedName("oetTicketEvoLink")
    public String oeTicketEvoLink;
    @SerializedName("voucherIds")
    public List<Integer> voucherIds;
    // status
    @SerializedName("status")
    public String status = "NONE";

    // dates
    public long startDate = 0;
    public long endDate = 0;

    /**
     * Starts at Double.MAX_VALUE, so it stays larger than any real distance until something sets
     * it.
     */
    public double distance = Double.MAX_VALUE;

    // Inner objects
    @SerializedName("address")
    public Address address = new Address();
    @SerializedName("district")
    public District district = new District();
    @SerializedName("state")
    public State state = new State();

    public int objectType = 2;

    public void createIdentifier(){
        identifier = eventId + ";" + date + ";" + startTime + ";" + endTime;
    }

    /**
     * Runs setStartAndEndDate only when the date and both times are present and non-empty.
     * Otherwise startDate and endDate keep their current values, which are 0 by default.
     */
    public void addDate(){
        if(date != null && startTime != null && !startTime.isEmpty() && endTime != null && !endTime.isEmpty()) {
            setStartAndEndDate();
        }
    }

    /**
     * Validates if an attribute is null.
     * @param attr is attribute.
     * @param attribute is the name of the attribute.
     */
    private void checkForNull(Object attr, String attribute) {
        if (attr == null) {
            Log.e(NAME, "JSON Object null! Field: " + attribute);
        }
    }

    /**
     * Sets start and end date of the event as long from date, start time and end time.
     */
    public void setStartAndEndDate() {
        try {
            // Only a ParseException from the date is caught here. When it is thrown, both
            // timestamps keep their previous values.
            Date date1 = ISO8601Utils.parse(date, new ParsePosition(0));
            long dateLong = date1.getTime();
            // Both times are applied to the same day. A start of "22:00" and an end of "02:00"
            // therefore give an endDate before startDate.
            startDate = getTime(dateLong, startTime);
            endDate = getTime(dateLong, endTime);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a calendar object wit the given date and minutes plus hours from time string.
     * @param date is base date.
     * @param time is time string with following format: xx:xx
     * @return the new calender date as long.
     */
    public long getTime(long date, String time) {
        // Calendar uses the device's default time zone. The hours are set in local time on the day
        // that the parsed instant falls on there.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);

        String[] timeParts = time.split(":");
        // For example, "18:30" sets hour 18 and minute 30, while "none" sets 23:59 of that day.
        // Any other value must contain a colon, because the second part is read unchecked.
        if (timeParts.length > 0 && !timeParts[0].equals("none")) {
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeParts[0]));
            calendar.set(Calendar.MINUTE, Integer.parseInt(timeParts[1]));
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
        }

        return calendar.getTimeInMillis();
    }

    @Override
    public String toString(){
        return "Event{name='" + name + "'}";
    }

    /**
     * Formats the date as dd.MM.yyyy and then adds the time. With no end time, or an end time of
     * "none", the result is "<date>,  Ab 18:00 Uhr". Otherwise it is "<date>,  18:00 - 22:00 Uhr".
     * The city is then appended after a comma. The separator and the time text together leave a
     * double space after the first comma.
     */
    public String getDateAndTimeInFormat() {
        StringBuilder sb = new StringBuilder();
        if (date != null) {
            try {
                // SimpleDateFormat formats in the default time zone, so the printed day can differ
                // from the day written in an ISO string that has another offset.
                SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
                sb.append(sdf.format(ISO8601Utils.parse(date, new ParsePosition(0))) + ", ");

                if (endTime == null || endTime.equals("none")) {
                    sb.append(" Ab " + startTime + " ");
                    sb.append("Uhr");
                } else {
                    sb.append(" " + startTime + " ");
                    sb.append("- " + endTime + " Uhr");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The city is appended even when there is no date or the date fails to parse. In that case
        // no comma comes before it.
        if (address != null && address.city != null && !address.city.isEmpty()) {
            if (!sb.toString().isEmpty()) {
                sb.append(", ");
            }
            sb.append(address.city);
        }
        return sb.toString();
    }

    /**
     * Not read or written anywhere in this class.
     */
    public String in_title;
}
