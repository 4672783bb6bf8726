/*
 * Shows events for a chosen date range and an optional state or district filter, and acts as the
 * view for a presenter. Clicks and menu items go to the presenter, which calls back into the show
 * and reset methods. Those methods update the shared fields filterDates, stateSelected and
 * districtSelected, and most of them then call loadData, which reads all three. The presenter is
 * attached in onViewCreated and onResume and detached in onPause and onDestroy. A connectivity
 * receiver lives from onStart to onStop and drives the offline banner, and a sync observer reloads
 * the list when the app's sync state changes.
 */
package com.melvitra.kelag.events;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitra.kelag.R;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.events.data.Month;
import com.melvitra.kelag.events.ui.DaysAdapter;
import com.melvitra.kelag.events.ui.EventsAdapter;
import com.melvitra.kelag.events.ui.MonthAdapter;
import com.melvitra.kelag.events.ui.StateAdapter;
import com.melvitra.kelag.helper.SortHelper;
import com.melvitra.kelag.network.models.District;
import com.melvitra.kelag.network.models.Event;
import com.melvitra.kelag.network.models.State;
import com.melvitra.kelag.observer.SyncObserver;
import com.melvitra.kelag.receivers.ConnectivityChangedReceiver;
import com.melvitra.kelag.utils.CapabilitiesUtil;
import com.melvitra.kelag.utils.DialogUtil;
import com.melvitra.kelag.utils.EventFilterDates;
import com.melvitra.kelag.utils.EventFilterUtil;
import com.melvitra.kelag.utils.EventSortingUtil;
import com.melvitra.kelag.utils.MarginItemDecorator;
import com.melvitra.kelag.utils.OnlineOfflineUtil;
import com.melvitra.kelag.utils.Settings;
import com.melvitra.kelag.utils.StatusBarUtils;
import com.melvitra.support.domain.UseCaseHandler;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EventsFragment extends Fragment implements EventsContract.View, EventsAdapter.EventClickListener, ConnectivityChangedReceiver.OnOnlineOfflineListener, SyncObserver {

    private static final String TAG = "EventsFragment";

    /**
     * Set when the fragment object is constructed, before any view exists, so it can only reach
     * the fragment after takeView.
     */
    private EventsContract.Presenter presenter = EventsPresenter.get(UseCaseHandler.getInstance());

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView toolbarTitle;

    @BindView(R.id.events_month)
    TextView tvMonth;
    @BindView(R.id.events_this_week)
    TextView tvThisWeek;
    @BindView(R.id.events_next_week)
    TextView tvNextWeek;
    @BindView(R.id.event_from)
    TextView tvFrom;
    @BindView(R.id.event_to)
    TextView tvTo;
    @BindView(R.id.tv_districts)
    TextView tvDistrict;
    @BindView(R.id.tv_sorting)
    TextView tvSorting;

    @BindView(R.id.events_recycler)
    RecyclerView recyclerView;

    @BindView(R.id.events_srl)
    SwipeRefreshLayout srlEvents;

    @BindView(R.id.event_container_date_from)
    View containerFrom;
    @BindView(R.id.event_container_date_to)
    View containerTo;
    @BindView(R.id.event_filter_container)
    View containerFilter;

    // not available texts
    @BindView(R.id.events_tv_no_data)
    TextView tvNoData;

    @BindView(R.id.container_offline)
    protected View offlineContainer;
    @BindView(R.id.info_offline)
    TextView offlineInfo;
    @BindView(R.id.image_connection_info)
    protected ImageView connectionInfoImage;
    @BindView(R.id.group_icon)
    protected Group iconGroup;

    /**
     * filterIcon and sortIcon are assigned in onCreateOptionsMenu. showSelectedDistrict,
     * sortByDistance and resetFilter use them without a null check, so the menu must be inflated
     * before those run.
     */
    MenuItem filterIcon;
    MenuItem sortIcon;

    EventsAdapter adapter;

    // filter stuff
    EventFilterUtil eventFilter;
    /**
     * Holds the current date range that loadData sends. The week and month selections replace it
     * with a new object, while the date picker changes it in place.
     */
    EventFilterDates filterDates;
    /**
     * The fragment keeps its own copy of both toggles, flips it on each menu tap and passes the
     * new value to the presenter.
     */
    boolean filterIsOpened = false;
    boolean sorByDistance = false;

    // selection stuff
    Dialog districtDialog;
    Dialog selectionDialog;
    Dialog daySelectionDialog;
    MonthAdapter monthAdapter;
    StateAdapter stateAdapter;
    DaysAdapter daysAdapter;
    /**
     * Region filter passed to loadEvents. Both are null when nothing is chosen, and
     * resetDistrictSelection clears them together.
     */
    State stateSelected;
    District districtSelected;

    ConnectivityChangedReceiver receiver;

    public static EventsFragment newInstance() {
        return new EventsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_event_calendar, container, false);
        ButterKnife.bind(this, root);

        // Without this, onCreateOptionsMenu is never called and the filter and sort icons stay
        // null.
        setHasOptionsMenu(true);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setNotTranslucent(getActivity());
        StatusBarUtils.setColor(getActivity(), R.color.kelag_ci_green);

        // The view is attached before openInfoHud, loadStates and initialize, so results from
        // those presenter calls can be delivered to this fragment.
        presenter.takeView(this);

        // The info dialog is shown on each visit until the user confirms it in showInfoHud's yes
        // callback.
        if (Settings.isFirstTimeEvents(getContext())){
            presenter.openInfoHud();
        }

        // load states
        presenter.loadStates();
        // Must run after takeView, because initialize already asks the presenter to select this
        // week.
        initialize();
        Log.v(TAG, "[takeView] sync state: " + PlusClub.get().getSyncState());
        // The observer is added only when the sync state reads 0. onPause removes it and onResume
        // does not add it back, so only the first view creation subscribes.
        if (PlusClub.get().getSyncState() == 0)
            PlusClub.get().addSyncObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        PlusClub.analytics().screen(getActivity(), "event_calendar");
        // Re-attaches after onPause dropped the view. On first start this follows the takeView in
        // onViewCreated, so the view is attached twice in a row.
        presenter.takeView(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.dropView();
        PlusClub.get().removeSyncObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped again here as well as in onPause.
        presenter.dropView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_events, menu);
        filterIcon = menu.findItem(R.id.menu_action_filter);
        sortIcon = menu.findItem(R.id.menu_action_distance);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_action_distance:
                sorByDistance = !sorByDistance;
                presenter.sortByDistance(sorByDistance);
                return true;
            case R.id.menu_action_filter:
                filterIsOpened = !filterIsOpened;
                presenter.openFilter(filterIsOpened);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void initialize() {
        setupToolbar();
        setupLayout();
        setupRecycler();

        // Created before selectThisWeek and loadData because loadData dereferences filterDates and
        // would fail if it were still null.
        filterDates = new EventFilterDates();
        presenter.selectThisWeek();
        loadData();
    }

    private void setupToolbar() {
        // Guards the case where the fragment is detached. The casts below assume the host is an
        // AppCompatActivity.
        if (getActivity() == null) return;

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        toolbarTitle.setText(getString(R.string.event_calendar));
    }

    private void setupLayout() {
        eventFilter = new EventFilterUtil(tvMonth, tvThisWeek, tvNextWeek);

        srlEvents.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh reloads with the current range and region and no other changes.
                loadData();
            }
        });
    }

    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // All margins are zero, so list items get no extra spacing.
        recyclerView.addItemDecoration(new MarginItemDecorator(0, 0, 0, 0));

        adapter = new EventsAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    private void loadData() {
        presenter.loadEvents(filterDates.getStartInLong(), filterDates.getEndInLong(), stateSelected, districtSelected);
    }

    private void showSelectedDistrict() {
        // With both set, the text is the district name followed by the formatted state string.
        // With only a state, the text is the state name. With neither, it shows the hint.
        if (districtSelected != null) {
            StringBuilder districtRepresentation = new StringBuilder(districtSelected.name);
            if (stateSelected != null) {
                districtRepresentation.append(getString(R.string.district_state_representation, stateSelected.name));
            }
            tvDistrict.setText(districtRepresentation.toString());
        } else if (stateSelected != null) {
            tvDistrict.setText(stateSelected.name);
        } else {
            tvDistrict.setText(getString(R.string.event_district_hint));
        }

        // change icon
        if (stateSelected != null || districtSelected != null) {
            // This switches the icon only to filled. Only resetFilter sets it back to the plain
            // icon.
            filterIcon.setIcon(R.drawable.ic_filter_filled);
        }
    }


    @OnClick(R.id.event_container_date_from)
    protected void onClickedFrom(View view) {
        // Hands the current start to the presenter, which is expected to call back
        // showDateSelection with the picker's initial date.
        presenter.openFromDate(filterDates.getStart());
    }

    @OnClick(R.id.event_container_date_to)
    protected void onClickedTo(View view) {
        presenter.openToDate(filterDates.getEnd());
    }

    @OnClick(R.id.events_month)
    protected void onClickedMonth(View view) {
        presenter.selectMonth();
    }

    @OnClick(R.id.events_this_week)
    protected void onClickedThisWeek(View view) {
        presenter.selectThisWeek();
    }

    @OnClick(R.id.events_next_week)
    protected void onClickedNextWeek(View view) {
        presenter.selectNextWeek();
    }

    @OnClick(R.id.tv_districts)
    protected void onClickedDistricts(View view) {
        presenter.openDistrictSelection();
    }

    @OnClick(R.id.events_filter_delete)
    protected void onClickedResetFilter(View view) {
        presenter.resetFilter();
    }


    @Override
    public void onEventClicked(Event event) {
        presenter.openDetail(event);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Three cases. Without a fast connection, the banner is updated with the current reading.
        // With a fast connection and a user type equal to VISITOR (ignoring case), it is updated
        // as online. For any other user the banner is hidden.
        if (!CapabilitiesUtil.isConnectedFast(getContext())) {
            OnlineOfflineUtil.handleStateChange(getActivity(), offlineContainer, offlineInfo, iconGroup, connectionInfoImage, true, CapabilitiesUtil.isConnectedFast(getContext()),false,false);
        } else {
            if (Settings.getUserType(PlusClub.get()).equalsIgnoreCase("VISITOR")) {
                OnlineOfflineUtil.handleStateChange(getActivity(), offlineContainer, offlineInfo, iconGroup, connectionInfoImage, false, true,false,false);
            } else {
                offlineContainer.setVisibility(View.GONE);
            }
        }

        // A new receiver is registered on every onStart and unregistered in onStop. Its changes
        // arrive through changedState.
        receiver = OnlineOfflineUtil.registerListener(getActivity(), this);
    }

    @Override
    public void onStop() {
        super.onStop();

        OnlineOfflineUtil.unregisterReceiver(getActivity(), receiver);
    }

    @Override
    public void changedState(boolean online) {
        OnlineOfflineUtil.handleStateChange(getActivity(), offlineContainer, offlineInfo, iconGroup, connectionInfoImage, true, online,false,false);
    }

    @OnClick(R.id.container_offline)
    public void onClickedOffline() {

        if (getActivity() == null) return;

        // A tap on the banner opens the profile only for a visitor who is also on a fast
        // connection. Otherwise nothing happens.
        if (Settings.getUserType(PlusClub.get()).equalsIgnoreCase("VISITOR") && CapabilitiesUtil.isConnectedFast(getActivity())) {
            PlusClub.get().navigator().goToProfile();
        }
    }

    /*
     * view interface methods
     */

    @Override
    public void showEvents(List<Event> data) {
        // A null list, or a call before setupRecycler has created the adapter, is ignored and the
        // previous list stays shown. Otherwise the list and sort label are shown again, undoing
        // showLoadingError.
        if (data != null && adapter != null) {
            recyclerView.setVisibility(View.VISIBLE);
            tvSorting.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);

            // Sorting happens before setData. Distance mode reorders the list using the last known
            // location. Date mode builds an EventSortingUtil from the same data and gives it to
            // the adapter instead.
            if (adapter.isSortedByDistance()) {
                SortHelper.sortEventsByDistance(data, Settings.getLastKnownLocation(getContext()));
            } else {
                // sort
                EventSortingUtil sort = new EventSortingUtil();
                sort.updateStates(data);
                adapter.setSorting(sort);
            }

            adapter.setData(data);

        }
    }

    @Override
    public void showInfoHud() {
        DialogUtil.showInfoDialog(getContext(), getString(R.string.events), getString(R.string.events_info_text), new DialogUtil.OnDialogClickListener() {
            @Override
            public void onYesClicked() {
                // The answer can arrive after the fragment is detached. The first-time flag is
                // saved only on yes, so answering no shows the dialog again next time.
                if (getContext() == null) return;
                Settings.setFirstTimeEvents(getContext());
            }

            @Override
            public void onNoClicked() {

            }
        });
    }

    @Override
    public void showFilter(boolean visible) {
        // Skips the update when the fragment is no longer attached to a context.
        if (getContext() == null) return;
        containerFilter.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void sortByDistance(boolean sorted) {
        // The label and menu icon follow the value from the presenter. The adapter also gets the
        // last known location for its distance ordering.
        tvSorting.setText(getString(sorted ? R.string.events_sorting_distance : R.string.events_sorting_date));
        sortIcon.setIcon(sorted ? R.drawable.ic_location_selected : R.drawable.ic_location_white);

        adapter.setSortedByDistance(sorByDistance, Settings.getLastKnownLocation(getContext()));
    }

    @Override
    public void showDateSelection(boolean dateStart, Calendar selection) {

        DialogUtil.showDatePicker(getContext(), selection, new DialogUtil.OnDateTimeCallbackListener() {
            @Override
            public void onDateSelected(Date date) {
                // dateStart picks which end of the range the picked date replaces. The quick
                // filters and the presenter's month are then cleared, because a hand-picked range
                // no longer matches a preset.
                if (dateStart) {
                    filterDates.setStartDate(date);
                } else {
                    filterDates.setEndDate(date);
                }
                EventFilterUtil.setDates(filterDates, tvFrom, tvTo);
                eventFilter.resetAll();

                presenter.resetSelectedMonth();
                // load
                loadData();
            }
        });

    }

    @Override
    public void showThisWeekSelected() {
        // The month or day selection passes its month and day along.
        filterDates = eventFilter.getDatesForFilter(EventFilterUtil.THIS_WEEK, null, null);
        // Writes the new start and end into the from and to labels before the reload.
        EventFilterUtil.setDates(filterDates, tvFrom, tvTo);
        // Clears any month chosen earlier so the presenter does not still treat a month as
        // selected.
        presenter.resetSelectedMonth();
        loadData();
    }

    @Override
    public void showNextWeekSelected() {
        filterDates = eventFilter.getDatesForFilter(EventFilterUtil.NEXT_WEEK, null, null);
        EventFilterUtil.setDates(filterDates, tvFrom, tvTo);
        presenter.resetSelectedMonth();
        loadData();
    }

    @Override
    public void showDayAndMonthSelection(Integer day, Month month) {
        // Unlike the week variants, this does not reset the selected month, because the month is
        // the current selection here. The day may be null, as the week calls show.
        filterDates = eventFilter.getDatesForFilter(EventFilterUtil.MONTH, month, day);
        EventFilterUtil.setDates(filterDates, tvFrom, tvTo);
        loadData();
    }

    @Override
    public void showDistrictSelection() {

        // States have not arrived yet. The fragment asks for them again and shows a toast instead
        // of the dialog. The user has to tap again once setStateData has run.
        if (stateAdapter == null) {
            presenter.loadStates();
            Toast.makeText(getContext(), getString(R.string.district_selection_no_data), Toast.LENGTH_LONG).show();
            return;
        }
        // A new dialog is built on each call, but the adapter is reused. Pushing the fragment's
        // current choice into it first makes the list open on what is active.
        stateAdapter.setStateSelected(stateSelected);
        stateAdapter.setDistrictSelected(districtSelected);

        districtDialog = new Dialog(getContext());
        districtDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        districtDialog.setContentView(R.layout.dialog_states);

        final RecyclerView rv = districtDialog.findViewById(R.id.state_rv_districts);
        rv.setAdapter(stateAdapter);
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        districtDialog.findViewById(R.id.dialog_states_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming reads only the state back from the adapter, then updates the label,
                // reloads and closes the dialog.
                stateSelected = stateAdapter.getSelectedState();
                showSelectedDistrict();
                loadData();
                districtDialog.dismiss();
            }
        });

        districtDialog.show();
    }

    @Override
    public void showMonthSelectionDialog(List<Month> data, Month selection) {
        // The adapter and its listener are created once. The listener dismisses whatever
        // selectionDialog refers to when tapped, which is the dialog built most recently below.
        if (monthAdapter == null) {
            monthAdapter = new MonthAdapter(new MonthAdapter.MonthSelectionListener() {
                @Override
                public void onMonthSelected(Month month) {
                    presenter.monthSelected(month);
                    selectionDialog.dismiss();
                }
            });
        }

        monthAdapter.setData(data);
        monthAdapter.setSelectedMonth(selection);

        selectionDialog = new Dialog(getContext());
        selectionDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        selectionDialog.setContentView(R.layout.dialog_event_list);

        final RecyclerView rv = selectionDialog.findViewById(R.id.rv_select_dialog);
        rv.setAdapter(monthAdapter);

        TextView tvTitle = selectionDialog.findViewById(R.id.tv_title_selection_dialog);
        tvTitle.setText(getString(R.string.month));

        rv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rv.addItemDecoration(new MarginItemDecorator(0, 0, 25, 0));

        selectionDialog.show();
    }

    @Override
    public void showDaySelectionDialog(List<Integer> availableDays) {
        if (daysAdapter == null) {
            // Same pattern as the month dialog: one adapter whose callback forwards the day to the
            // presenter and closes the current daySelectionDialog.
            daysAdapter = new DaysAdapter(day -> {
                presenter.daySelected(day);
                daySelectionDialog.dismiss();
            });
        }

        daysAdapter.setDays(availableDays);

        daySelectionDialog = new Dialog(getContext());
        daySelectionDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        daySelectionDialog.setContentView(R.layout.dialog_event_list);

        final RecyclerView rv = daySelectionDialog.findViewById(R.id.rv_select_dialog);
        rv.setAdapter(daysAdapter);

        TextView tvTitle = daySelectionDialog.findViewById(R.id.tv_title_selection_dialog);
        tvTitle.setText(R.string.event_selection_day_title);

        // The grid uses one column per weekday, so the available days wrap into rows of that
        // length.
        rv.setLayoutManager(new GridLayoutManager(getContext(), EventFilterDates.DAYS_IN_WEEK));
        rv.addItemDecoration(new MarginItemDecorator(0, 0, 15, 0));

        daySelectionDialog.show();
    }

    @Override
    public void showLoadingView(boolean loading) {
        srlEvents.setRefreshing(loading);
    }

    @Override
    public void showLoadingError() {
        // On error the list and sorting label are hidden and only the no-data text is shown. A
        // later non-null showEvents reverses this.
        tvSorting.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        tvNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void resetFilter() {
        // Resets the range to this week through the presenter and clears the region, then reloads
        // with the fields as they stand after those calls. Finally the filter icon goes back to
        // plain.
        presenter.selectThisWeek();

        presenter.resetDistrictSelection();

        loadData();
        filterIcon.setIcon(R.drawable.ic_filter);
    }

    @Override
    public void resetDistrictSelection() {
        districtSelected = null;
        stateSelected = null;
        showSelectedDistrict();

        // The adapter is null until setStateData has run, so there may be no selections to clear.
        if (stateAdapter != null)
            stateAdapter.resetSelections(null, null);
    }

    @Override
    public void setStateData(List<State> data) {
        // A fresh adapter is built on every delivery, so selections held in the old adapter are
        // lost. The stateSelected and districtSelected fields are kept and pushed back in when the
        // district dialog opens.
        stateAdapter = new StateAdapter();
        stateAdapter.setData(data);
    }

    @Override
    public void onSyncStateChanged() {
        // Any sync state change reloads with the current range and region.
        loadData();
    }
}
