/*
 * Contests load when the view is created, when the search text changes, on pull to refresh and
 * when a sync ends. Only the newest load's Future is kept, and the previous one is cancelled
 * first. Results go to showContests, which drops them once the view is gone, sorts non-empty lists
 * and switches between the list and the empty message. onStart and onStop register and unregister
 * the connectivity receiver, whose changes redraw the banner. onResume and onPause add and remove
 * the sync observer.
 */
package com.melvitra.kelag.contests;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvitra.kelag.R;
import com.melvitra.kelag.adapters.ContestAdapter;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.domain.contest.GetContests;
import com.melvitra.kelag.domain.contest.SearchContests;
import com.melvitra.kelag.helper.SortHelper;
import com.melvitra.kelag.network.models.Contest;
import com.melvitra.kelag.observer.SyncObserver;
import com.melvitra.kelag.receivers.ConnectivityChangedReceiver;
import com.melvitra.kelag.utils.CapabilitiesUtil;
import com.melvitra.kelag.utils.OnlineOfflineUtil;
import com.melvitra.kelag.utils.Settings;
import com.melvitra.kelag.utils.StatusBarUtils;
import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/**
 * The contests tab: the valid contests, or those whose name matches the search term, the one
 * ending first on top. A selected contest opens its form in a custom tab.
 */
public class ContestsFragment extends Fragment implements ContestAdapter.OnContestSelectedListener, ConnectivityChangedReceiver.OnOnlineOfflineListener, SyncObserver {

    Toolbar toolbar;
    TextView toolbarTitle;
    EditText etSearch;
    SwipeRefreshLayout srlContests;
    RecyclerView recyclerView;
    TextView tvNoData;

    View offlineContainer;
    TextView offlineInfo;
    ImageView connectionInfoImage;
    Group iconGroup;

    ContestAdapter adapter;

    ConnectivityChangedReceiver receiver;

    /**
     * The handle of the running load. It is cancelled before each new load and when the view is
     * destroyed.
     */
    private Future loadContests = null;

    public static ContestsFragment newInstance() {
        return new ContestsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_contests, container, false);

        toolbar = root.findViewById(R.id.toolbar);
        toolbarTitle = root.findViewById(R.id.title);
        etSearch = root.findViewById(R.id.contests_search);
        srlContests = root.findViewById(R.id.contests_srl);
        recyclerView = root.findViewById(R.id.contests_recycler);
        tvNoData = root.findViewById(R.id.contests_tv_no_data);
        offlineContainer = root.findViewById(R.id.container_offline);
        offlineInfo = root.findViewById(R.id.info_offline);
        connectionInfoImage = root.findViewById(R.id.image_connection_info);
        iconGroup = root.findViewById(R.id.group_icon);

