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
 * Room-backed implementation of VoucherDao that builds the SQL at call time, because the number of
 * placeholders depends on the size of the excluded-id list.
 */
public final class VoucherDao_Impl extends VoucherDao {
  private final RoomDatabase __db;

  /**
   * Returns vouchers that are not redeemed, gift or give-away, that are still valid and that match
   * the categories pattern. They are ordered with title matches first, then newest created first,
   * and capped at limitCount.
   */
  @Override
  public List<Voucher> searchVoucherByTitleRelevance(final String voucherCategories,
      final String searchPattern, final List<Integer> arrayIds, final int limitCount,
      final Long currentTimeInLong, final String districts) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // in_title is 1 when name matches searchPattern, 0 when it does not, and NULL when
    // searchPattern is null. Sorting it DESC puts title matches ahead of matches that hit only
    // other columns.
    _stringBuilder.append(", COUNT(id) AS amount, (name LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AS in_title FROM (SELECT * FROM Voucher WHERE (is_redeemed_voucher = 0 AND is_gift_voucher = 0 AND is_give_away_voucher = 0 AND valid_to_in_long > ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND LOWER(voucher_categories) LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id NOT IN (");
    // One placeholder is added per excluded id. With an empty list this becomes "NOT IN ()", which
    // SQLite accepts as excluding nothing.
    final int _inputSize = arrayIds.size();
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
    // GROUP BY id leaves one row per voucher id, and COUNT(id) counts how many inner rows shared
    // that id.
    _stringBuilder.append("))) ORDER BY createdLong DESC) AS sub GROUP BY id ORDER BY in_title DESC, createdLong DESC LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // There are 10 fixed placeholders plus the LIMIT, and the excluded-id list adds its size. For
    // example, 3 excluded ids give 14 placeholders, with LIMIT at index 14.
    final int _argCount = 11 + _inputSize;
    // The statement comes from Room's shared pool and must be released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind indices follow the textual order of "?" in the SQL, not the parameter order. Index 1 is
    // the in_title test on name.
    int _argIndex = 1;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    // A null currentTimeInLong makes "valid_to_in_long > NULL" evaluate to NULL, so no row can
    // pass the filter.
    _argIndex = 2;
    if (currentTimeInLong == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, currentTimeInLong);
    }
    // A null voucherCategories also filters out every row. The pattern is compared against
    // LOWER(voucher_categories), so any letters in it must be lowercase for a match.
    _argIndex = 3;
    if (voucherCategories == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, voucherCategories);
    }
    // Indices 4 through 3 + n hold the excluded ids in list order. A null element is bound as
    // NULL.
    _argIndex = 4;
    for (Integer _item : arrayIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The same searchPattern fills the six LIKE placeholders for name, description, categories,
    // bonus, text and location. It is matched against lowercased columns and supplies its own
    // wildcards.
    _argIndex = 4 + _inputSize;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 5 + _inputSize;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 6 + _inputSize;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 7 + _inputSize;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 8 + _inputSize;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 9 + _inputSize;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    // districts fills the single placeholder inside "id IN (...)", which is the alternative to the
    // six LIKE tests.
    _argIndex = 10 + _inputSize;
    if (districts == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, districts);
    }
    // The LIMIT is always the last placeholder. In SQLite a negative value removes the cap.
    _argIndex = 11 + _inputSize;
    _statement.bindLong(_argIndex, limitCount);
    // Room throws if this blocking query runs on a thread that holds a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // This is a blocking query with no cancellation signal, and the cursor is used directly
    // without being copied.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved once before the loop. Each lookup throws if the column is
      // absent from the result, so a column renamed in the entity fails here.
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
      final int _cursorIndexOfCreated_ = CursorUtil.getColumnIndexOrThrow(_cursor, "createdLong");
      final int _cursorIndexOfAmountRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_redeemed");
      final int _cursorIndexOfIsShortTimeAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_short_time_available");
      final int _cursorIndexOfSearchField = CursorUtil.getColumnIndexOrThrow(_cursor, "search_field");
      final int _cursorIndexOfSelectedBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_branch_id");
      final int _cursorIndexOfEventImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "event_image");
      final int _cursorIndexOfEventIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "event_identifier");
      final int _cursorIndexOfOnlineShop = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineShop");
      final int _cursorIndexOfOnlineShopUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineShopUrl");
      final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
      final int _cursorIndexOfAmount_ = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      // The list is presized to the row count.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Voucher _item_1;
        _item_1 = new Voucher();
        final boolean _tmpIsFavorite;
        // Booleans are stored as integers, and any nonzero value reads as true.
        _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0;
        _item_1.isFavorite = _tmpIsFavorite;
        _item_1.type = _cursor.getString(_cursorIndexOfType);
        _item_1.additionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
        _item_1.barcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
        _item_1.barcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
        _item_1.barcodeUrl = _cursor.getString(_cursorIndexOfBarcodeUrl);
        _item_1.bonus = _cursor.getString(_cursorIndexOfBonus);
        _item_1.date = _cursor.getString(_cursorIndexOfDate);
        _item_1.description = _cursor.getString(_cursorIndexOfDescription);
        // List-valued columns are stored as single strings and decoded by the converters.
        _item_1.districts = DistrictConverter.stringToDistrictList(_cursor.getString(_cursorIndexOfDistricts));
        _item_1.states = StateConverter.stringToStateList(_cursor.getString(_cursorIndexOfStates));
        _item_1.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item_1.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item_1.eventIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfEventIds));
        _item_1.uniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        // id is the only numeric column checked for NULL, so a missing id stays null rather than
        // becoming 0. The other int, long, float and double reads return 0 for NULL.
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item_1.id = _tmpId;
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
        final boolean _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
        _item_1.active = _tmpActive;
        _item_1.text = _cursor.getString(_cursorIndexOfText);
        _item_1.oldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item_1.newPrice = _cursor.getString(_cursorIndexOfNewPrice);
        _item_1.branchImportIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfBranchImportIds));
        final boolean _tmpIsTop;
        _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop) != 0;
        _item_1.isTop = _tmpIsTop;
        final boolean _tmpIsTopSkipass;
        _tmpIsTopSkipass = _cursor.getInt(_cursorIndexOfIsTopSkipass) != 0;
        _item_1.isTopSkipass = _tmpIsTopSkipass;
        _item_1.created = _cursor.getString(_cursorIndexOfCreated);
        _item_1.redeemed = _cursor.getString(_cursorIndexOfRedeemed);
        _item_1.redeemedForEvent = _cursor.getInt(_cursorIndexOfRedeemedForEvent);
        _item_1.redeemedAtBranch = _cursor.getInt(_cursorIndexOfRedeemedAtBranch);
        final boolean _tmpRedeemedOfflineSkipass;
        _tmpRedeemedOfflineSkipass = _cursor.getInt(_cursorIndexOfRedeemedOfflineSkipass) != 0;
        _item_1.redeemedOfflineSkipass = _tmpRedeemedOfflineSkipass;
        final boolean _tmpRedeemedOffline;
        _tmpRedeemedOffline = _cursor.getInt(_cursorIndexOfRedeemedOffline) != 0;
        _item_1.redeemedOffline = _tmpRedeemedOffline;
        _item_1.manualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
        _item_1.manualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
        final boolean _tmpIsNormalVoucher;
        _tmpIsNormalVoucher = _cursor.getInt(_cursorIndexOfIsNormalVoucher) != 0;
        _item_1.isNormalVoucher = _tmpIsNormalVoucher;
        final boolean _tmpIsGiftVoucher;
        _tmpIsGiftVoucher = _cursor.getInt(_cursorIndexOfIsGiftVoucher) != 0;
        _item_1.isGiftVoucher = _tmpIsGiftVoucher;
        final boolean _tmpIsGiveAwayVoucher;
        _tmpIsGiveAwayVoucher = _cursor.getInt(_cursorIndexOfIsGiveAwayVoucher) != 0;
        _item_1.isGiveAwayVoucher = _tmpIsGiveAwayVoucher;
        final boolean _tmpIsRedeemedVoucher;
        _tmpIsRedeemedVoucher = _cursor.getInt(_cursorIndexOfIsRedeemedVoucher) != 0;
        _item_1.isRedeemedVoucher = _tmpIsRedeemedVoucher;
        final boolean _tmpIsNewVoucher;
        _tmpIsNewVoucher = _cursor.getInt(_cursorIndexOfIsNewVoucher) != 0;
        _item_1.isNewVoucher = _tmpIsNewVoucher;
        _item_1.startTimer = _cursor.getLong(_cursorIndexOfStartTimer);
        _item_1.amount = _cursor.getInt(_cursorIndexOfAmount);
        _item_1.validToInLong = _cursor.getLong(_cursorIndexOfValidToInLong);
        _item_1.validFromLong = _cursor.getLong(_cursorIndexOfValidFromInLong);
        _item_1.createdLong = _cursor.getLong(_cursorIndexOfCreated_);
        _item_1.amountRedeemed = _cursor.getInt(_cursorIndexOfAmountRedeemed);
        final boolean _tmpIsShortTimeAvailable;
        _tmpIsShortTimeAvailable = _cursor.getInt(_cursorIndexOfIsShortTimeAvailable) != 0;
        _item_1.isShortTimeAvailable = _tmpIsShortTimeAvailable;
        _item_1.searchField = _cursor.getString(_cursorIndexOfSearchField);
        _item_1.selectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _item_1.eventImage = _cursor.getString(_cursorIndexOfEventImageUrl);
        _item_1.eventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
        final boolean _tmpOnlineShop;
        _tmpOnlineShop = _cursor.getInt(_cursorIndexOfOnlineShop) != 0;
        _item_1.onlineShop = _tmpOnlineShop;
        _item_1.onlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
        _item_1.objectType = _cursor.getInt(_cursorIndexOfObjectType);
        _item_1.amount = _cursor.getInt(_cursorIndexOfAmount_);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
