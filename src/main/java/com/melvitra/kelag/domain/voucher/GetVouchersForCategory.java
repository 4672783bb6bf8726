/*
 * Loads vouchers for a category: executeUseCase forwards every filter, sort and paging field of
 * RequestValues to the data source's getVouchersByCategory and relays the outcome to the use case
 * callback. It writes a verbose log line under its TAG before each request.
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

public class GetVouchersForCategory extends UseCase<GetVouchersForCategory.RequestValues, GetVouchersForCategory
        .ResponseValues> {

    private static final String TAG = "GetVouchersForCategory";
    private final VoucherDataSource voucherRepository;

    public GetVouchersForCategory(VoucherDataSource voucherRepository) {
        this.voucherRepository = voucherRepository;
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        final ResponseValues responseValues = new ResponseValues();

        Log.v(TAG, "[getVouchersForCategory]");

        voucherRepository.getVouchersByCategory(requestValues.category, requestValues.searchTerm, requestValues
                .state, requestValues.district, requestValues.sortByNew, requestValues.idsNotToLoad, requestValues
                .limit, new VoucherDataSource.GetVouchersCallback() {

            @Override
            public void onVouchersLoaded(List<Voucher> voucherList) {
                // On success the loaded list replaces the null voucherList; on failure voucherList
                // stays null and the error code is discarded.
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
        public State state;
        public District district;
        /**
         * Starts empty and reaches the data source unchanged alongside limit; callers add ids
         * before executing.
         */
        public List<Integer> idsNotToLoad = new ArrayList<>();
        /**
         * Defaults to Integer.MAX_VALUE, the largest int, unless the caller sets a smaller value.
         */
        public int limit = Integer.MAX_VALUE;
        /**
         * A boxed Boolean that defaults to true.
         */
        public Boolean sortByNew = true;
    }

    public static final class ResponseValues implements UseCase.ResponseValues {
        public List<Voucher> voucherList;
    }
}
