package com.melvitra.kelag.database;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.melvitra.kelag.database.converter.DistrictConverter;
import com.melvitra.kelag.database.converter.IntegerConverter;
import com.melvitra.kelag.database.converter.StateConverter;
import com.melvitra.kelag.database.converter.StringConverter;
import com.melvitra.kelag.network.models.Voucher;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps rows of the Voucher table onto Voucher objects. The fields are set directly, one column per
 * field.
 */
public final class VoucherDao_Impl extends VoucherDao {
  /**
   * The database that every query in this class runs against.
   */
  private final RoomDatabase __db;

  @Override
  public List<Voucher> getFavorites() {
    final String _sql = "SELECT * FROM Voucher WHERE is_favorite = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast when called on a thread that is inside a suspending transaction, where a blocking
    // read here is not allowed.
    __db.assertNotSuspendingTransaction();
    // The null argument means this read has no cancellation signal, so it cannot be cancelled once
    // it has started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once, before the loop, and getColumnIndexOrThrow fails at
      // once if a name is absent. Since the query is SELECT *, renaming or dropping any of these
      // columns in the Voucher table breaks this method at this point rather than leaving fields
      // silently empty.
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
      final int _cursorIndexOfRedeemedOfflineSkiPass = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemed_for_offline_skipass");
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
      // The list is sized from the row count up front. When nothing matches, an empty list is
      // returned, never null.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Voucher _item;
        _item = new Voucher();
        final boolean _tmpIsFavorite;
        // Booleans are stored as integers, and any non-zero value counts as true. For example, a
        // stored 2 reads as true and 0 reads as false.
        _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0;
        _item.isFavorite = _tmpIsFavorite;
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.additionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
        _item.barcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
        _item.barcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
        _item.barcodeUrl = _cursor.getString(_cursorIndexOfBarcodeUrl);
        _item.bonus = _cursor.getString(_cursorIndexOfBonus);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        // Districts, states, event ids, categories and branch import ids are kept as single
        // strings in one column each. The converters turn them back into lists, so these columns
        // must be written with the matching converters.
        _item.districts = DistrictConverter.stringToDistrictList(_cursor.getString(_cursorIndexOfDistricts));
        _item.states = StateConverter.stringToStateList(_cursor.getString(_cursorIndexOfStates));
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.eventIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfEventIds));
        _item.uniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        // id is the one numeric column checked for NULL, so the boxed field stays null for a NULL
        // id instead of reading as 0. The other numeric reads here do not tell NULL apart from a
        // value.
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
        // savingsInEuro is read as a float, so amounts go through float precision on the way out
        // of the database.
        _item.savingsInEuro = _cursor.getFloat(_cursorIndexOfSavingsInEuro);
        _item.validFrom = _cursor.getString(_cursorIndexOfValidFrom);
        _item.validTo = _cursor.getString(_cursorIndexOfValidTo);
        _item.voucherCategories = StringConverter.stringToStringList(_cursor.getString(_cursorIndexOfVoucherCategories));
        _item.voucherCode = _cursor.getString(_cursorIndexOfVoucherCode);
        _item.voucherType = _cursor.getString(_cursorIndexOfVoucherType);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        final boolean _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
        _item.active = _tmpActive;
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.oldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item.newPrice = _cursor.getString(_cursorIndexOfNewPrice);
        _item.branchImportIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfBranchImportIds));
        // top_voucher and top_skipass follow the same non-zero-is-true rule as the other flags.
        final boolean _tmpIsTop;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTop);
        _tmpIsTop = _tmp != 0;
        _item.isTop = _tmpIsTop;
        final boolean _tmpIsTopSkipass;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTopSkipass);
        _tmpIsTopSkipass = _tmp_1 != 0;
        _item.isTopSkipass = _tmpIsTopSkipass;
        _item.created = _cursor.getString(_cursorIndexOfCreated);
        _item.redeemed = _cursor.getString(_cursorIndexOfRedeemed);
        // redeemedForEvent and redeemedAtBranch are read as plain ints, not as flags or nullable
        // values.
        _item.redeemedForEvent = _cursor.getInt(_cursorIndexOfRedeemedForEvent);
        _item.redeemedAtBranch = _cursor.getInt(_cursorIndexOfRedeemedAtBranch);
        final boolean _tmpRedeemedOfflineSkiPass;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRedeemedOfflineSkiPass);
        _tmpRedeemedOfflineSkiPass = _tmp_2 != 0;
        _item.redeemedOfflineSkipass = _tmpRedeemedOfflineSkiPass;
        final boolean _tmpRedeemedOffline;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfRedeemedOffline);
        _tmpRedeemedOffline = _tmp_3 != 0;
        _item.redeemedOffline = _tmpRedeemedOffline;
        _item.manualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
        _item.manualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
        final boolean _tmpIsNormalVoucher;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsNormalVoucher);
        _tmpIsNormalVoucher = _tmp_4 != 0;
        _item.isNormalVoucher = _tmpIsNormalVoucher;
        final boolean _tmpIsGiftVoucher;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsGiftVoucher);
        _tmpIsGiftVoucher = _tmp_5 != 0;
        _item.isGiftVoucher = _tmpIsGiftVoucher;
        final boolean _tmpIsGiveAwayVoucher;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsGiveAwayVoucher);
        _tmpIsGiveAwayVoucher = _tmp_6 != 0;
        _item.isGiveAwayVoucher = _tmpIsGiveAwayVoucher;
        final boolean _tmpIsRedeemedVoucher;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsRedeemedVoucher);
        _tmpIsRedeemedVoucher = _tmp_7 != 0;
        _item.isRedeemedVoucher = _tmpIsRedeemedVoucher;
        final boolean _tmpIsNewVoucher;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsNewVoucher);
        _tmpIsNewVoucher = _tmp_8 != 0;
        _item.isNewVoucher = _tmpIsNewVoucher;
        // The timer, the validity bounds and the creation time are read as longs, separate from
        // the text columns valid_from, valid_to and created. Both forms are stored, and nothing
        // here keeps them consistent with each other.
        _item.startTimer = _cursor.getLong(_cursorIndexOfStartTimer);
        _item.amount = _cursor.getInt(_cursorIndexOfAmount);
        _item.validToInLong = _cursor.getLong(_cursorIndexOfValidToInLong);
        _item.validFromLong = _cursor.getLong(_cursorIndexOfValidFromLong);
        _item.createdLong = _cursor.getLong(_cursorIndexOfCreatedLong);
        _item.amountRedeemed = _cursor.getInt(_cursorIndexOfAmountRedeemed);
        final boolean _tmpIsShortTimeAvailable;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsShortTimeAvailable);
        _tmpIsShortTimeAvailable = _tmp_9 != 0;
        _item.isShortTimeAvailable = _tmpIsShortTimeAvailable;
        _item.searchField = _cursor.getString(_cursorIndexOfSearchField);
        _item.selectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _item.eventImage = _cursor.getString(_cursorIndexOfEventImage);
        _item.eventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
        final boolean _tmpOnlineShop;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfOnlineShop);
        _tmpOnlineShop = _tmp_10 != 0;
        _item.onlineShop = _tmpOnlineShop;
        _item.onlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
        // objectType is read as a plain int, so a NULL here cannot be told apart from 0.
        _item.objectType = _cursor.getInt(_cursorIndexOfObjectType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Voucher> searchAllVouchersRaw(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Voucher _item;
        // Every row of the raw query goes through the same entity converter, so the caller's query
        // has to return columns that converter can map.
        _item = __entityCursorConverter_comMelvitraKelagNetworkModelsVoucher(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
