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
 * Reads Voucher rows through the Room database held in __db and maps each row column by column
 * into a Voucher object.
 */
public final class VoucherDao_Impl extends VoucherDao {
  private final RoomDatabase __db;

  /**
   * Returns gift or giveaway vouchers that are not redeemed and expire after currentDate, match
   * the search or the branch id, and belong to the district. A null currentDate makes the expiry
   * test never true, so the result is then empty.
   */
  @Override
  public List<Voucher> searchGiftsAndgiveawaysWithStateByExpire(String searchString,
      String district, Long currentDate, String branchIds) {
    // The inner select orders by valid_to_in_long ascending; GROUP BY id then keeps one row per
    // id, and the outer ORDER BY sorts the result by latest expiry first. The '%10%' test passes
    // any row whose states text contains the characters 10 anywhere, whatever the district. LOWER
    // applies to the columns only, and searchString is used as the LIKE pattern unchanged, so the
    // caller must supply any % wildcards.
    final String _sql = "SELECT * FROM (SELECT * FROM Voucher WHERE is_redeemed_voucher = 0 AND valid_to_in_long > ? AND (is_gift_voucher = 1 OR is_give_away_voucher = 1) AND ((LOWER(name) LIKE ? OR LOWER(description) LIKE ? OR LOWER(voucher_categories) LIKE ? OR LOWER(bonus) LIKE ? OR LOWER(text) LIKE ? OR LOWER(location) LIKE ?) OR id IN (?)) AND (districts LIKE ? OR states LIKE ? OR states LIKE '%10%') ORDER BY valid_to_in_long) AS sub GROUP BY id ORDER BY valid_to_in_long DESC";
    // The count 10 must equal the number of ? placeholders in _sql. Adding or removing a condition
    // means changing this count and the bind order below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 10);
    // Placeholders bind by position: 1 is currentDate, 2 to 7 are searchString, 8 is branchIds, 9
    // and 10 are district.
    int _argIndex = 1;
    if (currentDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, currentDate);
    }
    _argIndex = 2;
    // A null searchString binds NULL, and LIKE NULL is never true, so only the id IN (?) test can
    // then match a row.
    if (searchString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchString);
    }
    // The same pattern is bound once for each searched column: name, description,
    // voucher_categories, bonus, text and location.
    _argIndex = 3;
    if (searchString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchString);
    }
    _argIndex = 4;
    if (searchString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchString);
    }
    _argIndex = 5;
    if (searchString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchString);
    }
    _argIndex = 6;
    if (searchString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchString);
    }
    _argIndex = 7;
    if (searchString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchString);
    }
    // IN (?) holds exactly one bound value, so the whole branchIds string is compared as a single
    // value.
    _argIndex = 8;
    if (branchIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, branchIds);
    }
    // district is bound twice, once for the districts column and once for the states column. A
    // null district leaves only the '%10%' states test able to pass.
    _argIndex = 9;
    if (district == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, district);
    }
    _argIndex = 10;
    if (district == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, district);
    }
    // This query blocks, so Room rejects the call when it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as returned, without copying it, and null means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is missing from the result. This keeps the mapping below
      // in step with the Voucher table, since the query selects every column.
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
      // The list is sized to the row count, so it never needs to grow while rows are added.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Voucher _item;
        _item = new Voucher();
        final int _tmp;
        // Booleans are stored as integers; any nonzero value reads as true.
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _item.isFavorite = _tmp != 0;
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.additionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
        _item.barcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
        _item.barcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
        _item.barcodeUrl = _cursor.getString(_cursorIndexOfBarcodeUrl);
        _item.bonus = _cursor.getString(_cursorIndexOfBonus);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        // Districts, states, event ids, categories and branch import ids are stored as text, and
        // the converters turn them back into lists.
        _item.districts = DistrictConverter.stringToDistrictList(_cursor.getString(_cursorIndexOfDistricts));
        _item.states = StateConverter.stringToStateList(_cursor.getString(_cursorIndexOfStates));
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.eventIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfEventIds));
        _item.uniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        // id is nullable, so a NULL is kept as null instead of reading as 0. The other integer
        // columns have no such check.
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
        _item.savingsInEuro = _cursor.getFloat(_cursorIndexOfSavingsInEuro);
        _item.validFrom = _cursor.getString(_cursorIndexOfValidFrom);
        _item.validTo = _cursor.getString(_cursorIndexOfValidTo);
        _item.voucherCategories = StringConverter.stringToStringList(_cursor.getString(_cursorIndexOfVoucherCategories));
        _item.voucherCode = _cursor.getString(_cursorIndexOfVoucherCode);
        _item.voucherType = _cursor.getString(_cursorIndexOfVoucherType);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
        _item.active = _tmp_1 != 0;
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.oldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item.newPrice = _cursor.getString(_cursorIndexOfNewPrice);
        _item.branchImportIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfBranchImportIds));
        _item.isTop = _cursor.getInt(_cursorIndexOfIsTop) != 0;
        _item.isTopSkipass = _cursor.getInt(_cursorIndexOfIsTopSkipass) != 0;
        _item.created = _cursor.getString(_cursorIndexOfCreated);
        _item.redeemed = _cursor.getString(_cursorIndexOfRedeemed);
        _item.redeemedForEvent = _cursor.getInt(_cursorIndexOfRedeemedForEvent);
        _item.redeemedAtBranch = _cursor.getInt(_cursorIndexOfRedeemedAtBranch);
        _item.redeemedOfflineSkipass = _cursor.getInt(_cursorIndexOfRedeemedOfflineSkipass) != 0;
        _item.redeemedOffline = _cursor.getInt(_cursorIndexOfRedeemedOffline) != 0;
        _item.manualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
        _item.manualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
        _item.isNormalVoucher = _cursor.getInt(_cursorIndexOfIsNormalVoucher) != 0;
        _item.isGiftVoucher = _cursor.getInt(_cursorIndexOfIsGiftVoucher) != 0;
        _item.isGiveAwayVoucher = _cursor.getInt(_cursorIndexOfIsGiveAwayVoucher) != 0;
        _item.isRedeemedVoucher = _cursor.getInt(_cursorIndexOfIsRedeemedVoucher) != 0;
        _item.isNewVoucher = _cursor.getInt(_cursorIndexOfIsNewVoucher) != 0;
        _item.startTimer = _cursor.getLong(_cursorIndexOfStartTimer);
        _item.amount = _cursor.getInt(_cursorIndexOfAmount);
        _item.validToInLong = _cursor.getLong(_cursorIndexOfValidToInLong);
        _item.validFromLong = _cursor.getLong(_cursorIndexOfValidFromLong);
        _item.createdLong = _cursor.getLong(_cursorIndexOfCreatedLong);
        _item.amountRedeemed = _cursor.getInt(_cursorIndexOfAmountRedeemed);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShortTimeAvailable);
        _item.isShortTimeAvailable = _tmp_2 != 0;
        _item.searchField = _cursor.getString(_cursorIndexOfSearchField);
        _item.selectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _item.eventImage = _cursor.getString(_cursorIndexOfEventImage);
        _item.eventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
        _item.onlineShop = _cursor.getInt(_cursorIndexOfOnlineShop) != 0;
        _item.onlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
        _item.objectType = _cursor.getInt(_cursorIndexOfObjectType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping a row throws, so the cursor is always closed. The statement is
      // released only after the cursor is done with it, and it must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }
}
