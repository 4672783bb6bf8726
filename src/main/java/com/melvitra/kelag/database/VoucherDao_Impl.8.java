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
 * Runs VoucherDao queries against __db and maps each Voucher column by name, so the column names
 * here must stay in step with the Voucher table.
 */
@SuppressWarnings("unchecked")
public final class VoucherDao_Impl extends VoucherDao {
  private final RoomDatabase __db;

  /**
   * Returns up to limit vouchers that are neither redeemed nor give-away vouchers, expire after
   * currentTime and match searchCategory. Each must also either match searchTerm in one of six
   * text columns or have an id equal to addGiftsTerm. Ids in selectedBranchIds are excluded, and
   * results come latest expiry first.
   */
  @Override
  public List<Voucher> searchVoucherByCategoryWithGiftsByExpire(final String searchCategory,
      final String searchTerm, final List<Integer> selectedBranchIds, final int limit,
      final Long currentTime, final String addGiftsTerm) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM (SELECT * FROM Voucher WHERE is_redeemed_voucher = 0 AND is_give_away_voucher = 0 AND valid_to_in_long > ");
    _stringBuilder.append("?");
    // No wildcards are added here, so searchCategory and searchTerm are used as complete LIKE
    // patterns. Callers must include % to match part of a value. The column is lowercased but the
    // pattern is not.
    _stringBuilder.append(" AND LOWER(voucher_categories) LIKE ");
    _stringBuilder.append("?");
    // Rows whose id appears in selectedBranchIds are dropped. With an empty list this becomes NOT
    // IN (), which SQLite treats as true for every row, so nothing is excluded.
    _stringBuilder.append(" AND id NOT IN (");
    final int _inputSize = selectedBranchIds.size();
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
    // This OR lets a row whose id equals addGiftsTerm through even when no text column matches.
    // That row still has to pass the redeemed, give-away, expiry, category and NOT IN filters
    // before it.
    _stringBuilder.append(") OR id IN (");
    _stringBuilder.append("?");
    // The inner query orders by ascending expiry. The outer GROUP BY id then keeps one row per id,
    // and the result is reordered by latest expiry first. The limit applies only after grouping.
    _stringBuilder.append(")) ORDER BY valid_to_in_long) AS sub GROUP BY id ORDER BY valid_to_in_long DESC LIMIT ");
    _stringBuilder.append("?");
    // Must equal the number of placeholders appended above: currentTime and searchCategory, one
    // per entry of selectedBranchIds, six copies of searchTerm, addGiftsTerm, then limit. With
    // three ids this is 2 + 3 + 6 + 1 + 1 = 13.
    final int _argCount = 2 + _inputSize + 6 + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
    int _argIndex = 1;
    // A null currentTime binds NULL, and valid_to_in_long > NULL is never true, so the query
    // returns no rows. The same holds for a null searchCategory in the category LIKE.
    if (currentTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, currentTime);
    }
    _argIndex = 2;
    if (searchCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchCategory);
    }
    _argIndex = 3;
    for (Integer _item : selectedBranchIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Indexes after the id list shift by its size. With two ids, slots 3 and 4 hold them,
    // searchTerm fills 5 through 10, addGiftsTerm goes to 11 and limit to 12. Adding a placeholder
    // anywhere above means moving every index that follows it.
    _argIndex = 3 + _inputSize;
    // When searchTerm is null, all six LIKE checks yield NULL. Only the id IN (addGiftsTerm)
    // branch can then admit a row.
    if (searchTerm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchTerm);
    }
    _argIndex = 3 + _inputSize + 1;
    if (searchTerm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchTerm);
    }
    _argIndex = 3 + _inputSize + 2;
    if (searchTerm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchTerm);
    }
    _argIndex = 3 + _inputSize + 3;
    if (searchTerm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchTerm);
    }
    _argIndex = 3 + _inputSize + 4;
    if (searchTerm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchTerm);
    }
    _argIndex = 3 + _inputSize + 5;
    if (searchTerm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchTerm);
    }
    _argIndex = 3 + _inputSize + 6;
    // addGiftsTerm fills a single placeholder, so it is compared against id as one value. A list
    // inside this string is not split into several ids.
    if (addGiftsTerm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, addGiftsTerm);
    }
    _argIndex = 3 + _inputSize + 6 + 1;
    // SQLite treats a negative LIMIT as no upper bound, so a negative limit returns every matching
    // row.
    _statement.bindLong(_argIndex, limit);
    // Room checks that this blocking call is not made from within a suspending transaction's
    // context, and throws if it is.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is missing from the result. SELECT * from Voucher returns
      // every table column, so renaming a column without changing its name here fails on the first
      // query.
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
      final int _cursorIndexOfGiveAwayVoucher = CursorUtil.getColumnIndexOrThrow(_cursor, "is_give_away_voucher");
      final int _cursorIndexOfRedeemedVoucher = CursorUtil.getColumnIndexOrThrow(_cursor, "is_redeemed_voucher");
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
      final int _cursorIndexOfIsOnlineVoucher = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineShop");
      final int _cursorIndexOfOnlineVoucherUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineShopUrl");
      final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
      // The list is sized from the row count up front, and the loop adds exactly one Voucher per
      // row.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Voucher _item_1;
        _item_1 = new Voucher();
        final boolean _tmpIsFavorite;
        // Boolean columns are stored as integers, and any nonzero value reads as true.
        _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0;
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
        // List fields are stored as a single text value per column and rebuilt by the matching
        // converter, which parses that text form.
        _item_1.districts = DistrictConverter.stringToDistrictList(_cursor.getString(_cursorIndexOfDistricts));
        _item_1.states = StateConverter.stringToStateList(_cursor.getString(_cursorIndexOfStates));
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item_1.latitude = _tmpLatitude;
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item_1.longitude = _tmpLongitude;
        final List<Integer> _tmpEventIds;
        _tmpEventIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfEventIds));
        _item_1.eventIds = _tmpEventIds;
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        _item_1.uniqueId = _tmpUniqueId;
        final Integer _tmpId;
        // id is the only nullable number read here. Checking isNull keeps a NULL id as null
        // instead of reading it as 0. The other numeric fields are primitives and take whatever
        // getInt, getLong, getFloat or getDouble returns.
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
        _tmpVoucherCategories = StringConverter.stringToStringList(_cursor.getString(_cursorIndexOfVoucherCategories));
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
        _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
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
        _tmpBranchImportIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfBranchImportIds));
        _item_1.branchImportIds = _tmpBranchImportIds;
        final boolean _tmpIsTop;
        _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop) != 0;
        _item_1.isTop = _tmpIsTop;
        final boolean _tmpIsTopSkipass;
        _tmpIsTopSkipass = _cursor.getInt(_cursorIndexOfIsTopSkipass) != 0;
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
        _tmpRedeemedOfflineSkipass = _cursor.getInt(_cursorIndexOfRedeemedOfflineSkipass) != 0;
        _item_1.redeemedOfflineSkipass = _tmpRedeemedOfflineSkipass;
        final boolean _tmpRedeemedOffline;
        _tmpRedeemedOffline = _cursor.getInt(_cursorIndexOfRedeemedOffline) != 0;
        _item_1.redeemedOffline = _tmpRedeemedOffline;
        final String _tmpManualVoucherCode;
        _tmpManualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
        _item_1.manualVoucherCode = _tmpManualVoucherCode;
        final String _tmpManualVoucherCodeDescription;
        _tmpManualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
        _item_1.manualVoucherCodeDescription = _tmpManualVoucherCodeDescription;
        final boolean _tmpIsNormalVoucher;
        _tmpIsNormalVoucher = _cursor.getInt(_cursorIndexOfNormalVoucher) != 0;
        _item_1.isNormalVoucher = _tmpIsNormalVoucher;
        final boolean _tmpIsGiftVoucher;
        _tmpIsGiftVoucher = _cursor.getInt(_cursorIndexOfGiftVoucher) != 0;
        _item_1.isGiftVoucher = _tmpIsGiftVoucher;
        final boolean _tmpIsGiveAwayVoucher;
        _tmpIsGiveAwayVoucher = _cursor.getInt(_cursorIndexOfGiveAwayVoucher) != 0;
        _item_1.isGiveAwayVoucher = _tmpIsGiveAwayVoucher;
        final boolean _tmpIsRedeemedVoucher;
        _tmpIsRedeemedVoucher = _cursor.getInt(_cursorIndexOfRedeemedVoucher) != 0;
        _item_1.isRedeemedVoucher = _tmpIsRedeemedVoucher;
        final boolean _tmpIsNewVoucher;
        _tmpIsNewVoucher = _cursor.getInt(_cursorIndexOfIsNewVoucher) != 0;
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
        _tmpIsShortTimeAvailable = _cursor.getInt(_cursorIndexOfIsShortTimeAvailable) != 0;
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
        final boolean _tmpIsOnlineVoucher;
        _tmpIsOnlineVoucher = _cursor.getInt(_cursorIndexOfIsOnlineVoucher) != 0;
        _item_1.onlineShop = _tmpIsOnlineVoucher;
        final String _tmpOnlineVoucherUrl;
        _tmpOnlineVoucherUrl = _cursor.getString(_cursorIndexOfOnlineVoucherUrl);
        _item_1.onlineShopUrl = _tmpOnlineVoucherUrl;
        final int _tmpObjectType;
        _tmpObjectType = _cursor.getInt(_cursorIndexOfObjectType);
        _item_1.objectType = _tmpObjectType;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Closing the cursor and returning the statement to Room run even if mapping throws. The
      // statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }
}
