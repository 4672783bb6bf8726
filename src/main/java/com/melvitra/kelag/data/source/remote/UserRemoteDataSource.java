/*
 * Sends profile login, pin recovery, guest requests and rating status to the remote api, passing
 * the caller's callback through each time; logout throws UnsupportedOperationException and must be
 * handled by another UserDataSource.
 */
package com.melvitra.kelag.data.source.remote;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.data.source.UserDataSource;
import com.melvitra.kelag.network.models.GuestRequest;
import com.melvitra.kelag.network.models.PinRecoveryRequest;

/**
 * Implementation of user data source
 */
public class UserRemoteDataSource implements UserDataSource {

    private static final String TAG = "UserRemoteDataSource";

    /**
     * Only the customer number and pin go to the api; isManualLogin is not used by this source.
     */
    @Override
    public void getProfile(String customerNumber, String pin, boolean isManualLogin, GetProfileCallback getProfileCallback) {
        PlusClub.get().api().profile(customerNumber, pin, getProfileCallback);
    }

    @Override
    public void recoverPin(String input, boolean inputIsEmail, InteractionCallback interactionCallback) {
        PinRecoveryRequest request = new PinRecoveryRequest();
        // Exactly one field of the request is filled, chosen by inputIsEmail: true puts the input
        // into email and leaves customerNumber at whatever the new request holds, false does the
        // reverse.
        if (inputIsEmail) {
            request.email = input;
        } else {
            request.customerNumber = input;
        }
        PlusClub.get().api().recoverPin(request, interactionCallback);
    }

    @Override
    public void guestRequest(GuestRequest guestRequest, GetProfileCallback getProfileCallback) {
        PlusClub.get().api().guestRequest(guestRequest, getProfileCallback);
    }

    @Override
    public void logout(InteractionCallback interactionCallback) {
        throw new UnsupportedOperationException("logout - not allowed on remote");
    }

    @Override
    public void setRatingStatus(String ratingStatus, InteractionCallback interactionCallback) {
        PlusClub.get().api().setRatingStatus(ratingStatus, interactionCallback);
    }
}
