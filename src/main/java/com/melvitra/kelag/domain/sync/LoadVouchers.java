/*
 * Asks the voucher data source for the voucher overview and tells the caller only whether the
 * request succeeded. The overview string given to onSuccess and the errorCode given to onError are
 * both dropped, and the response has no fields.
 */
package com.melvitra.kelag.domain.sync;

import com.melvitra.kelag.data.source.VoucherDataSource;
import com.melvitra.support.domain.UseCase;

public class LoadVouchers extends UseCase<LoadVouchers.RequestValues, LoadVouchers.ResponseValues> {

    private static final String TAG = LoadVouchers.class.getSimpleName();

    private final VoucherDataSource voucherRepository;

    public LoadVouchers(VoucherDataSource voucherRepository) {
        this.voucherRepository = voucherRepository;
    }

    @Override
    protected void executeUseCase(LoadVouchers.RequestValues values) {
        final ResponseValues responseValues = new ResponseValues();
        voucherRepository.getVoucherOverview(new VoucherDataSource.VoucherInteractionCallback() {
            @Override
            public void onSuccess(String voucherOverview) {
                getUseCaseCallback().onSuccess(responseValues);
            }

            // Every errorCode, zero included, is reported as the same error.
            @Override
            public void onError(int errorCode) {
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {

    }

    public static final class ResponseValues implements UseCase.ResponseValues {

    }

}
