package com.melvitra.kelag.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melvitra.kelag.database.converter.DistrictConverter;
import com.melvitra.kelag.database.converter.IntegerConverter;
import com.melvitra.kelag.database.converter.StateConverter;
import com.melvitra.kelag.database.converter.StringConverter;
import com.melvitra.kelag.network.models.Voucher;

import java.util.ArrayList;
import java.util.List;

/**
 * Database access for vouchers: inserting, deleting and updating rows,
 * clearing the table, and reading all vouchers back into Voucher objects.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VoucherDao_Impl extends VoucherDao {
  private final RoomDatabase __db;

  // Insertion adapter; what it does when a row with the same key already exists is set by its own
  // statement, not here.
  private final EntityInsertionAdapter<Voucher> __insertionAdapterOfVoucher;

  // The deletion and update adapters each build their statement from the voucher's key fields.
  private final EntityDeletionOrUpdateAdapter<Voucher> __deletionAdapterOfVoucher;

  private final EntityDeletionOrUpdateAdapter<Voucher> __updateAdapterOfVoucher;

  // This is one prepared statement reused across deleteAll calls. Each use must be paired with a
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  @Override
  public void insertVoucher(Voucher voucher) {
    // These are blocking calls. Room throws here if one is made from inside a suspending
    // (coroutine) transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Success is marked only after the insert returns. If the insert throws, endTransaction
      // rolls the transaction back and nothing is written.
      __insertionAdapterOfVoucher.insert(voucher);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultipleVouchers(Voucher... voucher) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All vouchers go in under one transaction, so one failing row rolls back the whole batch.
      // An empty array inserts nothing but still opens and commits a transaction.
      __insertionAdapterOfVoucher.insert(voucher);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListOfVouchers(List<Voucher> voucherList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVoucher.insert(voucherList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVoucher(Voucher voucher) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row is matched by the entity's primary key. A voucher with no matching row deletes
      // nothing and raises no error, and the affected-row count is discarded.
      __deletionAdapterOfVoucher.handle(voucher);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletMultipleVouchers(Voucher... voucherList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every row is deleted in one transaction, so a failure leaves all of them in place.
      __deletionAdapterOfVoucher.handleMultiple(voucherList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteListOfVouchers(List<Voucher> voucherList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVoucher.handleMultiple(voucherList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateVoucher(Voucher voucher) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The update also matches on the primary key. A voucher with no stored row changes nothing,
      // and the caller is not told.
      __updateAdapterOfVoucher.handle(voucher);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared DELETE statement is taken before the transaction opens and handed back in the
    // finally block after endTransaction, so it is returned to the pool even when the delete
    // throws. Skipping the release would leave it marked as in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // This removes every row in one statement. The number of deleted rows is not returned.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Voucher> getAllVouchers() {
    // With no ORDER BY, SQLite does not guarantee any row order.
    final String _sql = "SELECT * FROM Voucher";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The null argument means this read has no cancellation signal. The cursor must be closed in
    // the finally block below before the query object is released.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up once by name before the loop, so the SELECT * column
      // order does not matter. If any of these columns is missing from the table, this throws
      // before a single row is read.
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
      final int _cursorIndexOfValidFromInLong = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_from_in_long");
      final int _cursorIndexOfCreatedLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdLong");
      final int _cursorIndexOfAmountRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_redeemed");
      final int _cursorIndexOfIsShortTimeAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_short_time_available");
      final int _cursorIndexOfSearchField = CursorUtil.getColumnIndexOrThrow(_cursor, "search_field");
      final int _cursorIndexOfSelectedBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_branch_id");
      final int _cursorIndexOfEventImage = CursorUtil.getColumnIndexOrThrow(_cursor, "event_image");
      final int _cursorIndexOfEventIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "event_identifier");
      final int _cursorIndexOfIsOnlineShop = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineShop");
      final int _cursorIndexOfOnlineShopUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineShopUrl");
      final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
      // The list is sized from the row count. An empty table gives an empty list, never null.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Voucher _item;
        _item = new Voucher();
        final int _tmp;
        // Booleans are stored as integers, and any nonzero value reads as true: 1 gives true, 0
        // gives false, and so does a NULL column, because getInt returns 0 for NULL.
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _item.isFavorite = _tmp != 0;
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.additionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
        _item.barcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
        _item.barcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
        _item.barcodeUrl = _cursor.getString(_cursorIndexOfBarcodeUrl);
        _item.bonus = _cursor.getString(_cursorIndexOfBonus);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        // List columns are stored as single strings and rebuilt by the converters. The raw column
        // value, which may be NULL, is passed straight through.
        _item.districts = DistrictConverter.stringToDistrictList(_cursor.getString(_cursorIndexOfDistricts));
        _item.states = StateConverter.stringToStateList(_cursor.getString(_cursorIndexOfStates));
        // getDouble, getFloat and getLong return 0 for a NULL column, so a missing coordinate,
        // saving or timestamp reads as 0, the same as a stored 0.
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.eventIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfEventIds));
        _item.uniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        // The id is nullable, so NULL is checked for explicitly. Reading it with getInt alone
        // would turn a missing id into 0.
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
        _item.savingsInEuro = _cursor.getFloat(_cursorIndexOfSavingsInEuro);
        _item.validFrom = _cursor.getString(_cursorIndexOfValidFrom);
        _item.validTo = _cursor.getString(_cursorIndexOfValidTo);
        _item.voucherCategories = StringConverter.stringToStringList(_cursor.getString(_cursorIndexOfVoucherCategories));
        _item.voucherCode = _cursor.getString(_cursorIndexOfVoucherCode);
        _item.voucherType = _cursor.getString(_cursorIndexOfVoucherType);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
        _item.active = _tmp_1 != 0;
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.oldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item.newPrice = _cursor.getString(_cursorIndexOfNewPrice);
        _item.branchImportIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfBranchImportIds));
        // Several column names differ from their field names, such as top_voucher for isTop and
        // valid_from_in_long for validFromLong. Renaming a field must not change the column string
        // unless the table changes with it.
        _item.isTop = _cursor.getInt(_cursorIndexOfIsTop) != 0;
        _item.isTopSkipass = _cursor.getInt(_cursorIndexOfIsTopSkipass) != 0;
        _item.created = _cursor.getString(_cursorIndexOfCreated);
        _item.redeemed = _cursor.getString(_cursorIndexOfRedeemed);
        // These two columns are read as plain ints, not booleans, so any stored number is kept as
        // it is.
        _item.redeemedForEvent = _cursor.getInt(_cursorIndexOfRedeemedForEvent);
        _item.redeemedAtBranch = _cursor.getInt(_cursorIndexOfRedeemedAtBranch);
        _item.redeemedOfflineSkipass = _cursor.getInt(_cursorIndexOfRedeemedOfflineSkipass) != 0;
        _item.redeemedOffline = _cursor.getInt(_cursorIndexOfRedeemedOffline) != 0;
        _item.manualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
        _item.manualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
        _item.isNormalVoucher = _cursor.getInt(_cursorIndexOfIsNormalVoucher) != 0;
        _item.isGiftVoucher = _cursor.getInt(_cursorIndexOfIsGiftVoucher) != 0;
        _item.isGiveAwayVoucher = _cursor.getInt(_cursorIndexOfIsGiveAwayVoucher) != 0;
        _item.isRedeemedVoucher = _cursor.getInt(_cursorIndexOfIsRedeemedVoucher) != 0;
        _item.isNewVoucher = _cursor.getInt(_cursorIndexOfIsNewVoucher) != 0;
        _item.startTimer = _cursor.getLong(_cursorIndexOfStartTimer);
        _item.amount = _cursor.getInt(_cursorIndexOfAmount);
        _item.validToInLong = _cursor.getLong(_cursorIndexOfValidToInLong);
        _item.validFromLong = _cursor.getLong(_cursorIndexOfValidFromInLong);
        _item.createdLong = _cursor.getLong(_cursorIndexOfCreatedLong);
        _item.amountRedeemed = _cursor.getInt(_cursorIndexOfAmountRedeemed);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShortTimeAvailable);
        _item.isShortTimeAvailable = _tmp_2 != 0;
        _item.searchField = _cursor.getString(_cursorIndexOfSearchField);
        _item.selectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _item.eventImage = _cursor.getString(_cursorIndexOfEventImage);
        _item.eventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
        _item.onlineShop = _cursor.getInt(_cursorIndexOfIsOnlineShop) != 0;
        _item.onlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
        _item.objectType = _cursor.getInt(_cursorIndexOfObjectType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released back to its pool, and both happen
      // even if a row fails to map.
      _cursor.close();
      _statement.release();
    }
  }

}
