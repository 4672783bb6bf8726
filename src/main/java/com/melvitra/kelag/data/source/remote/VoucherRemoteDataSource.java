/*
 * Sends voucher requests to the remote api through PlusClub; for redeem, fetch and give-away it
 * wraps the caller's callback so a successful reply is first reflagged and inserted into the local
 * voucher table on a new thread, while api errors pass through unchanged. Search, filter, id,
 * branch and event lookups and local save, update and delete throw UnsupportedOperationException,
 * so callers must route them to another VoucherDataSource. Fetching falls back to the code lookup
 * when the api returns nothing usable.
 */
package com.melvitra.kelag.data.source.remote;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.data.source.VoucherDataSource;
import com.melvitra.kelag.network.models.District;
import com.melvitra.kelag.network.models.Event;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.kelag.utils.DateUtil;
import com.melvitra.kelag.utils.TimingLogger;

import java.util.List;

/**
 * Concrete implementation of a data source backed by the remote api.
 */
public class VoucherRemoteDataSource implements VoucherDataSource {

    /**
     * Log tag passed with the operation name into the TimingLogger created for each overview
     * request.
     */
    private static final String TAG = "VoucherRemoteDataSource";

    @Override
    public void getVoucherOverview(VoucherInteractionCallback voucherInteractionCallback) {
        PlusClub.get().api().voucherOverview(new TimingLogger(TAG, "getVoucherOverview"), voucherInteractionCallback);
    }

    @Override
    public void loadRedeemedVouchers(boolean forceUpdate, GetVouchersCallback getVouchersCallback) {
        // forceUpdate is not read; this connectivity check alone decides whether the api is
        // contacted.
        if (PlusClub.get().connectivity().isOnline()) {
            PlusClub.get().api().loadRedeemedVouchers(getVouchersCallback);
        } else {
            // When offline the callback is told synchronously, on the calling thread, that no data
            // is available; -1 is also the code redeemVoucher reports for an empty redeem reply,
            // so the code alone does not tell the two cases apart.
            getVouchersCallback.onDataNotAvailable(-1);
        }
    }

    /**
     * This search and every method after it up to getVoucherById throw
     * UnsupportedOperationException; these queries have no remote counterpart here.
     */
    @Override
    public void searchAllVouchers(String searchText, int limit, boolean sortByCreate, GetVouchersCallback getVouchersCallback) {
        throw new UnsupportedOperationException("searchAllVouchers - not supported on remote");
    }

    @Override
    public void getVouchersByCategory(String categoryFilter, String searchText, com.melvitra.kelag.network.models.State state, District district, Boolean sortByNew, List<Integer> idsNotToLoad, int limit, GetVouchersCallback getVouchersCallback) {
        throw new UnsupportedOperationException("getVouchersByCategory - not supported on remote");
    }

    @Override
    public void searchVouchersByTitleRelevance(String categoryFilter, String searchText, com.melvitra.kelag.network.models.State state, District district, Boolean sortByNew, List<Integer> idsNotToLoad, int limit, GetVouchersCallback getVouchersCallback) {
        throw new UnsupportedOperationException("searchVouchersByTitleRelevance - not supported on remote");
    }

    @Override
    public void getVouchersByRelevance(String categoryFilter, String searchText, com.melvitra.kelag.network.models.State state, District district, GetVouchersCallback getVouchersCallback) {
        throw new UnsupportedOperationException("getVouchersByRelevance - not supported on remote");
    }

    @Override
    public void getVouchersByDistance(double latitude, double longitude, GetVouchersCallback getVouchersCallback) {
        throw new UnsupportedOperationException("getVouchersByDistance - not supported on remote");
    }

    @Override
    public void getDataByDistance(double latitude, double longitude, int limit, GetLocationDataCallback getLocationDataCallback) {
        throw new UnsupportedOperationException("getDataByDistance - not supported on remote");
    }

