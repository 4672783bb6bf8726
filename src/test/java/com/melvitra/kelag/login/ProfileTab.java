package com.melvitra.kelag.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.melvitra.kelag.R;
import com.melvitra.kelag.TestApp;
import com.melvitra.kelag.home.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * MainActivity with its profile tab selected on the bottom bar, as a user reaches it, and what the
 * tests do on it. Close it at the end of a test: the app keeps one login screen for the whole
 * process, which the next test's activity can only take once this one is gone.
 */
public final class ProfileTab {

    private final ActivityController<MainActivity> controller;
    public final MainActivity activity;

    private ProfileTab(Bundle state) {
        controller = state == null ? Robolectric.buildActivity(MainActivity.class).setup()
                : Robolectric.buildActivity(MainActivity.class).setup(state);
        activity = controller.get();
    }

    public static ProfileTab open() {
        ProfileTab tab = new ProfileTab(null);
        tab.select(3);
        return tab;
    }

    public void close() {
        controller.pause().stop().destroy();
    }

    /** Closes this screen and builds it again from its saved state, as after a turn. */
    public ProfileTab restore() {
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        close();
        return new ProfileTab(state);
    }

    /** Taps a tab of the bottom bar. */
    public void select(int tab) {
        ((AHBottomNavigation) activity.findViewById(R.id.bottom_navigation)).setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void click(int id) {
        TestApp.click(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** The added fragment of that type, else null. */
    @SuppressWarnings("unchecked")
    public <T> T fragment(Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return (T) fragment;
            }
        }
        return null;
    }

    public <T> T waitForFragment(Class<T> type) {
        TestApp.waitFor(() -> fragment(type) != null);
        return fragment(type);
    }

    /** The text of the view with that id, or null when there is none. */
    public String text(int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** Whether the dialog's view with that id shows the string. */
    public static boolean shows(Dialog dialog, int id, int stringId) {
        View view = dialog.findViewById(id);
        return view instanceof TextView
                && dialog.getContext().getString(stringId).equals(((TextView) view).getText().toString());
    }
}
