/*
 * Requests events from the event data source and turns the outcome into a success or error signal
 * on the use case callback. Neither the loaded events nor the retCode from onDataNotAvailable
 * reach the caller; the same empty ResponseValues is sent either way.
 */
package com.melvitra.kelag.domain.sync;

import com.melvitra.kelag.data.source.EventDataSource;
import com.melvitra.kelag.network.models.Event;
import com.melvitra.support.domain.UseCase;

import java.util.List;

public class LoadEvents extends UseCase<LoadEvents.RequestValues, LoadEvents.ResponseValues> {

    private static final String TAG = LoadEvents.class.getSimpleName();

    private final EventDataSource eventRepository;

    public LoadEvents(EventDataSource eventRepository) {
        this.eventRepository = eventRepository;
    }

    @Override
    protected void executeUseCase(LoadEvents.RequestValues values) {
        final ResponseValues responseValues = new ResponseValues();
        eventRepository.getEvents(new EventDataSource.GetEventsCallback() {
            @Override
            public void onEventsLoaded(List<Event> events) {
                getUseCaseCallback().onSuccess(responseValues);
            }

            // Any missing-data report counts as an error whatever its retCode, so callers cannot
            // tell causes apart.
            @Override
            public void onDataNotAvailable(int retCode) {
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {

    }

    public static final class ResponseValues implements UseCase.ResponseValues {

    }

}
