package com.melvitra.kelag.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melvitra.kelag.database.converter.DistrictConverter;
import com.melvitra.kelag.database.converter.IntegerConverter;
import com.melvitra.kelag.database.converter.StateConverter;
import com.melvitra.kelag.database.converter.StringConverter;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.kelag.vouchers.data.LocationItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Room data access object for vouchers. The constructor sets up the insert, delete and
 * update adapters, and the prepared statement used to clear the table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VoucherDao_Impl extends VoucherDao {
  /**
   * The database that every query in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole rows with INSERT OR REPLACE. Its bind method fills all 64 placeholders from one
   * Voucher.
   */
  private final EntityInsertionAdapter<Voucher> __insertionAdapterOfVoucher;

  // The deletion and update adapters each build their statement from the voucher's key fields.
  private final EntityDeletionOrUpdateAdapter<Voucher> __deletionAdapterOfVoucher;

  private final EntityDeletionOrUpdateAdapter<Voucher> __updateAdapterOfVoucher;

  /**
   * The statement behind clearing the table, shared between calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the adapters and the shared statement once per database. Each one asks for its SQL
   * through createQuery, so the query text and the bind order in each adapter must agree.
   */
  public VoucherDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, inserting a voucher whose key already exists deletes the old row and writes
    // a new one. No constraint error is raised. Every column is rewritten, including is_favorite,
    // so a stale Voucher overwrites fresher values already stored.
    this.__insertionAdapterOfVoucher = new EntityInsertionAdapter<Voucher>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 64 placeholders are matched by position. Adding, removing or
        // reordering a column means changing this string, the bind indexes below and the UPDATE
        // string together. Otherwise values land in the wrong columns.
        return "INSERT OR REPLACE INTO `Voucher` (`is_favorite`,`type`,`additional_info`,`barcode_number`,`barcode_type`,`barcode_url`,`bonus`,`date`,`description`,`districts`,`states`,`latitude`,`longitude`,`event_ids`,`unique_id`,`id`,`image_overview_url`,`image_detail_url`,`location`,`name`,`titleShort`,`oe_ticket_code`,`saving_text`,`savings_in_euro`,`valid_from`,`valid_to`,`voucher_categories`,`voucher_code`,`voucher_type`,`status`,`active`,`text`,`old_price`,`new_price`,`branch_import_ids`,`top_voucher`,`top_skipass`,`created`,`redeemed`,`redeemed_for_event`,`redeemed_at_branch`,`redeemed_for_offline_skipass`,`redeemed_offline`,`manual_voucher_code`,`manual_voucher_code_description`,`is_normal_voucher`,`is_gift_voucher`,`is_give_away_voucher`,`is_redeemed_voucher`,`is_new_voucher`,`start_timer`,`amount`,`valid_to_in_long`,`valid_from_in_long`,`createdLong`,`amount_redeemed`,`is_short_time_available`,`search_field`,`selected_branch_id`,`event_image`,`event_identifier`,`onlineShop`,`onlineShopUrl`,`objectType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Voucher value) {
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false.
        // Whatever reads these columns back must treat nonzero as true.
        _tmp = value.isFavorite ? 1 : 0;
        stmt.bindLong(1, _tmp);
        if (value.type == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.type);
        }
        if (value.additionalInfo == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.additionalInfo);
        }
        if (value.barcodeNumber == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.barcodeNumber);
        }
        if (value.barcodeType == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.barcodeType);
        }
        if (value.barcodeUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.barcodeUrl);
        }
        if (value.bonus == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.bonus);
        }
        if (value.date == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.date);
        }
        if (value.description == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.description);
        }
        final String _tmp_1;
        // The list fields go through the converters and are stored as a single text column. When a
        // converter returns null, the column gets NULL, so the reading side must accept NULL as
        // well as the converter's own string form.
        _tmp_1 = DistrictConverter.districtListToString(value.districts);
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = StateConverter.stateListToString(value.states);
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        // Latitude and longitude are bound with no null check, like the other numeric fields
        // below. These fields always hold a number, and a value never set is stored as that number
        // rather than NULL.
        stmt.bindDouble(12, value.latitude);
        stmt.bindDouble(13, value.longitude);
        final String _tmp_3;
        _tmp_3 = IntegerConverter.integerListToString(value.eventIds);
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_3);
        }
        if (value.uniqueId == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.uniqueId);
        }
        // id is null-checked and then bound as a long. A null id is stored as NULL, not 0.
        if (value.id == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.id);
        }
        if (value.imageOverviewUrl == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.imageOverviewUrl);
        }
        if (value.imageDetailUrl == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.imageDetailUrl);
        }
        if (value.location == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.location);
        }
        if (value.name == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.name);
        }
        if (value.titleShort == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.titleShort);
        }
        if (value.oeTicketCode == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.oeTicketCode);
        }
        if (value.savingText == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.savingText);
        }
        // savings_in_euro is stored as a floating-point number, unlike old_price and new_price,
        // which are bound as text.
        stmt.bindDouble(24, value.savingsInEuro);
        if (value.validFrom == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.validFrom);
        }
        if (value.validTo == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.validTo);
        }
        final String _tmp_4;
        _tmp_4 = StringConverter.stringListToString(value.voucherCategories);
        if (_tmp_4 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_4);
        }
        if (value.voucherCode == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.voucherCode);
        }
        if (value.voucherType == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.voucherType);
        }
        if (value.status == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.status);
        }
        final int _tmp_5;
        _tmp_5 = value.active ? 1 : 0;
        stmt.bindLong(31, _tmp_5);
        if (value.text == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.text);
        }
        if (value.oldPrice == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.oldPrice);
        }
        if (value.newPrice == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.newPrice);
        }
        final String _tmp_6;
        _tmp_6 = IntegerConverter.integerListToString(value.branchImportIds);
        if (_tmp_6 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp_6);
        }
        final int _tmp_7;
        _tmp_7 = value.isTop ? 1 : 0;
        stmt.bindLong(36, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isTopSkipass ? 1 : 0;
        stmt.bindLong(37, _tmp_8);
        if (value.created == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.created);
        }
        if (value.redeemed == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.redeemed);
        }
        // These counters and identifiers are bound directly as integers, so an unset field is
        // stored as 0, not NULL.
        stmt.bindLong(40, value.redeemedForEvent);
        stmt.bindLong(41, value.redeemedAtBranch);
        final int _tmp_9;
        _tmp_9 = value.redeemedOfflineSkipass ? 1 : 0;
        stmt.bindLong(42, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.redeemedOffline ? 1 : 0;
        stmt.bindLong(43, _tmp_10);
        if (value.manualVoucherCode == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.manualVoucherCode);
        }
        if (value.manualVoucherCodeDescription == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.manualVoucherCodeDescription);
        }
        final int _tmp_11;
        _tmp_11 = value.isNormalVoucher ? 1 : 0;
        stmt.bindLong(46, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.isGiftVoucher ? 1 : 0;
        stmt.bindLong(47, _tmp_12);
        final int _tmp_13;
        _tmp_13 = value.isGiveAwayVoucher ? 1 : 0;
        stmt.bindLong(48, _tmp_13);
        final int _tmp_14;
        _tmp_14 = value.isRedeemedVoucher ? 1 : 0;
        stmt.bindLong(49, _tmp_14);
        final int _tmp_15;
        _tmp_15 = value.isNewVoucher ? 1 : 0;
        stmt.bindLong(50, _tmp_15);
        stmt.bindLong(51, value.startTimer);
        stmt.bindLong(52, value.amount);
        stmt.bindLong(53, value.validToInLong);
        // The column name valid_from_in_long does not follow the field name validFromLong. The
        // column list, not the field name, decides where the value goes.
        stmt.bindLong(54, value.validFromLong);
        stmt.bindLong(55, value.createdLong);
        stmt.bindLong(56, value.amountRedeemed);
        final int _tmp_16;
        _tmp_16 = value.isShortTimeAvailable ? 1 : 0;
        stmt.bindLong(57, _tmp_16);
        if (value.searchField == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.searchField);
        }
        stmt.bindLong(59, value.selectedBranchId);
        if (value.eventImage == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.eventImage);
        }
        if (value.eventIdentifier == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.eventIdentifier);
        }
        final int _tmp_17;
        _tmp_17 = value.onlineShop ? 1 : 0;
        stmt.bindLong(62, _tmp_17);
        if (value.onlineShopUrl == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.onlineShopUrl);
        }
        // Index 64 is the last placeholder. A new column must come after it here and in the column
        // list.
        stmt.bindLong(64, value.objectType);
      }
    };
    // Deletes by unique_id alone, which Room uses as the row key. The other fields of the Voucher
    // passed in play no part.
    this.__deletionAdapterOfVoucher = new EntityDeletionOrUpdateAdapter<Voucher>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Voucher` WHERE `unique_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Voucher value) {
        // A null uniqueId binds NULL. "unique_id = NULL" never matches in SQL, so such a delete
        // removes nothing and raises no error.
        if (value.uniqueId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uniqueId);
        }
      }
    };
    // Updates an existing row matched by unique_id. A voucher whose key is not in the table
    // changes no row, and no insert happens.
    this.__updateAdapterOfVoucher = new EntityDeletionOrUpdateAdapter<Voucher>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation stops this statement and undoes its changes, then
        // the error is raised to the caller. This differs from the insert, which silently
        // replaces. The SET list must keep the same order as the insert column list. The key goes
        // last, in the WHERE clause.
        return "UPDATE OR ABORT `Voucher` SET `is_favorite` = ?,`type` = ?,`additional_info` = ?,`barcode_number` = ?,`barcode_type` = ?,`barcode_url` = ?,`bonus` = ?,`date` = ?,`description` = ?,`districts` = ?,`states` = ?,`latitude` = ?,`longitude` = ?,`event_ids` = ?,`unique_id` = ?,`id` = ?,`image_overview_url` = ?,`image_detail_url` = ?,`location` = ?,`name` = ?,`titleShort` = ?,`oe_ticket_code` = ?,`saving_text` = ?,`savings_in_euro` = ?,`valid_from` = ?,`valid_to` = ?,`voucher_categories` = ?,`voucher_code` = ?,`voucher_type` = ?,`status` = ?,`active` = ?,`text` = ?,`old_price` = ?,`new_price` = ?,`branch_import_ids` = ?,`top_voucher` = ?,`top_skipass` = ?,`created` = ?,`redeemed` = ?,`redeemed_for_event` = ?,`redeemed_at_branch` = ?,`redeemed_for_offline_skipass` = ?,`redeemed_offline` = ?,`manual_voucher_code` = ?,`manual_voucher_code_description` = ?,`is_normal_voucher` = ?,`is_gift_voucher` = ?,`is_give_away_voucher` = ?,`is_redeemed_voucher` = ?,`is_new_voucher` = ?,`start_timer` = ?,`amount` = ?,`valid_to_in_long` = ?,`valid_from_in_long` = ?,`createdLong` = ?,`amount_redeemed` = ?,`is_short_time_available` = ?,`search_field` = ?,`selected_branch_id` = ?,`event_image` = ?,`event_identifier` = ?,`onlineShop` = ?,`onlineShopUrl` = ?,`objectType` = ? WHERE `unique_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Voucher value) {
        final int _tmp;
        _tmp = value.isFavorite ? 1 : 0;
        stmt.bindLong(1, _tmp);
        if (value.type == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.type);
        }
        if (value.additionalInfo == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.additionalInfo);
        }
        if (value.barcodeNumber == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.barcodeNumber);
        }
        if (value.barcodeType == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.barcodeType);
        }
        if (value.barcodeUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.barcodeUrl);
        }
        if (value.bonus == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.bonus);
        }
        if (value.date == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.date);
        }
        if (value.description == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.description);
        }
        final String _tmp_1;
        _tmp_1 = DistrictConverter.districtListToString(value.districts);
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = StateConverter.stateListToString(value.states);
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        stmt.bindDouble(12, value.latitude);
        stmt.bindDouble(13, value.longitude);
        final String _tmp_3;
        _tmp_3 = IntegerConverter.integerListToString(value.eventIds);
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_3);
        }
        // unique_id is also written in the SET list. Since it gets the same value as the WHERE
        // clause, an update never moves a row to a different key.
        if (value.uniqueId == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.uniqueId);
        }
        if (value.id == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.id);
        }
        if (value.imageOverviewUrl == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.imageOverviewUrl);
        }
        if (value.imageDetailUrl == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.imageDetailUrl);
        }
        if (value.location == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.location);
        }
        if (value.name == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.name);
        }
        if (value.titleShort == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.titleShort);
        }
        if (value.oeTicketCode == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.oeTicketCode);
        }
        if (value.savingText == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.savingText);
        }
        stmt.bindDouble(24, value.savingsInEuro);
        if (value.validFrom == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.validFrom);
        }
        if (value.validTo == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.validTo);
        }
        final String _tmp_4;
        _tmp_4 = StringConverter.stringListToString(value.voucherCategories);
        if (_tmp_4 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_4);
        }
        if (value.voucherCode == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.voucherCode);
        }
        if (value.voucherType == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.voucherType);
        }
        if (value.status == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.status);
        }
        final int _tmp_5;
        _tmp_5 = value.active ? 1 : 0;
        stmt.bindLong(31, _tmp_5);
        if (value.text == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.text);
        }
        if (value.oldPrice == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.oldPrice);
        }
        if (value.newPrice == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.newPrice);
        }
        final String _tmp_6;
        _tmp_6 = IntegerConverter.integerListToString(value.branchImportIds);
        if (_tmp_6 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp_6);
        }
        final int _tmp_7;
        _tmp_7 = value.isTop ? 1 : 0;
        stmt.bindLong(36, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isTopSkipass ? 1 : 0;
        stmt.bindLong(37, _tmp_8);
        if (value.created == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.created);
        }
        if (value.redeemed == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.redeemed);
        }
        stmt.bindLong(40, value.redeemedForEvent);
        stmt.bindLong(41, value.redeemedAtBranch);
        final int _tmp_9;
        _tmp_9 = value.redeemedOfflineSkipass ? 1 : 0;
        stmt.bindLong(42, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.redeemedOffline ? 1 : 0;
        stmt.bindLong(43, _tmp_10);
        if (value.manualVoucherCode == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.manualVoucherCode);
        }
        if (value.manualVoucherCodeDescription == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.manualVoucherCodeDescription);
        }
        final int _tmp_11;
        _tmp_11 = value.isNormalVoucher ? 1 : 0;
        stmt.bindLong(46, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.isGiftVoucher ? 1 : 0;
        stmt.bindLong(47, _tmp_12);
        final int _tmp_13;
        _tmp_13 = value.isGiveAwayVoucher ? 1 : 0;
        stmt.bindLong(48, _tmp_13);
        final int _tmp_14;
        _tmp_14 = value.isRedeemedVoucher ? 1 : 0;
        stmt.bindLong(49, _tmp_14);
        final int _tmp_15;
        _tmp_15 = value.isNewVoucher ? 1 : 0;
        stmt.bindLong(50, _tmp_15);
        stmt.bindLong(51, value.startTimer);
        stmt.bindLong(52, value.amount);
        stmt.bindLong(53, value.validToInLong);
        stmt.bindLong(54, value.validFromLong);
        stmt.bindLong(55, value.createdLong);
        stmt.bindLong(56, value.amountRedeemed);
        final int _tmp_16;
        _tmp_16 = value.isShortTimeAvailable ? 1 : 0;
        stmt.bindLong(57, _tmp_16);
        if (value.searchField == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.searchField);
        }
        stmt.bindLong(59, value.selectedBranchId);
        if (value.eventImage == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.eventImage);
        }
        if (value.eventIdentifier == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.eventIdentifier);
        }
        final int _tmp_17;
        _tmp_17 = value.onlineShop ? 1 : 0;
        stmt.bindLong(62, _tmp_17);
        if (value.onlineShopUrl == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.onlineShopUrl);
        }
        stmt.bindLong(64, value.objectType);
        // Index 65 is the WHERE clause placeholder. A null uniqueId matches no row, so the update
        // then changes nothing.
        if (value.uniqueId == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.uniqueId);
        }
      }
    };
    // A shared statement is compiled once and reused by later clears instead of being built again
    // on each call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this removes every row but keeps the table and its schema, so later
        // inserts still work. Favorites and redemption flags stored in these rows are lost with
        // them.
        final String _query = "DELETE FROM Voucher";
        return _query;
      }
    };
  }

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
  public void insertMultipleVouchers(Voucher... vouchers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All vouchers go in under one transaction, so one failing row rolls back the whole batch.
      // An empty array inserts nothing but still opens and commits a transaction.
      __insertionAdapterOfVoucher.insert(vouchers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListOfVouchers(List<Voucher> vouchers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVoucher.insert(vouchers);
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
  public void deletMultipleVouchers(Voucher... vouchers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every row is deleted in one transaction, so a failure leaves all of them in place.
      __deletionAdapterOfVoucher.handleMultiple(vouchers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteListOfVouchers(List<Voucher> vouchers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVoucher.handleMultiple(vouchers);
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

  /**
   * Returns vouchers that are not redeemed, gift or give-away, that are still valid and that match
   * the categories pattern. They are ordered with title matches first, then newest created first,
   * and capped at limit.
   */
  @Override
  public List<Voucher> searchVoucherByTitleRelevance(final String categoryPattern,
      final String searchPattern, final List<Integer> idsNotToLoad, final int limit,
      final Long now, final String eventVoucherIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // in_title is 1 when name matches searchPattern, 0 when it does not, and NULL when
    // searchPattern is null. Sorting it DESC puts title matches ahead of matches that hit only
    // other columns.
    _stringBuilder.append(", COUNT(id) AS amount, (name LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AS in_title FROM (SELECT * FROM Voucher WHERE (is_redeemed_voucher = 0 AND is_gift_voucher = 0 AND is_give_away_voucher = 0 AND valid_to_in_long > ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND LOWER(voucher_categories) LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id NOT IN (");
    // One placeholder is added per excluded id. With an empty list this becomes "NOT IN ()", which
    // SQLite accepts as excluding nothing.
    final int _inputSize = idsNotToLoad.size();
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
    _stringBuilder.append(") OR id IN (");
    _stringBuilder.append("?");
    // GROUP BY id leaves one row per voucher id, and COUNT(id) counts how many inner rows shared
    // that id.
    _stringBuilder.append("))) ORDER BY createdLong DESC) AS sub GROUP BY id ORDER BY in_title DESC, createdLong DESC LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // There are 10 fixed placeholders plus the LIMIT, and the excluded-id list adds its size. For
    // example, 3 excluded ids give 14 placeholders, with LIMIT at index 14.
    final int _argCount = 11 + _inputSize;
    // The statement comes from Room's shared pool and must be released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind indices follow the textual order of "?" in the SQL, not the parameter order. Index 1 is
    // the in_title test on name.
    int _argIndex = 1;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    // A null now makes "valid_to_in_long > NULL" evaluate to NULL, so no row can
    // pass the filter.
    _argIndex = 2;
    if (now == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, now);
    }
    // A null categoryPattern also filters out every row. The pattern is compared against
    // LOWER(voucher_categories), so any letters in it must be lowercase for a match.
    _argIndex = 3;
    if (categoryPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryPattern);
    }
    // Indices 4 through 3 + n hold the excluded ids in list order. A null element is bound as
    // NULL.
    _argIndex = 4;
    for (Integer _item : idsNotToLoad) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The same searchPattern fills the six LIKE placeholders for name, description, categories,
    // bonus, text and location. It is matched against lowercased columns and supplies its own
    // wildcards.
    _argIndex = 4 + _inputSize;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 5 + _inputSize;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 6 + _inputSize;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 7 + _inputSize;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 8 + _inputSize;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 9 + _inputSize;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    // eventVoucherIds fills the single placeholder inside "id IN (...)", which is the alternative to the
    // six LIKE tests.
    _argIndex = 10 + _inputSize;
    if (eventVoucherIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventVoucherIds);
    }
    // The LIMIT is always the last placeholder. In SQLite a negative value removes the cap.
    _argIndex = 11 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    // Room throws if this blocking query runs on a thread that holds a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // This is a blocking query with no cancellation signal, and the cursor is used directly
    // without being copied.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved once before the loop. Each lookup throws if the column is
      // absent from the result, so a column renamed in the entity fails here.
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
      final int _cursorIndexOfCreated_ = CursorUtil.getColumnIndexOrThrow(_cursor, "createdLong");
      final int _cursorIndexOfAmountRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_redeemed");
      final int _cursorIndexOfIsShortTimeAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_short_time_available");
      final int _cursorIndexOfSearchField = CursorUtil.getColumnIndexOrThrow(_cursor, "search_field");
      final int _cursorIndexOfSelectedBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_branch_id");
      final int _cursorIndexOfEventImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "event_image");
      final int _cursorIndexOfEventIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "event_identifier");
      final int _cursorIndexOfOnlineShop = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineShop");
      final int _cursorIndexOfOnlineShopUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineShopUrl");
      final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
      final int _cursorIndexOfAmount_ = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      // The list is presized to the row count.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Voucher _item_1;
        _item_1 = new Voucher();
        final boolean _tmpIsFavorite;
        // Booleans are stored as integers, and any nonzero value reads as true.
        _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0;
        _item_1.isFavorite = _tmpIsFavorite;
        _item_1.type = _cursor.getString(_cursorIndexOfType);
        _item_1.additionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
        _item_1.barcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
        _item_1.barcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
        _item_1.barcodeUrl = _cursor.getString(_cursorIndexOfBarcodeUrl);
        _item_1.bonus = _cursor.getString(_cursorIndexOfBonus);
        _item_1.date = _cursor.getString(_cursorIndexOfDate);
        _item_1.description = _cursor.getString(_cursorIndexOfDescription);
        // List-valued columns are stored as single strings and decoded by the converters.
        _item_1.districts = DistrictConverter.stringToDistrictList(_cursor.getString(_cursorIndexOfDistricts));
        _item_1.states = StateConverter.stringToStateList(_cursor.getString(_cursorIndexOfStates));
        _item_1.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item_1.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item_1.eventIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfEventIds));
        _item_1.uniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        // id is the only numeric column checked for NULL, so a missing id stays null rather than
        // becoming 0. The other int, long, float and double reads return 0 for NULL.
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item_1.id = _tmpId;
        _item_1.imageOverviewUrl = _cursor.getString(_cursorIndexOfImageOverviewUrl);
        _item_1.imageDetailUrl = _cursor.getString(_cursorIndexOfImageDetailUrl);
        _item_1.location = _cursor.getString(_cursorIndexOfLocation);
        _item_1.name = _cursor.getString(_cursorIndexOfName);
        _item_1.titleShort = _cursor.getString(_cursorIndexOfTitleShort);
        _item_1.oeTicketCode = _cursor.getString(_cursorIndexOfOeTicketCode);
        _item_1.savingText = _cursor.getString(_cursorIndexOfSavingText);
        _item_1.savingsInEuro = _cursor.getFloat(_cursorIndexOfSavingsInEuro);
        _item_1.validFrom = _cursor.getString(_cursorIndexOfValidFrom);
        _item_1.validTo = _cursor.getString(_cursorIndexOfValidTo);
        _item_1.voucherCategories = StringConverter.stringToStringList(_cursor.getString(_cursorIndexOfVoucherCategories));
        _item_1.voucherCode = _cursor.getString(_cursorIndexOfVoucherCode);
        _item_1.voucherType = _cursor.getString(_cursorIndexOfVoucherType);
        _item_1.status = _cursor.getString(_cursorIndexOfStatus);
        final boolean _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
        _item_1.active = _tmpActive;
        _item_1.text = _cursor.getString(_cursorIndexOfText);
        _item_1.oldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item_1.newPrice = _cursor.getString(_cursorIndexOfNewPrice);
        _item_1.branchImportIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfBranchImportIds));
        final boolean _tmpIsTop;
        _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop) != 0;
        _item_1.isTop = _tmpIsTop;
        final boolean _tmpIsTopSkipass;
        _tmpIsTopSkipass = _cursor.getInt(_cursorIndexOfIsTopSkipass) != 0;
        _item_1.isTopSkipass = _tmpIsTopSkipass;
        _item_1.created = _cursor.getString(_cursorIndexOfCreated);
        _item_1.redeemed = _cursor.getString(_cursorIndexOfRedeemed);
        _item_1.redeemedForEvent = _cursor.getInt(_cursorIndexOfRedeemedForEvent);
        _item_1.redeemedAtBranch = _cursor.getInt(_cursorIndexOfRedeemedAtBranch);
        final boolean _tmpRedeemedOfflineSkipass;
        _tmpRedeemedOfflineSkipass = _cursor.getInt(_cursorIndexOfRedeemedOfflineSkipass) != 0;
        _item_1.redeemedOfflineSkipass = _tmpRedeemedOfflineSkipass;
        final boolean _tmpRedeemedOffline;
        _tmpRedeemedOffline = _cursor.getInt(_cursorIndexOfRedeemedOffline) != 0;
        _item_1.redeemedOffline = _tmpRedeemedOffline;
        _item_1.manualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
        _item_1.manualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
        final boolean _tmpIsNormalVoucher;
        _tmpIsNormalVoucher = _cursor.getInt(_cursorIndexOfIsNormalVoucher) != 0;
        _item_1.isNormalVoucher = _tmpIsNormalVoucher;
        final boolean _tmpIsGiftVoucher;
        _tmpIsGiftVoucher = _cursor.getInt(_cursorIndexOfIsGiftVoucher) != 0;
        _item_1.isGiftVoucher = _tmpIsGiftVoucher;
        final boolean _tmpIsGiveAwayVoucher;
        _tmpIsGiveAwayVoucher = _cursor.getInt(_cursorIndexOfIsGiveAwayVoucher) != 0;
        _item_1.isGiveAwayVoucher = _tmpIsGiveAwayVoucher;
        final boolean _tmpIsRedeemedVoucher;
        _tmpIsRedeemedVoucher = _cursor.getInt(_cursorIndexOfIsRedeemedVoucher) != 0;
        _item_1.isRedeemedVoucher = _tmpIsRedeemedVoucher;
        final boolean _tmpIsNewVoucher;
        _tmpIsNewVoucher = _cursor.getInt(_cursorIndexOfIsNewVoucher) != 0;
        _item_1.isNewVoucher = _tmpIsNewVoucher;
        _item_1.startTimer = _cursor.getLong(_cursorIndexOfStartTimer);
        _item_1.amount = _cursor.getInt(_cursorIndexOfAmount);
        _item_1.validToInLong = _cursor.getLong(_cursorIndexOfValidToInLong);
        _item_1.validFromLong = _cursor.getLong(_cursorIndexOfValidFromInLong);
        _item_1.createdLong = _cursor.getLong(_cursorIndexOfCreated_);
        _item_1.amountRedeemed = _cursor.getInt(_cursorIndexOfAmountRedeemed);
        final boolean _tmpIsShortTimeAvailable;
        _tmpIsShortTimeAvailable = _cursor.getInt(_cursorIndexOfIsShortTimeAvailable) != 0;
        _item_1.isShortTimeAvailable = _tmpIsShortTimeAvailable;
        _item_1.searchField = _cursor.getString(_cursorIndexOfSearchField);
        _item_1.selectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _item_1.eventImage = _cursor.getString(_cursorIndexOfEventImageUrl);
        _item_1.eventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
        final boolean _tmpOnlineShop;
        _tmpOnlineShop = _cursor.getInt(_cursorIndexOfOnlineShop) != 0;
        _item_1.onlineShop = _tmpOnlineShop;
        _item_1.onlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
        _item_1.objectType = _cursor.getInt(_cursorIndexOfObjectType);
        _item_1.amount = _cursor.getInt(_cursorIndexOfAmount_);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /*
   * Title relevance search over vouchers filtered by category, search text, id list
   * and district/state, mapping each result row to a Voucher.
   */
  @Override
  public List<Voucher> searchVoucherByTitleRelevanceWithState(String categoryPattern,
      String searchPattern, String statePattern, Long now, String eventVoucherIds) {
    // Twelve placeholders are filled by position, not by parameter name. The order is
    // searchPattern (title flag), now, categoryPattern, searchPattern six times, eventVoucherIds,
    // then statePattern twice. This does not follow the parameter order, so any edit to the SQL
    // must renumber the binds below.
    final String _sql = "SELECT *, COUNT(id) AS amount, (name LIKE ?) AS in_title FROM (SELECT * FROM Voucher WHERE is_redeemed_voucher = 0 AND is_gift_voucher = 0 AND is_give_away_voucher = 0 AND valid_to_in_long > ? AND LOWER(voucher_categories) LIKE ? AND ((LOWER(name) LIKE ? OR LOWER(description) LIKE ? OR LOWER(voucher_categories) LIKE ? OR LOWER(bonus) LIKE ? OR LOWER(text) LIKE ? OR LOWER(location) LIKE ?) OR id IN (?)) AND (districts LIKE ? OR states LIKE ? OR states LIKE '%10%') ORDER BY createdLong) AS sub GROUP BY id ORDER BY in_title DESC, createdLong DESC";
    // The count passed here must equal the number of ? in the SQL. Binding an index above it
    // fails, and an index that is never bound stays NULL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 12);
    int _argIndex = 1;
    // A null searchPattern makes every "LIKE ?" on it NULL. in_title is then NULL for every row,
    // and only the id branch can still admit a row.
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 2;
    // valid_to_in_long must be strictly greater than now. A null now makes the
    // comparison NULL, so no row passes.
    if (now == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, now);
    }
    _argIndex = 3;
    if (categoryPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryPattern);
    }
    _argIndex = 4;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 5;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 6;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 7;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 8;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 9;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 10;
    // eventVoucherIds is bound as one string value, so "id IN (?)" compares id against that single value
    // only. This OR branch lets a row through even when none of the text columns match.
    if (eventVoucherIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventVoucherIds);
    }
    _argIndex = 11;
    // The same statePattern is tested against both districts and states. Rows also pass through
    // the fixed states pattern in the SQL whatever value is bound here.
    if (statePattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statePattern);
    }
    _argIndex = 12;
    if (statePattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statePattern);
    }
    __db.assertNotSuspendingTransaction();
    // Room's assertion just before this keeps the read out of a suspending transaction on this
    // thread. The cursor and statement are released only in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is absent. Removing a column from the SQL projection or
      // the Voucher table therefore breaks the whole query, not just one field.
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
      // The projection has the Voucher table's own columns from SELECT * plus the COUNT(id) alias,
      // so "amount" appears twice. Whichever index the cursor reports is used for both reads.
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
      // This looks up the same column name as the earlier amount lookup, so both resolve to one
      // index. The assignment below overwrites the earlier one with the same value.
      final int _cursorIndexOfAmount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      // getCount sizes the list to the number of grouped rows, one per distinct id.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Voucher _item;
        _item = new Voucher();
        final int _tmp;
        // Flags are stored as integers, and any non-zero value maps to true.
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
        // List-valued columns are stored as strings and go through the matching converter. The
        // converters here must be the same ones used on write, or round trips will not agree.
        _item.districts = DistrictConverter.stringToDistrictList(_cursor.getString(_cursorIndexOfDistricts));
        _item.states = StateConverter.stringToStateList(_cursor.getString(_cursorIndexOfStates));
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.eventIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfEventIds));
        _item.uniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        final Integer _tmpId;
        // id alone is checked for NULL, so a missing id stays null instead of reading as 0. The
        // other numeric and flag columns read NULL as 0 or false.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmpId;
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
        final boolean _tmpIsTop;
        _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop) != 0;
        _item.isTop = _tmpIsTop;
        final boolean _tmpIsTopSkipass;
        _tmpIsTopSkipass = _cursor.getInt(_cursorIndexOfIsTopSkipass) != 0;
        _item.isTopSkipass = _tmpIsTopSkipass;
        _item.created = _cursor.getString(_cursorIndexOfCreated);
        _item.redeemed = _cursor.getString(_cursorIndexOfRedeemed);
        _item.redeemedForEvent = _cursor.getInt(_cursorIndexOfRedeemedForEvent);
        _item.redeemedAtBranch = _cursor.getInt(_cursorIndexOfRedeemedAtBranch);
        final boolean _tmpRedeemedOfflineSkipass;
        _tmpRedeemedOfflineSkipass = _cursor.getInt(_cursorIndexOfRedeemedOfflineSkipass) != 0;
        _item.redeemedOfflineSkipass = _tmpRedeemedOfflineSkipass;
        final boolean _tmpRedeemedOffline;
        _tmpRedeemedOffline = _cursor.getInt(_cursorIndexOfRedeemedOffline) != 0;
        _item.redeemedOffline = _tmpRedeemedOffline;
        _item.manualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
        _item.manualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
        final boolean _tmpIsNormalVoucher;
        _tmpIsNormalVoucher = _cursor.getInt(_cursorIndexOfIsNormalVoucher) != 0;
        _item.isNormalVoucher = _tmpIsNormalVoucher;
        final boolean _tmpIsGiftVoucher;
        _tmpIsGiftVoucher = _cursor.getInt(_cursorIndexOfIsGiftVoucher) != 0;
        _item.isGiftVoucher = _tmpIsGiftVoucher;
        final boolean _tmpIsGiveAwayVoucher;
        _tmpIsGiveAwayVoucher = _cursor.getInt(_cursorIndexOfIsGiveAwayVoucher) != 0;
        _item.isGiveAwayVoucher = _tmpIsGiveAwayVoucher;
        final boolean _tmpIsRedeemedVoucher;
        _tmpIsRedeemedVoucher = _cursor.getInt(_cursorIndexOfIsRedeemedVoucher) != 0;
        _item.isRedeemedVoucher = _tmpIsRedeemedVoucher;
        final boolean _tmpIsNewVoucher;
        _tmpIsNewVoucher = _cursor.getInt(_cursorIndexOfIsNewVoucher) != 0;
        _item.isNewVoucher = _tmpIsNewVoucher;
        _item.startTimer = _cursor.getLong(_cursorIndexOfStartTimer);
        _item.amount = _cursor.getInt(_cursorIndexOfAmount);
        _item.validToInLong = _cursor.getLong(_cursorIndexOfValidToInLong);
        _item.validFromLong = _cursor.getLong(_cursorIndexOfValidFromInLong);
        _item.createdLong = _cursor.getLong(_cursorIndexOfCreatedLong);
        _item.amountRedeemed = _cursor.getInt(_cursorIndexOfAmountRedeemed);
        final boolean _tmpIsShortTimeAvailable;
        _tmpIsShortTimeAvailable = _cursor.getInt(_cursorIndexOfIsShortTimeAvailable) != 0;
        _item.isShortTimeAvailable = _tmpIsShortTimeAvailable;
        _item.searchField = _cursor.getString(_cursorIndexOfSearchField);
        _item.selectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _item.eventImage = _cursor.getString(_cursorIndexOfEventImage);
        _item.eventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
        final boolean _tmpOnlineShop;
        _tmpOnlineShop = _cursor.getInt(_cursorIndexOfOnlineShop) != 0;
        _item.onlineShop = _tmpOnlineShop;
        _item.onlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
        _item.objectType = _cursor.getInt(_cursorIndexOfObjectType);
        final int _tmpAmount;
        // This is the last write to amount, so it decides the value the caller sees.
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount_1);
        _item.amount = _tmpAmount;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Both run even if mapping a row
      // throws, and the released statement must not be touched afterward.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds the voucher search query, binds its arguments and maps each result row
   * into a Voucher object.
   */
  @Override
  public List<Voucher> searchVoucherByCategoryByCreated(final String categoryPattern,
      final String searchPattern, final List<Integer> idsNotToLoad, final int limit,
      final Long now, final String eventVoucherIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM ");
    // Every condition inside this outer group is ANDed. The only OR, added further down, pairs the
    // six text LIKEs with the id IN (?) check and bypasses none of the other filters.
    _stringBuilder.append("(SELECT * FROM Voucher WHERE");
    _stringBuilder.append(" (is_redeemed_voucher = 0 AND is_gift_voucher = 0 AND is_give_away_voucher = 0 AND valid_to_in_long > ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND LOWER(voucher_categories) LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id NOT IN (");
    // The number of id NOT IN placeholders follows idsNotToLoad.size(). An empty list yields "id NOT IN
    // ()", which SQLite accepts and treats as true for every row.
    final int _inputSize = idsNotToLoad.size();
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
    _stringBuilder.append(")");
    // This takes exactly one value, eventVoucherIds. It lets a row match without any text hit, but the
    // row still has to pass the flag, date, category and exclusion filters.
    _stringBuilder.append(" OR id IN (");
    _stringBuilder.append("?");
    _stringBuilder.append(")))");
    _stringBuilder.append(" ORDER BY ");
    _stringBuilder.append("createdLong");
    _stringBuilder.append(")");
    // Grouping by id returns at most one row per id. Only the outer ORDER BY decides the order of
    // the returned rows.
    _stringBuilder.append(" AS sub GROUP BY ");
    _stringBuilder.append("id");
    _stringBuilder.append(" ORDER BY ");
    _stringBuilder.append("createdLong");
    _stringBuilder.append(" DESC ");
    // LIMIT is a bound parameter. Zero returns an empty list, and a negative value means no limit
    // in SQLite.
    _stringBuilder.append("LIMIT");
    _stringBuilder.append(" ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The placeholder count is two leading values, the idsNotToLoad ids, six text patterns, eventVoucherIds and
    // the limit. For example, 3 ids give 13 arguments: 1 date, 2 categoryPattern, 3-5 ids, 6-11
    // searchPattern, 12 eventVoucherIds, 13 limit. Every binding below must keep this order.
    final int _argCount = _inputSize + 10;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null date binds NULL, so "valid_to_in_long > NULL" is never true and the query returns no
    // rows.
    if (now == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, now);
    }
    _argIndex = 2;
    // categoryPattern is bound to the voucher_categories LIKE outside the OR group. The pattern is used
    // exactly as passed, so any wildcards must already be in it. A null value makes that LIKE NULL
    // and returns no rows.
    if (categoryPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryPattern);
    }
    _argIndex = 3;
    // The ids are bound in list order at positions 3 to 2 + size. A null element binds NULL, and
    // NOT IN with a NULL in the list is never true, so the query then returns no rows.
    for (Integer _item : idsNotToLoad) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The position is set explicitly from the list size. The following arguments therefore land
    // after the ids no matter how the loop above advanced.
    _argIndex = 1 + _inputSize + 2;
    // The same searchPattern fills all six text LIKEs at positions size + 3 to size + 8.
    // If it is null, a row can match only through the eventVoucherIds check.
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 1 + _inputSize + 3;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 1 + _inputSize + 4;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 1 + _inputSize + 5;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 1 + _inputSize + 6;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 1 + _inputSize + 7;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 1 + _inputSize + 8;
    // eventVoucherIds is bound as a single string at position size + 9, just before the limit.
    if (eventVoucherIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventVoucherIds);
    }
    _argIndex = 1 + _inputSize + 9;
    _statement.bindLong(_argIndex, limit);
    // This is a blocking query, and Room rejects it when the current thread is inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The query runs with no cancellation signal, and the cursor is not copied. Reading must
    // therefore finish before the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, before the loop. SELECT * comes from the subquery, so
      // a missing column throws here before any row is read.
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
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Voucher _item_1;
        _item_1 = new Voucher();
        final int _tmp;
        // Flag columns are stored as integers, and any nonzero value reads as true. A NULL reads
        // as 0 and becomes false.
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _item_1.isFavorite = _tmp != 0;
        _item_1.type = _cursor.getString(_cursorIndexOfType);
        _item_1.additionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
        _item_1.barcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
        _item_1.barcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
        _item_1.barcodeUrl = _cursor.getString(_cursorIndexOfBarcodeUrl);
        _item_1.bonus = _cursor.getString(_cursorIndexOfBonus);
        _item_1.date = _cursor.getString(_cursorIndexOfDate);
        _item_1.description = _cursor.getString(_cursorIndexOfDescription);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDistricts);
        _item_1.districts = DistrictConverter.stringToDistrictList(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfStates);
        _item_1.states = StateConverter.stringToStateList(_tmp_2);
        _item_1.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item_1.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfEventIds);
        _item_1.eventIds = IntegerConverter.stringToIntegerList(_tmp_3);
        _item_1.uniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        // id is the only numeric column checked for NULL, so it can stay null. Other numeric
        // columns read a NULL as 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item_1.id = null;
        } else {
          _item_1.id = _cursor.getInt(_cursorIndexOfId);
        }
        _item_1.imageOverviewUrl = _cursor.getString(_cursorIndexOfImageOverviewUrl);
        _item_1.imageDetailUrl = _cursor.getString(_cursorIndexOfImageDetailUrl);
        _item_1.location = _cursor.getString(_cursorIndexOfLocation);
        _item_1.name = _cursor.getString(_cursorIndexOfName);
        _item_1.titleShort = _cursor.getString(_cursorIndexOfTitleShort);
        _item_1.oeTicketCode = _cursor.getString(_cursorIndexOfOeTicketCode);
        _item_1.savingText = _cursor.getString(_cursorIndexOfSavingText);
        _item_1.savingsInEuro = _cursor.getFloat(_cursorIndexOfSavingsInEuro);
        _item_1.validFrom = _cursor.getString(_cursorIndexOfValidFrom);
        _item_1.validTo = _cursor.getString(_cursorIndexOfValidTo);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfVoucherCategories);
        _item_1.voucherCategories = StringConverter.stringToStringList(_tmp_4);
        _item_1.voucherCode = _cursor.getString(_cursorIndexOfVoucherCode);
        _item_1.voucherType = _cursor.getString(_cursorIndexOfVoucherType);
        _item_1.status = _cursor.getString(_cursorIndexOfStatus);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfActive);
        _item_1.active = _tmp_5 != 0;
        _item_1.text = _cursor.getString(_cursorIndexOfText);
        _item_1.oldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item_1.newPrice = _cursor.getString(_cursorIndexOfNewPrice);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfBranchImportIds);
        _item_1.branchImportIds = IntegerConverter.stringToIntegerList(_tmp_6);
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsTop);
        _item_1.isTop = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsTopSkipass);
        _item_1.isTopSkipass = _tmp_8 != 0;
        _item_1.created = _cursor.getString(_cursorIndexOfCreated);
        _item_1.redeemed = _cursor.getString(_cursorIndexOfRedeemed);
        _item_1.redeemedForEvent = _cursor.getInt(_cursorIndexOfRedeemedForEvent);
        _item_1.redeemedAtBranch = _cursor.getInt(_cursorIndexOfRedeemedAtBranch);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfRedeemedOfflineSkipass);
        _item_1.redeemedOfflineSkipass = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfRedeemedOffline);
        _item_1.redeemedOffline = _tmp_10 != 0;
        _item_1.manualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
        _item_1.manualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsNormalVoucher);
        _item_1.isNormalVoucher = _tmp_11 != 0;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsGiftVoucher);
        _item_1.isGiftVoucher = _tmp_12 != 0;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsGiveAwayVoucher);
        _item_1.isGiveAwayVoucher = _tmp_13 != 0;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsRedeemedVoucher);
        _item_1.isRedeemedVoucher = _tmp_14 != 0;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsNewVoucher);
        _item_1.isNewVoucher = _tmp_15 != 0;
        _item_1.startTimer = _cursor.getLong(_cursorIndexOfStartTimer);
        _item_1.amount = _cursor.getInt(_cursorIndexOfAmount);
        _item_1.validToInLong = _cursor.getLong(_cursorIndexOfValidToInLong);
        _item_1.validFromLong = _cursor.getLong(_cursorIndexOfValidFromLong);
        _item_1.createdLong = _cursor.getLong(_cursorIndexOfCreatedLong);
        _item_1.amountRedeemed = _cursor.getInt(_cursorIndexOfAmountRedeemed);
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsShortTimeAvailable);
        _item_1.isShortTimeAvailable = _tmp_16 != 0;
        _item_1.searchField = _cursor.getString(_cursorIndexOfSearchField);
        _item_1.selectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _item_1.eventImage = _cursor.getString(_cursorIndexOfEventImage);
        _item_1.eventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfOnlineShop);
        _item_1.onlineShop = _tmp_17 != 0;
        _item_1.onlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
        _item_1.objectType = _cursor.getInt(_cursorIndexOfObjectType);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even if mapping throws. The
      // statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns vouchers that are not redeemed, not gifts and not give-aways, expire after now, match
  // the category pattern and are not in idsNotToLoad. Each must also match searchPattern in one of six
  // text columns or have the id eventVoucherIds. Rows are made unique by id, sorted by latest
  // expiry first and capped at limit.
  @Override
  public List<Voucher> searchVoucherByCategoryByExpire(String categoryPattern, String searchPattern,
      List<Integer> idsNotToLoad, int limit, Long now, String eventVoucherIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM (");
    _stringBuilder.append("SELECT");
    // A NULL now makes this comparison NULL for every row, so a null now always yields an empty
    // list.
    _stringBuilder.append(" * FROM Voucher WHERE is_redeemed_voucher = 0 AND is_gift_voucher = 0 AND is_give_away_voucher = 0 AND valid_to_in_long > ");
    _stringBuilder.append("?");
    // The bound value is used as the LIKE pattern as given. Wildcards must be in the argument
    // itself, and with no ESCAPE clause any % or _ in the text also acts as a wildcard. Only the
    // column is lowered, not the pattern.
    _stringBuilder.append(" AND LOWER(voucher_categories) LIKE ");
    _stringBuilder.append("?");
    // With an empty idsNotToLoad no placeholders are appended and the clause becomes "NOT IN ()",
    // which SQLite accepts as true for every row. An empty list therefore excludes nothing.
    _stringBuilder.append(" AND id NOT IN (");
    final int _inputSize = idsNotToLoad.size();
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
    // The event voucher ids are OR-ed only with the text search. Such a voucher still has to pass the
    // redeemed, gift, give-away, expiry, category and exclusion filters above.
    _stringBuilder.append(") OR id IN (");
    _stringBuilder.append("?");
    _stringBuilder.append(")) ORDER BY valid_to_in_long");
    // The inner ORDER BY does not decide the final order; the outer ORDER BY does. GROUP BY id
    // keeps one row per id.
    _stringBuilder.append(") AS sub GROUP BY id ORDER BY valid_to_in_long DESC LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One placeholder each for now and categoryPattern, one per excluded id, six for searchPattern, and one
    // each for eventVoucherIds and the limit. With 2 excluded ids this is 1 + 1 + 2 + 6 + 1 + 1
    // = 12. It must match the number of "?" appended above, or binding fails or leaves parameters
    // unbound.
    final int _argCount = 1 + 1 + _inputSize + 6 + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Binding follows the placeholder order in the SQL, not the parameter order of the method.
    // now comes first even though categoryPattern is the first parameter.
    int _argIndex = 1;
    if (now == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, now);
    }
    _argIndex = 2;
    if (categoryPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryPattern);
    }
    _argIndex = 3;
    // Excluded ids fill positions 3 to 2 + n. A null entry makes "NOT IN" NULL for every row that
    // is not in the list, so such a list filters out every row.
    for (Integer _item : idsNotToLoad) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Positions after the exclusion list shift by its size. With n = 2, searchPattern fills 5 to 10,
    // eventVoucherIds 11 and the limit 12.
    _argIndex = 3 + _inputSize;
    // The same search text is bound six times, once for each LIKE in the OR group. A null
    // searchPattern makes the whole group NULL, so only the eventVoucherIds row can still match.
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 4 + _inputSize;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 5 + _inputSize;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 6 + _inputSize;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 7 + _inputSize;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 8 + _inputSize;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 9 + _inputSize;
    // A null eventVoucherIds makes "id IN (NULL)" match nothing, so only the text search
    // decides.
    if (eventVoucherIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventVoucherIds);
    }
    _argIndex = 10 + _inputSize;
    // The limit is bound as a plain long. In SQLite a negative LIMIT means no limit, and 0 returns
    // no rows.
    _statement.bindLong(_argIndex, limit);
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

  @Override
  public List<Voucher> searchVoucherByCategoryWithGiftsByCreated(String categoryPattern, String searchPattern,
      List<Integer> idsNotToLoad, int limit, Long now, String eventVoucherIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM (SELECT * FROM Voucher WHERE is_redeemed_voucher = 0 AND is_give_away_voucher = 0 AND valid_to_in_long > ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND LOWER(voucher_categories) LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id NOT IN (");
    final int _inputSize = idsNotToLoad.size();
    // Writes one "?" per element, comma-separated. The number written here must equal _inputSize,
    // or every later position shifts.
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
    _stringBuilder.append(") OR id IN (");
    _stringBuilder.append("?");
    // The subquery filters the rows. GROUP BY id leaves one row per id, and the outer ORDER BY
    // decides the final order: newest createdLong first, capped by LIMIT.
    _stringBuilder.append(")) ORDER BY createdLong) AS sub GROUP BY id ORDER BY createdLong DESC LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize + 10;
    // Parameter positions with n = idsNotToLoad.size(): 1 now, 2 categoryPattern, 3..2+n the excluded ids,
    // 3+n..8+n six copies of searchPattern, 9+n eventVoucherIds, 10+n limit. For example, n = 2 gives
    // 12 parameters with limit at 12. Any change to the SQL text must keep this order and the
    // count in _argCount.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null now makes valid_to_in_long > NULL never true, so the query returns an empty list.
    if (now == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, now);
    }
    _argIndex = 2;
    // categoryPattern is also used directly as a LIKE pattern against LOWER(voucher_categories). Null
    // makes that condition NULL, so no row matches.
    if (categoryPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryPattern);
    }
    _argIndex = 3;
    // A null element is bound as SQL NULL. Under SQL three-valued logic, a NULL inside NOT IN
    // makes the test NULL for every id not in the list, so such rows are dropped.
    for (Integer _item : idsNotToLoad) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The index is set from _inputSize rather than taken from the loop counter, so the positions
    // after the list depend only on the list size.
    _argIndex = 3 + _inputSize;
    // searchPattern is used as the LIKE pattern exactly as given. Any % or _ wildcards must already
    // be in it. It is compared against LOWER(column), so the caller supplies it in the form those
    // lowered values are matched against. A null value makes each LIKE NULL, so only the id IN
    // branch can select a row.
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 4 + _inputSize;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 5 + _inputSize;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 6 + _inputSize;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 7 + _inputSize;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 8 + _inputSize;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 9 + _inputSize;
    if (eventVoucherIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventVoucherIds);
    }
    _argIndex = 10 + _inputSize;
    // Bound as a 64-bit integer. In SQLite a negative LIMIT means no upper bound.
    _statement.bindLong(_argIndex, limit);
    // Room throws here if a suspending transaction is open and this blocking call would run
    // outside it.
    __db.assertNotSuspendingTransaction();
    // The third argument false keeps the cursor as returned without copying it, and the null means
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop, so the mapping does not depend on the
      // column order of SELECT *. A missing column throws before any row is read.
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
      final int _cursorIndexOfOnlineShop = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineShop");
      final int _cursorIndexOfOnlineShopUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineShopUrl");
      final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
      // getCount is used only to presize the list. An empty result returns an empty list, never
      // null.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Voucher _item_1;
        _item_1 = new Voucher();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        // Booleans are stored as integers, and any nonzero value reads as true. The same rule
        // applies to each _tmp conversion below.
        _item_1.isFavorite = _tmp != 0;
        _item_1.type = _cursor.getString(_cursorIndexOfType);
        _item_1.additionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
        _item_1.barcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
        _item_1.barcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
        _item_1.barcodeUrl = _cursor.getString(_cursorIndexOfBarcodeUrl);
        _item_1.bonus = _cursor.getString(_cursorIndexOfBonus);
        _item_1.date = _cursor.getString(_cursorIndexOfDate);
        _item_1.description = _cursor.getString(_cursorIndexOfDescription);
        // The districts, states, event_ids, branch_import_ids and voucher_categories columns hold
        // serialized lists. The converters turn the stored text back into lists.
        _item_1.districts = DistrictConverter.stringToDistrictList(_cursor.getString(_cursorIndexOfDistricts));
        _item_1.states = StateConverter.stringToStateList(_cursor.getString(_cursorIndexOfStates));
        _item_1.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item_1.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item_1.eventIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfEventIds));
        _item_1.uniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        // id is the only numeric column checked for NULL, so that the Integer field can stay null.
        // Other numeric columns are read straight into their fields.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item_1.id = null;
        } else {
          _item_1.id = _cursor.getInt(_cursorIndexOfId);
        }
        _item_1.imageOverviewUrl = _cursor.getString(_cursorIndexOfImageOverviewUrl);
        _item_1.imageDetailUrl = _cursor.getString(_cursorIndexOfImageDetailUrl);
        _item_1.location = _cursor.getString(_cursorIndexOfLocation);
        _item_1.name = _cursor.getString(_cursorIndexOfName);
        _item_1.titleShort = _cursor.getString(_cursorIndexOfTitleShort);
        _item_1.oeTicketCode = _cursor.getString(_cursorIndexOfOeTicketCode);
        _item_1.savingText = _cursor.getString(_cursorIndexOfSavingText);
        _item_1.savingsInEuro = _cursor.getFloat(_cursorIndexOfSavingsInEuro);
        _item_1.validFrom = _cursor.getString(_cursorIndexOfValidFrom);
        _item_1.validTo = _cursor.getString(_cursorIndexOfValidTo);
        _item_1.voucherCategories = StringConverter.stringToStringList(_cursor.getString(_cursorIndexOfVoucherCategories));
        _item_1.voucherCode = _cursor.getString(_cursorIndexOfVoucherCode);
        _item_1.voucherType = _cursor.getString(_cursorIndexOfVoucherType);
        _item_1.status = _cursor.getString(_cursorIndexOfStatus);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
        _item_1.active = _tmp_1 != 0;
        _item_1.text = _cursor.getString(_cursorIndexOfText);
        _item_1.oldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item_1.newPrice = _cursor.getString(_cursorIndexOfNewPrice);
        _item_1.branchImportIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfBranchImportIds));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTop);
        _item_1.isTop = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsTopSkipass);
        _item_1.isTopSkipass = _tmp_3 != 0;
        _item_1.created = _cursor.getString(_cursorIndexOfCreated);
        _item_1.redeemed = _cursor.getString(_cursorIndexOfRedeemed);
        _item_1.redeemedForEvent = _cursor.getInt(_cursorIndexOfRedeemedForEvent);
        _item_1.redeemedAtBranch = _cursor.getInt(_cursorIndexOfRedeemedAtBranch);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRedeemedOfflineSkipass);
        _item_1.redeemedOfflineSkipass = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfRedeemedOffline);
        _item_1.redeemedOffline = _tmp_5 != 0;
        _item_1.manualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
        _item_1.manualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsNormalVoucher);
        _item_1.isNormalVoucher = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsGiftVoucher);
        _item_1.isGiftVoucher = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsGiveAwayVoucher);
        _item_1.isGiveAwayVoucher = _tmp_8 != 0;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsRedeemedVoucher);
        _item_1.isRedeemedVoucher = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsNewVoucher);
        _item_1.isNewVoucher = _tmp_10 != 0;
        _item_1.startTimer = _cursor.getLong(_cursorIndexOfStartTimer);
        _item_1.amount = _cursor.getInt(_cursorIndexOfAmount);
        _item_1.validToInLong = _cursor.getLong(_cursorIndexOfValidToInLong);
        // The column is valid_from_in_long, but the field is validFromLong.
        _item_1.validFromLong = _cursor.getLong(_cursorIndexOfValidFromInLong);
        _item_1.createdLong = _cursor.getLong(_cursorIndexOfCreatedLong);
        _item_1.amountRedeemed = _cursor.getInt(_cursorIndexOfAmountRedeemed);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsShortTimeAvailable);
        _item_1.isShortTimeAvailable = _tmp_11 != 0;
        _item_1.searchField = _cursor.getString(_cursorIndexOfSearchField);
        _item_1.selectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _item_1.eventImage = _cursor.getString(_cursorIndexOfEventImage);
        _item_1.eventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfOnlineShop);
        _item_1.onlineShop = _tmp_12 != 0;
        _item_1.onlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
        _item_1.objectType = _cursor.getInt(_cursorIndexOfObjectType);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Both happen even if mapping throws.
      _cursor.close();
      // Returns the statement to Room's pool for reuse, so it must not be touched after this call.
      _statement.release();
    }
  }

  /**
   * Returns up to limit vouchers that are neither redeemed nor give-away vouchers, expire after
   * now and match categoryPattern. Each must also either match searchPattern in one of six
   * text columns or have an id equal to eventVoucherIds. Ids in idsNotToLoad are excluded, and
   * results come latest expiry first.
   */
  @Override
  public List<Voucher> searchVoucherByCategoryWithGiftsByExpire(final String categoryPattern,
      final String searchPattern, final List<Integer> idsNotToLoad, final int limit,
      final Long now, final String eventVoucherIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM (SELECT * FROM Voucher WHERE is_redeemed_voucher = 0 AND is_give_away_voucher = 0 AND valid_to_in_long > ");
    _stringBuilder.append("?");
    // No wildcards are added here, so categoryPattern and searchPattern are used as complete LIKE
    // patterns. Callers must include % to match part of a value. The column is lowercased but the
    // pattern is not.
    _stringBuilder.append(" AND LOWER(voucher_categories) LIKE ");
    _stringBuilder.append("?");
    // Rows whose id appears in idsNotToLoad are dropped. With an empty list this becomes NOT
    // IN (), which SQLite treats as true for every row, so nothing is excluded.
    _stringBuilder.append(" AND id NOT IN (");
    final int _inputSize = idsNotToLoad.size();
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
    // This OR lets a row whose id equals eventVoucherIds through even when no text column matches.
    // That row still has to pass the redeemed, give-away, expiry, category and NOT IN filters
    // before it.
    _stringBuilder.append(") OR id IN (");
    _stringBuilder.append("?");
    // The inner query orders by ascending expiry. The outer GROUP BY id then keeps one row per id,
    // and the result is reordered by latest expiry first. The limit applies only after grouping.
    _stringBuilder.append(")) ORDER BY valid_to_in_long) AS sub GROUP BY id ORDER BY valid_to_in_long DESC LIMIT ");
    _stringBuilder.append("?");
    // Must equal the number of placeholders appended above: now and categoryPattern, one
    // per entry of idsNotToLoad, six copies of searchPattern, eventVoucherIds, then limit. With
    // three ids this is 2 + 3 + 6 + 1 + 1 = 13.
    final int _argCount = 2 + _inputSize + 6 + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
    int _argIndex = 1;
    // A null now binds NULL, and valid_to_in_long > NULL is never true, so the query
    // returns no rows. The same holds for a null categoryPattern in the category LIKE.
    if (now == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, now);
    }
    _argIndex = 2;
    if (categoryPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryPattern);
    }
    _argIndex = 3;
    for (Integer _item : idsNotToLoad) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Indexes after the id list shift by its size. With two ids, slots 3 and 4 hold them,
    // searchPattern fills 5 through 10, eventVoucherIds goes to 11 and limit to 12. Adding a placeholder
    // anywhere above means moving every index that follows it.
    _argIndex = 3 + _inputSize;
    // When searchPattern is null, all six LIKE checks yield NULL. Only the id IN (eventVoucherIds)
    // branch can then admit a row.
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 3 + _inputSize + 1;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 3 + _inputSize + 2;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 3 + _inputSize + 3;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 3 + _inputSize + 4;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 3 + _inputSize + 5;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 3 + _inputSize + 6;
    // eventVoucherIds fills a single placeholder, so it is compared against id as one value. A list
    // inside this string is not split into several ids.
    if (eventVoucherIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventVoucherIds);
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

  /**
   * Searches unredeemed gift and giveaway vouchers that are still valid, newest first,
   * and maps each result row to a Voucher.
   */
  @Override
  public List<Voucher> searchGiftsAndGiveawaysByCreated(String searchPattern, int limit, Long now,
      String eventVoucherIds) {
    // The nine ? placeholders bind in this order: 1 is now, 2 to 7 are searchPattern for
    // the six LIKE columns, 8 is eventVoucherIds and 9 is limit. Adding or removing a
    // placeholder shifts every later index below, and the count passed to acquire must change with
    // it. The inner query orders by createdLong. The outer GROUP BY id leaves one row per id, and
    // the last ORDER BY sorts by createdLong descending before LIMIT applies.
    final String _sql = "SELECT * FROM (SELECT * FROM Voucher WHERE is_redeemed_voucher = 0 AND (is_gift_voucher = 1 OR is_give_away_voucher = 1) AND valid_to_in_long > ? AND ((LOWER(name) LIKE ? OR LOWER(description) LIKE ? OR LOWER(voucher_categories) LIKE ? OR LOWER(bonus) LIKE ? OR LOWER(text) LIKE ? OR LOWER(location) LIKE ?) OR id IN (?)) ORDER BY createdLong) AS sub GROUP BY id ORDER BY createdLong DESC LIMIT ?";
    // This count must equal the number of placeholders in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    // A null now binds NULL, and "valid_to_in_long > NULL" is never true in SQL, so the
    // result is then always an empty list. Otherwise only vouchers whose value is strictly greater
    // are kept, and one equal to it is dropped.
    if (now == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, now);
    }
    _argIndex = 2;
    // searchPattern is bound unchanged to all six LIKE slots. No % wildcards are added here, so the
    // caller passes something like "%ski%" to match inside a field; a bare word matches only a
    // whole field. The columns are lowercased but the argument is not. A null searchPattern makes
    // every LIKE unknown, so only the id IN branch can still match.
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 3;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 4;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 5;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 6;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 7;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 8;
    // One placeholder binds one value, so id is compared with eventVoucherIds as a whole; a
    // string such as "3,7" is not split into two ids. A null here means the IN test never matches,
    // so a null for both this and searchPattern yields no rows.
    if (eventVoucherIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventVoucherIds);
    }
    _argIndex = 9;
    // In SQLite a negative limit removes the upper bound, and 0 returns an empty list.
    _statement.bindLong(_argIndex, limit);
    // Room throws here if this blocking call is made while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query cannot be cancelled once it has started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up once, by name rather than position, so the column order in the table
      // does not matter. getColumnIndexOrThrow throws IllegalArgumentException if SELECT * lacks
      // any of these names. Renaming a Voucher column therefore means changing the matching string
      // here.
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
      final int _cursorIndexOfValidToLong = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_to_in_long");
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
      // The list is pre-sized to the row count. Because of GROUP BY id it holds at most one entry
      // per distinct id.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Voucher _item;
        _item = new Voucher();
        final boolean _tmpIsFavorite;
        final int _tmp;
        // Any nonzero stored value reads as true. A NULL reads as 0 on SQLite cursors and so
        // becomes false. Every other boolean column below follows the same rule.
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        _item.isFavorite = _tmpIsFavorite;
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpAdditionalInfo;
        _tmpAdditionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
        _item.additionalInfo = _tmpAdditionalInfo;
        final String _tmpBarcodeNumber;
        _tmpBarcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
        _item.barcodeNumber = _tmpBarcodeNumber;
        final String _tmpBarcodeType;
        _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
        _item.barcodeType = _tmpBarcodeType;
        final String _tmpBarcodeUrl;
        _tmpBarcodeUrl = _cursor.getString(_cursorIndexOfBarcodeUrl);
        _item.barcodeUrl = _tmpBarcodeUrl;
        final String _tmpBonus;
        _tmpBonus = _cursor.getString(_cursorIndexOfBonus);
        _item.bonus = _tmpBonus;
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.date = _tmpDate;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.description = _tmpDescription;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDistricts);
        // Districts, states, event ids, categories and branch import ids are each stored in a
        // single text column and are decoded per row by their converter.
        _item.districts = DistrictConverter.stringToDistrictList(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfStates);
        _item.states = StateConverter.stringToStateList(_tmp_2);
        final double _tmpLatitude;
        // getDouble returns 0.0 for NULL, so a missing coordinate reads the same as a stored 0.0.
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.latitude = _tmpLatitude;
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.longitude = _tmpLongitude;
        final List<Integer> _tmpEventIds;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfEventIds);
        _tmpEventIds = IntegerConverter.stringToIntegerList(_tmp_3);
        _item.eventIds = _tmpEventIds;
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        _item.uniqueId = _tmpUniqueId;
        final Integer _tmpId;
        // id is the only numeric field checked for NULL, so a missing id stays null instead of
        // becoming 0. Other int and long columns, such as redeemed_for_event or amount, read NULL
        // as 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final String _tmpImageOverviewUrl;
        _tmpImageOverviewUrl = _cursor.getString(_cursorIndexOfImageOverviewUrl);
        _item.imageOverviewUrl = _tmpImageOverviewUrl;
        final String _tmpImageDetailUrl;
        _tmpImageDetailUrl = _cursor.getString(_cursorIndexOfImageDetailUrl);
        _item.imageDetailUrl = _tmpImageDetailUrl;
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item.location = _tmpLocation;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.name = _tmpName;
        final String _tmpTitleShort;
        _tmpTitleShort = _cursor.getString(_cursorIndexOfTitleShort);
        _item.titleShort = _tmpTitleShort;
        final String _tmpOeTicketCode;
        _tmpOeTicketCode = _cursor.getString(_cursorIndexOfOeTicketCode);
        _item.oeTicketCode = _tmpOeTicketCode;
        final String _tmpSavingText;
        _tmpSavingText = _cursor.getString(_cursorIndexOfSavingText);
        _item.savingText = _tmpSavingText;
        final float _tmpSavingsInEuro;
        // The stored value is narrowed to float and keeps only about seven significant digits. For
        // example, 12345.678 reads back as about 12345.6777.
        _tmpSavingsInEuro = _cursor.getFloat(_cursorIndexOfSavingsInEuro);
        _item.savingsInEuro = _tmpSavingsInEuro;
        final String _tmpValidFrom;
        _tmpValidFrom = _cursor.getString(_cursorIndexOfValidFrom);
        _item.validFrom = _tmpValidFrom;
        final String _tmpValidTo;
        _tmpValidTo = _cursor.getString(_cursorIndexOfValidTo);
        _item.validTo = _tmpValidTo;
        final List<String> _tmpVoucherCategories;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfVoucherCategories);
        _tmpVoucherCategories = StringConverter.stringToStringList(_tmp_4);
        _item.voucherCategories = _tmpVoucherCategories;
        final String _tmpVoucherCode;
        _tmpVoucherCode = _cursor.getString(_cursorIndexOfVoucherCode);
        _item.voucherCode = _tmpVoucherCode;
        final String _tmpVoucherType;
        _tmpVoucherType = _cursor.getString(_cursorIndexOfVoucherType);
        _item.voucherType = _tmpVoucherType;
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.status = _tmpStatus;
        final boolean _tmpActive;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_5 != 0;
        _item.active = _tmpActive;
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _item.text = _tmpText;
        final String _tmpOldPrice;
        _tmpOldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item.oldPrice = _tmpOldPrice;
        final String _tmpNewPrice;
        _tmpNewPrice = _cursor.getString(_cursorIndexOfNewPrice);
        _item.newPrice = _tmpNewPrice;
        final List<Integer> _tmpBranchImportIds;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfBranchImportIds);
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
        _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        _item.created = _tmpCreated;
        final String _tmpRedeemed;
        _tmpRedeemed = _cursor.getString(_cursorIndexOfRedeemed);
        _item.redeemed = _tmpRedeemed;
        final int _tmpRedeemedForEvent;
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
        _tmpManualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
        _item.manualVoucherCode = _tmpManualVoucherCode;
        final String _tmpManualVoucherCodeDescription;
        _tmpManualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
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
        final long _tmpValidToLong;
        // This is the same column the first bound argument is compared against, read back as a
        // long.
        _tmpValidToLong = _cursor.getLong(_cursorIndexOfValidToLong);
        _item.validToInLong = _tmpValidToLong;
        final long _tmpValidFromLong;
        _tmpValidFromLong = _cursor.getLong(_cursorIndexOfValidFromLong);
        _item.validFromLong = _tmpValidFromLong;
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
        _tmpSearchField = _cursor.getString(_cursorIndexOfSearchField);
        _item.searchField = _tmpSearchField;
        final int _tmpSelectedBranchId;
        _tmpSelectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _item.selectedBranchId = _tmpSelectedBranchId;
        final String _tmpEventImage;
        _tmpEventImage = _cursor.getString(_cursorIndexOfEventImage);
        _item.eventImage = _tmpEventImage;
        final String _tmpEventIdentifier;
        _tmpEventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
        _item.eventIdentifier = _tmpEventIdentifier;
        final boolean _tmpOnlineShop;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfOnlineShop);
        _tmpOnlineShop = _tmp_17 != 0;
        _item.onlineShop = _tmpOnlineShop;
        final String _tmpOnlineShopUrl;
        _tmpOnlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
        _item.onlineShopUrl = _tmpOnlineShopUrl;
        final int _tmpObjectType;
        _tmpObjectType = _cursor.getInt(_cursorIndexOfObjectType);
        _item.objectType = _tmpObjectType;
        _result.add(_item);
      }
      return _result;
    } finally {
      // This runs on every exit, including a throw from a column lookup or a converter. It closes
      // the cursor and hands the statement back to Room's shared pool, so _statement must not be
      // used after release.
      _cursor.close();
      _statement.release();
    }
  }

