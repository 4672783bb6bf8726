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
 * Room DAO implementation for vouchers. Holds the query method that searches vouchers by category,
 * filters them by region and id, and maps each result row to a Voucher.
 */
public final class VoucherDao_Impl extends VoucherDao {
  private final RoomDatabase __db;

  /**
   * Returns vouchers that are not redeemed and not give-away, that expire after currentTimestamp
   * and that match the category. The result has one row per id and is sorted by valid_to_in_long,
   * latest first. Columns are lowercased but the arguments are not, and no wildcards are added.
   * Callers must therefore pass lowercase LIKE patterns such as "%ski%" themselves. The method
   * never returns null; no match gives an empty list.
   */
  @Override
  public List<Voucher> searchVoucherByCategoryWithGiftsAndWithStateByExpire(String category,
      String keyword, String states, Long currentTimestamp, String giftCodeIds) {
    // Each ? is numbered from 1, left to right, and the bindings below must follow that order.
    // Position 1 is the timestamp, 2 the category, 3 to 8 the keyword, 9 giftCodeIds, and 10 and
    // 11 states. Adding or moving a placeholder shifts every later index and the count passed to
    // acquire.
    final String _sql = "SELECT * FROM (SELECT * FROM Voucher WHERE is_redeemed_voucher = 0 AND is_give_away_voucher = 0 AND valid_to_in_long > ? AND LOWER(voucher_categories) LIKE ? AND ((LOWER(name) LIKE ? OR LOWER(description) LIKE ? OR LOWER(voucher_categories) LIKE ? OR LOWER(bonus) LIKE ? OR LOWER(text) LIKE ? OR LOWER(location) LIKE ?) OR id IN (?)) AND (districts LIKE ? OR states LIKE ? OR states LIKE '%10%') ORDER BY valid_to_in_long) AS sub GROUP BY id ORDER BY valid_to_in_long DESC";
    // The 11 must equal the number of ? in _sql, or a parameter stays unbound or binding fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
    int _argIndex = 1;
    // A null timestamp binds SQL NULL, and valid_to_in_long > NULL is never true, so the whole
    // result is empty.
    if (currentTimestamp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, currentTimestamp);
    }
    _argIndex = 2;
    // A null category empties the result the same way, because LIKE NULL never matches.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 3;
    // The keyword fills six separate placeholders, 3 to 8, one per searched column. If it is null,
    // all six LIKEs yield NULL, and only the id IN branch can still admit a row.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 4;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 5;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 6;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 7;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 8;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 9;
    if (giftCodeIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, giftCodeIds);
    }
    _argIndex = 10;
    // The same states string is bound twice: position 10 is compared with the districts column and
    // 11 with the states column. If it is null, both comparisons fail, and only the literal '%10%'
    // condition on states can keep a row.
    if (states == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, states);
    }
    _argIndex = 11;
    if (states == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, states);
    }
    // Room rejects a blocking query issued inside a suspending transaction, and this check throws
    // in that case.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because the query selects *. A renamed or dropped Voucher
      // column throws IllegalArgumentException here, before any row is read.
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
      final int _cursorIndexOfNormalVoucher = CursorUtil.getColumnIndexOrThrow(_cursor, "is_normal_voucher");
      final int _cursorIndexOfGiftVoucher = CursorUtil.getColumnIndexOrThrow(_cursor, "is_gift_voucher");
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
      // Capacity is preset to the row count, so the list does not grow while it fills.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      // The cursor starts before the first row, so this visits each row once and does nothing when
      // the cursor is empty.
      while (_cursor.moveToNext()) {
        final Voucher _item;
        _item = new Voucher();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        // Booleans are stored as integers; 0 reads as false and any nonzero value, such as 2,
        // reads as true.
        _item.isFavorite = _tmp != 0;
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpAdditionalInfo;
        _tmpAdditionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
        _item.additionalInfo = _tmpAdditionalInfo;
        final String _tmpBarcodeNumber;
        _tmpBarcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
        _item.barcodeNumber = _tmpBarcodeNumber;
        final String _tmpBarcodeType;
        _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
        _item.barcodeType = _tmpBarcodeType;
        final String _tmpBarcodeUrl;
        _tmpBarcodeUrl = _cursor.getString(_cursorIndexOfBarcodeUrl);
        _item.barcodeUrl = _tmpBarcodeUrl;
        final String _tmpBonus;
        _tmpBonus = _cursor.getString(_cursorIndexOfBonus);
        _item.bonus = _tmpBonus;
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.date = _tmpDate;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.description = _tmpDescription;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDistricts);
        // Each list is stored in one text column and rebuilt by its converter for every row.
        _item.districts = DistrictConverter.stringToDistrictList(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfStates);
        _item.states = StateConverter.stringToStateList(_tmp_2);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.latitude = _tmpLatitude;
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.longitude = _tmpLongitude;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfEventIds);
        _item.eventIds = IntegerConverter.stringToIntegerList(_tmp_3);
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        _item.uniqueId = _tmpUniqueId;
        final Integer _tmpId;
        // Only id is checked for NULL, so a missing id stays null instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final String _tmpImageOverviewUrl;
        _tmpImageOverviewUrl = _cursor.getString(_cursorIndexOfImageOverviewUrl);
        _item.imageOverviewUrl = _tmpImageOverviewUrl;
        final String _tmpImageDetailUrl;
        _tmpImageDetailUrl = _cursor.getString(_cursorIndexOfImageDetailUrl);
        _item.imageDetailUrl = _tmpImageDetailUrl;
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item.location = _tmpLocation;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.name = _tmpName;
        final String _tmpTitleShort;
        _tmpTitleShort = _cursor.getString(_cursorIndexOfTitleShort);
        _item.titleShort = _tmpTitleShort;
        final String _tmpOeTicketCode;
        _tmpOeTicketCode = _cursor.getString(_cursorIndexOfOeTicketCode);
        _item.oeTicketCode = _tmpOeTicketCode;
        final String _tmpSavingText;
        _tmpSavingText = _cursor.getString(_cursorIndexOfSavingText);
        _item.savingText = _tmpSavingText;
        final float _tmpSavingsInEuro;
        // This is read as a float, so only about 7 significant digits survive; for example, a
        // stored 123456.789 comes back as 123456.79.
        _tmpSavingsInEuro = _cursor.getFloat(_cursorIndexOfSavingsInEuro);
        _item.savingsInEuro = _tmpSavingsInEuro;
        final String _tmpValidFrom;
        _tmpValidFrom = _cursor.getString(_cursorIndexOfValidFrom);
        _item.validFrom = _tmpValidFrom;
        final String _tmpValidTo;
        _tmpValidTo = _cursor.getString(_cursorIndexOfValidTo);
        _item.validTo = _tmpValidTo;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfVoucherCategories);
        _item.voucherCategories = StringConverter.stringToStringList(_tmp_4);
        final String _tmpVoucherCode;
        _tmpVoucherCode = _cursor.getString(_cursorIndexOfVoucherCode);
        _item.voucherCode = _tmpVoucherCode;
        final String _tmpVoucherType;
        _tmpVoucherType = _cursor.getString(_cursorIndexOfVoucherType);
        _item.voucherType = _tmpVoucherType;
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.status = _tmpStatus;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfActive);
        _item.active = _tmp_5 != 0;
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _item.text = _tmpText;
        final String _tmpOldPrice;
        _tmpOldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item.oldPrice = _tmpOldPrice;
        final String _tmpNewPrice;
        _tmpNewPrice = _cursor.getString(_cursorIndexOfNewPrice);
        _item.newPrice = _tmpNewPrice;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfBranchImportIds);
        _item.branchImportIds = IntegerConverter.stringToIntegerList(_tmp_6);
        final boolean _tmpIsTop;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsTop);
        _tmpIsTop = _tmp_7 != 0;
        _item.isTop = _tmpIsTop;
        final boolean _tmpIsTopSkipass;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsTopSkipass);
        _tmpIsTopSkipass = _tmp_8 != 0;
        _item.isTopSkipass = _tmpIsTopSkipass;
        final String _tmpCreated;
        _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        _item.created = _tmpCreated;
        final String _tmpRedeemed;
        _tmpRedeemed = _cursor.getString(_cursorIndexOfRedeemed);
        _item.redeemed = _tmpRedeemed;
        final int _tmpRedeemedForEvent;
        _tmpRedeemedForEvent = _cursor.getInt(_cursorIndexOfRedeemedForEvent);
        _item.redeemedForEvent = _tmpRedeemedForEvent;
        final int _tmpRedeemedAtBranch;
        _tmpRedeemedAtBranch = _cursor.getInt(_cursorIndexOfRedeemedAtBranch);
        _item.redeemedAtBranch = _tmpRedeemedAtBranch;
        final boolean _tmpRedeemedOfflineSkipass;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfRedeemedOfflineSkipass);
        _tmpRedeemedOfflineSkipass = _tmp_9 != 0;
        _item.redeemedOfflineSkipass = _tmpRedeemedOfflineSkipass;
        final boolean _tmpRedeemedOffline;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfRedeemedOffline);
        _tmpRedeemedOffline = _tmp_10 != 0;
        _item.redeemedOffline = _tmpRedeemedOffline;
        final String _tmpManualVoucherCode;
        _tmpManualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
        _item.manualVoucherCode = _tmpManualVoucherCode;
        final String _tmpManualVoucherCodeDescription;
        _tmpManualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
        _item.manualVoucherCodeDescription = _tmpManualVoucherCodeDescription;
        final boolean _tmpNormalVoucher;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfNormalVoucher);
        _tmpNormalVoucher = _tmp_11 != 0;
        _item.isNormalVoucher = _tmpNormalVoucher;
        final boolean _tmpGiftVoucher;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfGiftVoucher);
        _tmpGiftVoucher = _tmp_12 != 0;
        _item.isGiftVoucher = _tmpGiftVoucher;
        final boolean _tmpIsGiveAwayVoucher;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsGiveAwayVoucher);
        _tmpIsGiveAwayVoucher = _tmp_13 != 0;
        _item.isGiveAwayVoucher = _tmpIsGiveAwayVoucher;
        final boolean _tmpIsRedeemedVoucher;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsRedeemedVoucher);
        _tmpIsRedeemedVoucher = _tmp_14 != 0;
        _item.isRedeemedVoucher = _tmpIsRedeemedVoucher;
        final boolean _tmpNewVoucher;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsNewVoucher);
        _tmpNewVoucher = _tmp_15 != 0;
        _item.isNewVoucher = _tmpNewVoucher;
        final long _tmpStartTimer;
        _tmpStartTimer = _cursor.getLong(_cursorIndexOfStartTimer);
        _item.startTimer = _tmpStartTimer;
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _item.amount = _tmpAmount;
        final long _tmpValidToInLong;
        // This is the column the query compares with currentTimestamp and sorts by, so the
        // caller's timestamp must use the same unit.
        _tmpValidToInLong = _cursor.getLong(_cursorIndexOfValidToInLong);
        _item.validToInLong = _tmpValidToInLong;
        final long _tmpValidFromLong;
        _tmpValidFromLong = _cursor.getLong(_cursorIndexOfValidFromInLong);
        _item.validFromLong = _tmpValidFromLong;
        final long _tmpCreatedLong;
        _tmpCreatedLong = _cursor.getLong(_cursorIndexOfCreatedLong);
        _item.createdLong = _tmpCreatedLong;
        final int _tmpAmountRedeemed;
        _tmpAmountRedeemed = _cursor.getInt(_cursorIndexOfAmountRedeemed);
        _item.amountRedeemed = _tmpAmountRedeemed;
        final boolean _tmpIsShortTimeAvailable;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsShortTimeAvailable);
        _tmpIsShortTimeAvailable = _tmp_16 != 0;
        _item.isShortTimeAvailable = _tmpIsShortTimeAvailable;
        final String _tmpSearchField;
        _tmpSearchField = _cursor.getString(_cursorIndexOfSearchField);
        _item.searchField = _tmpSearchField;
        final int _tmpSelectedBranchId;
        _tmpSelectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _item.selectedBranchId = _tmpSelectedBranchId;
        final String _tmpEventImage;
        _tmpEventImage = _cursor.getString(_cursorIndexOfEventImage);
        _item.eventImage = _tmpEventImage;
        final String _tmpEventIdentifier;
        _tmpEventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
        _item.eventIdentifier = _tmpEventIdentifier;
        final boolean _tmpOnlineShop;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfOnlineShop);
        _tmpOnlineShop = _tmp_17 != 0;
        _item.onlineShop = _tmpOnlineShop;
        final String _tmpOnlineShopUrl;
        _tmpOnlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
        _item.onlineShopUrl = _tmpOnlineShopUrl;
        final int _tmpObjectType;
        _tmpObjectType = _cursor.getInt(_cursorIndexOfObjectType);
        _item.objectType = _tmpObjectType;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when a lookup or a row mapping
      // throws. After release the statement must not be used again.
      _cursor.close();
      _statement.release();
    }
  }
}
