/*
 * Loads contests from the remote api through the caller's callback; searching, saving and deleting
 * throw UnsupportedOperationException and have to be served by another ContestDataSource.
 */
package com.melvitra.kelag.data.source.remote;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.data.source.ContestDataSource;
import com.melvitra.kelag.network.models.Contest;

public class ContestRemoteDataSource implements ContestDataSource {

    /**
     * forceUpdate is ignored: each call goes to the api, which invokes the callback with the
     * result.
     */
    @Override
    public void getContests(boolean forceUpdate, GetContestsCallback getContestsCallback) {
        PlusClub.get().api().contests(getContestsCallback);
    }

    @Override
    public void searchContests(String query, GetContestsCallback getContestsCallback) {
        throw new UnsupportedOperationException("searchContests - not allowed on remote");
    }

    @Override
    public void saveContest(Contest contest) {
        throw new UnsupportedOperationException("saveContest - not allowed on remote");
    }

    @Override
    public void deleteContests() {
        throw new UnsupportedOperationException("deleteContests - not allowed on remote");
    }
}
