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
import com.melvitra.kelag.vouchers.data.LocationItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the VoucherDao queries directly against RoomDatabase. Each call acquires a pooled
 * statement, binds arguments, maps the cursor into model objects and releases everything in
 * finally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VoucherDao_Impl extends VoucherDao {
  private final RoomDatabase __db;

  // Returns the first redeemed voucher whose code matches, or null when none does. Extra matches
  // are ignored, and their order is not fixed because the SQL has no ORDER BY.
  @Override
  public Voucher getRedeemedVoucherByCode(final String voucherCode) {
    // voucher_code is matched with LIKE, so % and _ inside voucherCode act as wildcards. Matching
    // ignores ASCII case, which means the argument is a pattern rather than an exact code.
    final String _sql = "SELECT * FROM Voucher WHERE voucher_code LIKE ? AND is_redeemed_voucher = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds SQL NULL. LIKE NULL is never true, so the method then returns null.
    if (voucherCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, voucherCode);
    }
    // Room refuses this blocking call while a suspending transaction is open on the current
    // thread, instead of risking a deadlock.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory, so it stays tied to the database until
    // closed. null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column is looked up by name and throws if it is absent. Renaming or dropping a
      // Voucher column without updating these names fails at query time, not at compile time.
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
      final int _cursorIndexOfRedeemedForOfflineSkipass = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemed_for_offline_skipass");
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
      final Voucher _result;
      // The row is mapped only when the cursor has one. An empty result leaves _result null rather
      // than an empty Voucher.
      if (_cursor.moveToFirst()) {
        _result = new Voucher();
        // Booleans are stored as integers, and any non-zero value reads as true. A NULL column
        // reads as 0 and so as false.
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        _result.isFavorite = _tmpIsFavorite;
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.type = _tmpType;
        final String _tmpAdditionalInfo;
        _tmpAdditionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
        _result.additionalInfo = _tmpAdditionalInfo;
        final String _tmpBarcodeNumber;
        _tmpBarcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
        _result.barcodeNumber = _tmpBarcodeNumber;
        final String _tmpBarcodeType;
        _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
        _result.barcodeType = _tmpBarcodeType;
        final String _tmpBarcodeUrl;
        _tmpBarcodeUrl = _cursor.getString(_cursorIndexOfBarcodeUrl);
        _result.barcodeUrl = _tmpBarcodeUrl;
        final String _tmpBonus;
        _tmpBonus = _cursor.getString(_cursorIndexOfBonus);
        _result.bonus = _tmpBonus;
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _result.date = _tmpDate;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.description = _tmpDescription;
        // District and state lists are stored as one string each and rebuilt by their converters.
        // Changing a converter's format changes how existing rows are read.
        _result.districts = DistrictConverter.stringToDistrictList(_cursor.getString(_cursorIndexOfDistricts));
        _result.states = StateConverter.stringToStateList(_cursor.getString(_cursorIndexOfStates));
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.latitude = _tmpLatitude;
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.longitude = _tmpLongitude;
        final List<Integer> _tmpEventIds;
        _tmpEventIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfEventIds));
        _result.eventIds = _tmpEventIds;
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        _result.uniqueId = _tmpUniqueId;
        // id is the only numeric field checked with isNull first, so a NULL id stays null. Other
        // int, long, float and double columns read NULL as 0.
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.id = _tmpId;
        final String _tmpImageOverviewUrl;
        _tmpImageOverviewUrl = _cursor.getString(_cursorIndexOfImageOverviewUrl);
        _result.imageOverviewUrl = _tmpImageOverviewUrl;
        final String _tmpImageDetailUrl;
        _tmpImageDetailUrl = _cursor.getString(_cursorIndexOfImageDetailUrl);
        _result.imageDetailUrl = _tmpImageDetailUrl;
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _result.location = _tmpLocation;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.name = _tmpName;
        final String _tmpTitleShort;
        _tmpTitleShort = _cursor.getString(_cursorIndexOfTitleShort);
        _result.titleShort = _tmpTitleShort;
        final String _tmpOeTicketCode;
        _tmpOeTicketCode = _cursor.getString(_cursorIndexOfOeTicketCode);
        _result.oeTicketCode = _tmpOeTicketCode;
        final String _tmpSavingText;
        _tmpSavingText = _cursor.getString(_cursorIndexOfSavingText);
        _result.savingText = _tmpSavingText;
        final float _tmpSavingsInEuro;
        // getFloat narrows the stored REAL to float, so savingsInEuro can lose precision compared
        // with the column.
        _tmpSavingsInEuro = _cursor.getFloat(_cursorIndexOfSavingsInEuro);
        _result.savingsInEuro = _tmpSavingsInEuro;
        final String _tmpValidFrom;
        _tmpValidFrom = _cursor.getString(_cursorIndexOfValidFrom);
        _result.validFrom = _tmpValidFrom;
        final String _tmpValidTo;
        _tmpValidTo = _cursor.getString(_cursorIndexOfValidTo);
        _result.validTo = _tmpValidTo;
        final List<String> _tmpVoucherCategories;
        _tmpVoucherCategories = StringConverter.stringToStringList(_cursor.getString(_cursorIndexOfVoucherCategories));
        _result.voucherCategories = _tmpVoucherCategories;
        final String _tmpVoucherCode;
        _tmpVoucherCode = _cursor.getString(_cursorIndexOfVoucherCode);
        _result.voucherCode = _tmpVoucherCode;
        final String _tmpVoucherType;
        _tmpVoucherType = _cursor.getString(_cursorIndexOfVoucherType);
        _result.voucherType = _tmpVoucherType;
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.status = _tmpStatus;
        final boolean _tmpActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_1 != 0;
        _result.active = _tmpActive;
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _result.text = _tmpText;
        final String _tmpOldPrice;
        _tmpOldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _result.oldPrice = _tmpOldPrice;
        final String _tmpNewPrice;
        _tmpNewPrice = _cursor.getString(_cursorIndexOfNewPrice);
        _result.newPrice = _tmpNewPrice;
        final List<Integer> _tmpBranchImportIds;
        _tmpBranchImportIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfBranchImportIds));
        _result.branchImportIds = _tmpBranchImportIds;
        final boolean _tmpIsTop;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTop);
        _tmpIsTop = _tmp_2 != 0;
        _result.isTop = _tmpIsTop;
        final boolean _tmpIsTopSkipass;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsTopSkipass);
        _tmpIsTopSkipass = _tmp_3 != 0;
        _result.isTopSkipass = _tmpIsTopSkipass;
        final String _tmpCreated;
        _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        _result.created = _tmpCreated;
        final String _tmpRedeemed;
        _tmpRedeemed = _cursor.getString(_cursorIndexOfRedeemed);
        _result.redeemed = _tmpRedeemed;
        final int _tmpRedeemedForEvent;
        _tmpRedeemedForEvent = _cursor.getInt(_cursorIndexOfRedeemedForEvent);
        _result.redeemedForEvent = _tmpRedeemedForEvent;
        final int _tmpRedeemedAtBranch;
        _tmpRedeemedAtBranch = _cursor.getInt(_cursorIndexOfRedeemedAtBranch);
        _result.redeemedAtBranch = _tmpRedeemedAtBranch;
        final boolean _tmpRedeemedOfflineSkipass;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRedeemedForOfflineSkipass);
        _tmpRedeemedOfflineSkipass = _tmp_4 != 0;
        _result.redeemedOfflineSkipass = _tmpRedeemedOfflineSkipass;
        final boolean _tmpRedeemedOffline;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfRedeemedOffline);
        _tmpRedeemedOffline = _tmp_5 != 0;
        _result.redeemedOffline = _tmpRedeemedOffline;
        final String _tmpManualVoucherCode;
        _tmpManualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
        _result.manualVoucherCode = _tmpManualVoucherCode;
        final String _tmpManualVoucherCodeDescription;
        _tmpManualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
        _result.manualVoucherCodeDescription = _tmpManualVoucherCodeDescription;
        final boolean _tmpIsNormalVoucher;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsNormalVoucher);
        _tmpIsNormalVoucher = _tmp_6 != 0;
        _result.isNormalVoucher = _tmpIsNormalVoucher;
        final boolean _tmpIsGiftVoucher;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsGiftVoucher);
        _tmpIsGiftVoucher = _tmp_7 != 0;
        _result.isGiftVoucher = _tmpIsGiftVoucher;
        final boolean _tmpIsGiveAwayVoucher;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsGiveAwayVoucher);
        _tmpIsGiveAwayVoucher = _tmp_8 != 0;
        _result.isGiveAwayVoucher = _tmpIsGiveAwayVoucher;
        final boolean _tmpIsRedeemedVoucher;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsRedeemedVoucher);
        _tmpIsRedeemedVoucher = _tmp_9 != 0;
        _result.isRedeemedVoucher = _tmpIsRedeemedVoucher;
        final boolean _tmpIsNewVoucher;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsNewVoucher);
        _tmpIsNewVoucher = _tmp_10 != 0;
        _result.isNewVoucher = _tmpIsNewVoucher;
        final long _tmpStartTimer;
        _tmpStartTimer = _cursor.getLong(_cursorIndexOfStartTimer);
        _result.startTimer = _tmpStartTimer;
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _result.amount = _tmpAmount;
        final long _tmpValidToInLong;
        _tmpValidToInLong = _cursor.getLong(_cursorIndexOfValidToInLong);
        _result.validToInLong = _tmpValidToInLong;
        final long _tmpValidFromLong;
        // The validFromLong field is filled from the valid_from_in_long column, and the names
        // differ on purpose.
        _tmpValidFromLong = _cursor.getLong(_cursorIndexOfValidFromInLong);
        _result.validFromLong = _tmpValidFromLong;
        final long _tmpCreatedLong;
        _tmpCreatedLong = _cursor.getLong(_cursorIndexOfCreatedLong);
        _result.createdLong = _tmpCreatedLong;
        final int _tmpAmountRedeemed;
        _tmpAmountRedeemed = _cursor.getInt(_cursorIndexOfAmountRedeemed);
        _result.amountRedeemed = _tmpAmountRedeemed;
        final boolean _tmpIsShortTimeAvailable;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsShortTimeAvailable);
        _tmpIsShortTimeAvailable = _tmp_11 != 0;
        _result.isShortTimeAvailable = _tmpIsShortTimeAvailable;
        final String _tmpSearchField;
        _tmpSearchField = _cursor.getString(_cursorIndexOfSearchField);
        _result.searchField = _tmpSearchField;
        final int _tmpSelectedBranchId;
        _tmpSelectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _result.selectedBranchId = _tmpSelectedBranchId;
        final String _tmpEventImage;
        _tmpEventImage = _cursor.getString(_cursorIndexOfEventImage);
        _result.eventImage = _tmpEventImage;
        final String _tmpEventIdentifier;
        _tmpEventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
        _result.eventIdentifier = _tmpEventIdentifier;
        final boolean _tmpOnlineShop;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfOnlineShop);
        _tmpOnlineShop = _tmp_12 != 0;
        _result.onlineShop = _tmpOnlineShop;
        final String _tmpOnlineShopUrl;
        _tmpOnlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
        _result.onlineShopUrl = _tmpOnlineShopUrl;
        final int _tmpObjectType;
        _tmpObjectType = _cursor.getInt(_cursorIndexOfObjectType);
        _result.objectType = _tmpObjectType;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns false both when the voucher is not a favourite and when no row has this id, so callers
  // cannot tell the two apart.
  @Override
  public boolean isVoucherFavorite(final int id) {
    // Only is_favorite is selected, which is why the value is read from column index 0 below.
    final String _sql = "SELECT is_favorite FROM Voucher WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // Only the first row counts if id ever matched more than one row.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Merges vouchers, events and branches into one list of LocationItem, nearest first, capped at
  // maxItems. UNION ALL keeps rows from different tables even when their ids collide. GROUP BY
  // collapses duplicate ids only within Voucher and within Event.
  @Override
  public List<LocationItem> getDataByLocation(final double currentLatitude,
      final double currentLongitude, final long currentDate, final int maxItems) {
    // Distance is the sum of the absolute latitude and longitude differences in degrees, not
    // metres. Position (46.6, 14.3) and row (46.7, 14.1) give 0.1 + 0.2 = 0.3. It only ranks rows
    // roughly, because a degree of longitude covers less ground than a degree of latitude away
    // from the equator.
    final String _sql = "SELECT * FROM (SELECT id AS id, name AS title, image_overview_url AS image, saving_text AS savingText, valid_to AS validTo, latitude AS latitude, longitude AS longitude, objectType AS type, voucher_type LIKE 'JOKER' AS isJoker, selected_branch_id AS branchId, ABS(latitude - ?) + ABS(longitude - ?) AS distance FROM Voucher WHERE valid_to_in_long > ? AND is_redeemed_voucher = 0 AND is_gift_voucher = 0 AND is_give_away_voucher = 0 GROUP BY id UNION ALL SELECT eventId AS id, name AS title, imageBigUrl AS image, objectType AS savingText, endDate AS validTo, latitude AS latitude, longitude AS longitude, objectType AS type, objectType AS isJoker, -1 AS branchId, ABS(latitude - ?) + ABS(longitude - ?) AS distance FROM Event GROUP BY eventId UNION ALL SELECT id AS id, companyName AS title, imageUrl AS image, objectType AS savingText, objectType AS validTo, latitude AS latitude, longitude AS longitude, objectType AS type, objectType AS isJoker, -1 AS branchId, ABS(latitude - ?) + ABS(longitude - ?) AS distance FROM Branch) ORDER BY distance ASC LIMIT ?";
    // The count of 8 must equal the number of ? placeholders in the SQL above, or binding fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    // Binding order follows the placeholders: 1–2 for the voucher distance, 3 for the expiry
    // cutoff, 4–5 for events, 6–7 for branches, 8 for the LIMIT. Editing the SQL means renumbering
    // these.
    _statement.bindDouble(_argIndex, currentLatitude);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, currentLongitude);
    _argIndex = 3;
    // Only vouchers with valid_to_in_long strictly greater than currentDate are kept, so both
    // values must use the same unit. Events and branches get no date or status filter.
    _statement.bindLong(_argIndex, currentDate);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, currentLatitude);
    _argIndex = 5;
    _statement.bindDouble(_argIndex, currentLongitude);
    _argIndex = 6;
    _statement.bindDouble(_argIndex, currentLatitude);
    _argIndex = 7;
    _statement.bindDouble(_argIndex, currentLongitude);
    _argIndex = 8;
    // SQLite treats a negative LIMIT as no limit and LIMIT 0 as an empty result, so maxItems of 0
    // returns an empty list.
    _statement.bindLong(_argIndex, maxItems);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfSavingText = CursorUtil.getColumnIndexOrThrow(_cursor, "savingText");
      final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "validTo");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsJoker = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoker");
      final int _cursorIndexOfBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchId");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      // getCount only pre-sizes the list. Rows are still read one by one with moveToNext from
      // before the first row.
      final List<LocationItem> _result = new ArrayList<LocationItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocationItem _item;
        _item = new LocationItem();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.title = _tmpTitle;
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.image = _tmpImage;
        final String _tmpSavingText;
        _tmpSavingText = _cursor.getString(_cursorIndexOfSavingText);
        _item.savingText = _tmpSavingText;
        final String _tmpValidTo;
        _tmpValidTo = _cursor.getString(_cursorIndexOfValidTo);
        _item.validTo = _tmpValidTo;
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.latitude = _tmpLatitude;
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.longitude = _tmpLongitude;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final boolean _tmpIsJoker;
        final int _tmp;
        // For voucher rows this is the 0/1 result of voucher_type LIKE 'JOKER'. The match is
        // case-insensitive for ASCII in SQLite.
        _tmp = _cursor.getInt(_cursorIndexOfIsJoker);
        _tmpIsJoker = _tmp != 0;
        _item.isJoker = _tmpIsJoker;
        final int _tmpBranchId;
        // Events and branches are selected with a branchId of -1, so -1 marks a row that is not a
        // voucher.
        _tmpBranchId = _cursor.getInt(_cursorIndexOfBranchId);
        _item.branchId = _tmpBranchId;
        final double _tmpDistance;
        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        _item.distance = _tmpDistance;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
