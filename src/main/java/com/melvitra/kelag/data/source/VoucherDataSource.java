/*
 * Contract for voucher reads, searches, favorites, redemption and local storage. Voucher reads
 * answer through GetVouchersCallback or GetVoucherCallback with an int status on failure. Location
 * queries return LocationItem lists, and interactions that yield a String use
 * VoucherInteractionCallback.
 */
package com.melvitra.kelag.data.source;

import com.melvitra.kelag.network.models.District;
import com.melvitra.kelag.network.models.Event;
import com.melvitra.kelag.network.models.State;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.kelag.vouchers.data.LocationItem;

import java.util.List;

/**
 * Provide access to data sources so that it is API independent.
 */
public interface VoucherDataSource {

  interface GetVouchersCallback {

    void onVouchersLoaded(List<Voucher> vouchers);

    void onDataNotAvailable(int status);
  }

  /**
   * Serves both getDataByDistance and getDataWithoutLocation; its error carries no status.
   */
  interface GetLocationDataCallback {

    void onLocationItemsLoaded(List<LocationItem> locationItems);

    void onError();
  }

  /**
   * Used by getVoucherOverview, getFavorites and giveAwayVoucher; success delivers a single String
   * and failure an int status.
   */
  interface VoucherInteractionCallback {

    void onSuccess(String voucherCode);

    void onError(int status);
  }

  /**
   * Answers single-voucher calls: favorite changes, lookups by id, code or event, fetchVoucher and
   * redeemVoucher.
   */
  interface GetVoucherCallback {

    void onVoucherLoaded(Voucher voucher);

    void onDataNotAvailable(int status);
  }

  void getVouchersByRelevance(String categoryFilter, String searchText, final State state, final District district, GetVouchersCallback getVouchersCallback);

  /**
   * Besides the filters shared with getVouchersByRelevance, takes a boxed sortByNew, a list of ids
   * to leave out and an int limit.
   */
  void getVouchersByCategory(String categoryFilter, String searchText, final State state, final District district, Boolean sortByNew, List<Integer> idsNotToLoad, int limit, GetVouchersCallback getVouchersCallback);

  void searchAllVouchers(String searchText, int limit, boolean sortByCreate, GetVouchersCallback getVouchersCallback);

  void searchVouchersByTitleRelevance(String categoryFilter, String searchText, final State state, final District district, final Boolean sortByNew, final List<Integer> idsNotToLoad, int limit, GetVouchersCallback getVouchersCallback);

  void getVouchersByBranchImportId(String reference, GetVouchersCallback getVouchersCallback);

  void getVouchersByDistance(double lat, double lng, GetVouchersCallback getVouchersCallback);

  void addToFavorite(Voucher voucher, GetVoucherCallback getVoucherCallback);

  void removeFromFavorite(Voucher voucher, GetVoucherCallback getVoucherCallback);

  void loadRedeemedVouchers(boolean forceReload, GetVouchersCallback getVouchersCallback);

  void getVoucherOverview(VoucherInteractionCallback callback);

  void getFavorites(VoucherInteractionCallback callback);

  /**
   * getVouchersByDistance takes only coordinates, while this adds an int distance and returns
   * LocationItem entries instead of vouchers.
   */
  void getDataByDistance(double lat, double lng, int distance, GetLocationDataCallback callback);

  void getDataWithoutLocation(GetLocationDataCallback callback);

  void getTopVoucher(GetVouchersCallback getVouchersCallback);

  /**
   * saveVoucher, updateVoucher and deleteVouchers take no callback, so callers get no signal of
   * success or failure.
   */
  void saveVoucher(Voucher voucher);

  void getVoucherById(int localId, GetVoucherCallback getVoucherCallback);

  void getVoucherByCode(String voucherCode, GetVoucherCallback getVoucherCallback);

  void getVoucherForEvent(Event event, GetVoucherCallback getVoucherCallback);

  void updateVoucher(Voucher voucher);

  void deleteVouchers();

  void fetchVoucher(String code, GetVoucherCallback getVoucherCallback);

  /**
   * eventId and branchId are boxed and may be null. redeemedOffline is a required primitive.
   */
  void redeemVoucher(String voucherCode, Integer eventId, Integer branchId, boolean redeemedOffline, GetVoucherCallback getVoucherCallback);

  void giveAwayVoucher(Voucher voucher, VoucherInteractionCallback callback);
}
