package com.melvitra.kelag.database;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.melvitra.kelag.database.converter.DistrictConverter;
import com.melvitra.kelag.database.converter.IntegerConverter;
import com.melvitra.kelag.database.converter.StateConverter;
import com.melvitra.kelag.database.converter.StringConverter;
import com.melvitra.kelag.network.models.Voucher;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements VoucherDao against the Room database in __db. The query below blocks the calling
 * thread and returns a fully built list.
 */
public final class VoucherDao_Impl extends VoucherDao {
  private final RoomDatabase __db;

  /**
   * Builds the voucher search query, binds its arguments and maps each result row
   * into a Voucher object.
   */
  @Override
  public List<Voucher> searchVoucherByCategoryByCreated(final String search,
      final String districtState, final List<Integer> adults, final int limitDefault,
      final Long currentSelectedDateInLong, final String uniqueId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM ");
    // Every condition inside this outer group is ANDed. The only OR, added further down, pairs the
    // six text LIKEs with the id IN (?) check and bypasses none of the other filters.
    _stringBuilder.append("(SELECT * FROM Voucher WHERE");
    _stringBuilder.append(" (is_redeemed_voucher = 0 AND is_gift_voucher = 0 AND is_give_away_voucher = 0 AND valid_to_in_long > ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND LOWER(voucher_categories) LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id NOT IN (");
    // The number of id NOT IN placeholders follows adults.size(). An empty list yields "id NOT IN
    // ()", which SQLite accepts and treats as true for every row.
    final int _inputSize = adults.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND ((LOWER(name) LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR LOWER(description) LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR LOWER(voucher_categories) LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR LOWER(bonus) LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR LOWER(text) LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR LOWER(location) LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    // This takes exactly one value, uniqueId. It lets a row match without any text hit, but the
    // row still has to pass the flag, date, category and exclusion filters.
    _stringBuilder.append(" OR id IN (");
    _stringBuilder.append("?");
    _stringBuilder.append(")))");
    _stringBuilder.append(" ORDER BY ");
    _stringBuilder.append("createdLong");
    _stringBuilder.append(")");
    // Grouping by id returns at most one row per id. Only the outer ORDER BY decides the order of
    // the returned rows.
    _stringBuilder.append(" AS sub GROUP BY ");
    _stringBuilder.append("id");
    _stringBuilder.append(" ORDER BY ");
    _stringBuilder.append("createdLong");
    _stringBuilder.append(" DESC ");
    // LIMIT is a bound parameter. Zero returns an empty list, and a negative value means no limit
    // in SQLite.
    _stringBuilder.append("LIMIT");
    _stringBuilder.append(" ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The placeholder count is two leading values, the adults ids, six text patterns, uniqueId and
    // the limit. For example, 3 ids give 13 arguments: 1 date, 2 search, 3-5 ids, 6-11
    // districtState, 12 uniqueId, 13 limit. Every binding below must keep this order.
    final int _argCount = _inputSize + 10;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null date binds NULL, so "valid_to_in_long > NULL" is never true and the query returns no
    // rows.
    if (currentSelectedDateInLong == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, currentSelectedDateInLong);
    }
    _argIndex = 2;
    // search is bound to the voucher_categories LIKE outside the OR group. The pattern is used
    // exactly as passed, so any wildcards must already be in it. A null value makes that LIKE NULL
    // and returns no rows.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 3;
    // The ids are bound in list order at positions 3 to 2 + size. A null element binds NULL, and
    // NOT IN with a NULL in the list is never true, so the query then returns no rows.
    for (Integer _item : adults) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The position is set explicitly from the list size. The following arguments therefore land
    // after the ids no matter how the loop above advanced.
    _argIndex = 1 + _inputSize + 2;
    // The same districtState pattern fills all six text LIKEs at positions size + 3 to size + 8.
    // If it is null, a row can match only through the uniqueId check.
    if (districtState == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, districtState);
    }
    _argIndex = 1 + _inputSize + 3;
    if (districtState == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, districtState);
    }
    _argIndex = 1 + _inputSize + 4;
    if (districtState == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, districtState);
    }
    _argIndex = 1 + _inputSize + 5;
    if (districtState == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, districtState);
    }
    _argIndex = 1 + _inputSize + 6;
    if (districtState == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, districtState);
    }
    _argIndex = 1 + _inputSize + 7;
    if (districtState == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, districtState);
    }
    _argIndex = 1 + _inputSize + 8;
    // uniqueId is bound as a single string at position size + 9, just before the limit.
    if (uniqueId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uniqueId);
    }
    _argIndex = 1 + _inputSize + 9;
    _statement.bindLong(_argIndex, limitDefault);
    // This is a blocking query, and Room rejects it when the current thread is inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The query runs with no cancellation signal, and the cursor is not copied. Reading must
    // therefore finish before the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, before the loop. SELECT * comes from the subquery, so
      // a missing column throws here before any row is read.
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
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Voucher _item_1;
        _item_1 = new Voucher();
        final int _tmp;
        // Flag columns are stored as integers, and any nonzero value reads as true. A NULL reads
        // as 0 and becomes false.
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _item_1.isFavorite = _tmp != 0;
        _item_1.type = _cursor.getString(_cursorIndexOfType);
        _item_1.additionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
        _item_1.barcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
        _item_1.barcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
        _item_1.barcodeUrl = _cursor.getString(_cursorIndexOfBarcodeUrl);
        _item_1.bonus = _cursor.getString(_cursorIndexOfBonus);
        _item_1.date = _cursor.getString(_cursorIndexOfDate);
        _item_1.description = _cursor.getString(_cursorIndexOfDescription);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDistricts);
        _item_1.districts = DistrictConverter.stringToDistrictList(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfStates);
        _item_1.states = StateConverter.stringToStateList(_tmp_2);
        _item_1.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item_1.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfEventIds);
        _item_1.eventIds = IntegerConverter.stringToIntegerList(_tmp_3);
        _item_1.uniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        // id is the only numeric column checked for NULL, so it can stay null. Other numeric
        // columns read a NULL as 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item_1.id = null;
        } else {
          _item_1.id = _cursor.getInt(_cursorIndexOfId);
        }
        _item_1.imageOverviewUrl = _cursor.getString(_cursorIndexOfImageOverviewUrl);
        _item_1.imageDetailUrl = _cursor.getString(_cursorIndexOfImageDetailUrl);
        _item_1.location = _cursor.getString(_cursorIndexOfLocation);
        _item_1.name = _cursor.getString(_cursorIndexOfName);
        _item_1.titleShort = _cursor.getString(_cursorIndexOfTitleShort);
        _item_1.oeTicketCode = _cursor.getString(_cursorIndexOfOeTicketCode);
        _item_1.savingText = _cursor.getString(_cursorIndexOfSavingText);
        _item_1.savingsInEuro = _cursor.getFloat(_cursorIndexOfSavingsInEuro);
        _item_1.validFrom = _cursor.getString(_cursorIndexOfValidFrom);
        _item_1.validTo = _cursor.getString(_cursorIndexOfValidTo);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfVoucherCategories);
        _item_1.voucherCategories = StringConverter.stringToStringList(_tmp_4);
        _item_1.voucherCode = _cursor.getString(_cursorIndexOfVoucherCode);
        _item_1.voucherType = _cursor.getString(_cursorIndexOfVoucherType);
        _item_1.status = _cursor.getString(_cursorIndexOfStatus);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfActive);
        _item_1.active = _tmp_5 != 0;
        _item_1.text = _cursor.getString(_cursorIndexOfText);
        _item_1.oldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item_1.newPrice = _cursor.getString(_cursorIndexOfNewPrice);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfBranchImportIds);
        _item_1.branchImportIds = IntegerConverter.stringToIntegerList(_tmp_6);
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsTop);
        _item_1.isTop = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsTopSkipass);
        _item_1.isTopSkipass = _tmp_8 != 0;
        _item_1.created = _cursor.getString(_cursorIndexOfCreated);
        _item_1.redeemed = _cursor.getString(_cursorIndexOfRedeemed);
        _item_1.redeemedForEvent = _cursor.getInt(_cursorIndexOfRedeemedForEvent);
        _item_1.redeemedAtBranch = _cursor.getInt(_cursorIndexOfRedeemedAtBranch);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfRedeemedOfflineSkipass);
        _item_1.redeemedOfflineSkipass = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfRedeemedOffline);
        _item_1.redeemedOffline = _tmp_10 != 0;
        _item_1.manualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
        _item_1.manualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsNormalVoucher);
        _item_1.isNormalVoucher = _tmp_11 != 0;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsGiftVoucher);
        _item_1.isGiftVoucher = _tmp_12 != 0;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsGiveAwayVoucher);
        _item_1.isGiveAwayVoucher = _tmp_13 != 0;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsRedeemedVoucher);
        _item_1.isRedeemedVoucher = _tmp_14 != 0;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsNewVoucher);
        _item_1.isNewVoucher = _tmp_15 != 0;
        _item_1.startTimer = _cursor.getLong(_cursorIndexOfStartTimer);
        _item_1.amount = _cursor.getInt(_cursorIndexOfAmount);
        _item_1.validToInLong = _cursor.getLong(_cursorIndexOfValidToInLong);
        _item_1.validFromLong = _cursor.getLong(_cursorIndexOfValidFromLong);
        _item_1.createdLong = _cursor.getLong(_cursorIndexOfCreatedLong);
        _item_1.amountRedeemed = _cursor.getInt(_cursorIndexOfAmountRedeemed);
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsShortTimeAvailable);
        _item_1.isShortTimeAvailable = _tmp_16 != 0;
        _item_1.searchField = _cursor.getString(_cursorIndexOfSearchField);
        _item_1.selectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _item_1.eventImage = _cursor.getString(_cursorIndexOfEventImage);
        _item_1.eventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfOnlineShop);
        _item_1.onlineShop = _tmp_17 != 0;
        _item_1.onlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
        _item_1.objectType = _cursor.getInt(_cursorIndexOfObjectType);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even if mapping throws. The
      // statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }
}
