/*
 * Runs a relevance query over vouchers filtered by category, search term, state and district, all
 * taken from RequestValues, and reports the data source's answer to the use case callback as
 * success with the loaded list or as error.
 */
package com.melvitra.kelag.domain.voucher;

import com.melvitra.kelag.data.source.VoucherDataSource;
import com.melvitra.kelag.network.models.District;
import com.melvitra.kelag.network.models.State;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.support.domain.UseCase;

import java.util.List;

public class GetVouchersByRelevance extends UseCase<GetVouchersByRelevance.RequestValues, GetVouchersByRelevance.ResponseValues> {

    private static final String TAG = "GetVouchersByRelevance";
    private final VoucherDataSource voucherRepository;

    public GetVouchersByRelevance(VoucherDataSource voucherRepository) {
        this.voucherRepository = voucherRepository;
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        // Unlike the branch and distance use cases, voucherList here has no initializer, so the
        // response passed to onError holds null rather than an empty list.
        final ResponseValues responseValues = new ResponseValues();

        voucherRepository.getVouchersByRelevance(requestValues.category, requestValues.searchTerm, requestValues
                .state, requestValues.district, new VoucherDataSource.GetVouchersCallback() {

            @Override
            public void onVouchersLoaded(List<Voucher> voucherList) {
                responseValues.voucherList = voucherList;
                getUseCaseCallback().onSuccess(responseValues);
            }

            @Override
            public void onDataNotAvailable(int errorCode) {
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {
        /**
         * Category and search term default to empty strings, while state and district stay null
         * unless the caller sets them; all four are passed on unchanged.
         */
        public String category = "";
        public String searchTerm = "";
        public State state;
        public District district;
    }

    public static final class ResponseValues implements UseCase.ResponseValues {
        public List<Voucher> voucherList;
    }
}
