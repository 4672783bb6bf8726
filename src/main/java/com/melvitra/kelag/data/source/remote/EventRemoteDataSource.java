/*
 * Fetches the event list from the remote api, timing each request with a TimingLogger tagged by
 * this class. Lookups by id, voucher or date range, top events, saving and deleting throw
 * UnsupportedOperationException, so callers must answer them from another EventDataSource.
 */
package com.melvitra.kelag.data.source.remote;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.data.source.EventDataSource;
import com.melvitra.kelag.network.models.District;
import com.melvitra.kelag.network.models.Event;
import com.melvitra.kelag.network.models.State;
import com.melvitra.kelag.utils.TimingLogger;

/**
 * Concrete implementation of a data source backed by the remote api.
 */
public class EventRemoteDataSource implements EventDataSource {

    private static final String TAG = "EventRemoteDataSource";

    @Override
    public void getEvents(GetEventsCallback getEventsCallback) {
        // A new logger labeled "events" is built per call and passed to the api with the caller's
        // callback, so each request is timed separately.
        PlusClub.get().api().events(new TimingLogger(TAG, "events"), getEventsCallback);
    }

    @Override
    public void getEventById(int eventId, GetEventCallback getEventCallback) {
        throw new UnsupportedOperationException("getEventById - not supported on remote");
    }

    @Override
    public void getEventsForVoucher(Integer voucherId, GetEventsCallback eventsCallback) {
        throw new UnsupportedOperationException("getEventsForVoucher - not supported on remote");
    }

    /**
     * Range, state and district filtering has no remote form here; calling it throws instead of
     * returning an empty list.
     */
    @Override
    public void getEventsInRange(long start, long end, State state, District district, GetEventsCallback eventsCallback) {
        throw new UnsupportedOperationException("getEventsInRange - not supported on remote");
    }

    @Override
    public void saveEvent(Event event) {
        throw new UnsupportedOperationException("saveEvent - not supported on remote");
    }

    @Override
    public void getTopEvents(GetEventsCallback topEventsCallback) {
        throw new UnsupportedOperationException("getTopEvents - not supported on remote");
    }

    @Override
    public void deleteEvents() {
        throw new UnsupportedOperationException("deleteEvents - not supported on remote");
    }

}
