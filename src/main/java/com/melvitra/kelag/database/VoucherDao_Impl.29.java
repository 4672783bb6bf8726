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

/**
 * Reads Voucher rows into Voucher objects and holds the database that every query here runs
 * against.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VoucherDao_Impl extends VoucherDao {
  private final RoomDatabase __db;

  /** Finds the first voucher whose code matches the given pattern and copies every column into it. */
  @Override
  public Voucher getVoucherByCode(String code) {
    // The code is bound as a LIKE pattern, so '%' and '_' in it act as wildcards. SQLite's LIKE
    // also ignores ASCII case by default, so "abc" matches "ABC".
    final String _sql = "SELECT * FROM Voucher WHERE voucher_code LIKE ?";
    // The second argument is the number of '?' placeholders. Bind indexes start at 1, not 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds SQL NULL. "voucher_code LIKE NULL" is never true, so a null code always
    // makes this method return null.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    // Room throws here if the call runs inside a suspending transaction on this thread. A blocking
    // query at that point could deadlock that transaction.
    __db.assertNotSuspendingTransaction();
    // No cursor copy and no cancellation signal are requested, so the query cannot be cancelled
    // once it starts.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // Every column index is looked up before any row is read. If the table lacks one of these
    // columns, the lookup throws IllegalArgumentException, and the finally block still closes the
    // cursor and releases the statement.
    try {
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
      final int _cursorIndexOfNewVoucher = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new_voucher");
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
      final Voucher _result;
      // Only the first row is read, and other matches are ignored. The query has no ORDER BY, so
      // when a pattern matches several vouchers, which one comes back is not defined.
      if (_cursor.moveToFirst()) {
        _result = new Voucher();
        // Booleans are stored as integers, and any non-zero value reads as true. A NULL reads as 0
        // and so becomes false.
        _result.isFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0;
        _result.type = _cursor.getString(_cursorIndexOfType);
        _result.additionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
        _result.barcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
        _result.barcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
        _result.barcodeUrl = _cursor.getString(_cursorIndexOfBarcodeUrl);
        _result.bonus = _cursor.getString(_cursorIndexOfBonus);
        _result.date = _cursor.getString(_cursorIndexOfDate);
        _result.description = _cursor.getString(_cursorIndexOfDescription);
        // The list columns hold one encoded string each. Turning that string into a list,
        // including what a NULL column becomes, is left to the converter.
        _result.districts = DistrictConverter.stringToDistrictList(_cursor.getString(_cursorIndexOfDistricts));
        _result.states = StateConverter.stringToStateList(_cursor.getString(_cursorIndexOfStates));
        // On Android, getDouble, getFloat, getInt and getLong return 0 for a NULL column. A
        // missing number therefore looks the same as a stored 0.
        _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.eventIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfEventIds));
        _result.uniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        // Only id is null-checked, because it is the one field here where a missing value is kept
        // apart from 0. Without this check, a NULL id would turn into 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getInt(_cursorIndexOfId);
        }
        _result.imageOverviewUrl = _cursor.getString(_cursorIndexOfImageOverviewUrl);
        _result.imageDetailUrl = _cursor.getString(_cursorIndexOfImageDetailUrl);
        _result.location = _cursor.getString(_cursorIndexOfLocation);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.titleShort = _cursor.getString(_cursorIndexOfTitleShort);
        _result.oeTicketCode = _cursor.getString(_cursorIndexOfOeTicketCode);
        _result.savingText = _cursor.getString(_cursorIndexOfSavingText);
        // The REAL column is narrowed to a float, so a stored 12.345678901 comes back with only
        // about seven significant digits, as 12.345679.
        _result.savingsInEuro = _cursor.getFloat(_cursorIndexOfSavingsInEuro);
        _result.validFrom = _cursor.getString(_cursorIndexOfValidFrom);
        _result.validTo = _cursor.getString(_cursorIndexOfValidTo);
        _result.voucherCategories = StringConverter.stringToStringList(_cursor.getString(_cursorIndexOfVoucherCategories));
        _result.voucherCode = _cursor.getString(_cursorIndexOfVoucherCode);
        _result.voucherType = _cursor.getString(_cursorIndexOfVoucherType);
        _result.status = _cursor.getString(_cursorIndexOfStatus);
        _result.active = _cursor.getInt(_cursorIndexOfActive) != 0;
        _result.text = _cursor.getString(_cursorIndexOfText);
        _result.oldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _result.newPrice = _cursor.getString(_cursorIndexOfNewPrice);
        _result.branchImportIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfBranchImportIds));
        _result.isTop = _cursor.getInt(_cursorIndexOfIsTop) != 0;
        _result.isTopSkipass = _cursor.getInt(_cursorIndexOfIsTopSkipass) != 0;
        _result.created = _cursor.getString(_cursorIndexOfCreated);
        _result.redeemed = _cursor.getString(_cursorIndexOfRedeemed);
        _result.redeemedForEvent = _cursor.getInt(_cursorIndexOfRedeemedForEvent);
        _result.redeemedAtBranch = _cursor.getInt(_cursorIndexOfRedeemedAtBranch);
        _result.redeemedOfflineSkipass = _cursor.getInt(_cursorIndexOfRedeemedOfflineSkipass) != 0;
        _result.redeemedOffline = _cursor.getInt(_cursorIndexOfRedeemedOffline) != 0;
        _result.manualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
        _result.manualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
        _result.isNormalVoucher = _cursor.getInt(_cursorIndexOfNormalVoucher) != 0;
        _result.isGiftVoucher = _cursor.getInt(_cursorIndexOfGiftVoucher) != 0;
        _result.isGiveAwayVoucher = _cursor.getInt(_cursorIndexOfGiveAwayVoucher) != 0;
        _result.isRedeemedVoucher = _cursor.getInt(_cursorIndexOfRedeemedVoucher) != 0;
        _result.isNewVoucher = _cursor.getInt(_cursorIndexOfNewVoucher) != 0;
        _result.startTimer = _cursor.getLong(_cursorIndexOfStartTimer);
        _result.amount = _cursor.getInt(_cursorIndexOfAmount);
        _result.validToInLong = _cursor.getLong(_cursorIndexOfValidToInLong);
        _result.validFromLong = _cursor.getLong(_cursorIndexOfValidFromLong);
        _result.createdLong = _cursor.getLong(_cursorIndexOfCreatedLong);
        _result.amountRedeemed = _cursor.getInt(_cursorIndexOfAmountRedeemed);
        _result.isShortTimeAvailable = _cursor.getInt(_cursorIndexOfIsShortTimeAvailable) != 0;
        _result.searchField = _cursor.getString(_cursorIndexOfSearchField);
        _result.selectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _result.eventImage = _cursor.getString(_cursorIndexOfEventImage);
        _result.eventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
        _result.onlineShop = _cursor.getInt(_cursorIndexOfOnlineShop) != 0;
        _result.onlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
        _result.objectType = _cursor.getInt(_cursorIndexOfObjectType);
      } else {
        // A null return means no voucher code matched. A matching row never yields null.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement matters. The statement goes back to a
      // shared pool on release and may be handed out again right away, so an open cursor must not
      // still depend on it.
      _cursor.close();
      _statement.release();
    }
  }

}
