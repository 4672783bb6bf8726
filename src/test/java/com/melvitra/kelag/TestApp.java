package com.melvitra.kelag;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.authentication.AuthenticationPresenter;
import com.melvitra.kelag.events.EventsPresenter;
import com.melvitra.kelag.home.HomePresenter;
import com.melvitra.kelag.home.VoucherHomePresenter;
import com.melvitra.kelag.login.LoginFragment;
import com.melvitra.kelag.login.LoginPresenter;
import com.melvitra.kelag.news.NewsPresenter;
import com.melvitra.kelag.profile.ProfilePresenter;
import com.melvitra.kelag.receivers.ConnectivityChangedReceiver;
import com.melvitra.kelag.services.SyncIntentService;
import com.melvitra.kelag.utils.Settings;
import com.melvitra.kelag.vouchers.category.VoucherCategoryPresenter;
import com.melvitra.kelag.vouchers.search.SearchVoucherPresenter;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * What tests do to the running app as the host or its user would: network state, running the sync
 * service the app started, and waiting for the app's asynchronous work.
 */
public final class TestApp {

    /** The customer and the guest of the stand-in backend's data file. */
    public static final String CUSTOMER = "100234";
    public static final String CUSTOMER_MAIL = "anna.berger@example.com";
    public static final String CUSTOMER_PIN = "1234";
    public static final String GUEST_MAIL = "gast@example.com";
    public static final String GUEST_PIN = "5678";

    private TestApp() {
    }

    public static void online() {
        network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                true, NetworkInfo.State.CONNECTED));
    }

    public static void offline() {
        network(null);
    }

    private static void network(NetworkInfo networkInfo) {
        ConnectivityManager manager = (ConnectivityManager) PlusClub.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(networkInfo);
    }

    /**
     * Runs the sync service that the app's last sync() started and waits until it has finished.
     */
    public static void sync() {
        Intent started;
        Intent sync = null;
        while ((started = shadowOf(PlusClub.get()).getNextStartedService()) != null) {
            if (SyncIntentService.class.getName().equals(started.getComponent().getClassName())) {
                sync = started;
            }
        }
        if (sync == null) {
            PlusClub.get().sync();
            sync = shadowOf(PlusClub.get()).getNextStartedService();
        }
        Robolectric.buildService(SyncIntentService.class, sync).create().startCommand(0, 1);
        waitFor(() -> PlusClub.get().getSyncState() == 2 && backgroundWorkDone());
    }

    /**
     * True while no request is in flight and no other thread runs the app's code: the app reports
     * some steps (such as a sync's) before its threads have stored their data.
     */
    public static boolean backgroundWorkDone() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey().getName().startsWith("OkHttp http")) {
                return false;
            }
            if (thread.getKey() == Thread.currentThread()) {
                continue;
            }
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().startsWith("com.melvitra.")) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Runs the main looper with the given step until no background work and no posted result have
     * been seen for five turns in a row: a thread just handed a task shows none of the app's code
     * yet, so one quiet turn is not enough.
     */
    public static void settle(Runnable idle) {
        int[] quiet = {0};
        waitFor(() -> (quiet[0] = backgroundWorkDone()
                && shadowOf(Looper.getMainLooper()).isIdle() ? quiet[0] + 1 : 0) == 5, idle);
    }

    /**
     * What a new start of the app's process gives: the app keeps its presenters and a few flags in
     * static fields, and FileProvider its paths (made with the cache directory of the first test),
     * which Robolectric keeps from one test to the next. Called by {@link AppTestRunner} before each
     * test, and by a test that starts the app again.
     */
    public static void newProcess() throws ReflectiveOperationException {
        for (Class<?> type : new Class<?>[]{HomePresenter.class, VoucherHomePresenter.class,
                VoucherCategoryPresenter.class, SearchVoucherPresenter.class, EventsPresenter.class,
                NewsPresenter.class, ProfilePresenter.class, LoginPresenter.class, LoginFragment.class,
                AuthenticationPresenter.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        set(ConnectivityChangedReceiver.class, "connection", true);
        // ButterKnife's click listeners take one tap per frame; a runnable they post sets this again.
        set(DebouncingOnClickListener.class, "enabled", true);
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
    }

    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Stores the customer's credentials and user type as a login does, without going through the
     * login screen.
     */
    public static void loginAsCustomer() {
        Settings.setUsername(PlusClub.get(), CUSTOMER);
        Settings.setPin(PlusClub.get(), CUSTOMER_PIN);
        Settings.setUserType(PlusClub.get(), "CUSTOMER");
    }

    /**
     * Runs the main looper until the condition holds, letting background threads (use cases, HTTP)
     * work in between; fails after 20 seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, () -> shadowOf(Looper.getMainLooper()).idle());
    }

    /**
     * As {@link #waitFor(BooleanSupplier)}, with the given way of running the main looper.
     */
    public static void waitFor(BooleanSupplier condition, Runnable idle) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            idle.run();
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
     * Taps the view; the app's click handlers take one tap per frame, so the main looper runs after it.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs database work off the main thread, as the app does (Room refuses the main thread).
     */
    public static <T> T db(Callable<T> work) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            executor.shutdown();
        }
    }

    /**
     * Waits for a shown dialog that the condition picks (others, such as the consent dialog, may be up too).
     */
    public static Dialog waitForDialog(Predicate<Dialog> condition) {
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && condition.test(d)));
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && condition.test(d)).findFirst().get();
    }

    /**
     * A call of the stand-in backend's REST API as that account, with an optional JSON body; the JSON
     * reply, or null for none.
     */
    public static JsonElement server(String method, String path, String body, String user, String pin) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:"
                    + AppTestRunner.backend().port() + "/" + path).openConnection();
            connection.setRequestMethod(method);
            connection.setRequestProperty("Authorization", "Basic "
                    + Base64.getEncoder().encodeToString((user + ":" + pin).getBytes(StandardCharsets.UTF_8)));
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() == 204) {
                return null;
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
