/*
 * Looks up one voucher by id through the voucher data source and returns it. On success the
 * voucher is stored in the response; on onDataNotAvailable the response is sent through onError
 * with voucher left null and the retCode dropped.
 */
package com.melvitra.kelag.domain.voucher;

import com.melvitra.kelag.data.source.VoucherDataSource;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.support.domain.UseCase;

public class GetVoucherById extends UseCase<GetVoucherById.RequestValues, GetVoucherById.ResponseValues> {

    private static final String TAG = GetVoucherById.class.getSimpleName();

    private final VoucherDataSource voucherRepository;

    public GetVoucherById (VoucherDataSource voucherRepository) {
        this.voucherRepository = voucherRepository;
    }

    @Override
    protected void executeUseCase(final GetVoucherById.RequestValues requestValues) {
        final ResponseValues responseValues = new ResponseValues();
        voucherRepository.getVoucherById(requestValues.id, new VoucherDataSource.GetVoucherCallback() {
            @Override
            public void onVoucherLoaded(Voucher voucher) {
                responseValues.voucher = voucher;
                getUseCaseCallback().onSuccess(responseValues);
            }

            @Override
            public void onDataNotAvailable(int retCode) {
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues{

        /**
         * Defaults to 0 when not set and is passed unchanged to getVoucherById.
         */
        public int id;
    }

    public static final class ResponseValues implements UseCase.ResponseValues{

        public Voucher voucher;
    }
}
