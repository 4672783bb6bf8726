package com.melvitra.kelag.database;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melvitra.kelag.network.models.Voucher;

/**
 * Room implementation of VoucherDao. It maps rows of the Voucher table onto Voucher objects field
 * by field.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VoucherDao_Impl extends VoucherDao {
    // The database that every query in this class runs against.
    private final RoomDatabase __db;

    // Returns the voucher stored under the given id, or null if there is none. The query blocks
    // and runs on the calling thread.
    @Override
    public Voucher getVoucherById(int id) {
        final String _sql = "SELECT * FROM Voucher WHERE id = ?";
        // The statement comes from Room's shared pool, sized here for one bind argument. It must
        // be released in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // SQLite bind indexes start at 1. The int id is widened to long for binding.
        _statement.bindLong(_argIndex, id);
        // Blocking reads are not allowed while a suspending (coroutine) transaction is open on
        // this database. This check throws instead of letting the query run there.
        __db.assertNotSuspendingTransaction();
        // No cancellation signal is passed, so once started the query runs to completion.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Every column index is resolved before the row is read, and each lookup throws if its
            // column is missing. A schema rename therefore fails this method even when no row
            // matches the id.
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
            // Column names must match the table exactly. A few use camel case ("titleShort",
            // "createdLong", "onlineShop", "onlineShopUrl", "objectType") while the rest use
            // underscores.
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
            // The columns "top_voucher" and "top_skipass" fill isTop and isTopSkipass, so field
            // names and column names differ here.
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
            final Voucher _result;
            // Only the first row is read. A duplicate id would be silently ignored, and no
            // matching row gives null rather than an exception.
            if (_cursor.moveToFirst()) {
                _result = new Voucher();
                final int _tmp;
                // Booleans are stored as integers. Any nonzero value is true, and a NULL column
                // reads as 0 and so becomes false.
                _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                _result.isFavorite = _tmp != 0;
                _result.type = _cursor.getString(_cursorIndexOfType);
                _result.additionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
                _result.barcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
                _result.barcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
                _result.barcodeUrl = _cursor.getString(_cursorIndexOfBarcodeUrl);
                _result.bonus = _cursor.getString(_cursorIndexOfBonus);
                _result.date = _cursor.getString(_cursorIndexOfDate);
                _result.description = _cursor.getString(_cursorIndexOfDescription);
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfDistricts);
                // Districts, states, event ids, categories and branch import ids are stored as one
                // string each and decoded by their converters. How an empty or NULL string is
                // turned into a list is decided there.
                _result.districts = com.melvitra.kelag.database.converter.DistrictConverter.stringToDistrictList(_tmp_1);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfStates);
                _result.states = com.melvitra.kelag.database.converter.StateConverter.stringToStateList(_tmp_2);
                // A NULL coordinate reads as 0.0, so a voucher without a stored position comes
                // back at latitude 0, longitude 0.
                _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
                _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfEventIds);
                _result.eventIds = com.melvitra.kelag.database.converter.IntegerConverter.stringToIntegerList(_tmp_3);
                _result.uniqueId = _cursor.getString(_cursorIndexOfUniqueId);
                // The id is the one numeric field checked for NULL, so a missing id stays null.
                // Other int, long, float and double columns read NULL as 0 with no way to tell the
                // two apart.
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
                // The savings amount is read as float. A NULL value gives 0.
                _result.savingsInEuro = _cursor.getFloat(_cursorIndexOfSavingsInEuro);
                _result.validFrom = _cursor.getString(_cursorIndexOfValidFrom);
                _result.validTo = _cursor.getString(_cursorIndexOfValidTo);
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfVoucherCategories);
                _result.voucherCategories = com.melvitra.kelag.database.converter.StringConverter.stringToStringList(_tmp_4);
                _result.voucherCode = _cursor.getString(_cursorIndexOfVoucherCode);
                _result.voucherType = _cursor.getString(_cursorIndexOfVoucherType);
                _result.status = _cursor.getString(_cursorIndexOfStatus);
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfActive);
                _result.active = _tmp_5 != 0;
                _result.text = _cursor.getString(_cursorIndexOfText);
                _result.oldPrice = _cursor.getString(_cursorIndexOfOldPrice);
                _result.newPrice = _cursor.getString(_cursorIndexOfNewPrice);
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfBranchImportIds);
                _result.branchImportIds = com.melvitra.kelag.database.converter.IntegerConverter.stringToIntegerList(_tmp_6);
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsTop);
                _result.isTop = _tmp_7 != 0;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsTopSkipass);
                _result.isTopSkipass = _tmp_8 != 0;
                _result.created = _cursor.getString(_cursorIndexOfCreated);
                _result.redeemed = _cursor.getString(_cursorIndexOfRedeemed);
                _result.redeemedForEvent = _cursor.getInt(_cursorIndexOfRedeemedForEvent);
                _result.redeemedAtBranch = _cursor.getInt(_cursorIndexOfRedeemedAtBranch);
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfRedeemedOfflineSkipass);
                _result.redeemedOfflineSkipass = _tmp_9 != 0;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfRedeemedOffline);
                _result.redeemedOffline = _tmp_10 != 0;
                _result.manualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
                _result.manualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfIsNormalVoucher);
                _result.isNormalVoucher = _tmp_11 != 0;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfIsGiftVoucher);
                _result.isGiftVoucher = _tmp_12 != 0;
                final int _tmp_13;
                _tmp_13 = _cursor.getInt(_cursorIndexOfIsGiveAwayVoucher);
                _result.isGiveAwayVoucher = _tmp_13 != 0;
                final int _tmp_14;
                _tmp_14 = _cursor.getInt(_cursorIndexOfIsRedeemedVoucher);
                _result.isRedeemedVoucher = _tmp_14 != 0;
                final int _tmp_15;
                _tmp_15 = _cursor.getInt(_cursorIndexOfIsNewVoucher);
                _result.isNewVoucher = _tmp_15 != 0;
                // Timer and date values are read as raw long numbers, with no conversion applied
                // here.
                _result.startTimer = _cursor.getLong(_cursorIndexOfStartTimer);
                _result.amount = _cursor.getInt(_cursorIndexOfAmount);
                _result.validToInLong = _cursor.getLong(_cursorIndexOfValidToInLong);
                _result.validFromLong = _cursor.getLong(_cursorIndexOfValidFromLong);
                _result.createdLong = _cursor.getLong(_cursorIndexOfCreatedLong);
                _result.amountRedeemed = _cursor.getInt(_cursorIndexOfAmountRedeemed);
                final int _tmp_16;
                _tmp_16 = _cursor.getInt(_cursorIndexOfIsShortTimeAvailable);
                _result.isShortTimeAvailable = _tmp_16 != 0;
                _result.searchField = _cursor.getString(_cursorIndexOfSearchField);
                _result.selectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
                _result.eventImage = _cursor.getString(_cursorIndexOfEventImage);
                _result.eventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
                final int _tmp_17;
                _tmp_17 = _cursor.getInt(_cursorIndexOfOnlineShop);
                _result.onlineShop = _tmp_17 != 0;
                _result.onlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
                _result.objectType = _cursor.getInt(_cursorIndexOfObjectType);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
