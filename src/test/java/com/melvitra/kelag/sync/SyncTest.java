/*
 * Tests TestApp.sync against the backend. Online, it must fill every table the assert lists, set
 * the sync state to 2 and store a timestamp above 0. Offline, it must leave the vouchers empty,
 * the timestamp at 0 and the database version other than 5.
 */
package com.melvitra.kelag.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melvitra.kelag.AppTestRunner;
import com.melvitra.kelag.TestApp;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.database.PlusclubDatabase;
import com.melvitra.kelag.utils.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Collections;

@RunWith(AppTestRunner.class)
public class SyncTest {

    @Test
    public void syncFillsTheDatabaseFromTheServer() throws Exception {
        TestApp.online();
        TestApp.sync();

        PlusclubDatabase db = PlusClub.get().db();
        // One db call runs all the reads; contests count only if valid now, and branches only for
        // import id 501.
        assertTrue(TestApp.db(() -> !db.voucherDao().getAllVouchers().isEmpty()
                && !db.eventDao().getAllEvents().isEmpty()
                && !db.contestDao().getValidContests(System.currentTimeMillis()).isEmpty()
                && !db.newsDao().getAllNews().isEmpty()
                && !db.stateDao().getAllStates().isEmpty()
                && !db.searchTermDao().getSearchTerms().isEmpty()
                && !db.branchDao().getBranchesByImportId(Collections.singletonList(501)).isEmpty()));
        assertEquals(2, PlusClub.get().getSyncState());
        assertTrue(Settings.getLastDataSyncTimestamp(PlusClub.get()) > 0);
    }

    @Test
    public void offlineTheSyncIsCancelledAndFetchesNothing() throws Exception {
        TestApp.offline();
        TestApp.sync();

        assertTrue(TestApp.db(() -> PlusClub.get().db().voucherDao().getAllVouchers().isEmpty()));
        assertEquals(0, Settings.getLastDataSyncTimestamp(PlusClub.get()));
        // Checks the stored database version is not 5 after the cancelled sync.
        assertFalse(Settings.getDBVersion(PlusClub.get()) == 5);
    }
}
