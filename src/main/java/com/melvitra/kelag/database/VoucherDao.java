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
     * @param voucher the {@link Voucher} to be inserted.
     */
    public abstract void insertMultipleVouchers(Voucher... voucher);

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
     * @param vouchers the Voucher to be deleted.
     */
    public abstract void deleteVoucher(Voucher vouchers);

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
    public abstract List<Voucher> searchAllVouchersRaw(SupportSQLiteQuery voucherQuery);

    /**
     * The search variants differ in parameter types. currentDate is an int here, a Long in the
     * relevance and gifts-with-state searches, and a String in the category-with-state searches.
     * Callers must pass the date in the type each method declares.
     */
    public abstract List<Voucher> searchAllVouchers(String search, int currentDate,
                                                    Long branchImportId, String voucherWithState);

    public abstract List<Voucher> searchAllVouchersByCreated(String search, int currentDate,
                                                             Long branchImportId, String voucherWithState);

    public abstract List<Voucher> searchGiftsAndGiveawaysByCreated(String search, int currentDate,
                                                                   Long branchImportId,
                                                                   String voucherWithState);

    public abstract List<Voucher> searchGiftsAndGiveawaysWithStateByRelevance(String search,
                                                                              String state,
                                                                              Long currentDate,
                                                                              String voucherWithState);

    public abstract List<Voucher> searchGiftsAndgiveawaysWithStateByCreated(String search,
                                                                            String state,
                                                                            Long currentDate,
                                                                            String voucherWithState);

    public abstract List<Voucher> searchGiftsAndgiveawaysWithStateByExpire(String search,
                                                                           String state,
                                                                           Long currentDate,
                                                                           String voucherWithState);

    /**
     * This takes both a List<Integer> and a separate Long of branch import ids. They are distinct
     * arguments, and neither is derived from the other here.
     */
    public abstract List<Voucher> searchVoucherByCategoryByCreated(String search, String category,
                                                                   List<Integer> branchImportId,
                                                                   int currentDate,
                                                                   Long branchImportIds,
                                                                   String voucherWithState);

    public abstract List<Voucher> searchVoucherByCategoryWithGiftsByCreated(String search,
                                                                            String category,
                                                                            List<Integer> branchImportId,
                                                                            int currentDate,
                                                                            Long branchImportIds,
                                                                            String voucherWithState);

    /**
     * The argument order changes here: voucherWithState comes before branchImportIds, and
     * currentDate is last, unlike the int-date variants above.
     */
    public abstract List<Voucher> searchVoucherByCategoryWithStateByCreated(String search, String category,
                                                                            String voucherWithState,
                                                                            Long branchImportIds,
                                                                            String currentDate);

    public abstract List<Voucher> searchVoucherByCategoryWithGiftsAndWithStateByCreated(String search,
                                                                                        String category,
                                                                                        String voucherWithState,
                                                                                        Long branchImportIds,
                                                                                        String currentDate);

    public abstract List<Voucher> searchVoucherByCategoryByExpire(String search, String category,
                                                                  List<Integer> branchImportIds,
                                                                  int currentDate,
                                                                  Long branchImportId,
                                                                  String voucherWithState);

    public abstract List<Voucher> searchGiftsAndGiveawaysByExpire(String search, int currentDate, Long branchImportIds, String voucherWithState);

    public abstract List<Voucher> searchVoucherByCategoryWithGiftsByExpire(String search, String category,
                                                                           List<Integer> branchImportId,
                                                                           int currentDate,
                                                                           Long branchImportIds,
                                                                           String voucherWithState);

    /**
     * Same order as the by-created state variant: voucherWithState, then branchImportId, then
     * currentDate as a String.
     */
    public abstract List<Voucher> searchVoucherByCategoryWithStateByExpire(String search, String category,
                                                                           String voucherWithState,
                                                                           Long branchImportId,
                                                                           String currentDate);

    public abstract List<Voucher> searchVoucherByCategoryWithGiftsAndWithStateByExpire(String search,
                                                                                       String category,
                                                                                       String voucherWithState,
                                                                                       Long branchImportId,
                                                                                       String currentDate);

    public abstract List<Voucher> searchVoucherByRelevanceWithStateAndGifts(String search, String category,
                                                                            String state,
                                                                            Long currentDate,
                                                                            String voucherWithState);

    public abstract List<Voucher> searchVoucherByRelevanceWithGifts(String search, String category,
                                                                    Long currentDate,
                                                                    String voucherWithState);

    public abstract List<Voucher> searchVoucherByRelevanceWithGiftsAndGiveaways(String search,
                                                                                Long currentDate,
                                                                                String voucherWithState);

    public abstract List<Voucher> searchVoucherByRelevanceWithState(String search, String category,
                                                                    String state,
                                                                    Long currentDate,
                                                                    String voucherWithState);

    public abstract List<Voucher> searchVoucherByRelevance(String search, String category, Long currentDate, String voucherWithState);

    /**
     * Unlike the other title and relevance searches, this one takes an int date together with a
     * List<Integer> and a Long of branch import ids.
     */
    public abstract List<Voucher> searchVoucherByTitleRelevance(String search, String category, List<Integer> branchImportId, int currentDate, Long branchImportIds, String voucherWithState);

    public abstract List<Voucher> searchVoucherByTitleRelevanceWithState(String search, String category,
                                                                         String state,
                                                                         Long currentDate,
                                                                         String voucherWithState);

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

    public abstract List<Voucher> getVouchersById(int currentDate);

    public abstract List<Voucher> getAllRedeemedVouchers();

    public abstract List<Voucher> getVouchersByBranchImportId(String search, long branchImportId);

    /**
     * Coordinates are passed as doubles and distance as an int, so a fractional distance cannot be
     * expressed.
     */
    public abstract List<Voucher> getVouchersByDistance(double latitude, double longitude, int distance);

    /**
     * expiredAt is a long here, unlike the int currentDate in most searches.
     */
    public abstract List<LocationItem> getDataWithoutLocation(long expiredAt);

    public abstract List<LocationItem> getDataByLocation(double latitude, double longitude, long expiredAt, int distance);

    /**
     * The code is passed as a String, whereas getVoucherById and isVoucherFavorite take an int.
     */
    public abstract Voucher getVoucherByCode(String eventId);

    public abstract Voucher getRedeemedVoucherByCode(String code);

    public abstract Voucher getVoucherById(int eventId);

    public abstract boolean isVoucherFavorite(int eventId);
}
