/*
 * Reads and writes contests in the app database. Listing and searching pass the current time so
 * the DAO returns only contests still valid at that moment.
 */
package com.melvitra.kelag.data.source.local;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.data.source.ContestDataSource;
import com.melvitra.kelag.network.models.Contest;

import java.util.List;

public class ContestLocalDataSource implements ContestDataSource {

    @Override
    public void getContests(boolean overwrite, final GetContestsCallback cb) {
        final long now = System.currentTimeMillis();
        List<Contest> l = PlusClub.get().db().contestDao().getValidContests(now);
        if(l != null) {
            cb.onContestsLoaded(l);
        } else {
            cb.onError();
        }
    }

    @Override
    public void searchContests(String search, final GetContestsCallback cb) {
        final long now = System.currentTimeMillis();
        // Wraps the text for a SQL LIKE substring match, e.g. "run" becomes "%run%".
        String query = "%" + search + "%";

        List<Contest> l = PlusClub.get().db().contestDao().searchValidContests(query, now);
        // Unlike getContests, there is no null check here; the DAO result is passed on as
        // returned.
        cb.onContestsLoaded(l);
    }

    @Override
    public void saveContest(Contest contest) {
        PlusClub.get().db().contestDao().insertContest(contest);
    }

    @Override
    public void deleteContests() {
        PlusClub.get().db().contestDao().deleteAll();
    }
}
