/*
 * Drives the contests tab of the main screen after a sync. It switches the bottom navigation to
 * the third tab and waits until the list holds the two synced contests in order. It then filters
 * them by typing into the search field and checks that a click on the remaining row starts a view
 * intent for its form. Finally it searches for a term that matches nothing and checks the
 * no-results text. The names helper reads the titles of whichever rows are laid out at that
 * moment.
 */
package com.melvitra.kelag.contests;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.melvitra.kelag.AppTestRunner;
import com.melvitra.kelag.R;
import com.melvitra.kelag.TestApp;
import com.melvitra.kelag.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ContestsTest {

    @Before
    public void setUp() throws Exception {
        TestApp.online();
    }

    @Test
    public void contestsTabListsSearchesAndOpensTheForm() {
        TestApp.sync();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AHBottomNavigation) activity.findViewById(R.id.bottom_navigation)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.contests_recycler);
        // Loading and filtering finish later, so waitFor polls until the rows match. List.equals
        // also checks the order of the two titles.
        TestApp.waitFor(() -> names(list).equals(Arrays.asList("Gewinnen Sie ein Wellness-Wochenende", "Skitag mit Profis")));

        ((EditText) activity.findViewById(R.id.contests_search)).setText("ski");
        // The lower-case term "ski" must still keep "Skitag mit Profis", so the filter ignores
        // case.
        TestApp.waitFor(() -> names(list).equals(Collections.singletonList("Skitag mit Profis")));

        // After filtering, row 0 is the ski contest. Robolectric records the started intent
        // instead of launching it, and getNextStartedActivity returns that recorded intent.
        list.getChildAt(0).findViewById(R.id.container_contest).performClick();
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, form.getAction());
        assertEquals("https://www.example.com/gewinnspiel/ski", form.getDataString());

        ((EditText) activity.findViewById(R.id.contests_search)).setText("Tennis");
        TextView noData = activity.findViewById(R.id.contests_tv_no_data);
        // The no-data view may become visible only after the filter runs, so its visibility is
        // polled before its text is compared.
        TestApp.waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.events_contests_no_results), noData.getText().toString());
    }

    /**
     * Collects the title of each laid-out row in display order. Rows scrolled off or not yet bound
     * are missed.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.contest_name)).getText().toString());
        }
        return names;
    }
}
