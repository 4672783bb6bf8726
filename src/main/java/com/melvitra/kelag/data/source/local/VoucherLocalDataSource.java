/*
 * Serves voucher reads, searches and writes from the local database reached through
 * PlusClub.get().db(), and reports each result synchronously through the caller's callback before
 * returning. Each of the four search methods first builds SQL LIKE patterns by wrapping the text
 * in % signs, then asks getPossibleEventVouchers for a comma-separated list of voucher ids
 * belonging to events that match the same pattern. It passes that list into whichever DAO query
 * its category, region and sort arguments select. Finally it queries the matching events again and
 * copies each event's identifier and large image onto the vouchers they reference. Operations the
 * local store cannot answer throw UnsupportedOperationException, and the class holds no state
 * besides its log tag.
 */
package com.melvitra.kelag.data.source.local;

import android.text.TextUtils;
import android.util.Log;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.data.source.VoucherDataSource;
import com.melvitra.kelag.helper.SortHelper;
import com.melvitra.kelag.network.models.District;
import com.melvitra.kelag.network.models.Event;
import com.melvitra.kelag.network.models.State;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.kelag.services.UploadService;
import com.melvitra.kelag.utils.CategoryUtil;
import com.melvitra.kelag.utils.DateUtil;
import com.melvitra.kelag.utils.LatLng;
import com.melvitra.kelag.utils.Settings;
import com.melvitra.kelag.vouchers.data.LocationItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Concrete implementation of a data source as a db.
 */
public class VoucherLocalDataSource implements VoucherDataSource {

    /**
     * Log tag used by the verbose logging in searchAllVouchers.
     */
    private static final String TAG = "VoucherLocalDataSource";

    public VoucherLocalDataSource() {
    }


    // -------------------------------------------------------------
    // ------------------- methods to Override ---------------------
    // -------------------------------------------------------------

    @Override
    public void getVoucherOverview(VoucherInteractionCallback callback) {
        // Callers must not send this request to the local source; it fails immediately instead of
        // invoking the callback.
        throw new UnsupportedOperationException("getVoucherOverview - not supported on local");
    }


    @Override
    public void loadRedeemedVouchers(boolean forceUpdate, GetVouchersCallback callback) {
        // forceUpdate is ignored here: the stored redeemed vouchers are read directly, and
        // onVouchersLoaded is called with whatever the DAO returns.
        callback.onVouchersLoaded(PlusClub.get().db().voucherDao()
                .getAllRedeemedVouchers());
    }

    @Override
    public void searchAllVouchers(String searchText, int limit, boolean sortByCreate, GetVouchersCallback callback) {
        Log.v(TAG, "[searchAllVouchers]");
        // Unlike the other searches, searchText is not lowercased here, so the pattern keeps the
        // caller's casing; for "Pizza" it becomes "%Pizza%".
        String searchPattern = "%" + searchText + "%";
        // The event voucher id list is built before the main query because the query takes it as
        // an argument; an empty string is passed when no event matches.
        String eventVouchers = getPossibleEventVouchers(searchPattern);
        // Only searchAllVouchersByCreated is used, whatever sortByCreate says, and the current
        // time in milliseconds is handed to the query along with the limit.
        List<Voucher> searchedVouchers = PlusClub.get().db().voucherDao().searchAllVouchersByCreated(searchPattern, limit, System.currentTimeMillis(), eventVouchers);
        Log.v(TAG, "[searchAllVouchers] size: " + searchedVouchers.size());
        if (searchedVouchers == null) {
            callback.onDataNotAvailable(-1);
            return;
        }

        // Events are looked up a second time with the same pattern and a fresh timestamp, this
        // time to decorate the found vouchers rather than to filter them.
        List<Event> events = PlusClub.get().db().eventDao().searchEvent(searchPattern, System.currentTimeMillis());
        for (Event event : events) {
            for (Integer id : event.voucherIds) {
                for (Voucher voucher : searchedVouchers) {
                    // Vouchers and event ids are compared with equals on the boxed Integer, and a
                    // voucher referenced by several events ends up with the values of the last one
                    // iterated.
                    if (voucher.id.equals(id)) {
                        voucher.eventIdentifier = event.identifier;
                        // An empty or missing big image leaves the voucher's existing eventImage
                        // untouched instead of overwriting it.
                        if (!TextUtils.isEmpty(event.imageBigUrl)) {
                            voucher.eventImage = event.imageBigUrl;
                        }
                    }
                }
            }
        }

        callback.onVouchersLoaded(searchedVouchers);
    }

