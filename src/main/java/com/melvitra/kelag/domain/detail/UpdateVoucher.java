/*
 * Hands the request's voucher to the voucher data source's updateVoucher call and returns.
 */
package com.melvitra.kelag.domain.detail;

import com.melvitra.kelag.data.source.VoucherDataSource;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.support.domain.UseCase;

public class UpdateVoucher extends UseCase<UpdateVoucher.RequestValues, UpdateVoucher.ResponseValues> {

    private static final String TAG = "UpdateVoucher";
    private final VoucherDataSource voucherRepository;

    public UpdateVoucher(VoucherDataSource voucherRepository) {
        this.voucherRepository = voucherRepository;
    }

    @Override
    protected void executeUseCase(UpdateVoucher.RequestValues requestValues) {

        final ResponseValues responseValues = new ResponseValues();


        // The call takes no callback, so the data source's outcome is not relayed to this use
        // case's callback.
        voucherRepository.updateVoucher(requestValues.voucher);

    }

    public static final class RequestValues implements UseCase.RequestValues {
        /**
         * Passed as is, so any field changes must be made on it before the use case runs.
         */
        public Voucher voucher;
    }

    public static final class ResponseValues implements UseCase.ResponseValues {
    }
}
