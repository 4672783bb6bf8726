/*
 * Drives MainActivity's first start under Robolectric: the consent dialog, then the location
 * permission request, then the push question. freshInstall resets the backend and goes online
 * before each test, so no consent or push registration is stored on the server at the start.
 * Consent is given through readPolicy, which finishes loading the policy page and scrolls it
 * before accept is clicked. Because the steps run asynchronously, tests wait for a permission
 * request or a dialog with TestApp.waitFor and waitForDialog. Some tests build a second
 * MainActivity to check what a later start does with the stored answers.
 */
package com.melvitra.kelag.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melvitra.kelag.AppTestRunner;
import com.melvitra.kelag.R;
import com.melvitra.kelag.TestApp;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.utils.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * What MainActivity runs on a first start: consent, location permission, push question.
 */
@RunWith(AppTestRunner.class)
public class FirstRunTest {

    /**
     * Coarse before fine: assertArrayEquals checks order, so the requested permissions must come
     * in this order; the same array is granted and passed back as the request result.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    @Before
    public void freshInstall() throws Exception {
        // Without this reset, a consent or push registration stored by an earlier test would make
        // the first start skip its dialogs.
        AppTestRunner.backend().reset();
        TestApp.online();
    }

    @Test
    public void consentIsAskedOnceAndStoredOnTheServer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog consent = readPolicy();
        consent.findViewById(R.id.consent_accept).performClick();
        // A permission request is the first sign that consent was handled and the flow moved on,
        // so the test waits for it.
        TestApp.waitFor(() -> shadowOf(main).getLastRequestedPermission() != null);
        assertFalse(consent.isShowing());

        // The next start finds the consent on the server and goes on to the permission at once.
        PlusClub.get().setGdprChecked(false);
        // The local flag was cleared just before this, so the new activity can only learn of the
        // consent from the server.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.waitFor(() -> shadowOf(next).getLastRequestedPermission() != null);
        // The latest dialog is still the first consent dialog, which proves that the second start
        // showed no new one.
        assertEquals(consent, ShadowDialog.getLatestDialog());
    }

    @Test
    public void consentNeedsThePolicyReadAndDecliningClosesTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog consent = TestApp.waitForDialog(d -> d.findViewById(R.id.consent_accept) != null);
        // Accept stays disabled because the policy has not been loaded and scrolled.
        assertFalse(consent.findViewById(R.id.consent_accept).isEnabled());

        // Declining asks again; "changed my mind" goes back to the policy.
        consent.findViewById(R.id.consent_deny).performClick();
        AlertDialog confirm = (AlertDialog) TestApp.waitForDialog(d -> d != consent);
        // The negative button is the "changed my mind" choice and leads back to the open consent
        // dialog.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestApp.waitFor(() -> !confirm.isShowing());
        assertTrue(consent.isShowing());
        assertFalse(main.isFinishing());

        consent.findViewById(R.id.consent_deny).performClick();
        // The predicate excludes both earlier dialogs, so only the second confirmation matches.
        AlertDialog deny = (AlertDialog) TestApp.waitForDialog(d -> d != consent && d != confirm);
        deny.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(main::isFinishing);
        // A declined consent ends the app before any permission is requested.
        assertNull(shadowOf(main).getLastRequestedPermission());

        // A declined consent is asked for again on the next start.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog again = readPolicy();
        again.findViewById(R.id.consent_accept).performClick();
        TestApp.waitFor(() -> shadowOf(next).getLastRequestedPermission() != null);
    }

    @Test
    public void locationPermissionIsAskedAfterConsentThenPush() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        readPolicy().findViewById(R.id.consent_accept).performClick();
        TestApp.waitFor(() -> shadowOf(main).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Consent accepted leads straight to a request for both location permissions.
        assertArrayEquals(LOCATION, request.requestedPermissions);

        shadowOf(PlusClub.get()).grantPermissions(LOCATION);
        // Robolectric does not deliver permission results by itself, so the grant is set on the
        // app and the callback is called by hand with the request's own code.
        main.onRequestPermissionsResult(request.requestCode, LOCATION,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        TestApp.waitForDialog(FirstRunTest::isPushQuestion);
    }

    @Test
    public void yesToPushRegistersAtThePushServiceAndIsNotAskedAgain() throws Exception {
        shadowOf(PlusClub.get()).grantPermissions(LOCATION);
        // The start registers the device anyway; the server forgets that, so only the answer counts.
        TestApp.waitFor(Settings::isPushRegistered);
        // This reset drops the registration made at startup, so a registration found later can
        // only come from the yes answer.
        AppTestRunner.backend().reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        readPolicy().findViewById(R.id.consent_accept).performClick();

        AlertDialog push = (AlertDialog) TestApp.waitForDialog(FirstRunTest::isPushQuestion);
        push.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> AppTestRunner.backend().pushRegistration(AppTestRunner.DEVICE_ID) != null);
        // The answer is also recorded locally, which is what keeps the question from being asked
        // again.
        assertTrue(Settings.wasPushDialogAlreadyShown());

        // The process is renewed and the consent flag cleared, so the next start has to recover
        // consent from the server and the push answer from Settings.
        TestApp.newProcess();
        PlusClub.get().setGdprChecked(false);
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.waitFor(() -> PlusClub.get().isGdprChecked());
        TestApp.waitFor(() -> true);
        // The latest dialog is still the earlier push question, so the second start did not ask
        // again.
        assertEquals(push, ShadowDialog.getLatestDialog());
        assertFalse(next.isFinishing());
    }

    @Test
    public void deniedPermissionStillLeadsToPushAndNoRegistersNothing() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        readPolicy().findViewById(R.id.consent_accept).performClick();
        TestApp.waitFor(() -> shadowOf(main).getLastRequestedPermission() != null);
        TestApp.waitFor(Settings::isPushRegistered);
        // As in the yes case, this clears the startup registration so the check after "no" is
        // meaningful.
        AppTestRunner.backend().reset();

        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, LOCATION,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog push = (AlertDialog) TestApp.waitForDialog(FirstRunTest::isPushQuestion);
        push.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestApp.waitFor(() -> !push.isShowing());
        assertTrue(Settings.wasPushDialogAlreadyShown());
        // A no answer registers nothing and still marks the question as shown.
        assertNull(AppTestRunner.backend().pushRegistration(AppTestRunner.DEVICE_ID));
    }

    @Test
    public void voucherHomeRecordsItsScreenView() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The screen view is matched by prefix in the "Analytics" log, so anything after the
        // screen name is ignored.
        TestApp.waitFor(() -> ShadowLog.getLogsForTag("Analytics").stream()
                .anyMatch(log -> log.msg.startsWith("screen voucher_list")));
    }

    private static boolean isPushQuestion(Dialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        // The null check skips dialogs that have no message view; contentEquals compares the
        // resource string with the shown CharSequence by content.
        return message != null && PlusClub.get().getString(R.string.push_dialog_message).contentEquals(message.getText());
    }

    /**
     * Waits for the consent dialog and lets its policy load and be scrolled to the end, which
     * Robolectric's WebView does not do by itself.
     */
    private static Dialog readPolicy() {
        Dialog consent = TestApp.waitForDialog(d -> d.findViewById(R.id.consent_accept) != null);
        WebView policy = consent.findViewById(R.id.consent_policy);
        // The WebView client's onPageFinished is called by hand with the last loaded URL, standing
        // in for the page load that does not happen under Robolectric.
        shadowOf(policy).getWebViewClient().onPageFinished(policy, shadowOf(policy).getLastLoadedUrl());
        policy.scrollTo(0, 100);
        return consent;
    }
}
