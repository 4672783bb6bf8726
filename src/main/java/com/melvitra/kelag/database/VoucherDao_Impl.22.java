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

public final class VoucherDao_Impl extends VoucherDao {
  private final RoomDatabase __db;

  @Override
  public List<Voucher> searchGiftsAndGiveawaysWithStateByRelevance(String searchName, String state,
      Long today, String searchIds) {
    // Five placeholders, bound in order: today, state twice, searchName, searchIds. A row passes
    // only if it is not redeemed, is a gift or give-away voucher, has valid_to_in_long strictly
    // greater than today, matches the region test and matches the name or id test. The literal
    // states LIKE '%10%' lets any row whose states text contains "10" pass the region test
    // whatever state is bound. LIKE gets no wildcards added here, so the caller must put '%' into
    // state and searchName to match substrings. LOWER applies only to the stored name, so
    // searchName has to arrive lowercased. SQLite's built-in LOWER folds only ASCII letters. The
    // IN list holds a single bound value, so id is compared with the whole searchIds string as one
    // value. GROUP BY id returns at most one row per id.
    final String _sql = "SELECT * FROM Voucher WHERE is_redeemed_voucher = 0 AND (is_gift_voucher = 1 OR is_give_away_voucher = 1) AND valid_to_in_long > ? AND (districts LIKE ? OR states LIKE ? OR states LIKE '%10%') AND (LOWER(name) LIKE ? OR id IN (?)) GROUP BY id";
    // The argument count passed to acquire must equal the number of '?' in the SQL. Indices are
    // 1-based.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null today makes the comparison NULL in SQL, so no row is returned at all.
    if (today == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, today);
    }
    // State is bound twice because both the districts and the states comparison use it. A null
    // state leaves only the literal '%10%' branch able to match.
    _argIndex = 2;
    if (state == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, state);
    }
    _argIndex = 3;
    if (state == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, state);
    }
    // If searchName and searchIds are both null, the name-or-id test is never true and the result
    // is empty.
    _argIndex = 4;
    if (searchName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchName);
    }
    _argIndex = 5;
    if (searchIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchIds);
    }
    // Room throws here if a suspending transaction is open and this blocking call is not part of
    // it.
    __db.assertNotSuspendingTransaction();
    // No cursor copy is requested and no cancellation signal is passed, so the query cannot be
    // cancelled once it starts.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved once, before the loop, because SELECT * gives no fixed column order.
      // Each lookup throws if the table lacks that column. Renaming a column therefore breaks this
      // query at runtime, not at compile time.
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
      // The list is presized from the cursor's row count. A query that matches nothing returns an
      // empty list, never null.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Voucher _item;
        _item = new Voucher();
        final int _tmp;
        // Boolean fields are stored as integers. Any nonzero value reads as true.
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _item.isFavorite = _tmp != 0;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfType);
        _item.type = _tmp_1;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfAdditionalInfo);
        _item.additionalInfo = _tmp_2;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfBarcodeNumber);
        _item.barcodeNumber = _tmp_3;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfBarcodeType);
        _item.barcodeType = _tmp_4;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfBarcodeUrl);
        _item.barcodeUrl = _tmp_5;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfBonus);
        _item.bonus = _tmp_6;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfDate);
        _item.date = _tmp_7;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfDescription);
        _item.description = _tmp_8;
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfDistricts);
        // District and state lists are stored as one serialized text column each. The converters
        // rebuild the lists, and the LIKE filters in the query match against that same serialized
        // text.
        _item.districts = DistrictConverter.stringToDistrictList(_tmp_9);
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfStates);
        // The state converter's result type is shown here only through this assignment.
        _item.states = StateConverter.stringToStateList(_tmp_11);
        final double _tmp_13;
        _tmp_13 = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.latitude = _tmp_13;
        final double _tmp_14;
        _tmp_14 = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.longitude = _tmp_14;
        final String _tmp_15;
        _tmp_15 = _cursor.getString(_cursorIndexOfEventIds);
        final List<Integer> _tmp_16;
        // Event ids and branch import ids share the integer-list converter. Both columns must be
        // stored in that converter's format.
        _tmp_16 = IntegerConverter.stringToIntegerList(_tmp_15);
        _item.eventIds = _tmp_16;
        final String _tmp_17;
        _tmp_17 = _cursor.getString(_cursorIndexOfUniqueId);
        _item.uniqueId = _tmp_17;
        final Integer _tmp_18;
        // Id is the only column checked for NULL, so a missing id stays null instead of being read
        // as a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmp_18;
        final String _tmp_19;
        _tmp_19 = _cursor.getString(_cursorIndexOfImageOverviewUrl);
        _item.imageOverviewUrl = _tmp_19;
        final String _tmp_20;
        _tmp_20 = _cursor.getString(_cursorIndexOfImageDetailUrl);
        _item.imageDetailUrl = _tmp_20;
        final String _tmp_21;
        _tmp_21 = _cursor.getString(_cursorIndexOfLocation);
        _item.location = _tmp_21;
        final String _tmp_22;
        _tmp_22 = _cursor.getString(_cursorIndexOfName);
        _item.name = _tmp_22;
        final String _tmp_23;
        _tmp_23 = _cursor.getString(_cursorIndexOfTitleShort);
        _item.titleShort = _tmp_23;
        final String _tmp_24;
        _tmp_24 = _cursor.getString(_cursorIndexOfOeTicketCode);
        _item.oeTicketCode = _tmp_24;
        final String _tmp_25;
        _tmp_25 = _cursor.getString(_cursorIndexOfSavingText);
        _item.savingText = _tmp_25;
        final float _tmp_26;
        // The saving amount is read as a float, so any stored decimal value loses precision beyond
        // float range.
        _tmp_26 = _cursor.getFloat(_cursorIndexOfSavingsInEuro);
        _item.savingsInEuro = _tmp_26;
        final String _tmp_27;
        _tmp_27 = _cursor.getString(_cursorIndexOfValidFrom);
        _item.validFrom = _tmp_27;
        final String _tmp_28;
        _tmp_28 = _cursor.getString(_cursorIndexOfValidTo);
        _item.validTo = _tmp_28;
        final String _tmp_29;
        _tmp_29 = _cursor.getString(_cursorIndexOfVoucherCategories);
        final List<String> _tmp_30;
        // Categories go through the string-list converter and must be stored in its format.
        _tmp_30 = StringConverter.stringToStringList(_tmp_29);
        _item.voucherCategories = _tmp_30;
        final String _tmp_31;
        _tmp_31 = _cursor.getString(_cursorIndexOfVoucherCode);
        _item.voucherCode = _tmp_31;
        final String _tmp_32;
        _tmp_32 = _cursor.getString(_cursorIndexOfVoucherType);
        _item.voucherType = _tmp_32;
        final String _tmp_33;
        _tmp_33 = _cursor.getString(_cursorIndexOfStatus);
        _item.status = _tmp_33;
        final boolean _tmp_34;
        final int _tmp_35;
        _tmp_35 = _cursor.getInt(_cursorIndexOfActive);
        _tmp_34 = _tmp_35 != 0;
        _item.active = _tmp_34;
        final String _tmp_36;
        _tmp_36 = _cursor.getString(_cursorIndexOfText);
        _item.text = _tmp_36;
        final String _tmp_37;
        _tmp_37 = _cursor.getString(_cursorIndexOfOldPrice);
        _item.oldPrice = _tmp_37;
        final String _tmp_38;
        _tmp_38 = _cursor.getString(_cursorIndexOfNewPrice);
        _item.newPrice = _tmp_38;
        final String _tmp_39;
        _tmp_39 = _cursor.getString(_cursorIndexOfBranchImportIds);
        final List<Integer> _tmp_40;
        _tmp_40 = IntegerConverter.stringToIntegerList(_tmp_39);
        _item.branchImportIds = _tmp_40;
        final boolean _tmp_41;
        final int _tmp_42;
        _tmp_42 = _cursor.getInt(_cursorIndexOfIsTop);
        _tmp_41 = _tmp_42 != 0;
        _item.isTop = _tmp_41;
        final boolean _tmp_43;
        final int _tmp_44;
        _tmp_44 = _cursor.getInt(_cursorIndexOfIsTopSkipass);
        _tmp_43 = _tmp_44 != 0;
        _item.isTopSkipass = _tmp_43;
        final String _tmp_45;
        _tmp_45 = _cursor.getString(_cursorIndexOfCreated);
        _item.created = _tmp_45;
        final String _tmp_46;
        _tmp_46 = _cursor.getString(_cursorIndexOfRedeemed);
        _item.redeemed = _tmp_46;
        final int _tmp_47;
        _tmp_47 = _cursor.getInt(_cursorIndexOfRedeemedForEvent);
        _item.redeemedForEvent = _tmp_47;
        final int _tmp_48;
        _tmp_48 = _cursor.getInt(_cursorIndexOfRedeemedAtBranch);
        _item.redeemedAtBranch = _tmp_48;
        final boolean _tmp_49;
        final int _tmp_50;
        _tmp_50 = _cursor.getInt(_cursorIndexOfRedeemedOfflineSkipass);
        _tmp_49 = _tmp_50 != 0;
        _item.redeemedOfflineSkipass = _tmp_49;
        final boolean _tmp_51;
        final int _tmp_52;
        _tmp_52 = _cursor.getInt(_cursorIndexOfRedeemedOffline);
        _tmp_51 = _tmp_52 != 0;
        _item.redeemedOffline = _tmp_51;
        final String _tmp_53;
        _tmp_53 = _cursor.getString(_cursorIndexOfManualVoucherCode);
        _item.manualVoucherCode = _tmp_53;
        final String _tmp_54;
        _tmp_54 = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
        _item.manualVoucherCodeDescription = _tmp_54;
        final boolean _tmp_55;
        final int _tmp_56;
        _tmp_56 = _cursor.getInt(_cursorIndexOfIsNormalVoucher);
        _tmp_55 = _tmp_56 != 0;
        _item.isNormalVoucher = _tmp_55;
        final boolean _tmp_57;
        final int _tmp_58;
        _tmp_58 = _cursor.getInt(_cursorIndexOfIsGiftVoucher);
        _tmp_57 = _tmp_58 != 0;
        _item.isGiftVoucher = _tmp_57;
        final boolean _tmp_59;
        final int _tmp_60;
        _tmp_60 = _cursor.getInt(_cursorIndexOfIsGiveAwayVoucher);
        _tmp_59 = _tmp_60 != 0;
        _item.isGiveAwayVoucher = _tmp_59;
        final boolean _tmp_61;
        final int _tmp_62;
        _tmp_62 = _cursor.getInt(_cursorIndexOfIsRedeemedVoucher);
        _tmp_61 = _tmp_62 != 0;
        _item.isRedeemedVoucher = _tmp_61;
        final boolean _tmp_63;
        final int _tmp_64;
        _tmp_64 = _cursor.getInt(_cursorIndexOfIsNewVoucher);
        _tmp_63 = _tmp_64 != 0;
        _item.isNewVoucher = _tmp_63;
        final long _tmp_65;
        // The timer and the date-in-long fields are read as 64-bit values. The validity filter
        // compares valid_to_in_long against the bound today, so both must use the same unit.
        _tmp_65 = _cursor.getLong(_cursorIndexOfStartTimer);
        _item.startTimer = _tmp_65;
        final int _tmp_66;
        _tmp_66 = _cursor.getInt(_cursorIndexOfAmount);
        _item.amount = _tmp_66;
        final long _tmp_67;
        _tmp_67 = _cursor.getLong(_cursorIndexOfValidToInLong);
        _item.validToInLong = _tmp_67;
        final long _tmp_68;
        _tmp_68 = _cursor.getLong(_cursorIndexOfValidFromLong);
        _item.validFromLong = _tmp_68;
        final long _tmp_69;
        _tmp_69 = _cursor.getLong(_cursorIndexOfCreatedLong);
        _item.createdLong = _tmp_69;
        final int _tmp_70;
        _tmp_70 = _cursor.getInt(_cursorIndexOfAmountRedeemed);
        _item.amountRedeemed = _tmp_70;
        final boolean _tmp_71;
        final int _tmp_72;
        _tmp_72 = _cursor.getInt(_cursorIndexOfIsShortTimeAvailable);
        _tmp_71 = _tmp_72 != 0;
        _item.isShortTimeAvailable = _tmp_71;
        final String _tmp_73;
        _tmp_73 = _cursor.getString(_cursorIndexOfSearchField);
        _item.searchField = _tmp_73;
        final int _tmp_74;
        _tmp_74 = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _item.selectedBranchId = _tmp_74;
        final String _tmp_75;
        _tmp_75 = _cursor.getString(_cursorIndexOfEventImage);
        _item.eventImage = _tmp_75;
        final String _tmp_76;
        _tmp_76 = _cursor.getString(_cursorIndexOfEventIdentifier);
        _item.eventIdentifier = _tmp_76;
        final boolean _tmp_77;
        final int _tmp_78;
        _tmp_78 = _cursor.getInt(_cursorIndexOfOnlineShop);
        _tmp_77 = _tmp_78 != 0;
        _item.onlineShop = _tmp_77;
        final String _tmp_79;
        _tmp_79 = _cursor.getString(_cursorIndexOfOnlineShopUrl);
        _item.onlineShopUrl = _tmp_79;
        final int _tmp_80;
        _tmp_80 = _cursor.getInt(_cursorIndexOfObjectType);
        _item.objectType = _tmp_80;
        _result.add(_item);
      }
      // Rows come back in whatever order SQLite produces for the GROUP BY. No ORDER BY is given,
      // so callers must not rely on relevance order.
      return _result;
    } finally {
      // The cursor and statement are released on every path, including when a column lookup
      // throws. After release the statement returns to Room's pool and must not be touched again.
      _cursor.close();
      _statement.release();
    }
  }

}
