/*
 * Runs a chain of asynchronous data loads, each started from the callback of the one before, and
 * reports progress through OnSyncFinishedCallback. Without a fast connection it reports
 * onSyncNotPossible and stops. Otherwise, events lead to contests and states, contests lead to
 * vouchers, and vouchers report the main sync. A successful voucher overview then goes on to
 * branches, favorites and redeemed vouchers, which report the complete sync. Search terms and then
 * news run alongside. A failed step still starts the next one, except the voucher overview, whose
 * failure ends the chain so onCompleteSyncFinished is never sent.
 */
package com.melvitra.kelag.sync;

import android.os.AsyncTask;
import android.util.Log;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.data.source.BranchDataSource;
import com.melvitra.kelag.data.source.ContestDataSource;
import com.melvitra.kelag.data.source.EventDataSource;
import com.melvitra.kelag.data.source.NewsDataSource;
import com.melvitra.kelag.data.source.SearchTermDataSource;
import com.melvitra.kelag.data.source.StateDataSource;
import com.melvitra.kelag.data.source.VoucherDataSource;
import com.melvitra.kelag.network.models.Branch;
import com.melvitra.kelag.network.models.Contest;
import com.melvitra.kelag.network.models.Event;
import com.melvitra.kelag.network.models.News;
import com.melvitra.kelag.network.models.SearchTerm;
import com.melvitra.kelag.network.models.State;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.kelag.utils.CapabilitiesUtil;
import com.melvitra.kelag.utils.Settings;

import java.util.List;
import java.util.Set;

public class SyncUtil {

    private static final String TAG = "SyncUtil";
    /**
     * Set by sync and read from the steps' callbacks; when it is null, results are only logged.
     */
    private OnSyncFinishedCallback onSyncFinishedCallback;

    /**
     * Returns a new instance on every call, so each sync keeps its own callback and two syncs
     * never overwrite each other's field.
     */
    public static SyncUtil getInstance() {
        return new SyncUtil();
    }

    public void sync(OnSyncFinishedCallback onSyncFinishedCallback) {
        this.onSyncFinishedCallback = onSyncFinishedCallback;
        syncData();

    }

    private void syncData() {
        Log.v(TAG, "[syncData] start sync");
        if (!CapabilitiesUtil.isConnectedFast(PlusClub.get())) {
            Log.v(TAG, "[syncData] offline - no sync possible");
            if (onSyncFinishedCallback != null)
                onSyncFinishedCallback.onSyncNotPossible();

            return;
        }

        // reset all sync timestamps when the stored DB version differs
        if (Settings.getDBVersion(PlusClub.get()) != 5) {
            Settings.resetLastContestSyncTimestamp(PlusClub.get());
            Settings.resetLastEventSyncTimestamp(PlusClub.get());
            Settings.resetLastDataSyncTimestamp(PlusClub.get());
            Settings.resetLastRedeemedSyncTimestamp(PlusClub.get());
            Settings.resetLastStateSyncTimestamp(PlusClub.get());
            Settings.resetLastNewsSyncTimestamp(PlusClub.get());
        }

        // Both chains are only started here; setDBVersion runs right after they start, not after
        // they finish.
        loadEvents();
        loadSearchTerms();

        Settings.setDBVersion(PlusClub.get(), 5);
    }

    /**
     * Load the voucher overview; afterwards the main sync is finished
     */
    private void loadVouchers() {
        Log.v(TAG, "[loadVouchers] start sync");
        PlusClub.get().voucherDataSource().getVoucherOverview(new VoucherDataSource.VoucherInteractionCallback() {
            @Override
            public void onSuccess(String result) {
                Log.v(TAG, "[loadVouchers] sync finished success");
                // when vouchers were initially loaded, we can display the content
                Log.v(TAG, "[loadVouchers] sync finished success - main sync finished");
                // Branches start before the main sync is reported. The error path below never
                // reaches branches, favorites or redeemed vouchers, so a failed overview sends no
                // onCompleteSyncFinished.
                loadBranches();
                if (onSyncFinishedCallback != null)
                    onSyncFinishedCallback.onMainSyncFinished();
            }

            @Override
            public void onError(int message) {
                Log.v(TAG, "[loadVouchers] sync finished fail");
                Log.v(TAG, "[loadVouchers] sync finished fail - main sync finished");
                if (onSyncFinishedCallback != null)
                    onSyncFinishedCallback.onMainSyncFinished();
            }
        });
    }

    private void loadEvents() {
        Log.v(TAG, "[loadEvents] start sync");
        PlusClub.get().eventDataSource().getEvents(new EventDataSource.GetEventsCallback() {
            @Override
            public void onEventsLoaded(List<Event> events) {
                Log.v(TAG, "[loadEvents] sync finished success");
                // Contests and states start after events whether the events loaded or not.
                loadContests();
                loadStates();
            }

            @Override
            public void onDataNotAvailable(int resultCode) {
                Log.v(TAG, "[loadEvents] sync finished fail");
                loadContests();
                loadStates();
            }
        });
    }

    private void loadContests() {
        Log.v(TAG, "[loadContests] start sync");
        PlusClub.get().contestDataSource().getContests(true, new ContestDataSource.GetContestsCallback() {
            @Override
            public void onContestsLoaded(List<Contest> contests) {
                Log.v(TAG, "[loadContests] sync finished success");
                // Vouchers follow contests in either outcome.
                loadVouchers();
            }

            @Override
            public void onError() {
                Log.v(TAG, "[loadContests] sync finished fail");
                loadVouchers();
            }

        });
    }

