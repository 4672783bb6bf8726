/*
 * Passes a GDPR object to handleGdpr on the application-wide gdpr data source, reached through
 * PlusClub.get(), and relays the outcome to the use case callback. There is no result data to
 * return. Both branches hand over a fresh, empty ResponseValues created at the moment the callback
 * fires.
 */
package com.melvitra.kelag.domain.gdpr;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.data.source.GdprDataSource;
import com.melvitra.kelag.gdpr.KelagGDPR;
import com.melvitra.support.domain.UseCase;

public class HandleGdpr extends UseCase<HandleGdpr.RequestValues, HandleGdpr.ResponseValues> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        PlusClub.get().gdprDataSource().handleGdpr(requestValues.gdpr, new GdprDataSource.GdprInteractionCallback() {
            @Override
            public void onSuccess() {
                getUseCaseCallback().onSuccess(new ResponseValues());
            }

            @Override
            public void onFailure() {
                getUseCaseCallback().onError(new ResponseValues());
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {
        /**
         * Forwarded unchanged to handleGdpr, and it is the only input this use case takes.
         */
        public KelagGDPR gdpr;
    }

    public static final class ResponseValues implements UseCase.ResponseValues {
    }
}