        setupToolbar();
        setupList();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each character typed or deleted starts a load for the whole current text.
                loadContests();
            }
        });

        offlineContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickedOffline();
            }
        });

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setNotTranslucent(getActivity());
        StatusBarUtils.setColor(getActivity(), R.color.kelag_ci_green);

        // The first load runs here, after onCreateView has built the adapter and attached the
        // search listener.
        loadContests();
    }

    @Override
    public void onResume() {
        super.onResume();
        PlusClub.analytics().screen(getActivity(), "contests");
        // While the sync is still running, the list is reloaded when it ends.
        if (PlusClub.get().getSyncState() == 0) {
            // Paired with the removal in onPause, so sync changes reach the fragment only while it
            // is resumed.
            PlusClub.get().addSyncObserver(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PlusClub.get().removeSyncObserver(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A late result must not reach the views of this layout.
        if (loadContests != null) {
            loadContests.cancel(true);
        }
    }

    private void setupToolbar() {
        // Without an activity there is no action bar to set up, and the title view keeps its
        // layout text.
        if (getActivity() == null) return;

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        // The action bar title is blanked, so only the layout's own title view shows the tab name.
        toolbarTitle.setText(getString(R.string.tab_contests));
    }

    private void setupList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new ContestAdapter(this);
        recyclerView.setAdapter(adapter);

        srlContests.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe reruns the same load as a search edit, using the current search text.
                loadContests();
            }
        });
    }

    /**
     * All valid contests while the search field is empty, else those matching its text. A load
     * still running is cancelled first.
     */
    private void loadContests() {
        // cancel(true) asks to interrupt a running load; it has no effect on a Future that is
        // already done.
        if (loadContests != null) {
            loadContests.cancel(true);
        }

        // Trimmed, so a term made only of spaces counts as empty and loads all valid contests.
        final String term = etSearch.getText().toString().trim();
        // The spinner is stopped only in showContests, which every success and error callback
        // calls.
        srlContests.setRefreshing(true);

        if (term.isEmpty()) {
            loadContests = UseCaseHandler.getInstance().execute(new GetContests(PlusClub.get().contestDataSource()), new GetContests.RequestValues(), new UseCase.UseCaseCallback<GetContests.ResponseValues>() {
                @Override
                public void onSuccess(GetContests.ResponseValues response) {
                    // false selects the no-data text if the list comes back empty.
                    showContests(response.contests, false);
                }

                @Override
                public void onError(GetContests.ResponseValues response) {
                    // A failed load is shown the same way as an empty result.
                    showContests(null, false);
                }
            });
        } else {
            SearchContests.RequestValues requestValues = new SearchContests.RequestValues();
            requestValues.term = term;
            loadContests = UseCaseHandler.getInstance().execute(new SearchContests(PlusClub.get().contestDataSource()), requestValues, new UseCase.UseCaseCallback<SearchContests.ResponseValues>() {
                @Override
                public void onSuccess(SearchContests.ResponseValues response) {
                    // true selects the no-results text for an empty match list.
                    showContests(response.contests, true);
                }

                // SearchContests reports no match as an error.
                @Override
                public void onError(SearchContests.ResponseValues response) {
                    showContests(null, true);
                }
            });
        }
    }

    private void showContests(List<Contest> contests, boolean search) {
        // Results that arrive after the view is gone are dropped.
        if (getView() == null) {
            return;
        }
        srlContests.setRefreshing(false);

        // A null from an error and an empty list are handled alike. The adapter gets a fresh empty
        // list and the message takes the list's place.
        if (contests == null || contests.isEmpty()) {
            adapter.setData(new ArrayList<Contest>());
            tvNoData.setText(search ? R.string.events_contests_no_results : R.string.events_contests_no_data);
            recyclerView.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            // Sorting happens before setData, on the same list object that the adapter then
            // receives.
            SortHelper.sortContests(contests);
            adapter.setData(contests);
            tvNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onContestSelected(Contest contest) {
        // A contest without a form URL is ignored, so tapping it does nothing.
        if (contest == null || contest.formUrl == null || contest.formUrl.isEmpty()) {
            return;
        }
        PlusClub.get().navigator().openCustomTab(contest.formUrl);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Slow or no connection shows the offline banner; a connected visitor gets the banner in
        // its online form; other connected users get no banner.
        if (!CapabilitiesUtil.isConnectedFast(getContext())) {
            OnlineOfflineUtil.handleStateChange(getActivity(), offlineContainer, offlineInfo, iconGroup, connectionInfoImage, true, CapabilitiesUtil.isConnectedFast(getContext()), false, false);
        } else {
            // The comparison ignores case, so a stored "visitor" matches as well.
            if (Settings.getUserType(PlusClub.get()).equalsIgnoreCase("VISITOR")) {
                OnlineOfflineUtil.handleStateChange(getActivity(), offlineContainer, offlineInfo, iconGroup, connectionInfoImage, false, true, false, false);
            } else {
                offlineContainer.setVisibility(View.GONE);
            }
        }

        // Registered on each start and unregistered on each stop, so changedState arrives only
        // while the fragment is started.
        receiver = OnlineOfflineUtil.registerListener(getActivity(), this);
    }

    @Override
    public void onStop() {
        super.onStop();

        OnlineOfflineUtil.unregisterReceiver(getActivity(), receiver);
    }

    @Override
    public void changedState(boolean online) {
        // The banner is redrawn for the new state, with the same flags as the slow-connection case
        // in onStart.
        OnlineOfflineUtil.handleStateChange(getActivity(), offlineContainer, offlineInfo, iconGroup, connectionInfoImage, true, online, false, false);
    }

    private void onClickedOffline() {
        // Clicks that arrive after the fragment has detached are ignored.
        if (getActivity() == null) return;

        // The banner leads to the profile only for a visitor with a fast connection.
        if (Settings.getUserType(PlusClub.get()).equalsIgnoreCase("VISITOR") && CapabilitiesUtil.isConnectedFast(getActivity())) {
            PlusClub.get().navigator().goToProfile();
        }
    }

    @Override
    public void onSyncStateChanged() {
        // The end of a sync reloads using the current search text, so the refreshed data shows up
        // in the list.
        loadContests();
    }
}
