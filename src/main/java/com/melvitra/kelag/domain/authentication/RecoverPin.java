/*
 * Asks the user repository to start PIN recovery for a contact and relays the result to the use
 * case callback as success or error. The caller supplies both the contact string and whether it is
 * a mail address, and executeUseCase passes both through unchanged. On failure the repository's
 * code and message are dropped, and an empty ResponseValues goes to onError.
 */
package com.melvitra.kelag.domain.authentication;

import android.util.Patterns;

import com.melvitra.kelag.data.source.UserDataSource;
import com.melvitra.support.domain.UseCase;

public class RecoverPin extends UseCase<RecoverPin.RequestValues, RecoverPin.ResponseValues> {
    private static final String TAG = "RecoverPin";

    private final UserDataSource userRepository;

    public RecoverPin(UserDataSource userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected void executeUseCase(final RecoverPin.RequestValues requestValues) {
        final RecoverPin.ResponseValues responseValues = new RecoverPin.ResponseValues();

        UserDataSource.InteractionCallback callback = new UserDataSource.InteractionCallback() {
            @Override
            public void onSuccess() {
                getUseCaseCallback().onSuccess(responseValues);
            }

            @Override
            public void onFailure(int code, String msg) {
                getUseCaseCallback().onError(responseValues);
            }
        };

        // The outcome arrives later through the callback built above; executeUseCase returns
        // without waiting, and both paths hand over the same empty responseValues.
        userRepository.recoverPin(requestValues.recoverContact, requestValues.isMail, callback);
    }

    private boolean checkIfMail(String recoverContact) {
        return Patterns.EMAIL_ADDRESS.matcher(recoverContact).matches();
    }

    public static final class RequestValues implements UseCase.RequestValues {
        public String recoverContact;
        public boolean isMail;
    }

    public static final class ResponseValues implements UseCase.ResponseValues {
    }
}
