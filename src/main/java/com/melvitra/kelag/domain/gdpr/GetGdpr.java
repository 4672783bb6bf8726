/*
 * Reads GDPR data for a device from the application-wide gdpr data source. That data source is
 * obtained through PlusClub.get() on every execution instead of being passed into a constructor.
 * The device id and platform id from the request are sent together. The returned object is stored
 * in the response before onSuccess; onLoadingFailed reports an error with gdpr left null.
 */
package com.melvitra.kelag.domain.gdpr;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.data.source.GdprDataSource;
import com.melvitra.kelag.gdpr.KelagGDPR;
import com.melvitra.support.domain.UseCase;

public class GetGdpr extends UseCase<GetGdpr.RequestValues, GetGdpr.ResponseValues> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        final ResponseValues responseValues = new ResponseValues();

        PlusClub.get().gdprDataSource().getGdpr(requestValues.deviceId, requestValues.platformId, new GdprDataSource.GetGdprCallback() {
            @Override
            public void onGdprLoaded(KelagGDPR gdpr) {
                responseValues.gdpr = gdpr;
                getUseCaseCallback().onSuccess(responseValues);
            }

            @Override
            public void onLoadingFailed() {
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {
        public String deviceId;
        /**
         * Sent with every request unless the caller overrides it before executing.
         */
        public int platformId = 3;
    }

    public static final class ResponseValues implements UseCase.ResponseValues {
        public KelagGDPR gdpr;
    }
}
