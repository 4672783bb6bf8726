/*
 * Triggers a state load through the state data source with its boolean argument fixed to true and
 * signals success or error. The loaded states, and the retCode and message from onFailure, are not
 * passed on; both paths deliver the same empty ResponseValues.
 */
package com.melvitra.kelag.domain.sync;

import com.melvitra.kelag.data.source.StateDataSource;
import com.melvitra.kelag.network.models.State;
import com.melvitra.support.domain.UseCase;

import java.util.List;

public class LoadStates extends UseCase<LoadStates.RequestValues, LoadStates.ResponseValues> {

    private static final String TAG = LoadStates.class.getSimpleName();

    private final StateDataSource stateRepository;

    public LoadStates(StateDataSource stateRepository) {
        this.stateRepository = stateRepository;
    }

    @Override
    protected void executeUseCase(LoadStates.RequestValues values) {
        final ResponseValues responseValues = new ResponseValues();
        // With no request fields, every run issues this same call.
        stateRepository.getStates(true, new StateDataSource.GetStatesCallback() {
            @Override
            public void statesLoaded(List<State> states) {
                getUseCaseCallback().onSuccess(responseValues);
            }

            @Override
            public void onFailure(int retCode, String msg) {
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {

    }

    public static final class ResponseValues implements UseCase.ResponseValues {

    }

}
