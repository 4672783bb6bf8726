/*
 * Keeps the user's profile in the app database. The profile is served locally and logout clears it
 * together with the saved user settings. PIN recovery, guest requests and rating status need the
 * server and throw UnsupportedOperationException here.
 */
package com.melvitra.kelag.data.source.local;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.data.source.UserDataSource;
import com.melvitra.kelag.network.models.GuestRequest;
import com.melvitra.kelag.network.models.Profile;
import com.melvitra.kelag.utils.Settings;

public class UserLocalDataSource implements UserDataSource {

    @Override
    public void getProfile(String email, String password, boolean overwrite, GetProfileCallback cb) {
        // The email, password and overwrite arguments are not used; the single stored profile is
        // returned.
        Profile profile = PlusClub.get().db().profileDao().getProfile();
        if(profile == null) {
            cb.onDataNotAvailable(-1, "data is null");
        } else {
            cb.onProfileLoaded(profile);
        }
    }

    @Override
    public void recoverPin(String input, boolean inputIsEmail, InteractionCallback cb) {
        throw new UnsupportedOperationException("LOCAL - recoverPin not allowed!");
    }

    @Override
    public void guestRequest(GuestRequest g, GetProfileCallback cb) {
        throw new UnsupportedOperationException("LOCAL - guestRequest not allowed!");
    }

    @Override
    public void logout(InteractionCallback cb) {
        // The stored profile is deleted before the user settings are reset, and success is always
        // reported afterwards since neither step has a failure path here.
        PlusClub.get().db().profileDao().deleteAll();
        Settings.resetUser(PlusClub.get());
        cb.onSuccess();
    }

    @Override
    public void setRatingStatus(String status, InteractionCallback cb) {
        throw new UnsupportedOperationException("LOCAL - setRatingStatus not allowed!");
    }

}
