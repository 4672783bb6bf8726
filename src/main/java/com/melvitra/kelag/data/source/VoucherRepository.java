/*
 * Routes voucher requests between a remote and a local VoucherDataSource, held by one lazily
 * created shared instance. Most reads (search, category, relevance, distance, id, top voucher,
 * event) go straight to the local source. Account actions (overview, give away, fetch, favorites
 * list) use the remote source only while online; offline they report code -1 through the callback.
 * Redeeming and favorite changes fall back to the local source instead, and favorite changes also
 * stay local for users whose type is "VISITOR". Lookup by code tries the local source first and
 * asks the remote source only when the local one has no data.
 */
package com.melvitra.kelag.data.source;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.data.source.local.VoucherLocalDataSource;
import com.melvitra.kelag.data.source.remote.VoucherRemoteDataSource;
import com.melvitra.kelag.network.models.District;
import com.melvitra.kelag.network.models.Event;
import com.melvitra.kelag.network.models.State;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.kelag.utils.Settings;

import java.util.List;

public class VoucherRepository implements VoucherDataSource {

    private static final String TAG = "VoucherRepository";
    /**
     * Set only by the first getInstance(remote, local) call after start or after destroyInstance;
     * arguments to later calls are ignored while it is non-null.
     */
    private static VoucherRepository INSTANCE = null;

    /**
     * Both sources are typed as the interface, so any VoucherDataSource implementation can be
     * supplied through getInstance.
     */
    private final VoucherDataSource voucherRemoteDataSource;
    private final VoucherDataSource voucherLocalDataSource;

    // Prevent direct instantiation.
    private VoucherRepository(VoucherDataSource voucherRemoteDataSource,
                             VoucherDataSource voucherLocalDataSource) {
        this.voucherRemoteDataSource = voucherRemoteDataSource;
        this.voucherLocalDataSource = voucherLocalDataSource;
    }

    /**
     * Builds the default remote and local sources only when no instance exists yet; otherwise
     * returns the existing one unchanged.
     */
    private static VoucherDataSource getInstance() {
        //Default initialization
        return (INSTANCE == null) ? getInstance(new VoucherRemoteDataSource(), new VoucherLocalDataSource()) : INSTANCE;
    }

    public static VoucherDataSource getInstance(VoucherDataSource voucherRemoteDataSource,
                                                VoucherDataSource voucherLocalDataSource) {
        if (INSTANCE == null) {
            INSTANCE = new VoucherRepository(voucherRemoteDataSource, voucherLocalDataSource);
        }
        return INSTANCE;
    }