    private void loadStates() {
        Log.v(TAG, "[loadStates] start sync");
        long lastStateSyncTimestamp = Settings.getLastStateSyncTimestamp(PlusClub.get());
        // Loads states only when the last state sync is over 14 days old: 14*24*60*60*1000 =
        // 1,209,600,000 ms, which still fits in an int. Nothing waits for this load, and its
        // callbacks only log.
        if (System.currentTimeMillis() - lastStateSyncTimestamp > 14 * 24 * 60 * 60 * 1000) {
            PlusClub.get().stateDataSource().getStates(true, new StateDataSource.GetStatesCallback() {
                @Override
                public void statesLoaded(List<State> states) {
                    Log.v(TAG, "[loadStates] sync finished success");
                }

                @Override
                public void onFailure(int resultCode, String description) {
                    Log.v(TAG, "[loadStates] sync finished fail");
                }
            });
        }
    }

    private void loadSearchTerms() {
        Log.v(TAG, "[loadSearchTerms] start sync");
        PlusClub.get().searchTermDataSource().getSearchTerms(true, new SearchTermDataSource.GetSearchTermsCallback() {
            @Override
            public void onSuccess(SearchTerm searchTerm) {
                Log.v(TAG, "[loadSearchTerms] sync finished success");
                // News follows search terms in either outcome; this branch never reports to
                // onSyncFinishedCallback.
                loadNews();
            }

            @Override
            public void onError() {
                Log.v(TAG, "[loadSearchTerms] sync finished fail");
                loadNews();
            }
        });
    }

    private void loadNews() {
        Log.v(TAG, "[loadNews] start sync");
        PlusClub.get().newsDataSource().getNews(true, new NewsDataSource.GetNewsCallback() {
            @Override
            public void onNewsLoaded(List<News> news) {
                Log.v(TAG, "[loadNews] sync finished success");
            }

            @Override
            public void onError() {
                Log.v(TAG, "[loadNews] sync finished fail");
            }
        });
    }

    private void loadRedeemedVouchers() {
        Log.v(TAG, "[loadRedeemedVouchers] start sync");
        long lastRedeemedSyncTimestamp = Settings.getLastRedeemedSyncTimestamp(PlusClub.get());
        // Seven days is 604,800,000 ms. Inside that window the load is skipped, but completion is
        // still reported, so reaching this step always ends in onCompleteSyncFinished.
        if (System.currentTimeMillis() - lastRedeemedSyncTimestamp > 7 * 24 * 60 * 60 * 1000) {
            PlusClub.get().voucherDataSource().loadRedeemedVouchers(true, new VoucherDataSource.GetVouchersCallback() {
                @Override
                public void onVouchersLoaded(List<Voucher> vouchers) {
                    Log.v(TAG, "[loadRedeemedVouchers] sync finished success");
                    Log.v(TAG, "[loadRedeemedVouchers] sync finished success - complete sync finished");
                    if (onSyncFinishedCallback != null)
                        onSyncFinishedCallback.onCompleteSyncFinished();
                }

                @Override
                public void onDataNotAvailable(int message) {
                    Log.v(TAG, "[loadRedeemedVouchers] sync finished fail");
                    Log.v(TAG, "[loadRedeemedVouchers] sync finished fail - complete sync finished");
                    if (onSyncFinishedCallback != null)
                        onSyncFinishedCallback.onCompleteSyncFinished();
                }
            });
        } else {
            Log.v(TAG, "[loadRedeemedVouchers] sync finished - complete sync finished");
            if (onSyncFinishedCallback != null)
                onSyncFinishedCallback.onCompleteSyncFinished();
        }
    }

    private void loadFavorites() {
        PlusClub.get().voucherDataSource().getFavorites(new VoucherDataSource.VoucherInteractionCallback() {
            @Override
            public void onSuccess(String result) {
                Log.v(TAG, "[loadFavorites] sync finished success");
                // Favorites lead to redeemed vouchers in either outcome.
                loadRedeemedVouchers();
            }

            @Override
            public void onError(int message) {
                Log.v(TAG, "[loadFavorites] sync finished fail");
                loadRedeemedVouchers();
            }
        });
    }

    private void loadBranches() {
        //load branches
        new AsyncTask<Void, Void, Set<Integer>>() {

            @Override
            protected Set<Integer> doInBackground(Void... params) {
                // The database read runs in doInBackground, off the main thread.
                return PlusClub.get().db().voucherDao().getAllBranchImportIds();
            }

            @Override
            protected void onPostExecute(final Set<Integer> importIds) {
                // onPostExecute runs on the main thread, so the branch request is started on a new
                // thread with the ids read above.
                new Thread() {
                    public void run() {
                        Log.v(TAG, "[loadBranches] start sync");
                        PlusClub.get().branchDataSource().loadBranches(importIds, new BranchDataSource.GetBranchesCallback() {
                            @Override
                            public void onSuccess(List<Branch> branches) {
                                Log.v(TAG, "[loadBranches] finished success");
                                loadFavorites();
                            }

                            @Override
                            public void onError() {
                                Log.v(TAG, "[loadBranches] finished fail");
                                loadFavorites();
                            }
                        });
                    }
                }.start();
            }
        }.execute();
    }

    /**
     * Per sync with a fast connection, onMainSyncFinished comes once the voucher overview ends.
     * onCompleteSyncFinished comes only after a successful overview. Without a fast connection,
     * onSyncNotPossible is sent and neither of the others follows.
     */
    public interface OnSyncFinishedCallback {
        void onMainSyncFinished();

        void onCompleteSyncFinished();

        void onSyncNotPossible();
    }
}
