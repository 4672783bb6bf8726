/*
 * Checks that, once AppTestRunner has started the app, PlusClub exposes its database, API,
 * navigator, connectivity, data sources, GDPR parts and analytics, and has asked for the sync
 * service.
 */
package com.melvitra.kelag.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melvitra.kelag.AppTestRunner;
import com.melvitra.kelag.services.SyncIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsWithAllItsPartsAndStartsTheSync() {
        PlusClub app = PlusClub.get();

        assertNotNull(app.db().voucherDao());
        assertNotNull(app.api());
        assertNotNull(app.navigator());
        assertNotNull(app.connectivity());
        assertNotNull(app.userDataSource());
        assertNotNull(app.voucherDataSource());
        assertNotNull(app.newsDataSource());
        assertNotNull(app.gdprDataSource());
        assertNotNull(app.gdprUtil());
        assertNotNull(PlusClub.analytics());

        // Robolectric only records a started service without running it, so the sync state is
        // expected to still be 0.
        Intent sync = shadowOf(app).getNextStartedService();
        assertEquals(SyncIntentService.class.getName(), sync.getComponent().getClassName());
        assertEquals(0, app.getSyncState());
    }
}
