/*
 * Loads vouchers for a geographic position: executeUseCase hands the latitude and longitude from
 * RequestValues to the voucher data source and turns its callback answer into a success or error
 * on the use case callback.
 */
package com.melvitra.kelag.domain.voucher;

import com.melvitra.kelag.data.source.VoucherDataSource;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.support.domain.UseCase;

import java.util.ArrayList;
import java.util.List;

public class GetVouchersByDistance extends UseCase<GetVouchersByDistance.RequestValues, GetVouchersByDistance.ResponseValues> {

    private static final String TAG = "GetVoucherByDistance";
    private final VoucherDataSource voucherRepository;

    public GetVouchersByDistance(VoucherDataSource voucherRepository) {
        this.voucherRepository = voucherRepository;
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        final ResponseValues responseValues = new ResponseValues();

        voucherRepository.getVouchersByDistance(requestValues.latitude, requestValues.longitude, new
                VoucherDataSource.GetVouchersCallback() {

            @Override
            public void onVouchersLoaded(List<Voucher> vouchers) {
                // The data source's list is stored by reference, replacing the empty default list.
                responseValues.vouchers = vouchers;
                getUseCaseCallback().onSuccess(responseValues);
            }

            @Override
            public void onDataNotAvailable(int errorCode) {
                // On failure the error code is dropped, and the response still carries its initial
                // empty list.
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {
        /**
         * Both coordinates default to 0.0 when the caller leaves them unset, and 0.0 is passed to
         * the data source like any other value.
         */
        public double latitude;
        public double longitude;
    }

    public static final class ResponseValues implements UseCase.ResponseValues {
        public List<Voucher> vouchers = new ArrayList<>();
    }
}
