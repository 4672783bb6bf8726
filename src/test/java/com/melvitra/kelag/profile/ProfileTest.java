/*
 * Drives MainActivity's profile tab through ProfileTab, and calls DateUtil and DialogUtil directly
 * for the expiry rules. Each test resets the backend and goes online; most then call loggedIn to
 * store settings and a profile before opening a tab. The tab field holds the open screen, and
 * tearDown closes it so the next test's activity can take the login screen. A test that reopens
 * the tab must close the old one itself first.
 */
package com.melvitra.kelag.profile;

import static com.melvitra.kelag.TestApp.click;
import static com.melvitra.kelag.TestApp.db;
import static com.melvitra.kelag.login.ProfileTab.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melvitra.kelag.AppTestRunner;
import com.melvitra.kelag.R;
import com.melvitra.kelag.TestApp;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.expired.ExpiredDialogFragment;
import com.melvitra.kelag.login.LoginFragment;
import com.melvitra.kelag.login.ProfileTab;
import com.melvitra.kelag.network.models.Membership;
import com.melvitra.kelag.network.models.Profile;
import com.melvitra.kelag.onboarding.OnBoardingActivity;
import com.melvitra.kelag.onboarding.OnBoardingContract;
import com.melvitra.kelag.utils.DateUtil;
import com.melvitra.kelag.utils.DialogUtil;
import com.melvitra.kelag.utils.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

/**
 * The profile tab of a member: profile data, logout, rating, AGB/FAQ, and the contract expiry
 * dialogs, against the stand-in backend.
 */
@RunWith(AppTestRunner.class)
public class ProfileTest {

    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000, used to place expiry dates relative to now.
     */
    private static final long DAY = 86_400_000L;

    private ProfileTab tab;

    @Before
    public void setUp() throws Exception {
        AppTestRunner.backend().reset();
        TestApp.online();
    }

    @After
    public void tearDown() {
        // Null when a test opens no tab, as in expiryDateChecks.
        if (tab != null) {
            tab.close();
        }
    }

