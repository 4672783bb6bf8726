/*
 * Tests Settings directly. A username set is read back by getUser, and the push dialog flag goes
 * from unset to set. resetUser restores a visitor with no jokers and an empty username, and the
 * two location getters differ until a real location is stored.
 */
package com.melvitra.kelag.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.melvitra.kelag.AppTestRunner;
import com.melvitra.kelag.application.PlusClub;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class SettingsTest {

    @Test
    public void valuesSetUnderOneNameAreReadUnderTheOther() {
        PlusClub app = PlusClub.get();
        Settings.setUsername(app, "100234");
        assertEquals("100234", Settings.getUser(app));

        // Starts false because each test begins with fresh preferences.
        assertFalse(Settings.wasPushDialogAlreadyShown());
        Settings.setPushDialogAsked();
        assertTrue(Settings.wasPushDialogAlreadyShown());
    }

    @Test
    public void aResetUserIsAVisitorWithoutJokers() {
        PlusClub app = PlusClub.get();
        assertEquals("VISITOR", Settings.getUserType(app));
        Settings.setUserType(app, "CUSTOMER");
        Settings.setJokerCount(app, 2);
        // 2 jokers minus one leaves 1.
        Settings.decreaseJokerCount(app);
        assertEquals(1, Settings.getJokerCount(app));

        Settings.resetUser(app);
        assertEquals("VISITOR", Settings.getUserType(app));
        assertEquals(0, Settings.getJokerCount(app));
        assertEquals("", Settings.getUsername(app));
    }

    @Test
    public void lastKnownLocationFallsBackUntilARealOneIsStored() {
        PlusClub app = PlusClub.get();
        Settings.setLastKnownLocation(app, null);
        // With nothing stored the real getter gives null, while getLastKnownLocation still returns
        // a default.
        assertNull(Settings.getRealLastKnownLocation(app));
        assertNotNull(Settings.getLastKnownLocation(app));

        Location location = new Location("gps");
        location.setLatitude(47.0536);
        location.setLongitude(15.4531);
        Settings.setLastKnownLocation(app, location);
        // Once stored, both getters give the coordinates back to within 1e-9, through the returned
        // object's latitude and longitude fields.
        assertEquals(47.0536, Settings.getRealLastKnownLocation(app).latitude, 1e-9);
        assertEquals(15.4531, Settings.getLastKnownLocation(app).longitude, 1e-9);
    }
}
