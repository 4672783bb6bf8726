package com.melvitra.kelag.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melvitra.kelag.database.converter.DistrictConverter;
import com.melvitra.kelag.database.converter.IntegerConverter;
import com.melvitra.kelag.database.converter.StateConverter;
import com.melvitra.kelag.database.converter.StringConverter;
import com.melvitra.kelag.network.models.Voucher;

/**
 * Room data access object for vouchers. The constructor sets up the insert, delete and
 * update adapters, and the prepared statement used to clear the table.
 */
public final class VoucherDao_Impl extends VoucherDao {
  private final RoomDatabase __db;

  /**
   * Writes whole rows with INSERT OR REPLACE. Its bind method fills all 64 placeholders from one
   * Voucher.
   */
  private final EntityInsertionAdapter<Voucher> __insertionAdapterOfVoucher;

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

}
