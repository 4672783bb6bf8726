/*
 * Tests a visitor's profile tab through the ProfileTab helper: the login screen and its
 * onboarding, customer and guest logins, the guest PIN request, PIN recovery and the feedback
 * mail. setUp resets the backend and goes online. Each test opens the tab into the tab field, and
 * tearDown closes it if one was opened. Results are read from Settings, the database, the shown
 * fragment, toasts and the backend's outbox of sent mails. Replies arrive asynchronously, so the
 * tests wait with TestApp.waitFor, waitForFragment or waitForToast.
 */
package com.melvitra.kelag.login;

import static com.melvitra.kelag.TestApp.click;
import static com.melvitra.kelag.login.ProfileTab.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melvitra.kelag.AppTestRunner;
import com.melvitra.kelag.R;
import com.melvitra.kelag.TestApp;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.authentication.AuthenticationDialogFragment;
import com.melvitra.kelag.login.welcomescreen.WelcomeDialogFragment;
import com.melvitra.kelag.network.models.Membership;
import com.melvitra.kelag.network.models.Profile;
import com.melvitra.kelag.onboarding.OnBoardingActivity;
import com.melvitra.kelag.profile.ProfileFragment;
import com.melvitra.kelag.services.SyncIntentService;
import com.melvitra.kelag.utils.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * The profile tab of a visitor: login onboarding, customer and guest login, guest PIN request, PIN
 * recovery and feedback, against the stand-in backend.
 */
@RunWith(AppTestRunner.class)
public class LoginTest {

    /**
     * Held in a field so tearDown can close it; guestLogsIn replaces it with the restored tab, so
     * the newest one is closed.
     */
    private ProfileTab tab;

    @Before
    public void setUp() throws Exception {
        AppTestRunner.backend().reset();
        TestApp.online();
    }

    @After
    public void tearDown() {
        // Stays null when a test fails before opening the tab.
        if (tab != null) {
            tab.close();
        }
    }

