package com.melvitra.kelag;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.network.Api;
import com.melvitra.kelag.services.SyncIntentService;
import com.melvitra.kelag.utils.Settings;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Map;
import java.util.function.BooleanSupplier;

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
        waitFor(() -> PlusClub.get().getSyncState() == 2 && networkWorkDone());
    }

    /**
     * True while no request is in flight and no thread is working on a reply in the app's Api: the
     * Api reports some syncs before it has stored their data.
     */
    public static boolean networkWorkDone() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey().getName().startsWith("OkHttp http")) {
                return false;
            }
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().startsWith(Api.class.getName())) {
                    return false;
                }
            }
        }
        return true;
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
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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
}
