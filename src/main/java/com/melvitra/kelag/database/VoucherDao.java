package com.melvitra.kelag.database;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.kelag.vouchers.data.LocationItem;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Data access object for interacting with the <code>Voucher</code> table.
 */
public abstract class VoucherDao {

    /**
     * Inserts the {@link Voucher} into the <code>Voucher</code> table.
     *
     * @param voucher the {@link Voucher} to be inserted.
     */
    public abstract void insertVoucher(Voucher voucher);

    /**
     * Inserts the {@link Voucher} into the <code>Voucher</code> table.
     *
     * @param vouchers the {@link Voucher}s to be inserted.
     */
    public abstract void insertMultipleVouchers(Voucher... vouchers);

    /**
     * Inserts the {@link Voucher} into the <code>Voucher</code> table.
     *
     * @param vouchers a List<{@link Voucher}> to be inserted.
     */
    public abstract void insertListOfVouchers(List<Voucher> vouchers);

    /**
     * Updates the {@link Voucher} in the <code>Voucher</code> table.
     *
     * @param voucher the {@link Voucher} to be updated.
     */
    public abstract void updateVoucher(Voucher voucher);

    /**
     * Deletes the {@link Voucher} from the <code>Voucher</code> table.
     *
     * @param voucher the Voucher to be deleted.
     */
    public abstract void deleteVoucher(Voucher voucher);

    /**
     * Deletes the {@link Voucher} from the <code>Voucher</code> table.
     *
     * @param vouchers the List<Voucher> to be deleted.
     */
    public abstract void deleteListOfVouchers(List<Voucher> vouchers);

    /**
     * Deletes the {@link Voucher} from the <code>Voucher</code> table.
     *
     * @param vouchers the Vouchers to be deleted.
     */
    public abstract void deletMultipleVouchers(Voucher... vouchers);

    /**
     * Deletes all {@link Voucher} from the <code>Voucher</code> table.
     */
    public abstract void deleteAll();

    /**
     * Search with a query built at runtime.
     */
    public abstract List<Voucher> searchAllVouchersRaw(SupportSQLiteQuery query);

    /**
     * The search variants differ in their parameters. limit is an int here and in the other
     * searches that cap their rows; the with-state searches and most relevance searches take no
     * limit. now, the validity cut-off, is a Long in every search.
     * Callers must pass each value in the type each method declares.
     */
    public abstract List<Voucher> searchAllVouchers(String searchPattern, int limit,
                                                    Long now, String eventVoucherIds);

    public abstract List<Voucher> searchAllVouchersByCreated(String searchPattern, int limit,
                                                             Long now, String eventVoucherIds);

    public abstract List<Voucher> searchGiftsAndGiveawaysByCreated(String searchPattern, int limit,
                                                                   Long now,
                                                                   String eventVoucherIds);

    public abstract List<Voucher> searchGiftsAndGiveawaysWithStateByRelevance(String searchPattern,
                                                                              String statePattern,
                                                                              Long now,
                                                                              String eventVoucherIds);

    public abstract List<Voucher> searchGiftsAndgiveawaysWithStateByCreated(String searchPattern,
                                                                            String statePattern,
                                                                            Long now,
                                                                            String eventVoucherIds);

    public abstract List<Voucher> searchGiftsAndgiveawaysWithStateByExpire(String searchPattern,
                                                                           String statePattern,
                                                                           Long now,
                                                                           String eventVoucherIds);

    /**
     * This takes both a List<Integer> of voucher ids not to load and a separate Long, now. They are
     * distinct arguments, and neither is derived from the other here.
     */
    public abstract List<Voucher> searchVoucherByCategoryByCreated(String categoryPattern, String searchPattern,
                                                                   List<Integer> idsNotToLoad,
                                                                   int limit,
                                                                   Long now,
                                                                   String eventVoucherIds);

    public abstract List<Voucher> searchVoucherByCategoryWithGiftsByCreated(String categoryPattern,
                                                                            String searchPattern,
                                                                            List<Integer> idsNotToLoad,
                                                                            int limit,
                                                                            Long now,
                                                                            String eventVoucherIds);

    /**
     * The arguments change here: statePattern takes the place of idsNotToLoad and limit of the
     * limited variants above, and now and eventVoucherIds follow it.
     */
    public abstract List<Voucher> searchVoucherByCategoryWithStateByCreated(String categoryPattern, String searchPattern,
                                                                            String statePattern,
                                                                            Long now,
                                                                            String eventVoucherIds);

    public abstract List<Voucher> searchVoucherByCategoryWithGiftsAndWithStateByCreated(String categoryPattern,
                                                                                        String searchPattern,
                                                                                        String statePattern,
                                                                                        Long now,
                                                                                        String eventVoucherIds);