    /**
     * Picks one of eight DAO queries from three facts: whether the category equals the category-8
     * string, the category-9 string or neither, whether a district or state is given, and, only
     * for other categories without a region, sortByNew. The results are then given distances and
     * event data. categoryFilter and searchText must be non-null because both are lowercased, and
     * sortByNew must be non-null in the plain-category branch since it is unboxed.
     */
    @Override
    public void getVouchersByCategory(String categoryFilter, String searchText,
                                      State state, District district, Boolean sortByNew,
                                      List<Integer> idsNotToLoad, int limit,
                                      GetVouchersCallback callback) {

        // Both patterns are lowercased so they match case-insensitively against lowercased
        // columns; "Food" and "Wien" become "%food%" and "%wien%".
        String searchPattern = "%" + searchText.toLowerCase() + "%";
        String categoryPattern = "%" + categoryFilter.toLowerCase() + "%";
        List<Voucher> searchedVouchers = new ArrayList<>();
        String eventVouchers = getPossibleEventVouchers(searchPattern);

        // The comparison ignores case, so a filter of any casing that equals the category-8 string
        // takes this branch.
        if (categoryFilter.equalsIgnoreCase(CategoryUtil.getStringFromCategory(8))) {
            // With neither state nor district, the query gets limit and idsNotToLoad. The
            // state and district queries below get neither.
            if (state == null && district == null) {
                searchedVouchers.addAll(PlusClub.get().db().voucherDao()
                        .searchVoucherByCategoryWithGiftsByCreated(categoryPattern, searchPattern,
                                idsNotToLoad, limit, System.currentTimeMillis(), eventVouchers));
            } else {
                // A district is more specific than a state, so when both are set the district name
                // wins; the name is wrapped in % signs for a LIKE match.
                if (district != null) {
                    searchedVouchers.addAll(PlusClub.get().db().voucherDao()
                            .searchVoucherByCategoryWithGiftsAndWithStateByCreated(categoryPattern, searchPattern,
                                    "%" + district.name + "%", System.currentTimeMillis(), eventVouchers));
                } else {
                    searchedVouchers.addAll(PlusClub.get().db().voucherDao()
                            .searchVoucherByCategoryWithGiftsAndWithStateByCreated(categoryPattern, searchPattern,
                                    "%" + state.name + "%", System.currentTimeMillis(), eventVouchers));
                }
            }
        } else if (categoryFilter.equalsIgnoreCase(CategoryUtil.getStringFromCategory(9))) {
            // The category-9 queries take only the search pattern, never categoryPattern, so the
            // category filter itself adds no constraint beyond choosing this branch.
            if (state == null && district == null) {
                searchedVouchers.addAll(PlusClub.get().db().voucherDao()
                        .searchGiftsAndGiveawaysByCreated(searchPattern, limit, System.currentTimeMillis(), eventVouchers));
            } else {
                if (district != null) {
                    // Both district and state go to the same DAO method; only the region pattern
                    // differs.
                    searchedVouchers.addAll(PlusClub.get().db().voucherDao()
                            .searchGiftsAndgiveawaysWithStateByCreated(searchPattern, "%" + district.name + "%",
                                    System.currentTimeMillis(), eventVouchers));
                } else {
                    searchedVouchers.addAll(PlusClub.get().db().voucherDao()
                            .searchGiftsAndgiveawaysWithStateByCreated(searchPattern, "%" + state.name + "%",
                                    System.currentTimeMillis(), eventVouchers));
                }
            }
        } else {
            if (state == null && district == null) {
                // Only the plain-category, region-less case honours sortByNew, choosing between
                // ordering by creation and by expiry.
                if (sortByNew) {
                    searchedVouchers.addAll(PlusClub.get().db().voucherDao()
                            .searchVoucherByCategoryByCreated(categoryPattern, searchPattern,
                                    idsNotToLoad, limit, System.currentTimeMillis(), eventVouchers));
                } else {
                    searchedVouchers.addAll(PlusClub.get().db().voucherDao()
                            .searchVoucherByCategoryByExpire(categoryPattern, searchPattern,
                                    idsNotToLoad, limit, System.currentTimeMillis(), eventVouchers));
                }
            } else {
                // Region-filtered plain-category results always use the ByCreated query, whatever
                // sortByNew says.
                if (district != null) {
                    searchedVouchers.addAll(PlusClub.get().db().voucherDao()
                            .searchVoucherByCategoryWithStateByCreated(categoryPattern, searchPattern,
                                    "%" + district.name + "%", System.currentTimeMillis(), eventVouchers));
                } else {
                    searchedVouchers.addAll(PlusClub.get().db().voucherDao()
                            .searchVoucherByCategoryWithStateByCreated(categoryPattern, searchPattern,
                                    "%" + state.name + "%", System.currentTimeMillis(), eventVouchers));
                }
            }
        }

        // Distances are filled in only when a real last-known location exists; otherwise each
        // voucher keeps whatever distance it already had.
        LatLng lastKnownLocation = Settings.getRealLastKnownLocation(PlusClub.get());
        if (lastKnownLocation != null) {
            for (Voucher v : searchedVouchers) {
                // The distFrom value is divided by 1000; a result of 2500 is stored as 2.5.
                v.distance = SortHelper.distFrom(new LatLng(v.latitude, v.longitude), lastKnownLocation) / 1000f;
            }
        }

        // Same event decoration as in searchAllVouchers, applied after the distances so both are
        // set before the callback.
        List<Event> events = PlusClub.get().db().eventDao().searchEvent(searchPattern, System.currentTimeMillis());
        for (Event event : events) {
            for (Integer id : event.voucherIds) {
                for (Voucher voucher : searchedVouchers) {
                    if (voucher.id.equals(id)) {
                        voucher.eventIdentifier = event.identifier;
                        if (!TextUtils.isEmpty(event.imageBigUrl)) {
                            voucher.eventImage = event.imageBigUrl;
                        }
                    }
                }
            }
        }

        callback.onVouchersLoaded(searchedVouchers);
    }

