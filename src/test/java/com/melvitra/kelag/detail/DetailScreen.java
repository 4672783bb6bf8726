package com.melvitra.kelag.detail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melvitra.kelag.AppTestRunner;
import com.melvitra.kelag.TestApp;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.data.source.UserDataSource;
import com.melvitra.kelag.database.PlusclubDatabase;
import com.melvitra.kelag.network.models.Profile;
import com.melvitra.kelag.utils.Settings;
import com.melvitra.kelag.network.models.Voucher;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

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
        ShadowChoreographer.setPaused(true);
        waitFor(() -> db(d -> d.voucherDao().getVoucherById(1201)) != null
                && db(d -> d.branchDao().getBranchById(1)) != null);
        // The overview reports success twice (at once and after storing), so the later sync steps
        // run twice: wait until the sync state has stayed finished for a while.
        long[] since = {0};
        waitFor(() -> {
            if (PlusClub.get().getSyncState() != 2) {
                since[0] = 0;
            } else if (since[0] == 0) {
                since[0] = System.currentTimeMillis();
            }
            return since[0] != 0 && System.currentTimeMillis() - since[0] > 500;
        });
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
        TestApp.waitFor(() -> loaded[0] && db(d -> d.profileDao().getProfile()) != null);
    }

    interface Query<T> {
        T run(PlusclubDatabase db) throws Exception;
    }

    /**
     * Runs a database read on a worker thread, as the app does (Room refuses the main thread).
     */
    static <T> T db(Query<T> query) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit((Callable<T>) () -> query.run(PlusClub.get().db())).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            executor.shutdown();
        }
    }

    static Voucher voucher(int id) {
        return db(d -> d.voucherDao().getVoucherById(id));
    }

    /**
     * Opens the detail screen as Navigator.showDetail does from a voucher list.
     */
    static DetailActivity open(int voucherId) {
        Intent intent = new Intent(PlusClub.get(), DetailActivity.class).putExtra("Voucher", voucher(voucherId));
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static VoucherDetailFragment fragment(FragmentActivity activity) {
        return (VoucherDetailFragment) activity.getSupportFragmentManager().findFragmentById(com.melvitra.kelag.R.id.container);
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

    private static boolean shows(View view, String text) {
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
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * A GET of the stand-in backend's REST API as the customer.
     */
    static JsonObject server(String path) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:"
                    + AppTestRunner.backend().port() + "/" + path).openConnection();
            String credentials = TestApp.CUSTOMER + ":" + TestApp.CUSTOMER_PIN;
            connection.setRequestProperty("Authorization", "Basic "
                    + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper for a few frames. The redeem summary's icon restarts its turn at each end,
     * so frames come only as the clock moves (see {@link #customer()}), or idling would never end.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * The next started activity of the given class, skipping others (such as the onboarding
     * pages the detail screen starts on its first visit).
     */
    static Intent started(Activity activity, Class<?> type) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        return null;
    }
}
