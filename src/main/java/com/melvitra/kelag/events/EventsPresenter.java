/*
 * Runs the events screen between an attached view and two asynchronous use cases. It fetches
 * events for a date range and the list of states through a UseCaseHandler, and passes most user
 * actions straight on to the view. One instance is shared across the process and keeps the
 * attached view, the futures of in-flight requests, the cached month list and the selected month
 * and day. loadEvents, openInfoHud and openFilter return quietly without a view; most other
 * methods expect takeView to have been called first. Callbacks check for a view before updating
 * it, so a result that arrives after dropView is discarded.
 */
package com.melvitra.kelag.events;

import android.util.Log;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.domain.events.GetEventsForRange;
import com.melvitra.kelag.domain.events.GetStates;
import com.melvitra.kelag.events.data.Month;
import com.melvitra.kelag.network.models.District;
import com.melvitra.kelag.network.models.Event;
import com.melvitra.kelag.network.models.State;
import com.melvitra.kelag.utils.DateUtil;
import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Future;

public class EventsPresenter implements EventsContract.Presenter {

    /**
     * Created on the first get call and kept for the life of the process, so the month cache and
     * selections survive between views.
     */
    private static EventsPresenter instance;
    private static final String TAG = "EventsPresenter";
    private final UseCaseHandler useCaseHandler;
    private EventsContract.View view;
    List<Month> months;
    private Month selectedMonth;
    /**
     * Stays 0 until daySelected stores a day.
     */
    private Integer selectedDay = 0;
    /**
     * The futures are kept so a newer request or dropView can cancel the one in flight.
     */
    private Future getEventsForRange = null;
    private Future getStates = null;

    private EventsPresenter(UseCaseHandler useCaseHandler) {
        this.useCaseHandler = useCaseHandler;
    }

    /**
     * Get / create the shared presenter instance
     */
    public static EventsPresenter get(UseCaseHandler useCaseHandler) {
        // Only the handler passed on the first call is used; later calls return the existing
        // instance whatever handler they pass.
        if (instance == null) {
            instance = new EventsPresenter(useCaseHandler);
        }
        return instance;
    }

    @Override
    public void takeView(EventsContract.View view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        // cancel running requests
        if (getEventsForRange != null) {
            // cancel(true) may interrupt the running task.
            getEventsForRange.cancel(true);
        }
        if (getStates != null) {
            getStates.cancel(true);
        }
        this.view = null;
    }

    /**
     * Load Events from DataSource with given parameters
     *
     * @param startDate start date for search range
     * @param endDate end date for search range
     * @param state state to filter
     * @param district district to filter
     */
    @Override
    public void loadEvents(long startDate, long endDate, State state, District district) {
        if (view == null) return;

        // cancel previous async task
        if (getEventsForRange != null) {
            // Cancels the older range search so it does not keep running alongside the new one.
            getEventsForRange.cancel(true);
        }

        // Both callbacks hide the loading view again, on success and on error.
        view.showLoadingView(true);

        // build request
        GetEventsForRange.RequestValues requestValues = new GetEventsForRange.RequestValues();
        requestValues.startDate = startDate;
        requestValues.endDate = endDate;
        requestValues.state = state;
        requestValues.district = district;

        // A new GetEventsForRange is built for each call, reading the event data source from
        // PlusClub.
        getEventsForRange = useCaseHandler.execute(new GetEventsForRange(PlusClub.get().eventDataSource()), requestValues, new UseCase.UseCaseCallback<GetEventsForRange.ResponseValues>() {
            @Override
            public void onSuccess(GetEventsForRange.ResponseValues result) {
                // The view may have been dropped while the request ran.
                if (view == null) return;

                view.showLoadingView(false);
                view.showEvents(result.list);
            }

            @Override
            public void onError(GetEventsForRange.ResponseValues result) {
                if (view == null) return;

                view.showLoadingView(false);
                view.showLoadingError();
            }
        });
    }

    @Override
    public void openInfoHud() {
        if (view == null) return;
        view.showInfoHud();
    }

    @Override
    public void openFilter(boolean show) {
        if (view == null) return;
        view.showFilter(show);
    }

    @Override
    public void sortByDistance(boolean sortByDistance) {
        this.view.sortByDistance(sortByDistance);
    }

    @Override
    public void openFromDate(Calendar date) {
        this.view.showDateSelection(true, date);
    }

    @Override
    public void openToDate(Calendar date) {
        this.view.showDateSelection(false, date);
    }

    @Override
    public void selectThisWeek() {
        this.view.showThisWeekSelected();
    }

    @Override
    public void selectNextWeek() {
        this.view.showNextWeekSelected();
    }

    @Override
    public void selectMonth() {
        if (this.months == null) {
            // Computed once and then reused for as long as this shared instance lives.
            this.months = DateUtil.getMonthsForPicker();
        }
        // selectedMonth is null at first and after resetSelectedMonth; otherwise it lets the
        // dialog preselect the last month chosen.
        this.view.showMonthSelectionDialog(months, selectedMonth);
    }

    @Override
    public void resetSelectedMonth() {
        selectedMonth = null;
    }

    @Override
    public void openDistrictSelection() {
        this.view.showDistrictSelection();
    }

    @Override
    public void openDetail(Event event) {
        // Only the event is passed to the navigator; the other two arguments are null.
        PlusClub.get().navigator().showDetail(null, event, null);
    }

    @Override
    public void resetFilter() {
        this.view.resetFilter();
    }

    @Override
    public void monthSelected(Month month) {
        // The month picked here is kept so that daySelected can report the day together with its
        // month.
        selectedMonth = month;
        view.showDaySelectionDialog(DateUtil.getDaysForMonth(selectedMonth));
    }

    @Override
    public void daySelected(Integer day) {
        selectedDay = day;
        view.showDayAndMonthSelection(selectedDay, selectedMonth);
    }

    @Override
    public void resetDistrictSelection() {
        view.resetDistrictSelection();
    }

    /**
     * Load all available states from data source
     */
    @Override
    public void loadStates() {
        // cancel previous async task
        if (getStates != null) {
            getStates.cancel(true);
        }

        GetStates.RequestValues requestValues = new GetStates.RequestValues();
        // States are requested with isSync set to false.
        requestValues.isSync = false;

        getStates = useCaseHandler.execute(new GetStates(PlusClub.get().stateDataSource()), requestValues, new UseCase.UseCaseCallback<GetStates.ResponseValues>() {
            @Override
            public void onSuccess(GetStates.ResponseValues result) {
                Log.v(TAG, "[getStates] successful");
                if (view == null) return;

                view.setStateData(result.states);
            }

            @Override
            public void onError(GetStates.ResponseValues result) {
                // A failure is only logged; the view is not told, so it keeps whatever state data
                // it already has.
                Log.v(TAG, "[getStates] failed!");
            }
        });
    }
}