    /**
     * Title-relevance search with the same region precedence as the category search, but without
     * the category-8 and category-9 special cases and without distance calculation.
     */
    @Override
    public void searchVouchersByTitleRelevance(String categoryFilter, String searchText, State state, District district,
                                               Boolean sortByNew, List<Integer> idsNotToLoad, int limit,
                                               GetVouchersCallback callback) {

        // categoryFilter and searchText must not be null, and both are lowercased for the LIKE patterns.
        String searchPattern = "%" + searchText.toLowerCase() + "%";
        String categoryPattern = "%" + categoryFilter.toLowerCase() + "%";
        List<Voucher> searchedVouchers = new ArrayList<>();

        String eventVouchers = getPossibleEventVouchers(searchPattern);

        // Both sortByNew branches call the same relevance query with identical arguments, so the
        // flag does not change the result here, although it is still unboxed.
        if (state == null && district == null) {
            if (sortByNew) {
                searchedVouchers.addAll(PlusClub.get().db().voucherDao()
                        .searchVoucherByTitleRelevance(categoryPattern, searchPattern, idsNotToLoad,
                                limit, System.currentTimeMillis(), eventVouchers));
            } else {
                searchedVouchers.addAll(PlusClub.get().db().voucherDao()
                        .searchVoucherByTitleRelevance(categoryPattern, searchPattern, idsNotToLoad,
                                limit, System.currentTimeMillis(), eventVouchers));
            }
        } else {
            // District takes precedence over state. On this path limit and idsNotToLoad are
            // not passed.
            if (district != null) {
                // Region queries receive only the pattern, the region, the current time and the
                // event id list.
                searchedVouchers.addAll(PlusClub.get().db().voucherDao()
                        .searchVoucherByTitleRelevanceWithState(categoryPattern, searchPattern,
                                "%" + district.name + "%", System.currentTimeMillis(), eventVouchers));
            } else {
                searchedVouchers.addAll(PlusClub.get().db().voucherDao()
                        .searchVoucherByTitleRelevanceWithState(categoryPattern, searchPattern,
                                "%" + state.name + "%", System.currentTimeMillis(), eventVouchers));
            }
        }


        // Tags matched vouchers with the identifier and, when present, the big image of each event
        // that lists them.
        List<Event> events = PlusClub.get().db().eventDao().searchEvent(searchPattern, System.currentTimeMillis());
        for (Event event : events) {
            for (Integer id : event.voucherIds) {
                for (Voucher voucher : searchedVouchers) {
                    if (voucher.id.equals(id)) {
                        voucher.eventIdentifier = event.identifier;
                        if (!TextUtils.isEmpty(event.imageBigUrl)) {
                            voucher.eventImage = event.imageBigUrl;
                        }
                    }
                }
            }
        }

        callback.onVouchersLoaded(searchedVouchers);
    }

