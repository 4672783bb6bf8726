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
 * Room-generated implementation of VoucherDao. Each query builds its SQL at call time, binds
 * parameters by position and maps every row into a new Voucher.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VoucherDao_Impl extends VoucherDao {
  private final RoomDatabase __db;

  @Override
  public List<Voucher> searchVoucherByCategoryWithGiftsByCreated(String category, String searchValue,
      List<Integer> notInIds, int limit, Long now, String specificVendor) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM (SELECT * FROM Voucher WHERE is_redeemed_voucher = 0 AND is_give_away_voucher = 0 AND valid_to_in_long > ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND LOWER(voucher_categories) LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id NOT IN (");
    final int _inputSize = notInIds.size();
    // Writes one "?" per element, comma-separated. The number written here must equal _inputSize,
    // or every later position shifts.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND ((LOWER(name) LIKE ");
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
    _stringBuilder.append(") OR id IN (");
    _stringBuilder.append("?");
    // The subquery filters the rows. GROUP BY id leaves one row per id, and the outer ORDER BY
    // decides the final order: newest createdLong first, capped by LIMIT.
    _stringBuilder.append(")) ORDER BY createdLong) AS sub GROUP BY id ORDER BY createdLong DESC LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize + 10;
    // Parameter positions with n = notInIds.size(): 1 now, 2 category, 3..2+n the excluded ids,
    // 3+n..8+n six copies of searchValue, 9+n specificVendor, 10+n limit. For example, n = 2 gives
    // 12 parameters with limit at 12. Any change to the SQL text must keep this order and the
    // count in _argCount.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null now makes valid_to_in_long > NULL never true, so the query returns an empty list.
    if (now == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, now);
    }
    _argIndex = 2;
    // category is also used directly as a LIKE pattern against LOWER(voucher_categories). Null
    // makes that condition NULL, so no row matches.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 3;
    // A null element is bound as SQL NULL. Under SQL three-valued logic, a NULL inside NOT IN
    // makes the test NULL for every id not in the list, so such rows are dropped.
    for (Integer _item : notInIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The index is set from _inputSize rather than taken from the loop counter, so the positions
    // after the list depend only on the list size.
    _argIndex = 3 + _inputSize;
    // searchValue is used as the LIKE pattern exactly as given. Any % or _ wildcards must already
    // be in it. It is compared against LOWER(column), so the caller supplies it in the form those
    // lowered values are matched against. A null value makes each LIKE NULL, so only the id IN
    // branch can select a row.
    if (searchValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchValue);
    }
    _argIndex = 4 + _inputSize;
    if (searchValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchValue);
    }
    _argIndex = 5 + _inputSize;
    if (searchValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchValue);
    }
    _argIndex = 6 + _inputSize;
    if (searchValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchValue);
    }
    _argIndex = 7 + _inputSize;
    if (searchValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchValue);
    }
    _argIndex = 8 + _inputSize;
    if (searchValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchValue);
    }
    _argIndex = 9 + _inputSize;
    if (specificVendor == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, specificVendor);
    }
    _argIndex = 10 + _inputSize;
    // Bound as a 64-bit integer. In SQLite a negative LIMIT means no upper bound.
    _statement.bindLong(_argIndex, limit);
    // Room throws here if a suspending transaction is open and this blocking call would run
    // outside it.
    __db.assertNotSuspendingTransaction();
    // The third argument false keeps the cursor as returned without copying it, and the null means
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop, so the mapping does not depend on the
      // column order of SELECT *. A missing column throws before any row is read.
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
      final int _cursorIndexOfValidFromInLong = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_from_in_long");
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
      // getCount is used only to presize the list. An empty result returns an empty list, never
      // null.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Voucher _item_1;
        _item_1 = new Voucher();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        // Booleans are stored as integers, and any nonzero value reads as true. The same rule
        // applies to each _tmp conversion below.
        _item_1.isFavorite = _tmp != 0;
        _item_1.type = _cursor.getString(_cursorIndexOfType);
        _item_1.additionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
        _item_1.barcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
        _item_1.barcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
        _item_1.barcodeUrl = _cursor.getString(_cursorIndexOfBarcodeUrl);
        _item_1.bonus = _cursor.getString(_cursorIndexOfBonus);
        _item_1.date = _cursor.getString(_cursorIndexOfDate);
        _item_1.description = _cursor.getString(_cursorIndexOfDescription);
        // The districts, states, event_ids, branch_import_ids and voucher_categories columns hold
        // serialized lists. The converters turn the stored text back into lists.
        _item_1.districts = DistrictConverter.stringToDistrictList(_cursor.getString(_cursorIndexOfDistricts));
        _item_1.states = StateConverter.stringToStateList(_cursor.getString(_cursorIndexOfStates));
        _item_1.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item_1.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item_1.eventIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfEventIds));
        _item_1.uniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        // id is the only numeric column checked for NULL, so that the Integer field can stay null.
        // Other numeric columns are read straight into their fields.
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
        _item_1.voucherCategories = StringConverter.stringToStringList(_cursor.getString(_cursorIndexOfVoucherCategories));
        _item_1.voucherCode = _cursor.getString(_cursorIndexOfVoucherCode);
        _item_1.voucherType = _cursor.getString(_cursorIndexOfVoucherType);
        _item_1.status = _cursor.getString(_cursorIndexOfStatus);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
        _item_1.active = _tmp_1 != 0;
        _item_1.text = _cursor.getString(_cursorIndexOfText);
        _item_1.oldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item_1.newPrice = _cursor.getString(_cursorIndexOfNewPrice);
        _item_1.branchImportIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfBranchImportIds));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTop);
        _item_1.isTop = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsTopSkipass);
        _item_1.isTopSkipass = _tmp_3 != 0;
        _item_1.created = _cursor.getString(_cursorIndexOfCreated);
        _item_1.redeemed = _cursor.getString(_cursorIndexOfRedeemed);
        _item_1.redeemedForEvent = _cursor.getInt(_cursorIndexOfRedeemedForEvent);
        _item_1.redeemedAtBranch = _cursor.getInt(_cursorIndexOfRedeemedAtBranch);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRedeemedOfflineSkipass);
        _item_1.redeemedOfflineSkipass = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfRedeemedOffline);
        _item_1.redeemedOffline = _tmp_5 != 0;
        _item_1.manualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
        _item_1.manualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsNormalVoucher);
        _item_1.isNormalVoucher = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsGiftVoucher);
        _item_1.isGiftVoucher = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsGiveAwayVoucher);
        _item_1.isGiveAwayVoucher = _tmp_8 != 0;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsRedeemedVoucher);
        _item_1.isRedeemedVoucher = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsNewVoucher);
        _item_1.isNewVoucher = _tmp_10 != 0;
        _item_1.startTimer = _cursor.getLong(_cursorIndexOfStartTimer);
        _item_1.amount = _cursor.getInt(_cursorIndexOfAmount);
        _item_1.validToInLong = _cursor.getLong(_cursorIndexOfValidToInLong);
        // The column is valid_from_in_long, but the field is validFromLong.
        _item_1.validFromLong = _cursor.getLong(_cursorIndexOfValidFromInLong);
        _item_1.createdLong = _cursor.getLong(_cursorIndexOfCreatedLong);
        _item_1.amountRedeemed = _cursor.getInt(_cursorIndexOfAmountRedeemed);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsShortTimeAvailable);
        _item_1.isShortTimeAvailable = _tmp_11 != 0;
        _item_1.searchField = _cursor.getString(_cursorIndexOfSearchField);
        _item_1.selectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _item_1.eventImage = _cursor.getString(_cursorIndexOfEventImage);
        _item_1.eventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfOnlineShop);
        _item_1.onlineShop = _tmp_12 != 0;
        _item_1.onlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
        _item_1.objectType = _cursor.getInt(_cursorIndexOfObjectType);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Both happen even if mapping throws.
      _cursor.close();
      // Returns the statement to Room's pool for reuse, so it must not be touched after this call.
      _statement.release();
    }
  }
}
