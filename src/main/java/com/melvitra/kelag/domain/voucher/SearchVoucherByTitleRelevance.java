/*
 * Searches vouchers by title relevance under the same filters as the category query:
 * executeUseCase hands category, search term, state, district, sort flag, excluded ids and limit
 * to the data source's searchVouchersByTitleRelevance and reports success or error to the use case
 * callback.
 */
package com.melvitra.kelag.domain.voucher;

import android.util.Log;

import com.melvitra.kelag.data.source.VoucherDataSource;
import com.melvitra.kelag.network.models.District;
import com.melvitra.kelag.network.models.State;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.support.domain.UseCase;

import java.util.ArrayList;
import java.util.List;

public class SearchVoucherByTitleRelevance extends UseCase<SearchVoucherByTitleRelevance.RequestValues,
        SearchVoucherByTitleRelevance.ResponseValues> {

    private static final String TAG = "GetVouchersForCategory";
    private final VoucherDataSource voucherRepository;

    public SearchVoucherByTitleRelevance(VoucherDataSource voucherRepository) {
        this.voucherRepository = voucherRepository;
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        final ResponseValues responseValues = new ResponseValues();

        Log.v(TAG, "[getVouchersForCategory]");

        // Arguments go in the data source's order, with state before district, even though
        // RequestValues declares district first.
        voucherRepository.searchVouchersByTitleRelevance(requestValues.category, requestValues.searchTerm,
                requestValues.state, requestValues.district, requestValues.sortByNew, requestValues.idsNotToLoad,
                requestValues.limit, new VoucherDataSource.GetVouchersCallback() {

                    @Override
                    public void onVouchersLoaded(List<Voucher> voucherList) {
                        // The list from the data source is stored by reference; without a success
                        // call voucherList remains null, which is what onError receivers see.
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
        public String category = "";
        public String searchTerm = "";
        public District district;
        public State state;
        /**
         * Starts empty; the caller adds ids, and they reach the data source unchanged.
         */
        public List<Integer> idsNotToLoad = new ArrayList<>();
        /**
         * Defaults to Integer.MAX_VALUE, the largest int, when the caller sets no smaller value.
         */
        public int limit = Integer.MAX_VALUE;
        public Boolean sortByNew = true;
    }

    public static final class ResponseValues implements UseCase.ResponseValues {
        public List<Voucher> voucherList;
    }
}
