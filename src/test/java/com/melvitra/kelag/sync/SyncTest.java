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

@RunWith(AppTestRunner.class)
public class SyncTest {

    @Test
    public void syncFillsTheDatabaseFromTheServer() throws Exception {
        TestApp.online();
        TestApp.sync();

        PlusclubDatabase db = PlusClub.get().db();
        boolean[] filled = new boolean[1];
        Thread reader = new Thread(() -> filled[0] = !db.voucherDao().getAllVouchers().isEmpty()
                && !db.eventDao().getAllEvents().isEmpty()
                && !db.contestDao().getValidContests(System.currentTimeMillis()).isEmpty()
                && !db.newsDao().getAllNews().isEmpty()
                && !db.stateDao().getAllStates().isEmpty()
                && !db.searchTermDao().getSearchTerms().isEmpty()
                && !db.branchDao().getBranchesByImportId(java.util.Collections.singletonList(501)).isEmpty());
        reader.start();
        reader.join();
        assertTrue(filled[0]);
        assertEquals(2, PlusClub.get().getSyncState());
        assertTrue(Settings.getLastDataSyncTimestamp(PlusClub.get()) > 0);
    }

    @Test
    public void offlineTheSyncIsCancelledAndFetchesNothing() throws Exception {
        TestApp.offline();
        TestApp.sync();

        boolean[] empty = new boolean[1];
        Thread reader = new Thread(() -> empty[0] = PlusClub.get().db().voucherDao().getAllVouchers().isEmpty());
        reader.start();
        reader.join();
        assertTrue(empty[0]);
        assertEquals(0, Settings.getLastDataSyncTimestamp(PlusClub.get()));
        assertFalse(Settings.getDBVersion(PlusClub.get()) == 5);
    }
}
