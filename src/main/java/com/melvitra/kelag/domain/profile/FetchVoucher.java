/*
 * Looks up a voucher by the code in the request through the voucher data source and reports the
 * result on the use case callback. A voucher that arrives as null is treated the same as
 * unavailable data. As a result, onSuccess only ever fires with a non-null voucher in the
 * response, and every error leaves voucher null.
 */
package com.melvitra.kelag.domain.profile;

import com.melvitra.kelag.data.source.VoucherDataSource;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.support.domain.UseCase;

/**
 * Fetches a voucher by its code.
 */
public class FetchVoucher extends UseCase<FetchVoucher.RequestValues, FetchVoucher.ResponseValues> {

    private static final String TAG = "FetchVoucher";

    private final VoucherDataSource voucherRepository;

    public FetchVoucher(VoucherDataSource voucherRepository) {
        this.voucherRepository = voucherRepository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        final ResponseValues responseValues = new ResponseValues();

        voucherRepository.fetchVoucher(requestValues.voucherCode, new VoucherDataSource.GetVoucherCallback() {
            @Override
            public void onVoucherLoaded(Voucher voucher) {
                // Without this check, a null voucher would be reported as a success. The return
                // stops onSuccess from firing after onError.
                if (voucher == null) {
                    getUseCaseCallback().onError(responseValues);
                    return;
                }

                responseValues.voucher = voucher;
                getUseCaseCallback().onSuccess(responseValues);
            }

            @Override
            public void onDataNotAvailable(int code) {
                // The code is not forwarded, so listeners only learn that the lookup failed.
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {
        /**
         * Passed unchanged to fetchVoucher, so a null or empty code is left for the data source to
         * handle.
         */
        public String voucherCode;
    }

    public static final class ResponseValues implements UseCase.ResponseValues {
        public Voucher voucher;
    }
}
