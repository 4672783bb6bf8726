/*
 * Runs one data sync on the IntentService worker thread and ignores the intent's contents. The
 * three SyncUtil callbacks are turned into local broadcasts with the actions "sync-main",
 * "sync-full" and "sync-cancel", which in-app receivers can listen for.
 */
package com.melvitra.kelag.services;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melvitra.kelag.sync.SyncUtil;

public class SyncIntentService extends IntentService {

    private static final String TAG = "SyncIntentService";

    public SyncIntentService() {
        super("SyncIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // sync() only starts a chain of asynchronous loads (loadBranches, for one, uses an
        // AsyncTask and a new thread), so these broadcasts may be sent after onHandleIntent has
        // returned.
        SyncUtil.getInstance().sync(new SyncUtil.OnSyncFinishedCallback() {
            @Override
            public void onMainSyncFinished() {
                // Sent once the voucher overview step ends, whether it succeeded or failed.
                Intent mainSyncIntent = new Intent();
                mainSyncIntent.setAction("sync-main");
                LocalBroadcastManager.getInstance(SyncIntentService.this).sendBroadcast(mainSyncIntent);

            }

            @Override
            public void onCompleteSyncFinished() {
                // Sent when the redeemed-vouchers step ends, which is reached only after a
                // successful voucher overview.
                Intent fullSyncIntent = new Intent();
                fullSyncIntent.setAction("sync-full");
                LocalBroadcastManager.getInstance(SyncIntentService.this).sendBroadcast(fullSyncIntent);
            }

            @Override
            public void onSyncNotPossible() {
                // Sent when there is no fast connection; no other broadcast follows in that case.
                Intent cancelSyncIntent = new Intent();
                cancelSyncIntent.setAction("sync-cancel");
                LocalBroadcastManager.getInstance(SyncIntentService.this).sendBroadcast(cancelSyncIntent);
            }
        });
    }

}
