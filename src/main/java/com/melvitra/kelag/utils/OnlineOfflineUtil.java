/*
 * Drives a banner layout that reports connectivity and login status, with helpers that register
 * and unregister a ConnectivityChangedReceiver for connectivity broadcasts. handleStateChange has
 * three outcomes. When both flags are online, it briefly shows an online notice and, two seconds
 * later, hides the banner or switches to a not-logged-in notice. When newOnline is false, it shows
 * an offline notice with a wifi icon. Otherwise the banner appears only for visitor users. A
 * receiver returned by registerListener must later be passed to unregisterReceiver on the same
 * activity.
 */
package com.melvitra.kelag.utils;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.melvitra.kelag.R;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.receivers.ConnectivityChangedReceiver;

public class OnlineOfflineUtil {

    /**
     * Only activity and offlineName are null-checked; offlineLayout, group and icon must be
     * non-null. A visitor is a user whose type equals "VISITOR", ignoring case.
     */
    public static void handleStateChange(final Activity activity, final View offlineLayout, final TextView offlineName, final Group group, final ImageView icon, boolean currentOnline, boolean newOnline, boolean loadingProgress, boolean restoreStatusBarColor) {

        if (activity == null || offlineName == null) {
            return;
        }

        if (currentOnline && newOnline) {
            offlineLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.joker));
            offlineName.setText(activity.getString(R.string.info_online));
            group.setVisibility(View.GONE);

            // new Handler() uses the calling thread's looper, so this must run on a thread that
            // has one, normally the main thread. The runnable runs 2000 ms later even if the state
            // has changed in the meantime.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (restoreStatusBarColor) {
                        StatusBarUtils.setColor(activity, R.color.kelag_ci_green);
                    }

                    if (Settings.getUserType(PlusClub.get()).equalsIgnoreCase("VISITOR")) {
                        offlineName.setText(activity.getString(R.string.info_not_logged_in));
                        icon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_lock));
                        group.setVisibility(View.VISIBLE);
                        offlineLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.bg_offline_dark_transparent));
                        offlineLayout.setVisibility(View.VISIBLE);
                        return;
                    }

                    offlineLayout.setVisibility(View.GONE);
                }
            }, 2000);

            return;
        }

        // Being offline takes priority whatever currentOnline is; visitors get their own offline
        // text.
        if (!newOnline) {
            if (Settings.getUserType(PlusClub.get()).equalsIgnoreCase("VISITOR")) {
                offlineName.setText(activity.getString(R.string.info_offline_visitor));
            } else {
                offlineName.setText(activity.getString(R.string.info_offline));
            }

            icon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_wifi));
            group.setVisibility(View.VISIBLE);
            offlineLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.bg_offline_dark_transparent));
            offlineLayout.setVisibility(View.VISIBLE);
            return;
        }

        // Reached when newOnline is true and currentOnline is false: visitors see the lock banner,
        // and other users see no banner.
        if (Settings.getUserType(PlusClub.get()).equalsIgnoreCase("VISITOR")) {
            offlineName.setText(activity.getString(R.string.info_not_logged_in));
            icon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_lock));
            group.setVisibility(View.VISIBLE);
            offlineLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.bg_offline_dark_transparent));
            offlineLayout.setVisibility(View.VISIBLE);
            return;
        }

        offlineLayout.setVisibility(View.GONE);
    }

    /**
     * A null activity yields a null receiver, which unregisterReceiver ignores.
     */
    public static ConnectivityChangedReceiver registerListener(Activity activity, ConnectivityChangedReceiver.OnOnlineOfflineListener listener) {
        if (activity == null) {
            return null;
        }

        ConnectivityChangedReceiver receiver = new ConnectivityChangedReceiver(listener);
        activity.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        return receiver;
    }

    public static void unregisterReceiver(Activity activity, ConnectivityChangedReceiver receiver) {
        if (activity == null || receiver == null) {
            return;
        }

        activity.unregisterReceiver(receiver);
    }
}
