/*
 * Queues voucher redemptions made while offline and uploads them later. storeVoucherCodeForUpload
 * adds a code to the "voucherCodes" string set in the default SharedPreferences, plus per-code
 * keys for branch, event, redeemed date and the offline flag. onHandleIntent waits until the app
 * is online, reads those keys back for each queued code and sends one redeemVoucher request per
 * code. A loaded voucher in the response removes the code through clearUploadedVouchers, while a
 * refusal leaves it queued. The static connectivityManager is set in onCreate, so
 * isConnectedOrConnecting needs a created service first.
 */
package com.melvitra.kelag.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.util.Log;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.data.source.VoucherDataSource;
import com.melvitra.kelag.network.models.Voucher;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UploadService extends IntentService {

    /**
     * Set in onCreate and shared by the static isConnectedOrConnecting; null until a service
     * instance has been created.
     */
    private static ConnectivityManager connectivityManager;
    /**
     * Suffixes appended to a voucher code to build its per-code preference keys, e.g. code "ABC"
     * keeps its branch under "ABC;branch".
     */
    private static final String BRANCH = ";branch";
    private static final String EVENT = ";event";
    private static final String REDEEMED = ";redeemed";
    private static final String REDEEMED_OFFLINE = ";redeemedOffline";
    private static final String TAG = "UploadService";

    public UploadService() {
        super("UploadService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Exits early so an empty queue never waits for connectivity.
        if (!isOfflineDataForSyncAvailable(this)) {
            Log.d(TAG, "No offline redeem-data cached, exiting...");
            return;
        }

        Log.i(TAG, "Starting upload of offline redeemed vouchers.");

        // Blocks the worker thread, polling every 100 ms until the app reports being online, with
        // no upper limit; later intents queue behind this one meanwhile.
        while (!PlusClub.get().connectivity().isOnline()) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // Do nothing
            }
        }

        // Checked again because the queue may have changed during the wait.
        if (isOfflineDataForSyncAvailable(this)) {

            Set<String> codesForUpload = getListOfRequestsForUpload();

            for (String code : codesForUpload) {

                // Integer.MIN_VALUE stands for a missing key, since the branch key is only written
                // for a non-null id; it is mapped back to null so the request carries no branch.
                Integer branchId = android.preference.PreferenceManager.getDefaultSharedPreferences(this).getInt(code + BRANCH, Integer.MIN_VALUE);
                if (branchId == Integer.MIN_VALUE) {
                    branchId = null;
                }

                Integer eventId = android.preference.PreferenceManager.getDefaultSharedPreferences(this).getInt(code + EVENT, Integer.MIN_VALUE);
                if (eventId == Integer.MIN_VALUE) {
                    eventId = null;
                }

                // The date is null when no redeemed date is stored; the offline flag defaults to
                // false.
                String date = android.preference.PreferenceManager.getDefaultSharedPreferences(this).getString(code + REDEEMED, null);
                Boolean redeemedOffline = android.preference.PreferenceManager.getDefaultSharedPreferences(this).getBoolean(code + REDEEMED_OFFLINE, false);

                // A code leaves the stored set only when the server has taken it; a refused or
                // failed upload stays for the next run.
                uploadData(code, branchId, eventId, date, redeemedOffline);

            }

        }

        Log.i(TAG, "Upload of offline redeemed vouchers done.");
    }

    /**
     * Removes the given codes from the stored set and keeps codes stored meanwhile. The per-code
     * keys remain in preferences. Synchronized, as the upload callbacks may run on several threads.
     */
    private synchronized void clearUploadedVouchers(Set<String> uploadedCodes) {

        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // Copied before removeAll because the set from getStringSet must not be modified; a
        // missing key yields an empty set.
        Set<String> codes = new HashSet<String>(shared.getStringSet("voucherCodes", new HashSet<String>()));
        codes.removeAll(uploadedCodes);
        shared.edit().putStringSet("voucherCodes", codes).apply();
    }


    /**
     * Always returns true. Exceptions are only printed. The code is cleared once the server has
     * taken the redemption.
     */
    private boolean uploadData(String voucherCode, Integer branchId, Integer eventId, String date, Boolean redeemedOffline) {
        Log.i(TAG, "Uploading " + voucherCode);
        try {
            PlusClub.get().api().redeemVoucher(voucherCode, branchId, eventId, date, redeemedOffline, new VoucherDataSource.GetVoucherCallback() {
                @Override
                public void onVoucherLoaded(Voucher voucher) {
                    // Only a loaded voucher counts as accepted, and only this one code is removed.
                    clearUploadedVouchers(Collections.singleton(voucherCode));
                }

                // Doing nothing here keeps the code in the set, so the next run retries it.
                @Override
                public void onDataNotAvailable(int message) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
        return true;

    }

    /**
     * Needs connectivityManager from onCreate; returns false when there is no active network.
     */
    public static boolean isConnectedOrConnecting() {
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * True when at least one code is queued; preferences are read on every call.
     */
    public static boolean isOfflineDataForSyncAvailable(Context c) {
        Set<String> codesForUpload = getVoucherCodesForUpload(c);
        return codesForUpload.size() != 0;
    }

    private Set<String> getListOfRequestsForUpload() {
        return getVoucherCodesForUpload(getApplicationContext());
    }

    /**
     * Queues one redemption. Storing a code that is already queued keeps a single set entry but
     * overwrites its date and flag, and overwrites its branch and event only when the new ids are
     * non-null.
     */
    public static void storeVoucherCodeForUpload(Context c, String voucherCode, Integer branchId, Integer eventId, String date, boolean redeemedOffline) {
        Log.v(TAG, "[storeVoucherCodeForUpload] " + voucherCode);

        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(c);
        // Copy, because the set returned by SharedPreferences must not be modified
        Set<String> codes = new HashSet<String>(shared.getStringSet("voucherCodes", new HashSet<String>()));
        codes.add(voucherCode);
        if (branchId != null) {
            shared.edit().putInt(voucherCode + BRANCH, branchId).apply();
        }
        if (eventId != null) {
            shared.edit().putInt(voucherCode + EVENT, eventId).apply();
        }
        // The code joins the set only after its keys are written, so a reader that finds the code
        // in the set also finds its values in memory.
        shared.edit().putString(voucherCode + REDEEMED, date).apply();
        shared.edit().putBoolean(voucherCode + REDEEMED_OFFLINE, redeemedOffline).apply();

        shared.edit().putStringSet("voucherCodes", codes).apply();
    }


    /**
     * Callers must not modify the returned set; an empty set is returned when the key is missing.
     */
    private static Set<String> getVoucherCodesForUpload(Context c) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(c);
        Set<String> codes = new HashSet<String>();
        return shared.getStringSet("voucherCodes", codes);
    }
}
