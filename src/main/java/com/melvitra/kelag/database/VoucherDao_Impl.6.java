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
 * Room implementation of VoucherDao. Each query binds its arguments into a pooled RoomSQLiteQuery,
 * runs it on __db and maps every cursor row onto a new Voucher by column name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VoucherDao_Impl extends VoucherDao {
  // The database that queries run against and that checks the calling thread's transaction state.
  private final RoomDatabase __db;

  // Returns vouchers that are not redeemed, not gifts and not give-aways, expire after time, match
  // the category pattern and are not in excludeIds. Each must also match searchStr in one of six
  // text columns or have the id exceptionVoucherId. Rows are made unique by id, sorted by latest
  // expiry first and capped at number.
  @Override
  public List<Voucher> searchVoucherByCategoryByExpire(String category, String searchStr,
      List<Integer> excludeIds, int number, Long time, String exceptionVoucherId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM (");
    _stringBuilder.append("SELECT");
    // A NULL time makes this comparison NULL for every row, so a null time always yields an empty
    // list.
    _stringBuilder.append(" * FROM Voucher WHERE is_redeemed_voucher = 0 AND is_gift_voucher = 0 AND is_give_away_voucher = 0 AND valid_to_in_long > ");
    _stringBuilder.append("?");
    // The bound value is used as the LIKE pattern as given. Wildcards must be in the argument
    // itself, and with no ESCAPE clause any % or _ in the text also acts as a wildcard. Only the
    // column is lowered, not the pattern.
    _stringBuilder.append(" AND LOWER(voucher_categories) LIKE ");
    _stringBuilder.append("?");
    // With an empty excludeIds no placeholders are appended and the clause becomes "NOT IN ()",
    // which SQLite accepts as true for every row. An empty list therefore excludes nothing.
    _stringBuilder.append(" AND id NOT IN (");
    final int _inputSize = excludeIds.size();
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
    // The exception id is OR-ed only with the text search. That voucher still has to pass the
    // redeemed, gift, give-away, expiry, category and exclusion filters above.
    _stringBuilder.append(") OR id IN (");
    _stringBuilder.append("?");
    _stringBuilder.append(")) ORDER BY valid_to_in_long");
    // The inner ORDER BY does not decide the final order; the outer ORDER BY does. GROUP BY id
    // keeps one row per id.
    _stringBuilder.append(") AS sub GROUP BY id ORDER BY valid_to_in_long DESC LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One placeholder each for time and category, one per excluded id, six for searchStr, and one
    // each for exceptionVoucherId and the limit. With 2 excluded ids this is 1 + 1 + 2 + 6 + 1 + 1
    // = 12. It must match the number of "?" appended above, or binding fails or leaves parameters
    // unbound.
    final int _argCount = 1 + 1 + _inputSize + 6 + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Binding follows the placeholder order in the SQL, not the parameter order of the method.
    // time comes first even though category is the first parameter.
    int _argIndex = 1;
    if (time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, time);
    }
    _argIndex = 2;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 3;
    // Excluded ids fill positions 3 to 2 + n. A null entry makes "NOT IN" NULL for every row that
    // is not in the list, so such a list filters out every row.
    for (Integer _item : excludeIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Positions after the exclusion list shift by its size. With n = 2, searchStr fills 5 to 10,
    // exceptionVoucherId 11 and the limit 12.
    _argIndex = 3 + _inputSize;
    // The same search text is bound six times, once for each LIKE in the OR group. A null
    // searchStr makes the whole group NULL, so only the exceptionVoucherId row can still match.
    if (searchStr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchStr);
    }
    _argIndex = 4 + _inputSize;
    if (searchStr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchStr);
    }
    _argIndex = 5 + _inputSize;
    if (searchStr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchStr);
    }
    _argIndex = 6 + _inputSize;
    if (searchStr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchStr);
    }
    _argIndex = 7 + _inputSize;
    if (searchStr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchStr);
    }
    _argIndex = 8 + _inputSize;
    if (searchStr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchStr);
    }
    _argIndex = 9 + _inputSize;
    // A null exceptionVoucherId makes "id IN (NULL)" match nothing, so only the text search
    // decides.
    if (exceptionVoucherId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, exceptionVoucherId);
    }
    _argIndex = 10 + _inputSize;
    // The limit is bound as a plain long. In SQLite a negative LIMIT means no limit, and 0 returns
    // no rows.
    _statement.bindLong(_argIndex, number);
    // Throws if this blocking query runs while a suspending transaction is open on this database.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and the query takes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop. Each lookup throws if the
      // column is absent from the result, so renaming a Voucher column without updating these
      // names fails at runtime.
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
      // The initial capacity is the row count, so the list does not grow while rows are added.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Voucher _item_1;
        _item_1 = new Voucher();
        final boolean _tmpIsFavorite;
        // Boolean columns are stored as integers, and any non-zero value reads as true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        _item_1.isFavorite = _tmpIsFavorite;
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item_1.type = _tmpType;
        final String _tmpAdditionalInfo;
        _tmpAdditionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
        _item_1.additionalInfo = _tmpAdditionalInfo;
        final String _tmpBarcodeNumber;
        _tmpBarcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
        _item_1.barcodeNumber = _tmpBarcodeNumber;
        final String _tmpBarcodeType;
        _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
        _item_1.barcodeType = _tmpBarcodeType;
        final String _tmpBarcodeUrl;
        _tmpBarcodeUrl = _cursor.getString(_cursorIndexOfBarcodeUrl);
        _item_1.barcodeUrl = _tmpBarcodeUrl;
        final String _tmpBonus;
        _tmpBonus = _cursor.getString(_cursorIndexOfBonus);
        _item_1.bonus = _tmpBonus;
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item_1.date = _tmpDate;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.description = _tmpDescription;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDistricts);
        // Districts, states, event ids, categories and branch import ids are stored as single
        // strings and turned back into lists by their converters.
        _item_1.districts = DistrictConverter.stringToDistrictList(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfStates);
        _item_1.states = StateConverter.stringToStateList(_tmp_2);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item_1.latitude = _tmpLatitude;
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item_1.longitude = _tmpLongitude;
        final List<Integer> _tmpEventIds;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfEventIds);
        _tmpEventIds = IntegerConverter.stringToIntegerList(_tmp_3);
        _item_1.eventIds = _tmpEventIds;
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        _item_1.uniqueId = _tmpUniqueId;
        final Integer _tmpId;
        // Only id is checked for NULL because it is the only boxed field mapped here. The
        // primitive fields cannot hold null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item_1.id = _tmpId;
        final String _tmpImageOverviewUrl;
        _tmpImageOverviewUrl = _cursor.getString(_cursorIndexOfImageOverviewUrl);
        _item_1.imageOverviewUrl = _tmpImageOverviewUrl;
        final String _tmpImageDetailUrl;
        _tmpImageDetailUrl = _cursor.getString(_cursorIndexOfImageDetailUrl);
        _item_1.imageDetailUrl = _tmpImageDetailUrl;
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item_1.location = _tmpLocation;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.name = _tmpName;
        final String _tmpTitleShort;
        _tmpTitleShort = _cursor.getString(_cursorIndexOfTitleShort);
        _item_1.titleShort = _tmpTitleShort;
        final String _tmpOeTicketCode;
        _tmpOeTicketCode = _cursor.getString(_cursorIndexOfOeTicketCode);
        _item_1.oeTicketCode = _tmpOeTicketCode;
        final String _tmpSavingText;
        _tmpSavingText = _cursor.getString(_cursorIndexOfSavingText);
        _item_1.savingText = _tmpSavingText;
        final float _tmpSavingsInEuro;
        _tmpSavingsInEuro = _cursor.getFloat(_cursorIndexOfSavingsInEuro);
        _item_1.savingsInEuro = _tmpSavingsInEuro;
        final String _tmpValidFrom;
        _tmpValidFrom = _cursor.getString(_cursorIndexOfValidFrom);
        _item_1.validFrom = _tmpValidFrom;
        final String _tmpValidTo;
        _tmpValidTo = _cursor.getString(_cursorIndexOfValidTo);
        _item_1.validTo = _tmpValidTo;
        final List<String> _tmpVoucherCategories;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfVoucherCategories);
        _tmpVoucherCategories = StringConverter.stringToStringList(_tmp_4);
        _item_1.voucherCategories = _tmpVoucherCategories;
        final String _tmpVoucherCode;
        _tmpVoucherCode = _cursor.getString(_cursorIndexOfVoucherCode);
        _item_1.voucherCode = _tmpVoucherCode;
        final String _tmpVoucherType;
        _tmpVoucherType = _cursor.getString(_cursorIndexOfVoucherType);
        _item_1.voucherType = _tmpVoucherType;
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item_1.status = _tmpStatus;
        final boolean _tmpActive;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_5 != 0;
        _item_1.active = _tmpActive;
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _item_1.text = _tmpText;
        final String _tmpOldPrice;
        _tmpOldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item_1.oldPrice = _tmpOldPrice;
        final String _tmpNewPrice;
        _tmpNewPrice = _cursor.getString(_cursorIndexOfNewPrice);
        _item_1.newPrice = _tmpNewPrice;
        final List<Integer> _tmpBranchImportIds;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfBranchImportIds);
        _tmpBranchImportIds = IntegerConverter.stringToIntegerList(_tmp_6);
        _item_1.branchImportIds = _tmpBranchImportIds;
        final boolean _tmpIsTop;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsTop);
        _tmpIsTop = _tmp_7 != 0;
        _item_1.isTop = _tmpIsTop;
        final boolean _tmpIsTopSkipass;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsTopSkipass);
        _tmpIsTopSkipass = _tmp_8 != 0;
        _item_1.isTopSkipass = _tmpIsTopSkipass;
        final String _tmpCreated;
        _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        _item_1.created = _tmpCreated;
        final String _tmpRedeemed;
        _tmpRedeemed = _cursor.getString(_cursorIndexOfRedeemed);
        _item_1.redeemed = _tmpRedeemed;
        final int _tmpRedeemedForEvent;
        _tmpRedeemedForEvent = _cursor.getInt(_cursorIndexOfRedeemedForEvent);
        _item_1.redeemedForEvent = _tmpRedeemedForEvent;
        final int _tmpRedeemedAtBranch;
        _tmpRedeemedAtBranch = _cursor.getInt(_cursorIndexOfRedeemedAtBranch);
        _item_1.redeemedAtBranch = _tmpRedeemedAtBranch;
        final boolean _tmpRedeemedOfflineSkipass;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfRedeemedOfflineSkipass);
        _tmpRedeemedOfflineSkipass = _tmp_9 != 0;
        _item_1.redeemedOfflineSkipass = _tmpRedeemedOfflineSkipass;
        final boolean _tmpRedeemedOffline;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfRedeemedOffline);
        _tmpRedeemedOffline = _tmp_10 != 0;
        _item_1.redeemedOffline = _tmpRedeemedOffline;
        final String _tmpManualVoucherCode;
        _tmpManualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
        _item_1.manualVoucherCode = _tmpManualVoucherCode;
        final String _tmpManualVoucherCodeDescription;
        _tmpManualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
        _item_1.manualVoucherCodeDescription = _tmpManualVoucherCodeDescription;
        final boolean _tmpIsNormalVoucher;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsNormalVoucher);
        _tmpIsNormalVoucher = _tmp_11 != 0;
        _item_1.isNormalVoucher = _tmpIsNormalVoucher;
        final boolean _tmpIsGiftVoucher;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsGiftVoucher);
        _tmpIsGiftVoucher = _tmp_12 != 0;
        _item_1.isGiftVoucher = _tmpIsGiftVoucher;
        final boolean _tmpIsGiveAwayVoucher;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsGiveAwayVoucher);
        _tmpIsGiveAwayVoucher = _tmp_13 != 0;
        _item_1.isGiveAwayVoucher = _tmpIsGiveAwayVoucher;
        final boolean _tmpIsRedeemedVoucher;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsRedeemedVoucher);
        _tmpIsRedeemedVoucher = _tmp_14 != 0;
        _item_1.isRedeemedVoucher = _tmpIsRedeemedVoucher;
        final boolean _tmpIsNewVoucher;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsNewVoucher);
        _tmpIsNewVoucher = _tmp_15 != 0;
        _item_1.isNewVoucher = _tmpIsNewVoucher;
        final long _tmpStartTimer;
        _tmpStartTimer = _cursor.getLong(_cursorIndexOfStartTimer);
        _item_1.startTimer = _tmpStartTimer;
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _item_1.amount = _tmpAmount;
        final long _tmpValidToInLong;
        _tmpValidToInLong = _cursor.getLong(_cursorIndexOfValidToInLong);
        _item_1.validToInLong = _tmpValidToInLong;
        final long _tmpValidFromLong;
        _tmpValidFromLong = _cursor.getLong(_cursorIndexOfValidFromLong);
        _item_1.validFromLong = _tmpValidFromLong;
        final long _tmpCreatedLong;
        _tmpCreatedLong = _cursor.getLong(_cursorIndexOfCreatedLong);
        _item_1.createdLong = _tmpCreatedLong;
        final int _tmpAmountRedeemed;
        _tmpAmountRedeemed = _cursor.getInt(_cursorIndexOfAmountRedeemed);
        _item_1.amountRedeemed = _tmpAmountRedeemed;
        final boolean _tmpIsShortTimeAvailable;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsShortTimeAvailable);
        _tmpIsShortTimeAvailable = _tmp_16 != 0;
        _item_1.isShortTimeAvailable = _tmpIsShortTimeAvailable;
        final String _tmpSearchField;
        _tmpSearchField = _cursor.getString(_cursorIndexOfSearchField);
        _item_1.searchField = _tmpSearchField;
        final int _tmpSelectedBranchId;
        _tmpSelectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _item_1.selectedBranchId = _tmpSelectedBranchId;
        final String _tmpEventImage;
        _tmpEventImage = _cursor.getString(_cursorIndexOfEventImage);
        _item_1.eventImage = _tmpEventImage;
        final String _tmpEventIdentifier;
        _tmpEventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
        _item_1.eventIdentifier = _tmpEventIdentifier;
        final boolean _tmpOnlineShop;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfOnlineShop);
        _tmpOnlineShop = _tmp_17 != 0;
        _item_1.onlineShop = _tmpOnlineShop;
        final String _tmpOnlineShopUrl;
        _tmpOnlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
        _item_1.onlineShopUrl = _tmpOnlineShopUrl;
        final int _tmpObjectType;
        _tmpObjectType = _cursor.getInt(_cursorIndexOfObjectType);
        _item_1.objectType = _tmpObjectType;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
