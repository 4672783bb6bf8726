/*
 * Loads the user's profile using the username, pin and sync flag from the request, and reports it
 * on the use case callback. A profile delivered as null is turned into an error, so success always
 * carries a non-null profile. The code and message from onDataNotAvailable are not forwarded;
 * listeners receive the same response with profile left null.
 */
package com.melvitra.kelag.domain.profile;

import com.melvitra.kelag.data.source.UserDataSource;
import com.melvitra.kelag.network.models.Profile;
import com.melvitra.support.domain.UseCase;

/**
 * Retrieves the user's {@link Profile}
 */
public class GetProfile extends UseCase<GetProfile.RequestValues, GetProfile.ResponseValues> {

    private final UserDataSource userRepository;

    public GetProfile(UserDataSource userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        final ResponseValues responseValues = new ResponseValues();

        // The argument order is username, pin, sync. Both strings have the same type, so swapping
        // them would still compile.
        userRepository.getProfile(requestValues.username, requestValues.pin, requestValues.sync, new UserDataSource.GetProfileCallback() {
            @Override
            public void onProfileLoaded(Profile profile) {
                if (profile == null) {
                    getUseCaseCallback().onError(responseValues);
                    // Ends the callback here so that onSuccess is never reached for a null
                    // profile.
                    return;
                }
                responseValues.profile = profile;
                getUseCaseCallback().onSuccess(responseValues);
            }

            @Override
            public void onDataNotAvailable(int code, String msg) {
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {
        public String username;
        public String pin;
        /**
         * Defaults to false and is forwarded unchanged; its meaning lies in the user data source.
         */
        public boolean sync;
    }

    public static final class ResponseValues implements UseCase.ResponseValues {
        public Profile profile;
    }
}
