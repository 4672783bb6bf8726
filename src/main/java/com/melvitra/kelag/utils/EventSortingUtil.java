/*
 * Gives each event in a date-sorted list a position within its day group, so a list row can draw
 * lines joining events on the same day. updateStates sorts the list through SortHelper, compares
 * each event's start with its neighbours' and stores one state per index. showLineViews later
 * reads that array to show or hide a row's top and bottom views. updateStates must run for the
 * same list before showLineViews, and again whenever the list changes.
 */
package com.melvitra.kelag.utils;

import android.view.View;

import com.melvitra.kelag.helper.SortHelper;
import com.melvitra.kelag.network.models.Event;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EventSortingUtil {

    /**
     * START means same day as the next event only, END same day as the previous only, MIDDLE same
     * day as both, START_END as neither.
     */
    public static final int START    = 0;
    public static final int END      = 1;
    public static final int MIDDLE   = 3;
    public static final int START_END    = 4;

    /**
     * One entry per list position, in the order the list has after the sort in updateStates.
     */
    int[] states;

    public void updateStates(List<Event> list) {
        states = new int[list.size()];
        // The caller's list is sorted in place before the neighbour checks, so row positions and
        // states line up.
        SortHelper.sortEventsByDate(list);

        for (int i = 0; i < list.size(); i++) {

            Event previous = null;

            if (i > 0) {
                previous = list.get(i - 1);
            }

            Event current = list.get(i);

            Event next = null;

            if (i < list.size() - 1) { // is not the last one
                next = list.get(i + 1);
            }

            states[i] = compareEvents(current, previous, next);
        }
    }

    /**
     * True when both dates fall on the same calendar day in the device's default time zone; the
     * time of day is ignored, so 09:00 and 23:30 on one day match.
     */
    private boolean compareDates(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    private int compareEvents(Event currentE, Event previousE, Event nextE) {

        Date current = new Date(currentE.startDate);
        Date previous = null;

        Date next = null;

        if (previousE != null) {
            previous = new Date(previousE.startDate);
        }

        if (nextE != null) {
            next = new Date(nextE.startDate);
        }

        // Example: starts on Monday 10:00, Monday 15:00 and Tuesday 09:00 give START, END and
        // START_END; a single event with no neighbours is START_END.
        if (previous == null) {
            if (next == null) {
                return START_END;
            }

            if (compareDates(current, next)) {
                return START;
            } else {
                return START_END;
            }
        } else {
            if (next == null) {
                if (compareDates(current, previous)) {
                    return END;
                } else {
                    return START_END;
                }
            } else {
                if (compareDates(current, previous)) {
                    if (compareDates(current, next)) {
                        return MIDDLE;
                    } else {
                        return END;
                    }
                } else {
                    if (compareDates(current, next)) {
                        return START;
                    } else {
                        return START_END;
                    }
                }
            }
        }
    }

    /**
     * An index outside the states array returns without touching either view.
     */
    public void showLineViews(int index, View topView, View bottomView) {
        if (index < 0 || index >= states.length) {
            return;
        }
        switch (states[index]) {
            case START:
                topView.setVisibility(View.GONE);
                bottomView.setVisibility(View.VISIBLE);
                break;
            case END:
                topView.setVisibility(View.VISIBLE);
                bottomView.setVisibility(View.GONE);
                break;
            case MIDDLE:
                topView.setVisibility(View.GONE);
                bottomView.setVisibility(View.GONE);
                break;
            case START_END:
                topView.setVisibility(View.VISIBLE);
                bottomView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
