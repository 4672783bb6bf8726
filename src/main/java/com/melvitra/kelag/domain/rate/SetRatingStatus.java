/*
 * Forwards a rating state string to the user data source reached through PlusClub.get() and
 * reports only the outcome to the use case callback. Success and failure both deliver an empty
 * ResponseValues, so callers learn just which path ran, and the failure's retCode and msg are
 * dropped.
 */
package com.melvitra.kelag.domain.rate;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.data.source.UserDataSource;
import com.melvitra.support.domain.UseCase;

public class SetRatingStatus extends UseCase<SetRatingStatus.RequestValues, SetRatingStatus.ResponseValues> {


    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        PlusClub.get().userDataSource().setRatingStatus(requestValues.ratingState, new UserDataSource.InteractionCallback() {
            @Override
            public void onSuccess() {
                getUseCaseCallback().onSuccess(new ResponseValues());
            }

            @Override
            public void onFailure(int retCode, String msg) {
                getUseCaseCallback().onError(new ResponseValues());
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {

        /**
         * Passed unchanged to setRatingStatus; no check is made here for null or empty values.
         */
        public String ratingState;

        public RequestValues(String ratingState) {
            this.ratingState = ratingState;
        }
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

    }

}
