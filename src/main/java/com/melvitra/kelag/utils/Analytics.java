/*
 * Stand-in for the app's analytics service, which cannot be had here: it records each screen view
 * in the log (tag "Analytics") instead of sending it anywhere.
 */
package com.melvitra.kelag.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class Analytics {

    private static final String TAG = "Analytics";

    private static Analytics instance;

    private Analytics() {
    }

    public static synchronized Analytics getInstance(Context context) {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    /**
     * The activity may be null, for a fragment that is no longer attached.
     */
    public void screen(Activity activity, String screenName) {
        Log.i(TAG, "screen " + screenName + (activity != null ? " in " + activity.getClass().getSimpleName() : ""));
    }
}
