/*
 * Orders events by startDate ascending; Long.compare avoids the overflow that a subtraction cast
 * to int could hit.
 */
package com.melvitra.kelag.utils;

import com.melvitra.kelag.network.models.Event;

import java.util.Comparator;

/**
 * Earliest start first.
 */
public class SortEventsByDate implements Comparator<Event> {

    @Override
    public int compare(Event event, Event other) {
        return Long.compare(event.startDate, other.startDate);
    }
}
