/*
 * Drives a three-button event filter (month, this week, next week): one TextView is highlighted,
 * the other two get the unselected look, and the month button's label follows the chosen month.
 * getDatesForFilter is the entry point. It fills an EventFilterDates for the chosen range, then
 * calls changeState, which runs resetAll before styling the chosen view, and finally sets or
 * resets the month label. setDates is a static helper that writes a range's start and end into two
 * TextViews.
 */
package com.melvitra.kelag.utils;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melvitra.kelag.R;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.events.data.Month;

public class EventFilterUtil {

    public static final int MONTH = 0;
    public static final int THIS_WEEK = 1;
    public static final int NEXT_WEEK = 2;

    /**
     * Indexed by MONTH, THIS_WEEK and NEXT_WEEK, so those constants must keep matching the order
     * set in setupArrays.
     */
    TextView[] views;
    TextView month;
    TextView thisWeek;
    TextView nextWeek;

    public EventFilterUtil(TextView month, TextView thisWeek, TextView nextWeek) {
        this.month = month;
        this.thisWeek = thisWeek;
        this.nextWeek = nextWeek;
        setupArrays();
    }

    private void setupArrays() {
        views = new TextView[] {
                month, thisWeek, nextWeek
        };
    }

    /**
     * index must be 0 to 2; if the chosen view has no context, no view is restyled.
     */
    public void changeState(int index) {

        if (views[index].getContext() == null) {
            return;
        }

        // Restyling all three first means only the chosen view ends up with the selected
        // background and white text.
        resetAll();

        views[index].setBackground(ContextCompat.getDrawable(views[index].getContext(), R.drawable.event_view_selected));
        views[index].setTextColor(ContextCompat.getColor(views[index].getContext(), R.color.white));
    }

    public void updateMonthFilterName(String name) {
        month.setText(name);
    }

    public void resetMonthFilterName() {
        month.setText(PlusClub.get().getString(R.string.month));
    }

    public void resetAll() {
        for (int i = 0; i < views.length; i++) {

            // A view without a context ends the loop early, so later views keep their old style
            // and the month label is not reset.
            if (views[i].getContext() == null) {
                return;
            }

            views[i].setBackground(ContextCompat.getDrawable(views[i].getContext(), R.drawable.event_view_unselected));
            views[i].setTextColor(ContextCompat.getColor(views[i].getContext(), R.color.green));
        }

        // Restores the month button's default text; the MONTH branch of getDatesForFilter renames
        // it right afterwards.
        resetMonthFilterName();
    }

    public static void setDates(EventFilterDates dates, TextView from, TextView to) {
        from.setText(DateUtil.getDateForEvent(dates.startDate.getTimeInMillis()));
        to.setText(DateUtil.getDateForEvent(dates.endDate.getTimeInMillis()));
    }

    /**
     * Example: MONTH with a month whose getMonthName is "March" sets the range through setMonth,
     * highlights the month button and labels it "March"; an index outside the three constants
     * returns default dates and changes no view.
     */
    public EventFilterDates getDatesForFilter(int index, Month month, Integer dayOfMonth) {
        EventFilterDates dates = new EventFilterDates();

        switch (index) {
            case EventFilterUtil.MONTH:

                // With no month, the unfilled dates come back and the buttons keep their current
                // state.
                if (month == null) {
                    return dates;
                }

                dates.setMonth(dayOfMonth, month.id, month.year);
                changeState(index);
                updateMonthFilterName(month.getMonthName());
                break;
            case EventFilterUtil.THIS_WEEK:
                dates.setThisWeek();
                changeState(index);
                resetMonthFilterName();
                break;
            case EventFilterUtil.NEXT_WEEK:
                dates.setNextWeek();
                changeState(index);
                resetMonthFilterName();
                break;
        }

        return dates;
    }
}
