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

@SuppressWarnings({"unchecked", "deprecation"})
public final class VoucherDao_Impl extends VoucherDao {
  // Database that the search runs against; the statement and cursor below are tied to it.
  private final RoomDatabase __db;

  @Override
  public List<Voucher> searchVoucherByRelevance(String query, String name, Long validToAfter,
      String authResultIds) {
    // Only vouchers that are not redeemed, not gift and not give-away are returned.
    // valid_to_in_long must be strictly greater than validToAfter, so with validToAfter = 1000 a
    // row holding 1000 is dropped and one holding 1001 is kept. Only the column side of each LIKE
    // is lowercased; the bound patterns are passed as given, and any % or _ wildcards must already
    // be in them.
    final String _sql = "SELECT * FROM Voucher WHERE is_redeemed_voucher = 0 AND is_gift_voucher = 0 AND is_give_away_voucher = 0 AND valid_to_in_long > ? AND LOWER(voucher_categories) LIKE ? AND (LOWER(name) LIKE ? OR id IN (?)) GROUP BY id";
    // The count of 4 must match the number of ? placeholders in _sql. The placeholders run
    // validToAfter, query, name, authResultIds, which is not the order of the method parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null validToAfter binds SQL NULL, so the > comparison is never true and the method returns
    // an empty list.
    if (validToAfter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, validToAfter);
    }
    _argIndex = 2;
    // A null query makes the category LIKE yield NULL, so no row passes and the result is empty.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    // With a null name the name LIKE never matches, and a row can only pass through the id IN (?)
    // branch.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 4;
    // If both name and authResultIds are null, the parenthesised OR is never true and the result
    // is empty.
    if (authResultIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, authResultIds);
    }
    // Throws if this blocking read is called inside a suspending transaction, before any cursor is
    // opened.
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than a copied one, and null means the read cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // The cursor and the pooled statement are released in the finally block even when column
    // lookup or a converter throws.
    try {
      // Column positions are resolved once, before the loop. getColumnIndexOrThrow fails fast if
      // the table lacks a name, so these strings must match the schema exactly, including the
      // camelCase ones such as titleShort, createdLong, onlineShop, onlineShopUrl and objectType.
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
      // The column top_voucher fills the field isTop, so the column name and the field name differ
      // here.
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
      // valid_from_in_long is stored into validFromLong; the field name drops the "In".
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
      // The list capacity is sized from the row count. When nothing matches, an empty list is
      // returned, never null.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      // Each row becomes a new Voucher, added in cursor order. GROUP BY id leaves at most one row
      // per id, and the other columns of that row come from one of the grouped rows, with no order
      // defined.
      while (_cursor.moveToNext()) {
        final Voucher _item;
        _item = new Voucher();
        final boolean _tmpIsFavorite;
        final int _tmp;
        // Boolean columns are stored as integers. Any non-zero value reads as true, and a NULL
        // column reads as 0, so as false.
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        _item.isFavorite = _tmpIsFavorite;
        final String _tmpType;
        // Nullable text columns are checked with isNull first, so SQL NULL stays null in the
        // object instead of being turned into a string.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.type = _tmpType;
        final String _tmpAdditionalInfo;
        if (_cursor.isNull(_cursorIndexOfAdditionalInfo)) {
          _tmpAdditionalInfo = null;
        } else {
          _tmpAdditionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
        }
        _item.additionalInfo = _tmpAdditionalInfo;
        final String _tmpBarcodeNumber;
        if (_cursor.isNull(_cursorIndexOfBarcodeNumber)) {
          _tmpBarcodeNumber = null;
        } else {
          _tmpBarcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
        }
        _item.barcodeNumber = _tmpBarcodeNumber;
        final String _tmpBarcodeType;
        if (_cursor.isNull(_cursorIndexOfBarcodeType)) {
          _tmpBarcodeType = null;
        } else {
          _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
        }
        _item.barcodeType = _tmpBarcodeType;
        final String _tmpBarcodeUrl;
        if (_cursor.isNull(_cursorIndexOfBarcodeUrl)) {
          _tmpBarcodeUrl = null;
        } else {
          _tmpBarcodeUrl = _cursor.getString(_cursorIndexOfBarcodeUrl);
        }
        _item.barcodeUrl = _tmpBarcodeUrl;
        final String _tmpBonus;
        if (_cursor.isNull(_cursorIndexOfBonus)) {
          _tmpBonus = null;
        } else {
          _tmpBonus = _cursor.getString(_cursorIndexOfBonus);
        }
        _item.bonus = _tmpBonus;
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.date = _tmpDate;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.description = _tmpDescription;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDistricts)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDistricts);
        }
        // A NULL districts column passes null into the converter; the same holds for states,
        // event_ids, voucher_categories and branch_import_ids.
        _item.districts = DistrictConverter.stringToDistrictList(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStates)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStates);
        }
        _item.states = StateConverter.stringToStateList(_tmp_2);
        final double _tmpLatitude;
        // Primitive numeric columns are read without a null check, so a NULL latitude, longitude
        // or savings_in_euro arrives as 0.
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.latitude = _tmpLatitude;
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.longitude = _tmpLongitude;
        final List<Integer> _tmpEventIds;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEventIds)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEventIds);
        }
        _tmpEventIds = IntegerConverter.stringToIntegerList(_tmp_3);
        _item.eventIds = _tmpEventIds;
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        _item.uniqueId = _tmpUniqueId;
        final Integer _tmpId;
        // id is nullable here, so a NULL id keeps the field null instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final String _tmpImageOverviewUrl;
        if (_cursor.isNull(_cursorIndexOfImageOverviewUrl)) {
          _tmpImageOverviewUrl = null;
        } else {
          _tmpImageOverviewUrl = _cursor.getString(_cursorIndexOfImageOverviewUrl);
        }
        _item.imageOverviewUrl = _tmpImageOverviewUrl;
        final String _tmpImageDetailUrl;
        if (_cursor.isNull(_cursorIndexOfImageDetailUrl)) {
          _tmpImageDetailUrl = null;
        } else {
          _tmpImageDetailUrl = _cursor.getString(_cursorIndexOfImageDetailUrl);
        }
        _item.imageDetailUrl = _tmpImageDetailUrl;
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.location = _tmpLocation;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.name = _tmpName;
        final String _tmpTitleShort;
        if (_cursor.isNull(_cursorIndexOfTitleShort)) {
          _tmpTitleShort = null;
        } else {
          _tmpTitleShort = _cursor.getString(_cursorIndexOfTitleShort);
        }
        _item.titleShort = _tmpTitleShort;
        final String _tmpOeTicketCode;
        if (_cursor.isNull(_cursorIndexOfOeTicketCode)) {
          _tmpOeTicketCode = null;
        } else {
          _tmpOeTicketCode = _cursor.getString(_cursorIndexOfOeTicketCode);
        }
        _item.oeTicketCode = _tmpOeTicketCode;
        final String _tmpSavingText;
        if (_cursor.isNull(_cursorIndexOfSavingText)) {
          _tmpSavingText = null;
        } else {
          _tmpSavingText = _cursor.getString(_cursorIndexOfSavingText);
        }
        _item.savingText = _tmpSavingText;
        final float _tmpSavingsInEuro;
        _tmpSavingsInEuro = _cursor.getFloat(_cursorIndexOfSavingsInEuro);
        _item.savingsInEuro = _tmpSavingsInEuro;
        final String _tmpValidFrom;
        if (_cursor.isNull(_cursorIndexOfValidFrom)) {
          _tmpValidFrom = null;
        } else {
          _tmpValidFrom = _cursor.getString(_cursorIndexOfValidFrom);
        }
        _item.validFrom = _tmpValidFrom;
        final String _tmpValidTo;
        if (_cursor.isNull(_cursorIndexOfValidTo)) {
          _tmpValidTo = null;
        } else {
          _tmpValidTo = _cursor.getString(_cursorIndexOfValidTo);
        }
        _item.validTo = _tmpValidTo;
        final List<String> _tmpVoucherCategories;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfVoucherCategories)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfVoucherCategories);
        }
        _tmpVoucherCategories = StringConverter.stringToStringList(_tmp_4);
        _item.voucherCategories = _tmpVoucherCategories;
        final String _tmpVoucherCode;
        if (_cursor.isNull(_cursorIndexOfVoucherCode)) {
          _tmpVoucherCode = null;
        } else {
          _tmpVoucherCode = _cursor.getString(_cursorIndexOfVoucherCode);
        }
        _item.voucherCode = _tmpVoucherCode;
        final String _tmpVoucherType;
        if (_cursor.isNull(_cursorIndexOfVoucherType)) {
          _tmpVoucherType = null;
        } else {
          _tmpVoucherType = _cursor.getString(_cursorIndexOfVoucherType);
        }
        _item.voucherType = _tmpVoucherType;
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.status = _tmpStatus;
        final boolean _tmpActive;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_5 != 0;
        _item.active = _tmpActive;
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _item.text = _tmpText;
        final String _tmpOldPrice;
        if (_cursor.isNull(_cursorIndexOfOldPrice)) {
          _tmpOldPrice = null;
        } else {
          _tmpOldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        }
        _item.oldPrice = _tmpOldPrice;
        final String _tmpNewPrice;
        if (_cursor.isNull(_cursorIndexOfNewPrice)) {
          _tmpNewPrice = null;
        } else {
          _tmpNewPrice = _cursor.getString(_cursorIndexOfNewPrice);
        }
        _item.newPrice = _tmpNewPrice;
        final List<Integer> _tmpBranchImportIds;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfBranchImportIds)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfBranchImportIds);
        }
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
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmpCreated = null;
        } else {
          _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        }
        _item.created = _tmpCreated;
        final String _tmpRedeemed;
        if (_cursor.isNull(_cursorIndexOfRedeemed)) {
          _tmpRedeemed = null;
        } else {
          _tmpRedeemed = _cursor.getString(_cursorIndexOfRedeemed);
        }
        _item.redeemed = _tmpRedeemed;
        final int _tmpRedeemedForEvent;
        // The counters, ids and timestamps read into int or long fields also have no null check,
        // so NULL arrives as 0.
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
        if (_cursor.isNull(_cursorIndexOfManualVoucherCode)) {
          _tmpManualVoucherCode = null;
        } else {
          _tmpManualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
        }
        _item.manualVoucherCode = _tmpManualVoucherCode;
        final String _tmpManualVoucherCodeDescription;
        if (_cursor.isNull(_cursorIndexOfManualVoucherCodeDescription)) {
          _tmpManualVoucherCodeDescription = null;
        } else {
          _tmpManualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
        }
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
        // validToInLong holds the value that the WHERE clause compares with validToAfter, so every
        // returned item has validToInLong greater than that bound.
        _tmpValidToInLong = _cursor.getLong(_cursorIndexOfValidToInLong);
        _item.validToInLong = _tmpValidToInLong;
        final long _tmpValidFromInLong;
        _tmpValidFromInLong = _cursor.getLong(_cursorIndexOfValidFromInLong);
        _item.validFromLong = _tmpValidFromInLong;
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
        if (_cursor.isNull(_cursorIndexOfSearchField)) {
          _tmpSearchField = null;
        } else {
          _tmpSearchField = _cursor.getString(_cursorIndexOfSearchField);
        }
        _item.searchField = _tmpSearchField;
        final int _tmpSelectedBranchId;
        _tmpSelectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _item.selectedBranchId = _tmpSelectedBranchId;
        final String _tmpEventImage;
        if (_cursor.isNull(_cursorIndexOfEventImage)) {
          _tmpEventImage = null;
        } else {
          _tmpEventImage = _cursor.getString(_cursorIndexOfEventImage);
        }
        _item.eventImage = _tmpEventImage;
        final String _tmpEventIdentifier;
        if (_cursor.isNull(_cursorIndexOfEventIdentifier)) {
          _tmpEventIdentifier = null;
        } else {
          _tmpEventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
        }
        _item.eventIdentifier = _tmpEventIdentifier;
        final boolean _tmpOnlineShop;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfOnlineShop);
        _tmpOnlineShop = _tmp_17 != 0;
        _item.onlineShop = _tmpOnlineShop;
        final String _tmpOnlineShopUrl;
        if (_cursor.isNull(_cursorIndexOfOnlineShopUrl)) {
          _tmpOnlineShopUrl = null;
        } else {
          _tmpOnlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
        }
        _item.onlineShopUrl = _tmpOnlineShopUrl;
        final int _tmpObjectType;
        _tmpObjectType = _cursor.getInt(_cursorIndexOfObjectType);
        _item.objectType = _tmpObjectType;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen only after the last
      // row has been read.
      _cursor.close();
      _statement.release();
    }
  }
}
