/*
 * Contract for profile loading, pin recovery, guest requests, logout and rating status. Failures
 * in both callbacks carry an int status and a status text, and InteractionCallback serves the
 * calls that return no data.
 */
package com.melvitra.kelag.data.source;

import com.melvitra.kelag.network.models.GuestRequest;
import com.melvitra.kelag.network.models.Profile;

public interface UserDataSource {

  interface GetProfileCallback {

    void onProfileLoaded(Profile profile);

    void onDataNotAvailable(int status, String statusText);

  }

  public interface InteractionCallback {

    void onSuccess();

    void onFailure(int status, String statusText);

  }

  void getProfile(String userId, String pin, boolean remote, GetProfileCallback getProfileCallback);

  void recoverPin(String input, boolean inputIsEmail, InteractionCallback interactionCallback);

  void guestRequest(GuestRequest guestRequest, GetProfileCallback getProfileCallback);

  void logout(InteractionCallback interactionCallback);

  void setRatingStatus(String ratingStatus, InteractionCallback interactionCallback);

}
