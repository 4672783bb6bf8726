/*
 * Fetches the events linked to a voucher id and forwards them to the use case callback. Unlike the
 * range lookup, any list the repository delivers counts as success, including an empty one. Only
 * onDataNotAvailable produces an error, and in that case the response keeps the empty list it was
 * created with.
 */
package com.melvitra.kelag.domain.events;

import android.util.Log;

import com.melvitra.kelag.data.source.EventDataSource;
import com.melvitra.kelag.network.models.Event;
import com.melvitra.support.domain.UseCase;

import java.util.ArrayList;
import java.util.List;

/**
 * Retrieves the {@link Event}s for a given voucher id
 */
public class GetEventsForVoucher extends UseCase<GetEventsForVoucher.RequestValues, GetEventsForVoucher.ResponseValues> {

    private static final String TAG = "GetEventsForVoucher";

    private final EventDataSource eventRepository;

    public GetEventsForVoucher(EventDataSource eventRepository) {
        this.eventRepository = eventRepository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        final ResponseValues responseValues = new ResponseValues();

        Log.v(TAG, "[loadEventsForVoucher]");

        eventRepository.getEventsForVoucher(requestValues.voucherId,
                new EventDataSource.GetEventsCallback() {
                    @Override
                    public void onEventsLoaded(List<Event> list) {
                        // Replaces the initial empty list without any check, so a null from the
                        // data source would reach success listeners as a null list.
                        responseValues.list = list;
                        getUseCaseCallback().onSuccess(responseValues);
                    }

                    @Override
                    public void onDataNotAvailable(int code) {
                        // The code is not forwarded, and the response list is still the initial
                        // empty ArrayList.
                        getUseCaseCallback().onError(responseValues);
                    }
                });
    }

    public static final class RequestValues implements UseCase.RequestValues {
        /**
         * A boxed Integer, so it stays null unless the caller sets it, and it is handed to
         * getEventsForVoucher unchanged.
         */
        public Integer voucherId;
    }

    public static final class ResponseValues implements UseCase.ResponseValues {
        public List<Event> list = new ArrayList<>();
    }
}
