/*
 * Sends a guest request through the user repository and reports the outcome to the use case
 * callback. executeUseCase passes the request's GuestRequest on, and the repository callback then
 * decides the result. A null profile or a data-not-available response ends in onError, while a
 * loaded profile is put in the response and sent to onSuccess. Before success, the profile's
 * available joker count is saved to Settings, but only when the profile has a non-empty email and
 * a non-null count.
 */
package com.melvitra.kelag.domain.authentication;

import android.text.TextUtils;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.data.source.UserDataSource;
import com.melvitra.kelag.network.models.GuestRequest;
import com.melvitra.kelag.network.models.Profile;
import com.melvitra.kelag.utils.Settings;
import com.melvitra.support.domain.UseCase;

public class DoGuestRequest extends UseCase<DoGuestRequest.RequestValues, DoGuestRequest.ResponseValues> {
    private static final String TAG = "DoGuestRequest";

    private final UserDataSource userRepository;

    public DoGuestRequest(UserDataSource userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected void executeUseCase(final DoGuestRequest.RequestValues requestValues) {
        // Created once per execution and shared by both callback paths, so onError always receives
        // an instance whose profile is null.
        final DoGuestRequest.ResponseValues responseValues = new DoGuestRequest.ResponseValues();

        userRepository.guestRequest(requestValues.guestRequest, new UserDataSource.GetProfileCallback() {
            @Override
            public void onProfileLoaded(Profile profile) {
                if (profile == null) {
                    getUseCaseCallback().onError(responseValues);
                } else {
                    // A profile with an empty or null email, or a null joker count, skips this
                    // write and leaves whatever count Settings already holds.
                    if (!TextUtils.isEmpty(profile.email) && profile.availableJokers != null) {
                        Settings.setJokerCount(PlusClub.get(), profile.availableJokers);
                    }

                    responseValues.profile = profile;
                    getUseCaseCallback().onSuccess(responseValues);
                }
            }

            @Override
            public void onDataNotAvailable(int code, String msg) {
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {
        public GuestRequest guestRequest;
    }

    public static final class ResponseValues implements UseCase.ResponseValues {
        public Profile profile;
    }
}
