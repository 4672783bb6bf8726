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

  /**
   * Returns the vouchers that are neither redeemed, gifts nor give-aways, ordered by their
   * Manhattan distance to the given position and limited to the given count.
   */
  @Override
  public List<Voucher> getVouchersByDistance(final double latitude, final double longitude,
      final int limit) {
    // Ranks by the sum of the absolute latitude and longitude differences, in raw degrees. For a
    // position (46.6, 14.3) and a voucher at (46.7, 14.1), the score is 0.1 + 0.2 = 0.3. A degree
    // of longitude weighs the same as a degree of latitude here. GROUP BY id leaves at most one
    // row per id. In SQLite, a LIMIT of 0 yields an empty list and a negative LIMIT means no
    // limit.
    final String _sql = "SELECT * FROM Voucher WHERE is_redeemed_voucher = 0 AND is_gift_voucher = 0 AND is_give_away_voucher = 0 GROUP BY id ORDER BY ABS(latitude - ?) + ABS(longitude - ?) ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Placeholders are bound by position in the order they appear in the SQL: 1 is latitude, 2 is
    // longitude, 3 is limit. Reordering the query text means rebinding these, and the count passed
    // to acquire must stay equal to the number of placeholders.
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, latitude);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, longitude);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    // Fails fast if called from within a suspending transaction, since this blocking query would
    // otherwise run outside it.
    __db.assertNotSuspendingTransaction();
    // The query runs without copying the cursor and without a cancellation signal. The cursor must
    // therefore be fully read before it is closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved once, before the loop. Each lookup throws if the result set
      // lacks that column, so every name here must match a column of the Voucher table.
      final int _cursorIndexOfisFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOftype = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfadditionalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_info");
      final int _cursorIndexOfbarcodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_number");
      final int _cursorIndexOfbarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_type");
      final int _cursorIndexOfbarcodeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_url");
      final int _cursorIndexOfbonus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus");
      final int _cursorIndexOfdate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfdescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfdistricts = CursorUtil.getColumnIndexOrThrow(_cursor, "districts");
      final int _cursorIndexOfstates = CursorUtil.getColumnIndexOrThrow(_cursor, "states");
      final int _cursorIndexOflatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOflongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfeventIds = CursorUtil.getColumnIndexOrThrow(_cursor, "event_ids");
      final int _cursorIndexOfuniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfimageOverviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_overview_url");
      final int _cursorIndexOfimageDetailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_detail_url");
      final int _cursorIndexOflocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfname = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOftitleShort = CursorUtil.getColumnIndexOrThrow(_cursor, "titleShort");
      final int _cursorIndexOfoeTicketCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oe_ticket_code");
      final int _cursorIndexOfsavingText = CursorUtil.getColumnIndexOrThrow(_cursor, "saving_text");
      final int _cursorIndexOfsavingsInEuro = CursorUtil.getColumnIndexOrThrow(_cursor, "savings_in_euro");
      final int _cursorIndexOfvalidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_from");
      final int _cursorIndexOfvalidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_to");
      final int _cursorIndexOfvoucherCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_categories");
      final int _cursorIndexOfvoucherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_code");
      final int _cursorIndexOfvoucherType = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_type");
      final int _cursorIndexOfstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfactive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOftext = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfoldPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "old_price");
      final int _cursorIndexOfnewPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "new_price");
      final int _cursorIndexOfbranchImportIds = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_import_ids");
      final int _cursorIndexOfisTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top_voucher");
      final int _cursorIndexOfisTopSkipass = CursorUtil.getColumnIndexOrThrow(_cursor, "top_skipass");
      final int _cursorIndexOfcreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfredeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemed");
      final int _cursorIndexOfredeemedForEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemed_for_event");
      final int _cursorIndexOfredeemedAtBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemed_at_branch");
      final int _cursorIndexOfredeemedOfflineSkipass = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemed_for_offline_skipass");
      final int _cursorIndexOfredeemedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemed_offline");
      final int _cursorIndexOfmanualVoucherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_voucher_code");
      final int _cursorIndexOfmanualVoucherCodeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_voucher_code_description");
      final int _cursorIndexOfisNormalVoucher = CursorUtil.getColumnIndexOrThrow(_cursor, "is_normal_voucher");
      final int _cursorIndexOfisGiftVoucher = CursorUtil.getColumnIndexOrThrow(_cursor, "is_gift_voucher");
      final int _cursorIndexOfisGiveAwayVoucher = CursorUtil.getColumnIndexOrThrow(_cursor, "is_give_away_voucher");
      final int _cursorIndexOfisRedeemedVoucher = CursorUtil.getColumnIndexOrThrow(_cursor, "is_redeemed_voucher");
      final int _cursorIndexOfisNewVoucher = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new_voucher");
      final int _cursorIndexOfstartTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "start_timer");
      final int _cursorIndexOfamount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfvalidToInLong = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_to_in_long");
      final int _cursorIndexOfvalidFromLong = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_from_in_long");
      final int _cursorIndexOfcreatedLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdLong");
      final int _cursorIndexOfamountRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_redeemed");
      final int _cursorIndexOfisShortTimeAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_short_time_available");
      final int _cursorIndexOfsearchField = CursorUtil.getColumnIndexOrThrow(_cursor, "search_field");
      final int _cursorIndexOfselectedBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_branch_id");
      final int _cursorIndexOfeventImage = CursorUtil.getColumnIndexOrThrow(_cursor, "event_image");
      final int _cursorIndexOfeventIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "event_identifier");
      final int _cursorIndexOfonlineShop = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineShop");
      final int _cursorIndexOfonlineShopUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineShopUrl");
      final int _cursorIndexOfobjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
      // Sized from the row count up front; this is at most the limit when the limit is
      // non-negative.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Voucher _item = new Voucher();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfisFavorite);
        // Booleans are stored as integers, and any non-zero value reads as true. There is no null
        // check, so a NULL column gives whatever getInt returns for NULL.
        _item.isFavorite = _tmp != 0;
        _item.type = _cursor.getString(_cursorIndexOftype);
        _item.additionalInfo = _cursor.getString(_cursorIndexOfadditionalInfo);
        _item.barcodeNumber = _cursor.getString(_cursorIndexOfbarcodeNumber);
        _item.barcodeType = _cursor.getString(_cursorIndexOfbarcodeType);
        _item.barcodeUrl = _cursor.getString(_cursorIndexOfbarcodeUrl);
        _item.bonus = _cursor.getString(_cursorIndexOfbonus);
        _item.date = _cursor.getString(_cursorIndexOfdate);
        _item.description = _cursor.getString(_cursorIndexOfdescription);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfdistricts);
        // List-valued columns are stored as single strings and decoded by the converters, which
        // receive the raw string, possibly null. The same pattern applies to states, event ids,
        // categories and branch import ids.
        _item.districts = DistrictConverter.stringToDistrictList(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfstates);
        _item.states = StateConverter.stringToStateList(_tmp_2);
        _item.latitude = _cursor.getDouble(_cursorIndexOflatitude);
        _item.longitude = _cursor.getDouble(_cursorIndexOflongitude);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfeventIds);
        _item.eventIds = IntegerConverter.stringToIntegerList(_tmp_3);
        _item.uniqueId = _cursor.getString(_cursorIndexOfuniqueId);
        // id is the only numeric column checked for NULL, so a missing id stays null instead of
        // becoming 0. The other int, long and float columns are read directly.
        if (_cursor.isNull(_cursorIndexOfid)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfid);
        }
        _item.imageOverviewUrl = _cursor.getString(_cursorIndexOfimageOverviewUrl);
        _item.imageDetailUrl = _cursor.getString(_cursorIndexOfimageDetailUrl);
        _item.location = _cursor.getString(_cursorIndexOflocation);
        _item.name = _cursor.getString(_cursorIndexOfname);
        _item.titleShort = _cursor.getString(_cursorIndexOftitleShort);
        _item.oeTicketCode = _cursor.getString(_cursorIndexOfoeTicketCode);
        _item.savingText = _cursor.getString(_cursorIndexOfsavingText);
        // Read as a float, so the stored value is narrowed to single precision.
        _item.savingsInEuro = _cursor.getFloat(_cursorIndexOfsavingsInEuro);
        _item.validFrom = _cursor.getString(_cursorIndexOfvalidFrom);
        _item.validTo = _cursor.getString(_cursorIndexOfvalidTo);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfvoucherCategories);
        _item.voucherCategories = StringConverter.stringToStringList(_tmp_4);
        _item.voucherCode = _cursor.getString(_cursorIndexOfvoucherCode);
        _item.voucherType = _cursor.getString(_cursorIndexOfvoucherType);
        _item.status = _cursor.getString(_cursorIndexOfstatus);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfactive);
        _item.active = _tmp_5 != 0;
        _item.text = _cursor.getString(_cursorIndexOftext);
        _item.oldPrice = _cursor.getString(_cursorIndexOfoldPrice);
        _item.newPrice = _cursor.getString(_cursorIndexOfnewPrice);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfbranchImportIds);
        _item.branchImportIds = IntegerConverter.stringToIntegerList(_tmp_6);
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfisTop);
        _item.isTop = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfisTopSkipass);
        _item.isTopSkipass = _tmp_8 != 0;
        _item.created = _cursor.getString(_cursorIndexOfcreated);
        _item.redeemed = _cursor.getString(_cursorIndexOfredeemed);
        _item.redeemedForEvent = _cursor.getInt(_cursorIndexOfredeemedForEvent);
        _item.redeemedAtBranch = _cursor.getInt(_cursorIndexOfredeemedAtBranch);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfredeemedOfflineSkipass);
        _item.redeemedOfflineSkipass = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfredeemedOffline);
        _item.redeemedOffline = _tmp_10 != 0;
        _item.manualVoucherCode = _cursor.getString(_cursorIndexOfmanualVoucherCode);
        _item.manualVoucherCodeDescription = _cursor.getString(_cursorIndexOfmanualVoucherCodeDescription);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfisNormalVoucher);
        _item.isNormalVoucher = _tmp_11 != 0;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfisGiftVoucher);
        _item.isGiftVoucher = _tmp_12 != 0;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfisGiveAwayVoucher);
        _item.isGiveAwayVoucher = _tmp_13 != 0;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfisRedeemedVoucher);
        _item.isRedeemedVoucher = _tmp_14 != 0;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfisNewVoucher);
        _item.isNewVoucher = _tmp_15 != 0;
        // Timer and the *Long fields are 64-bit values, read with getLong so they are not
        // truncated to int.
        _item.startTimer = _cursor.getLong(_cursorIndexOfstartTimer);
        _item.amount = _cursor.getInt(_cursorIndexOfamount);
        _item.validToInLong = _cursor.getLong(_cursorIndexOfvalidToInLong);
        _item.validFromLong = _cursor.getLong(_cursorIndexOfvalidFromLong);
        _item.createdLong = _cursor.getLong(_cursorIndexOfcreatedLong);
        _item.amountRedeemed = _cursor.getInt(_cursorIndexOfamountRedeemed);
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfisShortTimeAvailable);
        _item.isShortTimeAvailable = _tmp_16 != 0;
        _item.searchField = _cursor.getString(_cursorIndexOfsearchField);
        _item.selectedBranchId = _cursor.getInt(_cursorIndexOfselectedBranchId);
        _item.eventImage = _cursor.getString(_cursorIndexOfeventImage);
        _item.eventIdentifier = _cursor.getString(_cursorIndexOfeventIdentifier);
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfonlineShop);
        _item.onlineShop = _tmp_17 != 0;
        _item.onlineShopUrl = _cursor.getString(_cursorIndexOfonlineShopUrl);
        _item.objectType = _cursor.getInt(_cursorIndexOfobjectType);
        // Rows are added in cursor order, so the list keeps the distance ordering from the query.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when a column lookup or conversion throws. The cursor is closed before the
      // statement goes back to the shared pool, and neither may be used after this point.
      _cursor.close();
      _statement.release();
    }
  }
}
