/*
 * UI tests of the events tab on a tall screen, so that the recycler lays out every row that
 * names() reads from its children. setUp goes online and each test syncs before eventsTab opens
 * the main activity on that tab; EventRulesTest reuses eventsTab. One test walks the first-visit
 * info dialog, the end-date picker, the state filter, distance sorting and removing the filter.
 * The other taps an event and opens the detail screen from the intent it starts.
 */
package com.melvitra.kelag.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.melvitra.kelag.AppTestRunner;
import com.melvitra.kelag.R;
import com.melvitra.kelag.TestApp;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.detail.DetailActivity;
import com.melvitra.kelag.home.MainActivity;
import com.melvitra.kelag.utils.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1600dp")
public class EventsTest {

    @Before
    public void setUp() throws Exception {
        TestApp.online();
    }

    @Test
    public void calendarListsTheRangeFiltersByStateAndSortsByDistance() throws Exception {
        Location villach = new Location("");
        villach.setLatitude(46.6111);
        villach.setLongitude(13.8558);
        // Stored before the sync so that the distance sort below measures from Villach.
        Settings.setLastKnownLocation(PlusClub.get(), villach);
        TestApp.sync();

        MainActivity activity = eventsTab();

        // the info dialog, the first time only
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEUTRAL).performClick();
        assertFalse(Settings.isFirstTimeEvents(activity));

        // from now (this week's start) to 15 days ahead
        activity.findViewById(R.id.event_container_date_to).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar to = Calendar.getInstance();
        to.add(Calendar.DAY_OF_YEAR, 15);
        // The picker gets a date 15 days ahead, which is applied only when the positive button is
        // pressed.
        picker.updateDate(to.get(Calendar.YEAR), to.get(Calendar.MONTH), to.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView list = activity.findViewById(R.id.events_recycler);
        // Kabarettabend appears twice, once for each of its dates in the range.
        List<String> byDate = Arrays.asList("Kabarettabend", "Konzert im Congress Center", "Kabarettabend", "Grazer Stadtlauf");
        // Polls, since the list is filled from a load on another thread.
        TestApp.waitFor(() -> names(list).equals(byDate));

        // state Kärnten
        tapState(activity, "Kärnten");
        // Kärnten keeps the first three and drops the Graz run.
        TestApp.waitFor(() -> names(list).equals(byDate.subList(0, 3)));

        // nearest to the stored location first
        shadowOf(activity).clickMenuItem(R.id.menu_action_distance);
        // Same three events, now ordered by distance from the stored location.
        TestApp.waitFor(() -> names(list).equals(Arrays.asList("Konzert im Congress Center", "Kabarettabend", "Kabarettabend")));

        // a second tap on Kärnten takes the filter off
        tapState(activity, "Kärnten");
        // With the filter off, the Graz run returns, still in distance order, at the end.
        TestApp.waitFor(() -> names(list).equals(Arrays.asList("Konzert im Congress Center", "Kabarettabend", "Kabarettabend", "Grazer Stadtlauf")));
    }

    /**
     * Taps the state's row in the filter's state dialog, then its select button.
     */
    private static void tapState(MainActivity activity, String state) {
        shadowOf(activity).clickMenuItem(R.id.menu_action_filter);
        activity.findViewById(R.id.tv_districts).performClick();
        // Lets the state dialog's list lay out; only laid-out children are scanned below.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog states = ShadowDialog.getLatestDialog();
        RecyclerView stateList = states.findViewById(R.id.state_rv_districts);
        for (int i = 0; i < stateList.getChildCount(); i++) {
            View row = stateList.getChildAt(i);
            if (((TextView) row.findViewById(R.id.district_tv_name)).getText().toString().equals(state)) {
                // Every row with that name is clicked, so a name shown twice would toggle twice.
                row.findViewById(R.id.container_district).performClick();
            }
        }
        states.findViewById(R.id.dialog_states_select).performClick();
    }

    @Test
    public void eventOpensItsDetailWithItsVoucher() {
        TestApp.sync();
        MainActivity activity = eventsTab();

        // next week always holds the cabaret (3 and 10 days ahead)
        activity.findViewById(R.id.events_next_week).performClick();
        RecyclerView list = activity.findViewById(R.id.events_recycler);
        TestApp.waitFor(() -> names(list).contains("Kabarettabend"));
        // The row index matches the name index because names() reads the same children in the same
        // order.
        list.getChildAt(names(list).indexOf("Kabarettabend")).findViewById(R.id.events_root).performClick();

        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // Builds the detail screen from the started intent, as the system would.
        DetailActivity detailActivity = Robolectric.buildActivity(DetailActivity.class, detail).setup().get();
        TextView voucherName = detailActivity.findViewById(R.id.detail_name);
        // The voucher name loads asynchronously, so the test waits for it.
        TestApp.waitFor(() -> voucherName.getText().toString().equals("Stadttheater: 2 Karten zum Preis von 1"));
        assertEquals("Kabarettabend", ((TextView) detailActivity.findViewById(R.id.detail_event_name)).getText().toString());
    }

    static MainActivity eventsTab() {
        // setup() runs the full lifecycle; item 1 of the bottom navigation is the events tab.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AHBottomNavigation) activity.findViewById(R.id.bottom_navigation)).setCurrentItem(1);
        // Runs the work posted by the tab switch before returning.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only rows currently laid out are read, in their on-screen order.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.events_name)).getText().toString());
        }
        return names;
    }
}
