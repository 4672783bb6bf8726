/*
 * Orders events by their distance from the origin given to the constructor, worked out afresh
 * through SortHelper.distFrom in each comparison.
 */
package com.melvitra.kelag.utils;

import com.melvitra.kelag.helper.SortHelper;
import com.melvitra.kelag.network.models.Event;

import java.util.Comparator;

/**
 * Nearest to the origin first; events without coordinates last.
 */
public class SortEventsByLocation implements Comparator<Event> {

    private final LatLng origin;

    public SortEventsByLocation(LatLng origin) {
        this.origin = origin;
    }

    @Override
    public int compare(Event event, Event other) {
        return Double.compare(distance(event), distance(other));
    }

    private double distance(Event event) {
        // Double.MAX_VALUE is larger than any real distance, so events missing an address or a
        // coordinate compare equal to each other and come after all others.
        if (event.address == null || event.address.latitude == null || event.address.longitude == null) {
            return Double.MAX_VALUE;
        }
        return SortHelper.distFrom(origin, new LatLng(event.address.latitude, event.address.longitude));
    }
}
