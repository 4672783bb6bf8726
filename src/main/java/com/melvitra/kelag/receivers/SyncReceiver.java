/*
 * Receiver that forwards the action string of each sync broadcast to the application's sync state
 * and ignores broadcasts without an action.
 */
package com.melvitra.kelag.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.melvitra.kelag.application.PlusClub;

/**
 * Receiver for sync broadcasts which passes the received action on to the application's
 * sync state
 */
public class SyncReceiver extends BroadcastReceiver {

    private static final String TAG = "SyncReceiver";

    /**
     * Action names for sync broadcasts; onReceive passes on any non-empty action without checking
     * it against these.
     */
    public static final String SYNC_FULL_ACTION = "sync-full";
    public static final String SYNC_MAIN_ACTION = "sync-main";
    public static final String SYNC_CANCEL = "sync-cancel";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v(TAG, "[onReceive] sync, action: " + intent.getAction());
        if (TextUtils.isEmpty(intent.getAction())) return;

        PlusClub.get().updateSyncState(intent.getAction());
    }
}
