/*
 * Marks a voucher as a favourite through the voucher data source, but only after checking
 * connectivity. When online, the data source's callback decides the outcome, and its voucher or
 * error code is copied into a single ResponseValues. When offline, the data source is never called
 * and the error path runs at once.
 */
package com.melvitra.kelag.domain.detail;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.data.source.VoucherDataSource;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.support.domain.UseCase;

public class AddToFavorite extends UseCase<AddToFavorite.RequestValues, AddToFavorite.ResponseValues> {

    private static final String TAG = "AddToFavorite";
    private final VoucherDataSource voucherRepository;

    public AddToFavorite(VoucherDataSource voucherRepository) {
        this.voucherRepository = voucherRepository;
    }

    @Override
    protected void executeUseCase(AddToFavorite.RequestValues requestValues) {

        final ResponseValues responseValues = new ResponseValues();


        if (PlusClub.get().connectivity().isOnline()) {
            voucherRepository.addToFavorite(requestValues.voucher, new VoucherDataSource.GetVoucherCallback() {
                @Override
                public void onVoucherLoaded(Voucher voucher) {
                    // The caller receives the voucher the data source returns, not the one sent in
                    // the request.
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
         * An Integer, so it stays null on success; it is set only on the two error paths.
         */
        public Integer errorCode;
    }
}
