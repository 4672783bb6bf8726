/*
 * Tests of the event rules. They check the from/to range labels that the week presets and the
 * month and day dialogs set on the events tab, and EventFilterDates week limits across a year's
 * end. They also check the state and district filtering of EventDataSource.getEventsInRange, the
 * distance sort of SortHelper, and the date runs that EventSortingUtil marks. Helpers build Event
 * objects, save and query them on a worker thread, and turn the results into name lists or
 * visibility strings to compare.
 */
package com.melvitra.kelag.events;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvitra.kelag.AppTestRunner;
import com.melvitra.kelag.R;
import com.melvitra.kelag.TestApp;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.data.source.EventDataSource;
import com.melvitra.kelag.helper.SortHelper;
import com.melvitra.kelag.home.MainActivity;
import com.melvitra.kelag.network.models.District;
import com.melvitra.kelag.network.models.Event;
import com.melvitra.kelag.network.models.State;
import com.melvitra.kelag.utils.EventFilterDates;
import com.melvitra.kelag.utils.EventSortingUtil;
import com.melvitra.kelag.utils.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

@RunWith(AppTestRunner.class)
public class EventRulesTest {

    /**
     * Day and month only, as the range labels show them.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("dd.MM", Locale.GERMAN);
    /**
     * English weekday names keep the expected strings, such as "Mon 28.12.2026 00:00:00", fixed
     * regardless of the device locale.
     */
    private static final SimpleDateFormat TIME = new SimpleDateFormat("EEE dd.MM.yyyy HH:mm:ss", Locale.ENGLISH);