@Override
public List<Voucher> searchGiftsAndGiveawaysByExpire(final String searchPattern, final int limit, final Long now, final String eventVoucherIds) {
  // The inner query sorts by valid_to_in_long, and the outer GROUP BY id then keeps one row per
  // id, so duplicate ids appear only once. The outer ORDER BY and LIMIT apply after that collapse,
  // so the limit counts distinct ids, latest expiry first.
  final String _sql = "SELECT * FROM (SELECT * FROM Voucher WHERE is_redeemed_voucher = 0 AND (is_gift_voucher = 1 OR is_give_away_voucher = 1) AND valid_to_in_long > ? AND ((LOWER(name) LIKE ? OR LOWER(description) LIKE ? OR LOWER(voucher_categories) LIKE ? OR LOWER(bonus) LIKE ? OR LOWER(text) LIKE ? OR LOWER(location) LIKE ?) OR id IN (?)) ORDER BY valid_to_in_long) AS sub GROUP BY id ORDER BY valid_to_in_long DESC LIMIT ?";
  // The argument count must equal the number of ? in the SQL. Placeholders are numbered from 1.
  final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
  int _argIndex = 1;
  // A null now makes the comparison "> NULL", which is never true, so the query then
  // returns an empty list.
  if (now == null) {
    _statement.bindNull(_argIndex);
  } else {
    _statement.bindLong(_argIndex, now);
  }
  _argIndex = 2;
  // The same searchPattern value fills placeholders 2 to 7, one per searched column, in the order they
  // appear in the SQL. LIKE uses it exactly as given, so the caller adds any % wildcards. A null
  // searchPattern matches no text, and only the id condition can then select rows.
  if (searchPattern == null) {
    _statement.bindNull(_argIndex);
  } else {
    _statement.bindString(_argIndex, searchPattern);
  }
  _argIndex = 3;
  if (searchPattern == null) {
    _statement.bindNull(_argIndex);
  } else {
    _statement.bindString(_argIndex, searchPattern);
  }
  _argIndex = 4;
  if (searchPattern == null) {
    _statement.bindNull(_argIndex);
  } else {
    _statement.bindString(_argIndex, searchPattern);
  }
  _argIndex = 5;
  if (searchPattern == null) {
    _statement.bindNull(_argIndex);
  } else {
    _statement.bindString(_argIndex, searchPattern);
  }
  _argIndex = 6;
  if (searchPattern == null) {
    _statement.bindNull(_argIndex);
  } else {
    _statement.bindString(_argIndex, searchPattern);
  }
  _argIndex = 7;
  if (searchPattern == null) {
    _statement.bindNull(_argIndex);
  } else {
    _statement.bindString(_argIndex, searchPattern);
  }
  _argIndex = 8;
  // Because "IN (?)" has a single placeholder, this value is compared to id as one value and is
  // not split into a list. A null here matches no id.
  if (eventVoucherIds == null) {
    _statement.bindNull(_argIndex);
  } else {
    _statement.bindString(_argIndex, eventVoucherIds);
  }
  _argIndex = 9;
  // In SQLite a negative LIMIT means no upper bound, and a limit of 0 returns no rows.
  _statement.bindLong(_argIndex, limit);
  // This fails fast if the blocking query is called while a suspending transaction is active,
  // instead of letting it wait on the database.
  __db.assertNotSuspendingTransaction();
  // The false argument returns the cursor as-is instead of copying it into memory, and null means
  // the query cannot be cancelled.
  final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
  try {
    // Each lookup throws if the column is missing from SELECT *. Renaming a column in the Voucher
    // table without updating these names fails here at query time.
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
    final int _cursorIndexOfIsRedeemedForOfflineSkipass = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemed_for_offline_skipass");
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
    // The count presizes the list to the number of rows after grouping and the limit.
    final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final Voucher _item;
      _item = new Voucher();
      final boolean _tmpIsFavorite;
      final int _tmp;
      // Booleans are stored as integers, and any nonzero value reads as true. A NULL reads as 0
      // and so becomes false.
      _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
      _tmpIsFavorite = _tmp != 0;
      _item.isFavorite = _tmpIsFavorite;
      _item.type = _cursor.getString(_cursorIndexOfType);
      _item.additionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
      _item.barcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
      _item.barcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
      _item.barcodeUrl = _cursor.getString(_cursorIndexOfBarcodeUrl);
      _item.bonus = _cursor.getString(_cursorIndexOfBonus);
      _item.date = _cursor.getString(_cursorIndexOfDate);
      _item.description = _cursor.getString(_cursorIndexOfDescription);
      // The districts, states, event_ids, voucher_categories and branch_import_ids columns hold
      // strings that the converters turn back into lists. These must use the same converters that
      // wrote them.
      _item.districts = DistrictConverter.stringToDistrictList(_cursor.getString(_cursorIndexOfDistricts));
      _item.states = StateConverter.stringToStateList(_cursor.getString(_cursorIndexOfStates));
      _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
      _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
      _item.eventIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfEventIds));
      _item.uniqueId = _cursor.getString(_cursorIndexOfUniqueId);
      // id is read as a nullable Integer, so a SQL NULL stays null. Other integer, long, float and
      // double reads turn NULL into 0.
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
      final boolean _tmpActive;
      final int _tmp_1;
      _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
      _tmpActive = _tmp_1 != 0;
      _item.active = _tmpActive;
      _item.text = _cursor.getString(_cursorIndexOfText);
      _item.oldPrice = _cursor.getString(_cursorIndexOfOldPrice);
      _item.newPrice = _cursor.getString(_cursorIndexOfNewPrice);
      _item.branchImportIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfBranchImportIds));
      final boolean _tmpIsTop;
      final int _tmp_2;
      _tmp_2 = _cursor.getInt(_cursorIndexOfIsTop);
      _tmpIsTop = _tmp_2 != 0;
      _item.isTop = _tmpIsTop;
      final boolean _tmpIsTopSkipass;
      final int _tmp_3;
      _tmp_3 = _cursor.getInt(_cursorIndexOfIsTopSkipass);
      _tmpIsTopSkipass = _tmp_3 != 0;
      _item.isTopSkipass = _tmpIsTopSkipass;
      _item.created = _cursor.getString(_cursorIndexOfCreated);
      _item.redeemed = _cursor.getString(_cursorIndexOfRedeemed);
      // The getInt reads here cannot tell a stored 0 from a NULL.
      _item.redeemedForEvent = _cursor.getInt(_cursorIndexOfRedeemedForEvent);
      _item.redeemedAtBranch = _cursor.getInt(_cursorIndexOfRedeemedAtBranch);
      final boolean _tmpRedeemedOfflineSkipass;
      final int _tmp_4;
      _tmp_4 = _cursor.getInt(_cursorIndexOfIsRedeemedForOfflineSkipass);
      _tmpRedeemedOfflineSkipass = _tmp_4 != 0;
      _item.redeemedOfflineSkipass = _tmpRedeemedOfflineSkipass;
      final boolean _tmpRedeemedOffline;
      final int _tmp_5;
      _tmp_5 = _cursor.getInt(_cursorIndexOfRedeemedOffline);
      _tmpRedeemedOffline = _tmp_5 != 0;
      _item.redeemedOffline = _tmpRedeemedOffline;
      _item.manualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
      _item.manualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
      final boolean _tmpIsNormalVoucher;
      final int _tmp_6;
      _tmp_6 = _cursor.getInt(_cursorIndexOfIsNormalVoucher);
      _tmpIsNormalVoucher = _tmp_6 != 0;
      _item.isNormalVoucher = _tmpIsNormalVoucher;
      final boolean _tmpIsGiftVoucher;
      final int _tmp_7;
      _tmp_7 = _cursor.getInt(_cursorIndexOfIsGiftVoucher);
      _tmpIsGiftVoucher = _tmp_7 != 0;
      _item.isGiftVoucher = _tmpIsGiftVoucher;
      final boolean _tmpIsGiveAwayVoucher;
      final int _tmp_8;
      _tmp_8 = _cursor.getInt(_cursorIndexOfIsGiveAwayVoucher);
      _tmpIsGiveAwayVoucher = _tmp_8 != 0;
      _item.isGiveAwayVoucher = _tmpIsGiveAwayVoucher;
      final boolean _tmpIsRedeemedVoucher;
      final int _tmp_9;
      _tmp_9 = _cursor.getInt(_cursorIndexOfIsRedeemedVoucher);
      _tmpIsRedeemedVoucher = _tmp_9 != 0;
      _item.isRedeemedVoucher = _tmpIsRedeemedVoucher;
      final boolean _tmpIsNewVoucher;
      final int _tmp_10;
      _tmp_10 = _cursor.getInt(_cursorIndexOfIsNewVoucher);
      _tmpIsNewVoucher = _tmp_10 != 0;
      _item.isNewVoucher = _tmpIsNewVoucher;
      _item.startTimer = _cursor.getLong(_cursorIndexOfStartTimer);
      _item.amount = _cursor.getInt(_cursorIndexOfAmount);
      _item.validToInLong = _cursor.getLong(_cursorIndexOfValidToInLong);
      _item.validFromLong = _cursor.getLong(_cursorIndexOfValidFromLong);
      _item.createdLong = _cursor.getLong(_cursorIndexOfCreatedLong);
      _item.amountRedeemed = _cursor.getInt(_cursorIndexOfAmountRedeemed);
      final boolean _tmpIsShortTimeAvailable;
      final int _tmp_11;
      _tmp_11 = _cursor.getInt(_cursorIndexOfIsShortTimeAvailable);
      _tmpIsShortTimeAvailable = _tmp_11 != 0;
      _item.isShortTimeAvailable = _tmpIsShortTimeAvailable;
      _item.searchField = _cursor.getString(_cursorIndexOfSearchField);
      _item.selectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
      _item.eventImage = _cursor.getString(_cursorIndexOfEventImage);
      _item.eventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
      final boolean _tmpOnlineShop;
      final int _tmp_12;
      _tmp_12 = _cursor.getInt(_cursorIndexOfOnlineShop);
      _tmpOnlineShop = _tmp_12 != 0;
      _item.onlineShop = _tmpOnlineShop;
      _item.onlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
      _item.objectType = _cursor.getInt(_cursorIndexOfObjectType);
      _result.add(_item);
    }
    return _result;
  } finally {
    _cursor.close();
    _statement.release();
  }
}

  /**
   * Returns one Voucher per id, newest first. The voucher must not be redeemed, gift or give-away,
   * and must be valid after now. Its categories must match categoryPattern, and either
   * the text fields match searchPattern or the id matches eventVoucherIds. Finally, districts or
   * states must match statePattern, or states must contain "10".
   */
  @Override
  public List<Voucher> searchVoucherByCategoryWithStateByCreated(final String categoryPattern,
      final String searchPattern, final String statePattern, final Long now,
      final String eventVoucherIds) {
    // The whole string is bound as one value, so the IN list always holds exactly one element. A
    // comma-separated string is compared as a single value and is not split.
    final String _sql = "SELECT * FROM (SELECT * FROM Voucher WHERE is_redeemed_voucher = 0 AND is_gift_voucher = 0 AND is_give_away_voucher = 0 AND valid_to_in_long > ? AND LOWER(voucher_categories) LIKE ? AND ((LOWER(name) LIKE ? OR LOWER(description) LIKE ? OR LOWER(voucher_categories) LIKE ? OR LOWER(bonus) LIKE ? OR LOWER(text) LIKE ? OR LOWER(location) LIKE ?) OR id IN (?)) AND (districts LIKE ? OR states LIKE ? OR states LIKE '%10%') ORDER BY createdLong) AS sub GROUP BY id ORDER BY createdLong DESC";
    // The 11 here must equal the number of ? placeholders in _sql. Adding or removing a condition
    // means changing both this count and the binding sequence below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
    int _argIndex = 1;
    // Binding NULL makes valid_to_in_long > ? unknown for every row, so a null now always
    // yields an empty list.
    if (now == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, now);
    }
    _argIndex = 2;
    // A null category makes the category LIKE unknown, which also yields no rows.
    if (categoryPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryPattern);
    }
    _argIndex = 3;
    // The six text columns all share the one searchPattern. It is bound as given, so any %
    // wildcards must already be in it. Only the column side is passed through LOWER.
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 4;
    // If searchPattern is null, the text OR group can still match through id IN (?).
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 5;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 6;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 7;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 8;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 9;
    // Placeholder 9 is the id IN (?) value.
    if (eventVoucherIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventVoucherIds);
    }
    _argIndex = 10;
    // statePattern feeds placeholders 10 and 11, so districts and states are both matched against the
    // same pattern.
    if (statePattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statePattern);
    }
    _argIndex = 11;
    if (statePattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statePattern);
    }
    // Guards against running this blocking query inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false asks for no copy of the cursor, and null supplies no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The names must match the Voucher table columns that SELECT * passes through the subquery.
      // A missing name throws before any row is read.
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
      final int _cursorIndexOfOnlineShop = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineShop");
      final int _cursorIndexOfOnlineShopUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineShopUrl");
      final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
      // The count is used only as the initial capacity. An empty result returns an empty list,
      // never null.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Voucher _item;
        _item = new Voucher();
        // Booleans are stored as integers, so any non-zero value reads as true.
        _item.isFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0;
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.additionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
        _item.barcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
        _item.barcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
        _item.barcodeUrl = _cursor.getString(_cursorIndexOfBarcodeUrl);
        _item.bonus = _cursor.getString(_cursorIndexOfBonus);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        // The list columns are stored as text. The converters turn that text back into lists, and
        // the same converters are used for states, event_ids and branch_import_ids.
        _item.districts = DistrictConverter.stringToDistrictList(_cursor.getString(_cursorIndexOfDistricts));
        _item.states = StateConverter.stringToStateList(_cursor.getString(_cursorIndexOfStates));
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.eventIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfEventIds));
        _item.uniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        // id is the only column here whose null is kept as null. The other numeric columns are
        // read with getInt, getLong, getFloat or getDouble without a null check.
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
        _item.active = _cursor.getInt(_cursorIndexOfActive) != 0;
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.oldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item.newPrice = _cursor.getString(_cursorIndexOfNewPrice);
        _item.branchImportIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfBranchImportIds));
        _item.isTop = _cursor.getInt(_cursorIndexOfIsTop) != 0;
        _item.isTopSkipass = _cursor.getInt(_cursorIndexOfIsTopSkipass) != 0;
        _item.created = _cursor.getString(_cursorIndexOfCreated);
        _item.redeemed = _cursor.getString(_cursorIndexOfRedeemed);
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
        // The column valid_from_in_long fills the field validFromLong.
        _item.validFromLong = _cursor.getLong(_cursorIndexOfValidFromInLong);
        _item.createdLong = _cursor.getLong(_cursorIndexOfCreatedLong);
        _item.amountRedeemed = _cursor.getInt(_cursorIndexOfAmountRedeemed);
        _item.isShortTimeAvailable = _cursor.getInt(_cursorIndexOfIsShortTimeAvailable) != 0;
        _item.searchField = _cursor.getString(_cursorIndexOfSearchField);
        _item.selectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _item.eventImage = _cursor.getString(_cursorIndexOfEventImage);
        _item.eventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
        _item.onlineShop = _cursor.getInt(_cursorIndexOfOnlineShop) != 0;
        _item.onlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
        _item.objectType = _cursor.getInt(_cursorIndexOfObjectType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Searches vouchers by category, search term, state and expiry, binds the query
   * arguments and maps the result rows to Voucher objects.
   */
  @Override
  public List<Voucher> searchVoucherByCategoryWithStateByExpire(String categoryPattern, String searchPattern,
      String statePattern, Long now, String eventVoucherIds) {
    // The inner query filters and sorts by expiry, and the outer GROUP BY id then leaves one row
    // per id, sorted newest expiry first. Every LIKE argument is bound exactly as passed, so the
    // caller must add any % wildcards. The category and search-term columns are lowercased before
    // matching. A NULL argument makes its comparison NULL, so a null now or null categoryPattern
    // returns an empty list. A null searchPattern leaves only the id IN (?) branch able to match.
    // Rows whose states text contains "10" pass the location filter whatever statePattern is given.
    final String _sql = "SELECT * FROM (SELECT * FROM Voucher WHERE is_redeemed_voucher = 0 AND is_gift_voucher = 0 AND is_give_away_voucher = 0 AND valid_to_in_long > ? AND LOWER(voucher_categories) LIKE ? AND ((LOWER(name) LIKE ? OR LOWER(description) LIKE ? OR LOWER(voucher_categories) LIKE ? OR LOWER(bonus) LIKE ? OR LOWER(text) LIKE ? OR LOWER(location) LIKE ?) OR id IN (?)) AND (districts LIKE ? OR states LIKE ? OR states LIKE '%10%') ORDER BY valid_to_in_long) AS sub GROUP BY id ORDER BY valid_to_in_long DESC";
    // The 11 must equal the number of ? placeholders in _sql. Adding or removing one means
    // changing this count and the index sequence below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
    // Indexes are 1-based and follow the order of placeholders in the SQL, not the order of the
    // method parameters. now is first, then categoryPattern, then searchPattern six times, then eventVoucherIds,
    // then statePattern twice.
    int _argIndex = 1;
    if (now == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, now);
    }
    _argIndex = 2;
    if (categoryPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryPattern);
    }
    _argIndex = 3;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 4;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 5;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 6;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 7;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 8;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    // id IN (?) has a single placeholder, so it compares id with one bound value. A string listing
    // several ids is treated as one value and will not match each of them.
    _argIndex = 9;
    if (eventVoucherIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventVoucherIds);
    }
    // statePattern is bound twice, once for the districts LIKE and once for the states LIKE, so both
    // columns are tested with the same pattern.
    _argIndex = 10;
    if (statePattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statePattern);
    }
    _argIndex = 11;
    if (statePattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statePattern);
    }
    // Room rejects a blocking query issued from inside a suspending transaction, so this check
    // runs before the cursor is opened.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is missing from the SELECT * result. Renaming or dropping
      // a Voucher column without updating these names fails here, before any row is read.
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
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top_voucher");
      final int _cursorIndexOfTopSkipass = CursorUtil.getColumnIndexOrThrow(_cursor, "top_skipass");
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
      final int _cursorIndexOfOnlineShop = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineShop");
      final int _cursorIndexOfOnlineShopUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineShopUrl");
      final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
      // Sized from the row count, which is one per distinct id after the GROUP BY.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Voucher _item;
        _item = new Voucher();
        final boolean _tmpIsFavorite;
        final int _tmp;
        // Booleans are stored as integers, and any nonzero value reads as true. A NULL column
        // reads as 0 through getInt and therefore becomes false.
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        _item.isFavorite = _tmpIsFavorite;
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.additionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
        _item.barcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
        _item.barcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
        _item.barcodeUrl = _cursor.getString(_cursorIndexOfBarcodeUrl);
        _item.bonus = _cursor.getString(_cursorIndexOfBonus);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        // Districts and states are stored as single text columns. This is why the SQL can match
        // them with LIKE, and why they need converting back into lists here.
        _item.districts = DistrictConverter.stringToDistrictList(_cursor.getString(_cursorIndexOfDistricts));
        _item.states = StateConverter.stringToStateList(_cursor.getString(_cursorIndexOfStates));
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final List<Integer> _tmpEventIds;
        _tmpEventIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfEventIds));
        _item.eventIds = _tmpEventIds;
        _item.uniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        final Integer _tmpId;
        // id is the only numeric column checked for NULL, so it can become a null Integer. Other
        // numeric columns that hold NULL read as 0 through getInt, getLong, getFloat or getDouble.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmpId;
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
        final List<String> _tmpVoucherCategories;
        // voucher_categories is held as text so the query can run LIKE against it. The converter
        // rebuilds the list for the object.
        _tmpVoucherCategories = StringConverter.stringToStringList(_cursor.getString(_cursorIndexOfVoucherCategories));
        _item.voucherCategories = _tmpVoucherCategories;
        _item.voucherCode = _cursor.getString(_cursorIndexOfVoucherCode);
        _item.voucherType = _cursor.getString(_cursorIndexOfVoucherType);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        final boolean _tmpActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_1 != 0;
        _item.active = _tmpActive;
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.oldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item.newPrice = _cursor.getString(_cursorIndexOfNewPrice);
        final List<Integer> _tmpBranchImportIds;
        _tmpBranchImportIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfBranchImportIds));
        _item.branchImportIds = _tmpBranchImportIds;
        final boolean _tmpIsTop;
        final int _tmp_2;
        // The column is top_voucher, while the field is isTop. Renaming either one means updating
        // this mapping.
        _tmp_2 = _cursor.getInt(_cursorIndexOfTop);
        _tmpIsTop = _tmp_2 != 0;
        _item.isTop = _tmpIsTop;
        final boolean _tmpIsTopSkipass;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTopSkipass);
        _tmpIsTopSkipass = _tmp_3 != 0;
        _item.isTopSkipass = _tmpIsTopSkipass;
        _item.created = _cursor.getString(_cursorIndexOfCreated);
        _item.redeemed = _cursor.getString(_cursorIndexOfRedeemed);
        _item.redeemedForEvent = _cursor.getInt(_cursorIndexOfRedeemedForEvent);
        _item.redeemedAtBranch = _cursor.getInt(_cursorIndexOfRedeemedAtBranch);
        final boolean _tmpRedeemedOfflineSkipass;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRedeemedOfflineSkipass);
        _tmpRedeemedOfflineSkipass = _tmp_4 != 0;
        _item.redeemedOfflineSkipass = _tmpRedeemedOfflineSkipass;
        final boolean _tmpRedeemedOffline;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfRedeemedOffline);
        _tmpRedeemedOffline = _tmp_5 != 0;
        _item.redeemedOffline = _tmpRedeemedOffline;
        _item.manualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
        _item.manualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
        final boolean _tmpNormalVoucher;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsNormalVoucher);
        _tmpNormalVoucher = _tmp_6 != 0;
        _item.isNormalVoucher = _tmpNormalVoucher;
        final boolean _tmpIsGiftVoucher;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsGiftVoucher);
        _tmpIsGiftVoucher = _tmp_7 != 0;
        _item.isGiftVoucher = _tmpIsGiftVoucher;
        final boolean _tmpIsGiveAwayVoucher;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsGiveAwayVoucher);
        _tmpIsGiveAwayVoucher = _tmp_8 != 0;
        _item.isGiveAwayVoucher = _tmpIsGiveAwayVoucher;
        final boolean _tmpRedeemedVoucher;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsRedeemedVoucher);
        _tmpRedeemedVoucher = _tmp_9 != 0;
        _item.isRedeemedVoucher = _tmpRedeemedVoucher;
        final boolean _tmpNewVoucher;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsNewVoucher);
        _tmpNewVoucher = _tmp_10 != 0;
        _item.isNewVoucher = _tmpNewVoucher;
        _item.startTimer = _cursor.getLong(_cursorIndexOfStartTimer);
        _item.amount = _cursor.getInt(_cursorIndexOfAmount);
        _item.validToInLong = _cursor.getLong(_cursorIndexOfValidToInLong);
        // valid_from_in_long fills validFromLong. The column name and the field name differ here.
        _item.validFromLong = _cursor.getLong(_cursorIndexOfValidFromInLong);
        _item.createdLong = _cursor.getLong(_cursorIndexOfCreatedLong);
        _item.amountRedeemed = _cursor.getInt(_cursorIndexOfAmountRedeemed);
        final boolean _tmpIsShortTimeAvailable;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsShortTimeAvailable);
        _tmpIsShortTimeAvailable = _tmp_11 != 0;
        _item.isShortTimeAvailable = _tmpIsShortTimeAvailable;
        _item.searchField = _cursor.getString(_cursorIndexOfSearchField);
        _item.selectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _item.eventImage = _cursor.getString(_cursorIndexOfEventImage);
        _item.eventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
        final boolean _tmpOnlineShop;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfOnlineShop);
        _tmpOnlineShop = _tmp_12 != 0;
        _item.onlineShop = _tmpOnlineShop;
        _item.onlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
        // objectType is read with getInt, so a NULL value becomes 0.
        _item.objectType = _cursor.getInt(_cursorIndexOfObjectType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Searches vouchers that are neither redeemed nor give-away vouchers and are still valid, filtered by
   * category, search text or voucher ids and by district or state, newest first.
   */
  @Override
  public List<Voucher> searchVoucherByCategoryWithGiftsAndWithStateByCreated(
      final String categoryPattern, final String searchPattern, final String statePattern,
      final Long now, final String eventVoucherIds) {
    // Each ? is one bound value, in order: 1 the cut-off time, 2 the category pattern, 3 to 8 the
    // same search pattern for six columns, 9 the id value, 10 and 11 the same state pattern for
    // districts and states. LIKE gets no wildcards added here, so callers must put any % into the
    // patterns themselves. LOWER is applied only to the columns, so a pattern with capitals never
    // matches them. Rows whose states text contains "10" pass the location filter whatever
    // statePattern is. GROUP BY id keeps one row per id. For an id with several rows, SQLite picks
    // the returned row arbitrarily, and the inner ORDER BY does not fix that choice. The outer
    // ORDER BY puts the largest createdLong first.
    final String _sql = "SELECT * FROM (SELECT * FROM Voucher WHERE is_redeemed_voucher = 0 AND is_give_away_voucher = 0 AND valid_to_in_long > ? AND LOWER(voucher_categories) LIKE ? AND ((LOWER(name) LIKE ? OR LOWER(description) LIKE ? OR LOWER(voucher_categories) LIKE ? OR LOWER(bonus) LIKE ? OR LOWER(text) LIKE ? OR LOWER(location) LIKE ?) OR id IN (?)) AND (districts LIKE ? OR states LIKE ? OR states LIKE '%10%') ORDER BY createdLong) AS sub GROUP BY id ORDER BY createdLong DESC";
    // The 11 here must equal the number of ? in _sql. Adding or removing a placeholder means
    // changing this count and the bind indices below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
    // Bind indices start at 1, not 0.
    int _argIndex = 1;
    // A null now makes "valid_to_in_long > NULL" unknown, so no row can match and the
    // result is empty.
    if (now == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, now);
    }
    _argIndex = 2;
    // A null categoryPattern makes its LIKE unknown, and it is ANDed with the other conditions, so
    // the result is empty.
    if (categoryPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryPattern);
    }
    _argIndex = 3;
    // With a null searchPattern all six text LIKEs are unknown, so a row can only match through the
    // id IN test.
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    // Indices 4 to 8 repeat searchPattern, one for each column it is matched against.
    _argIndex = 4;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 5;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 6;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 7;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 8;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 9;
    if (eventVoucherIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A single placeholder inside IN (?) binds exactly one value. A string like "3,7" is
      // compared to id as one whole value, not as a list of two ids.
      _statement.bindString(_argIndex, eventVoucherIds);
    }
    _argIndex = 10;
    // With a null statePattern both location LIKEs are unknown, so only rows whose states contain
    // "10" remain.
    if (statePattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statePattern);
    }
    // Index 11 repeats statePattern so that districts and states are tested with the same pattern.
    _argIndex = 11;
    if (statePattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statePattern);
    }
    // This is a blocking query. It must not run inside a suspending transaction, and this check
    // throws if it does.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column must exist in the result or this throws. SELECT * returns the full Voucher
      // table, so a column renamed in the table must be renamed here too.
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
      // getCount runs the query through once to size the list. An empty result gives an empty
      // list, never null.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Voucher _item;
        _item = new Voucher();
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        // Flags are stored as integers: any non-zero value is true. A NULL reads as 0, so it
        // becomes false.
        _tmpIsFavorite = _tmp != 0;
        _item.isFavorite = _tmpIsFavorite;
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpAdditionalInfo;
        _tmpAdditionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
        _item.additionalInfo = _tmpAdditionalInfo;
        final String _tmpBarcodeNumber;
        _tmpBarcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
        _item.barcodeNumber = _tmpBarcodeNumber;
        final String _tmpBarcodeType;
        _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
        _item.barcodeType = _tmpBarcodeType;
        final String _tmpBarcodeUrl;
        _tmpBarcodeUrl = _cursor.getString(_cursorIndexOfBarcodeUrl);
        _item.barcodeUrl = _tmpBarcodeUrl;
        final String _tmpBonus;
        _tmpBonus = _cursor.getString(_cursorIndexOfBonus);
        _item.bonus = _tmpBonus;
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.date = _tmpDate;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.description = _tmpDescription;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDistricts);
        // Districts, states, event ids, categories and branch ids are stored as single strings.
        // The converters turn them back into lists.
        _item.districts = DistrictConverter.stringToDistrictList(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfStates);
        _item.states = StateConverter.stringToStateList(_tmp_2);
        final double _tmpLatitude;
        // Unlike id, a NULL latitude or longitude reads as 0.0, not null.
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.latitude = _tmpLatitude;
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.longitude = _tmpLongitude;
        final List<Integer> _tmpEventIds;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfEventIds);
        _tmpEventIds = IntegerConverter.stringToIntegerList(_tmp_3);
        _item.eventIds = _tmpEventIds;
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        _item.uniqueId = _tmpUniqueId;
        final Integer _tmpId;
        // id is the only nullable number here. It is checked with isNull because getInt would turn
        // NULL into 0 and make a missing id look like id 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final String _tmpImageOverviewUrl;
        _tmpImageOverviewUrl = _cursor.getString(_cursorIndexOfImageOverviewUrl);
        _item.imageOverviewUrl = _tmpImageOverviewUrl;
        final String _tmpImageDetailUrl;
        _tmpImageDetailUrl = _cursor.getString(_cursorIndexOfImageDetailUrl);
        _item.imageDetailUrl = _tmpImageDetailUrl;
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item.location = _tmpLocation;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.name = _tmpName;
        final String _tmpTitleShort;
        _tmpTitleShort = _cursor.getString(_cursorIndexOfTitleShort);
        _item.titleShort = _tmpTitleShort;
        final String _tmpOeTicketCode;
        _tmpOeTicketCode = _cursor.getString(_cursorIndexOfOeTicketCode);
        _item.oeTicketCode = _tmpOeTicketCode;
        final String _tmpSavingText;
        _tmpSavingText = _cursor.getString(_cursorIndexOfSavingText);
        _item.savingText = _tmpSavingText;
        final float _tmpSavingsInEuro;
        _tmpSavingsInEuro = _cursor.getFloat(_cursorIndexOfSavingsInEuro);
        _item.savingsInEuro = _tmpSavingsInEuro;
        final String _tmpValidFrom;
        _tmpValidFrom = _cursor.getString(_cursorIndexOfValidFrom);
        _item.validFrom = _tmpValidFrom;
        final String _tmpValidTo;
        _tmpValidTo = _cursor.getString(_cursorIndexOfValidTo);
        _item.validTo = _tmpValidTo;
        final List<String> _tmpVoucherCategories;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfVoucherCategories);
        _tmpVoucherCategories = StringConverter.stringToStringList(_tmp_4);
        _item.voucherCategories = _tmpVoucherCategories;
        final String _tmpVoucherCode;
        _tmpVoucherCode = _cursor.getString(_cursorIndexOfVoucherCode);
        _item.voucherCode = _tmpVoucherCode;
        final String _tmpVoucherType;
        _tmpVoucherType = _cursor.getString(_cursorIndexOfVoucherType);
        _item.voucherType = _tmpVoucherType;
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.status = _tmpStatus;
        final boolean _tmpActive;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_5 != 0;
        _item.active = _tmpActive;
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _item.text = _tmpText;
        final String _tmpOldPrice;
        _tmpOldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item.oldPrice = _tmpOldPrice;
        final String _tmpNewPrice;
        _tmpNewPrice = _cursor.getString(_cursorIndexOfNewPrice);
        _item.newPrice = _tmpNewPrice;
        final List<Integer> _tmpBranchImportIds;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfBranchImportIds);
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
        _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        _item.created = _tmpCreated;
        final String _tmpRedeemed;
        _tmpRedeemed = _cursor.getString(_cursorIndexOfRedeemed);
        _item.redeemed = _tmpRedeemed;
        // A NULL in these int columns reads as 0.
        final int _tmpRedeemedForEvent;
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
        _tmpManualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
        _item.manualVoucherCode = _tmpManualVoucherCode;
        final String _tmpManualVoucherCodeDescription;
        _tmpManualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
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
        // A NULL in the long columns reads as 0. That includes createdLong, so such rows sort as
        // the oldest.
        final long _tmpStartTimer;
        _tmpStartTimer = _cursor.getLong(_cursorIndexOfStartTimer);
        _item.startTimer = _tmpStartTimer;
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _item.amount = _tmpAmount;
        final long _tmpValidToInLong;
        _tmpValidToInLong = _cursor.getLong(_cursorIndexOfValidToInLong);
        _item.validToInLong = _tmpValidToInLong;
        final long _tmpValidFromLong;
        _tmpValidFromLong = _cursor.getLong(_cursorIndexOfValidFromLong);
        _item.validFromLong = _tmpValidFromLong;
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
        _tmpSearchField = _cursor.getString(_cursorIndexOfSearchField);
        _item.searchField = _tmpSearchField;
        final int _tmpSelectedBranchId;
        _tmpSelectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _item.selectedBranchId = _tmpSelectedBranchId;
        final String _tmpEventImage;
        _tmpEventImage = _cursor.getString(_cursorIndexOfEventImage);
        _item.eventImage = _tmpEventImage;
        final String _tmpEventIdentifier;
        _tmpEventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
        _item.eventIdentifier = _tmpEventIdentifier;
        final boolean _tmpOnlineShop;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfOnlineShop);
        _tmpOnlineShop = _tmp_17 != 0;
        _item.onlineShop = _tmpOnlineShop;
        final String _tmpOnlineShopUrl;
        _tmpOnlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
        _item.onlineShopUrl = _tmpOnlineShopUrl;
        final int _tmpObjectType;
        _tmpObjectType = _cursor.getInt(_cursorIndexOfObjectType);
        _item.objectType = _tmpObjectType;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the statement to Room's shared pool. It must not be used after this line.
      _statement.release();
    }
  }

  /**
   * Returns vouchers that are not redeemed and not give-away, that expire after now
   * and that match the category. The result has one row per id and is sorted by valid_to_in_long,
   * latest first. Columns are lowercased but the arguments are not, and no wildcards are added.
   * Callers must therefore pass lowercase LIKE patterns such as "%ski%" themselves. The method
   * never returns null; no match gives an empty list.
   */
  @Override
  public List<Voucher> searchVoucherByCategoryWithGiftsAndWithStateByExpire(String categoryPattern,
      String searchPattern, String statePattern, Long now, String eventVoucherIds) {
    // Each ? is numbered from 1, left to right, and the bindings below must follow that order.
    // Position 1 is the timestamp, 2 categoryPattern, 3 to 8 searchPattern, 9 eventVoucherIds, and 10 and
    // 11 statePattern. Adding or moving a placeholder shifts every later index and the count passed to
    // acquire.
    final String _sql = "SELECT * FROM (SELECT * FROM Voucher WHERE is_redeemed_voucher = 0 AND is_give_away_voucher = 0 AND valid_to_in_long > ? AND LOWER(voucher_categories) LIKE ? AND ((LOWER(name) LIKE ? OR LOWER(description) LIKE ? OR LOWER(voucher_categories) LIKE ? OR LOWER(bonus) LIKE ? OR LOWER(text) LIKE ? OR LOWER(location) LIKE ?) OR id IN (?)) AND (districts LIKE ? OR states LIKE ? OR states LIKE '%10%') ORDER BY valid_to_in_long) AS sub GROUP BY id ORDER BY valid_to_in_long DESC";
    // The 11 must equal the number of ? in _sql, or a parameter stays unbound or binding fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
    int _argIndex = 1;
    // A null timestamp binds SQL NULL, and valid_to_in_long > NULL is never true, so the whole
    // result is empty.
    if (now == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, now);
    }
    _argIndex = 2;
    // A null categoryPattern empties the result the same way, because LIKE NULL never matches.
    if (categoryPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryPattern);
    }
    _argIndex = 3;
    // The searchPattern fills six separate placeholders, 3 to 8, one per searched column. If it is null,
    // all six LIKEs yield NULL, and only the id IN branch can still admit a row.
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 4;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 5;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 6;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 7;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 8;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 9;
    if (eventVoucherIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventVoucherIds);
    }
    _argIndex = 10;
    // The same statePattern is bound twice: position 10 is compared with the districts column and
    // 11 with the states column. If it is null, both comparisons fail, and only the literal '%10%'
    // condition on states can keep a row.
    if (statePattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statePattern);
    }
    _argIndex = 11;
    if (statePattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statePattern);
    }
    // Room rejects a blocking query issued inside a suspending transaction, and this check throws
    // in that case.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because the query selects *. A renamed or dropped Voucher
      // column throws IllegalArgumentException here, before any row is read.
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
      // Capacity is preset to the row count, so the list does not grow while it fills.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      // The cursor starts before the first row, so this visits each row once and does nothing when
      // the cursor is empty.
      while (_cursor.moveToNext()) {
        final Voucher _item;
        _item = new Voucher();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        // Booleans are stored as integers; 0 reads as false and any nonzero value, such as 2,
        // reads as true.
        _item.isFavorite = _tmp != 0;
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpAdditionalInfo;
        _tmpAdditionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
        _item.additionalInfo = _tmpAdditionalInfo;
        final String _tmpBarcodeNumber;
        _tmpBarcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
        _item.barcodeNumber = _tmpBarcodeNumber;
        final String _tmpBarcodeType;
        _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
        _item.barcodeType = _tmpBarcodeType;
        final String _tmpBarcodeUrl;
        _tmpBarcodeUrl = _cursor.getString(_cursorIndexOfBarcodeUrl);
        _item.barcodeUrl = _tmpBarcodeUrl;
        final String _tmpBonus;
        _tmpBonus = _cursor.getString(_cursorIndexOfBonus);
        _item.bonus = _tmpBonus;
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.date = _tmpDate;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.description = _tmpDescription;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDistricts);
        // Each list is stored in one text column and rebuilt by its converter for every row.
        _item.districts = DistrictConverter.stringToDistrictList(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfStates);
        _item.states = StateConverter.stringToStateList(_tmp_2);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.latitude = _tmpLatitude;
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.longitude = _tmpLongitude;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfEventIds);
        _item.eventIds = IntegerConverter.stringToIntegerList(_tmp_3);
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        _item.uniqueId = _tmpUniqueId;
        final Integer _tmpId;
        // Only id is checked for NULL, so a missing id stays null instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final String _tmpImageOverviewUrl;
        _tmpImageOverviewUrl = _cursor.getString(_cursorIndexOfImageOverviewUrl);
        _item.imageOverviewUrl = _tmpImageOverviewUrl;
        final String _tmpImageDetailUrl;
        _tmpImageDetailUrl = _cursor.getString(_cursorIndexOfImageDetailUrl);
        _item.imageDetailUrl = _tmpImageDetailUrl;
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item.location = _tmpLocation;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.name = _tmpName;
        final String _tmpTitleShort;
        _tmpTitleShort = _cursor.getString(_cursorIndexOfTitleShort);
        _item.titleShort = _tmpTitleShort;
        final String _tmpOeTicketCode;
        _tmpOeTicketCode = _cursor.getString(_cursorIndexOfOeTicketCode);
        _item.oeTicketCode = _tmpOeTicketCode;
        final String _tmpSavingText;
        _tmpSavingText = _cursor.getString(_cursorIndexOfSavingText);
        _item.savingText = _tmpSavingText;
        final float _tmpSavingsInEuro;
        // This is read as a float, so only about 7 significant digits survive; for example, a
        // stored 123456.789 comes back as 123456.79.
        _tmpSavingsInEuro = _cursor.getFloat(_cursorIndexOfSavingsInEuro);
        _item.savingsInEuro = _tmpSavingsInEuro;
        final String _tmpValidFrom;
        _tmpValidFrom = _cursor.getString(_cursorIndexOfValidFrom);
        _item.validFrom = _tmpValidFrom;
        final String _tmpValidTo;
        _tmpValidTo = _cursor.getString(_cursorIndexOfValidTo);
        _item.validTo = _tmpValidTo;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfVoucherCategories);
        _item.voucherCategories = StringConverter.stringToStringList(_tmp_4);
        final String _tmpVoucherCode;
        _tmpVoucherCode = _cursor.getString(_cursorIndexOfVoucherCode);
        _item.voucherCode = _tmpVoucherCode;
        final String _tmpVoucherType;
        _tmpVoucherType = _cursor.getString(_cursorIndexOfVoucherType);
        _item.voucherType = _tmpVoucherType;
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.status = _tmpStatus;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfActive);
        _item.active = _tmp_5 != 0;
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _item.text = _tmpText;
        final String _tmpOldPrice;
        _tmpOldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item.oldPrice = _tmpOldPrice;
        final String _tmpNewPrice;
        _tmpNewPrice = _cursor.getString(_cursorIndexOfNewPrice);
        _item.newPrice = _tmpNewPrice;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfBranchImportIds);
        _item.branchImportIds = IntegerConverter.stringToIntegerList(_tmp_6);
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
        _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        _item.created = _tmpCreated;
        final String _tmpRedeemed;
        _tmpRedeemed = _cursor.getString(_cursorIndexOfRedeemed);
        _item.redeemed = _tmpRedeemed;
        final int _tmpRedeemedForEvent;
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
        _tmpManualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
        _item.manualVoucherCode = _tmpManualVoucherCode;
        final String _tmpManualVoucherCodeDescription;
        _tmpManualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
        _item.manualVoucherCodeDescription = _tmpManualVoucherCodeDescription;
        final boolean _tmpNormalVoucher;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfNormalVoucher);
        _tmpNormalVoucher = _tmp_11 != 0;
        _item.isNormalVoucher = _tmpNormalVoucher;
        final boolean _tmpGiftVoucher;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfGiftVoucher);
        _tmpGiftVoucher = _tmp_12 != 0;
        _item.isGiftVoucher = _tmpGiftVoucher;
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
        final boolean _tmpNewVoucher;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsNewVoucher);
        _tmpNewVoucher = _tmp_15 != 0;
        _item.isNewVoucher = _tmpNewVoucher;
        final long _tmpStartTimer;
        _tmpStartTimer = _cursor.getLong(_cursorIndexOfStartTimer);
        _item.startTimer = _tmpStartTimer;
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _item.amount = _tmpAmount;
        final long _tmpValidToInLong;
        // This is the column the query compares with now and sorts by, so the
        // caller's timestamp must use the same unit.
        _tmpValidToInLong = _cursor.getLong(_cursorIndexOfValidToInLong);
        _item.validToInLong = _tmpValidToInLong;
        final long _tmpValidFromLong;
        _tmpValidFromLong = _cursor.getLong(_cursorIndexOfValidFromInLong);
        _item.validFromLong = _tmpValidFromLong;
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
        _tmpSearchField = _cursor.getString(_cursorIndexOfSearchField);
        _item.searchField = _tmpSearchField;
        final int _tmpSelectedBranchId;
        _tmpSelectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _item.selectedBranchId = _tmpSelectedBranchId;
        final String _tmpEventImage;
        _tmpEventImage = _cursor.getString(_cursorIndexOfEventImage);
        _item.eventImage = _tmpEventImage;
        final String _tmpEventIdentifier;
        _tmpEventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
        _item.eventIdentifier = _tmpEventIdentifier;
        final boolean _tmpOnlineShop;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfOnlineShop);
        _tmpOnlineShop = _tmp_17 != 0;
        _item.onlineShop = _tmpOnlineShop;
        final String _tmpOnlineShopUrl;
        _tmpOnlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
        _item.onlineShopUrl = _tmpOnlineShopUrl;
        final int _tmpObjectType;
        _tmpObjectType = _cursor.getInt(_cursorIndexOfObjectType);
        _item.objectType = _tmpObjectType;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when a lookup or a row mapping
      // throws. After release the statement must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns unredeemed gift or give-away vouchers whose valid_to_in_long is later than
   * now and that match the search text or eventVoucherIds and the district filter. Results are
   * newest first by createdLong. If now is null, "valid_to_in_long > NULL" is never
   * true, so the list comes back empty.
   */
  @Override
  public List<Voucher> searchGiftsAndgiveawaysWithStateByCreated(String searchPattern,
      String statePattern, Long now, String eventVoucherIds) {
    // Placeholder order is fixed: 1 is the validity cutoff, 2 to 7 are the six LIKE terms, 8 is
    // the IN value, 9 is the districts pattern and 10 is the states pattern. Adding or moving a
    // "?" means renumbering every bind below and the count passed to acquire.
    final String _sql = "SELECT * FROM (SELECT * FROM Voucher WHERE is_redeemed_voucher = 0 AND valid_to_in_long > ? AND (is_gift_voucher = 1 OR is_give_away_voucher = 1) AND ((LOWER(name) LIKE ? OR LOWER(description) LIKE ? OR LOWER(voucher_categories) LIKE ? OR LOWER(bonus) LIKE ? OR LOWER(text) LIKE ? OR LOWER(location) LIKE ?) OR id IN (?)) AND (districts LIKE ? OR states LIKE ? OR states LIKE '%10%') ORDER BY createdLong) AS sub GROUP BY id ORDER BY createdLong DESC";
    // The second argument must equal the number of "?" placeholders (10). The statement is pooled
    // and is returned by release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 10);
    int _argIndex = 1;
    if (now == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, now);
    }
    _argIndex = 2;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 3;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 4;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 5;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 6;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 7;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 8;
    // Slot 8 is the single value inside "IN (?)". It is compared as one value, so a list of ids
    // packed into eventVoucherIds will not expand into several ids.
    if (eventVoucherIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventVoucherIds);
    }
    _argIndex = 9;
    // Slots 9 and 10 both receive statePattern, so the same pattern is tested against the stored
    // districts text and the stored states text.
    if (statePattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statePattern);
    }
    _argIndex = 10;
    if (statePattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statePattern);
    }
    // Room's guard against running this blocking query inside a suspending transaction. It throws
    // in that case rather than risk a deadlock.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly, not copied into memory first, so it must stay open
    // until mapping ends. null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every lookup throws if the column is absent from the result. The Voucher table schema must
      // therefore keep all of these column names, and renaming one in the entity requires renaming
      // it here.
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
      // Sized from the cursor's row count, which is after GROUP BY, so it matches the number of
      // vouchers returned.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Voucher _item;
        _item = new Voucher();
        final boolean _tmpIsFavorite;
        final int _tmp;
        // Flags are stored as integers. Any nonzero value maps to true, not only 1.
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        _item.isFavorite = _tmpIsFavorite;
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpAdditionalInfo;
        _tmpAdditionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
        _item.additionalInfo = _tmpAdditionalInfo;
        final String _tmpBarcodeNumber;
        _tmpBarcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
        _item.barcodeNumber = _tmpBarcodeNumber;
        final String _tmpBarcodeType;
        _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
        _item.barcodeType = _tmpBarcodeType;
        final String _tmpBarcodeUrl;
        _tmpBarcodeUrl = _cursor.getString(_cursorIndexOfBarcodeUrl);
        _item.barcodeUrl = _tmpBarcodeUrl;
        final String _tmpBonus;
        _tmpBonus = _cursor.getString(_cursorIndexOfBonus);
        _item.bonus = _tmpBonus;
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.date = _tmpDate;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.description = _tmpDescription;
        final String _tmp_1;
        // districts and states are stored as converter-encoded text. The LIKE filters in the query
        // match against this text form, not the parsed lists.
        _tmp_1 = _cursor.getString(_cursorIndexOfDistricts);
        _item.districts = DistrictConverter.stringToDistrictList(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfStates);
        _item.states = StateConverter.stringToStateList(_tmp_2);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.latitude = _tmpLatitude;
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.longitude = _tmpLongitude;
        final List<Integer> _tmpEventIds;
        final String _tmp_3;
        // Integer lists such as event_ids and branch_import_ids are stored as text and parsed per
        // row. The shape of an empty or null column value is up to IntegerConverter.
        _tmp_3 = _cursor.getString(_cursorIndexOfEventIds);
        _tmpEventIds = IntegerConverter.stringToIntegerList(_tmp_3);
        _item.eventIds = _tmpEventIds;
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        _item.uniqueId = _tmpUniqueId;
        final Integer _tmpId;
        // id is the only nullable number here. The isNull check keeps a missing id as null instead
        // of turning it into 0. The other int and long fields are primitives, so they cannot tell
        // NULL apart from a stored value.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final String _tmpImageOverviewUrl;
        _tmpImageOverviewUrl = _cursor.getString(_cursorIndexOfImageOverviewUrl);
        _item.imageOverviewUrl = _tmpImageOverviewUrl;
        final String _tmpImageDetailUrl;
        _tmpImageDetailUrl = _cursor.getString(_cursorIndexOfImageDetailUrl);
        _item.imageDetailUrl = _tmpImageDetailUrl;
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item.location = _tmpLocation;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.name = _tmpName;
        final String _tmpTitleShort;
        _tmpTitleShort = _cursor.getString(_cursorIndexOfTitleShort);
        _item.titleShort = _tmpTitleShort;
        final String _tmpOeTicketCode;
        _tmpOeTicketCode = _cursor.getString(_cursorIndexOfOeTicketCode);
        _item.oeTicketCode = _tmpOeTicketCode;
        final String _tmpSavingText;
        _tmpSavingText = _cursor.getString(_cursorIndexOfSavingText);
        _item.savingText = _tmpSavingText;
        final float _tmpSavingsInEuro;
        // Read as float, so a stored amount with more precision than float holds is rounded on the
        // way in.
        _tmpSavingsInEuro = _cursor.getFloat(_cursorIndexOfSavingsInEuro);
        _item.savingsInEuro = _tmpSavingsInEuro;
        final String _tmpValidFrom;
        _tmpValidFrom = _cursor.getString(_cursorIndexOfValidFrom);
        _item.validFrom = _tmpValidFrom;
        final String _tmpValidTo;
        _tmpValidTo = _cursor.getString(_cursorIndexOfValidTo);
        _item.validTo = _tmpValidTo;
        final List<String> _tmpVoucherCategories;
        final String _tmp_4;
        // Parsed with StringConverter, while the query's LIKE on voucher_categories matches the
        // raw stored string.
        _tmp_4 = _cursor.getString(_cursorIndexOfVoucherCategories);
        _tmpVoucherCategories = StringConverter.stringToStringList(_tmp_4);
        _item.voucherCategories = _tmpVoucherCategories;
        final String _tmpVoucherCode;
        _tmpVoucherCode = _cursor.getString(_cursorIndexOfVoucherCode);
        _item.voucherCode = _tmpVoucherCode;
        final String _tmpVoucherType;
        _tmpVoucherType = _cursor.getString(_cursorIndexOfVoucherType);
        _item.voucherType = _tmpVoucherType;
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.status = _tmpStatus;
        final boolean _tmpActive;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_5 != 0;
        _item.active = _tmpActive;
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _item.text = _tmpText;
        final String _tmpOldPrice;
        _tmpOldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item.oldPrice = _tmpOldPrice;
        final String _tmpNewPrice;
        _tmpNewPrice = _cursor.getString(_cursorIndexOfNewPrice);
        _item.newPrice = _tmpNewPrice;
        final List<Integer> _tmpBranchImportIds;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfBranchImportIds);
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
        _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        _item.created = _tmpCreated;
        final String _tmpRedeemed;
        _tmpRedeemed = _cursor.getString(_cursorIndexOfRedeemed);
        _item.redeemed = _tmpRedeemed;
        // redeemedForEvent, redeemedAtBranch, selectedBranchId and objectType are plain ints.
        // Absence cannot be told apart from a stored 0.
        final int _tmpRedeemedForEvent;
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
        _tmpManualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
        _item.manualVoucherCode = _tmpManualVoucherCode;
        final String _tmpManualVoucherCodeDescription;
        _tmpManualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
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
        // This is the column compared against the bound cutoff in the WHERE clause. It is read
        // back as the raw long without conversion.
        _tmpValidToInLong = _cursor.getLong(_cursorIndexOfValidToInLong);
        _item.validToInLong = _tmpValidToInLong;
        final long _tmpValidFromLong;
        _tmpValidFromLong = _cursor.getLong(_cursorIndexOfValidFromLong);
        _item.validFromLong = _tmpValidFromLong;
        final long _tmpCreatedLong;
        // createdLong drives both the inner ORDER BY and the final newest-first ordering.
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
        _tmpSearchField = _cursor.getString(_cursorIndexOfSearchField);
        _item.searchField = _tmpSearchField;
        final int _tmpSelectedBranchId;
        _tmpSelectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _item.selectedBranchId = _tmpSelectedBranchId;
        final String _tmpEventImage;
        _tmpEventImage = _cursor.getString(_cursorIndexOfEventImage);
        _item.eventImage = _tmpEventImage;
        final String _tmpEventIdentifier;
        _tmpEventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
        _item.eventIdentifier = _tmpEventIdentifier;
        final boolean _tmpOnlineShop;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfOnlineShop);
        _tmpOnlineShop = _tmp_17 != 0;
        _item.onlineShop = _tmpOnlineShop;
        final String _tmpOnlineShopUrl;
        _tmpOnlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
        _item.onlineShopUrl = _tmpOnlineShopUrl;
        final int _tmpObjectType;
        _tmpObjectType = _cursor.getInt(_cursorIndexOfObjectType);
        _item.objectType = _tmpObjectType;
        // One Voucher per grouped row. An empty match gives an empty list, never null.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns gift or giveaway vouchers that are not redeemed and expire after now, match
   * the search or eventVoucherIds, and belong to the district. A null now makes the expiry
   * test never true, so the result is then empty.
   */
  @Override
  public List<Voucher> searchGiftsAndgiveawaysWithStateByExpire(String searchPattern,
      String statePattern, Long now, String eventVoucherIds) {
    // The inner select orders by valid_to_in_long ascending; GROUP BY id then keeps one row per
    // id, and the outer ORDER BY sorts the result by latest expiry first. The '%10%' test passes
    // any row whose states text contains the characters 10 anywhere, whatever the district. LOWER
    // applies to the columns only, and searchPattern is used as the LIKE pattern unchanged, so the
    // caller must supply any % wildcards.
    final String _sql = "SELECT * FROM (SELECT * FROM Voucher WHERE is_redeemed_voucher = 0 AND valid_to_in_long > ? AND (is_gift_voucher = 1 OR is_give_away_voucher = 1) AND ((LOWER(name) LIKE ? OR LOWER(description) LIKE ? OR LOWER(voucher_categories) LIKE ? OR LOWER(bonus) LIKE ? OR LOWER(text) LIKE ? OR LOWER(location) LIKE ?) OR id IN (?)) AND (districts LIKE ? OR states LIKE ? OR states LIKE '%10%') ORDER BY valid_to_in_long) AS sub GROUP BY id ORDER BY valid_to_in_long DESC";
    // The count 10 must equal the number of ? placeholders in _sql. Adding or removing a condition
    // means changing this count and the bind order below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 10);
    // Placeholders bind by position: 1 is now, 2 to 7 are searchPattern, 8 is eventVoucherIds, 9
    // and 10 are statePattern.
    int _argIndex = 1;
    if (now == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, now);
    }
    _argIndex = 2;
    // A null searchPattern binds NULL, and LIKE NULL is never true, so only the id IN (?) test can
    // then match a row.
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    // The same pattern is bound once for each searched column: name, description,
    // voucher_categories, bonus, text and location.
    _argIndex = 3;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 4;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 5;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 6;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 7;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    // IN (?) holds exactly one bound value, so the whole eventVoucherIds string is compared as a single
    // value.
    _argIndex = 8;
    if (eventVoucherIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventVoucherIds);
    }
    // statePattern is bound twice, once for the districts column and once for the states column. A
    // null statePattern leaves only the '%10%' states test able to pass.
    _argIndex = 9;
    if (statePattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statePattern);
    }
    _argIndex = 10;
    if (statePattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statePattern);
    }
    // This query blocks, so Room rejects the call when it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as returned, without copying it, and null means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is missing from the result. This keeps the mapping below
      // in step with the Voucher table, since the query selects every column.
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
      // The list is sized to the row count, so it never needs to grow while rows are added.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Voucher _item;
        _item = new Voucher();
        final int _tmp;
        // Booleans are stored as integers; any nonzero value reads as true.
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
        // Districts, states, event ids, categories and branch import ids are stored as text, and
        // the converters turn them back into lists.
        _item.districts = DistrictConverter.stringToDistrictList(_cursor.getString(_cursorIndexOfDistricts));
        _item.states = StateConverter.stringToStateList(_cursor.getString(_cursorIndexOfStates));
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.eventIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfEventIds));
        _item.uniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        // id is nullable, so a NULL is kept as null instead of reading as 0. The other integer
        // columns have no such check.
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
        _item.isTop = _cursor.getInt(_cursorIndexOfIsTop) != 0;
        _item.isTopSkipass = _cursor.getInt(_cursorIndexOfIsTopSkipass) != 0;
        _item.created = _cursor.getString(_cursorIndexOfCreated);
        _item.redeemed = _cursor.getString(_cursorIndexOfRedeemed);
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
        _item.validFromLong = _cursor.getLong(_cursorIndexOfValidFromLong);
        _item.createdLong = _cursor.getLong(_cursorIndexOfCreatedLong);
        _item.amountRedeemed = _cursor.getInt(_cursorIndexOfAmountRedeemed);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShortTimeAvailable);
        _item.isShortTimeAvailable = _tmp_2 != 0;
        _item.searchField = _cursor.getString(_cursorIndexOfSearchField);
        _item.selectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _item.eventImage = _cursor.getString(_cursorIndexOfEventImage);
        _item.eventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
        _item.onlineShop = _cursor.getInt(_cursorIndexOfOnlineShop) != 0;
        _item.onlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
        _item.objectType = _cursor.getInt(_cursorIndexOfObjectType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping a row throws, so the cursor is always closed. The statement is
      // released only after the cursor is done with it, and it must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Voucher> searchVoucherByRelevance(String categoryPattern, String searchPattern, Long now,
      String eventVoucherIds) {
    // Only vouchers that are not redeemed, not gift and not give-away are returned.
    // valid_to_in_long must be strictly greater than now, so with now = 1000 a
    // row holding 1000 is dropped and one holding 1001 is kept. Only the column side of each LIKE
    // is lowercased; the bound patterns are passed as given, and any % or _ wildcards must already
    // be in them.
    final String _sql = "SELECT * FROM Voucher WHERE is_redeemed_voucher = 0 AND is_gift_voucher = 0 AND is_give_away_voucher = 0 AND valid_to_in_long > ? AND LOWER(voucher_categories) LIKE ? AND (LOWER(name) LIKE ? OR id IN (?)) GROUP BY id";
    // The count of 4 must match the number of ? placeholders in _sql. The placeholders run
    // now, categoryPattern, searchPattern, eventVoucherIds, which is not the order of the method parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null now binds SQL NULL, so the > comparison is never true and the method returns
    // an empty list.
    if (now == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, now);
    }
    _argIndex = 2;
    // A null categoryPattern makes the category LIKE yield NULL, so no row passes and the result is empty.
    if (categoryPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryPattern);
    }
    _argIndex = 3;
    // With a null searchPattern the name LIKE never matches, and a row can only pass through the id IN (?)
    // branch.
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 4;
    // If both searchPattern and eventVoucherIds are null, the parenthesised OR is never true and the result
    // is empty.
    if (eventVoucherIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventVoucherIds);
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
        // validToInLong holds the value that the WHERE clause compares with now, so every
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

  /**
   * Runs a voucher search query with optional bound filters and maps each result row onto a
   * Voucher object.
   */
  @Override
  public List<Voucher> searchVoucherByRelevanceWithGifts(String categoryPattern, String searchPattern,
      Long now, String eventVoucherIds) {
    // Placeholders bind in SQL order, not parameter order: 1 is now, 2 is categoryPattern, 3
    // is searchPattern and 4 is eventVoucherIds. Only the columns are lowercased, and the bound values are used
    // exactly as given. Callers must therefore pass lowercase patterns that already contain any %
    // wildcards, for example "%food%" for the category. The time test is strict: with
    // now 1000, a row with valid_to_in_long 1001 is kept and one with 1000 is
    // dropped. A NULL in slot 1 or 2 makes that comparison NULL, which removes every row. A NULL
    // searchPattern or eventVoucherIds only disables its own side of the OR. GROUP BY id collapses rows that share an id
    // into one.
    final String _sql = "SELECT * FROM Voucher WHERE is_redeemed_voucher = 0 AND is_give_away_voucher = 0 AND valid_to_in_long > ? AND LOWER(voucher_categories) LIKE ? AND (LOWER(name) LIKE ? OR id IN (?)) GROUP BY id";
    // The argument count of 4 must equal the number of ? in _sql. Adding a filter means changing
    // both the count and the binding steps below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Bind indexes are 1-based and follow the placeholder order in _sql.
    int _argIndex = 1;
    if (now == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, now);
    }
    _argIndex = 2;
    if (categoryPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryPattern);
    }
    _argIndex = 3;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 4;
    // eventVoucherIds fills the single placeholder inside IN (?), so it is matched against id as one
    // value.
    if (eventVoucherIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventVoucherIds);
    }
    // Room throws here if a suspending transaction is open on this thread, because this query
    // blocks.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query always runs to completion once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, before the loop. getColumnIndexOrThrow fails fast if a
      // column is renamed or missing in the Voucher table, instead of mapping the wrong data.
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
      // Several column names differ from the field they fill. top_voucher goes to isTop,
      // top_skipass to isTopSkipass, redeemed_for_offline_skipass to redeemedOfflineSkipass and
      // onlineShop to onlineShop. Renaming a field therefore does not rename its column.
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top_voucher");
      final int _cursorIndexOfSkipasses = CursorUtil.getColumnIndexOrThrow(_cursor, "top_skipass");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemed");
      final int _cursorIndexOfRedeemedForEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemed_for_event");
      final int _cursorIndexOfRedeemedAtBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemed_at_branch");
      final int _cursorIndexOfRedeemedForOfflineSkiPass = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemed_for_offline_skipass");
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
      final int _cursorIndexOfValidToLong = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_to_in_long");
      final int _cursorIndexOfValidFromLong = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_from_in_long");
      final int _cursorIndexOfCreatedLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdLong");
      final int _cursorIndexOfAmountRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_redeemed");
      final int _cursorIndexOfIsShortTimeAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_short_time_available");
      final int _cursorIndexOfSearchField = CursorUtil.getColumnIndexOrThrow(_cursor, "search_field");
      final int _cursorIndexOfSelectedBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_branch_id");
      final int _cursorIndexOfEventImage = CursorUtil.getColumnIndexOrThrow(_cursor, "event_image");
      final int _cursorIndexOfEventIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "event_identifier");
      final int _cursorIndexOfIsShopVoucher = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineShop");
      final int _cursorIndexOfOnlineShopUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineShopUrl");
      final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
      // The list is presized to the row count. A search with no matches returns an empty list,
      // never null.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and ends the loop
      // after the last row.
      while(_cursor.moveToNext()) {
        final Voucher _item;
        _item = new Voucher();
        final boolean _tmpIsFavorite;
        // Booleans are stored as integers, and any nonzero value reads as true.
        _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0;
        _item.isFavorite = _tmpIsFavorite;
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpAdditionalInfo;
        _tmpAdditionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
        _item.additionalInfo = _tmpAdditionalInfo;
        final String _tmpBarcodeNumber;
        _tmpBarcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
        _item.barcodeNumber = _tmpBarcodeNumber;
        final String _tmpBarcodeType;
        _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
        _item.barcodeType = _tmpBarcodeType;
        final String _tmpBarcodeUrl;
        _tmpBarcodeUrl = _cursor.getString(_cursorIndexOfBarcodeUrl);
        _item.barcodeUrl = _tmpBarcodeUrl;
        final String _tmpBonus;
        _tmpBonus = _cursor.getString(_cursorIndexOfBonus);
        _item.bonus = _tmpBonus;
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.date = _tmpDate;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.description = _tmpDescription;
        // These columns hold lists serialized to one string. The converters must parse exactly the
        // format their counterparts wrote.
        _item.districts = DistrictConverter.stringToDistrictList(_cursor.getString(_cursorIndexOfDistricts));
        _item.states = StateConverter.stringToStateList(_cursor.getString(_cursorIndexOfStates));
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.latitude = _tmpLatitude;
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.longitude = _tmpLongitude;
        final List<Integer> _tmpEventIds;
        _tmpEventIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfEventIds));
        _item.eventIds = _tmpEventIds;
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        _item.uniqueId = _tmpUniqueId;
        final Integer _tmpId;
        // id is an Integer, so a NULL column is kept as null rather than read as 0. The primitive
        // fields below have no such check.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final String _tmpImageOverviewUrl;
        _tmpImageOverviewUrl = _cursor.getString(_cursorIndexOfImageOverviewUrl);
        _item.imageOverviewUrl = _tmpImageOverviewUrl;
        final String _tmpImageDetailUrl;
        _tmpImageDetailUrl = _cursor.getString(_cursorIndexOfImageDetailUrl);
        _item.imageDetailUrl = _tmpImageDetailUrl;
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item.location = _tmpLocation;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.name = _tmpName;
        final String _tmpTitleShort;
        _tmpTitleShort = _cursor.getString(_cursorIndexOfTitleShort);
        _item.titleShort = _tmpTitleShort;
        final String _tmpOeTicketCode;
        _tmpOeTicketCode = _cursor.getString(_cursorIndexOfOeTicketCode);
        _item.oeTicketCode = _tmpOeTicketCode;
        final String _tmpSavingText;
        _tmpSavingText = _cursor.getString(_cursorIndexOfSavingText);
        _item.savingText = _tmpSavingText;
        final float _tmpSavingsInEuro;
        _tmpSavingsInEuro = _cursor.getFloat(_cursorIndexOfSavingsInEuro);
        _item.savingsInEuro = _tmpSavingsInEuro;
        final String _tmpValidFrom;
        _tmpValidFrom = _cursor.getString(_cursorIndexOfValidFrom);
        _item.validFrom = _tmpValidFrom;
        final String _tmpValidTo;
        _tmpValidTo = _cursor.getString(_cursorIndexOfValidTo);
        _item.validTo = _tmpValidTo;
        final List<String> _tmpVoucherCategories;
        // voucher_categories is stored as one string. The LIKE filter in _sql matches against that
        // whole stored text, not against the list entries.
        _tmpVoucherCategories = StringConverter.stringToStringList(_cursor.getString(_cursorIndexOfVoucherCategories));
        _item.voucherCategories = _tmpVoucherCategories;
        final String _tmpVoucherCode;
        _tmpVoucherCode = _cursor.getString(_cursorIndexOfVoucherCode);
        _item.voucherCode = _tmpVoucherCode;
        final String _tmpVoucherType;
        _tmpVoucherType = _cursor.getString(_cursorIndexOfVoucherType);
        _item.voucherType = _tmpVoucherType;
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.status = _tmpStatus;
        final boolean _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
        _item.active = _tmpActive;
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _item.text = _tmpText;
        final String _tmpOldPrice;
        _tmpOldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item.oldPrice = _tmpOldPrice;
        final String _tmpNewPrice;
        _tmpNewPrice = _cursor.getString(_cursorIndexOfNewPrice);
        _item.newPrice = _tmpNewPrice;
        final List<Integer> _tmpBranchImportIds;
        _tmpBranchImportIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfBranchImportIds));
        _item.branchImportIds = _tmpBranchImportIds;
        final boolean _tmpIsTop;
        _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop) != 0;
        _item.isTop = _tmpIsTop;
        final boolean _tmpSkipasses;
        _tmpSkipasses = _cursor.getInt(_cursorIndexOfSkipasses) != 0;
        _item.isTopSkipass = _tmpSkipasses;
        final String _tmpCreated;
        _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        _item.created = _tmpCreated;
        final String _tmpRedeemed;
        _tmpRedeemed = _cursor.getString(_cursorIndexOfRedeemed);
        _item.redeemed = _tmpRedeemed;
        final int _tmpRedeemedForEvent;
        _tmpRedeemedForEvent = _cursor.getInt(_cursorIndexOfRedeemedForEvent);
        _item.redeemedForEvent = _tmpRedeemedForEvent;
        final int _tmpRedeemedAtBranch;
        _tmpRedeemedAtBranch = _cursor.getInt(_cursorIndexOfRedeemedAtBranch);
        _item.redeemedAtBranch = _tmpRedeemedAtBranch;
        final boolean _tmpRedeemedOfflineSkiPass;
        _tmpRedeemedOfflineSkiPass = _cursor.getInt(_cursorIndexOfRedeemedForOfflineSkiPass) != 0;
        _item.redeemedOfflineSkipass = _tmpRedeemedOfflineSkiPass;
        final boolean _tmpRedeemedOffline;
        _tmpRedeemedOffline = _cursor.getInt(_cursorIndexOfRedeemedOffline) != 0;
        _item.redeemedOffline = _tmpRedeemedOffline;
        final String _tmpManualVoucherCode;
        _tmpManualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
        _item.manualVoucherCode = _tmpManualVoucherCode;
        final String _tmpManualVoucherCodeDescription;
        _tmpManualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
        _item.manualVoucherCodeDescription = _tmpManualVoucherCodeDescription;
        final boolean _tmpIsNormalVoucher;
        _tmpIsNormalVoucher = _cursor.getInt(_cursorIndexOfIsNormalVoucher) != 0;
        _item.isNormalVoucher = _tmpIsNormalVoucher;
        final boolean _tmpIsGiftVoucher;
        _tmpIsGiftVoucher = _cursor.getInt(_cursorIndexOfIsGiftVoucher) != 0;
        _item.isGiftVoucher = _tmpIsGiftVoucher;
        final boolean _tmpIsGiveAwayVoucher;
        _tmpIsGiveAwayVoucher = _cursor.getInt(_cursorIndexOfIsGiveAwayVoucher) != 0;
        _item.isGiveAwayVoucher = _tmpIsGiveAwayVoucher;
        final boolean _tmpIsRedeemedVoucher;
        _tmpIsRedeemedVoucher = _cursor.getInt(_cursorIndexOfIsRedeemedVoucher) != 0;
        _item.isRedeemedVoucher = _tmpIsRedeemedVoucher;
        final boolean _tmpIsNewVoucher;
        _tmpIsNewVoucher = _cursor.getInt(_cursorIndexOfIsNewVoucher) != 0;
        _item.isNewVoucher = _tmpIsNewVoucher;
        final long _tmpStartTimer;
        _tmpStartTimer = _cursor.getLong(_cursorIndexOfStartTimer);
        _item.startTimer = _tmpStartTimer;
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _item.amount = _tmpAmount;
        final long _tmpValidToLong;
        // valid_to_in_long is the value the query compared with now. Both must use
        // the same time unit for the filter to work.
        _tmpValidToLong = _cursor.getLong(_cursorIndexOfValidToLong);
        _item.validToInLong = _tmpValidToLong;
        final long _tmpValidFromLong;
        _tmpValidFromLong = _cursor.getLong(_cursorIndexOfValidFromLong);
        _item.validFromLong = _tmpValidFromLong;
        final long _tmpCreatedLong;
        _tmpCreatedLong = _cursor.getLong(_cursorIndexOfCreatedLong);
        _item.createdLong = _tmpCreatedLong;
        final int _tmpAmountRedeemed;
        _tmpAmountRedeemed = _cursor.getInt(_cursorIndexOfAmountRedeemed);
        _item.amountRedeemed = _tmpAmountRedeemed;
        final boolean _tmpIsShortTimeAvailable;
        _tmpIsShortTimeAvailable = _cursor.getInt(_cursorIndexOfIsShortTimeAvailable) != 0;
        _item.isShortTimeAvailable = _tmpIsShortTimeAvailable;
        final String _tmpSearchField;
        _tmpSearchField = _cursor.getString(_cursorIndexOfSearchField);
        _item.searchField = _tmpSearchField;
        final int _tmpSelectedBranchId;
        _tmpSelectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _item.selectedBranchId = _tmpSelectedBranchId;
        final String _tmpEventImage;
        _tmpEventImage = _cursor.getString(_cursorIndexOfEventImage);
        _item.eventImage = _tmpEventImage;
        final String _tmpEventIdentifier;
        _tmpEventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
        _item.eventIdentifier = _tmpEventIdentifier;
        final boolean _tmpIsShopVoucher;
        _tmpIsShopVoucher = _cursor.getInt(_cursorIndexOfIsShopVoucher) != 0;
        _item.onlineShop = _tmpIsShopVoucher;
        final String _tmpOnlineShopUrl;
        _tmpOnlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
        _item.onlineShopUrl = _tmpOnlineShopUrl;
        final int _tmpObjectType;
        _tmpObjectType = _cursor.getInt(_cursorIndexOfObjectType);
        _item.objectType = _tmpObjectType;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns non-redeemed gift or giveaway vouchers still valid after now whose name
   * matches searchPattern or whose id matches eventVoucherIds. The list is empty, never null, when nothing
   * matches. A null now always gives an empty list, because a comparison with NULL is
   * never true.
   */
  @Override
  public List<Voucher> searchVoucherByRelevanceWithGiftsAndGiveaways(String searchPattern, Long now, String eventVoucherIds) {
    // The placeholders occur in the order now, searchPattern, eventVoucherIds, which is not the
    // parameter order. The bind indices below follow the SQL. GROUP BY id keeps one row per id.
    // With SELECT *, SQLite takes the other columns of a group from one of its rows, with no rule
    // for which.
    final String _sql = "SELECT * FROM Voucher WHERE is_redeemed_voucher = 0 AND (is_gift_voucher = 1 OR is_give_away_voucher = 1) AND valid_to_in_long > ? AND (LOWER(name) LIKE ? OR id IN (?)) GROUP BY id";
    // The 3 must equal the number of ? placeholders in the SQL. Change both together when a
    // condition is added or removed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Bind indices start at 1, not 0. Index 1 is the valid_to_in_long bound.
    int _argIndex = 1;
    // A NULL bound here makes valid_to_in_long > NULL unknown for every row, so the query returns
    // nothing.
    if (now == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, now);
    }
    // Index 2 is the LIKE pattern. No wildcards are added here. The caller decides whether the
    // match is exact, a prefix or a substring, for example by passing "%abc%".
    _argIndex = 2;
    // With a NULL pattern, LIKE yields NULL. A row then qualifies only through the id IN (?)
    // branch.
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    // Index 3 fills the only slot inside IN (?). The whole eventVoucherIds string is bound as one
    // value, so the IN list always holds exactly one element.
    _argIndex = 3;
    // With NULL here, id IN (NULL) is never true, so rows qualify only through the name match.
    if (eventVoucherIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventVoucherIds);
    }
    // Fails fast when called inside a suspending transaction, where this blocking query must not
    // run.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first. null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once, before the loop. getColumnIndexOrThrow throws if a
      // column is missing, so renaming a column in the Voucher table without changing these names
      // breaks every call.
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
      // Sized from the row count so the list does not grow while rows are added.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      // Rows are added in cursor order, one Voucher per grouped id. The SQL has no ORDER BY, so
      // that order is not defined.
      while(_cursor.moveToNext()) {
        final Voucher _item;
        _item = new Voucher();
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        // Booleans are stored as integers. Any non-zero value reads as true, and only 0 reads as
        // false.
        _tmpIsFavorite = _tmp != 0;
        _item.isFavorite = _tmpIsFavorite;
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpAdditionalInfo;
        _tmpAdditionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
        _item.additionalInfo = _tmpAdditionalInfo;
        final String _tmpBarcodeNumber;
        _tmpBarcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
        _item.barcodeNumber = _tmpBarcodeNumber;
        final String _tmpBarcodeType;
        _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
        _item.barcodeType = _tmpBarcodeType;
        final String _tmpBarcodeUrl;
        _tmpBarcodeUrl = _cursor.getString(_cursorIndexOfBarcodeUrl);
        _item.barcodeUrl = _tmpBarcodeUrl;
        final String _tmpBonus;
        _tmpBonus = _cursor.getString(_cursorIndexOfBonus);
        _item.bonus = _tmpBonus;
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.date = _tmpDate;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.description = _tmpDescription;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDistricts);
        // Districts, states, event ids, categories and branch import ids are each stored as one
        // string column. The matching converter turns that string back into a list. A NULL column
        // reaches the converter as null.
        _item.districts = DistrictConverter.stringToDistrictList(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfStates);
        _item.states = StateConverter.stringToStateList(_tmp_2);
        final double _tmpLatitude;
        // Latitude and longitude are read without a NULL check into primitive doubles.
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.latitude = _tmpLatitude;
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.longitude = _tmpLongitude;
        final List<Integer> _tmpEventIds;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfEventIds);
        _tmpEventIds = IntegerConverter.stringToIntegerList(_tmp_3);
        _item.eventIds = _tmpEventIds;
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        _item.uniqueId = _tmpUniqueId;
        final Integer _tmpId;
        // id is an Integer, so a NULL id stays null instead of turning into 0 as getInt would.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final String _tmpImageOverviewUrl;
        _tmpImageOverviewUrl = _cursor.getString(_cursorIndexOfImageOverviewUrl);
        _item.imageOverviewUrl = _tmpImageOverviewUrl;
        final String _tmpImageDetailUrl;
        _tmpImageDetailUrl = _cursor.getString(_cursorIndexOfImageDetailUrl);
        _item.imageDetailUrl = _tmpImageDetailUrl;
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item.location = _tmpLocation;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.name = _tmpName;
        final String _tmpTitleShort;
        _tmpTitleShort = _cursor.getString(_cursorIndexOfTitleShort);
        _item.titleShort = _tmpTitleShort;
        final String _tmpOeTicketCode;
        _tmpOeTicketCode = _cursor.getString(_cursorIndexOfOeTicketCode);
        _item.oeTicketCode = _tmpOeTicketCode;
        final String _tmpSavingText;
        _tmpSavingText = _cursor.getString(_cursorIndexOfSavingText);
        _item.savingText = _tmpSavingText;
        final float _tmpSavingsInEuro;
        // savings_in_euro is read as a float, so values with more precision than a float are
        // rounded here.
        _tmpSavingsInEuro = _cursor.getFloat(_cursorIndexOfSavingsInEuro);
        _item.savingsInEuro = _tmpSavingsInEuro;
        final String _tmpValidFrom;
        _tmpValidFrom = _cursor.getString(_cursorIndexOfValidFrom);
        _item.validFrom = _tmpValidFrom;
        final String _tmpValidTo;
        _tmpValidTo = _cursor.getString(_cursorIndexOfValidTo);
        _item.validTo = _tmpValidTo;
        final List<String> _tmpVoucherCategories;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfVoucherCategories);
        _tmpVoucherCategories = StringConverter.stringToStringList(_tmp_4);
        _item.voucherCategories = _tmpVoucherCategories;
        final String _tmpVoucherCode;
        _tmpVoucherCode = _cursor.getString(_cursorIndexOfVoucherCode);
        _item.voucherCode = _tmpVoucherCode;
        final String _tmpVoucherType;
        _tmpVoucherType = _cursor.getString(_cursorIndexOfVoucherType);
        _item.voucherType = _tmpVoucherType;
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.status = _tmpStatus;
        final boolean _tmpActive;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_5 != 0;
        _item.active = _tmpActive;
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _item.text = _tmpText;
        final String _tmpOldPrice;
        _tmpOldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item.oldPrice = _tmpOldPrice;
        final String _tmpNewPrice;
        _tmpNewPrice = _cursor.getString(_cursorIndexOfNewPrice);
        _item.newPrice = _tmpNewPrice;
        final List<Integer> _tmpBranchImportIds;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfBranchImportIds);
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
        _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        _item.created = _tmpCreated;
        final String _tmpRedeemed;
        _tmpRedeemed = _cursor.getString(_cursorIndexOfRedeemed);
        _item.redeemed = _tmpRedeemed;
        // The redeemed-for-event and redeemed-at-branch values are plain ints with no NULL check.
        // Unlike id, they cannot tell a missing value apart from 0.
        final int _tmpRedeemedForEvent;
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
        _tmpManualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
        _item.manualVoucherCode = _tmpManualVoucherCode;
        final String _tmpManualVoucherCodeDescription;
        _tmpManualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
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
        // Reading valid_to_in_long back as a long gives the same value the query compared against
        // now. Every row returned therefore has validToInLong greater than now.
        _tmpValidToInLong = _cursor.getLong(_cursorIndexOfValidToInLong);
        _item.validToInLong = _tmpValidToInLong;
        final long _tmpValidFromLong;
        _tmpValidFromLong = _cursor.getLong(_cursorIndexOfValidFromLong);
        _item.validFromLong = _tmpValidFromLong;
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
        _tmpSearchField = _cursor.getString(_cursorIndexOfSearchField);
        _item.searchField = _tmpSearchField;
        final int _tmpSelectedBranchId;
        _tmpSelectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _item.selectedBranchId = _tmpSelectedBranchId;
        final String _tmpEventImage;
        _tmpEventImage = _cursor.getString(_cursorIndexOfEventImage);
        _item.eventImage = _tmpEventImage;
        final String _tmpEventIdentifier;
        _tmpEventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
        _item.eventIdentifier = _tmpEventIdentifier;
        final boolean _tmpOnlineShop;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfOnlineShop);
        _tmpOnlineShop = _tmp_17 != 0;
        _item.onlineShop = _tmpOnlineShop;
        final String _tmpOnlineShopUrl;
        _tmpOnlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
        _item.onlineShopUrl = _tmpOnlineShopUrl;
        final int _tmpObjectType;
        // objectType is read as a plain int with no NULL check.
        _tmpObjectType = _cursor.getInt(_cursorIndexOfObjectType);
        _item.objectType = _tmpObjectType;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released only after the cursor is closed, because the cursor was opened
      // from this statement.
      _statement.release();
    }
  }

  // Arguments are bound in the order the placeholders appear in the SQL, not the order of the
  // parameters. That order is now, categoryPattern, statePattern, statePattern again, searchPattern, eventVoucherIds.
  // Reordering the WHERE clause means renumbering every bind below.
  @SuppressWarnings("deprecation")
  @Override
  public List<Voucher> searchVoucherByRelevanceWithState(final String categoryPattern,
      final String searchPattern, final String statePattern, final Long now, final String eventVoucherIds) {
    // Values are bound as-is, so callers must supply any % wildcards in categoryPattern, statePattern and
    // searchPattern themselves. The literal states pattern lets a row through the location test
    // whatever statePattern is passed. GROUP BY id leaves one row per id. With no ORDER BY, the row order
    // is not guaranteed.
    final String _sql = "SELECT * FROM Voucher WHERE is_redeemed_voucher = 0 AND is_gift_voucher = 0 AND is_give_away_voucher = 0 AND valid_to_in_long > ? AND LOWER(voucher_categories) LIKE ? AND (districts LIKE ? OR states LIKE ? OR states LIKE '%10%') AND (LOWER(name) LIKE ? OR id IN (?)) GROUP BY id";
    // The pooled statement is sized for exactly six arguments. This must match the number of ? in
    // _sql, or binding index 6 fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    // A null now makes "valid_to_in_long > NULL" unknown for every row, so the method then
    // returns an empty list.
    if (now == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, now);
    }
    _argIndex = 2;
    // A null categoryPattern likewise fails the category test for every row and yields an empty list.
    if (categoryPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryPattern);
    }
    _argIndex = 3;
    // statePattern fills both the districts and the states placeholders, so it is bound twice. If it is
    // null, only the literal states pattern can still match.
    if (statePattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statePattern);
    }
    _argIndex = 4;
    if (statePattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statePattern);
    }
    _argIndex = 5;
    // If searchPattern is null, the name test never matches and only the id test can admit a row.
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 6;
    if (eventVoucherIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventVoucherIds);
    }
    // This is a blocking query. Room throws here if it is called from inside a suspending
    // transaction, instead of deadlocking on the transaction thread.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and no cancellation signal is passed, so the query runs to
    // completion on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop, rather than per row. A missing column
      // throws IllegalArgumentException. Because of SELECT *, the table must contain every column
      // named here.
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
      final int _cursorIndexOfOnlineShop = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineShop");
      final int _cursorIndexOfOnlineShopUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineShopUrl");
      final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
      // Sized from the row count. No matching rows gives an empty list, never null.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Voucher _item;
        _item = new Voucher();
        final int _tmp;
        // Boolean columns are stored as integers: any nonzero value is true. A NULL reads as 0 and
        // becomes false.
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
        // List-valued columns are stored as single strings and decoded by the matching converter
        // for each row.
        _item.districts = DistrictConverter.stringToDistrictList(_cursor.getString(_cursorIndexOfDistricts));
        _item.states = StateConverter.stringToStateList(_cursor.getString(_cursorIndexOfStates));
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.eventIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfEventIds));
        _item.uniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        // id is an Integer, so a NULL is kept as null. Primitive fields such as amount or
        // selectedBranchId read NULL as 0 instead.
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
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTop);
        _item.isTop = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsTopSkipass);
        _item.isTopSkipass = _tmp_3 != 0;
        _item.created = _cursor.getString(_cursorIndexOfCreated);
        _item.redeemed = _cursor.getString(_cursorIndexOfRedeemed);
        _item.redeemedForEvent = _cursor.getInt(_cursorIndexOfRedeemedForEvent);
        _item.redeemedAtBranch = _cursor.getInt(_cursorIndexOfRedeemedAtBranch);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRedeemedOfflineSkipass);
        _item.redeemedOfflineSkipass = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfRedeemedOffline);
        _item.redeemedOffline = _tmp_5 != 0;
        _item.manualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
        _item.manualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsNormalVoucher);
        _item.isNormalVoucher = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsGiftVoucher);
        _item.isGiftVoucher = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsGiveAwayVoucher);
        _item.isGiveAwayVoucher = _tmp_8 != 0;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsRedeemedVoucher);
        _item.isRedeemedVoucher = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsNewVoucher);
        _item.isNewVoucher = _tmp_10 != 0;
        _item.startTimer = _cursor.getLong(_cursorIndexOfStartTimer);
        _item.amount = _cursor.getInt(_cursorIndexOfAmount);
        _item.validToInLong = _cursor.getLong(_cursorIndexOfValidToInLong);
        // The column is valid_from_in_long, but the field is validFromLong. The name mismatch is
        // intended.
        _item.validFromLong = _cursor.getLong(_cursorIndexOfValidFromInLong);
        _item.createdLong = _cursor.getLong(_cursorIndexOfCreatedLong);
        _item.amountRedeemed = _cursor.getInt(_cursorIndexOfAmountRedeemed);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsShortTimeAvailable);
        _item.isShortTimeAvailable = _tmp_11 != 0;
        _item.searchField = _cursor.getString(_cursorIndexOfSearchField);
        _item.selectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _item.eventImage = _cursor.getString(_cursorIndexOfEventImage);
        _item.eventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfOnlineShop);
        _item.onlineShop = _tmp_12 != 0;
        _item.onlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
        _item.objectType = _cursor.getInt(_cursorIndexOfObjectType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Searches vouchers that are neither redeemed nor give-aways and still valid, filtered by
   * category, region (districts or states) and by name or id, and maps each row onto a Voucher.
   */
  @Override
  public List<Voucher> searchVoucherByRelevanceWithStateAndGifts(String categoryPattern,
      String searchPattern, String statePattern, Long now, String eventVoucherIds) {
    // Placeholders in order: 1 valid_to_in_long, 2 voucher_categories, 3 districts, 4 states, 5
    // name, 6 id. The bindings below fill them by position, not by parameter name. Adding or
    // reordering a ? means changing both the count passed to acquire and the indexes bound below.
    final String _sql = "SELECT * FROM Voucher WHERE is_redeemed_voucher = 0 AND is_give_away_voucher = 0 AND valid_to_in_long > ? AND LOWER(voucher_categories) LIKE ? AND (districts LIKE ? OR states LIKE ? OR states LIKE '%10%') AND (LOWER(name) LIKE ? OR id IN (?)) GROUP BY id";
    // The 6 must equal the number of ? in _sql. The statement comes from a shared pool and is
    // handed back by release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    // A null timestamp binds NULL. Then valid_to_in_long > NULL is never true, so the query
    // returns an empty list.
    if (now == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, now);
    }
    // Position 2 is the voucher_categories LIKE pattern, filled from categoryPattern. No % is
    // added here, so the caller's string must already carry any wildcards.
    _argIndex = 2;
    if (categoryPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryPattern);
    }
    // statePattern fills both the districts and the states pattern, positions 3 and 4. If it is
    // null, both comparisons are NULL, and only the fixed states LIKE '%10%' branch can still let
    // a row through.
    _argIndex = 3;
    if (statePattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statePattern);
    }
    _argIndex = 4;
    if (statePattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statePattern);
    }
    // Position 5 is matched against LOWER(name). If it is null, only the id IN (?) branch can
    // satisfy that group.
    _argIndex = 5;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    // eventVoucherIds is bound as a single value, so IN (?) compares id against that one value.
    _argIndex = 6;
    if (eventVoucherIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventVoucherIds);
    }
    // Room throws here if this blocking call runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The statement keeps its bindings until release(), so the cursor is read entirely inside the
    // try block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column is looked up by name and throws if the result set lacks it. The names must
      // match the Voucher table exactly, including the camelCase ones such as titleShort,
      // createdLong and onlineShop.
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
      // getCount() only sizes the list. When nothing matches, the result is an empty list, never
      // null.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      // GROUP BY id leaves one row per id. With SELECT *, SQLite takes the other columns of a
      // group from one of its rows, with no stated preference.
      while(_cursor.moveToNext()) {
        final Voucher _item;
        _item = new Voucher();
        final boolean _tmpIsFavorite;
        // Flags are stored as integers. Any nonzero value reads as true, and a NULL column reads
        // as 0 and so as false.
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
        // districts, states, voucher_categories, event_ids and branch_import_ids hold serialized
        // lists. The converters turn the stored string back into a list. These are the same text
        // columns the LIKE patterns search.
        _item.districts = DistrictConverter.stringToDistrictList(_cursor.getString(_cursorIndexOfDistricts));
        _item.states = StateConverter.stringToStateList(_cursor.getString(_cursorIndexOfStates));
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.eventIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfEventIds));
        _item.uniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        // id is the only column checked for NULL first, so a missing id stays null instead of
        // becoming 0. The other numeric columns, such as amount or selectedBranchId, read NULL as
        // 0.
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
        // savings_in_euro is read as a float, so stored values outside float precision get
        // rounded.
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
        final boolean _tmpIsTop;
        _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop) != 0;
        _item.isTop = _tmpIsTop;
        final boolean _tmpIsTopSkipass;
        _tmpIsTopSkipass = _cursor.getInt(_cursorIndexOfIsTopSkipass) != 0;
        _item.isTopSkipass = _tmpIsTopSkipass;
        _item.created = _cursor.getString(_cursorIndexOfCreated);
        _item.redeemed = _cursor.getString(_cursorIndexOfRedeemed);
        _item.redeemedForEvent = _cursor.getInt(_cursorIndexOfRedeemedForEvent);
        _item.redeemedAtBranch = _cursor.getInt(_cursorIndexOfRedeemedAtBranch);
        final boolean _tmpRedeemedOfflineSkipass;
        _tmpRedeemedOfflineSkipass = _cursor.getInt(_cursorIndexOfRedeemedOfflineSkipass) != 0;
        _item.redeemedOfflineSkipass = _tmpRedeemedOfflineSkipass;
        final boolean _tmpRedeemedOffline;
        _tmpRedeemedOffline = _cursor.getInt(_cursorIndexOfRedeemedOffline) != 0;
        _item.redeemedOffline = _tmpRedeemedOffline;
        _item.manualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
        _item.manualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
        final boolean _tmpIsNormalVoucher;
        _tmpIsNormalVoucher = _cursor.getInt(_cursorIndexOfIsNormalVoucher) != 0;
        _item.isNormalVoucher = _tmpIsNormalVoucher;
        final boolean _tmpIsGiftVoucher;
        _tmpIsGiftVoucher = _cursor.getInt(_cursorIndexOfIsGiftVoucher) != 0;
        _item.isGiftVoucher = _tmpIsGiftVoucher;
        final boolean _tmpIsGiveAwayVoucher;
        _tmpIsGiveAwayVoucher = _cursor.getInt(_cursorIndexOfIsGiveAwayVoucher) != 0;
        _item.isGiveAwayVoucher = _tmpIsGiveAwayVoucher;
        final boolean _tmpIsRedeemedVoucher;
        _tmpIsRedeemedVoucher = _cursor.getInt(_cursorIndexOfIsRedeemedVoucher) != 0;
        _item.isRedeemedVoucher = _tmpIsRedeemedVoucher;
        final boolean _tmpIsNewVoucher;
        _tmpIsNewVoucher = _cursor.getInt(_cursorIndexOfIsNewVoucher) != 0;
        _item.isNewVoucher = _tmpIsNewVoucher;
        // Time columns such as start_timer and the *_in_long values are read as long.
        // valid_to_in_long is also the column that the first placeholder compares against
        // now.
        _item.startTimer = _cursor.getLong(_cursorIndexOfStartTimer);
        _item.amount = _cursor.getInt(_cursorIndexOfAmount);
        _item.validToInLong = _cursor.getLong(_cursorIndexOfValidToInLong);
        _item.validFromLong = _cursor.getLong(_cursorIndexOfValidFromLong);
        _item.createdLong = _cursor.getLong(_cursorIndexOfCreatedLong);
        _item.amountRedeemed = _cursor.getInt(_cursorIndexOfAmountRedeemed);
        final boolean _tmpIsShortTimeAvailable;
        _tmpIsShortTimeAvailable = _cursor.getInt(_cursorIndexOfIsShortTimeAvailable) != 0;
        _item.isShortTimeAvailable = _tmpIsShortTimeAvailable;
        _item.searchField = _cursor.getString(_cursorIndexOfSearchField);
        _item.selectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _item.eventImage = _cursor.getString(_cursorIndexOfEventImage);
        _item.eventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
        final boolean _tmpOnlineShop;
        _tmpOnlineShop = _cursor.getInt(_cursorIndexOfOnlineShop) != 0;
        _item.onlineShop = _tmpOnlineShop;
        _item.onlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
        _item.objectType = _cursor.getInt(_cursorIndexOfObjectType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement hands the statement back to the pool
      // only after no cursor still reads from it. This runs even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Voucher> searchGiftsAndGiveawaysWithStateByRelevance(String searchPattern, String statePattern,
      Long now, String eventVoucherIds) {
    // Five placeholders, bound in order: now, statePattern twice, searchPattern, eventVoucherIds. A row passes
    // only if it is not redeemed, is a gift or give-away voucher, has valid_to_in_long strictly
    // greater than now, matches the region test and matches the name or id test. The literal
    // states LIKE '%10%' lets any row whose states text contains "10" pass the region test
    // whatever statePattern is bound. LIKE gets no wildcards added here, so the caller must put '%' into
    // statePattern and searchPattern to match substrings. LOWER applies only to the stored name, so
    // searchPattern has to arrive lowercased. SQLite's built-in LOWER folds only ASCII letters. The
    // IN list holds a single bound value, so id is compared with the whole eventVoucherIds string as one
    // value. GROUP BY id returns at most one row per id.
    final String _sql = "SELECT * FROM Voucher WHERE is_redeemed_voucher = 0 AND (is_gift_voucher = 1 OR is_give_away_voucher = 1) AND valid_to_in_long > ? AND (districts LIKE ? OR states LIKE ? OR states LIKE '%10%') AND (LOWER(name) LIKE ? OR id IN (?)) GROUP BY id";
    // The argument count passed to acquire must equal the number of '?' in the SQL. Indices are
    // 1-based.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null now makes the comparison NULL in SQL, so no row is returned at all.
    if (now == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, now);
    }
    // statePattern is bound twice because both the districts and the states comparison use it. A null
    // statePattern leaves only the literal '%10%' branch able to match.
    _argIndex = 2;
    if (statePattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statePattern);
    }
    _argIndex = 3;
    if (statePattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statePattern);
    }
    // If searchPattern and eventVoucherIds are both null, the name-or-id test is never true and the result
    // is empty.
    _argIndex = 4;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 5;
    if (eventVoucherIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventVoucherIds);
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
        // compares valid_to_in_long against the bound now, so both must use the same unit.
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

  @Override
  public List<Voucher> getAllRedeemedVouchers() {
    // Keeps only rows whose flag is exactly 1, although the flag is read back as true for any
    // nonzero value.
    final String _sql = "SELECT * FROM Voucher WHERE is_redeemed_voucher = 1";
    // The query has no bind arguments, so the count is 0. The pooled statement must be released,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called inside a suspending transaction, because this query blocks the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal, so the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once, before the loop. A missing or renamed column throws
      // IllegalArgumentException here, before any row is read.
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
      final int _cursorIndexOfOnlineShop = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineShop");
      final int _cursorIndexOfOnlineShopUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineShopUrl");
      final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
      // The list is sized to the row count. If no rows match, the result is an empty list, never
      // null.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext moves onto row one. It
      // returns false at the end, or at once for an empty result.
      while (_cursor.moveToNext()) {
        final Voucher _item;
        _item = new Voucher();
        // Boolean columns are stored as integers, and any nonzero value counts as true.
        _item.isFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0;
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.additionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
        _item.barcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
        _item.barcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
        _item.barcodeUrl = _cursor.getString(_cursorIndexOfBarcodeUrl);
        _item.bonus = _cursor.getString(_cursorIndexOfBonus);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        // The list columns are stored as single strings and parsed back by the converters, one
        // call per row.
        _item.districts = DistrictConverter.stringToDistrictList(_cursor.getString(_cursorIndexOfDistricts));
        _item.states = StateConverter.stringToStateList(_cursor.getString(_cursorIndexOfStates));
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.eventIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfEventIds));
        _item.uniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        // id is a nullable Integer, so NULL is kept distinct from 0. The primitive int, long,
        // float and double fields have no such check, and a NULL there cannot come back as null.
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
        _item.active = _cursor.getInt(_cursorIndexOfActive) != 0;
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.oldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item.newPrice = _cursor.getString(_cursorIndexOfNewPrice);
        _item.branchImportIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfBranchImportIds));
        _item.isTop = _cursor.getInt(_cursorIndexOfIsTop) != 0;
        _item.isTopSkipass = _cursor.getInt(_cursorIndexOfIsTopSkipass) != 0;
        _item.created = _cursor.getString(_cursorIndexOfCreated);
        _item.redeemed = _cursor.getString(_cursorIndexOfRedeemed);
        // redeemedForEvent and redeemedAtBranch are kept as plain ints, not turned into booleans
        // like the other redeemed columns.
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
        // The column valid_from_in_long maps to validFromLong, not a field with the same name.
        // Keep this pairing when renaming either one.
        _item.validFromLong = _cursor.getLong(_cursorIndexOfValidFromInLong);
        _item.createdLong = _cursor.getLong(_cursorIndexOfCreatedLong);
        _item.amountRedeemed = _cursor.getInt(_cursorIndexOfAmountRedeemed);
        _item.isShortTimeAvailable = _cursor.getInt(_cursorIndexOfIsShortTimeAvailable) != 0;
        _item.searchField = _cursor.getString(_cursorIndexOfSearchField);
        _item.selectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _item.eventImage = _cursor.getString(_cursorIndexOfEventImage);
        _item.eventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
        _item.onlineShop = _cursor.getInt(_cursorIndexOfOnlineShop) != 0;
        _item.onlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
        _item.objectType = _cursor.getInt(_cursorIndexOfObjectType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Searches the active, unredeemed plain vouchers. searchPattern is used as a LIKE pattern exactly as
  // given: no wildcards are added here, so a partial match needs the caller to include % itself. A
  // null now returns no rows, because comparing with NULL is never true. A null searchPattern matches no
  // text column, so rows then come only through eventVoucherIds.
  @Override
  public List<Voucher> searchAllVouchersByCreated(String searchPattern, int limit, Long now,
      String eventVoucherIds) {
    // Rows must not be redeemed, gift or give-away vouchers, and valid_to_in_long must be later
    // than now. Among those, a row is kept if any of six lowered text columns matches searchPattern, or
    // if its id matches eventVoucherIds. GROUP BY id leaves one row per id. The outer ORDER BY then puts
    // the newest createdLong first, and LIMIT caps the count. In SQLite a negative limit means no
    // cap.
    final String _sql = "SELECT * FROM (SELECT * FROM Voucher WHERE is_redeemed_voucher = 0 AND is_gift_voucher = 0 AND is_give_away_voucher = 0 AND valid_to_in_long > ? AND ((LOWER(name) LIKE ? OR LOWER(description) LIKE ? OR LOWER(voucher_categories) LIKE ? OR LOWER(bonus) LIKE ? OR LOWER(text) LIKE ? OR LOWER(location) LIKE ?) OR id IN (?)) ORDER BY createdLong) AS sub GROUP BY id ORDER BY createdLong DESC LIMIT ?";
    // The count 9 must equal the number of ? placeholders in _sql. Binding indices start at 1 and
    // follow the order the placeholders appear: now, then six copies of searchPattern, then eventVoucherIds, then
    // limit. Adding or moving a placeholder means renumbering every bind below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (now == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, now);
    }
    _argIndex = 2;
    // The same searchPattern value is bound separately to each of the six LIKE placeholders at indices 2
    // to 7. One value cannot serve several positional parameters.
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 3;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 4;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 5;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 6;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 7;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 8;
    // A null eventVoucherIds binds NULL. id IN (NULL) is never true, so the id branch then adds no rows.
    if (eventVoucherIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventVoucherIds);
    }
    _argIndex = 9;
    _statement.bindLong(_argIndex, limit);
    // Room throws here if this blocking query runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false leaves the cursor uncopied and null gives no cancellation signal. The cursor stays
    // open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is missing from the result. A renamed column in the
      // Voucher table must therefore be renamed here too. Some names differ from their fields, for
      // example top_voucher feeds isTop.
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
      // The list is sized to the row count so it never has to grow while rows are added.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Voucher _item;
        _item = new Voucher();
        final int _tmp;
        // Boolean flags are stored as integers. Any nonzero value reads as true.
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
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDistricts);
        // Districts, states, event ids, categories and branch ids are stored as single strings.
        // The converters turn each one back into a list.
        _item.districts = DistrictConverter.stringToDistrictList(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfStates);
        _item.states = StateConverter.stringToStateList(_tmp_2);
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfEventIds);
        _item.eventIds = IntegerConverter.stringToIntegerList(_tmp_3);
        _item.uniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        // id is the only column checked for NULL first. This keeps a missing id as null rather
        // than 0. The other primitive columns are read directly and cannot carry null into the
        // Voucher.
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
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfVoucherCategories);
        _item.voucherCategories = StringConverter.stringToStringList(_tmp_4);
        _item.voucherCode = _cursor.getString(_cursorIndexOfVoucherCode);
        _item.voucherType = _cursor.getString(_cursorIndexOfVoucherType);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfActive);
        _item.active = _tmp_5 != 0;
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.oldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item.newPrice = _cursor.getString(_cursorIndexOfNewPrice);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfBranchImportIds);
        _item.branchImportIds = IntegerConverter.stringToIntegerList(_tmp_6);
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsTop);
        _item.isTop = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsTopSkipass);
        _item.isTopSkipass = _tmp_8 != 0;
        _item.created = _cursor.getString(_cursorIndexOfCreated);
        _item.redeemed = _cursor.getString(_cursorIndexOfRedeemed);
        _item.redeemedForEvent = _cursor.getInt(_cursorIndexOfRedeemedForEvent);
        _item.redeemedAtBranch = _cursor.getInt(_cursorIndexOfRedeemedAtBranch);
        final boolean _tmp_9;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfRedeemedOfflineSkipass);
        _tmp_9 = _tmp_10 != 0;
        _item.redeemedOfflineSkipass = _tmp_9;
        final boolean _tmp_11;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfRedeemedOffline);
        _tmp_11 = _tmp_12 != 0;
        _item.redeemedOffline = _tmp_11;
        _item.manualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
        _item.manualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
        final boolean _tmp_13;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsNormalVoucher);
        _tmp_13 = _tmp_14 != 0;
        _item.isNormalVoucher = _tmp_13;
        final boolean _tmp_15;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsGiftVoucher);
        _tmp_15 = _tmp_16 != 0;
        _item.isGiftVoucher = _tmp_15;
        final boolean _tmp_17;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfIsGiveAwayVoucher);
        _tmp_17 = _tmp_18 != 0;
        _item.isGiveAwayVoucher = _tmp_17;
        final boolean _tmp_19;
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfIsRedeemedVoucher);
        _tmp_19 = _tmp_20 != 0;
        _item.isRedeemedVoucher = _tmp_19;
        final boolean _tmp_21;
        final int _tmp_22;
        _tmp_22 = _cursor.getInt(_cursorIndexOfIsNewVoucher);
        _tmp_21 = _tmp_22 != 0;
        _item.isNewVoucher = _tmp_21;
        _item.startTimer = _cursor.getLong(_cursorIndexOfStartTimer);
        _item.amount = _cursor.getInt(_cursorIndexOfAmount);
        _item.validToInLong = _cursor.getLong(_cursorIndexOfValidToInLong);
        _item.validFromLong = _cursor.getLong(_cursorIndexOfValidFromLong);
        _item.createdLong = _cursor.getLong(_cursorIndexOfCreatedLong);
        _item.amountRedeemed = _cursor.getInt(_cursorIndexOfAmountRedeemed);
        final boolean _tmp_23;
        final int _tmp_24;
        _tmp_24 = _cursor.getInt(_cursorIndexOfIsShortTimeAvailable);
        _tmp_23 = _tmp_24 != 0;
        _item.isShortTimeAvailable = _tmp_23;
        _item.searchField = _cursor.getString(_cursorIndexOfSearchField);
        _item.selectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _item.eventImage = _cursor.getString(_cursorIndexOfEventImage);
        _item.eventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
        final boolean _tmp_25;
        final int _tmp_26;
        _tmp_26 = _cursor.getInt(_cursorIndexOfOnlineShop);
        _tmp_25 = _tmp_26 != 0;
        _item.onlineShop = _tmp_25;
        _item.onlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
        _item.objectType = _cursor.getInt(_cursorIndexOfObjectType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement is released back to Room's pool even when mapping
      // throws. _statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns vouchers that are not redeemed, gift or give-away vouchers and are still valid at
   * now, and that either match searchPattern in one of six text columns or have an id that
   * equals the eventVoucherIds value. The result holds at most limit rows, and an empty list when nothing
   * matches.
   */
  @Override
  public List<Voucher> searchAllVouchers(final String searchPattern, final int limit,
      final Long now, final String eventVoucherIds) {
    // The nine placeholders are bound by position, in the order they appear here. Adding, removing
    // or moving a ? in this string means renumbering every bind below and the count passed to
    // acquire. GROUP BY id keeps one row per id, so a voucher stored more than once comes back
    // once. With SELECT * the other columns of that row come from one row of the group, and SQLite
    // does not say which. Rows with a NULL id fold into a single group.
    final String _sql = "SELECT * FROM Voucher WHERE is_redeemed_voucher = 0 AND is_gift_voucher = 0 AND is_give_away_voucher = 0 AND valid_to_in_long > ? AND ((LOWER(name) LIKE ? OR LOWER(description) LIKE ? OR LOWER(voucher_categories) LIKE ? OR LOWER(bonus) LIKE ? OR LOWER(text) LIKE ? OR LOWER(location) LIKE ?) OR id IN (?)) GROUP BY id LIMIT ?";
    // The 9 must equal the number of ? in _sql. The statement comes from a shared pool and has to
    // be released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    // The comparison is strict: with now = 1000, a voucher whose valid_to_in_long is 1000 is
    // left out and one with 1001 is kept. A null now binds NULL, so the comparison is never
    // true and the query returns an empty list whatever the other arguments are.
    if (now == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, now);
    }
    // The same searchPattern fills all six LIKE placeholders, numbers 2 to 7. No wildcards are
    // added here, so a caller wanting a substring match must pass them itself. For example,
    // "%ski%" matches a name "Skipass Deal" because LOWER(name) is "skipass deal". Only the column
    // side is lowered. A null searchPattern makes every LIKE test NULL, so only the id branch can
    // select rows.
    _argIndex = 2;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 3;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 4;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 5;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 6;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    _argIndex = 7;
    if (searchPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPattern);
    }
    // eventVoucherIds fills the one placeholder inside IN (?) as a single text value and is compared as that
    // one value. A null eventVoucherIds binds NULL, so the id branch matches no row and only the LIKE tests
    // can select one.
    _argIndex = 8;
    if (eventVoucherIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventVoucherIds);
    }
    // In SQLite a LIMIT of 0 returns no rows, and a negative LIMIT means no upper bound.
    _argIndex = 9;
    _statement.bindLong(_argIndex, limit);
    // This is a blocking query. Room makes this check to stop it from running inside a transaction
    // begun from a coroutine.
    __db.assertNotSuspendingTransaction();
    // The arguments false and null mean the cursor is not copied and no cancellation signal is
    // attached. The query runs on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop, and reused for every row.
      // getColumnIndexOrThrow throws if a column is absent from SELECT *, so renaming a column in
      // the table without changing the matching name here fails on the first call.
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
      // The list is sized from the row count up front, so it does not grow while rows are added.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Voucher _item;
        _item = new Voucher();
        // Boolean flags are stored as integers. Any nonzero value reads as true, and a NULL, which
        // getInt returns as 0, reads as false.
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        _item.isFavorite = _tmpIsFavorite;
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpAdditionalInfo;
        _tmpAdditionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
        _item.additionalInfo = _tmpAdditionalInfo;
        final String _tmpBarcodeNumber;
        _tmpBarcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
        _item.barcodeNumber = _tmpBarcodeNumber;
        final String _tmpBarcodeType;
        _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
        _item.barcodeType = _tmpBarcodeType;
        final String _tmpBarcodeUrl;
        _tmpBarcodeUrl = _cursor.getString(_cursorIndexOfBarcodeUrl);
        _item.barcodeUrl = _tmpBarcodeUrl;
        final String _tmpBonus;
        _tmpBonus = _cursor.getString(_cursorIndexOfBonus);
        _item.bonus = _tmpBonus;
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.date = _tmpDate;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.description = _tmpDescription;
        // List-valued columns are stored as single strings and turned back into lists by the
        // converters. How an empty or NULL string comes out depends on each converter.
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDistricts);
        _item.districts = DistrictConverter.stringToDistrictList(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfStates);
        _item.states = StateConverter.stringToStateList(_tmp_2);
        // Primitive numeric columns such as latitude, amount or selected_branch_id read NULL as 0,
        // so a missing value cannot be told apart from a stored 0.
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.latitude = _tmpLatitude;
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.longitude = _tmpLongitude;
        final List<Integer> _tmpEventIds;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfEventIds);
        _tmpEventIds = IntegerConverter.stringToIntegerList(_tmp_3);
        _item.eventIds = _tmpEventIds;
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        _item.uniqueId = _tmpUniqueId;
        // id is the only column checked with isNull. A NULL id therefore stays null on the Voucher
        // instead of turning into 0 as the primitive fields do.
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final String _tmpImageOverviewUrl;
        _tmpImageOverviewUrl = _cursor.getString(_cursorIndexOfImageOverviewUrl);
        _item.imageOverviewUrl = _tmpImageOverviewUrl;
        final String _tmpImageDetailUrl;
        _tmpImageDetailUrl = _cursor.getString(_cursorIndexOfImageDetailUrl);
        _item.imageDetailUrl = _tmpImageDetailUrl;
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item.location = _tmpLocation;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.name = _tmpName;
        final String _tmpTitleShort;
        _tmpTitleShort = _cursor.getString(_cursorIndexOfTitleShort);
        _item.titleShort = _tmpTitleShort;
        final String _tmpOeTicketCode;
        _tmpOeTicketCode = _cursor.getString(_cursorIndexOfOeTicketCode);
        _item.oeTicketCode = _tmpOeTicketCode;
        final String _tmpSavingText;
        _tmpSavingText = _cursor.getString(_cursorIndexOfSavingText);
        _item.savingText = _tmpSavingText;
        final float _tmpSavingsInEuro;
        _tmpSavingsInEuro = _cursor.getFloat(_cursorIndexOfSavingsInEuro);
        _item.savingsInEuro = _tmpSavingsInEuro;
        final String _tmpValidFrom;
        _tmpValidFrom = _cursor.getString(_cursorIndexOfValidFrom);
        _item.validFrom = _tmpValidFrom;
        final String _tmpValidTo;
        _tmpValidTo = _cursor.getString(_cursorIndexOfValidTo);
        _item.validTo = _tmpValidTo;
        final List<String> _tmpVoucherCategories;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfVoucherCategories);
        _tmpVoucherCategories = StringConverter.stringToStringList(_tmp_4);
        _item.voucherCategories = _tmpVoucherCategories;
        final String _tmpVoucherCode;
        _tmpVoucherCode = _cursor.getString(_cursorIndexOfVoucherCode);
        _item.voucherCode = _tmpVoucherCode;
        final String _tmpVoucherType;
        _tmpVoucherType = _cursor.getString(_cursorIndexOfVoucherType);
        _item.voucherType = _tmpVoucherType;
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.status = _tmpStatus;
        final boolean _tmpActive;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_5 != 0;
        _item.active = _tmpActive;
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _item.text = _tmpText;
        final String _tmpOldPrice;
        _tmpOldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item.oldPrice = _tmpOldPrice;
        final String _tmpNewPrice;
        _tmpNewPrice = _cursor.getString(_cursorIndexOfNewPrice);
        _item.newPrice = _tmpNewPrice;
        final List<Integer> _tmpBranchImportIds;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfBranchImportIds);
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
        _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        _item.created = _tmpCreated;
        final String _tmpRedeemed;
        _tmpRedeemed = _cursor.getString(_cursorIndexOfRedeemed);
        _item.redeemed = _tmpRedeemed;
        final int _tmpRedeemedForEvent;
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
        _tmpManualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
        _item.manualVoucherCode = _tmpManualVoucherCode;
        final String _tmpManualVoucherCodeDescription;
        _tmpManualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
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
        _tmpValidToInLong = _cursor.getLong(_cursorIndexOfValidToInLong);
        _item.validToInLong = _tmpValidToInLong;
        final long _tmpValidFromLong;
        _tmpValidFromLong = _cursor.getLong(_cursorIndexOfValidFromLong);
        _item.validFromLong = _tmpValidFromLong;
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
        _tmpSearchField = _cursor.getString(_cursorIndexOfSearchField);
        _item.searchField = _tmpSearchField;
        final int _tmpSelectedBranchId;
        _tmpSelectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _item.selectedBranchId = _tmpSelectedBranchId;
        final String _tmpEventImage;
        _tmpEventImage = _cursor.getString(_cursorIndexOfEventImage);
        _item.eventImage = _tmpEventImage;
        final String _tmpEventIdentifier;
        _tmpEventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
        _item.eventIdentifier = _tmpEventIdentifier;
        final boolean _tmpOnlineShop;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfOnlineShop);
        _tmpOnlineShop = _tmp_17 != 0;
        _item.onlineShop = _tmpOnlineShop;
        final String _tmpOnlineShopUrl;
        _tmpOnlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
        _item.onlineShopUrl = _tmpOnlineShopUrl;
        final int _tmpObjectType;
        _tmpObjectType = _cursor.getInt(_cursorIndexOfObjectType);
        _item.objectType = _tmpObjectType;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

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

  /**
   * Maps every row whose id equals the argument onto a new Voucher, in cursor order. Each row
   * yields its own object, so duplicate rows give duplicate entries.
   */
  @Override
  public List<Voucher> getVouchersById(int id) {
    // The id is bound as a parameter rather than joined into the SQL text, so the statement text
    // stays the same for every id.
    final String _sql = "Select * FROM Voucher WHERE id = ?";
    // One bind slot is reserved for the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind positions start at 1, not 0.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // This is a blocking query, and Room throws if it runs on a thread that is inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The false argument leaves the cursor uncopied, and the null argument means the query cannot
    // be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up once, before the loop, and the lookup throws if the column
      // is absent. Renaming a column in the Voucher table therefore has to be mirrored in these
      // names, or every call fails.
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
      // The top_voucher column fills isTop; the column and field names differ on purpose and must
      // stay paired.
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
      final int _cursorIndexOfIsRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_redeemed_voucher");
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
      // The list is presized to the row count. When no row matches, the result is an empty list
      // and never null.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Voucher _item;
        _item = new Voucher();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        // Booleans are stored as INTEGER. Any nonzero value reads as true and 0 reads as false (1
        // gives true, 0 gives false), and a NULL column reads as 0 and so becomes false.
        _item.isFavorite = _tmp != 0;
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.additionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
        _item.barcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
        _item.barcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
        _item.barcodeUrl = _cursor.getString(_cursorIndexOfBarcodeUrl);
        _item.bonus = _cursor.getString(_cursorIndexOfBonus);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        // These columns hold lists serialised as a single string, and the converters rebuild the
        // lists from that text.
        _item.districts = DistrictConverter.stringToDistrictList(_cursor.getString(_cursorIndexOfDistricts));
        _item.states = StateConverter.stringToStateList(_cursor.getString(_cursorIndexOfStates));
        // A NULL latitude or longitude reads as 0.0 and cannot be told apart from a stored zero.
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.eventIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfEventIds));
        _item.uniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        final Integer _tmpId;
        // The id is a nullable Integer, so NULL must be checked first: getInt on a NULL column
        // returns 0, and a missing id would then look the same as id 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmpId;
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
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTop);
        _item.isTop = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsTopSkipass);
        _item.isTopSkipass = _tmp_3 != 0;
        _item.created = _cursor.getString(_cursorIndexOfCreated);
        _item.redeemed = _cursor.getString(_cursorIndexOfRedeemed);
        // A NULL in redeemed_for_event or redeemed_at_branch reads as 0, because these are
        // primitive ints and not nullable like id.
        _item.redeemedForEvent = _cursor.getInt(_cursorIndexOfRedeemedForEvent);
        _item.redeemedAtBranch = _cursor.getInt(_cursorIndexOfRedeemedAtBranch);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRedeemedOfflineSkipass);
        _item.redeemedOfflineSkipass = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfRedeemedOffline);
        _item.redeemedOffline = _tmp_5 != 0;
        _item.manualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
        _item.manualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfNormalVoucher);
        _item.isNormalVoucher = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfGiftVoucher);
        _item.isGiftVoucher = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfGiveAwayVoucher);
        _item.isGiveAwayVoucher = _tmp_8 != 0;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsRedeemed);
        _item.isRedeemedVoucher = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsNewVoucher);
        _item.isNewVoucher = _tmp_10 != 0;
        // These timestamp-style columns are read as longs, and a NULL becomes 0.
        _item.startTimer = _cursor.getLong(_cursorIndexOfStartTimer);
        _item.amount = _cursor.getInt(_cursorIndexOfAmount);
        _item.validToInLong = _cursor.getLong(_cursorIndexOfValidToInLong);
        // The column is valid_from_in_long while the field is validFromLong, so the column name
        // here has to follow the table, not the field.
        _item.validFromLong = _cursor.getLong(_cursorIndexOfValidFromInLong);
        _item.createdLong = _cursor.getLong(_cursorIndexOfCreatedLong);
        _item.amountRedeemed = _cursor.getInt(_cursorIndexOfAmountRedeemed);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsShortTimeAvailable);
        _item.isShortTimeAvailable = _tmp_11 != 0;
        _item.searchField = _cursor.getString(_cursorIndexOfSearchField);
        _item.selectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _item.eventImage = _cursor.getString(_cursorIndexOfEventImage);
        _item.eventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfOnlineShop);
        _item.onlineShop = _tmp_12 != 0;
        _item.onlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
        _item.objectType = _cursor.getInt(_cursorIndexOfObjectType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement is released even when a column lookup or a row read
      // throws, so the pooled statement can be reused and no cursor stays open.
      _cursor.close();
      _statement.release();
    }
  }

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

  /**
   * Loads all top vouchers that are not redeemed yet, mapping each result column to a Voucher field.
   */
  @Override
  public List<Voucher> getTopVoucher() {
    // GROUP BY id keeps one row per id, so duplicate rows for the same voucher come back once,
    // with column values taken from one of the grouped rows. SQLite groups all NULL ids together,
    // so those rows also collapse to a single voucher.
    final String _sql = "SELECT * FROM Voucher WHERE top_voucher = 1 AND is_redeemed_voucher = 0 GROUP BY id";
    // The statement has no bind arguments, hence a count of 0. It is returned to the pool in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is a blocking query, so it asserts it is not running inside a suspending transaction
    // before touching the database.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and no cancellation signal is passed, so rows are read straight
    // from this cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once, before the loop, and each lookup throws if the column is
      // absent. Renaming a column in the Voucher table therefore breaks this query until the
      // matching string here changes too. Note the mixed spellings such as "titleShort",
      // "createdLong", "onlineShop" and "objectType".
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
      // The field name and the column name differ here: isTop is read from top_voucher.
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
      // The createdInLong index points at the camelCase column "createdLong", unlike
      // valid_to_in_long and valid_from_in_long.
      final int _cursorIndexOfCreatedInLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdLong");
      final int _cursorIndexOfAmountRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_redeemed");
      final int _cursorIndexOfIsShortTimeAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_short_time_available");
      final int _cursorIndexOfSearchField = CursorUtil.getColumnIndexOrThrow(_cursor, "search_field");
      final int _cursorIndexOfSelectedBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_branch_id");
      final int _cursorIndexOfEventImage = CursorUtil.getColumnIndexOrThrow(_cursor, "event_image");
      final int _cursorIndexOfEventIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "event_identifier");
      final int _cursorIndexOfIsOnlineShop = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineShop");
      final int _cursorIndexOfOnlineShopUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineShopUrl");
      final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
      // The list is sized to the row count. When no voucher matches, the caller gets an empty
      // list, not null.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Voucher _item;
        // A new Voucher is created per row and its fields are assigned directly, so every mapped
        // field is overwritten from the row.
        _item = new Voucher();
        final boolean _tmpIsFavorite;
        final int _tmp;
        // Booleans are stored as integers and any non-zero value counts as true. For example, 1
        // and 2 both give true, while 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        _item.isFavorite = _tmpIsFavorite;
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.additionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
        _item.barcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
        _item.barcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
        _item.barcodeUrl = _cursor.getString(_cursorIndexOfBarcodeUrl);
        _item.bonus = _cursor.getString(_cursorIndexOfBonus);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDistricts);
        // List columns are stored as a single string and rebuilt by the converters. What a null or
        // empty string turns into depends on those converters.
        _item.districts = DistrictConverter.stringToDistrictList(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfStates);
        _item.states = StateConverter.stringToStateList(_tmp_2);
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final List<Integer> _tmpEventIds;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfEventIds);
        _tmpEventIds = IntegerConverter.stringToIntegerList(_tmp_3);
        _item.eventIds = _tmpEventIds;
        _item.uniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        final Integer _tmpId;
        // id is the only column checked for NULL, so a missing id stays null. Every other numeric
        // or boolean column goes through getInt, getLong, getFloat or getDouble, where a stored
        // NULL reads as 0, 0.0 or false.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        _item.imageOverviewUrl = _cursor.getString(_cursorIndexOfImageOverviewUrl);
        _item.imageDetailUrl = _cursor.getString(_cursorIndexOfImageDetailUrl);
        _item.location = _cursor.getString(_cursorIndexOfLocation);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.titleShort = _cursor.getString(_cursorIndexOfTitleShort);
        _item.oeTicketCode = _cursor.getString(_cursorIndexOfOeTicketCode);
        _item.savingText = _cursor.getString(_cursorIndexOfSavingText);
        // savingsInEuro is read as a float. Values stored with more precision are narrowed to
        // float here.
        _item.savingsInEuro = _cursor.getFloat(_cursorIndexOfSavingsInEuro);
        _item.validFrom = _cursor.getString(_cursorIndexOfValidFrom);
        _item.validTo = _cursor.getString(_cursorIndexOfValidTo);
        final List<String> _tmpVoucherCategories;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfVoucherCategories);
        _tmpVoucherCategories = StringConverter.stringToStringList(_tmp_4);
        _item.voucherCategories = _tmpVoucherCategories;
        _item.voucherCode = _cursor.getString(_cursorIndexOfVoucherCode);
        _item.voucherType = _cursor.getString(_cursorIndexOfVoucherType);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        final boolean _tmpActive;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_5 != 0;
        _item.active = _tmpActive;
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.oldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item.newPrice = _cursor.getString(_cursorIndexOfNewPrice);
        final List<Integer> _tmpBranchImportIds;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfBranchImportIds);
        _tmpBranchImportIds = IntegerConverter.stringToIntegerList(_tmp_6);
        _item.branchImportIds = _tmpBranchImportIds;
        final boolean _tmpIsTop;
        // The WHERE clause keeps only rows with top_voucher = 1, so isTop is true for every item
        // returned here. For the same reason isRedeemedVoucher is always false.
        _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop) != 0;
        _item.isTop = _tmpIsTop;
        final boolean _tmpIsTopSkipass;
        _tmpIsTopSkipass = _cursor.getInt(_cursorIndexOfIsTopSkipass) != 0;
        _item.isTopSkipass = _tmpIsTopSkipass;
        _item.created = _cursor.getString(_cursorIndexOfCreated);
        _item.redeemed = _cursor.getString(_cursorIndexOfRedeemed);
        // redeemedForEvent and redeemedAtBranch are plain ints, so a stored NULL reads as 0 and
        // cannot be told apart from 0.
        _item.redeemedForEvent = _cursor.getInt(_cursorIndexOfRedeemedForEvent);
        _item.redeemedAtBranch = _cursor.getInt(_cursorIndexOfRedeemedAtBranch);
        final boolean _tmpRedeemedOfflineSkipass;
        _tmpRedeemedOfflineSkipass = _cursor.getInt(_cursorIndexOfRedeemedOfflineSkipass) != 0;
        _item.redeemedOfflineSkipass = _tmpRedeemedOfflineSkipass;
        final boolean _tmpRedeemedOffline;
        _tmpRedeemedOffline = _cursor.getInt(_cursorIndexOfRedeemedOffline) != 0;
        _item.redeemedOffline = _tmpRedeemedOffline;
        _item.manualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
        _item.manualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
        final boolean _tmpIsNormalVoucher;
        _tmpIsNormalVoucher = _cursor.getInt(_cursorIndexOfIsNormalVoucher) != 0;
        _item.isNormalVoucher = _tmpIsNormalVoucher;
        final boolean _tmpIsGiftVoucher;
        _tmpIsGiftVoucher = _cursor.getInt(_cursorIndexOfIsGiftVoucher) != 0;
        _item.isGiftVoucher = _tmpIsGiftVoucher;
        final boolean _tmpIsGiveAwayVoucher;
        _tmpIsGiveAwayVoucher = _cursor.getInt(_cursorIndexOfIsGiveAwayVoucher) != 0;
        _item.isGiveAwayVoucher = _tmpIsGiveAwayVoucher;
        final boolean _tmpIsRedeemedVoucher;
        _tmpIsRedeemedVoucher = _cursor.getInt(_cursorIndexOfIsRedeemedVoucher) != 0;
        _item.isRedeemedVoucher = _tmpIsRedeemedVoucher;
        final boolean _tmpIsNewVoucher;
        _tmpIsNewVoucher = _cursor.getInt(_cursorIndexOfIsNewVoucher) != 0;
        _item.isNewVoucher = _tmpIsNewVoucher;
        _item.startTimer = _cursor.getLong(_cursorIndexOfStartTimer);
        _item.amount = _cursor.getInt(_cursorIndexOfAmount);
        _item.validToInLong = _cursor.getLong(_cursorIndexOfValidToInLong);
        // validFromLong is filled from the valid_from_in_long column.
        _item.validFromLong = _cursor.getLong(_cursorIndexOfValidFromInLong);
        _item.createdLong = _cursor.getLong(_cursorIndexOfCreatedInLong);
        _item.amountRedeemed = _cursor.getInt(_cursorIndexOfAmountRedeemed);
        final boolean _tmpIsShortTimeAvailable;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsShortTimeAvailable);
        _tmpIsShortTimeAvailable = _tmp_7 != 0;
        _item.isShortTimeAvailable = _tmpIsShortTimeAvailable;
        _item.searchField = _cursor.getString(_cursorIndexOfSearchField);
        // selectedBranchId follows the same rule: a stored NULL reads as 0.
        _item.selectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _item.eventImage = _cursor.getString(_cursorIndexOfEventImage);
        _item.eventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
        final boolean _tmpIsOnlineShop;
        _tmpIsOnlineShop = _cursor.getInt(_cursorIndexOfIsOnlineShop) != 0;
        _item.onlineShop = _tmpIsOnlineShop;
        _item.onlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
        _item.objectType = _cursor.getInt(_cursorIndexOfObjectType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when a column lookup or a converter
      // throws midway.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first redeemed voucher whose code matches, or null when none does. Extra matches
  // are ignored, and their order is not fixed because the SQL has no ORDER BY.
  @Override
  public Voucher getRedeemedVoucherByCode(final String code) {
    // voucher_code is matched with LIKE, so % and _ inside code act as wildcards. Matching
    // ignores ASCII case, which means the argument is a pattern rather than an exact code.
    final String _sql = "SELECT * FROM Voucher WHERE voucher_code LIKE ? AND is_redeemed_voucher = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds SQL NULL. LIKE NULL is never true, so the method then returns null.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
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
  // limit. UNION ALL keeps rows from different tables even when their ids collide. GROUP BY
  // collapses duplicate ids only within Voucher and within Event.
  @Override
  public List<LocationItem> getDataByLocation(final double latitude,
      final double longitude, final long now, final int limit) {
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
    _statement.bindDouble(_argIndex, latitude);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, longitude);
    _argIndex = 3;
    // Only vouchers with valid_to_in_long strictly greater than now are kept, so both
    // values must use the same unit. Events and branches get no date or status filter.
    _statement.bindLong(_argIndex, now);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, latitude);
    _argIndex = 5;
    _statement.bindDouble(_argIndex, longitude);
    _argIndex = 6;
    _statement.bindDouble(_argIndex, latitude);
    _argIndex = 7;
    _statement.bindDouble(_argIndex, longitude);
    _argIndex = 8;
    // SQLite treats a negative LIMIT as no limit and LIMIT 0 as an empty result, so limit of 0
    // returns an empty list.
    _statement.bindLong(_argIndex, limit);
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

  /**
   * @see VoucherDao#getDataWithoutLocation
   */
  @Override
  public List<LocationItem> getDataWithoutLocation(long now) {
    // The three SELECTs are joined with UNION ALL, which pairs columns by position, not by name.
    // Each branch must therefore yield the same 11 columns in the same order. The Event and Branch
    // branches repeat objectType in columns they have no data for, so those slots always hold that
    // row's objectType.
    final String _sql = "SELECT id AS id, name AS title, image_overview_url AS image, saving_text AS savingText, valid_to AS validTo, latitude AS latitude, longitude AS longitude, objectType AS type, voucher_type LIKE 'JOKER' AS isJoker, selected_branch_id AS branchId, objectType AS distance FROM Voucher WHERE valid_to_in_long > ? AND latitude = 0 AND longitude = 0 AND is_redeemed_voucher = 0 AND is_gift_voucher = 0 AND is_give_away_voucher = 0 GROUP BY id UNION ALL SELECT eventId AS id, name AS title, imageBigUrl AS image, objectType AS savingText, endDate AS validTo, latitude AS latitude, longitude AS longitude, objectType AS type, objectType AS isJoker, -1 AS branchId, objectType AS distance FROM Event WHERE latitude = 0 AND longitude = 0 GROUP BY eventId UNION ALL SELECT id AS id, companyName AS title, imageUrl AS image, objectType AS savingText, objectType AS validTo, latitude AS latitude, longitude AS longitude, objectType AS type, objectType AS isJoker, -1 AS branchId, objectType AS distance FROM Branch WHERE latitude = 0 AND longitude = 0 ORDER BY name ASC";
    // The argument count, 1, must match the number of ? placeholders. The statement comes from a
    // shared pool and is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, now);
    // This is a blocking read, so it must not run inside a suspending transaction. This call
    // guards that before the query executes.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly rather than copied, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These aliases must match the AS names in the SQL exactly; a missing one throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImageOverviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfSavingText = CursorUtil.getColumnIndexOrThrow(_cursor, "savingText");
      final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "validTo");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsJoker = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoker");
      final int _cursorIndexOfBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchId");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      // The list is presized to the row count; an empty result gives an empty list, never null.
      final List<LocationItem> _result = new ArrayList<LocationItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationItem _item = new LocationItem();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.title = _cursor.getString(_cursorIndexOfName);
        _item.image = _cursor.getString(_cursorIndexOfImageOverviewUrl);
        _item.savingText = _cursor.getString(_cursorIndexOfSavingText);
        _item.validTo = _cursor.getString(_cursorIndexOfValidTo);
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsJoker);
        // SQLite has no boolean type; any non-zero value is read as true.
        _item.isJoker = _tmp != 0;
        _item.branchId = _cursor.getInt(_cursorIndexOfBranchId);
        // distance is filled from objectType in every branch of the query, like the other
        // placeholder columns.
        _item.distance = _cursor.getDouble(_cursorIndexOfDistance);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Both run even when a column lookup
      // throws, so a failed read leaks neither.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * @see VoucherDao#getVouchersByBranchImportId
   */
  @Override
  public List<Voucher> getVouchersByBranchImportId(String branchImportIdPattern, long now) {
    // The argument is used as a LIKE pattern against the stored text of branch_import_ids. Any %
    // or _ wildcards must come from the caller, and the match is textual, not numeric. GROUP BY id
    // keeps one row per voucher id.
    final String _sql = "SELECT * FROM Voucher WHERE branch_import_ids LIKE ? AND valid_to_in_long > ? AND is_redeemed_voucher = 0 GROUP BY id";
    // Two placeholders: the LIKE pattern at index 1 and the now bound at index 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null branchImportIdPattern is bound as SQL NULL. "LIKE NULL" is never true, so a null argument
    // yields an empty list rather than every voucher.
    if (branchImportIdPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, branchImportIdPattern);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The query uses SELECT *, so every column looked up here must exist in the Voucher table.
      // Renaming or dropping any of them makes getColumnIndexOrThrow throw at runtime.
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
      // SQLite cursors read NULL numeric columns as 0. Flags below therefore read a missing value
      // as false.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Voucher _item;
        _item = new Voucher();
        final int _tmp;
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
        // The list columns are stored as single strings and rebuilt through the converters on
        // every read.
        _item.districts = DistrictConverter.stringToDistrictList(_cursor.getString(_cursorIndexOfDistricts));
        _item.states = StateConverter.stringToStateList(_cursor.getString(_cursorIndexOfStates));
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.eventIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfEventIds));
        _item.uniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        // id is a boxed Integer, so SQL NULL is kept as null. The other numeric columns are read
        // with getInt, getLong or getDouble, which turn NULL into 0.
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
        // savingsInEuro is read as a float, so stored amounts keep only single precision.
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
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTop);
        _item.isTop = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsTopSkipass);
        _item.isTopSkipass = _tmp_3 != 0;
        _item.created = _cursor.getString(_cursorIndexOfCreated);
        _item.redeemed = _cursor.getString(_cursorIndexOfRedeemed);
        _item.redeemedForEvent = _cursor.getInt(_cursorIndexOfRedeemedForEvent);
        _item.redeemedAtBranch = _cursor.getInt(_cursorIndexOfRedeemedAtBranch);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRedeemedOfflineSkipass);
        _item.redeemedOfflineSkipass = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfRedeemedOffline);
        _item.redeemedOffline = _tmp_5 != 0;
        _item.manualVoucherCode = _cursor.getString(_cursorIndexOfManualVoucherCode);
        _item.manualVoucherCodeDescription = _cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfNormalVoucher);
        _item.isNormalVoucher = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfGiftVoucher);
        _item.isGiftVoucher = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfGiveAwayVoucher);
        _item.isGiveAwayVoucher = _tmp_8 != 0;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfRedeemedVoucher);
        _item.isRedeemedVoucher = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfNewVoucher);
        _item.isNewVoucher = _tmp_10 != 0;
        _item.startTimer = _cursor.getLong(_cursorIndexOfStartTimer);
        _item.amount = _cursor.getInt(_cursorIndexOfAmount);
        _item.validToInLong = _cursor.getLong(_cursorIndexOfValidToInLong);
        // The column is valid_from_in_long but the field is validFromLong. Keep both names in step
        // if either is renamed.
        _item.validFromLong = _cursor.getLong(_cursorIndexOfValidFromInLong);
        _item.createdLong = _cursor.getLong(_cursorIndexOfCreatedLong);
        _item.amountRedeemed = _cursor.getInt(_cursorIndexOfAmountRedeemed);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsShortTimeAvailable);
        _item.isShortTimeAvailable = _tmp_11 != 0;
        _item.searchField = _cursor.getString(_cursorIndexOfSearchField);
        _item.selectedBranchId = _cursor.getInt(_cursorIndexOfSelectedBranchId);
        _item.eventImage = _cursor.getString(_cursorIndexOfEventImage);
        _item.eventIdentifier = _cursor.getString(_cursorIndexOfEventIdentifier);
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfOnlineShop);
        _item.onlineShop = _tmp_12 != 0;
        _item.onlineShopUrl = _cursor.getString(_cursorIndexOfOnlineShopUrl);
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

  /*
   * Maps the current cursor row onto a Voucher. Columns missing from the
   * cursor are skipped and leave the field at its default value.
   */
  private Voucher __entityCursorConverter_comMelvitraKelagNetworkModelsVoucher(Cursor cursor) {
    final Voucher _item;
    // Lookup by name means the mapping works for any column order and for queries that select only
    // some columns. The names must match the stored column names exactly, including mixed
    // camelCase ones such as titleShort, createdLong and onlineShop. A misspelled or renamed
    // column does not fail; it yields -1 and the field silently keeps its default.
    final int _cursorIndexOfIsFavorite = cursor.getColumnIndex("is_favorite");
    final int _cursorIndexOfType = cursor.getColumnIndex("type");
    final int _cursorIndexOfAdditionalInfo = cursor.getColumnIndex("additional_info");
    final int _cursorIndexOfBarcodeNumber = cursor.getColumnIndex("barcode_number");
    final int _cursorIndexOfBarcodeType = cursor.getColumnIndex("barcode_type");
    final int _cursorIndexOfBarcodeUrl = cursor.getColumnIndex("barcode_url");
    final int _cursorIndexOfBonus = cursor.getColumnIndex("bonus");
    final int _cursorIndexOfDate = cursor.getColumnIndex("date");
    final int _cursorIndexOfDescription = cursor.getColumnIndex("description");
    final int _cursorIndexOfDistricts = cursor.getColumnIndex("districts");
    final int _cursorIndexOfStates = cursor.getColumnIndex("states");
    final int _cursorIndexOfLatitude = cursor.getColumnIndex("latitude");
    final int _cursorIndexOfLongitude = cursor.getColumnIndex("longitude");
    final int _cursorIndexOfEventIds = cursor.getColumnIndex("event_ids");
    final int _cursorIndexOfUniqueId = cursor.getColumnIndex("unique_id");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfImageOverviewUrl = cursor.getColumnIndex("image_overview_url");
    final int _cursorIndexOfImageDetailUrl = cursor.getColumnIndex("image_detail_url");
    final int _cursorIndexOfLocation = cursor.getColumnIndex("location");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfTitleShort = cursor.getColumnIndex("titleShort");
    final int _cursorIndexOfOeTicketCode = cursor.getColumnIndex("oe_ticket_code");
    final int _cursorIndexOfSavingText = cursor.getColumnIndex("saving_text");
    final int _cursorIndexOfSavingsInEuro = cursor.getColumnIndex("savings_in_euro");
    final int _cursorIndexOfValidFrom = cursor.getColumnIndex("valid_from");
    final int _cursorIndexOfValidTo = cursor.getColumnIndex("valid_to");
    final int _cursorIndexOfVoucherCategories = cursor.getColumnIndex("voucher_categories");
    final int _cursorIndexOfVoucherCode = cursor.getColumnIndex("voucher_code");
    final int _cursorIndexOfVoucherType = cursor.getColumnIndex("voucher_type");
    final int _cursorIndexOfStatus = cursor.getColumnIndex("status");
    final int _cursorIndexOfActive = cursor.getColumnIndex("active");
    final int _cursorIndexOfText = cursor.getColumnIndex("text");
    final int _cursorIndexOfOldPrice = cursor.getColumnIndex("old_price");
    final int _cursorIndexOfNewPrice = cursor.getColumnIndex("new_price");
    final int _cursorIndexOfBranchImportIds = cursor.getColumnIndex("branch_import_ids");
    // Column and field names differ here (top_voucher feeds isTop), so renaming either side must
    // keep this pairing.
    final int _cursorIndexOfIsTop = cursor.getColumnIndex("top_voucher");
    final int _cursorIndexOfIsTopSkipass = cursor.getColumnIndex("top_skipass");
    final int _cursorIndexOfCreated = cursor.getColumnIndex("created");
    final int _cursorIndexOfRedeemed = cursor.getColumnIndex("redeemed");
    final int _cursorIndexOfRedeemedForEvent = cursor.getColumnIndex("redeemed_for_event");
    final int _cursorIndexOfRedeemedAtBranch = cursor.getColumnIndex("redeemed_at_branch");
    final int _cursorIndexOfRedeemedOfflineSkipass = cursor.getColumnIndex("redeemed_for_offline_skipass");
    final int _cursorIndexOfRedeemedOffline = cursor.getColumnIndex("redeemed_offline");
    final int _cursorIndexOfManualVoucherCode = cursor.getColumnIndex("manual_voucher_code");
    final int _cursorIndexOfManualVoucherCodeDescription = cursor.getColumnIndex("manual_voucher_code_description");
    final int _cursorIndexOfIsNormalVoucher = cursor.getColumnIndex("is_normal_voucher");
    final int _cursorIndexOfIsGiftVoucher = cursor.getColumnIndex("is_gift_voucher");
    final int _cursorIndexOfIsGiveAwayVoucher = cursor.getColumnIndex("is_give_away_voucher");
    final int _cursorIndexOfIsRedeemedVoucher = cursor.getColumnIndex("is_redeemed_voucher");
    final int _cursorIndexOfIsNewVoucher = cursor.getColumnIndex("is_new_voucher");
    final int _cursorIndexOfStartTimer = cursor.getColumnIndex("start_timer");
    final int _cursorIndexOfAmount = cursor.getColumnIndex("amount");
    final int _cursorIndexOfValidToInLong = cursor.getColumnIndex("valid_to_in_long");
    // valid_from_in_long feeds validFromLong while valid_to_in_long feeds validToInLong. The names
    // are not symmetric, so pair them by column, not by field name.
    final int _cursorIndexOfValidFromLong = cursor.getColumnIndex("valid_from_in_long");
    final int _cursorIndexOfCreatedLong = cursor.getColumnIndex("createdLong");
    final int _cursorIndexOfAmountRedeemed = cursor.getColumnIndex("amount_redeemed");
    final int _cursorIndexOfIsShortTimeAvailable = cursor.getColumnIndex("is_short_time_available");
    final int _cursorIndexOfSearchField = cursor.getColumnIndex("search_field");
    final int _cursorIndexOfSelectedBranchId = cursor.getColumnIndex("selected_branch_id");
    final int _cursorIndexOfEventImage = cursor.getColumnIndex("event_image");
    final int _cursorIndexOfEventIdentifier = cursor.getColumnIndex("event_identifier");
    final int _cursorIndexOfIsOnlineShop = cursor.getColumnIndex("onlineShop");
    final int _cursorIndexOfOnlineShopUrl = cursor.getColumnIndex("onlineShopUrl");
    final int _cursorIndexOfObjectType = cursor.getColumnIndex("objectType");
    // The object is created before any column is read, so every skipped column leaves whatever the
    // Voucher no-arg constructor assigns.
    _item = new Voucher();
    // Flags are stored as integers and any non-zero value counts as true, so 1 and 2 both give
    // true and only 0 gives false. The same rule applies to every flag below.
    if (_cursorIndexOfIsFavorite != -1) {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfIsFavorite);
      _item.isFavorite = _tmp != 0;
    }
    if (_cursorIndexOfType != -1) {
      _item.type = cursor.getString(_cursorIndexOfType);
    }
    if (_cursorIndexOfAdditionalInfo != -1) {
      _item.additionalInfo = cursor.getString(_cursorIndexOfAdditionalInfo);
    }
    if (_cursorIndexOfBarcodeNumber != -1) {
      _item.barcodeNumber = cursor.getString(_cursorIndexOfBarcodeNumber);
    }
    if (_cursorIndexOfBarcodeType != -1) {
      _item.barcodeType = cursor.getString(_cursorIndexOfBarcodeType);
    }
    if (_cursorIndexOfBarcodeUrl != -1) {
      _item.barcodeUrl = cursor.getString(_cursorIndexOfBarcodeUrl);
    }
    if (_cursorIndexOfBonus != -1) {
      _item.bonus = cursor.getString(_cursorIndexOfBonus);
    }
    if (_cursorIndexOfDate != -1) {
      _item.date = cursor.getString(_cursorIndexOfDate);
    }
    if (_cursorIndexOfDescription != -1) {
      _item.description = cursor.getString(_cursorIndexOfDescription);
    }
    if (_cursorIndexOfDistricts != -1) {
      // districts is held as a single text value and rebuilt into a list by DistrictConverter.
      // That text format is whatever the converter writes, so reading and writing must change
      // together.
      _item.districts = DistrictConverter.stringToDistrictList(cursor.getString(_cursorIndexOfDistricts));
    }
    if (_cursorIndexOfStates != -1) {
      // states follows the same single-text-value rule, through StateConverter.
      _item.states = StateConverter.stringToStateList(cursor.getString(_cursorIndexOfStates));
    }
    if (_cursorIndexOfLatitude != -1) {
      _item.latitude = cursor.getDouble(_cursorIndexOfLatitude);
    }
    if (_cursorIndexOfLongitude != -1) {
      _item.longitude = cursor.getDouble(_cursorIndexOfLongitude);
    }
    if (_cursorIndexOfEventIds != -1) {
      // eventIds and branchImportIds both go through IntegerConverter, so a change to its format
      // affects both columns at once.
      _item.eventIds = IntegerConverter.stringToIntegerList(cursor.getString(_cursorIndexOfEventIds));
    }
    if (_cursorIndexOfUniqueId != -1) {
      _item.uniqueId = cursor.getString(_cursorIndexOfUniqueId);
    }
    if (_cursorIndexOfId != -1) {
      // id is the only numeric column tested with isNull, so a NULL id stays null instead of being
      // read as a number. The other int, long, float and double columns do not tell NULL apart
      // from a stored value.
      if (cursor.isNull(_cursorIndexOfId)) {
        _item.id = null;
      } else {
        _item.id = cursor.getInt(_cursorIndexOfId);
      }
    }
    if (_cursorIndexOfImageOverviewUrl != -1) {
      _item.imageOverviewUrl = cursor.getString(_cursorIndexOfImageOverviewUrl);
    }
    if (_cursorIndexOfImageDetailUrl != -1) {
      _item.imageDetailUrl = cursor.getString(_cursorIndexOfImageDetailUrl);
    }
    if (_cursorIndexOfLocation != -1) {
      _item.location = cursor.getString(_cursorIndexOfLocation);
    }
    if (_cursorIndexOfName != -1) {
      _item.name = cursor.getString(_cursorIndexOfName);
    }
    if (_cursorIndexOfTitleShort != -1) {
      _item.titleShort = cursor.getString(_cursorIndexOfTitleShort);
    }
    if (_cursorIndexOfOeTicketCode != -1) {
      _item.oeTicketCode = cursor.getString(_cursorIndexOfOeTicketCode);
    }
    if (_cursorIndexOfSavingText != -1) {
      _item.savingText = cursor.getString(_cursorIndexOfSavingText);
    }
    if (_cursorIndexOfSavingsInEuro != -1) {
      // Read as a 32-bit float, so only about seven significant digits survive; a stored
      // 123456.789 comes back close to 123456.79.
      _item.savingsInEuro = cursor.getFloat(_cursorIndexOfSavingsInEuro);
    }
    if (_cursorIndexOfValidFrom != -1) {
      _item.validFrom = cursor.getString(_cursorIndexOfValidFrom);
    }
    if (_cursorIndexOfValidTo != -1) {
      _item.validTo = cursor.getString(_cursorIndexOfValidTo);
    }
    if (_cursorIndexOfVoucherCategories != -1) {
      // voucherCategories is a list held as one text value, rebuilt by StringConverter.
      _item.voucherCategories = StringConverter.stringToStringList(cursor.getString(_cursorIndexOfVoucherCategories));
    }
    if (_cursorIndexOfVoucherCode != -1) {
      _item.voucherCode = cursor.getString(_cursorIndexOfVoucherCode);
    }
    if (_cursorIndexOfVoucherType != -1) {
      _item.voucherType = cursor.getString(_cursorIndexOfVoucherType);
    }
    if (_cursorIndexOfStatus != -1) {
      _item.status = cursor.getString(_cursorIndexOfStatus);
    }
    if (_cursorIndexOfActive != -1) {
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfActive);
      _item.active = _tmp_1 != 0;
    }
    if (_cursorIndexOfText != -1) {
      _item.text = cursor.getString(_cursorIndexOfText);
    }
    if (_cursorIndexOfOldPrice != -1) {
      _item.oldPrice = cursor.getString(_cursorIndexOfOldPrice);
    }
    if (_cursorIndexOfNewPrice != -1) {
      _item.newPrice = cursor.getString(_cursorIndexOfNewPrice);
    }
    if (_cursorIndexOfBranchImportIds != -1) {
      _item.branchImportIds = IntegerConverter.stringToIntegerList(cursor.getString(_cursorIndexOfBranchImportIds));
    }
    if (_cursorIndexOfIsTop != -1) {
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfIsTop);
      _item.isTop = _tmp_2 != 0;
    }
    if (_cursorIndexOfIsTopSkipass != -1) {
      final int _tmp_3;
      _tmp_3 = cursor.getInt(_cursorIndexOfIsTopSkipass);
      _item.isTopSkipass = _tmp_3 != 0;
    }
    if (_cursorIndexOfCreated != -1) {
      _item.created = cursor.getString(_cursorIndexOfCreated);
    }
    if (_cursorIndexOfRedeemed != -1) {
      _item.redeemed = cursor.getString(_cursorIndexOfRedeemed);
    }
    if (_cursorIndexOfRedeemedForEvent != -1) {
      _item.redeemedForEvent = cursor.getInt(_cursorIndexOfRedeemedForEvent);
    }
    if (_cursorIndexOfRedeemedAtBranch != -1) {
      _item.redeemedAtBranch = cursor.getInt(_cursorIndexOfRedeemedAtBranch);
    }
    if (_cursorIndexOfRedeemedOfflineSkipass != -1) {
      final int _tmp_4;
      _tmp_4 = cursor.getInt(_cursorIndexOfRedeemedOfflineSkipass);
      _item.redeemedOfflineSkipass = _tmp_4 != 0;
    }
    if (_cursorIndexOfRedeemedOffline != -1) {
      final int _tmp_5;
      _tmp_5 = cursor.getInt(_cursorIndexOfRedeemedOffline);
      _item.redeemedOffline = _tmp_5 != 0;
    }
    if (_cursorIndexOfManualVoucherCode != -1) {
      _item.manualVoucherCode = cursor.getString(_cursorIndexOfManualVoucherCode);
    }
    if (_cursorIndexOfManualVoucherCodeDescription != -1) {
      _item.manualVoucherCodeDescription = cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
    }
    if (_cursorIndexOfIsNormalVoucher != -1) {
      final int _tmp_6;
      _tmp_6 = cursor.getInt(_cursorIndexOfIsNormalVoucher);
      _item.isNormalVoucher = _tmp_6 != 0;
    }
    if (_cursorIndexOfIsGiftVoucher != -1) {
      final int _tmp_7;
      _tmp_7 = cursor.getInt(_cursorIndexOfIsGiftVoucher);
      _item.isGiftVoucher = _tmp_7 != 0;
    }
    if (_cursorIndexOfIsGiveAwayVoucher != -1) {
      final int _tmp_8;
      _tmp_8 = cursor.getInt(_cursorIndexOfIsGiveAwayVoucher);
      _item.isGiveAwayVoucher = _tmp_8 != 0;
    }
    if (_cursorIndexOfIsRedeemedVoucher != -1) {
      final int _tmp_9;
      _tmp_9 = cursor.getInt(_cursorIndexOfIsRedeemedVoucher);
      _item.isRedeemedVoucher = _tmp_9 != 0;
    }
    if (_cursorIndexOfIsNewVoucher != -1) {
      final int _tmp_10;
      _tmp_10 = cursor.getInt(_cursorIndexOfIsNewVoucher);
      _item.isNewVoucher = _tmp_10 != 0;
    }
    if (_cursorIndexOfStartTimer != -1) {
      // startTimer, validToInLong, validFromLong and createdLong are read with getLong, so values
      // beyond the 32-bit int range, such as 3000000000, are kept whole.
      _item.startTimer = cursor.getLong(_cursorIndexOfStartTimer);
    }
    if (_cursorIndexOfAmount != -1) {
      // amount, amountRedeemed, redeemedForEvent, redeemedAtBranch, selectedBranchId and
      // objectType are read as int, so they are limited to the 32-bit range.
      _item.amount = cursor.getInt(_cursorIndexOfAmount);
    }
    if (_cursorIndexOfValidToInLong != -1) {
      _item.validToInLong = cursor.getLong(_cursorIndexOfValidToInLong);
    }
    if (_cursorIndexOfValidFromLong != -1) {
      _item.validFromLong = cursor.getLong(_cursorIndexOfValidFromLong);
    }
    if (_cursorIndexOfCreatedLong != -1) {
      _item.createdLong = cursor.getLong(_cursorIndexOfCreatedLong);
    }
    if (_cursorIndexOfAmountRedeemed != -1) {
      _item.amountRedeemed = cursor.getInt(_cursorIndexOfAmountRedeemed);
    }
    if (_cursorIndexOfIsShortTimeAvailable != -1) {
      final int _tmp_11;
      _tmp_11 = cursor.getInt(_cursorIndexOfIsShortTimeAvailable);
      _item.isShortTimeAvailable = _tmp_11 != 0;
    }
    if (_cursorIndexOfSearchField != -1) {
      _item.searchField = cursor.getString(_cursorIndexOfSearchField);
    }
    if (_cursorIndexOfSelectedBranchId != -1) {
      _item.selectedBranchId = cursor.getInt(_cursorIndexOfSelectedBranchId);
    }
    if (_cursorIndexOfEventImage != -1) {
      _item.eventImage = cursor.getString(_cursorIndexOfEventImage);
    }
    if (_cursorIndexOfEventIdentifier != -1) {
      _item.eventIdentifier = cursor.getString(_cursorIndexOfEventIdentifier);
    }
    if (_cursorIndexOfIsOnlineShop != -1) {
      final int _tmp_12;
      _tmp_12 = cursor.getInt(_cursorIndexOfIsOnlineShop);
      _item.onlineShop = _tmp_12 != 0;
    }
    if (_cursorIndexOfOnlineShopUrl != -1) {
      _item.onlineShopUrl = cursor.getString(_cursorIndexOfOnlineShopUrl);
    }
    if (_cursorIndexOfObjectType != -1) {
      _item.objectType = cursor.getInt(_cursorIndexOfObjectType);
    }
    // Never returns null. A cursor with none of the expected columns still yields a Voucher
    // holding only its constructor defaults.
    return _item;
  }
}
