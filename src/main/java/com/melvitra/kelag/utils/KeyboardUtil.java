/*
 * Static helpers that show or hide the soft keyboard in one of two ways. One way changes the
 * window's soft input mode. The other calls InputMethodManager with a view and its window token.
 * hideSoftKeyboard also clears focus on each view, while hideKeyboard leaves focus where it is.
 */
package com.melvitra.kelag.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

    /**
     * Sets the window's soft input mode instead of hiding the keyboard for one view; a null
     * activity is ignored.
     */
    public static void hideKeyboardFromFragment(Activity activity) {
        if (activity != null) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    /**
     * Passes the focused view, which may be null; the loop below skips nulls, so with no focus
     * nothing happens. The activity must not be null.
     */
    public static void hideSoftKeyboard(Activity activity) {
        hideSoftKeyboard(activity, activity.getCurrentFocus());
    }

    public static void hideSoftKeyboard(Context context, View... views) {

        if (views == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        for (View currentView : views) {
            if (currentView != null) {
                imm.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
                currentView.clearFocus();
            }
        }
    }

    public static void showKeyboard(Context context, View view) {
        if (view == null) {
            return;
        }

        // Focus comes first because showSoftInput acts on the view that has input focus.
        view.requestFocus();
        InputMethodManager mgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(view, 2);
    }

    public static void showKeyboardFromFragment(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public static void showSoftKeyboard(Context context, View view) {
        if (view == null) {
            return;
        }

        InputMethodManager imgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        view.requestFocus();
        imgr.showSoftInput(view, 0);
    }

    public static void hideKeyboard(Context context, View view) {
        if (context != null && view != null) {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Only acts when some view has focus; SHOW_IMPLICIT marks the request as not made directly by
     * the user.
     */
    public static void showKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();

        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            // With no focused view, a new View is created so there is still a view to read a
            // window token from.
            if (view == null) {
                view = new View(activity);
            }

            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
