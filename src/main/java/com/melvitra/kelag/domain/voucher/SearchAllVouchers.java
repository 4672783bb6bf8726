/*
 * Searches all vouchers by a search term, with a result limit and a sortByCreate flag, by passing
 * them to the data source's searchAllVouchers and relaying the answer to the use case callback.
 * Each run logs its start and then its outcome.
 */
package com.melvitra.kelag.domain.voucher;

import android.util.Log;

import com.melvitra.kelag.data.source.VoucherDataSource;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.support.domain.UseCase;

import java.util.ArrayList;
import java.util.List;

public class SearchAllVouchers extends UseCase<SearchAllVouchers.RequestValues, SearchAllVouchers.ResponseValues> {

    private static final String TAG = "SearchAllVouchers";
    private final VoucherDataSource voucherRepository;

    public SearchAllVouchers(VoucherDataSource voucherRepository) {
        this.voucherRepository = voucherRepository;
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        Log.v(TAG, "[searchAllVouchers]");
        // Created after the start log and captured by the callback; on failure it still carries
        // the empty list from its initializer.
        final ResponseValues responseValues = new ResponseValues();

        voucherRepository.searchAllVouchers(requestValues.searchTerm, requestValues.limit, requestValues.sortByCreate, new VoucherDataSource.GetVouchersCallback() {
            @Override
            public void onVouchersLoaded(List<Voucher> vouchers) {
                Log.v(TAG, "[searchAllVouchers] success");

                responseValues.vouchers = vouchers;

                getUseCaseCallback().onSuccess(responseValues);
            }

            @Override
            public void onDataNotAvailable(int errorCode) {
                Log.v(TAG, "[searchAllVouchers] failed");
                // The data source's error code is not forwarded, only the response.
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {
        public String searchTerm = "";
        /**
         * limit defaults to Integer.MAX_VALUE and sortByCreate to false, so a caller that sets
         * only searchTerm gets these values passed on.
         */
        public int limit = Integer.MAX_VALUE;
        public boolean sortByCreate = false;
    }

    public static final class ResponseValues implements UseCase.ResponseValues {
        public List<Voucher> vouchers = new ArrayList<>();
    }
}
