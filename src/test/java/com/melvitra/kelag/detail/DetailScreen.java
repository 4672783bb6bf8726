package com.melvitra.kelag.detail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melvitra.kelag.AppTestRunner;
import com.melvitra.kelag.R;
import com.melvitra.kelag.TestApp;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.data.source.UserDataSource;
import com.melvitra.kelag.database.PlusclubDatabase;
import com.melvitra.kelag.network.models.Profile;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.kelag.utils.Settings;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * What the detail tests do as the app's user: log in and sync against the stand-in backend, open a
 * voucher's detail screen as the lists do, tap views; and database reads off the main thread.
 */
final class DetailScreen {

    private DetailScreen() {
    }

    /**
     * A fresh backend, the customer logged in with the jokers of their profile, and the sync done
     * (vouchers and branches stored).
     */
    static void customer() throws Exception {
        AppTestRunner.backend().reset();
        TestApp.online();
        login(TestApp.CUSTOMER, TestApp.CUSTOMER_PIN, "CUSTOMER");
        TestApp.sync();
    }

    /**
     * Stores the credentials and, as a login does, the profile from the server (which also sets
     * the joker count).
     */
    static void login(String user, String pin, String type) {
        Settings.setUsername(PlusClub.get(), user);
        Settings.setPin(PlusClub.get(), pin);
        Settings.setUserType(PlusClub.get(), type);
        boolean[] loaded = {false};
        PlusClub.get().userDataSource().getProfile(user, pin, true, new UserDataSource.GetProfileCallback() {
            @Override
            public void onProfileLoaded(Profile profile) {
                loaded[0] = true;
            }

            @Override
            public void onDataNotAvailable(int status, String statusText) {
                throw new AssertionError("no profile: " + status);
            }
        });
        waitFor(() -> loaded[0] && db(d -> d.profileDao().getProfile()) != null);
    }

    interface Query<T> {
        T run(PlusclubDatabase db) throws Exception;
    }

    /**
     * Runs a database read on a worker thread, as the app does (Room refuses the main thread).
     */
    static <T> T db(Query<T> query) {
        return TestApp.db(() -> query.run(PlusClub.get().db()));
    }

    static Voucher voucher(int id) {
        return db(d -> d.voucherDao().getVoucherById(id));
    }

    /**
     * Opens the detail screen as Navigator.showDetail does from a voucher list.
     */
    static DetailActivity open(int voucherId) {
        return open(voucher(voucherId));
    }

    static DetailActivity open(Voucher voucher) {
        Intent intent = new Intent(PlusClub.get(), DetailActivity.class).putExtra("Voucher", voucher);
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // The screen's loads (branches, events) run on other threads and post their results.
        TestApp.settle(DetailScreen::idle);
        return activity;
    }

    /**
     * Gives the shown voucher away through its confirm dialog; the code the dialog then shows.
     */
    static String giveAway(DetailActivity detail) {
        click(detail, R.id.detail_container_giveaway);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_gift).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_code) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_code)).getText().toString();
    }

    static VoucherDetailFragment fragment(FragmentActivity activity) {
        return (VoucherDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Whether a shown text view of the activity holds this text.
     */
    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Lays out a list (in a dialog or a pager page) so that its rows exist.
     */
    static void layout(View view) {
        idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Runs the main looper frame by frame until the condition holds, letting background threads
     * work in between; fails after 20 seconds.
     */
    static void waitFor(BooleanSupplier condition) {
        TestApp.waitFor(condition, DetailScreen::idle);
    }

    /**
     * A GET of the stand-in backend's REST API as the customer.
     */
    static JsonObject server(String path) {
        return server("GET", path, TestApp.CUSTOMER, TestApp.CUSTOMER_PIN);
    }

    /**
     * A call of the stand-in backend's REST API as that account; the JSON reply, or null for none.
     */
    static JsonObject server(String method, String path, String user, String pin) {
        JsonElement reply = TestApp.server(method, path, null, user, pin);
        return reply == null ? null : reply.getAsJsonObject();
    }

    /**
     * Whether the account's voucher list of that name on the server holds the code.
     */
    static boolean serverList(String user, String pin, String list, String code) {
        for (JsonElement voucher : server("GET", "v2/vouchers", user, pin).getAsJsonArray(list)) {
            if (voucher.getAsJsonObject().get("voucherCode").getAsString().equals(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the main looper for a few frames. The redeem summary's icon restarts its turn at each
     * end, so frames must come only as the clock moves, or idling would never end.
     */
    static void idle() {
        ShadowChoreographer.setPaused(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * The next started activity of the given class, skipping others (such as the onboarding
     * pages the detail screen starts on its first visit).
     */
    static Intent started(Activity activity, Class<?> type) {
        return started(activity, intent -> intent.getComponent() != null
                && intent.getComponent().getClassName().equals(type.getName()));
    }

    static Intent started(Activity activity, Predicate<Intent> wanted) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (wanted.test(intent)) {
                return intent;
            }
        }
        return null;
    }
}
