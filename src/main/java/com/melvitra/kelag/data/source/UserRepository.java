/*
 * Shared singleton that routes user operations between a remote and a local UserDataSource and
 * keeps the joker count in Settings in step with loaded profiles. Pin recovery, guest requests and
 * rating status need PlusClub to report connectivity and otherwise fail with -1 and "offline";
 * logout is local only. getProfile reads remote when asked to and online, and otherwise reads
 * local with a remote retry.
 */
package com.melvitra.kelag.data.source;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.network.models.GuestRequest;
import com.melvitra.kelag.network.models.Profile;
import com.melvitra.kelag.utils.Settings;

public class UserRepository implements UserDataSource {

  private static final String TAG = UserRepository.class.getSimpleName();

  private final UserDataSource userRemoteDataSource;
  private final UserDataSource userLocalDataSource;

  private static UserRepository INSTANCE;

  public static UserDataSource getInstance(UserDataSource userRemoteDataSource,
                                           UserDataSource userLocalDataSource) {
    if (INSTANCE == null) {
      INSTANCE = new UserRepository(userRemoteDataSource, userLocalDataSource);
    }
    return INSTANCE;
  }

  private UserRepository(UserDataSource userRemoteDataSource,
                         UserDataSource userLocalDataSource) {
    this.userRemoteDataSource = userRemoteDataSource;
    this.userLocalDataSource = userLocalDataSource;
  }

  @Override
  public void getProfile(final String userId, final String pin, boolean remote, final GetProfileCallback getProfileCallback) {

    // A direct remote load needs both conditions. With remote true but offline, or remote false
    // while online, the local source is read first. Example: with remote false and online, the
    // local source is read, and only a local miss triggers the remote load.
    if (PlusClub.get().connectivity().isOnline() && remote) {

      getProfileRemote(userId, pin, remote, getProfileCallback);

    } else {

      userLocalDataSource.getProfile(userId, pin, remote, new GetProfileCallback() {
        @Override
        public void onProfileLoaded(Profile profile) {

          // A local profile always gets its joker count from Settings, overwriting whatever the
          // local source set, so the count last stored by a remote load wins.
          profile.availableJokers = Settings.getJokerCount(PlusClub.get());

          getProfileCallback.onProfileLoaded(profile);
        }

        @Override
        public void onDataNotAvailable(int status, String statusText) {

          // After a local miss, a remote load starts with remote forced to true when online;
          // otherwise the failure is reported.
          if (PlusClub.get().connectivity().isOnline()) {
            getProfileRemote(userId, pin, true, getProfileCallback);
          } else {
            getProfileCallback.onDataNotAvailable(status, statusText);
          }
        }
      });

    }

  }

  @Override
  public void recoverPin(String input, boolean inputIsEmail, InteractionCallback interactionCallback) {
    if (PlusClub.get().connectivity().isOnline()) {

      userRemoteDataSource.recoverPin(input, inputIsEmail, interactionCallback);

    } else {

      interactionCallback.onFailure(-1, "offline");  // FIXME: what's means to be OFFLINE in here? maybe always remote instead?
    }
  }

  @Override
  public void guestRequest(GuestRequest guestRequest, GetProfileCallback getProfileCallback) {

    if (PlusClub.get().connectivity().isOnline()) {

      userRemoteDataSource.guestRequest(guestRequest, getProfileCallback);

    } else {

      getProfileCallback.onDataNotAvailable(-1, "offline");  // FIXME: what's means to be OFFLINE in here? maybe always remote instead?
    }
  }

  @Override
  public void logout(InteractionCallback interactionCallback) {

    // Logout goes to the local source only, whatever the connectivity.
    userLocalDataSource.logout(interactionCallback);

  }

  @Override
  public void setRatingStatus(String ratingStatus, InteractionCallback interactionCallback) {

    if (PlusClub.get().connectivity().isOnline()) {

      userRemoteDataSource.setRatingStatus(ratingStatus, interactionCallback);

    } else {

      interactionCallback.onFailure(-1, "offline");  // FIXME: what's means to be OFFLINE in here? maybe always remote instead?
    }

  }

  /**
   * Wraps the caller's callback so that a loaded profile with a non-null joker count stores that
   * count in Settings before the caller sees the profile; a null count leaves the stored value
   * unchanged.
   */
  private void getProfileRemote(String userId, String pin, boolean remote, final GetProfileCallback getProfileCallback) {
    userRemoteDataSource.getProfile(userId, pin, remote, new GetProfileCallback() {
      @Override
      public void onProfileLoaded(Profile profile) {

        if (profile.availableJokers != null) {
          Settings.setJokerCount(PlusClub.get(), profile.availableJokers);
        }

        getProfileCallback.onProfileLoaded(profile);
      }

      @Override
      public void onDataNotAvailable(int status, String statusText) {

        getProfileCallback.onDataNotAvailable(status, statusText);
      }
    });
  }
}