    /**
     * Relevance-ordered search without paging: no limit or exclusion list is passed to any of its
     * queries, so each returns every match.
     */
    @Override
    public void getVouchersByRelevance(String categoryFilter, String searchText,
                                       State state, District district,
                                       GetVouchersCallback callback) {
        String searchPattern = "%" + searchText.toLowerCase() + "%";
        String categoryPattern = "%" + categoryFilter.toLowerCase() + "%";
        String eventVouchers = getPossibleEventVouchers(searchPattern);

        List<Voucher> searchedVouchers = new ArrayList<>();
        // Same three-way category split as getVouchersByCategory, mapped to the ByRelevance
        // variants of the DAO queries.
        if (categoryFilter.equalsIgnoreCase(CategoryUtil.getStringFromCategory(8))) {
            if (state == null && district == null) {
                searchedVouchers.addAll(PlusClub.get().db().voucherDao()
                        .searchVoucherByRelevanceWithGifts(categoryPattern, searchPattern, System.currentTimeMillis(), eventVouchers));
            } else {
                if (district != null) {
                    searchedVouchers.addAll(PlusClub.get().db().voucherDao()
                            .searchVoucherByRelevanceWithStateAndGifts(categoryPattern, searchPattern,
                                    "%" + district.name + "%", System.currentTimeMillis(), eventVouchers));
                } else {
                    searchedVouchers.addAll(PlusClub.get().db().voucherDao()
                            .searchVoucherByRelevanceWithStateAndGifts(categoryPattern, searchPattern,
                                    "%" + state.name + "%", System.currentTimeMillis(), eventVouchers));
                }
            }
        } else if (categoryFilter.equalsIgnoreCase(CategoryUtil.getStringFromCategory(9))) {
            // As in the category search, the category-9 queries use only the search pattern and
            // region, not categoryPattern.
            if (state == null && district == null) {
                searchedVouchers.addAll(PlusClub.get().db().voucherDao()
                        .searchVoucherByRelevanceWithGiftsAndGiveaways(searchPattern, System.currentTimeMillis(), eventVouchers));
            } else {
                if (district != null) {
                    searchedVouchers.addAll(PlusClub.get().db().voucherDao()
                            .searchGiftsAndGiveawaysWithStateByRelevance(searchPattern, "%" + district.name + "%", System.currentTimeMillis(),
                                    eventVouchers));
                } else {
                    searchedVouchers.addAll(PlusClub.get().db().voucherDao()
                            .searchGiftsAndGiveawaysWithStateByRelevance(searchPattern, "%" + state.name + "%", System.currentTimeMillis(),
                                    eventVouchers));
                }
            }
        } else {
            // Other categories use the plain relevance query, or its region variant with district
            // taking precedence over state.
            if (state == null && district == null) {
                searchedVouchers.addAll(PlusClub.get().db().voucherDao()
                        .searchVoucherByRelevance(categoryPattern, searchPattern, System.currentTimeMillis(), eventVouchers));
            } else {
                if (district != null) {
                    searchedVouchers.addAll(PlusClub.get().db().voucherDao()
                            .searchVoucherByRelevanceWithState(categoryPattern, searchPattern,
                                    "%" + district.name + "%", System.currentTimeMillis(), eventVouchers));
                } else {
                    searchedVouchers.addAll(PlusClub.get().db().voucherDao()
                            .searchVoucherByRelevanceWithState(categoryPattern, searchPattern,
                                    "%" + state.name + "%", System.currentTimeMillis(), eventVouchers));
                }
            }
        }

        // No distance is computed on this path; only event identifiers and images are attached
        // before delivery.
        List<Event> events = PlusClub.get().db().eventDao().searchEvent(searchPattern, System.currentTimeMillis());
        for (Event event : events) {
            for (Integer id : event.voucherIds) {
                for (Voucher voucher : searchedVouchers) {
                    if (voucher.id.equals(id)) {
                        voucher.eventIdentifier = event.identifier;
                        if (!TextUtils.isEmpty(event.imageBigUrl)) {
                            voucher.eventImage = event.imageBigUrl;
                        }
                    }
                }
            }
        }

        callback.onVouchersLoaded(searchedVouchers);
    }

