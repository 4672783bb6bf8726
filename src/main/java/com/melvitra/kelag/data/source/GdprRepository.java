/*
 * Single shared GdprDataSource that hands both network calls straight to PlusClub's api and keeps
 * the acceptance flag in the default SharedPreferences. The flag is only ever set to true here,
 * and no method clears it.
 */
package com.melvitra.kelag.data.source;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.gdpr.KelagGDPR;

public class GdprRepository implements GdprDataSource {

  private static final String TAG = GdprRepository.class.getSimpleName();

  private static final String API_21_ACCEPTED_GDPR = "gdpr_accepted_api_21";

  /**
   * Created by the first getInstance call from that call's Context; contexts passed later are
   * ignored.
   */
  private static GdprRepository Instance;
  private final SharedPreferences sharedPreferences;

  public static GdprDataSource getInstance(Context context) {
    if (Instance == null) {
      Instance = new GdprRepository(context);
    }

    return Instance;
  }

  private GdprRepository(Context context) {
    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
  }

  @Override
  public void getGdpr(String deviceId, int platformId, GetGdprCallback getGdprCallback) {
    PlusClub.get().api().getGdpr(deviceId, platformId, getGdprCallback);
  }

  @Override
  public void handleGdpr(KelagGDPR kelagGDPR, GdprInteractionCallback callback) {
    PlusClub.get().api().handleGdpr(kelagGDPR, callback);
  }

  @Override
  public boolean isGdprAcceptedSdk21() {
    // Returns false until setGdprAcceptedSdk21 has stored the key.
    return sharedPreferences.getBoolean(API_21_ACCEPTED_GDPR, false);
  }

  @Override
  public void setGdprAcceptedSdk21() {
    // apply writes to disk asynchronously, but the in-memory preferences hold the value at once,
    // so an immediate isGdprAcceptedSdk21 returns true.
    sharedPreferences.edit().putBoolean(API_21_ACCEPTED_GDPR, true).apply();
  }
}