    @Test
    public void visitorSeesLoginScreenAndTheLoginOnboardingOnce() {
        tab = ProfileTab.open();
        assertNotNull(tab.fragment(LoginFragment.class));

        // The first open of the tab starts the login onboarding.
        Intent intent = shadowOf(tab.activity).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), intent.getComponent().getClassName());
        OnBoardingActivity onBoarding = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().get();
        ViewPager pager = onBoarding.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(shows(pager, R.string.account_onboarding_login_1_title));
        // On the first of the two pages, close moves on to the second page; on the last page it
        // finishes the onboarding.
        click(onBoarding.findViewById(R.id.action_close));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(shows(pager, R.string.account_onboarding_login_2_title));
        click(onBoarding.findViewById(R.id.action_close));
        assertTrue(onBoarding.isFinishing());

        tab.select(0);
        tab.select(3);
        assertNotNull(tab.fragment(LoginFragment.class));
        // After switching tabs and back, the login screen returns but no second onboarding is
        // started, which is the "once" in the name.
        assertNull(shadowOf(tab.activity).getNextStartedActivity());
    }

    @Test
    public void customerLogsInResyncsAndSeesWelcomeThenProfile() {
        tab = ProfileTab.open();
        TestApp.sync();

        login(TestApp.CUSTOMER, TestApp.CUSTOMER_PIN);
        WelcomeDialogFragment welcome = tab.waitForFragment(WelcomeDialogFragment.class);
        assertEquals("CUSTOMER", Settings.getUserType(PlusClub.get()));
        assertEquals(2, Settings.getJokerCount(PlusClub.get()));
        // Right after login, the next started service is the sync that fetches the customer's
        // data.
        assertEquals(SyncIntentService.class.getName(),
                shadowOf(PlusClub.get()).peekNextStartedService().getComponent().getClassName());
        // The welcome dialog can appear before the profile is stored, so the test waits for the
        // database row.
        TestApp.waitFor(() -> TestApp.db(() -> PlusClub.get().db().profileDao().getProfile()) != null);

        click(welcome.requireDialog().findViewById(R.id.action_next));
        TestApp.waitFor(() -> "Anna".equals(tab.text(R.id.out_user_first_name)));
        assertEquals("2 Joker verfügbar", tab.text(R.id.out_amount_available_joker));

        // The sync the login started fetches the customer's own vouchers, with their codes.
        TestApp.sync();
        // Only after this sync do stored vouchers carry a non-empty code.
        assertTrue(TestApp.db(() -> PlusClub.get().db().voucherDao().getAllVouchers()).stream()
                .anyMatch(voucher -> voucher.voucherCode != null && !voucher.voucherCode.isEmpty()));
    }

    @Test
    public void loginRules() {
        tab = ProfileTab.open();

        // A wrong PIN: the error message, still a visitor, whose credentials stay empty.
        login(TestApp.CUSTOMER, "9999");
        TestApp.waitForDialog(dialog -> ProfileTab.shows(dialog, android.R.id.message, R.string.login_failed_message));
        assertEquals("VISITOR", Settings.getUserType(PlusClub.get()));
        // Concatenating both values checks in one assert that username and PIN are both empty
        // strings.
        assertEquals("", Settings.getUsername(PlusClub.get()) + Settings.getPin(PlusClub.get()));

        // A profile without membership or account type is not a login.
        LoginFragment fragment = tab.fragment(LoginFragment.class);
        Profile profile = new Profile();
        // showLoginSuccess is called directly, first with a profile that has no membership, then
        // with one whose account type is empty; neither call may change the user type.
        fragment.showLoginSuccess(profile);
        profile.membership = new Membership();
        profile.membership.accountType = "";
        fragment.showLoginSuccess(profile);
        assertEquals("VISITOR", Settings.getUserType(PlusClub.get()));

        // A later login, here with the e-mail address, goes straight to the profile.
        Settings.addLoggedInUserEmail(PlusClub.get(), TestApp.CUSTOMER_MAIL);
        login(TestApp.CUSTOMER_MAIL, TestApp.CUSTOMER_PIN);
        tab.waitForFragment(ProfileFragment.class);
        assertNull(tab.fragment(WelcomeDialogFragment.class));
        assertEquals("CUSTOMER", Settings.getUserType(PlusClub.get()));

        // The tab follows the stored user type, whatever its case.
        Settings.setUserType(PlusClub.get(), "visitor");
        tab.select(3);
        assertNotNull(tab.fragment(LoginFragment.class));
        Settings.setUserType(PlusClub.get(), "GUEST");
        tab.select(3);
        assertNotNull(tab.fragment(ProfileFragment.class));
    }

    @Test
    public void guestLogsIn() {
        tab = ProfileTab.open();
        Dialog dialog = openGuestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.container_guest).getVisibility());

        type(dialog, R.id.input_guest_email, TestApp.GUEST_MAIL);
        type(dialog, R.id.input_guest_pin, TestApp.GUEST_PIN);
        click(dialog.findViewById(R.id.button_guest_login));

        tab.waitForFragment(WelcomeDialogFragment.class);
        assertEquals("GUEST", Settings.getUserType(PlusClub.get()));
        // Turned while it shows, the welcome dialog comes back.
        tab = tab.restore();
        WelcomeDialogFragment welcome = tab.waitForFragment(WelcomeDialogFragment.class);
        click(welcome.requireDialog().findViewById(R.id.action_next));
        TestApp.waitFor(() -> "Max".equals(tab.text(R.id.out_user_first_name)));
    }

    @Test
    public void guestRequestsPinAndAKnownMailIsRefused() {
        tab = ProfileTab.open();
        Dialog dialog = openGuestDialog();
        click(dialog.findViewById(R.id.button_guest_request_pin));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.container_guest_pin_request).getVisibility());

        requestGuestPin(dialog, "neu@example.com");
        waitForToast(R.string.auth_guest_success);
        // A new address gets exactly one mail, and it is addressed to that address.
        assertEquals(1, AppTestRunner.backend().outbox().size());
        assertTrue(AppTestRunner.backend().outbox().get(0).startsWith("To: neu@example.com\n"));

        dialog = openGuestDialog();
        click(dialog.findViewById(R.id.button_guest_request_pin));
        requestGuestPin(dialog, TestApp.GUEST_MAIL);
        waitForToast(R.string.auth_guest_failed);
        // A known guest address is refused with a failure toast and no further mail is sent.
        assertEquals(1, AppTestRunner.backend().outbox().size());
    }

    @Test
    public void customerAndGuestRecoverTheirPin() {
        tab = ProfileTab.open();
        tab.click(R.id.action_forgot);
        Dialog dialog = tab.waitForFragment(AuthenticationDialogFragment.class).requireDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.container_customer_pin_request).getVisibility());
        type(dialog, R.id.input_customer_request_customerid, TestApp.CUSTOMER);
        click(dialog.findViewById(R.id.button_customer_request_commit));
        waitForToast(R.string.auth_recover_success);
        // The customer's recovery mail is the only one sent, and it carries the stored PIN for the
        // customer's mail address.
        assertEquals(Collections.singletonList("To: " + TestApp.CUSTOMER_MAIL + "\nIhr PIN: " + TestApp.CUSTOMER_PIN),
                AppTestRunner.backend().outbox());

        dialog = openGuestDialog();
        click(dialog.findViewById(R.id.button_guest_recover_pin_request));
        type(dialog, R.id.input_customer_pin_recover_request_email, TestApp.GUEST_MAIL);
        click(dialog.findViewById(R.id.button_guest_pin_recover_request_commit));
        // The guest's recovery mail arrives asynchronously, so the test waits for the second entry
        // before reading it.
        TestApp.waitFor(() -> AppTestRunner.backend().outbox().size() == 2);
        assertEquals("To: " + TestApp.GUEST_MAIL + "\nIhr PIN: " + TestApp.GUEST_PIN, AppTestRunner.backend().outbox().get(1));
    }

    @Test
    public void feedbackOpensMailChooser() {
        tab = ProfileTab.open();
        // Takes the onboarding start off the queue, so the next started activity is the chooser.
        shadowOf(tab.activity).getNextStartedActivity();
        tab.click(R.id.container_feedback);

        Intent chooser = shadowOf(tab.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:"), mail.getData());
        assertEquals("feedback@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // With no one logged in, the mail body says the customer number is "nicht eingeloggt".
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Kundennummer: nicht eingeloggt"));
    }

    /**
     * Types into the login screen's mail and password fields and presses login; the result is
     * checked by the caller.
     */
    private void login(String user, String pin) {
        type(tab.activity, R.id.input_mail, user);
        type(tab.activity, R.id.input_password, pin);
        tab.click(R.id.action_login);
    }

    private Dialog openGuestDialog() {
        tab.click(R.id.action_guest);
        return tab.waitForFragment(AuthenticationDialogFragment.class).requireDialog();
    }

    private static void requestGuestPin(Dialog dialog, String mail) {
        type(dialog, R.id.input_guest_request_first, "Nina");
        type(dialog, R.id.input_guest_request_last, "Neu");
        type(dialog, R.id.input_guest_request_email, mail);
        click(dialog.findViewById(R.id.button_guest_request_commit));
    }

    private static void waitForToast(int stringId) {
        // Only the most recent toast is compared, so a later toast replaces the one being waited
        // for.
        TestApp.waitFor(() -> PlusClub.get().getString(stringId).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Whether a view below the given one shows the string. */
    private static boolean shows(View view, int stringId) {
        if (view instanceof TextView) {
            // isShown also requires every ancestor to be visible, so text on a hidden page or
            // group does not count.
            return view.isShown() && PlusClub.get().getString(stringId).equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), stringId)) {
                    return true;
                }
            }
        }
        // Reached when no TextView in the subtree matches, and for views that are neither a
        // TextView nor a group.
        return false;
    }
}
