/*
 * Opens MapActivity with an Event passed as the "Event" extra and checks its title, that its map
 * fragment shows that event and holds a SupportMapFragment, and that Up finishes it.
 */
package com.melvitra.kelag.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.maps.SupportMapFragment;
import com.melvitra.kelag.AppTestRunner;
import com.melvitra.kelag.R;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.fragments.MapFragment;
import com.melvitra.kelag.network.models.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class MapActivityTest {

    @Test
    public void mapActivityShowsTheEventsMapFragment() {
        // The address object is written without being created, so a new Event must already carry
        // one.
        Event event = new Event();
        event.name = "Kabarettabend";
        event.address.latitude = 46.6252;
        event.address.longitude = 14.3054;

        MapActivity activity = Robolectric.buildActivity(MapActivity.class,
                new Intent(PlusClub.get(), MapActivity.class).putExtra("Event", event)).setup().get();

        assertEquals("Karte", activity.getSupportActionBar().getTitle().toString());
        MapFragment map = (MapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The fragment found in R.id.container is compared with the passed event by name only.
        assertEquals(event.name, map.selectedEvent.name);
        assertNotNull((SupportMapFragment) map.getChildFragmentManager().findFragmentById(R.id.map));
        // Clicking the home menu item, the action bar's Up, must finish the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
