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
 * Room implementation of VoucherDao that maps Voucher table rows onto Voucher objects field by
 * field.
 */
public final class VoucherDao_Impl extends VoucherDao {
  private final RoomDatabase __db;

@Override
public List<Voucher> searchGiftsAndGiveawaysByExpire(final String name, final int limit, final Long currentTime, final String emptyString) {
  // The inner query sorts by valid_to_in_long, and the outer GROUP BY id then keeps one row per
  // id, so duplicate ids appear only once. The outer ORDER BY and LIMIT apply after that collapse,
  // so the limit counts distinct ids, latest expiry first.
  final String _sql = "SELECT * FROM (SELECT * FROM Voucher WHERE is_redeemed_voucher = 0 AND (is_gift_voucher = 1 OR is_give_away_voucher = 1) AND valid_to_in_long > ? AND ((LOWER(name) LIKE ? OR LOWER(description) LIKE ? OR LOWER(voucher_categories) LIKE ? OR LOWER(bonus) LIKE ? OR LOWER(text) LIKE ? OR LOWER(location) LIKE ?) OR id IN (?)) ORDER BY valid_to_in_long) AS sub GROUP BY id ORDER BY valid_to_in_long DESC LIMIT ?";
  // The argument count must equal the number of ? in the SQL. Placeholders are numbered from 1.
  final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
  int _argIndex = 1;
  // A null currentTime makes the comparison "> NULL", which is never true, so the query then
  // returns an empty list.
  if (currentTime == null) {
    _statement.bindNull(_argIndex);
  } else {
    _statement.bindLong(_argIndex, currentTime);
  }
  _argIndex = 2;
  // The same name value fills placeholders 2 to 7, one per searched column, in the order they
  // appear in the SQL. LIKE uses it exactly as given, so the caller adds any % wildcards. A null
  // name matches no text, and only the id condition can then select rows.
  if (name == null) {
    _statement.bindNull(_argIndex);
  } else {
    _statement.bindString(_argIndex, name);
  }
  _argIndex = 3;
  if (name == null) {
    _statement.bindNull(_argIndex);
  } else {
    _statement.bindString(_argIndex, name);
  }
  _argIndex = 4;
  if (name == null) {
    _statement.bindNull(_argIndex);
  } else {
    _statement.bindString(_argIndex, name);
  }
  _argIndex = 5;
  if (name == null) {
    _statement.bindNull(_argIndex);
  } else {
    _statement.bindString(_argIndex, name);
  }
  _argIndex = 6;
  if (name == null) {
    _statement.bindNull(_argIndex);
  } else {
    _statement.bindString(_argIndex, name);
  }
  _argIndex = 7;
  if (name == null) {
    _statement.bindNull(_argIndex);
  } else {
    _statement.bindString(_argIndex, name);
  }
  _argIndex = 8;
  // Because "IN (?)" has a single placeholder, this value is compared to id as one value and is
  // not split into a list. A null here matches no id.
  if (emptyString == null) {
    _statement.bindNull(_argIndex);
  } else {
    _statement.bindString(_argIndex, emptyString);
  }
  _argIndex = 9;
  // In SQLite a negative LIMIT means no upper bound, and a limit of 0 returns no rows.
  _statement.bindLong(_argIndex, limit);
  // This fails fast if the blocking query is called while a suspending transaction is active,
  // instead of letting it wait on the database.
  __db.assertNotSuspendingTransaction();
  // The false argument returns the cursor as-is instead of copying it into memory, and null means
  // the query cannot be cancelled.
  final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
  try {
    // Each lookup throws if the column is missing from SELECT *. Renaming a column in the Voucher
    // table without updating these names fails here at query time.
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
    final int _cursorIndexOfIsRedeemedForOfflineSkipass = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemed_for_offline_skipass");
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
    // The count presizes the list to the number of rows after grouping and the limit.
    final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final Voucher _item;
      _item = new Voucher();
      final boolean _tmpIsFavorite;
      final int _tmp;
      // Booleans are stored as integers, and any nonzero value reads as true. A NULL reads as 0
      // and so becomes false.
      _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
      _tmpIsFavorite = _tmp != 0;
      _item.isFavorite = _tmpIsFavorite;
      _item.type = _cursor.getString(_cursorIndexOfType);
      _item.additionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
      _item.barcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
      _item.barcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
      _item.barcodeUrl = _cursor.getString(_cursorIndexOfBarcodeUrl);
      _item.bonus = _cursor.getString(_cursorIndexOfBonus);
      _item.date = _cursor.getString(_cursorIndexOfDate);
      _item.description = _cursor.getString(_cursorIndexOfDescription);
      // The districts, states, event_ids, voucher_categories and branch_import_ids columns hold
      // strings that the converters turn back into lists. These must use the same converters that
      // wrote them.
      _item.districts = DistrictConverter.stringToDistrictList(_cursor.getString(_cursorIndexOfDistricts));
      _item.states = StateConverter.stringToStateList(_cursor.getString(_cursorIndexOfStates));
      _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
      _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
      _item.eventIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfEventIds));
      _item.uniqueId = _cursor.getString(_cursorIndexOfUniqueId);
      // id is read as a nullable Integer, so a SQL NULL stays null. Other integer, long, float and
      // double reads turn NULL into 0.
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
      final boolean _tmpActive;
      final int _tmp_1;
      _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
      _tmpActive = _tmp_1 != 0;
      _item.active = _tmpActive;
      _item.text = _cursor.getString(_cursorIndexOfText);
      _item.oldPrice = _cursor.getString(_cursorIndexOfOldPrice);
      _item.newPrice = _cursor.getString(_cursorIndexOfNewPrice);
      _item.branchImportIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfBranchImportIds));
      final boolean _tmpIsTop;
      final int _tmp_2;
      _tmp_2 = _cursor.getInt(_cursorIndexOfIsTop);
      _tmpIsTop = _tmp_2 != 0;
      _item.isTop = _tmpIsTop;
      final boolean _tmpIsTopSkipass;
      final int _tmp_3;
      _tmp_3 = _cursor.getInt(_cursorIndexOfIsTopSkipass);
      _tmpIsTopSkipass = _tmp_3 != 0;
      _item.isTopSkipass = _tmpIsTopSkipass;
      _item.created = _cursor.getString(_cursorIndexOfCreated);
      _item.redeemed = _cursor.getString(_cursorIndexOfRedeemed);
      // The getInt reads here cannot tell a stored 0 from a NULL.
      _item.redeemedForEvent = _cursor.getInt(_cursorIndexOfRedeemedForEvent);
      _item.redeemedAtBranch = _cursor.getInt(_cursorIndexOfRedeemedAtBranch);
      final boolean _tmpRedeemedOfflineSkipass;
      final int _tmp_4;
      _tmp_4 = _cursor.getInt(_cursorIndexOfIsRedeemedForOfflineSkipass);
      _tmpRedeemedOfflineSkipass = _tmp_4 != 0;
      _item.redeemedOfflineSkipass = _tmpRedeemedOfflineSkipass;
      final boolean _tmpRedeemedOffline;
      final int _tmp_5;
      _tmp_5 = _cursor.getInt(_cursorIndexOfRedeemedOffline);
      _tmpRedeemedOffline = _tmp_5 != 0;
      _item.redeemedOffline = _tmpRedeemedOffline;
      _item.manualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
      _item.manualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
      final boolean _tmpIsNormalVoucher;
      final int _tmp_6;
      _tmp_6 = _cursor.getInt(_cursorIndexOfIsNormalVoucher);
      _tmpIsNormalVoucher = _tmp_6 != 0;
      _item.isNormalVoucher = _tmpIsNormalVoucher;
      final boolean _tmpIsGiftVoucher;
      final int _tmp_7;
      _tmp_7 = _cursor.getInt(_cursorIndexOfIsGiftVoucher);
      _tmpIsGiftVoucher = _tmp_7 != 0;
      _item.isGiftVoucher = _tmpIsGiftVoucher;
      final boolean _tmpIsGiveAwayVoucher;
      final int _tmp_8;
      _tmp_8 = _cursor.getInt(_cursorIndexOfIsGiveAwayVoucher);
      _tmpIsGiveAwayVoucher = _tmp_8 != 0;
      _item.isGiveAwayVoucher = _tmpIsGiveAwayVoucher;
      final boolean _tmpIsRedeemedVoucher;
      final int _tmp_9;
      _tmp_9 = _cursor.getInt(_cursorIndexOfIsRedeemedVoucher);
      _tmpIsRedeemedVoucher = _tmp_9 != 0;
      _item.isRedeemedVoucher = _tmpIsRedeemedVoucher;
      final boolean _tmpIsNewVoucher;
      final int _tmp_10;
      _tmp_10 = _cursor.getInt(_cursorIndexOfIsNewVoucher);
      _tmpIsNewVoucher = _tmp_10 != 0;
      _item.isNewVoucher = _tmpIsNewVoucher;
      _item.startTimer = _cursor.getLong(_cursorIndexOfStartTimer);
      _item.amount = _cursor.getInt(_cursorIndexOfAmount);
      _item.validToInLong = _cursor.getLong(_cursorIndexOfValidToInLong);
      _item.validFromLong = _cursor.getLong(_cursorIndexOfValidFromLong);
      _item.createdLong = _cursor.getLong(_cursorIndexOfCreatedLong);
      _item.amountRedeemed = _cursor.getInt(_cursorIndexOfAmountRedeemed);
      final boolean _tmpIsShortTimeAvailable;
      final int _tmp_11;
      _tmp_11 = _cursor.getInt(_cursorIndexOfIsShortTimeAvailable);
      _tmpIsShortTimeAvailable = _tmp_11 != 0;
      _item.isShortTimeAvailable = _tmpIsShortTimeAvailable;
      _item.searchField = _cursor.getString(_cursorIndexOfSearchField);
      _item.selectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
      _item.eventImage = _cursor.getString(_cursorIndexOfEventImage);
      _item.eventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
      final boolean _tmpOnlineShop;
      final int _tmp_12;
      _tmp_12 = _cursor.getInt(_cursorIndexOfOnlineShop);
      _tmpOnlineShop = _tmp_12 != 0;
      _item.onlineShop = _tmpOnlineShop;
      _item.onlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
      _item.objectType = _cursor.getInt(_cursorIndexOfObjectType);
      _result.add(_item);
    }
    return _result;
  } finally {
    _cursor.close();
    _statement.release();
  }
}
}
