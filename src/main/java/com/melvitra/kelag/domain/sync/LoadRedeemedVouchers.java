/*
 * Triggers a load of redeemed vouchers from the voucher data source with the boolean argument
 * fixed to true and reports only the outcome. GetRedeemedVouchers calls the same method with false
 * and returns the list; here the loaded vouchers and the retCode are both discarded and an empty
 * response is sent.
 */
package com.melvitra.kelag.domain.sync;

import com.melvitra.kelag.data.source.VoucherDataSource;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.support.domain.UseCase;

import java.util.List;

public class LoadRedeemedVouchers extends UseCase<LoadRedeemedVouchers.RequestValues, LoadRedeemedVouchers.ResponseValues> {

    private static final String TAG = LoadRedeemedVouchers.class.getSimpleName();

    private final VoucherDataSource voucherRepository;

    public LoadRedeemedVouchers(VoucherDataSource voucherRepository) {
        this.voucherRepository = voucherRepository;
    }

    @Override
    protected void executeUseCase(LoadRedeemedVouchers.RequestValues values) {
        final ResponseValues responseValues = new ResponseValues();
        // RequestValues is empty, so every execution makes this identical call.
        voucherRepository.loadRedeemedVouchers(true, new VoucherDataSource.GetVouchersCallback() {
            @Override
            public void onVouchersLoaded(List<Voucher> vouchers) {
                getUseCaseCallback().onSuccess(responseValues);
            }

            @Override
            public void onDataNotAvailable(int retCode) {
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {

    }

    public static final class ResponseValues implements UseCase.ResponseValues {

    }

}