    @Override
    public void getDataWithoutLocation(GetLocationDataCallback getLocationDataCallback) {
        throw new UnsupportedOperationException("getDataWithoutLocation - not supported on remote");
    }

    @Override
    public void getVouchersByBranchImportId(String branchImportId, GetVouchersCallback getVouchersCallback) {
        throw new UnsupportedOperationException("getVouchersByBranchImportId - not supported on remote");
    }

    @Override
    public void getVoucherById(int voucherId, GetVoucherCallback getVoucherCallback) {
        throw new UnsupportedOperationException("getVoucherById - not supported on remote");
    }

    /**
     * Looks a voucher up on the api by its code and hands the reply to the callback as is, without
     * saving it or setting flags; fetchVoucher also uses it as its fallback.
     */
    @Override
    public void getVoucherByCode(String voucherCode, GetVoucherCallback getVoucherCallback) {
        PlusClub.get().api().getVoucherByCode(voucherCode, getVoucherCallback);
    }

    @Override
    public void getTopVoucher(GetVouchersCallback topVouchersCallback) {
        throw new UnsupportedOperationException("getTopVoucher - not supported on remote");
    }

    @Override
    public void getVoucherForEvent(Event event, GetVoucherCallback getVoucherCallback) {
        throw new UnsupportedOperationException("getVoucherForEvent - not supported on remote");
    }

    /**
     * Asks the api to redeem the code, then on a non-null reply marks the returned voucher as
     * redeemed, copies in the timestamp, offline flag and optional ids, stores it and returns it.
     * The timestamp is taken once before the request, so the same string is sent to the api and
     * kept as voucher.redeemed. For example eventId null and branchId 7 leaves redeemedForEvent
     * untouched and sets redeemedAtBranch to 7.
     */
    @Override
    public void redeemVoucher(String voucherCode, Integer eventId, Integer branchId, boolean isOfflineMode, final GetVoucherCallback getVoucherCallback) {

        // create a redeem timestamp
        final String redeemTimestamp = DateUtil.getTimestamp(System.currentTimeMillis());

        // redeem on remote
        PlusClub.get().api().redeemVoucher(voucherCode, branchId, eventId, redeemTimestamp, isOfflineMode, new GetVoucherCallback() {
            @Override
            public void onVoucherLoaded(final Voucher voucher) {

                // if remote redeem wasn't successful leave here.
                if (voucher == null) {
                    // The null reply is reported with error code -1, since onVoucherLoaded
                    // receives no code of its own.
                    getVoucherCallback.onDataNotAvailable(-1);
                    return;
                }

                // prepare the redeemed voucher
                voucher.createUniqueId();
                voucher.isRedeemedVoucher = true;
                voucher.isNormalVoucher = false;
                voucher.redeemed = redeemTimestamp;
                voucher.redeemedOffline = isOfflineMode;
                // startTimer is read after the reply arrives, so it can be later than the redeemed
                // timestamp, which was taken before the request was sent.
                voucher.startTimer = System.currentTimeMillis();

                // check if its redeemed for an event
                if (eventId != null) {
                    voucher.redeemedForEvent = eventId;
                }

                // check if its redeemed at a branch
                if (branchId != null) {
                    voucher.redeemedAtBranch = branchId;
                }

                // save redeemed voucher to db
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The insert runs off the calling thread; nothing waits for it.
                        PlusClub.get().db().voucherDao().insertVoucher(voucher);
                    }
                });
                // The callback below is invoked right after start, so the database write may still
                // be in progress when the caller receives the voucher.
                thread.start();

                // return redeemed voucher
                getVoucherCallback.onVoucherLoaded(voucher);
            }

