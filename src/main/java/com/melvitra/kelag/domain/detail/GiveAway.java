/*
 * Asks the voucher data source to give away a voucher and reports the returned code. A non-null
 * code marks the request's voucher as given away, saves it to the local database and reports
 * success. A null code or a data source error reports failure with the same ResponseValues.
 */
package com.melvitra.kelag.domain.detail;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.data.source.VoucherDataSource;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.support.domain.UseCase;

public class GiveAway extends UseCase<GiveAway.RequestValues, GiveAway.ResponseValues> {

    private static final String TAG = "GiveAway";
    private final VoucherDataSource voucherRepository;

    public GiveAway(VoucherDataSource voucherRepository) {
        this.voucherRepository = voucherRepository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {

        final ResponseValues responseValues = new ResponseValues();

        voucherRepository.giveAwayVoucher(requestValues.voucher, new VoucherDataSource.VoucherInteractionCallback() {
            @Override
            public void onSuccess(String code) {
                responseValues.code = code;
                // A null code counts as failure even though the data source called onSuccess.
                if (code == null)
                    getUseCaseCallback().onError(responseValues);
                else {
                    final Voucher voucher = requestValues.voucher;
                    voucher.isGiveAwayVoucher = true;

                    // The database write runs on its own thread, and success is reported without
                    // waiting for it, so the write may still be pending when the caller's success
                    // handler runs.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            PlusClub.get().db().voucherDao().updateVoucher(voucher);
                        }
                    }){ }.start();
                    getUseCaseCallback().onSuccess(responseValues);
                }
            }

            @Override
            public void onError(int code) {
                getUseCaseCallback().onError(responseValues);
            }
        });

    }

    public static final class RequestValues implements UseCase.RequestValues {
        public Voucher voucher;
    }

    public static final class ResponseValues implements UseCase.ResponseValues {
        public String code;
    }
}
