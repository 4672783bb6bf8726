package com.melvitra.kelag.utils;

import com.melvitra.kelag.vouchers.data.LocationItem;

import java.util.Comparator;

/**
 * Nearest first, by the distance each item holds.
 */
public class SortLocationItemsByLocation implements Comparator<LocationItem> {

    @Override
    public int compare(LocationItem item, LocationItem other) {
        return Double.compare(item.distance, other.distance);
    }
}