            @Override
            public void onDataNotAvailable(int errorCode) {
                // Api failures are passed on with their original error code and nothing is stored.
                getVoucherCallback.onDataNotAvailable(errorCode);
            }
        });
    }

    /**
     * Tries to claim the code through the api; a usable reply is converted from a giveaway into a
     * normal voucher, saved locally and returned.
     */
    @Override
    public void fetchVoucher(String voucherCode, final GetVoucherCallback getVoucherCallback) {
        // try to fetch a specific giveaway
        PlusClub.get().api().fetchVoucher(voucherCode, new GetVoucherCallback() {
            @Override
            public void onVoucherLoaded(final Voucher voucher) {

                // check if the fetched voucher is available
                if (voucher == null || voucher.voucherCode == null) {
                    // if it couldn't be found, look the voucher up by its code on remote
                    getVoucherByCode(voucherCode, getVoucherCallback);
                    // The fallback's result, success or failure, goes straight to the caller's
                    // callback and is neither saved nor reflagged; returning here keeps the
                    // conversion below from running on a null voucher.
                    return;
                }

                // fill little settings
                voucher.createUniqueId();
                // These flags and the category removal undo what giveAwayVoucher sets, so the
                // stored copy is treated as a normal voucher again; removing a category that is
                // absent leaves the collection unchanged.
                voucher.isGiveAwayVoucher = false;
                voucher.voucherCategories.remove("Giveaway");
                voucher.isNormalVoucher = true;

                // save the giveaway now as normal voucher in db
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PlusClub.get().db().voucherDao().insertVoucher(voucher);
                    }
                });
                thread.start();

                // provide the found voucher
                getVoucherCallback.onVoucherLoaded(voucher);
            }

            @Override
            public void onDataNotAvailable(int errorCode) {
                getVoucherCallback.onDataNotAvailable(errorCode);
            }
        });
    }

    /**
     * Marks the passed voucher as given away only after the api reports success; the caller's own
     * Voucher object is changed in place, and on error it is neither modified nor saved.
     */
    @Override
    public void giveAwayVoucher(final Voucher voucher, final VoucherInteractionCallback voucherInteractionCallback) {
        // give away on remote
        PlusClub.get().api().giveAwayVoucher(voucher.voucherCode, new VoucherInteractionCallback() {
            @Override
            public void onSuccess(String response) {

                // prepare the giveaway
                voucher.createUniqueId();
                // The "Giveaway" category added here is the entry fetchVoucher removes from a
                // claimed voucher.
                voucher.voucherCategories.add("Giveaway");
                voucher.isNormalVoucher = false;
                voucher.isGiveAwayVoucher = true;

                // save given away voucher to db
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PlusClub.get().db().voucherDao().insertVoucher(voucher);
                    }
                });
                thread.start();

                // report success
                voucherInteractionCallback.onSuccess(response);
            }

            @Override
            public void onError(int errorCode) {
                voucherInteractionCallback.onError(errorCode);
            }
        });
    }

    @Override
    public void getFavorites(VoucherInteractionCallback voucherInteractionCallback) {
        // Favorite listing, adding and removing go straight to the api; no local state is touched
        // here.
        PlusClub.get().api().favorites(voucherInteractionCallback);
    }

    @Override
    public void addToFavorite(Voucher voucher, GetVoucherCallback getVoucherCallback) {
        PlusClub.get().api().addFavorite(voucher, getVoucherCallback);
    }

    @Override
    public void removeFromFavorite(Voucher voucher, GetVoucherCallback getVoucherCallback) {
        PlusClub.get().api().removeFavorite(voucher, getVoucherCallback);
    }

    /**
     * Local persistence calls throw; in this class stored vouchers are written only by the redeem,
     * fetch and give-away paths above.
     */
    @Override
    public void saveVoucher(Voucher voucher) {
        throw new UnsupportedOperationException("saveVoucher - not supported on remote");
    }

    @Override
    public void updateVoucher(Voucher voucher) {
        throw new UnsupportedOperationException("updateVoucher - not supported on remote");
    }

    @Override
    public void deleteVouchers() {
        throw new UnsupportedOperationException("deleteVouchers - not supported on remote");
    }

}
