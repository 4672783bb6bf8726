/*
 * Each test opens the voucher detail screen for a fixture voucher by id through the DetailScreen
 * helpers and drives it with clicks, dialogs and menu items. It then checks the views, the local
 * voucher read back through db or voucher, and the server state fetched by DetailScreen.server.
 * Robolectric only records the activities the detail starts. started pulls the recorded intent,
 * the test builds that activity itself, and receiveResult feeds a result back where the flow
 * returns. Asynchronous work is awaited with waitFor and idle before asserting. Some tests switch
 * the network off, or clear the database and log in as the guest to act as another device.
 */
package com.melvitra.kelag.detail;

import static com.melvitra.kelag.detail.DetailScreen.click;
import static com.melvitra.kelag.detail.DetailScreen.customer;
import static com.melvitra.kelag.detail.DetailScreen.db;
import static com.melvitra.kelag.detail.DetailScreen.open;
import static com.melvitra.kelag.detail.DetailScreen.started;
import static com.melvitra.kelag.detail.DetailScreen.text;
import static com.melvitra.kelag.detail.DetailScreen.voucher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.gson.JsonObject;
import com.melvitra.kelag.AppTestRunner;
import com.melvitra.kelag.R;
import com.melvitra.kelag.TestApp;
import com.melvitra.kelag.activities.RedeemActivity;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.home.MainActivity;
import com.melvitra.kelag.onboarding.OnBoardingActivity;
import com.melvitra.kelag.onboarding.OnBoardingHandler;
import com.melvitra.kelag.services.UploadService;
import com.melvitra.kelag.vouchers.VoucherListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The jobs of the voucher detail screen, each through the screen as the voucher lists open it, as
 * the customer after a sync.
 */
@RunWith(AppTestRunner.class)
public class DetailJobsTest {

    @Before
    public void setUp() throws Exception {
        customer();
    }

    /** Job 25: the detail shows the voucher, its joker count and its first branch. */
    @Test
    public void detailShowsVoucherWithJokersAndBranch() {
        DetailActivity detail = open(1203);
        assertEquals("Joker: Gratis-Eintritt in die Sportwelt", text(detail, R.id.detail_name));
        // text looks the id up inside the view it is given, here the joker container.
        assertEquals("Du hast noch 2 freie Joker", text(detail.findViewById(R.id.detail_joker), R.id.detail_text_text));
        assertEquals("Sportwelt Graz", text(detail, R.id.detail_branch_name));
    }

    /**
     * Job 16: the first joker voucher shows the redeem pages, then the joker pages, once; the info
     * icon shows them again.
     */
    @Test
    public void firstJokerDetailShowsRedeemThenJokerOnboardingOnce() {
        DetailActivity detail = open(1203);
        // started returns the next recorded start of the given activity class, or null when there
        // is none, as the reopen check below relies on.
        Intent intent = started(detail, OnBoardingActivity.class);
        // The activity started with type 3 is the one that shows the redeem pages below.
        assertEquals(3, intent.getIntExtra(OnBoardingActivity.KEY_ON_BOARDING_TYPE, 0));

        OnBoardingActivity redeem = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().get();
        DetailScreen.waitFor(() -> DetailScreen.shows(redeem, "Gutscheine einlösen"));
        click(redeem, R.id.action_close);
        click(redeem, R.id.action_close);
        assertTrue(redeem.isFinishing());
        // After closing, the redeem onboarding finishes and itself starts the joker onboarding
        // with type 1; the detail does not start both.
        intent = started(redeem, OnBoardingActivity.class);
        assertEquals(1, intent.getIntExtra(OnBoardingActivity.KEY_ON_BOARDING_TYPE, 0));
        OnBoardingActivity joker = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().get();
        DetailScreen.waitFor(() -> DetailScreen.shows(joker, "Joker"));

        // Both flags are now off, so reopening the detail starts no onboarding, but the info icon
        // still starts type 3.
        assertFalse(OnBoardingHandler.showOnBoardingRedeem());
        assertFalse(OnBoardingHandler.showOnBoardingJoker());
        detail = open(1203);
        assertNull(started(detail, OnBoardingActivity.class));
        click(detail, R.id.detail_container_info);
        assertEquals(3, started(detail, OnBoardingActivity.class).getIntExtra(OnBoardingActivity.KEY_ON_BOARDING_TYPE, 0));
    }