    /**
     * Builds the comma-separated id list the search queries receive. Events matching the pattern
     * at the current time are collected, their voucherIds merged, and the ids joined with commas.
     * Events with voucherIds [3, 5] and [5, 7] give the set {3, 5, 7} and a string such as
     * "3,5,7"; the order follows HashSet iteration and is not fixed.
     */
    private String getPossibleEventVouchers(String searchPattern) {
        List<Event> events = PlusClub.get().db().eventDao().searchEvent(searchPattern, System.currentTimeMillis());
        // A HashSet drops ids shared by several events, so each id appears once in the string.
        HashSet<Integer> eventIds = new HashSet<>();
        for (Event event : events) {
            eventIds.addAll(event.voucherIds);
        }

        // Guarding on emptiness matters because lastIndexOf(",") would return -1 on an empty
        // builder and delete would then throw.
        if (!eventIds.isEmpty()) {
            StringBuilder eventBuilder = new StringBuilder();
            for (Integer id : eventIds) {
                eventBuilder.append(id);
                eventBuilder.append(",");
            }
            // Removes the trailing comma left by the loop: "3,5,7," becomes "3,5,7".
            eventBuilder.delete(eventBuilder.lastIndexOf(","), eventBuilder.length());
            return eventBuilder.toString();
        }

        // No matching event yields an empty string rather than null.
        return "";
    }

    /**
     * Fetches up to 20 vouchers from the DAO for the given coordinates, then keeps only those
     * whose scaled distance is at most 40.0. The kept vouchers stay in DAO order and their
     * distance field is not set.
     */
    @Override
    public void getVouchersByDistance(double lat, double lon, GetVouchersCallback callback) {
        List<Voucher> bestDistVouchers = PlusClub.get().db().voucherDao().getVouchersByDistance(lat, lon, 20);
        List<Voucher> filteredVouchers = new ArrayList<>();
        for (Voucher v : bestDistVouchers) {
            float distance = SortHelper.distFrom(new LatLng(v.latitude, v.longitude), new LatLng(lat, lon)) / 1000f;
            // A distFrom value of 35000 gives 35.0 and is kept; 45000 gives 45.0 and is dropped.
            if (distance <= 40.0) {
                filteredVouchers.add(v);
            }
        }
        callback.onVouchersLoaded(filteredVouchers);
    }

