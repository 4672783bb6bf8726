/*
 * Asks the user data source to log out and relays its outcome to the use case callback. The
 * request has no fields and the response carries no data. The failure code and message are
 * dropped, so listeners learn only whether logout succeeded. Both branches deliver the one
 * response object created before the call.
 */
package com.melvitra.kelag.domain.profile;

import com.melvitra.kelag.data.source.UserDataSource;
import com.melvitra.support.domain.UseCase;

/**
 * Logout the current user
 */
public class Logout extends UseCase<Logout.RequestValues, Logout.ResponseValues> {

    private static final String TAG = "Logout";

    private final UserDataSource userRepository;

    public Logout(UserDataSource userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        final ResponseValues responseValues = new ResponseValues();

        userRepository.logout(new UserDataSource.InteractionCallback() {
            @Override
            public void onSuccess() {
                getUseCaseCallback().onSuccess(responseValues);
            }

            @Override
            public void onFailure(int code, String msg) {
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {
    }

    public static final class ResponseValues implements UseCase.ResponseValues {
    }
}
