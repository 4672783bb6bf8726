/*
 * Robolectric tests that tap the redeem and give-away views of the voucher detail screen and check
 * the toast or dialog each tap gets, for a logged-in customer, a visitor without login and a
 * guest. Each test resets the backend, goes online and syncs, so the vouchers it opens through
 * DetailScreen.open are read from the database that the sync filled. Expected texts come from
 * string resources through message(), and dialog titles come through title(). Shared state, such
 * as the joker count in Settings and the online or offline switch of TestApp, is set right before
 * the tap that depends on it.
 */
package com.melvitra.kelag.detail;

import static com.melvitra.kelag.detail.DetailScreen.click;
import static com.melvitra.kelag.detail.DetailScreen.db;
import static com.melvitra.kelag.detail.DetailScreen.open;
import static com.melvitra.kelag.detail.DetailScreen.voucher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.melvitra.kelag.AppTestRunner;
import com.melvitra.kelag.R;
import com.melvitra.kelag.TestApp;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.kelag.utils.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The checks of DetailPresenter.checkRedeem and checkGiveAway, tapped on the detail screen, for
 * the customer, a visitor and a guest.
 */
@RunWith(AppTestRunner.class)
public class DetailRulesTest {

    @Test
    public void customerRules() throws Exception {
        // Resets the backend, logs the customer in and syncs, so each voucher id opened below is
        // read from the stored list.
        DetailScreen.customer();

        // Expired.
        click(open(1207), R.id.detail_redeem);
        // The expiry check answers with a toast rather than a dialog, so the latest toast is
        // compared.
        assertEquals(message(R.string.redeem_voucher_expired), ShadowToast.getTextOfLatestToast());

        // No joker left: neither redeemed nor given away.
        Settings.setJokerCount(PlusClub.get(), 0);
        // The joker count is set before the screen opens, and both taps on this one screen meet
        // the no-joker rule, each with its own message.
        DetailActivity joker = open(1203);
        click(joker, R.id.detail_redeem);
        assertEquals(message(R.string.no_joker), ShadowToast.getTextOfLatestToast());
        click(joker, R.id.detail_container_giveaway);
        assertEquals(message(R.string.give_away_error_no_joker), ShadowToast.getTextOfLatestToast());

        // A top-skipass is not given away.
        click(open(1204), R.id.detail_container_giveaway);
        // This refusal is an alert dialog, so its title view is compared instead of a toast.
        assertEquals(message(R.string.give_away_not_possible), title(ShadowDialog.getLatestDialog()));

        // Offline nothing is given away or taken back; a given-away voucher is not redeemed.
        DetailActivity standard = open(1201);
        // Going offline before the tap gives the offline error instead of the give-away dialog.
        TestApp.offline();
        click(standard, R.id.detail_container_giveaway);
        assertEquals(message(R.string.give_away_offline_error), ShadowToast.getTextOfLatestToast());
        TestApp.online();
        // Back online, the voucher is given away through the dialog; after that, a redeem tap is
        // refused as not redeemable.
        DetailScreen.giveAway(standard);
        click(standard, R.id.detail_redeem);
        assertEquals(message(R.string.not_redeemable), ShadowToast.getTextOfLatestToast());
        // The voucher is already given away, so this offline tap is the taking-back path and gets
        // the fetch error; the order of these steps matters.
        TestApp.offline();
        click(standard, R.id.detail_container_giveaway);
        assertEquals(message(R.string.fetch_offline_error), ShadowToast.getTextOfLatestToast());
        // Online again so that the redeem below can reach the server.
        TestApp.online();

        // Redeemed through the confirm dialog, the voucher opens on its summary afterwards.
        DetailActivity kaffee = open(1205);
        click(kaffee, R.id.detail_redeem);
        // Confirms in the redeem dialog; the redeem then finishes asynchronously.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_redeem_yes).performClick();
        // Waits for both the summary view on screen and the redeemed flag in the database, since
        // neither is set when the click returns.
        DetailScreen.waitFor(() -> kaffee.findViewById(R.id.summary_code) != null && voucher(1205).isRedeemedVoucher);
        // The server's redeemedVouchers list must also hold the code, not just the local copy.
        assertTrue(DetailScreen.serverList(TestApp.CUSTOMER, TestApp.CUSTOMER_PIN, "redeemedVouchers", voucher(1205).voucherCode));
        // A freshly opened screen for the redeemed voucher shows its summary at once.
        assertNotNull(open(1205).findViewById(R.id.summary_code));
        // Restored from its saved state, the summary is built again.
        Intent intent = new Intent(PlusClub.get(), DetailActivity.class).putExtra("Voucher", voucher(1205));
        Bundle state = new Bundle();
        // The first instance only serves to fill the bundle with its saved state.
        Robolectric.buildActivity(DetailActivity.class, intent).setup().saveInstanceState(state);
        // Built with setup(state), as after a recreate; the summary must come back from the
        // voucher in the intent.
        DetailActivity restored = Robolectric.buildActivity(DetailActivity.class, intent).setup(state).get();
        DetailScreen.waitFor(() -> voucher(1205).voucherCode.equals(DetailScreen.text(restored, R.id.summary_code)));
    }