    /**
     * Like getVouchersByDistance but for LocationItem rows: up to maxCount items are fetched with
     * the current time, filtered to a scaled distance of at most 40.0, given that distance, and
     * sorted before delivery.
     */
    @Override
    public void getDataByDistance(double lat, double lon, int maxCount, GetLocationDataCallback callback) {

        List<LocationItem> bestDistVouchers = PlusClub.get().db().voucherDao().getDataByLocation(lat, lon,
                System.currentTimeMillis(), maxCount);

        List<LocationItem> filteredVouchers = new ArrayList<>();
        for (LocationItem li : bestDistVouchers) {
            float distance = SortHelper.distFrom(new LatLng(li.latitude, li.longitude), new LatLng(lat, lon)) / 1000f;
            if (distance <= 40.0) {
                // The distance is stored only on kept items, so the sort below can use it.
                li.distance = distance;
                filteredVouchers.add(li);
            }
        }

        // Sorting happens after filtering, so only items within the 40.0 bound are ordered.
        SortHelper.sortLocationItemsByDistance(filteredVouchers);
        callback.onLocationItemsLoaded(filteredVouchers);
    }

    /**
     * Returns the DAO's location-less items for the current time without filtering, distance or
     * sorting.
     */
    @Override
    public void getDataWithoutLocation(GetLocationDataCallback callback) {
        List<LocationItem> withoutDistVouchers = PlusClub.get().db().voucherDao().getDataWithoutLocation(System.currentTimeMillis());
        callback.onLocationItemsLoaded(withoutDistVouchers);
    }

    @Override
    public void getVouchersByBranchImportId(String importID, GetVouchersCallback callback) {
        // The import id is matched as a substring, so "12" also finds rows whose branch import id
        // contains "123".
        String searchPattern = "%" + importID + "%";
        List<Voucher> vouchers = PlusClub.get().db().voucherDao().getVouchersByBranchImportId(searchPattern, System.currentTimeMillis());

        // This path uses getLastKnownLocation rather than getRealLastKnownLocation and computes a
        // distance for each returned voucher.
        LatLng lastKnownLocation = Settings.getLastKnownLocation(PlusClub.get());
        for (Voucher v : vouchers) {
            v.distance = SortHelper.distFrom(new LatLng(v.latitude, v.longitude), new LatLng(lastKnownLocation.latitude, lastKnownLocation.longitude)) / 1000f;
        }

        callback.onVouchersLoaded(vouchers);
    }

    /**
     * A missing voucher is reported with onDataNotAvailable(-1); the same code is used by the
     * other not-found paths in this class.
     */
    @Override
    public void getVoucherById(int id, GetVoucherCallback callback) {
        Voucher voucher = PlusClub.get().db().voucherDao().getVoucherById(id);
        if (voucher == null) {
            callback.onDataNotAvailable(-1);
        } else {
            callback.onVoucherLoaded(voucher);
        }
    }

    /**
     * Looks up by exact code, not by a LIKE pattern; a missing voucher gives
     * onDataNotAvailable(-1).
     */
    @Override
    public void getVoucherByCode(String code, GetVoucherCallback callback) {
        Voucher voucher = PlusClub.get().db().voucherDao().getVoucherByCode(code);
        if (voucher == null) {
            callback.onDataNotAvailable(-1);
        } else {
            callback.onVoucherLoaded(voucher);
        }
    }

    /**
     * Passes the DAO result straight to onVouchersLoaded, with no null check or decoration.
     */
    @Override
    public void getTopVoucher(GetVouchersCallback callback) {
        callback.onVouchersLoaded(PlusClub.get().db().voucherDao().getTopVoucher());
    }

    // Special for Events
    @Override
    public void getVoucherForEvent(Event event, GetVoucherCallback callback) {
        // Only the first id in event.voucherIds is looked up, so the event must list at least one
        // voucher.
        Voucher voucher = PlusClub.get().db().voucherDao().getVoucherById(event.voucherIds.get(0));
        if (voucher != null) {
            callback.onVoucherLoaded(voucher);
        } else {
            callback.onDataNotAvailable(-1);
        }
    }

