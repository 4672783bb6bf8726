/*
 * Looks up a single event by its numeric id through the event data source and reports the outcome
 * to the use case callback. executeUseCase builds a fresh response and passes the id to
 * getEventById along with an anonymous callback. That callback either stores the loaded event and
 * signals success, or signals an error with the event still unset.
 */
package com.melvitra.kelag.domain.events;

import android.util.Log;

import com.melvitra.kelag.data.source.EventDataSource;
import com.melvitra.kelag.network.models.Event;
import com.melvitra.support.domain.UseCase;

/**
 * Retrieves a {@link Event} based on the id
 */
public class GetEventById extends UseCase<GetEventById.RequestValues, GetEventById.ResponseValues> {

    private static final String TAG = "GetEventById";

    private final EventDataSource eventRepository;

    public GetEventById(EventDataSource eventRepository) {
        this.eventRepository = eventRepository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // Created before the repository call and captured by the callback, so the success and
        // error paths both deliver this same object.
        final ResponseValues responseValues = new ResponseValues();


        Log.v(TAG, "[loadEventById]");

        eventRepository.getEventById(requestValues.id,
                new EventDataSource.GetEventCallback() {
                    @Override
                    public void onEventLoaded(Event event) {
                        responseValues.event = event;
                        getUseCaseCallback().onSuccess(responseValues);
                    }

                    @Override
                    public void onDataNotAvailable(int code) {
                        // The code from the data source is not passed on, and the response's event
                        // field is still null here.
                        getUseCaseCallback().onError(responseValues);
                    }
                });
    }

    public static final class RequestValues implements UseCase.RequestValues {
        /**
         * A primitive int, so it is 0 when the caller never sets it.
         */
        public int id;
    }

    public static final class ResponseValues implements UseCase.ResponseValues {
        public Event event;
    }
}
