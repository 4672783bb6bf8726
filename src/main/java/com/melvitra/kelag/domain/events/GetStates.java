/*
 * Loads the list of states through the state data source and reports it on the use case callback.
 * The request's isSync flag is forwarded unchanged to getStates. On success the callback copies
 * the loaded list into the response. On failure it ignores the code and message and reports an
 * error, with the response still holding its empty list.
 */
package com.melvitra.kelag.domain.events;

import android.util.Log;

import com.melvitra.kelag.data.source.StateDataSource;
import com.melvitra.kelag.network.models.State;
import com.melvitra.support.domain.UseCase;

import java.util.ArrayList;
import java.util.List;

public class GetStates extends UseCase<GetStates.RequestValues, GetStates.ResponseValues> {

    private static final String TAG = "GetStates";

    private final StateDataSource stateRepository;

    public GetStates(StateDataSource repository) {
        this.stateRepository = repository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        final ResponseValues responseValues = new ResponseValues();

        Log.v(TAG, "[getStates]");

        stateRepository.getStates(requestValues.isSync, new StateDataSource.GetStatesCallback() {
            @Override
            public void statesLoaded(List<State> states) {
                Log.v(TAG, "[getStates] successful!");
                // Overwrites the empty default without a null check, so a null list from the data
                // source would be passed through as null.
                responseValues.states = states;
                getUseCaseCallback().onSuccess(responseValues);
            }

            @Override
            public void onFailure(int code, String msg) {
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {
        /**
         * Defaults to false, and its effect is decided entirely inside the state data source.
         */
        public boolean isSync;
    }

    public static final class ResponseValues implements UseCase.ResponseValues {
        public List<State> states = new ArrayList<>();
    }
}