    /**
     * Marks a voucher as redeemed: the code is queued for upload first, then the local voucher is
     * updated and reinserted, and the updated object is returned through the callback.
     * redeemedOffline is not read.
     */
    @Override
    public void redeemVoucher(String code, Integer eventId,
                              Integer branchId, boolean redeemedOffline,
                              final GetVoucherCallback callback) {

        // One timestamp string is shared by the upload entry and the stored voucher so both record
        // the same redemption time.
        String redeemed = DateUtil.getTimestamp(System.currentTimeMillis());

        // 1. save code as pending to upload
        UploadService.storeVoucherCodeForUpload(PlusClub.get(), code, branchId, eventId, redeemed, true);

        // 2. set voucher redeemed
        Voucher selectedVoucher = PlusClub.get().db().voucherDao().getVoucherByCode(code);
        // A voucher with this code must already be stored locally, since the result of
        // getVoucherByCode is used without a check and the upload entry has already been queued.
        selectedVoucher.isRedeemedVoucher = true;
        // A null branchId or eventId leaves the voucher's existing redeemedAtBranch or
        // redeemedForEvent unchanged.
        if (branchId != null) {
            selectedVoucher.redeemedAtBranch = branchId;
        }
        if (eventId != null) {
            selectedVoucher.redeemedForEvent = eventId;
        }
        selectedVoucher.redeemed = redeemed;

        // The change is persisted with insertVoucher rather than updateVoucher before the callback
        // sees the object.
        PlusClub.get().db().voucherDao().insertVoucher(selectedVoucher);
        callback.onVoucherLoaded(selectedVoucher);
    }

    /**
     * Fetching by code is not available from the local store; callers get an exception instead of
     * a callback.
     */
    @Override
    public void fetchVoucher(String code, GetVoucherCallback callback) {
        throw new UnsupportedOperationException("fetchVoucher - not supported on local");
    }


    /**
     * Giving a voucher away is not handled locally and throws without touching the callback.
     */
    @Override
    public void giveAwayVoucher(Voucher voucher, VoucherInteractionCallback callback) {
        throw new UnsupportedOperationException("giveAwayVoucher - not supported on local");
    }


    /**
     * Favorites cannot be listed through this source; the call throws instead of answering the
     * callback.
     */
    @Override
    public void getFavorites(VoucherInteractionCallback callback) {
        throw new UnsupportedOperationException("getFavorites - not supported on local");

    }


    /**
     * Flags the voucher as a favorite, adds the category-8 string to its categories, writes it
     * with updateVoucher, and returns the same mutated object.
     */
    @Override
    public void addToFavorite(Voucher voucher, GetVoucherCallback callback) {
        voucher.isFavorite = true;
        // voucherCategories must be non-null and modifiable, since the string is added in place.
        voucher.voucherCategories.add(CategoryUtil.getStringFromCategory(8));
        PlusClub.get().db().voucherDao().updateVoucher(voucher);
        callback.onVoucherLoaded(voucher);
    }

    /**
     * Reverses addToFavorite: clears the flag, removes the category-8 string from the categories,
     * and persists the change.
     */
    @Override
    public void removeFromFavorite(Voucher voucher, GetVoucherCallback callback) {
        voucher.isFavorite = false;
        // remove is applied to the caller's own object, so the caller sees the change even before
        // the update is written.
        voucher.voucherCategories.remove(CategoryUtil.getStringFromCategory(8));
        PlusClub.get().db().voucherDao().updateVoucher(voucher);
        callback.onVoucherLoaded(voucher);
    }


    /**
     * createUniqueId runs before the insert so that whatever it sets on the voucher is part of the
     * stored row.
     */
    @Override
    public void saveVoucher(Voucher voucher) {
        voucher.createUniqueId();
        PlusClub.get().db().voucherDao().insertVoucher(voucher);
    }

    /**
     * Writes the voucher through the DAO's update method without assigning a new id, unlike
     * saveVoucher.
     */
    @Override
    public void updateVoucher(Voucher voucher) {
        PlusClub.get().db().voucherDao().updateVoucher(voucher);
    }

    /**
     * Deletes all stored vouchers through the DAO's deleteAll; redeemed and favorite vouchers kept
     * in the same store are deleted too.
     */
    @Override
    public void deleteVouchers() {
        PlusClub.get().db().voucherDao().deleteAll();
    }
}