    /**
     * After this, the next getInstance call creates a new repository with the sources passed at
     * that time.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }
    
    @Override
    public void getVoucherOverview(VoucherInteractionCallback callback){
        // Connectivity is checked on each call; offline callers get onError(-1), not cached data.
        if (PlusClub.get().connectivity().isOnline()) {
            voucherRemoteDataSource.getVoucherOverview(callback);
        } else {
            callback.onError(-1);
        }
    }

    @Override
    public void loadRedeemedVouchers(boolean overwrite, GetVouchersCallback cb) {
        // The overwrite flag picks the source: true reloads from the remote source, false reads
        // what is stored locally. The flag is also passed on unchanged.
        if(overwrite) {
            voucherRemoteDataSource.loadRedeemedVouchers(overwrite, cb);
        } else {
            voucherLocalDataSource.loadRedeemedVouchers(overwrite, cb);
        }
    }

    @Override
    public void searchAllVouchers(String searchText, int limit, boolean sortByCreate, GetVouchersCallback cb) {
        // This and the other local-only reads below never consult connectivity or the remote
        // source.
        voucherLocalDataSource.searchAllVouchers(searchText, limit, sortByCreate, cb);
    }

    @Override
    public void getVouchersByCategory(String categoryFilter, String searchText, State state, District district, Boolean sortByNew, List<Integer> idsNotToLoad, int limit, GetVouchersCallback cb) {
        voucherLocalDataSource.getVouchersByCategory(categoryFilter, searchText, state, district, sortByNew, idsNotToLoad, limit, cb);
    }

    @Override
    public void searchVouchersByTitleRelevance(String categoryFilter, String searchText, State state, District district, Boolean sortByNew, List<Integer> idsNotToLoad, int limit, GetVouchersCallback cb) {
        voucherLocalDataSource.searchVouchersByTitleRelevance(categoryFilter, searchText, state, district, sortByNew, idsNotToLoad, limit, cb);
    }

    @Override
    public void getVouchersByRelevance(final String categoryFilter, final String searchText, State state, District district, final GetVouchersCallback cb) {
        voucherLocalDataSource.getVouchersByRelevance(categoryFilter, searchText, state, district, cb);
    }

    @Override
    public void getVouchersByDistance(double lat, double lng, GetVouchersCallback cb) {
        voucherLocalDataSource.getVouchersByDistance(lat,lng, cb);
    }

    @Override
    public void getDataByDistance(double lat, double lng, int page, GetLocationDataCallback cb) {
        voucherLocalDataSource.getDataByDistance(lat, lng, page, cb);
    }

    @Override
    public void getDataWithoutLocation(GetLocationDataCallback cb) {
        voucherLocalDataSource.getDataWithoutLocation(cb);
    }

    @Override
    public void getVouchersByBranchImportId(String importId, GetVouchersCallback cb) {
        voucherLocalDataSource.getVouchersByBranchImportId(importId, cb);
    }

    @Override
    public void getVoucherById(int id, GetVoucherCallback cb) {
        voucherLocalDataSource.getVoucherById(id, cb);
    }

    @Override
    public void getVoucherByCode(final String code, final GetVoucherCallback cb) {
        // The wrapper callback passes a local hit straight through to cb. On a miss it never
        // forwards the local error code.
        voucherLocalDataSource.getVoucherByCode(code, new GetVoucherCallback() {
            @Override
            public void onVoucherLoaded(Voucher voucher) {
                cb.onVoucherLoaded(voucher);
            }

            @Override
            public void onDataNotAvailable(int errorCode) {
                // The fallback goes to the remote source without a connectivity check, and remote
                // results and errors reach the caller's cb directly.
                voucherRemoteDataSource.getVoucherByCode(code, cb);
            }
        });
    }

    @Override
    public void getTopVoucher(GetVouchersCallback cb) {
        voucherLocalDataSource.getTopVoucher(cb);
    }

    @Override
    public void getVoucherForEvent(Event event, GetVoucherCallback cb) {
        voucherLocalDataSource.getVoucherForEvent(event, cb);
    }

    @Override
    public void giveAwayVoucher(Voucher v, VoucherInteractionCallback cb) {
        if(PlusClub.get().connectivity().isOnline()) {
            voucherRemoteDataSource.giveAwayVoucher(v, cb);
        } else {
            cb.onError(-1);
        }
    }

    @Override
    public void redeemVoucher(String voucherCode, Integer eventId, Integer branchId, boolean redeemedOffline, GetVoucherCallback cb) {
        // When offline, redemption is handed to the local source; redeemedOffline is passed as the
        // caller gave it, not set here.
        if (PlusClub.get().connectivity().isOnline()) {
            voucherRemoteDataSource.redeemVoucher(voucherCode, eventId, branchId, redeemedOffline, cb);
        } else {
            voucherLocalDataSource.redeemVoucher(voucherCode, eventId, branchId, redeemedOffline, cb);
        }
    }

    @Override
    public void fetchVoucher(String voucherCode, final GetVoucherCallback cb) {
        if(PlusClub.get().connectivity().isOnline()) {
            voucherRemoteDataSource.fetchVoucher(voucherCode, cb);
        } else {
            // Unlike the other online-only actions, offline fetching is reported through
            // onDataNotAvailable(-1) rather than onError.
            cb.onDataNotAvailable(-1);
        }
    }

    @Override
    public void getFavorites(VoucherDataSource.VoucherInteractionCallback cb) {
        if(PlusClub.get().connectivity().isOnline()) {
            voucherRemoteDataSource.getFavorites(cb);
        } else {
            cb.onError(-1);
        }
    }

    @Override
    public void addToFavorite(Voucher v, final GetVoucherCallback cb) {
        // Both conditions must hold for the remote path. For example, an online user of type
        // "visitor" (any case) is still handled locally, as is any user while offline.
        if(PlusClub.get().connectivity().isOnline() && !Settings.getUserType(PlusClub.get()).equalsIgnoreCase("VISITOR")) {
            voucherRemoteDataSource.addToFavorite(v, cb);
        } else {
            voucherLocalDataSource.addToFavorite(v, cb);
        }
    }

    @Override
    public void removeFromFavorite(Voucher v, final GetVoucherCallback cb) {
        if(PlusClub.get().connectivity().isOnline() && !Settings.getUserType(PlusClub.get()).equalsIgnoreCase("VISITOR")) {
            voucherRemoteDataSource.removeFromFavorite(v, cb);
        } else {
            voucherLocalDataSource.removeFromFavorite(v, cb);
        }
    }

    /**
     * Saving, updating and deleting touch only the local store; nothing is sent to the remote
     * source.
     */
    @Override
    public void saveVoucher(Voucher v) {
        voucherLocalDataSource.saveVoucher(v);
    }

    @Override
    public void updateVoucher(Voucher v) {
        voucherLocalDataSource.updateVoucher(v);
    }

    @Override
    public void deleteVouchers() {
        voucherLocalDataSource.deleteVouchers();
    }
}
