/*
 * Loads the vouchers that belong to one branch import id: executeUseCase passes the id from
 * RequestValues to the voucher data source, and when the data source answers through its
 * GetVouchersCallback it forwards a ResponseValues to the use case callback as success or error.
 */
package com.melvitra.kelag.domain.voucher;

import com.melvitra.kelag.data.source.VoucherDataSource;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.support.domain.UseCase;

import java.util.ArrayList;
import java.util.List;

public class GetVouchersByBranchImportId extends UseCase<GetVouchersByBranchImportId.RequestValues, GetVouchersByBranchImportId.ResponseValues> {

    private static final String TAG = "GetVouchersByBranch";
    private final VoucherDataSource voucherRepository;

    public GetVouchersByBranchImportId(VoucherDataSource voucherRepository) {
        this.voucherRepository = voucherRepository;
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        // A fresh response is made for each run, and it is still sent on failure, so onError
        // receivers get the empty list set by the field initializer.
        final ResponseValues responseValues = new ResponseValues();

        voucherRepository.getVouchersByBranchImportId(requestValues.branchImportId, new VoucherDataSource
                .GetVouchersCallback() {

            @Override
            public void onVouchersLoaded(List<Voucher> vouchers) {
                responseValues.vouchers = vouchers;
                getUseCaseCallback().onSuccess(responseValues);
            }

            @Override
            public void onDataNotAvailable(int errorCode) {
                // The error code from the data source is dropped here and only the response is
                // passed on.
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {
        public String branchImportId;
    }

    public static final class ResponseValues implements UseCase.ResponseValues {
        public List<Voucher> vouchers = new ArrayList<>();
    }
}
