/*
 * Opens LocationActivity and types a partial name into its autocomplete field. The test expects
 * exactly one suggestion, picks it, and expects the activity to finish with RESULT_OK and a
 * GooglePlaces extra under "PLACE" that holds the chosen city and its coordinates.
 */
package com.melvitra.kelag.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kelag.AppTestRunner;
import com.melvitra.kelag.R;
import com.melvitra.kelag.TestApp;
import com.melvitra.kelag.activities.LocationActivity;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.helper.GooglePlaces;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowListPopupWindow;

@RunWith(AppTestRunner.class)
public class LocationPickerTest {

    @Test
    public void pickerSuggestsPlacesAndReturnsTheChosenOne() {
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class,
                new Intent(PlusClub.get(), LocationActivity.class)).setup().get();

        AutoCompleteTextView places = activity.findViewById(R.id.places);
        places.setText("Vill");
        // Suggestions arrive asynchronously through the adapter, so the test waits for the count
        // instead of reading it at once.
        TestApp.waitFor(() -> places.getAdapter().getCount() == 1);

        // the host's windows report no window visibility, so the drop-down is opened here
        places.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        ListView suggestions = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        assertEquals("Villach, Österreich", ((TextView) suggestions.getChildAt(0)).getText().toString());
        // Clicking the first row at position 0 is the pick that should end the activity.
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
        TestApp.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        GooglePlaces place = (GooglePlaces) shadowOf(activity).getResultIntent().getSerializableExtra("PLACE");
        assertEquals("Villach", place.getCity());
        // Coordinates are doubles, compared within 1e-6.
        assertEquals(46.6111, place.getLatitude(), 1e-6);
    }
}
