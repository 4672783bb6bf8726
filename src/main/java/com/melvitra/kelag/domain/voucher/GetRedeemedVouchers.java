/*
 * Loads redeemed vouchers from the voucher data source with the boolean argument set to false and
 * returns them to the caller. The response field is swapped for the source's list on success; on
 * onDataNotAvailable the caller gets the default empty list and the retCode is dropped.
 */
package com.melvitra.kelag.domain.voucher;

import com.melvitra.kelag.data.source.VoucherDataSource;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.support.domain.UseCase;

import java.util.ArrayList;
import java.util.List;

public class GetRedeemedVouchers extends UseCase<GetRedeemedVouchers.RequestValues, GetRedeemedVouchers.ResponseValues> {

    private static final String TAG = GetRedeemedVouchers.class.getSimpleName();

    private final VoucherDataSource voucherRepository;

    public GetRedeemedVouchers(VoucherDataSource voucherRepository) {
        this.voucherRepository = voucherRepository;
    }

    @Override
    protected void executeUseCase(final GetRedeemedVouchers.RequestValues requestValues) {
        final ResponseValues responseValues = new ResponseValues();

        // LoadRedeemedVouchers makes this call with true and discards the result; this use case
        // passes false and keeps the list.
        voucherRepository.loadRedeemedVouchers(false, new VoucherDataSource.GetVouchersCallback() {
            @Override
            public void onVouchersLoaded(List<Voucher> vouchers) {
                responseValues.vouchers = vouchers;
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

        public List<Voucher> vouchers = new ArrayList<>();
    }
}
