/*
 * Answers event queries from the app database. Time-dependent lookups pass the current time in
 * milliseconds so the DAO can filter by validity. Voucher lookups match by a LIKE pattern and then
 * check each event's voucherIds exactly. Range queries narrow by district or state name when one
 * is given.
 */
package com.melvitra.kelag.data.source.local;

import android.util.Log;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.data.source.EventDataSource;
import com.melvitra.kelag.network.models.District;
import com.melvitra.kelag.network.models.Event;
import com.melvitra.kelag.network.models.State;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EventLocalDataSource implements EventDataSource {

    private static final String TAG = "EventLocalDataSource";

    @Override
    public void getEvents(GetEventsCallback cb) {

        // Returns every stored event with no time filter or null check.
        List<Event> events = PlusClub.get().db().eventDao().getAllEvents();
        cb.onEventsLoaded(events);
    }

    @Override
    public void getEventById(int id, GetEventCallback cb) {
        Log.v(TAG,"[getEventById] local");
        long time = System.currentTimeMillis(); //time in milliseconds
        Event evt = PlusClub.get().db().eventDao().eventById(id, time);

        // A missing or no longer valid event is reported as onDataNotAvailable(-1).
        if (evt != null) {
            cb.onEventLoaded(evt);
        } else {
            cb.onDataNotAvailable(-1);
        }
    }

    @Override
    public void getEventsForVoucher(Integer id, GetEventsCallback cb) {
        Log.v(TAG,"[getEventsForVoucher] local");
        long time = System.currentTimeMillis(); //time in milliseconds
        // The id is turned into a pattern, so 12 gives "%12%", which as a substring also matches
        // 112 or 120; those events are dropped below. A null id gives "%null%".
        String sid = "%" + id + "%";

        List<Event> events = PlusClub.get().db().eventDao().eventsForVoucher(sid, time);
        // Removal goes through the iterator so the list can be changed while it is walked. Only
        // events whose voucherIds contains the exact id survive.
        for (Iterator<Event> it = events.iterator(); it.hasNext(); ) {
            if (!it.next().voucherIds.contains(id)) {
                it.remove();
            }
        }

        cb.onEventsLoaded(events);
    }

    @Override
    public void getEventsInRange(long validFrom, long validTo, State state, District district, GetEventsCallback cb) {
        Log.v(TAG,"[getEventsInRange] local");
        List<Event> l = new ArrayList<>();
        // The district takes precedence: if both are given, only the district name is used. Both
        // the district and the state case call the same state-matching DAO query with a "%name%"
        // pattern.
        if(state == null && district == null) {
            l.addAll(PlusClub.get().db().eventDao().getEventsInRange(validFrom, validTo));
        } else {
            if (district != null) { //district specified
                String q = "%" + district.name + "%";
                l.addAll(PlusClub.get().db().eventDao().getEventsInRangeWithState(validFrom, validTo, q));
            } else { //federal state
                String q = "%" + state.name + "%";
                l.addAll(PlusClub.get().db().eventDao().getEventsInRangeWithState(validFrom, validTo, q));
            }
        }
        cb.onEventsLoaded(l);
    }

    @Override
    public void getTopEvents(GetEventsCallback cb) {
        long time = System.currentTimeMillis(); //time in milliseconds

        List<Event> evts = PlusClub.get().db().eventDao().getTopEvents(time);

        // Only a null result counts as unavailable; an empty list is delivered through
        // onEventsLoaded.
        if (evts == null) {
            cb.onDataNotAvailable(-1);
        } else {
            cb.onEventsLoaded(evts);
        }
    }

    @Override
    public void saveEvent(Event event) {
        PlusClub.get().db().eventDao().insertEvent(event);
    }

    @Override
    public void deleteEvents() {
        PlusClub.get().db().eventDao().deleteAll();
    }
}
