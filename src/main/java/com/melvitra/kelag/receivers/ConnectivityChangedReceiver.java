/*
 * Broadcast receiver that checks the fast-connection state on each broadcast, compares it with the
 * last state seen and notifies an optional listener only when the state has changed.
 */
package com.melvitra.kelag.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.melvitra.kelag.utils.CapabilitiesUtil;

/**
 * Handler which is responsible for watching on internet connectivity and will give a callback
 * when the connectivity changes
 */

public class ConnectivityChangedReceiver extends BroadcastReceiver {

    /**
     * Static, so it is shared by all instances and starts as true. The first broadcast while
     * offline counts as a change, and a change already seen by one instance is not reported by
     * another.
     */
    private static boolean connection = true;
    private static final String TAG = ConnectivityChangedReceiver.class.getSimpleName();

    public interface OnOnlineOfflineListener {
        void changedState(boolean isOnline);
    }

    private OnOnlineOfflineListener onOnlineOfflineListener;

    public ConnectivityChangedReceiver() {
    }

    public ConnectivityChangedReceiver(OnOnlineOfflineListener listener) {
        onOnlineOfflineListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.w(TAG, "[onReceive] " + intent);

        boolean currentOnline = CapabilitiesUtil.isConnectedFast(context);

        if (currentOnline != connection) {
            if (onOnlineOfflineListener != null) {
                onOnlineOfflineListener.changedState(currentOnline);
            }
        }
        // Updated even when no listener is set, so later broadcasts compare against the newest
        // state.
        connection = currentOnline;
    }

    /**
     * Only drops the listener; the receiver itself stays registered wherever it was registered.
     */
    public void unregister() {
        onOnlineOfflineListener = null;
    }
}
