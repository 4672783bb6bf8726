/*
 * Drives each voucher list through Robolectric against the backend's synced data. The open helper
 * builds a VoucherListActivity from an intent with one int extra; otherwise a test captures the
 * intent another screen starts and builds the list from that. Screens.waitForTexts then checks the
 * voucher names in the list's recycler, in order, after clicks on sort, filter, search or items.
 * The redeemed test first writes redemptions into the backend through call and redeem with the
 * customer's credentials, and resets the backend before and after so no other test sees them.
 */
package com.melvitra.kelag.vouchers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melvitra.kelag.AppTestRunner;
import com.melvitra.kelag.R;
import com.melvitra.kelag.TestApp;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.detail.DetailActivity;
import com.melvitra.kelag.home.MainActivity;
import com.melvitra.kelag.home.Screens;
import com.melvitra.kelag.utils.Settings;
import com.melvitra.kelag.vouchers.category.VoucherCategoryFragment;
import com.melvitra.kelag.vouchers.search.SearchVoucherFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.util.List;

/**
 * Jobs of the voucher lists (category, search, near me, branch, redeemed) on the stand-in
 * backend's data after a sync, each list started with the intent the navigator builds. The screen
 * is tall enough for a whole list to be laid out.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2000dp")
public class VoucherListTest {

    /**
     * JUnit runs this before every test, ahead of the sync that most tests begin with.
     */
    @Before
    public void online() {
        TestApp.online();
    }

    /** Job 19: all vouchers sorted by new, by expiry and by relevance (the title). */
    @Test
    public void categoryListSortsByNewExpiringAndRelevance() {
        // Sync first so the list is built from the backend's data; the first expected order is the
        // list's default, before any sort button is clicked.
        TestApp.sync();
        VoucherListActivity list = open("CategoryNumber", 7);
        View recycler = list.findViewById(R.id.category_recycler);
        Screens.waitForTexts(recycler, R.id.output_voucher_name, List.of("Herbstlauf", "Top-Skipass", "2 für 1 Theater",
                "15 % Bücher", "Gratis Sportwelt", "20 % Therme", "Kuchen gratis"));

        // Each sort click reorders the same seven vouchers, and the wait checks the full order, so
        // a single swapped pair fails the test.
        TestApp.click(list.findViewById(R.id.filter_soon_expired));
        Screens.waitForTexts(recycler, R.id.output_voucher_name, List.of("Kuchen gratis", "Herbstlauf", "15 % Bücher",
                "2 für 1 Theater", "20 % Therme", "Gratis Sportwelt", "Top-Skipass"));

        TestApp.click(list.findViewById(R.id.filter_relevance));
        Screens.waitForTexts(recycler, R.id.output_voucher_name, List.of("Herbstlauf", "Gratis Sportwelt", "Kuchen gratis",
                "15 % Bücher", "2 für 1 Theater", "20 % Therme", "Top-Skipass"));
    }

    /**
     * Job 20: choosing a state keeps its vouchers and those for all of Austria, in every sort;
     * reset shows all again.
     */
    @Test
    public void stateFilterNarrowsTheList() {
        TestApp.sync();
        VoucherListActivity list = open("CategoryNumber", 7);
        View recycler = list.findViewById(R.id.category_recycler);
        Screens.waitForTexts(recycler, R.id.output_voucher_name, List.of("Herbstlauf", "Top-Skipass", "2 für 1 Theater",
                "15 % Bücher", "Gratis Sportwelt", "20 % Therme", "Kuchen gratis"));

        // clickMenuItem fires the options item as a tap would; the filter panel must be visible
        // before its district field can be clicked.
        shadowOf(list).clickMenuItem(R.id.menu_filter);
        assertEquals(View.VISIBLE, list.findViewById(R.id.container_filter).getVisibility());
        TestApp.click(list.findViewById(R.id.category_tv_districts));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View states = dialog.findViewById(R.id.state_rv_districts);
        Screens.waitForTexts(states, R.id.district_tv_name, List.of("Kärnten", "Salzburg", "Steiermark", "Tirol"));
        // findViewById returns the first match in a depth-first walk, so this clicks the row
        // holding the first state, Kärnten, through the name's parent view.
        TestApp.click((View) states.findViewById(R.id.district_tv_name).getParent());
        TestApp.click(dialog.findViewById(R.id.dialog_states_select));

        // Of the seven vouchers, four remain for Kärnten, and the panel's district field now shows
        // the chosen state.
        Screens.waitForTexts(recycler, R.id.output_voucher_name, List.of("2 für 1 Theater", "15 % Bücher", "20 % Therme", "Kuchen gratis"));
        assertEquals("Kärnten", Screens.texts(list.findViewById(R.id.container_filter), R.id.category_tv_districts).get(0));
        // The state filter holds when the sort changes: relevance reorders only the same four
        // vouchers.
        TestApp.click(list.findViewById(R.id.filter_relevance));
        Screens.waitForTexts(recycler, R.id.output_voucher_name, List.of("Kuchen gratis", "15 % Bücher", "2 für 1 Theater", "20 % Therme"));

        // Reset drops the state but keeps the relevance sort, so all seven come back in the
        // relevance order that the first test checks.
        TestApp.click(list.findViewById(R.id.category_filter_reset));
        Screens.waitForTexts(recycler, R.id.output_voucher_name, List.of("Herbstlauf", "Gratis Sportwelt", "Kuchen gratis",
                "15 % Bücher", "2 für 1 Theater", "20 % Therme", "Top-Skipass"));
    }

    /**
     * Job 21: the home's search proposes the synced search terms; a proposal opens the list of the
     * vouchers that match it.
     */
    @Test
    public void searchProposesSyncedTermsAndListsMatches() {
        TestApp.sync();
        MainActivity main = Screens.launch();
        // The floating button swaps the search fragment into the home's container rather than
        // starting an activity.
        TestApp.click(main.findViewById(R.id.floatingActionButton));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SearchVoucherFragment);
        View proposals = main.findViewById(R.id.recycler_proposals);
        Screens.waitForTexts(proposals, R.id.proposal, List.of("Therme", "Theater", "Kabarett", "Skipass", "Kaffee", "Bücher", "Laufen"));

        // The first proposal row is Therme; getNextStartedActivity returns the started intent
        // without launching it, so the list is built from that intent by hand.
        TestApp.click(proposals.findViewById(R.id.proposal));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("Therme", intent.getStringExtra("searchTerm"));
        VoucherListActivity list = Robolectric.buildActivity(VoucherListActivity.class, intent).setup().get();
        Screens.waitForTexts(list.findViewById(R.id.category_recycler), R.id.output_voucher_name, List.of("20 % Therme"));
    }

    /** Job 21 from a category list: its search narrows that list to the term. */
    @Test
    public void searchInsideACategoryNarrowsItsList() {
        TestApp.sync();
        VoucherListActivity list = open("CategoryNumber", 7);
        // Idling the main looper lets the search field appear before it is looked up; the second
        // idle runs the search that the editor action triggers.
        shadowOf(list).clickMenuItem(R.id.menu_search);
        shadowOf(Looper.getMainLooper()).idle();
        EditText search = list.findViewById(R.id.dialog_edit_search);
        search.setText("Kaffee");
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();

        // The category fragment stays in place, so searching here narrows this list instead of
        // opening the search screen.
        assertTrue(list.getSupportFragmentManager().findFragmentById(R.id.container) instanceof VoucherCategoryFragment);
        Screens.waitForTexts(list.findViewById(R.id.category_recycler), R.id.output_voucher_name, List.of("Kuchen gratis"));
    }

    /**
     * Jobs 22 and 24: with a known location the near-me list shows vouchers, branches and events
     * nearest first; an item opens its detail.
     */
    @Test
    public void nearbyListShowsItemsByDistance() {
        TestApp.sync();
        // Permissions are granted on the application and the last known location is stored, so the
        // near-me row and list work from this point without a location provider.
        shadowOf(PlusClub.get()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location villach = new Location("test");
        villach.setLatitude(46.6111);
        villach.setLongitude(13.8558);
        Settings.setLastKnownLocation(PlusClub.get(), villach);

        MainActivity main = Screens.launch();
        RecyclerView row = main.findViewById(R.id.cat_location).findViewById(R.id.category_recycler);
        Screens.waitForTexts(row, R.id.title_voucher, List.of("Konzert im Congress Center", "Therme Warmbad: 20 % auf den Tageseintritt"));
        // Scrolling to the last adapter position and idling lays out the row's last child, whose
        // click starts the near-me list with category 11.
        row.scrollToPosition(row.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        TestApp.click(row.getChildAt(row.getChildCount() - 1));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(11, intent.getIntExtra("CategoryNumber", 0));
        VoucherListActivity list = Robolectric.buildActivity(VoucherListActivity.class, intent).setup().get();
        View recycler = list.findViewById(R.id.category_recycler);
        Screens.waitForTexts(recycler, R.id.output_voucher_name, List.of("Konzert im Congress Center",
                "Therme Warmbad: 20 % auf den Tageseintritt", "Therme Warmbad", "Stadttheater: 2 Karten zum Preis von 1",
                "Kabarettabend", "Stadttheater Klagenfurt", "Buchhandlung Heyn"));
        // Distances come in rising order; items at equal distance, such as the two at 2.4 km, keep
        // the order the names above show.
        assertEquals(List.of("0.9 km", "2.4 km", "2.4 km", "34.4 km", "34.4 km", "34.4 km", "34.6 km"),
                Screens.texts(recycler, R.id.output_voucher_location));

        // The branch has one voucher: its item opens that voucher at the branch.
        TestApp.click(((ViewGroup) recycler).getChildAt(2));
        // Child 2 is the third item, the branch Therme Warmbad; child index matches adapter
        // position only because the tall screen lays out all seven items.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail gets the location flag, the voucher and the branch, and then shows that
        // voucher's title.
        assertTrue(detail.getBooleanExtra("isFromLocationItem", false));
        assertEquals(1201, detail.getIntExtra("voucherId", 0));
        assertEquals(1, detail.getIntExtra("branchId", 0));
        DetailActivity shown = Robolectric.buildActivity(DetailActivity.class, detail).setup().get();
        Screens.waitForTexts(shown.getWindow().getDecorView(), R.id.detail_name, List.of("Therme Warmbad: 20 % auf den Tageseintritt"));
    }

    /** Job 22 with nothing within reach: the list falls back to the offers without a location. */
    @Test
    public void nearbyListWithNothingNearShowsOffersWithoutLocation() {
        TestApp.sync();
        shadowOf(PlusClub.get()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location wien = new Location("test");
        wien.setLatitude(48.2082);
        wien.setLongitude(16.3738);
        Settings.setLastKnownLocation(PlusClub.get(), wien);

        // Category 11 is the near-me list; with nothing near the stored point it lists the offers
        // without a location and makes the location-independent view visible.
        VoucherListActivity list = open("CategoryNumber", 11);
        Screens.waitForTexts(list.findViewById(R.id.category_recycler), R.id.output_voucher_name, List.of(
                "Herbstlauf: Startgeld -50 %", "Kaffeehaus: Kuchen gratis zum Kaffee", "Online-Shop: 15 % auf Bücher"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.vouchers_load_location_independent).getVisibility());
    }

    /** Job 23: a branch's list shows the vouchers offered there. */
    @Test
    public void branchListShowsItsVouchers() {
        TestApp.sync();
        // A branchId extra in place of a category number opens the list of that branch's vouchers;
        // branch 4 has one.
        VoucherListActivity list = open("branchId", 4);
        Screens.waitForTexts(list.findViewById(R.id.category_recycler), R.id.output_voucher_name, List.of("Gratis Sportwelt"));
    }

    /** Job 36: a customer's redeemed vouchers, as the backend holds them, most recently redeemed first. */
    @Test
    public void redeemedListShowsTheCustomersRedeemedVouchers() throws Exception {
        // Reset both before and in finally: redemptions written here change backend state that
        // other tests read, and state left by an earlier test must not change this result.
        AppTestRunner.backend().reset();
        try {
            // Offer 1201 is redeemed ten days back and 1202 two days back, so newest first puts
            // 1202's voucher above 1201's in the expected list.
            redeem(1201, 10);
            redeem(1202, 2);
            // Login comes after the redemptions and the sync after the login, so the sync fetches
            // the customer's vouchers with both already redeemed.
            TestApp.loginAsCustomer();
            TestApp.sync();
            VoucherListActivity list = open("CategoryNumber", 10);
            Screens.waitForTexts(list.findViewById(R.id.category_recycler), R.id.output_voucher_name, List.of("2 für 1 Theater", "20 % Therme"));
        } finally {
            AppTestRunner.backend().reset();
        }
    }

    /**
     * setup() takes the activity through create, start and resume until it is visible, so its
     * views can be queried at once; the extra is a category number or a branch id.
     */
    private static VoucherListActivity open(String extra, int value) {
        Intent intent = new Intent(PlusClub.get(), VoucherListActivity.class);
        intent.putExtra(extra, value);
        return Robolectric.buildActivity(VoucherListActivity.class, intent).setup().get();
    }

    /**
     * Redeems the customer's copy of the offer at the backend, some days ago, as the app would
     * have done then.
     */
    private static void redeem(int offerId, int daysAgo) throws IOException {
        // Fetches the customer's vouchers to find the code of their copy of the offer; if several
        // entries match, the last one wins.
        JsonObject overview = call("GET", "v2/vouchers", null).getAsJsonObject();
        String code = null;
        for (JsonElement voucher : overview.getAsJsonArray("vouchers")) {
            if (voucher.getAsJsonObject().get("id").getAsInt() == offerId) {
                code = voucher.getAsJsonObject().get("voucherCode").getAsString();
            }
        }
        // OffsetDateTime's toString gives an ISO-8601 time with offset, here daysAgo days before
        // now, sent as the redemption time.
        call("POST", "v2/vouchers/redeem", "{\"redeemVoucherCodes\": [{\"voucherCode\": \"" + code + "\", \"redeemed\": \""
                + OffsetDateTime.now().minusDays(daysAgo) + "\"}]}");
    }

    /**
     * Every backend call goes as the customer with their PIN and returns the parsed JSON reply.
     */
    private static JsonElement call(String method, String path, String body) {
        return TestApp.server(method, path, body, TestApp.CUSTOMER, TestApp.CUSTOMER_PIN);
    }
}
