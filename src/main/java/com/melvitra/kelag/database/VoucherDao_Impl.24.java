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
 * Implements the Room data access methods for vouchers.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VoucherDao_Impl extends VoucherDao {
  private final RoomDatabase __db;

  // Searches the active, unredeemed plain vouchers. search is used as a LIKE pattern exactly as
  // given: no wildcards are added here, so a partial match needs the caller to include % itself. A
  // null time returns no rows, because comparing with NULL is never true. A null search matches no
  // text column, so rows then come only through idList.
  @Override
  public List<Voucher> searchAllVouchersByCreated(String search, int limit, Long time,
      String idList) {
    // Rows must not be redeemed, gift or give-away vouchers, and valid_to_in_long must be later
    // than time. Among those, a row is kept if any of six lowered text columns matches search, or
    // if its id matches idList. GROUP BY id leaves one row per id. The outer ORDER BY then puts
    // the newest createdLong first, and LIMIT caps the count. In SQLite a negative limit means no
    // cap.
    final String _sql = "SELECT * FROM (SELECT * FROM Voucher WHERE is_redeemed_voucher = 0 AND is_gift_voucher = 0 AND is_give_away_voucher = 0 AND valid_to_in_long > ? AND ((LOWER(name) LIKE ? OR LOWER(description) LIKE ? OR LOWER(voucher_categories) LIKE ? OR LOWER(bonus) LIKE ? OR LOWER(text) LIKE ? OR LOWER(location) LIKE ?) OR id IN (?)) ORDER BY createdLong) AS sub GROUP BY id ORDER BY createdLong DESC LIMIT ?";
    // The count 9 must equal the number of ? placeholders in _sql. Binding indices start at 1 and
    // follow the order the placeholders appear: time, then six copies of search, then idList, then
    // limit. Adding or moving a placeholder means renumbering every bind below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, time);
    }
    _argIndex = 2;
    // The same search value is bound separately to each of the six LIKE placeholders at indices 2
    // to 7. One value cannot serve several positional parameters.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 3;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 4;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 5;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 6;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 7;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 8;
    // A null idList binds NULL. id IN (NULL) is never true, so the id branch then adds no rows.
    if (idList == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idList);
    }
    _argIndex = 9;
    _statement.bindLong(_argIndex, limit);
    // Room throws here if this blocking query runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false leaves the cursor uncopied and null gives no cancellation signal. The cursor stays
    // open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is missing from the result. A renamed column in the
      // Voucher table must therefore be renamed here too. Some names differ from their fields, for
      // example top_voucher feeds isTop.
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
      // The list is sized to the row count so it never has to grow while rows are added.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Voucher _item;
        _item = new Voucher();
        final int _tmp;
        // Boolean flags are stored as integers. Any nonzero value reads as true.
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
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDistricts);
        // Districts, states, event ids, categories and branch ids are stored as single strings.
        // The converters turn each one back into a list.
        _item.districts = DistrictConverter.stringToDistrictList(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfStates);
        _item.states = StateConverter.stringToStateList(_tmp_2);
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfEventIds);
        _item.eventIds = IntegerConverter.stringToIntegerList(_tmp_3);
        _item.uniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        // id is the only column checked for NULL first. This keeps a missing id as null rather
        // than 0. The other primitive columns are read directly and cannot carry null into the
        // Voucher.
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
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfVoucherCategories);
        _item.voucherCategories = StringConverter.stringToStringList(_tmp_4);
        _item.voucherCode = _cursor.getString(_cursorIndexOfVoucherCode);
        _item.voucherType = _cursor.getString(_cursorIndexOfVoucherType);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfActive);
        _item.active = _tmp_5 != 0;
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.oldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item.newPrice = _cursor.getString(_cursorIndexOfNewPrice);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfBranchImportIds);
        _item.branchImportIds = IntegerConverter.stringToIntegerList(_tmp_6);
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsTop);
        _item.isTop = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsTopSkipass);
        _item.isTopSkipass = _tmp_8 != 0;
        _item.created = _cursor.getString(_cursorIndexOfCreated);
        _item.redeemed = _cursor.getString(_cursorIndexOfRedeemed);
        _item.redeemedForEvent = _cursor.getInt(_cursorIndexOfRedeemedForEvent);
        _item.redeemedAtBranch = _cursor.getInt(_cursorIndexOfRedeemedAtBranch);
        final boolean _tmp_9;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfRedeemedOfflineSkipass);
        _tmp_9 = _tmp_10 != 0;
        _item.redeemedOfflineSkipass = _tmp_9;
        final boolean _tmp_11;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfRedeemedOffline);
        _tmp_11 = _tmp_12 != 0;
        _item.redeemedOffline = _tmp_11;
        _item.manualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
        _item.manualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
        final boolean _tmp_13;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsNormalVoucher);
        _tmp_13 = _tmp_14 != 0;
        _item.isNormalVoucher = _tmp_13;
        final boolean _tmp_15;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsGiftVoucher);
        _tmp_15 = _tmp_16 != 0;
        _item.isGiftVoucher = _tmp_15;
        final boolean _tmp_17;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfIsGiveAwayVoucher);
        _tmp_17 = _tmp_18 != 0;
        _item.isGiveAwayVoucher = _tmp_17;
        final boolean _tmp_19;
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfIsRedeemedVoucher);
        _tmp_19 = _tmp_20 != 0;
        _item.isRedeemedVoucher = _tmp_19;
        final boolean _tmp_21;
        final int _tmp_22;
        _tmp_22 = _cursor.getInt(_cursorIndexOfIsNewVoucher);
        _tmp_21 = _tmp_22 != 0;
        _item.isNewVoucher = _tmp_21;
        _item.startTimer = _cursor.getLong(_cursorIndexOfStartTimer);
        _item.amount = _cursor.getInt(_cursorIndexOfAmount);
        _item.validToInLong = _cursor.getLong(_cursorIndexOfValidToInLong);
        _item.validFromLong = _cursor.getLong(_cursorIndexOfValidFromLong);
        _item.createdLong = _cursor.getLong(_cursorIndexOfCreatedLong);
        _item.amountRedeemed = _cursor.getInt(_cursorIndexOfAmountRedeemed);
        final boolean _tmp_23;
        final int _tmp_24;
        _tmp_24 = _cursor.getInt(_cursorIndexOfIsShortTimeAvailable);
        _tmp_23 = _tmp_24 != 0;
        _item.isShortTimeAvailable = _tmp_23;
        _item.searchField = _cursor.getString(_cursorIndexOfSearchField);
        _item.selectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _item.eventImage = _cursor.getString(_cursorIndexOfEventImage);
        _item.eventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
        final boolean _tmp_25;
        final int _tmp_26;
        _tmp_26 = _cursor.getInt(_cursorIndexOfOnlineShop);
        _tmp_25 = _tmp_26 != 0;
        _item.onlineShop = _tmp_25;
        _item.onlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
        _item.objectType = _cursor.getInt(_cursorIndexOfObjectType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement is released back to Room's pool even when mapping
      // throws. _statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }
}
