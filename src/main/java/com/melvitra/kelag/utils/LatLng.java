package com.melvitra.kelag.utils;

import com.melvitra.kelag.helper.SortHelper;

/**
 * A position, and its distance in metres to another one once calculateDistanceTo ran. Sorting a
 * list of positions orders them by that distance, nearest first.
 */
public class LatLng implements Comparable<LatLng> {

    public double latitude;

    public double longitude;

    private float distance;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void calculateDistanceTo(LatLng other) {
        distance = SortHelper.distFrom(this, other);
    }

    @Override
    public int compareTo(LatLng other) {
        return Float.compare(distance, other.distance);
    }
}