    @Test
    public void profileShowsNameSavingsAndJokers() {
        // A future expiry keeps the expired dialog, which a past date brings up, from opening over
        // the tab.
        Profile profile = loggedIn("2030-01-31T12:00:00.000+0100");
        // loggedIn already stored this object. The insert below writes it again with these two
        // values, which the savings line shows as 3 vouchers and 12,5 €.
        profile.amountRedeemedVouchers = 3;
        profile.totalSavingsAmount = 12.5f;
        db(() -> {
            PlusClub.get().db().profileDao().insertProfile(profile);
            return null;
        });
        // Offline the profile is the stored one (online the app first stores the backend's).
        TestApp.offline();
        tab = ProfileTab.open();

        // Waits for the first name because the profile arrives after the tab opens; the other
        // views are read once it is shown.
        TestApp.waitFor(() -> "Anna".equals(tab.text(R.id.out_user_first_name)));
        assertEquals("Berger", tab.text(R.id.out_user_last_name));
        assertEquals(TestApp.CUSTOMER, tab.text(R.id.out_username));
        assertEquals("Du hast 3 Gutscheine eingelöst und 12,5 € gespart", tab.text(R.id.profile_savings));
        assertEquals(View.VISIBLE, tab.activity.findViewById(R.id.profile_container_savings).getVisibility());
        // The joker count is the one the last login stored, not the stored profile's.
        assertEquals("2 Joker verfügbar", tab.text(R.id.out_amount_available_joker));

        // The gift container starts OnBoardingActivity; the next started intent carries the JOKER
        // on-boarding type.
        tab.click(R.id.profile_container_gift);
        Intent jokerInfo = shadowOf(tab.activity).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), jokerInfo.getComponent().getClassName());
        assertEquals(OnBoardingContract.OnBoardingType.JOKER, jokerInfo.getIntExtra(OnBoardingActivity.KEY_ON_BOARDING_TYPE, -1));
    }

    @Test
    public void logoutReturnsToVisitor() {
        loggedIn(null);
        tab = ProfileTab.open();
        TestApp.waitFor(() -> "Anna".equals(tab.text(R.id.out_user_first_name)));

        tab.click(R.id.profile_logout);
        // Picks the logout confirmation out of the shown dialogs by its message text.
        Dialog logout = TestApp.waitForDialog(dialog -> ProfileTab.shows(dialog, android.R.id.message, R.string.logout_text));
        // Confirming logs out, and the tab then shows LoginFragment in place of the profile.
        click(((AlertDialog) logout).getButton(DialogInterface.BUTTON_POSITIVE));
        tab.waitForFragment(LoginFragment.class);
        assertEquals(PlusClub.get().getString(R.string.logged_out), ShadowToast.getTextOfLatestToast());
        // After logout the user is a visitor, the PIN is empty and no profile is stored.
        assertEquals("VISITOR", Settings.getUserType(PlusClub.get()));
        assertEquals("", Settings.getPin(PlusClub.get()));
        assertNull(db(() -> PlusClub.get().db().profileDao().getProfile()));
    }

    @Test
    public void agbAndFaqOpenCustomTabs() {
        loggedIn(null);
        tab = ProfileTab.open();

        // getNextStartedActivity takes each started intent in turn, so each click is checked
        // before the next.
        tab.click(R.id.profile_container_agb);
        assertCustomTab("https://www.example.com/agb", shadowOf(tab.activity).getNextStartedActivity());
        tab.click(R.id.profile_faq_news);
        assertCustomTab("https://www.example.com/faq", shadowOf(tab.activity).getNextStartedActivity());
    }

    @Test
    public void ratingDialogSendsTheRatingStatus() {
        loggedIn(null);
        tab = ProfileTab.open();
        TestApp.waitFor(() -> "Anna".equals(tab.text(R.id.out_user_first_name)));

        tab.click(R.id.profile_container_feedback);
        // Waits for the rating dialog by its positive action and taps it; this opens the store
        // page for the app's package through a market URI.
        click(TestApp.waitForDialog(dialog -> dialog.findViewById(R.id.action_positive) != null).findViewById(R.id.action_positive));
        assertEquals(Uri.parse("market://details?id=com.melvitra.kelag"), shadowOf(tab.activity).getNextStartedActivity().getData());
        // The stored profile takes the new status once the server has accepted it.
        TestApp.waitFor(() -> "RATED".equals(db(() -> PlusClub.get().db().profileDao().getProfile()).ratingStatus));
    }

    @Test
    public void expiredContractAndContractExpiringSoonShowTheirDialogs() {
        // A past expiry with the app offline, so the tab opens with the expired dialog over the
        // stored profile.
        loggedIn("2020-01-31T12:00:00.000+0100");
        TestApp.offline();
        tab = ProfileTab.open();
        ExpiredDialogFragment expired = tab.waitForFragment(ExpiredDialogFragment.class);
        // The backend-form expiry is shown as day.month.year: 2020-01-31T12:00:00.000+0100 becomes
        // 31.01.2020.
        assertEquals("Deine PlusClub-Mitgliedschaft ist am 31.01.2020 abgelaufen.",
                ((TextView) expired.requireDialog().findViewById(R.id.dialog_gift_text)).getText().toString());
        // The dialog's button dismisses it, which removes the fragment.
        click(expired.requireDialog().findViewById(R.id.dialog_gift));
        assertFalse(expired.isAdded());
        // Closed before reopening, since only one activity at a time can take the login screen.
        tab.close();
        TestApp.online();

        // The stand-in backend's second customer's contract ends in 7 days.
        Settings.resetUser(PlusClub.get());
        // After resetUser the tab shows the login form. Logging in as the second customer brings
        // up the contract-expires dialog, because that contract ends inside checkForTwoWeeks'
        // window.
        tab = ProfileTab.open();
        type(tab.activity, R.id.input_mail, "100235");
        type(tab.activity, R.id.input_password, "4321");
        tab.click(R.id.action_login);
        TestApp.waitForDialog(dialog -> ProfileTab.shows(dialog, R.id.dialog_gift_title, R.string.contract_expires));
    }

    @Test
    public void expiryDateChecks() {
        long now = System.currentTimeMillis();
        // A timestamp one minute back is expired and one minute ahead is not; a date in
        // day.month.year form is not taken as expired.
        assertTrue(DateUtil.checkIfExpired(DateUtil.getTimestamp(now - 60_000)));
        assertFalse(DateUtil.checkIfExpired(DateUtil.getTimestamp(now + 60_000)));
        assertFalse(DateUtil.checkIfExpired("31.01.2020"));

        // The window runs from now to about two weeks ahead: 13 days ahead is inside, and 15 days
        // ahead or one day back is outside.
        assertTrue(DateUtil.checkForTwoWeeks(DateUtil.getTimestamp(now + 13 * DAY)));
        assertFalse(DateUtil.checkForTwoWeeks(DateUtil.getTimestamp(now + 15 * DAY)));
        assertFalse(DateUtil.checkForTwoWeeks(DateUtil.getTimestamp(now - DAY)));
        // The backend's form of the date.
        assertTrue(DateUtil.checkForTwoWeeks(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxx")
                .format(ZonedDateTime.now().plusDays(7))));

        // Only members see the expired dialog, and only for a date that has passed.
        Profile profile = new Profile();
        profile.expires = DateUtil.getTimestamp(now - DAY);
        // true means no expired dialog. The user is not yet a customer here, so the past date does
        // not count.
        assertTrue(DialogUtil.checkProfileValidity(PlusClub.get(), profile, null));
        Settings.setUserType(PlusClub.get(), "CUSTOMER");
        // As a customer, a missing profile or an empty expiry also gives true.
        assertTrue(DialogUtil.checkProfileValidity(PlusClub.get(), null, null));
        profile.expires = "";
        assertTrue(DialogUtil.checkProfileValidity(PlusClub.get(), profile, null));
    }

    /**
     * Stores the customer's credentials and jokers as the login does, and the customer's profile
     * with the given expiry as the login stored it.
     */
    private static Profile loggedIn(String expires) {
        // The joker count in settings is 2, unlike the profile's availableJokers of 5;
        // profileShowsNameSavingsAndJokers uses this to tell which one the tab shows.
        TestApp.loginAsCustomer();
        Settings.setJokerCount(PlusClub.get(), 2);
        Profile profile = new Profile();
        profile.customerNumber = TestApp.CUSTOMER;
        profile.email = TestApp.CUSTOMER_MAIL;
        profile.firstName = "Anna";
        profile.lastName = "Berger";
        profile.expires = expires;
        profile.totalSavingsAmount = 0f;
        profile.availableJokers = 5;
        profile.membership = new Membership();
        profile.membership.accountType = "CUSTOMER";
        // TestApp.db runs the DAO call and returns its result; insertProfile has none, so the
        // lambda returns null.
        db(() -> {
            PlusClub.get().db().profileDao().insertProfile(profile);
            return null;
        });
        return profile;
    }

    /**
     * A custom tab launch is a VIEW intent for the URL that also carries the custom tabs session
     * extra, unlike a plain browser view.
     */
    private static void assertCustomTab(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(url), intent.getData());
        assertTrue(intent.hasExtra("android.support.customtabs.extra.SESSION"));
    }
}
