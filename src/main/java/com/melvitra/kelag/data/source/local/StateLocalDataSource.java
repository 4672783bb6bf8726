/*
 * Hands every state stored in the app database to the callback, whatever the overwrite flag.
 */
package com.melvitra.kelag.data.source.local;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.data.source.StateDataSource;

public class StateLocalDataSource implements StateDataSource {

    @Override
    public void getStates(boolean overwrite, GetStatesCallback cb) {
        cb.statesLoaded(PlusClub.get().db().stateDao().getAllStates());
    }
}
