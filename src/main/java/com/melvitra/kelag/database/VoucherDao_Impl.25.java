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
 * Reads Voucher rows for the search screen and maps each cursor row onto a Voucher by column name,
 * through the database held in __db.
 */
public final class VoucherDao_Impl extends VoucherDao {
  private final RoomDatabase __db;

  /**
   * Returns vouchers that are not redeemed, gift or give-away vouchers and are still valid at
   * nowInLong, and that either match searchString in one of six text columns or have an id that
   * equals the ids value. The result holds at most limit rows, and an empty list when nothing
   * matches.
   */
  @Override
  public List<Voucher> searchAllVouchers(final String searchString, final int limit,
      final Long nowInLong, final String ids) {
    // The nine placeholders are bound by position, in the order they appear here. Adding, removing
    // or moving a ? in this string means renumbering every bind below and the count passed to
    // acquire. GROUP BY id keeps one row per id, so a voucher stored more than once comes back
    // once. With SELECT * the other columns of that row come from one row of the group, and SQLite
    // does not say which. Rows with a NULL id fold into a single group.
    final String _sql = "SELECT * FROM Voucher WHERE is_redeemed_voucher = 0 AND is_gift_voucher = 0 AND is_give_away_voucher = 0 AND valid_to_in_long > ? AND ((LOWER(name) LIKE ? OR LOWER(description) LIKE ? OR LOWER(voucher_categories) LIKE ? OR LOWER(bonus) LIKE ? OR LOWER(text) LIKE ? OR LOWER(location) LIKE ?) OR id IN (?)) GROUP BY id LIMIT ?";
    // The 9 must equal the number of ? in _sql. The statement comes from a shared pool and has to
    // be released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    // The comparison is strict: with nowInLong = 1000, a voucher whose valid_to_in_long is 1000 is
    // left out and one with 1001 is kept. A null nowInLong binds NULL, so the comparison is never
    // true and the query returns an empty list whatever the other arguments are.
    if (nowInLong == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, nowInLong);
    }
    // The same searchString fills all six LIKE placeholders, numbers 2 to 7. No wildcards are
    // added here, so a caller wanting a substring match must pass them itself. For example,
    // "%ski%" matches a name "Skipass Deal" because LOWER(name) is "skipass deal". Only the column
    // side is lowered. A null searchString makes every LIKE test NULL, so only the id branch can
    // select rows.
    _argIndex = 2;
    if (searchString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchString);
    }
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
    // ids fills the one placeholder inside IN (?) as a single text value and is compared as that
    // one value. A null ids binds NULL, so the id branch matches no row and only the LIKE tests
    // can select one.
    _argIndex = 8;
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ids);
    }
    // In SQLite a LIMIT of 0 returns no rows, and a negative LIMIT means no upper bound.
    _argIndex = 9;
    _statement.bindLong(_argIndex, limit);
    // This is a blocking query. Room makes this check to stop it from running inside a transaction
    // begun from a coroutine.
    __db.assertNotSuspendingTransaction();
    // The arguments false and null mean the cursor is not copied and no cancellation signal is
    // attached. The query runs on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop, and reused for every row.
      // getColumnIndexOrThrow throws if a column is absent from SELECT *, so renaming a column in
      // the table without changing the matching name here fails on the first call.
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
      // The list is sized from the row count up front, so it does not grow while rows are added.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Voucher _item;
        _item = new Voucher();
        // Boolean flags are stored as integers. Any nonzero value reads as true, and a NULL, which
        // getInt returns as 0, reads as false.
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        _item.isFavorite = _tmpIsFavorite;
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
        // List-valued columns are stored as single strings and turned back into lists by the
        // converters. How an empty or NULL string comes out depends on each converter.
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDistricts);
        _item.districts = DistrictConverter.stringToDistrictList(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfStates);
        _item.states = StateConverter.stringToStateList(_tmp_2);
        // Primitive numeric columns such as latitude, amount or selected_branch_id read NULL as 0,
        // so a missing value cannot be told apart from a stored 0.
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.latitude = _tmpLatitude;
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.longitude = _tmpLongitude;
        final List<Integer> _tmpEventIds;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfEventIds);
        _tmpEventIds = IntegerConverter.stringToIntegerList(_tmp_3);
        _item.eventIds = _tmpEventIds;
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        _item.uniqueId = _tmpUniqueId;
        // id is the only column checked with isNull. A NULL id therefore stays null on the Voucher
        // instead of turning into 0 as the primitive fields do.
        final Integer _tmpId;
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
        _tmpSavingsInEuro = _cursor.getFloat(_cursorIndexOfSavingsInEuro);
        _item.savingsInEuro = _tmpSavingsInEuro;
        final String _tmpValidFrom;
        _tmpValidFrom = _cursor.getString(_cursorIndexOfValidFrom);
        _item.validFrom = _tmpValidFrom;
        final String _tmpValidTo;
        _tmpValidTo = _cursor.getString(_cursorIndexOfValidTo);
        _item.validTo = _tmpValidTo;
        final List<String> _tmpVoucherCategories;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfVoucherCategories);
        _tmpVoucherCategories = StringConverter.stringToStringList(_tmp_4);
        _item.voucherCategories = _tmpVoucherCategories;
        final String _tmpVoucherCode;
        _tmpVoucherCode = _cursor.getString(_cursorIndexOfVoucherCode);
        _item.voucherCode = _tmpVoucherCode;
        final String _tmpVoucherType;
        _tmpVoucherType = _cursor.getString(_cursorIndexOfVoucherType);
        _item.voucherType = _tmpVoucherType;
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.status = _tmpStatus;
        final boolean _tmpActive;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_5 != 0;
        _item.active = _tmpActive;
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _item.text = _tmpText;
        final String _tmpOldPrice;
        _tmpOldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item.oldPrice = _tmpOldPrice;
        final String _tmpNewPrice;
        _tmpNewPrice = _cursor.getString(_cursorIndexOfNewPrice);
        _item.newPrice = _tmpNewPrice;
        final List<Integer> _tmpBranchImportIds;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfBranchImportIds);
        _tmpBranchImportIds = IntegerConverter.stringToIntegerList(_tmp_6);
        _item.branchImportIds = _tmpBranchImportIds;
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
        final boolean _tmpIsNormalVoucher;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsNormalVoucher);
        _tmpIsNormalVoucher = _tmp_11 != 0;
        _item.isNormalVoucher = _tmpIsNormalVoucher;
        final boolean _tmpIsGiftVoucher;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsGiftVoucher);
        _tmpIsGiftVoucher = _tmp_12 != 0;
        _item.isGiftVoucher = _tmpIsGiftVoucher;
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
        final boolean _tmpIsNewVoucher;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsNewVoucher);
        _tmpIsNewVoucher = _tmp_15 != 0;
        _item.isNewVoucher = _tmpIsNewVoucher;
        final long _tmpStartTimer;
        _tmpStartTimer = _cursor.getLong(_cursorIndexOfStartTimer);
        _item.startTimer = _tmpStartTimer;
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _item.amount = _tmpAmount;
        final long _tmpValidToInLong;
        _tmpValidToInLong = _cursor.getLong(_cursorIndexOfValidToInLong);
        _item.validToInLong = _tmpValidToInLong;
        final long _tmpValidFromLong;
        _tmpValidFromLong = _cursor.getLong(_cursorIndexOfValidFromLong);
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
      _cursor.close();
      _statement.release();
    }
  }
}
