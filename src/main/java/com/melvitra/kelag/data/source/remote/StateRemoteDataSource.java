/*
 * Requests the list of states from the remote api through the caller's callback, ignoring
 * forceUpdate, so every call reaches the api.
 */
package com.melvitra.kelag.data.source.remote;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.data.source.StateDataSource;

/**
 * Implementation of StateDataSource abstraction
 */
public class StateRemoteDataSource implements StateDataSource {

    @Override
    public void getStates(boolean forceUpdate, GetStatesCallback getStatesCallback) {
        PlusClub.get().api().states(getStatesCallback);
    }
}