    /** Job 26: the heart adds the voucher to the favourites on the server and in the app, and removes it. */
    @Test
    public void heartTogglesFavouriteOnServerAndInFavouritesRow() {
        DetailActivity detail = open(1201);
        shadowOf(detail).clickMenuItem(R.id.menu_voucher_detail_favorite);
        // The fragment's voucher flips first. The server list and the local favourites are checked
        // after it, the local one polled with waitFor.
        DetailScreen.waitFor(() -> DetailScreen.fragment(detail).voucher.isFavorite);
        // The server holds the favourites as a JSON array, so its string form is compared.
        assertEquals("[1201]", DetailScreen.server("v1/vouchers/favorites").get("favoriteVouchers").toString());
        DetailScreen.waitFor(() -> db(d -> d.voucherDao().getFavorites()).size() == 1);

        shadowOf(detail).clickMenuItem(R.id.menu_voucher_detail_favorite);
        DetailScreen.waitFor(() -> !DetailScreen.fragment(detail).voucher.isFavorite);
        assertEquals("[]", DetailScreen.server("v1/vouchers/favorites").get("favoriteVouchers").toString());
        DetailScreen.waitFor(() -> db(d -> d.voucherDao().getFavorites()).isEmpty());
    }

    /** Job 27: choosing another date of the voucher's events shows that event. */
    @Test
    public void choosingAnEventShowsIt() {
        DetailActivity detail = open(1202);
        assertEquals("Kabarettabend", text(detail, R.id.detail_event_name));
        // The cabaret event has prices, so the savings row is visible before the switch.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.detail_price_savings).getVisibility());
        click(detail, R.id.detail_event);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_select_dialog);
        // layout measures and lays out the dialog's list so that getChildAt returns rows.
        DetailScreen.layout(list);
        assertEquals(3, list.getAdapter().getItemCount());
        // Of the three event rows, row 1 is the concert.
        list.getChildAt(1).findViewById(R.id.root_event).performClick();
        DetailScreen.idle();
        assertFalse(dialog.isShowing());
        assertEquals("Konzert im Congress Center", text(detail, R.id.detail_event_name));
        // the concert has no prices, so the cabaret's are not shown for it
        assertEquals(View.GONE, detail.findViewById(R.id.detail_price_savings).getVisibility());
    }

    /** Job 28: the branch list is sorted by the device's location; the chosen branch is shown and kept. */
    @Test
    public void choosingABranchShowsAndKeepsIt() {
        // Location permission and a last known GPS fix near Leoben let the branch list sort by
        // distance. This puts Sportwelt Leoben first, although Sportwelt Graz is the branch shown
        // at first.
        shadowOf(PlusClub.get()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location leoben = new Location(LocationManager.GPS_PROVIDER);
        leoben.setLatitude(47.38);
        leoben.setLongitude(15.09);
        LocationManager locationManager = (LocationManager) PlusClub.get().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, leoben);

        DetailActivity detail = open(1203);
        assertEquals("Sportwelt Graz", text(detail, R.id.detail_branch_name));
        click(detail, R.id.detail_branch);
        DetailScreen.waitFor(() -> detail.findViewById(R.id.rv_list) != null);
        RecyclerView list = detail.findViewById(R.id.rv_list);
        DetailScreen.layout(list);
        assertEquals("Sportwelt Leoben", text(list.getChildAt(0), R.id.tv_name));
        // The row is only selected by the click; btn_choose confirms it.
        list.getChildAt(0).findViewById(R.id.root).performClick();
        DetailScreen.idle();
        click(detail, R.id.btn_choose);

        assertEquals("Sportwelt Leoben", text(detail, R.id.detail_branch_name));
        // The local voucher keeps the chosen branch as selectedBranchId 4, which is written after
        // the view changes, so it is polled.
        DetailScreen.waitFor(() -> voucher(1203).selectedBranchId == 4);
    }

    /**
     * Jobs 29 and 31: redeeming at a branch online marks it redeemed on the server; the summary shows
     * code and barcode, and Back hands the redeemed voucher on to the detail, which shows it too.
     */
    @Test
    public void redeemAtBranchOnlineShowsSummaryWithCodeAndBarcode() {
        DetailActivity detail = open(1201);
        click(detail, R.id.detail_redeem);
        Intent redeemIntent = started(detail, RedeemActivity.class);
        RedeemActivity redeem = Robolectric.buildActivity(RedeemActivity.class, redeemIntent).setup().get();
        DetailScreen.waitFor(() -> DetailScreen.shows(redeem, "Therme Warmbad"));
        click(redeem, R.id.redeem_button);
        // The redeem button opens a confirmation dialog, and only its yes button sends the redeem.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_redeem_yes).performClick();
        DetailScreen.waitFor(() -> redeem.findViewById(R.id.summary_code) != null);
        String code = voucher(1201).voucherCode;
        assertEquals(code, text(redeem, R.id.summary_code));
        JsonObject redeemed = DetailScreen.server("v1/vouchers/redeemed").getAsJsonArray("redeemedVouchers").get(0).getAsJsonObject();
        assertEquals(code, redeemed.get("voucherCode").getAsString());
        // The server records the branch the voucher was redeemed at, here 1.
        assertEquals(1, redeemed.get("reddemedAtBranch").getAsInt());

        redeem.onBackPressed();
        assertTrue(redeem.isFinishing());
        // The redeem activity's result code and intent are delivered to the detail by hand, since
        // the test built that activity itself.
        shadowOf(detail).receiveResult(redeemIntent, shadowOf(redeem).getResultCode(), shadowOf(redeem).getResultIntent());
        // waitFor repeats until the detail shows the code view and the barcode view holds a
        // drawable.
        DetailScreen.waitFor(() -> detail.findViewById(R.id.summary_code) != null
                && ((ImageView) detail.findViewById(R.id.summary_barcode)).getDrawable() != null);
        assertEquals(code, text(detail, R.id.summary_code));
        // The summary shows the branch name and its address on two lines.
        assertTrue(DetailScreen.shows(detail, "Therme Warmbad\nKadischenallee 25, 9504 Villach"));
    }

    /** Job 29: a voucher without branches or events redeemed offline is queued for upload and shows its summary. */
    @Test
    public void redeemOfflineQueuesForUpload() {
        DetailActivity detail = open(1205);
        // The network goes down only after the detail has loaded, so only the redeem happens
        // offline.
        TestApp.offline();
        click(detail, R.id.detail_redeem);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_redeem_yes).performClick();
        DetailScreen.waitFor(() -> detail.findViewById(R.id.summary_code) != null);
        assertEquals(voucher(1205).voucherCode, text(detail, R.id.summary_code));
        assertTrue(voucher(1205).isRedeemedVoucher);
        assertTrue(UploadService.isOfflineDataForSyncAvailable(PlusClub.get()));
        // The redeem waits in the upload queue, and the server's redeemed list is still empty.
        assertEquals(0, DetailScreen.server("v1/vouchers/redeemed").getAsJsonArray("redeemedVouchers").size());
    }

    /** Job 29: a voucher that the server already holds as redeemed is marked redeemed here too. */
    @Test
    public void redeemOfAVoucherRedeemedElsewhereMarksItRedeemed() {
        DetailActivity detail = open(1205);
        String code = voucher(1205).voucherCode;
        // Redeems the code directly on the server as the customer, so the app's redeem below meets
        // a voucher the server already lists as redeemed.
        TestApp.server("POST", "v2/vouchers/redeem", "{\"redeemVoucherCodes\":[{\"voucherCode\":\"" + code + "\"}]}",
                TestApp.CUSTOMER, TestApp.CUSTOMER_PIN);
        click(detail, R.id.detail_redeem);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_redeem_yes).performClick();
        DetailScreen.waitFor(() -> voucher(1205).isRedeemedVoucher);
        // The toast is polled because it appears only after the server's answer is handled.
        DetailScreen.waitFor(() -> ShadowToast.showedToast("Der Gutschein ist bereits als eingelöst markiert!"));
    }

    /**
     * Job 30: a top-skipass ordered by post is redeemed offline on the server; the summary shows
     * the customer it goes to.
     */
    @Test
    public void topSkipassOrderedByPost() {
        DetailActivity detail = open(1204);
        click(detail, R.id.detail_redeem);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button leads to the redeem that the server records with
        // redeemedOfflineSkipass set.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        DetailScreen.waitFor(() -> DetailScreen.server("v1/vouchers/redeemed").getAsJsonArray("redeemedVouchers").size() == 1);
        JsonObject redeemed = DetailScreen.server("v1/vouchers/redeemed").getAsJsonArray("redeemedVouchers").get(0).getAsJsonObject();
        assertTrue(redeemed.get("redeemedOfflineSkipass").getAsBoolean());
        String ordered = detail.getString(R.string.topskipass_redeemed_title);
        // A new dialog, not the choice dialog, must be showing with the ordered title.
        DetailScreen.waitFor(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing()
                && DetailScreen.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ordered));
    }

    /** Job 32: sharing opens a chooser with the voucher's image through the app's FileProvider. */
    @Test
    public void shareOpensChooserWithImage() {
        DetailActivity detail = open(1201);
        click(detail, R.id.detail_container_share);
        // A one-element array lets the lambda store the matched intent, since lambdas can only
        // capture effectively final locals.
        Intent[] chooser = {null};
        DetailScreen.waitFor(() -> (chooser[0] = started(detail, i -> Intent.ACTION_CHOOSER.equals(i.getAction()))) != null);
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is shared as a content URI under the app's FileProvider authority, and the
        // cached file behind it must not be empty.
        assertEquals("content://com.melvitra.kelag.fileprovider/plusclub/image.jpg", image.toString());
        assertTrue(new File(PlusClub.get().getCacheDir(), "plusclub/image.jpg").length() > 0);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Therme Warmbad"));
    }

    /**
     * Jobs 33 and 35: a voucher given away shows its code; another account fetches it from its
     * gifts list and sees it.
     */
    @Test
    public void givenAwayCodeIsFetchedByAnotherAccountFromTheGiftsList() {
        DetailActivity detail = open(1201);
        // giveAway runs the give-away flow on the detail and returns the code it shows, which must
        // be the voucher's own code.
        String code = DetailScreen.giveAway(detail);
        assertEquals(voucher(1201).voucherCode, code);
        // serverList checks that the code is in the customer's giveAwayVouchers list on the
        // server.
        assertTrue(DetailScreen.serverList(TestApp.CUSTOMER, TestApp.CUSTOMER_PIN, "giveAwayVouchers", code));

        // The guest on a device of their own.
        db(d -> {
            // Clearing every table drops the customer's local data before the guest logs in.
            d.clearAllTables();
            return null;
        });
        DetailScreen.login(TestApp.GUEST_MAIL, TestApp.GUEST_PIN, "GUEST");
        VoucherListActivity gifts = Robolectric.buildActivity(VoucherListActivity.class,
                new Intent(PlusClub.get(), VoucherListActivity.class).putExtra("CategoryNumber", 9)).setup().get();
        DetailScreen.idle();
        click(gifts, R.id.get_voucher);
        Dialog fetch = ShadowDialog.getLatestDialog();
        ((EditText) fetch.findViewById(R.id.dialog_edit_code)).setText(code);
        fetch.findViewById(R.id.dialog_btn_fetch).performClick();
        Intent[] shown = {null};
        // The fetch opens a detail from the list. Its recorded intent is captured here and used to
        // build that activity.
        DetailScreen.waitFor(() -> (shown[0] = started(gifts, DetailActivity.class)) != null);
        // After the fetch, the code sits in the guest's giftVouchers list on the server.
        assertTrue(DetailScreen.serverList(TestApp.GUEST_MAIL, TestApp.GUEST_PIN, "giftVouchers", code));
        DetailActivity fetched = Robolectric.buildActivity(DetailActivity.class, shown[0]).setup().get();
        DetailScreen.idle();
        assertEquals("Therme Warmbad: 20 % auf den Tageseintritt", text(fetched, R.id.detail_name));
        assertEquals(code, DetailScreen.fragment(fetched).voucher.voucherCode);
    }

    /** Job 34: the giver takes a given-away voucher back. */
    @Test
    public void giverTakesVoucherBack() {
        DetailActivity detail = open(1201);
        String code = DetailScreen.giveAway(detail);
        // A given-away voucher shows the gift info container, which must hide again once it is
        // taken back.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.detail_container_gift_info).getVisibility());

        click(detail, R.id.detail_container_giveaway);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_get_back).performClick();
        DetailScreen.waitFor(() -> "Der Gutschein ist wieder bei dir.".equals(ShadowToast.getTextOfLatestToast()));
        // The code returns to the customer's own vouchers list on the server.
        assertTrue(DetailScreen.serverList(TestApp.CUSTOMER, TestApp.CUSTOMER_PIN, "vouchers", code));
        assertEquals(View.GONE, detail.findViewById(R.id.detail_container_gift_info).getVisibility());
        // The local flag is cleared after the server answers, so it is polled.
        DetailScreen.waitFor(() -> !voucher(1201).isGiveAwayVoucher);
    }

    /** Job 35: a code entered in the profile tab's fetch dialog shows the fetched voucher. */
    @Test
    public void codeFetchedFromTheProfileShowsTheVoucher() {
        String code = voucher(1202).voucherCode;
        // The voucher is given away directly on the server, skipping the detail screen, so only
        // the fetch path runs through the app.
        DetailScreen.server("POST", "v1/vouchers/give-away/" + code, TestApp.CUSTOMER, TestApp.CUSTOMER_PIN);
        db(d -> {
            d.clearAllTables();
            return null;
        });
        DetailScreen.login(TestApp.GUEST_MAIL, TestApp.GUEST_PIN, "GUEST");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).setCurrentItem(3);
        DetailScreen.waitFor(() -> main.findViewById(R.id.profile_container_fetch) != null);
        click(main, R.id.profile_container_fetch);
        Dialog fetch = ShadowDialog.getLatestDialog();
        ((EditText) fetch.findViewById(R.id.dialog_edit_code)).setText(code);
        fetch.findViewById(R.id.dialog_btn_fetch).performClick();
        Intent[] shown = {null};
        // The started detail intent is captured once it appears and then used to build the
        // activity.
        DetailScreen.waitFor(() -> (shown[0] = started(main, DetailActivity.class)) != null);
        DetailActivity fetched = Robolectric.buildActivity(DetailActivity.class, shown[0]).setup().get();
        DetailScreen.idle();
        assertEquals("Stadttheater: 2 Karten zum Preis von 1", text(fetched, R.id.detail_name));
    }
}
