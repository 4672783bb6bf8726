package com.melvitra.kelag.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kelag.TestApp;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.database.PlusclubDatabase;
import com.melvitra.kelag.intro.IntroActivity;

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
     * Taps the view and lets the main thread run what the tap posts. ButterKnife's click listeners
     * take one tap per frame (a static flag that a posted runnable sets again); a test that ended
     * right after a tap leaves the flag unset, so it is set here as the next frame would.
     */
    public static void click(View view) {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