    @Test
    public void weekPresetsAndMonthAndDayDialogsSetTheRange() throws Exception {
        MainActivity activity = EventsTest.eventsTab();

        // The expected first range runs from today to the coming Sunday. On a Wednesday the 10th
        // this gives "10.xx-14.xx"; on a Sunday the loop never runs and both ends are today.
        Calendar day = Calendar.getInstance();
        String today = DAY.format(day.getTime());
        while (day.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            day.add(Calendar.DAY_OF_YEAR, 1);
        }
        assertEquals(today + "-" + DAY.format(day.getTime()), range(activity));

        TestApp.click(activity.findViewById(R.id.events_next_week));
        // The calendar already stands on Sunday, so +1 is next Monday and +6 the Sunday after.
        day.add(Calendar.DAY_OF_YEAR, 1);
        String monday = DAY.format(day.getTime());
        day.add(Calendar.DAY_OF_YEAR, 6);
        assertEquals(monday + "-" + DAY.format(day.getTime()), range(activity));

        // the month after this one (second in the picker), its 10th day
        TestApp.click(activity.findViewById(R.id.events_month));
        // Rows are zero-based: row 1 is the month after the current one and row 9 is its 10th day.
        choose(ShadowDialog.getLatestDialog(), 1, R.id.root_month);
        choose(ShadowDialog.getLatestDialog(), 9, R.id.root_day);
        Calendar month = Calendar.getInstance();
        // Moving to day 1 before adding a month keeps a date such as the 31st from being clamped
        // to a shorter month.
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, 1);
        month.set(Calendar.DAY_OF_MONTH, 10);
        String from = DAY.format(month.getTime());
        // The range ends on that month's last day, for example "10.02-28.02" in a non-leap
        // February.
        month.set(Calendar.DAY_OF_MONTH, month.getActualMaximum(Calendar.DAY_OF_MONTH));
        assertEquals(from + "-" + DAY.format(month.getTime()), range(activity));
    }

    @Test
    public void weeksRunFromMondayMidnightToSundayAcrossTheNewYear() {
        // Thursday 24 Dec 2026 gives the next Monday, 28 Dec, through Sunday 3 Jan 2027, across
        // the new year.
        assertEquals("Mon 28.12.2026 00:00:00-Sun 03.01.2027 23:59:59", nextWeek(new GregorianCalendar(2026, Calendar.DECEMBER, 24, 11, 49)));
        // Even on Sunday 27 Dec, "next week" is the one that starts the following day.
        assertEquals("Mon 28.12.2026 00:00:00-Sun 03.01.2027 23:59:59", nextWeek(new GregorianCalendar(2026, Calendar.DECEMBER, 27, 20, 0)));
        // Friday 29 Dec 2028: the next Monday falls on 1 Jan 2029 itself.
        assertEquals("Mon 01.01.2029 00:00:00-Sun 07.01.2029 23:59:59", nextWeek(new GregorianCalendar(2028, Calendar.DECEMBER, 29, 9, 0)));

        EventFilterDates thisWeek = dates(new GregorianCalendar(2026, Calendar.DECEMBER, 31, 11, 49));
        // This week's end, from Thursday 31 Dec 2026, is Sunday 3 Jan 2027 at 23:59:59.
        thisWeek.setThisWeek();
        assertEquals("Sun 03.01.2027 23:59:59", TIME.format(thisWeek.getEndInLong()));
    }

    @Test
    public void rangeKeepsEventsOfTheDistrictOrElseTheStateAndThoseForAllStates() throws Exception {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 1);
        // Three events fall tomorrow in three states, one of them for all states (id 10).
        save(event(1, "Kabarett", day, 2, "Kärnten", "Klagenfurt"));
        save(event(2, "Stadtlauf", day, 6, "Steiermark", "Graz"));
        save(event(3, "Quiz", day, 10, "Ganz Österreich", null));
        day.add(Calendar.DAY_OF_YEAR, 5);
        // Six days ahead, beyond the three-day window used below.
        save(event(4, "Später", day, 2, "Kärnten", "Villach"));

        long now = System.currentTimeMillis();
        long end = now + 3 * 86_400_000L;
        // Without a state or district, every event in the window comes back, and event 4 drops out
        // by date.
        assertEquals(Arrays.asList("Kabarett", "Quiz", "Stadtlauf"), range(now, end, null, null));
        // A State carrying only the name Kärnten keeps Kärnten's event and the one for all of
        // Austria.
        assertEquals(Arrays.asList("Kabarett", "Quiz"), range(now, end, state("Kärnten"), null));
        District graz = new District();
        graz.name = "Graz";
        // Given a district, Graz's event from Steiermark is kept and Kärnten's is dropped, so the
        // district takes precedence over the state.
        assertEquals(Arrays.asList("Quiz", "Stadtlauf"), range(now, end, state("Kärnten"), graz));
    }

    @Test
    public void sortsByDistanceFromALocationAndMarksTheRunsOfOneDay() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 1);
        Event klagenfurt = event(1, "Klagenfurt", day, 2, "Kärnten", "Klagenfurt");
        klagenfurt.address.latitude = 46.6252;
        klagenfurt.address.longitude = 14.3054;
        Event nowhere = event(2, "Ohne Ort", day, 2, "Kärnten", "Villach");
        day.add(Calendar.DAY_OF_YEAR, 1);
        Event villach = event(3, "Villach", day, 2, "Kärnten", "Villach");
        villach.address.latitude = 46.6146;
        villach.address.longitude = 13.8446;
        List<Event> events = new ArrayList<>(Arrays.asList(nowhere, klagenfurt, villach));

        // Seen from near Villach, the Villach event (about 1 km away) comes before the Klagenfurt
        // one (about 35 km), and the event without coordinates set comes last.
        SortHelper.sortEventsByDistance(events, new LatLng(46.6111, 13.8558));
        assertEquals(Arrays.asList(villach, klagenfurt, nowhere), events);

        // by date: the two events of the first day form a run, the third stands alone
        nowhere.startTime = "08:00";
        // addDate is called again so that the earlier start takes effect; 08:00 now sorts before
        // Klagenfurt's 19:30 on the same day.
        nowhere.addDate();
        EventSortingUtil sorting = new EventSortingUtil();
        // updateStates reorders the passed list in place by date, as the next assertion shows.
        sorting.updateStates(events);
        assertEquals(Arrays.asList(nowhere, klagenfurt, villach), events);
        // Row 0 opens a day with its date; row 1 continues it without a date but with a line; row
        // 2 starts a new day.
        assertEquals("date, no line|no date+line|date+line", lines(sorting, 3));
    }

    private static String nextWeek(Calendar now) {
        EventFilterDates dates = dates(now);
        // Start and end both begin at the given moment, so setNextWeek works from that instant
        // alone.
        dates.setNextWeek();
        return TIME.format(dates.getStartDate()) + "-" + TIME.format(dates.getEndInLong());
    }

    private static EventFilterDates dates(Calendar now) {
        EventFilterDates dates = new EventFilterDates();
        dates.setStartDate(now.getTime());
        dates.setEndDate(now.getTime());
        return dates;
    }

    private static String range(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.event_from)).getText() + "-" + ((TextView) activity.findViewById(R.id.event_to)).getText();
    }

    private static void choose(Dialog dialog, int row, int target) {
        // Idling lets the dialog's list lay out its rows; findViewHolderForAdapterPosition returns
        // null for rows that are not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.findViewById(R.id.rv_select_dialog);
        TestApp.click(list.findViewHolderForAdapterPosition(row).itemView.findViewById(target));
    }

    private static Event event(int id, String name, Calendar day, int stateId, String stateName, String district) {
        Event event = new Event();
        event.eventId = id;
        event.name = name;
        // Local midnight of the day with its zone offset; Locale.ROOT keeps the digits plain.
        event.date = new SimpleDateFormat("yyyy-MM-dd'T00:00:00.000'Z", Locale.ROOT).format(day.getTime());
        event.startTime = "19:30";
        event.endTime = "22:00";
        event.state = state(stateName);
        // state() sets only the name, so the id is added here.
        event.state.id = stateId;
        event.district.name = district;
        event.createIdentifier();
        // Called after the date and start time are set, as the distance test does again after
        // changing startTime.
        event.addDate();
        return event;
    }

    private static State state(String name) {
        State state = new State();
        state.name = name;
        return state;
    }

    private static void save(Event event) throws Exception {
        // The write runs on a worker thread, and get() waits for it, passing any failure on as an
        // ExecutionException.
        Executors.newSingleThreadExecutor().submit(() -> PlusClub.get().eventDataSource().saveEvent(event)).get();
    }

    private static List<String> range(long from, long to, State state, District district) throws Exception {
        List<String> names = new ArrayList<>();
        // get() waits until the query call returns, so names holds whatever the callback added by
        // then.
        Executors.newSingleThreadExecutor().submit(() -> PlusClub.get().eventDataSource().getEventsInRange(from, to, state, district,
                new EventDataSource.GetEventsCallback() {
                    @Override
                    public void onEventsLoaded(List<Event> events) {
                        for (Event event : events) {
                            names.add(event.name);
                        }
                    }

                    @Override
                    public void onDataNotAvailable(int code) {
                    }
                })).get();
        // Natural order makes the assertions independent of the query's order.
        names.sort(null);
        return names;
    }

    private static String lines(EventSortingUtil sorting, int count) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // Fresh views for each row; showLineViews sets their visibility, which is then read
            // back.
            View separator = new View(PlusClub.get());
            View date = new View(PlusClub.get());
            sorting.showLineViews(i, separator, date);
            text.append(i > 0 ? "|" : "").append(date.getVisibility() == View.VISIBLE ? "date" : "no date")
                    .append(separator.getVisibility() == View.VISIBLE ? "+line" : ", no line");
        }
        return text.toString();
    }
}
