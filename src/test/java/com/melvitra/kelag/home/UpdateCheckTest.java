/*
 * Tests the app's store version lookup against a second BackendServer that serves a temporary copy
 * of the backend data file. In that copy, the entry offered for the app package is rewritten for
 * each test. startStore points the backend.data property at the copy only while the server starts,
 * then restores it. pointAtStore points kelag.store.url at that server before each test, and
 * pointBack restores it afterwards. start writes the offered version, resets the server and
 * launches a new process and MainActivity; the tests then read the update dialog, or check that
 * none appears.
 */
package com.melvitra.kelag.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kelag.AppTestRunner;
import com.melvitra.kelag.R;
import com.melvitra.kelag.TestApp;
import com.melvitra.kelag.application.PlusClub;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import stubs.backend.BackendServer;

/**
 * The store lookup against a second stand-in backend whose data file offers another version.
 */
@RunWith(AppTestRunner.class)
public class UpdateCheckTest {

    /**
     * The entry as it appears literally in the data file; replace only matches this exact text,
     * and if it is not found the file keeps offering 5.4.1.
     */
    private static final String OFFERED = "\"com.melvitra.kelag\": \"5.4.1\"";

    private static final Path DATA = Paths.get("stubs/backend/data.json");

    private static Path data;
    private static BackendServer store;
    private String storeUrl;

    @BeforeClass
    public static void startStore() throws IOException {
        data = Files.createTempFile("store", ".json");
        Files.copy(DATA, data, StandardCopyOption.REPLACE_EXISTING);
        // The previous value is saved so that other test classes keep their backend data file; the
        // finally block restores it even if the server fails to start.
        String previous = System.getProperty("backend.data");
        System.setProperty("backend.data", data.toString());
        try {
            // Port 0 is passed; the port actually used is read back through store.port() when the
            // store URL is built.
            store = BackendServer.start(0);
        } finally {
            if (previous == null) {
                System.clearProperty("backend.data");
            } else {
                System.setProperty("backend.data", previous);
            }
        }
    }

    @AfterClass
    public static void stopStore() throws IOException {
        store.stop();
        Files.delete(data);
    }

    @Before
    public void pointAtStore() {
        storeUrl = System.getProperty("kelag.store.url");
        // The query string ends in "id=", so the app appends its package name to complete the
        // lookup URL.
        System.setProperty("kelag.store.url", "http://localhost:" + store.port() + "/store/apps/details?id=");
        TestApp.online();
    }

    @After
    public void pointBack() {
        System.setProperty("kelag.store.url", storeUrl);
    }

    @Test
    public void higherMinorOffersAnOptionalUpdate() throws Exception {
        // 5.5.0 differs from the installed 5.4.1 in the minor part, which gives the optional
        // dialog whose negative button closes it.
        Dialog update = startWithStoreVersion("5.5.0");
        assertEquals(PlusClub.get().getString(R.string.update_dialog_title), ((TextView) update.findViewById(R.id.tv_title)).getText().toString());
        update.findViewById(R.id.btn_neg).performClick();
        assertFalse(update.isShowing());
    }

    @Test
    public void higherMajorForcesTheUpdateAndAPatchOffersNone() throws Exception {
        // 6.0.0 raises the major part: the dialog gets the compulsory title and no negative
        // button, and the positive button opens the store page for the package while the dialog
        // stays open.
        Dialog update = startWithStoreVersion("6.0.0");
        assertEquals(PlusClub.get().getString(R.string.update_dialog_compulsary_title), ((TextView) update.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, update.findViewById(R.id.btn_neg).getVisibility());
        update.findViewById(R.id.btn_pos).performClick();
        Intent store = shadowOf(PlusClub.get().navigator().getActivity()).getNextStartedActivity();
        assertEquals("market://details?id=com.melvitra.kelag", store.getDataString());
        assertTrue(update.isShowing());

        // 5.4.9 differs from the installed 5.4.1 in the patch only.
        int shown = ShadowDialog.getShownDialogs().size();
        start("5.4.9");
        // The "no changes to apply" log from HomePresenter shows that the lookup finished, so the
        // absence of a dialog afterwards is meaningful.
        TestApp.waitFor(() -> ShadowLog.getLogsForTag("HomePresenter").stream()
                .anyMatch(log -> log.msg.endsWith("no changes to apply")));
        // Skipping the dialogs counted earlier means only dialogs from this start are checked.
        assertTrue(ShadowDialog.getShownDialogs().stream().skip(shown).noneMatch(d -> d.findViewById(R.id.btn_pos) != null));
    }

    private static Dialog startWithStoreVersion(String version) throws Exception {
        start(version);
        return TestApp.waitForDialog(d -> d.findViewById(R.id.btn_pos) != null);
    }

    private static void start(String version) throws Exception {
        // The original file is read each time, so every start rewrites from 5.4.1 and never from
        // the previous test's version.
        Files.write(data, new String(Files.readAllBytes(DATA), StandardCharsets.UTF_8)
                .replace(OFFERED, OFFERED.replace("5.4.1", version)).getBytes(StandardCharsets.UTF_8));
        store.reset();
        TestApp.newProcess();
        Robolectric.buildActivity(MainActivity.class).setup();
    }
}
