package com.melvitra.kelag.database;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melvitra.kelag.database.converter.DistrictConverter;
import com.melvitra.kelag.database.converter.IntegerConverter;
import com.melvitra.kelag.database.converter.StateConverter;
import com.melvitra.kelag.database.converter.StringConverter;
import com.melvitra.kelag.network.models.Voucher;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-backed implementation of VoucherDao. Each query borrows a pooled RoomSQLiteQuery and hands
 * it back when done.
 */
public final class VoucherDao_Impl extends VoucherDao {
  private final RoomDatabase __db;

  /**
   * Searches vouchers that are neither redeemed nor give-aways and still valid, filtered by
   * category, region (districts or states) and by name or id, and maps each row onto a Voucher.
   */
  @Override
  public List<Voucher> searchVoucherByRelevanceWithStateAndGifts(String districtsSearchTerm,
      String searchTerm, String userLocation, Long currentTimestamp, String bestBranchIds) {
    // Placeholders in order: 1 valid_to_in_long, 2 voucher_categories, 3 districts, 4 states, 5
    // name, 6 id. The bindings below fill them by position, not by parameter name. Adding or
    // reordering a ? means changing both the count passed to acquire and the indexes bound below.
    final String _sql = "SELECT * FROM Voucher WHERE is_redeemed_voucher = 0 AND is_give_away_voucher = 0 AND valid_to_in_long > ? AND LOWER(voucher_categories) LIKE ? AND (districts LIKE ? OR states LIKE ? OR states LIKE '%10%') AND (LOWER(name) LIKE ? OR id IN (?)) GROUP BY id";
    // The 6 must equal the number of ? in _sql. The statement comes from a shared pool and is
    // handed back by release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    // A null timestamp binds NULL. Then valid_to_in_long > NULL is never true, so the query
    // returns an empty list.
    if (currentTimestamp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, currentTimestamp);
    }
    // Position 2 is the voucher_categories LIKE pattern, filled from districtsSearchTerm. No % is
    // added here, so the caller's string must already carry any wildcards.
    _argIndex = 2;
    if (districtsSearchTerm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, districtsSearchTerm);
    }
    // userLocation fills both the districts and the states pattern, positions 3 and 4. If it is
    // null, both comparisons are NULL, and only the fixed states LIKE '%10%' branch can still let
    // a row through.
    _argIndex = 3;
    if (userLocation == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userLocation);
    }
    _argIndex = 4;
    if (userLocation == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userLocation);
    }
    // Position 5 is matched against LOWER(name). If it is null, only the id IN (?) branch can
    // satisfy that group.
    _argIndex = 5;
    if (searchTerm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchTerm);
    }
    // bestBranchIds is bound as a single value, so IN (?) compares id against that one value.
    _argIndex = 6;
    if (bestBranchIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bestBranchIds);
    }
    // Room throws here if this blocking call runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The statement keeps its bindings until release(), so the cursor is read entirely inside the
    // try block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column is looked up by name and throws if the result set lacks it. The names must
      // match the Voucher table exactly, including the camelCase ones such as titleShort,
      // createdLong and onlineShop.
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAdditionalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_info");
      final int _cursorIndexOfBarcodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_number");
      final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_type");
      final int _cursorIndexOfBarcodeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_url");
      final int _cursorIndexOfBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDistricts = CursorUtil.getColumnIndexOrThrow(_cursor, "districts");
      final int _cursorIndexOfStates = CursorUtil.getColumnIndexOrThrow(_cursor, "states");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfEventIds = CursorUtil.getColumnIndexOrThrow(_cursor, "event_ids");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageOverviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_overview_url");
      final int _cursorIndexOfImageDetailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_detail_url");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitleShort = CursorUtil.getColumnIndexOrThrow(_cursor, "titleShort");
      final int _cursorIndexOfOeTicketCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oe_ticket_code");
      final int _cursorIndexOfSavingText = CursorUtil.getColumnIndexOrThrow(_cursor, "saving_text");
      final int _cursorIndexOfSavingsInEuro = CursorUtil.getColumnIndexOrThrow(_cursor, "savings_in_euro");
      final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_from");
      final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_to");
      final int _cursorIndexOfVoucherCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_categories");
      final int _cursorIndexOfVoucherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_code");
      final int _cursorIndexOfVoucherType = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfOldPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "old_price");
      final int _cursorIndexOfNewPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "new_price");
      final int _cursorIndexOfBranchImportIds = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_import_ids");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top_voucher");
      final int _cursorIndexOfIsTopSkipass = CursorUtil.getColumnIndexOrThrow(_cursor, "top_skipass");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemed");
      final int _cursorIndexOfRedeemedForEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemed_for_event");
      final int _cursorIndexOfRedeemedAtBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemed_at_branch");
      final int _cursorIndexOfRedeemedOfflineSkipass = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemed_for_offline_skipass");
      final int _cursorIndexOfRedeemedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemed_offline");
      final int _cursorIndexOfManualVoucherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_voucher_code");
      final int _cursorIndexOfManualVoucherCodeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_voucher_code_description");
      final int _cursorIndexOfIsNormalVoucher = CursorUtil.getColumnIndexOrThrow(_cursor, "is_normal_voucher");
      final int _cursorIndexOfIsGiftVoucher = CursorUtil.getColumnIndexOrThrow(_cursor, "is_gift_voucher");
      final int _cursorIndexOfIsGiveAwayVoucher = CursorUtil.getColumnIndexOrThrow(_cursor, "is_give_away_voucher");
      final int _cursorIndexOfIsRedeemedVoucher = CursorUtil.getColumnIndexOrThrow(_cursor, "is_redeemed_voucher");
      final int _cursorIndexOfIsNewVoucher = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new_voucher");
      final int _cursorIndexOfStartTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "start_timer");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfValidToInLong = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_to_in_long");
      final int _cursorIndexOfValidFromLong = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_from_in_long");
      final int _cursorIndexOfCreatedLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdLong");
      final int _cursorIndexOfAmountRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_redeemed");
      final int _cursorIndexOfIsShortTimeAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_short_time_available");
      final int _cursorIndexOfSearchField = CursorUtil.getColumnIndexOrThrow(_cursor, "search_field");
      final int _cursorIndexOfSelectedBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_branch_id");
      final int _cursorIndexOfEventImage = CursorUtil.getColumnIndexOrThrow(_cursor, "event_image");
      final int _cursorIndexOfEventIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "event_identifier");
      final int _cursorIndexOfOnlineShop = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineShop");
      final int _cursorIndexOfOnlineShopUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineShopUrl");
      final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
      // getCount() only sizes the list. When nothing matches, the result is an empty list, never
      // null.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      // GROUP BY id leaves one row per id. With SELECT *, SQLite takes the other columns of a
      // group from one of its rows, with no stated preference.
      while(_cursor.moveToNext()) {
        final Voucher _item;
        _item = new Voucher();
        final boolean _tmpIsFavorite;
        // Flags are stored as integers. Any nonzero value reads as true, and a NULL column reads
        // as 0 and so as false.
        _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0;
        _item.isFavorite = _tmpIsFavorite;
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.additionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
        _item.barcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
        _item.barcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
        _item.barcodeUrl = _cursor.getString(_cursorIndexOfBarcodeUrl);
        _item.bonus = _cursor.getString(_cursorIndexOfBonus);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        // districts, states, voucher_categories, event_ids and branch_import_ids hold serialized
        // lists. The converters turn the stored string back into a list. These are the same text
        // columns the LIKE patterns search.
        _item.districts = DistrictConverter.stringToDistrictList(_cursor.getString(_cursorIndexOfDistricts));
        _item.states = StateConverter.stringToStateList(_cursor.getString(_cursorIndexOfStates));
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.eventIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfEventIds));
        _item.uniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        // id is the only column checked for NULL first, so a missing id stays null instead of
        // becoming 0. The other numeric columns, such as amount or selectedBranchId, read NULL as
        // 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        _item.imageOverviewUrl = _cursor.getString(_cursorIndexOfImageOverviewUrl);
        _item.imageDetailUrl = _cursor.getString(_cursorIndexOfImageDetailUrl);
        _item.location = _cursor.getString(_cursorIndexOfLocation);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.titleShort = _cursor.getString(_cursorIndexOfTitleShort);
        _item.oeTicketCode = _cursor.getString(_cursorIndexOfOeTicketCode);
        _item.savingText = _cursor.getString(_cursorIndexOfSavingText);
        // savings_in_euro is read as a float, so stored values outside float precision get
        // rounded.
        _item.savingsInEuro = _cursor.getFloat(_cursorIndexOfSavingsInEuro);
        _item.validFrom = _cursor.getString(_cursorIndexOfValidFrom);
        _item.validTo = _cursor.getString(_cursorIndexOfValidTo);
        _item.voucherCategories = StringConverter.stringToStringList(_cursor.getString(_cursorIndexOfVoucherCategories));
        _item.voucherCode = _cursor.getString(_cursorIndexOfVoucherCode);
        _item.voucherType = _cursor.getString(_cursorIndexOfVoucherType);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        final boolean _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
        _item.active = _tmpActive;
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.oldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item.newPrice = _cursor.getString(_cursorIndexOfNewPrice);
        _item.branchImportIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfBranchImportIds));
        final boolean _tmpIsTop;
        _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop) != 0;
        _item.isTop = _tmpIsTop;
        final boolean _tmpIsTopSkipass;
        _tmpIsTopSkipass = _cursor.getInt(_cursorIndexOfIsTopSkipass) != 0;
        _item.isTopSkipass = _tmpIsTopSkipass;
        _item.created = _cursor.getString(_cursorIndexOfCreated);
        _item.redeemed = _cursor.getString(_cursorIndexOfRedeemed);
        _item.redeemedForEvent = _cursor.getInt(_cursorIndexOfRedeemedForEvent);
        _item.redeemedAtBranch = _cursor.getInt(_cursorIndexOfRedeemedAtBranch);
        final boolean _tmpRedeemedOfflineSkipass;
        _tmpRedeemedOfflineSkipass = _cursor.getInt(_cursorIndexOfRedeemedOfflineSkipass) != 0;
        _item.redeemedOfflineSkipass = _tmpRedeemedOfflineSkipass;
        final boolean _tmpRedeemedOffline;
        _tmpRedeemedOffline = _cursor.getInt(_cursorIndexOfRedeemedOffline) != 0;
        _item.redeemedOffline = _tmpRedeemedOffline;
        _item.manualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
        _item.manualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
        final boolean _tmpIsNormalVoucher;
        _tmpIsNormalVoucher = _cursor.getInt(_cursorIndexOfIsNormalVoucher) != 0;
        _item.isNormalVoucher = _tmpIsNormalVoucher;
        final boolean _tmpIsGiftVoucher;
        _tmpIsGiftVoucher = _cursor.getInt(_cursorIndexOfIsGiftVoucher) != 0;
        _item.isGiftVoucher = _tmpIsGiftVoucher;
        final boolean _tmpIsGiveAwayVoucher;
        _tmpIsGiveAwayVoucher = _cursor.getInt(_cursorIndexOfIsGiveAwayVoucher) != 0;
        _item.isGiveAwayVoucher = _tmpIsGiveAwayVoucher;
        final boolean _tmpIsRedeemedVoucher;
        _tmpIsRedeemedVoucher = _cursor.getInt(_cursorIndexOfIsRedeemedVoucher) != 0;
        _item.isRedeemedVoucher = _tmpIsRedeemedVoucher;
        final boolean _tmpIsNewVoucher;
        _tmpIsNewVoucher = _cursor.getInt(_cursorIndexOfIsNewVoucher) != 0;
        _item.isNewVoucher = _tmpIsNewVoucher;
        // Time columns such as start_timer and the *_in_long values are read as long.
        // valid_to_in_long is also the column that the first placeholder compares against
        // currentTimestamp.
        _item.startTimer = _cursor.getLong(_cursorIndexOfStartTimer);
        _item.amount = _cursor.getInt(_cursorIndexOfAmount);
        _item.validToInLong = _cursor.getLong(_cursorIndexOfValidToInLong);
        _item.validFromLong = _cursor.getLong(_cursorIndexOfValidFromLong);
        _item.createdLong = _cursor.getLong(_cursorIndexOfCreatedLong);
        _item.amountRedeemed = _cursor.getInt(_cursorIndexOfAmountRedeemed);
        final boolean _tmpIsShortTimeAvailable;
        _tmpIsShortTimeAvailable = _cursor.getInt(_cursorIndexOfIsShortTimeAvailable) != 0;
        _item.isShortTimeAvailable = _tmpIsShortTimeAvailable;
        _item.searchField = _cursor.getString(_cursorIndexOfSearchField);
        _item.selectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _item.eventImage = _cursor.getString(_cursorIndexOfEventImage);
        _item.eventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
        final boolean _tmpOnlineShop;
        _tmpOnlineShop = _cursor.getInt(_cursorIndexOfOnlineShop) != 0;
        _item.onlineShop = _tmpOnlineShop;
        _item.onlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
        _item.objectType = _cursor.getInt(_cursorIndexOfObjectType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement hands the statement back to the pool
      // only after no cursor still reads from it. This runs even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
