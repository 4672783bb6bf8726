/*
 * Loads events for a date window, filtered by state and district, and turns the repository's
 * answer into success or error on the use case callback. The four request fields are forwarded
 * unchanged to getEventsInRange in the order start, end, state, district. The anonymous callback
 * counts only a non-null, non-empty list as success. An empty result is therefore reported as an
 * error, the same way as an unavailable data source.
 */
package com.melvitra.kelag.domain.events;

import android.util.Log;

import com.melvitra.kelag.data.source.EventDataSource;
import com.melvitra.kelag.network.models.District;
import com.melvitra.kelag.network.models.Event;
import com.melvitra.kelag.network.models.State;
import com.melvitra.support.domain.UseCase;

import java.util.ArrayList;
import java.util.List;

/**
 * Retrieves the {@link Event}s within a date range, state and district
 */
public class GetEventsForRange extends UseCase<GetEventsForRange.RequestValues, GetEventsForRange.ResponseValues> {

    private static final String TAG = "GetEventsForRange";

    private final EventDataSource eventRepository;

    public GetEventsForRange(EventDataSource eventRepository) {
        this.eventRepository = eventRepository;
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        final ResponseValues responseValues = new ResponseValues();

        Log.v(TAG, "[getEventsForRange]");

        eventRepository.getEventsInRange(
                requestValues.startDate,
                requestValues.endDate,
                requestValues.state,
                requestValues.district,
                new EventDataSource.GetEventsCallback() {
                    @Override
                    public void onEventsLoaded(List<Event> list) {
                        // Null and empty both fall to the else branch. For example, a range with
                        // zero matching events gives onError, and the response list is still the
                        // empty ArrayList it started with.
                        if(list != null && list.size() > 0) {
                            responseValues.list = list;
                            getUseCaseCallback().onSuccess(responseValues);
                        } else {
                            getUseCaseCallback().onError(responseValues);
                        }
                    }

                    @Override
                    public void onDataNotAvailable(int code) {
                        // The code is dropped, so listeners cannot tell this case apart from an
                        // empty result.
                        getUseCaseCallback().onError(responseValues);
                    }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {
        /**
         * Passed to the repository as-is, along with endDate, so their units and ordering are
         * whatever getEventsInRange expects.
         */
        public long startDate;
        public long endDate;
        public State state;
        public District district;
        public String term = "";
    }

    public static final class ResponseValues implements UseCase.ResponseValues {
        /**
         * Starts as an empty list, so an error listener reading the response gets an empty list
         * rather than null.
         */
        public List<Event> list = new ArrayList<>();
    }
}