    @Test
    public void visitorNeitherRedeemsNorGivesAway() throws Exception {
        // No login precedes this sync, so the detail screen sees a visitor.
        AppTestRunner.backend().reset();
        TestApp.online();
        TestApp.sync();
        DetailScreen.waitFor(() -> voucher(1201) != null);

        DetailActivity detail = open(1201);
        click(detail, R.id.detail_redeem);
        assertEquals(message(R.string.detail_error_visitor_title), title(ShadowDialog.getLatestDialog()));
        // Dismissed so that the give-away dialog checked next is the one showing.
        ShadowDialog.getLatestDialog().dismiss();
        click(detail, R.id.detail_container_giveaway);
        assertEquals(message(R.string.detail_error_visitor_title), title(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void guestRedeemsAndGivesAwayOnlyGifts() throws Exception {
        AppTestRunner.backend().reset();
        TestApp.online();
        // Logs in with the guest type, then syncs, so the stored vouchers include a gift voucher.
        DetailScreen.login(TestApp.GUEST_MAIL, TestApp.GUEST_PIN, "GUEST");
        TestApp.sync();
        // Waits for both a gift and voucher 1201, because the sync stores them asynchronously.
        DetailScreen.waitFor(() -> gift() != null && voucher(1201) != null);

        DetailActivity other = open(1201);
        click(other, R.id.detail_redeem);
        // A voucher that is not a gift has no code for the guest, so both taps get a toast.
        assertEquals(message(R.string.redeem_error_no_code), ShadowToast.getTextOfLatestToast());
        click(other, R.id.detail_container_giveaway);
        assertEquals(message(R.string.give_away_no_code), ShadowToast.getTextOfLatestToast());

        DetailActivity gift = open(gift());
        click(gift, R.id.detail_redeem);
        // For a gift, redeem reaches the confirm dialog with its yes button.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_redeem_yes));
        ShadowDialog.getLatestDialog().dismiss();
        click(gift, R.id.detail_container_giveaway);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_gift));
    }

    /**
     * Returns the first stored voucher with the gift flag, in the order the DAO returns them, or
     * null if none. The read runs off the main thread through db().
     */
    private static Voucher gift() {
        return db(d -> d.voucherDao().getAllVouchers()).stream().filter(v -> v.isGiftVoucher).findFirst().orElse(null);
    }

    /**
     * Resolves through the app context, so the expected text matches what the app showed.
     */
    private static String message(int id) {
        return PlusClub.get().getString(id);
    }

    private static String title(Dialog dialog) {
        // Reads appcompat's alert title view; a dialog without that view fails here with a
        // NullPointerException.
        return ((android.widget.TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }
}
