/*
 * Static helpers that order or filter lists of events, vouchers, contests, location items, top
 * items and branches. The plain sort methods reorder the caller's list in place, using comparators
 * defined elsewhere. The filtering methods only read the input, build a new list and sort that.
 * Dates are ISO 8601 strings parsed with Gson's ISO8601Utils and compared with the current clock.
 * Distances use the haversine formula.
 */
package com.melvitra.kelag.helper;

import android.content.Context;

import com.google.gson.internal.bind.util.ISO8601Utils;
import com.melvitra.kelag.network.models.Branch;
import com.melvitra.kelag.network.models.Contest;
import com.melvitra.kelag.network.models.Event;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.kelag.utils.LatLng;
import com.melvitra.kelag.utils.Settings;
import com.melvitra.kelag.utils.SortContests;
import com.melvitra.kelag.utils.SortEventsByDate;
import com.melvitra.kelag.utils.SortEventsByLocation;
import com.melvitra.kelag.utils.SortLocationItemsByLocation;
import com.melvitra.kelag.utils.SortVoucherByDate;
import com.melvitra.kelag.utils.SortVoucherByRedeemedDate;
import com.melvitra.kelag.utils.TopItem;
import com.melvitra.kelag.vouchers.data.LocationItem;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortHelper {

    // Haversine distance in meters
    private static float distFrom(double lat1, double lng1, double lat2, double lng2) {
        // Mean earth radius in meters, so the result comes out in meters. Example: two points one
        // degree of latitude apart on one meridian give dLat 0.01745 rad, c 0.01745 and about
        // 111,195 m.
        double earthRadius = 6371000; // in meters
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        // a is the squared half-chord between the points. It grows from 0 for identical points to
        // 1 for antipodal ones.
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                   Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                   Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        // Narrowing to float keeps about seven significant digits, which is well under a meter at
        // city distances.
        return (float) (earthRadius * c);
    }

    public static float distFrom(LatLng p1, LatLng p2) {
        return distFrom(p1.getLatitude(), p1.getLongitude(), p2.getLatitude(), p2.getLongitude());
    }

    public static void sortEventsByDate(List<Event> events) {
        Collections.sort(events, new SortEventsByDate());
    }

    public static void sortLocationItemsByDistance(List<LocationItem> store) {
        Collections.sort(store, new SortLocationItemsByLocation());
    }

    public static void sortEventsByDistance(List<Event> events, LatLng pos) {
        Collections.sort(events, new SortEventsByLocation(pos));
    }

    /**
     * Keeps only events whose date is strictly after the current time, so an event dated exactly
     * now is dropped. Events whose date fails to parse are logged and dropped too.
     */
    public static List<Event> sortValidEventsByDate(List<Event> unsortedEvents) {
        List<Event> filteredEvents = new ArrayList<>();
        for (Event event : unsortedEvents) {
            try {
                Long validDate = ISO8601Utils.parse(event.date, new ParsePosition(0)).getTime();
                if (validDate > System.currentTimeMillis()) {
                    filteredEvents.add(event);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        sortEventsByDate(filteredEvents);
        return filteredEvents;
    }

    /**
     * Upcoming events come first, then events at or before now, each group ascending by date.
     * Example: yesterday, tomorrow, next week becomes tomorrow, next week, yesterday. Unparseable
     * dates appear in neither group and are lost.
     */
    public static List<Event> sortActiveEventsAndAppendInactive(List<Event> unsortedEvents) {
        List<Event> validEvents = new ArrayList<>();
        List<Event> invalidEvents = new ArrayList<>();
        for (Event event : unsortedEvents) {
            try {
                Long validDate = ISO8601Utils.parse(event.date, new ParsePosition(0)).getTime();
                if (validDate > System.currentTimeMillis()) {
                    validEvents.add(event);
                } else {
                    invalidEvents.add(event);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        sortEventsByDate(validEvents);
        sortEventsByDate(invalidEvents);
        List<Event> filteredEvents = new ArrayList<>();
        filteredEvents.addAll(validEvents);
        filteredEvents.addAll(invalidEvents);

        return filteredEvents;
    }

    /**
     * The three voucher date sorts differ only in the mode number handed to SortVoucherByDate,
     * which chooses the date it compares.
     */
    public static void sortVoucherByValidDate(List<Voucher> vouchers) {
        Collections.sort(vouchers, new SortVoucherByDate(0));
    }

    public static void sortVoucherByCreatedDate(List<Voucher> vouchers) {
        Collections.sort(vouchers, new SortVoucherByDate(1));
    }

    public static void sortVoucherByRedeemedDate(List<Voucher> vouchers) {
        Collections.sort(vouchers, new SortVoucherByDate(2));
    }

    public static void sortVoucherByTitle(List<Voucher> vouchers) {
        Collections.sort(vouchers, new Comparator<Voucher>() {
            @Override
            public int compare(Voucher voucher, Voucher t1) {
                // Case-sensitive String.compareTo, so "Zoo" sorts before "apple". Every voucher
                // must have a non-null name, or the sort throws.
                return voucher.name.compareTo(t1.name);
            }
        });
    }

    public static void sortVoucherByLocalRedeemedDate(List<Voucher> vouchers) {
        Collections.sort(vouchers, new SortVoucherByRedeemedDate());
    }

    /**
     * Keeps only vouchers flagged active, without looking at any date.
     */
    public static List<Voucher> sortValidVoucherByDate(List<Voucher> unsortedVouchers) {
        List<Voucher> filteredVouchers = new ArrayList<>();
        for (Voucher voucher : unsortedVouchers) {
            if (voucher.active) {
                filteredVouchers.add(voucher);
            }
        }
        sortVoucherByValidDate(filteredVouchers);
        return filteredVouchers;
    }

    /**
     * Keeps every voucher. Active ones come first, then inactive, each group sorted by valid date.
     */
    public static List<Voucher> sortValidVoucherByDateAndAppendInactive(List<Voucher> unsortedVouchers) {
        List<Voucher> filteredVouchers = new ArrayList<>();
        List<Voucher> activeVouchers = new ArrayList<>();
        List<Voucher> inactiveVouchers = new ArrayList<>();
        for (Voucher voucher : unsortedVouchers) {
            if (voucher.active) {
                activeVouchers.add(voucher);
            } else {
                inactiveVouchers.add(voucher);
            }
        }
        sortVoucherByValidDate(activeVouchers);
        sortVoucherByValidDate(inactiveVouchers);
        filteredVouchers.addAll(activeVouchers);
        filteredVouchers.addAll(inactiveVouchers);
        return filteredVouchers;
    }

    /**
     * Selects inactive vouchers whose validFrom is strictly later than now, that is, ones that
     * have not started yet. Active vouchers are skipped before any parsing. Unparseable validFrom
     * values are logged and dropped.
     */
    public static List<Voucher> sortUpcomingVouchersByDate(List<Voucher> unsortedVouchers) {
        List<Voucher> filteredVouchers = new ArrayList<>();
        for (Voucher voucher : unsortedVouchers) {
            if (!voucher.active) {
                try {
                    long validFrom = ISO8601Utils.parse(voucher.validFrom, new ParsePosition(0)).getTime();
                    long now = System.currentTimeMillis();
                    if (validFrom > now) {
                        filteredVouchers.add(voucher);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        sortVoucherByValidDate(filteredVouchers);
        return filteredVouchers;
    }

    /**
     * Filters on the gift flag alone, so gift vouchers are kept whether active or not.
     */
    public static List<Voucher> sortGiftedVouchersByDate(List<Voucher> unsortedVouchers) {
        List<Voucher> filteredVouchers = new ArrayList<>();
        for (Voucher voucher : unsortedVouchers) {
            if (voucher.isGiftVoucher) {
                filteredVouchers.add(voucher);
            }
        }
        sortVoucherByValidDate(filteredVouchers);
        return filteredVouchers;
    }

    public static void sortContests(List<Contest> contests) {
        Collections.sort(contests, new SortContests());
    }

    /**
     * Sorts ascending by ISO 8601 date. Items with a null or unparseable date sort after all others
     * and compare as equal among themselves.
     */
    public static void sortItemsByDate(List<TopItem> topItems) {
        Collections.sort(topItems, new Comparator<TopItem>() {
            @Override
            public int compare(TopItem topItem, TopItem t1) {
                // Both dates are parsed again on every comparison, so each item may be parsed many
                // times during one sort.
                Long validDateObj1 = parseItemDate(topItem.date);
                Long validDateObj2 = parseItemDate(t1.date);
                if (validDateObj1 != null && validDateObj2 != null) {
                    return validDateObj1.compareTo(validDateObj2);
                }
                if (validDateObj1 == null && validDateObj2 == null) {
                    return 0;
                }
                // Exactly one date is missing here. Returning 1 when the first is missing moves it
                // after the second, which keeps dateless items at the end.
                return validDateObj1 == null ? 1 : -1;
            }
        });
    }

    /**
     * Maps both null and unparseable input to null, so the comparator treats them alike.
     */
    private static Long parseItemDate(String date) {
        if (date == null) {
            return null;
        }
        try {
            return ISO8601Utils.parse(date, new ParsePosition(0)).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void sortBranchesByDistance(Context context, List<Branch> branches) {
        // The reference position is read once before sorting, so every comparison measures from
        // the same point and the order is nearest first.
        LatLng position = Settings.getLastKnownLocation(context);
        Collections.sort(branches, new Comparator<Branch>() {
            @Override
            public int compare(Branch branch, Branch t1) {
                float distanceToBranchOne = distFrom(position, new LatLng(branch.latitude, branch.longitude));
                float distanceToBranchTwo = distFrom(position, new LatLng(t1.latitude, t1.longitude));
                // The float distances widen to double for the comparison. Equal distances keep
                // their input order, because Collections.sort is stable.
                return Double.compare(distanceToBranchOne, distanceToBranchTwo);
            }
        });
    }
}
