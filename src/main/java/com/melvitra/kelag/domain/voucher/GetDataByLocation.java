/*
 * Loads location items near a coordinate from the voucher data source and, for each item of type
 * 3, looks up its branch and then that branch's vouchers, rewriting the item in place to type 4
 * when exactly one voucher comes back. All lookups share one CountDownLatch sized to the item
 * count, and the result is delivered only after every item has counted down once, whichever
 * callback it ended in. The caller then receives the received list object with its items changed
 * in place; an empty list or a source error is reported at once.
 */
package com.melvitra.kelag.domain.voucher;

import com.melvitra.kelag.data.source.BranchDataSource;
import com.melvitra.kelag.data.source.VoucherDataSource;
import com.melvitra.kelag.network.models.Branch;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.kelag.vouchers.data.LocationItem;
import com.melvitra.support.domain.UseCase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class GetDataByLocation extends UseCase<GetDataByLocation.RequestValues, GetDataByLocation.ResponseValues> {

    private static final String TAG = GetDataByLocation.class.getSimpleName();

    private final VoucherDataSource voucherRepository;
    private final BranchDataSource branchDataSource;

    public GetDataByLocation(VoucherDataSource voucherRepository, BranchDataSource branchDataSource) {
        this.voucherRepository = voucherRepository;
        this.branchDataSource = branchDataSource;
    }

    @Override
    protected void executeUseCase(final GetDataByLocation.RequestValues requestValues) {
        final ResponseValues responseValues = new ResponseValues();

        voucherRepository.getDataByDistance(requestValues.latitude, requestValues.longitude, requestValues.limit, new VoucherDataSource.GetLocationDataCallback() {
            @Override
            public void onLocationItemsLoaded(List<LocationItem> locationItems) {

                // An empty result sends the response's own empty list without starting any
                // lookups.
                if (locationItems.isEmpty()) {
                    getUseCaseCallback().onSuccess(responseValues);
                } else {
                    // One count per item, so each item must count down exactly once on every path
                    // or the await below never returns; with three items of which one has type 3,
                    // the loop counts down twice and that item's lookup chain once.
                    CountDownLatch latch = new CountDownLatch(locationItems.size());

                    for (final LocationItem item : locationItems) {
                        // branch items with exactly one voucher are turned into voucher items
                        if (item.type == 3) {
                            // Saved now because item.id is overwritten with the voucher id later
                            // in this chain.
                            final int branchId = item.id;

                            log("[getDataByDistance.onLocationItemsLoaded] checking item '" + item.title + "'");

                            branchDataSource.getBranchById(item.id, new BranchDataSource.GetBranchCallback() {
                                @Override
                                public void onSuccess(final Branch branch) {
                                    log("[getBranchById.onSuccess] received branch for '" + item.title + "'");

                                    // Vouchers are found by the branch's import id as a string,
                                    // not by item.id.
                                    voucherRepository.getVouchersByBranchImportId(Integer.toString(branch.branchImportId), new VoucherDataSource.GetVouchersCallback() {
                                        @Override
                                        public void onVouchersLoaded(List<Voucher> vouchers) {

                                            log("[getVouchersByBranchImportId.onVouchersLoaded] received vouchers for '" + item.title + "' " + !vouchers.isEmpty());

                                            if (!vouchers.isEmpty()) {
                                                // A branch with one voucher v becomes type 4 with id
                                                // v.id and branchId holding the old branch id; with
                                                // two or more vouchers, or none, it keeps type 3 and
                                                // its id.
                                                if (vouchers.size() == 1) {
                                                    log("[getVouchersByBranchImportId.onVouchersLoaded] '" + item.title + "' is single voucher branch");
                                                    item.type = 4;
                                                    item.id = vouchers.get(0).id;
                                                    item.branchId = branchId;
                                                } else {
                                                    log("[getVouchersByBranchImportId.onVouchersLoaded] '" + item.title + "' has multiple vouchers");
                                                }
                                            }
                                            // Counting down after the item is changed means the
                                            // thread returning from await sees the new fields.
                                            latch.countDown();
                                        }

                                        @Override
                                        public void onDataNotAvailable(int retCode) {
                                            log("[getVouchersByBranchImportId.onDataNotAvailable] for '" + item.title + "'");
                                            // A failed voucher lookup, like a failed branch lookup
                                            // below, still counts down and leaves the item as it
                                            // was, so one failure does not stop delivery.
                                            latch.countDown();
                                        }
                                    });
                                }

                                @Override
                                public void onError() {
                                    log("[[getBranchById.onError] for '" + item.title + "'");
                                    latch.countDown();
                                }
                            });
                        } else {
                            // Other item types need no lookup and count down at once.
                            latch.countDown();
                        }
                    }

                    try {
                        latch.await();
                        responseValues.list = locationItems;
                        getUseCaseCallback().onSuccess(responseValues);
                    } catch (InterruptedException e) {
                        getUseCaseCallback().onError(responseValues);
                    }
                }
            }

            @Override
            public void onError() {
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    private void log(String message) {
    }

    public static final class RequestValues implements UseCase.RequestValues {

        public double latitude;
        public double longitude;
        /**
         * Passed to getDataByDistance with the coordinates; defaults to Integer.MAX_VALUE when not
         * set.
         */
        public int limit = Integer.MAX_VALUE;
        public boolean loadWithinRange = false;
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        public List<LocationItem> list = new ArrayList<LocationItem>();
    }
}
