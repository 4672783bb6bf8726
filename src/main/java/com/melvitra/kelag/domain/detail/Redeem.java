/*
 * Redeems a voucher code through the voucher data source, passing the event id, branch id and
 * offline flag along. The voucher returned by the data source becomes the result. A null voucher
 * and a data-not-available callback both report an error, and the data source's numeric code is
 * dropped.
 */
package com.melvitra.kelag.domain.detail;

import com.melvitra.kelag.data.source.VoucherDataSource;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.support.domain.UseCase;

public class Redeem extends UseCase<Redeem.RequestValues, Redeem.ResponseValues> {

    private static final String TAG = "Redeem";
    private final VoucherDataSource voucherRepository;

    public Redeem(VoucherDataSource voucherRepository) {
        this.voucherRepository = voucherRepository;
    }

    @Override
    protected void executeUseCase(Redeem.RequestValues requestValues) {

        final ResponseValues responseValues = new ResponseValues();

        voucherRepository.redeemVoucher(requestValues.code, requestValues.eventId, requestValues.branchId, requestValues.redeemedOffline, new VoucherDataSource.GetVoucherCallback() {
            @Override
            public void onVoucherLoaded(Voucher voucher) {
                // Even the loaded callback can deliver null, so it is checked here and turned into
                // an error rather than a success with no voucher.
                if (voucher == null) {
                    getUseCaseCallback().onError(responseValues);
                } else {
                    responseValues.voucher = voucher;
                    getUseCaseCallback().onSuccess(responseValues);
                }
            }

            @Override
            public void onDataNotAvailable(int code) {
                getUseCaseCallback().onError(responseValues);
            }
        });

    }

    public static final class RequestValues implements UseCase.RequestValues {
        public String code;
        public Integer eventId;
        public Integer branchId;
        /**
         * Defaults to false, so the data source receives false unless a caller sets it.
         */
        public boolean redeemedOffline = false;
    }

    public static final class ResponseValues implements UseCase.ResponseValues {
        public Voucher voucher;
    }
}
