package com.melvitra.kelag.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.melvitra.kelag.TestApp;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.database.PlusclubDatabase;
import com.melvitra.kelag.intro.IntroActivity;
import com.melvitra.kelag.receivers.ConnectivityChangedReceiver;
import com.melvitra.kelag.vouchers.category.VoucherCategoryPresenter;
import com.melvitra.kelag.vouchers.search.SearchVoucherPresenter;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the home area's tests do on screen: start the app from its launcher and read what a list
 * shows.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Runs the app's sync, then waits until the rows that the sync's own threads write after it
     * has reported (vouchers, branches, events, states, search terms) are in the database.
     */
    public static void sync() {
        TestApp.sync();
        PlusclubDatabase db = PlusClub.get().db();
        TestApp.waitFor(() -> inBackground(() -> !db.voucherDao().getAllVouchers().isEmpty()
                && !db.branchDao().getAllBranches().isEmpty() && !db.eventDao().getAllEvents().isEmpty()
                && !db.stateDao().getAllStates().isEmpty() && !db.searchTermDao().getSearchTerms().isEmpty()));
    }

    /**
     * Room answers queries off the main thread only.
     */
    private static boolean inBackground(BooleanSupplier query) {
        boolean[] result = new boolean[1];
        Thread thread = new Thread(() -> result[0] = query.getAsBoolean());
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return result[0];
    }

    /**
     * Starts the launcher and the home screen it forwards to.
     */
    public static MainActivity launch() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Intent next = shadowOf(intro).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /**
     * Robolectric starts each test with a fresh application but keeps static fields. The app keeps
     * its presenters and a few flags in static fields for the life of its process; they are set
     * back here as a new process starts, so that a load a previous test left pending (its result
     * never delivered) cannot hold up this test's screens.
     */
    public static void newProcess() {
        set(HomePresenter.class, "Instance", null);
        set(VoucherHomePresenter.class, "instance", null);
        set(VoucherCategoryPresenter.class, "instance", null);
        set(SearchVoucherPresenter.class, "instance", null);
        set(ConnectivityChangedReceiver.class, "connection", true);
        // ButterKnife's click listeners take one tap per frame: a runnable they post sets this again.
        set(DebouncingOnClickListener.class, "enabled", true);
    }

    private static void set(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps the view and lets the main thread run what the tap posts.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The texts of the shown views with this id below root, in screen order.
     */
    public static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        collect(root, id, texts);
        return texts;
    }

    private static void collect(View view, int id, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, texts);
            }
        }
    }

    /**
     * Waits until the shown texts with this id below root are these.
     */
    public static void waitForTexts(View root, int id, List<String> expected) {
        try {
            TestApp.waitFor(() -> texts(root, id).equals(expected));
        } catch (AssertionError e) {
            throw new AssertionError("expected " + expected + " but shown: " + texts(root, id));
        }
    }
}
