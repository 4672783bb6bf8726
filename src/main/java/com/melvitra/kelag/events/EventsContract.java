/*
 * Defines the contract between the events view and its presenter: the presenter loads events and
 * states and handles week, month, day, date and district choices, and it answers by calling View
 * methods that show data, dialogs, loading state and errors. Each side is typed against the other
 * through BaseView and BasePresenter.
 */
package com.melvitra.kelag.events;

import com.melvitra.kelag.events.data.Month;
import com.melvitra.kelag.network.models.District;
import com.melvitra.kelag.network.models.Event;
import com.melvitra.kelag.network.models.State;
import com.melvitra.support.architecture.BasePresenter;
import com.melvitra.support.architecture.BaseView;

import java.util.Calendar;
import java.util.List;

public interface EventsContract {

    interface View extends BaseView<EventsContract.Presenter> {
        void setStateData(List<State> states);

        void showEvents(List<Event> events);

        void showLoadingError();

        void showMonthSelectionDialog(List<Month> months, Month selectedMonth);

        void showDateSelection(boolean fromViewClicked, Calendar currentDate);

        void showDistrictSelection();

        void showLoadingView(boolean visibility);

        void showDayAndMonthSelection(Integer selectedDay, Month month);

        void showFilter(boolean visibility);

        void resetFilter();

        void showThisWeekSelected();

        void showNextWeekSelected();

        void showInfoHud();

        void showDaySelectionDialog(List<Integer> availableDays);

        void resetDistrictSelection();

        void sortByDistance(boolean sortByDistance);
    }

    interface Presenter extends BasePresenter<EventsContract.View> {
        void openInfoHud();

        /**
         * Takes the date range as two long values together with a state and a district; the View
         * shows the result through showEvents or showLoadingError.
         */
        void loadEvents(long startDate, long endDate, State state, District district);

        void selectThisWeek();

        void selectNextWeek();

        void selectMonth();

        void monthSelected(Month month);

        void openDetail(Event event);

        void openFromDate(Calendar date);

        void openToDate(Calendar date);

        void loadStates();

        void resetSelectedMonth();

        void openDistrictSelection();

        void openFilter(boolean show);

        void resetFilter();

        void daySelected(Integer day);

        /**
         * sortByDistance, resetFilter and resetDistrictSelection exist on both sides, so the
         * presenter can mirror these choices back to the view.
         */
        void sortByDistance(boolean sortByDistance);

        void resetDistrictSelection();
    }
}
