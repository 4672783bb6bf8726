/*
 * Contract for loading and answering the GDPR record for a device and platform, plus a locally
 * kept flag named for SDK 21 that records acceptance.
 */
package com.melvitra.kelag.data.source;

import com.melvitra.kelag.gdpr.KelagGDPR;

public interface GdprDataSource {

  interface GetGdprCallback {

    void onGdprLoaded(KelagGDPR gdpr);

    void onLoadingFailed();

  }

  interface GdprInteractionCallback {

    void onSuccess();

    void onFailure();

  }

  void getGdpr(String deviceId, int platformId, GetGdprCallback getGdprCallback);

  void handleGdpr(KelagGDPR kelagGDPR, GdprInteractionCallback callback);

  boolean isGdprAcceptedSdk21();

  void setGdprAcceptedSdk21();
}
