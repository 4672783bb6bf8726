/*
 * Removes a voucher from favourites through the voucher data source, guarded by a connectivity
 * check. When online, the data source's callback decides the outcome, and its voucher or error
 * code is copied into one ResponseValues. When offline, the data source is skipped and the error
 * callback runs straight away with the offline code.
 */
package com.melvitra.kelag.domain.detail;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.data.source.VoucherDataSource;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.support.domain.UseCase;

public class RemoveFromFavorite extends UseCase<RemoveFromFavorite.RequestValues, RemoveFromFavorite.ResponseValues> {

    private static final String TAG = "RemoveFromFavorite";
    private final VoucherDataSource voucherRepository;

    public RemoveFromFavorite(VoucherDataSource voucherRepository) {
        this.voucherRepository = voucherRepository;
    }

    @Override
    protected void executeUseCase(RemoveFromFavorite.RequestValues requestValues) {

        final ResponseValues responseValues = new ResponseValues();


        if (PlusClub.get().connectivity().isOnline()) {
            voucherRepository.removeFromFavorite(requestValues.voucher, new VoucherDataSource.GetVoucherCallback() {
                @Override
                public void onVoucherLoaded(Voucher voucher) {
                    // The caller receives the voucher the data source returns, not the request's
                    // voucher.
                    responseValues.voucher = voucher;
                    getUseCaseCallback().onSuccess(responseValues);
                }

                @Override
                public void onDataNotAvailable(int errorCode) {
                    responseValues.errorCode = errorCode;
                    getUseCaseCallback().onError(responseValues);
                }
            });
        } else {
            // offline error code
            responseValues.errorCode = -10;
            getUseCaseCallback().onError(responseValues);
        }

    }

    public static final class RequestValues implements UseCase.RequestValues {
        public Voucher voucher;
    }

    public static final class ResponseValues implements UseCase.ResponseValues {
        public Voucher voucher;
        /**
         * An Integer that stays null on success and is set only on the two failure paths.
         */
        public Integer errorCode;
    }
}