    public abstract List<Voucher> searchVoucherByCategoryByExpire(String categoryPattern, String searchPattern,
                                                                  List<Integer> idsNotToLoad,
                                                                  int limit,
                                                                  Long now,
                                                                  String eventVoucherIds);

    public abstract List<Voucher> searchGiftsAndGiveawaysByExpire(String searchPattern, int limit, Long now, String eventVoucherIds);

    public abstract List<Voucher> searchVoucherByCategoryWithGiftsByExpire(String categoryPattern, String searchPattern,
                                                                           List<Integer> idsNotToLoad,
                                                                           int limit,
                                                                           Long now,
                                                                           String eventVoucherIds);

    /**
     * Same order as the by-created state variant: statePattern, then now, then
     * eventVoucherIds as a String.
     */
    public abstract List<Voucher> searchVoucherByCategoryWithStateByExpire(String categoryPattern, String searchPattern,
                                                                           String statePattern,
                                                                           Long now,
                                                                           String eventVoucherIds);

    public abstract List<Voucher> searchVoucherByCategoryWithGiftsAndWithStateByExpire(String categoryPattern,
                                                                                       String searchPattern,
                                                                                       String statePattern,
                                                                                       Long now,
                                                                                       String eventVoucherIds);

    public abstract List<Voucher> searchVoucherByRelevanceWithStateAndGifts(String categoryPattern, String searchPattern,
                                                                            String statePattern,
                                                                            Long now,
                                                                            String eventVoucherIds);

    public abstract List<Voucher> searchVoucherByRelevanceWithGifts(String categoryPattern, String searchPattern,
                                                                    Long now,
                                                                    String eventVoucherIds);

    public abstract List<Voucher> searchVoucherByRelevanceWithGiftsAndGiveaways(String searchPattern,
                                                                                Long now,
                                                                                String eventVoucherIds);

    public abstract List<Voucher> searchVoucherByRelevanceWithState(String categoryPattern, String searchPattern,
                                                                    String statePattern,
                                                                    Long now,
                                                                    String eventVoucherIds);

    public abstract List<Voucher> searchVoucherByRelevance(String categoryPattern, String searchPattern, Long now, String eventVoucherIds);

    /**
     * Unlike the other title and relevance searches, this one takes an int limit together with a
     * List<Integer> of voucher ids not to load.
     */
    public abstract List<Voucher> searchVoucherByTitleRelevance(String categoryPattern, String searchPattern, List<Integer> idsNotToLoad, int limit, Long now, String eventVoucherIds);

    public abstract List<Voucher> searchVoucherByTitleRelevanceWithState(String categoryPattern, String searchPattern,
                                                                         String statePattern,
                                                                         Long now,
                                                                         String eventVoucherIds);

    /**
     * This creates a list of all branch imports for the vouchers which are currently saved inside
     * the database.
     */
    public Set<Integer> getAllBranchImportIds() {
        // A HashSet drops duplicates and keeps no order. Vouchers with ids [1, 2] and [2, 3] give
        // {1, 2, 3}, and an empty table gives an empty set.
        Set<Integer> allBranchImportIds = new HashSet<>();
        // This reads every voucher row with all its columns just to collect ids, so the cost grows
        // with the size of the whole table.
        List<Voucher> vouchers = getAllVouchers();
        // Each voucher's branchImportIds must be non-null. addAll(null) throws
        // NullPointerException and aborts the whole collection.
        for (Voucher voucher : vouchers) {
            allBranchImportIds.addAll(voucher.branchImportIds);
        }

        // A new set is built on each call, so changing it does not touch the database.
        return allBranchImportIds;
    }

    public abstract List<Voucher> getAllVouchers();

    public abstract List<Voucher> getFavorites();

    public abstract List<Voucher> getTopVoucher();

    public abstract List<Voucher> getVouchersById(int id);

    public abstract List<Voucher> getAllRedeemedVouchers();

    public abstract List<Voucher> getVouchersByBranchImportId(String branchImportIdPattern, long now);

    /**
     * Coordinates are passed as doubles and limit, the maximum number of rows, as an int.
     */
    public abstract List<Voucher> getVouchersByDistance(double latitude, double longitude, int limit);

    /**
     * now is a primitive long here, unlike the Long now in the searches.
     */
    public abstract List<LocationItem> getDataWithoutLocation(long now);

    public abstract List<LocationItem> getDataByLocation(double latitude, double longitude, long now, int limit);

    /**
     * The code is passed as a String, whereas getVoucherById and isVoucherFavorite take an int.
     */
    public abstract Voucher getVoucherByCode(String code);

    public abstract Voucher getRedeemedVoucherByCode(String code);

    public abstract Voucher getVoucherById(int id);

    public abstract boolean isVoucherFavorite(int id);
}
