/*
 * Builds the SQLite open helper for the database, defines its nine tables and hands out one lazily
 * created DAO per table group. RoomOpenHelper, given version 5, calls createAllTables for a new
 * file. For an older file it runs the configured migrations, then onValidateSchema, which rebuilds
 * each table's expected columns and compares them with the live file, stopping at the first
 * mismatch. onOpen stores the database in mDatabase and starts invalidation tracking over the nine
 * table names listed in createInvalidationTracker. clearAllTables empties every table in one
 * transaction, then checkpoints the log and vacuums the file.
 */
package com.melvitra.kelag.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room implementation of {@link PlusclubDatabase}, written in the form Room 2.2 generates. The
 * tables and columns are those that the SQL of the DAO implementations reads and writes; Room
 * checks them against the database after every migration.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlusclubDatabase_Impl extends PlusclubDatabase {
  // Each DAO field is volatile and is written only inside its accessor's synchronized block, at
  // most once. A thread that reads it as non-null therefore sees a fully constructed DAO.
  private volatile VoucherDao _voucherDao;

  private volatile EventDao _eventDao;

  private volatile StateDao _stateDao;

  private volatile SearchTermDao _searchTermDao;

  private volatile ContestDao _contestDao;

  private volatile BranchDao _branchDao;

  // Holds the NewsDao_Impl that newsDao() builds with this database, so its transactions run on
  // this database's connection.
  private volatile NewsDao _newsDao;

  private volatile ProfileDao _profileDao;

  private volatile RedeemItemDao _redeemItemDao;

  /**
   * Creates the tables of schema version 5. Used when a new database is created and by the
   * migrations in {@link DbMigrations}.
   */
  static void createTables(SupportSQLiteDatabase _db) {
    // Voucher rows are keyed by the TEXT column unique_id, while id is a nullable INTEGER outside
    // the key. Each NOT NULL here must match a notNull true entry in onValidateSchema, or a
    // migrated file built from this DDL fails validation.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `Voucher` (`is_favorite` INTEGER NOT NULL, `type` TEXT, `additional_info` TEXT, `barcode_number` TEXT, `barcode_type` TEXT, `barcode_url` TEXT, `bonus` TEXT, `date` TEXT, `description` TEXT, `districts` TEXT, `states` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `event_ids` TEXT, `unique_id` TEXT NOT NULL, `id` INTEGER, `image_overview_url` TEXT, `image_detail_url` TEXT, `location` TEXT, `name` TEXT, `titleShort` TEXT, `oe_ticket_code` TEXT, `saving_text` TEXT, `savings_in_euro` REAL NOT NULL, `valid_from` TEXT, `valid_to` TEXT, `voucher_categories` TEXT, `voucher_code` TEXT, `voucher_type` TEXT, `status` TEXT, `active` INTEGER NOT NULL, `text` TEXT, `old_price` TEXT, `new_price` TEXT, `branch_import_ids` TEXT, `top_voucher` INTEGER NOT NULL, `top_skipass` INTEGER NOT NULL, `created` TEXT, `redeemed` TEXT, `redeemed_for_event` INTEGER NOT NULL, `redeemed_at_branch` INTEGER NOT NULL, `redeemed_for_offline_skipass` INTEGER NOT NULL, `redeemed_offline` INTEGER NOT NULL, `manual_voucher_code` TEXT, `manual_voucher_code_description` TEXT, `is_normal_voucher` INTEGER NOT NULL, `is_gift_voucher` INTEGER NOT NULL, `is_give_away_voucher` INTEGER NOT NULL, `is_redeemed_voucher` INTEGER NOT NULL, `is_new_voucher` INTEGER NOT NULL, `start_timer` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `valid_to_in_long` INTEGER NOT NULL, `valid_from_in_long` INTEGER NOT NULL, `createdLong` INTEGER NOT NULL, `amount_redeemed` INTEGER NOT NULL, `is_short_time_available` INTEGER NOT NULL, `search_field` TEXT, `selected_branch_id` INTEGER NOT NULL, `event_image` TEXT, `event_identifier` TEXT, `onlineShop` INTEGER NOT NULL, `onlineShopUrl` TEXT, `objectType` INTEGER NOT NULL, PRIMARY KEY(`unique_id`))");
    // Event is keyed by the TEXT identifier, and eventId is a separate nullable column. Its
    // latitude and longitude are nullable REAL, unlike in Voucher and Branch, where they are NOT
    // NULL.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `Event` (`identifier` TEXT NOT NULL, `date` TEXT, `description` TEXT, `endTime` TEXT, `eventId` INTEGER, `externalUrl` TEXT, `facebookUrl` TEXT, `imageBigUrl` TEXT, `imageSmallUrl` TEXT, `location` TEXT, `name` TEXT, `startTime` TEXT, `isTopEvent` INTEGER NOT NULL, `voucherIds` TEXT, `youtubeUrl` TEXT, `status` TEXT, `facts` TEXT, `oldPrice` TEXT, `newPrice` TEXT, `oeTicketLink` TEXT, `oeTicketEvoLink` TEXT, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `distance` REAL NOT NULL, `objectType` INTEGER NOT NULL, `city` TEXT, `country` TEXT, `postcode` TEXT, `street` TEXT, `streetNumber` TEXT, `latitude` REAL, `longitude` REAL, `abbreviation` TEXT, `district_name` TEXT, `refId` INTEGER, `is_district_selected` INTEGER, `state_id` INTEGER, `state_name` TEXT, `districts` TEXT, `is_state_selected` INTEGER, PRIMARY KEY(`identifier`))");
    // Event carries columns with these same names, but there all four are nullable. Here state_id
    // is the NOT NULL key and is_state_selected is also NOT NULL.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `State` (`state_id` INTEGER NOT NULL, `state_name` TEXT, `districts` TEXT, `is_state_selected` INTEGER NOT NULL, PRIMARY KEY(`state_id`))");
    // The single text column is the whole primary key, so the same search string cannot be stored
    // twice.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchTerm` (`searchTerms` TEXT NOT NULL, PRIMARY KEY(`searchTerms`))");
    // Keyed by the integer id; active and validToLong are the only other NOT NULL columns.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `Contest` (`bonus` TEXT, `date` TEXT, `description` TEXT, `formUrl` TEXT, `id` INTEGER NOT NULL, `imageUrl` TEXT, `location` TEXT, `name` TEXT, `validFrom` TEXT, `validTo` TEXT, `status` TEXT, `active` INTEGER NOT NULL, `validToLong` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    // Keyed by id; branchImportId, the coordinates and objectType are NOT NULL, while the address
    // and name fields may be null.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `Branch` (`id` INTEGER NOT NULL, `branchImportId` INTEGER NOT NULL, `companyName` TEXT, `companySecondName` TEXT, `street` TEXT, `zip` TEXT, `city` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `imageUrl` TEXT, `objectType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    // Same seven columns and order as the INSERT in NewsDao_Impl. Besides the key, isRead is the
    // only NOT NULL column, which is why the adapter binds it without a null check.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `News` (`id` INTEGER NOT NULL, `topic` TEXT, `content` TEXT, `status` TEXT, `isRead` INTEGER NOT NULL, `validFrom` TEXT, `validTo` TEXT, PRIMARY KEY(`id`))");
    // Keyed by profile_id; every other column, including the numeric totals and counters, is
    // nullable.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `Profile` (`profile_id` INTEGER NOT NULL, `email` TEXT, `expires` TEXT, `customerNumber` TEXT, `firstName` TEXT, `lastName` TEXT, `streetNumber` TEXT, `street` TEXT, `postcode` TEXT, `city` TEXT, `country` TEXT, `latitude` REAL, `longitude` REAL, `dateOfBirth` TEXT, `tariff` TEXT, `accountType` TEXT, `totalSavingsAmount` REAL, `amountRedeemedVouchers` INTEGER, `availableJokers` INTEGER, `ratingStatus` TEXT, PRIMARY KEY(`profile_id`))");
    // Keyed by a TEXT id; redeemedOffline is the only NOT NULL column outside the key.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `RedeemItem` (`id` TEXT NOT NULL, `oeTicketCode` TEXT, `voucherCode` TEXT, `redeemed` TEXT, `branchId` INTEGER, `eventId` INTEGER, `redeemedOffline` INTEGER NOT NULL, PRIMARY KEY(`id`))");
  }

  /**
   * Drops the tables of schema version 5 with their rows. Tables of the same name from an older
   * schema go as well.
   */
  static void dropTables(SupportSQLiteDatabase _db) {
    // No table declares a foreign key, so the drop order does not matter. IF EXISTS makes a table
    // that is already missing a no-op instead of an error.
    _db.execSQL("DROP TABLE IF EXISTS `Voucher`");
    _db.execSQL("DROP TABLE IF EXISTS `Event`");
    _db.execSQL("DROP TABLE IF EXISTS `State`");
    _db.execSQL("DROP TABLE IF EXISTS `SearchTerm`");
    _db.execSQL("DROP TABLE IF EXISTS `Contest`");
    _db.execSQL("DROP TABLE IF EXISTS `Branch`");
    _db.execSQL("DROP TABLE IF EXISTS `News`");
    _db.execSQL("DROP TABLE IF EXISTS `Profile`");
    _db.execSQL("DROP TABLE IF EXISTS `RedeemItem`");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares version 5 with the file's stored version to choose between create,
    // migrate and a plain open. The table definitions, this number and the hash strings at the end
    // of the delegate belong together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Creates the tables first, then the master table and its hash row. RoomOpenHelper later
        // reads that row to check that an existing file was built for this schema.
        createTables(_db);
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Stores the same hash string that is passed as both trailing arguments of the delegate.
        // INSERT OR REPLACE on a fixed id keeps exactly one row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '52bacdc7386d91987bc099dcaee4bd3a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // RoomOpenHelper calls this for a destructive fallback when no migration path is
        // configured, then calls createAllTables; every row in the nine tables is lost.
        dropTables(_db);
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added on the Room builder and is null when none were
        // added. Each is called in the order it was added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and invalidation tracking is initialised before any user callback runs,
        // so queries issued from those callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops any FTS sync triggers Room created, so a migration can alter tables without them
        // firing. None of the nine tables is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after a migration, because the schema has no FTS tables whose triggers
      // would need recreating.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected Voucher columns; the map is sized for the 64 entries below. Each Column gives
        // name, type affinity, notNull, its position in the primary key (0 when not part of it),
        // no default value, and that it comes from the entity.
        final HashMap<String, TableInfo.Column> _columnsVoucher = new HashMap<String, TableInfo.Column>(64);
        _columnsVoucher.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("additional_info", new TableInfo.Column("additional_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("barcode_number", new TableInfo.Column("barcode_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("barcode_type", new TableInfo.Column("barcode_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("barcode_url", new TableInfo.Column("barcode_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("bonus", new TableInfo.Column("bonus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("districts", new TableInfo.Column("districts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("states", new TableInfo.Column("states", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("event_ids", new TableInfo.Column("event_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // unique_id is the only key column, at position 1; a file where id were the key would fail
        // the comparison below.
        _columnsVoucher.put("unique_id", new TableInfo.Column("unique_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // id is nullable and outside the key, matching the INTEGER column without NOT NULL in
        // createTables.
        _columnsVoucher.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("image_overview_url", new TableInfo.Column("image_overview_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("image_detail_url", new TableInfo.Column("image_detail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("titleShort", new TableInfo.Column("titleShort", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("oe_ticket_code", new TableInfo.Column("oe_ticket_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("saving_text", new TableInfo.Column("saving_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("savings_in_euro", new TableInfo.Column("savings_in_euro", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("valid_from", new TableInfo.Column("valid_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("valid_to", new TableInfo.Column("valid_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("voucher_categories", new TableInfo.Column("voucher_categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("voucher_code", new TableInfo.Column("voucher_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("voucher_type", new TableInfo.Column("voucher_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("old_price", new TableInfo.Column("old_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("new_price", new TableInfo.Column("new_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("branch_import_ids", new TableInfo.Column("branch_import_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("top_voucher", new TableInfo.Column("top_voucher", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("top_skipass", new TableInfo.Column("top_skipass", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("redeemed", new TableInfo.Column("redeemed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("redeemed_for_event", new TableInfo.Column("redeemed_for_event", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("redeemed_at_branch", new TableInfo.Column("redeemed_at_branch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("redeemed_for_offline_skipass", new TableInfo.Column("redeemed_for_offline_skipass", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("redeemed_offline", new TableInfo.Column("redeemed_offline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("manual_voucher_code", new TableInfo.Column("manual_voucher_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("manual_voucher_code_description", new TableInfo.Column("manual_voucher_code_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("is_normal_voucher", new TableInfo.Column("is_normal_voucher", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("is_gift_voucher", new TableInfo.Column("is_gift_voucher", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("is_give_away_voucher", new TableInfo.Column("is_give_away_voucher", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("is_redeemed_voucher", new TableInfo.Column("is_redeemed_voucher", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("is_new_voucher", new TableInfo.Column("is_new_voucher", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("start_timer", new TableInfo.Column("start_timer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("valid_to_in_long", new TableInfo.Column("valid_to_in_long", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("valid_from_in_long", new TableInfo.Column("valid_from_in_long", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("createdLong", new TableInfo.Column("createdLong", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("amount_redeemed", new TableInfo.Column("amount_redeemed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("is_short_time_available", new TableInfo.Column("is_short_time_available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("search_field", new TableInfo.Column("search_field", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("selected_branch_id", new TableInfo.Column("selected_branch_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("event_image", new TableInfo.Column("event_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("event_identifier", new TableInfo.Column("event_identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("onlineShop", new TableInfo.Column("onlineShop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("onlineShopUrl", new TableInfo.Column("onlineShopUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("objectType", new TableInfo.Column("objectType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Voucher declares no foreign keys and no indices, so both expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVoucher = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVoucher = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVoucher = new TableInfo("Voucher", _columnsVoucher, _foreignKeysVoucher, _indicesVoucher);
        final TableInfo _existingVoucher = TableInfo.read(_db, "Voucher");
        // Compares the name, every column and the key and index sets. A column whose affinity,
        // notNull flag or key position differs from the entries above fails here.
        if (! _infoVoucher.equals(_existingVoucher)) {
          // A failed result makes RoomOpenHelper throw IllegalStateException with this text, so
          // the database does not open until the file matches. The Expected and Found dumps show
          // the difference.
          return new RoomOpenHelper.ValidationResult(false, "Voucher(com.melvitra.kelag.network.models.Voucher).\n"
                  + " Expected:\n" + _infoVoucher + "\n"
                  + " Found:\n" + _existingVoucher);
        }
        // Expected Event columns, sized for the 40 entries below; identifier is the key at
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(40);
        _columnsEvent.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("eventId", new TableInfo.Column("eventId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("externalUrl", new TableInfo.Column("externalUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("facebookUrl", new TableInfo.Column("facebookUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("imageBigUrl", new TableInfo.Column("imageBigUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("imageSmallUrl", new TableInfo.Column("imageSmallUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("isTopEvent", new TableInfo.Column("isTopEvent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("voucherIds", new TableInfo.Column("voucherIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("youtubeUrl", new TableInfo.Column("youtubeUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("facts", new TableInfo.Column("facts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("oldPrice", new TableInfo.Column("oldPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("newPrice", new TableInfo.Column("newPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("oeTicketLink", new TableInfo.Column("oeTicketLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("oeTicketEvoLink", new TableInfo.Column("oeTicketEvoLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("endDate", new TableInfo.Column("endDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("objectType", new TableInfo.Column("objectType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("postcode", new TableInfo.Column("postcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("streetNumber", new TableInfo.Column("streetNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The coordinates are nullable here, matching the REAL columns without NOT NULL in
        // createTables.
        _columnsEvent.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("abbreviation", new TableInfo.Column("abbreviation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("district_name", new TableInfo.Column("district_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("refId", new TableInfo.Column("refId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The district and state columns are nullable INTEGER or TEXT here, while the State table
        // marks state_id and is_state_selected notNull.
        _columnsEvent.put("is_district_selected", new TableInfo.Column("is_district_selected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("state_id", new TableInfo.Column("state_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("state_name", new TableInfo.Column("state_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("districts", new TableInfo.Column("districts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("is_state_selected", new TableInfo.Column("is_state_selected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvent = new TableInfo("Event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
        final TableInfo _existingEvent = TableInfo.read(_db, "Event");
        // Reached only when Voucher has already matched; the checks run table by table in this
        // order.
        if (! _infoEvent.equals(_existingEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "Event(com.melvitra.kelag.network.models.Event).\n"
                  + " Expected:\n" + _infoEvent + "\n"
                  + " Found:\n" + _existingEvent);
        }
        // Expected State columns, sized for 4; state_id is the key.
        final HashMap<String, TableInfo.Column> _columnsState = new HashMap<String, TableInfo.Column>(4);
        _columnsState.put("state_id", new TableInfo.Column("state_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsState.put("state_name", new TableInfo.Column("state_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsState.put("districts", new TableInfo.Column("districts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsState.put("is_state_selected", new TableInfo.Column("is_state_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoState = new TableInfo("State", _columnsState, _foreignKeysState, _indicesState);
        final TableInfo _existingState = TableInfo.read(_db, "State");
        if (! _infoState.equals(_existingState)) {
          return new RoomOpenHelper.ValidationResult(false, "State(com.melvitra.kelag.network.models.State).\n"
                  + " Expected:\n" + _infoState + "\n"
                  + " Found:\n" + _existingState);
        }
        // Expected SearchTerm columns: one TEXT column that is both notNull and the whole key.
        final HashMap<String, TableInfo.Column> _columnsSearchTerm = new HashMap<String, TableInfo.Column>(1);
        _columnsSearchTerm.put("searchTerms", new TableInfo.Column("searchTerms", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchTerm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchTerm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchTerm = new TableInfo("SearchTerm", _columnsSearchTerm, _foreignKeysSearchTerm, _indicesSearchTerm);
        final TableInfo _existingSearchTerm = TableInfo.read(_db, "SearchTerm");
        if (! _infoSearchTerm.equals(_existingSearchTerm)) {
          return new RoomOpenHelper.ValidationResult(false, "SearchTerm(com.melvitra.kelag.network.models.SearchTerm).\n"
                  + " Expected:\n" + _infoSearchTerm + "\n"
                  + " Found:\n" + _existingSearchTerm);
        }
        // Expected Contest columns, sized for the 13 entries below; id is the key at position 1.
        final HashMap<String, TableInfo.Column> _columnsContest = new HashMap<String, TableInfo.Column>(13);
        _columnsContest.put("bonus", new TableInfo.Column("bonus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContest.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContest.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContest.put("formUrl", new TableInfo.Column("formUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContest.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContest.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContest.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContest.put("validFrom", new TableInfo.Column("validFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContest.put("validTo", new TableInfo.Column("validTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContest.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContest.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContest.put("validToLong", new TableInfo.Column("validToLong", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContest = new TableInfo("Contest", _columnsContest, _foreignKeysContest, _indicesContest);
        final TableInfo _existingContest = TableInfo.read(_db, "Contest");
        if (! _infoContest.equals(_existingContest)) {
          return new RoomOpenHelper.ValidationResult(false, "Contest(com.melvitra.kelag.network.models.Contest).\n"
                  + " Expected:\n" + _infoContest + "\n"
                  + " Found:\n" + _existingContest);
        }
        // Expected Branch columns, sized for the 11 entries below; unlike Event, latitude and
        // longitude are notNull.
        final HashMap<String, TableInfo.Column> _columnsBranch = new HashMap<String, TableInfo.Column>(11);
        _columnsBranch.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("branchImportId", new TableInfo.Column("branchImportId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("companySecondName", new TableInfo.Column("companySecondName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("zip", new TableInfo.Column("zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("objectType", new TableInfo.Column("objectType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBranch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBranch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBranch = new TableInfo("Branch", _columnsBranch, _foreignKeysBranch, _indicesBranch);
        final TableInfo _existingBranch = TableInfo.read(_db, "Branch");
        if (! _infoBranch.equals(_existingBranch)) {
          return new RoomOpenHelper.ValidationResult(false, "Branch(com.melvitra.kelag.network.models.Branch).\n"
                  + " Expected:\n" + _infoBranch + "\n"
                  + " Found:\n" + _existingBranch);
        }
        // Expected News columns, the same seven names that NewsDao_Impl maps by name when reading.
        final HashMap<String, TableInfo.Column> _columnsNews = new HashMap<String, TableInfo.Column>(7);
        _columnsNews.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("topic", new TableInfo.Column("topic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isRead is notNull INTEGER, holding the 1 or 0 written by the News insertion adapter.
        _columnsNews.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("validFrom", new TableInfo.Column("validFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("validTo", new TableInfo.Column("validTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNews = new TableInfo("News", _columnsNews, _foreignKeysNews, _indicesNews);
        final TableInfo _existingNews = TableInfo.read(_db, "News");
        if (! _infoNews.equals(_existingNews)) {
          return new RoomOpenHelper.ValidationResult(false, "News(com.melvitra.kelag.network.models.News).\n"
                  + " Expected:\n" + _infoNews + "\n"
                  + " Found:\n" + _existingNews);
        }
        // Expected Profile columns, sized for the 20 entries below; only profile_id is notNull.
        final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(20);
        _columnsProfile.put("profile_id", new TableInfo.Column("profile_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("expires", new TableInfo.Column("expires", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("customerNumber", new TableInfo.Column("customerNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("streetNumber", new TableInfo.Column("streetNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("postcode", new TableInfo.Column("postcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("tariff", new TableInfo.Column("tariff", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("accountType", new TableInfo.Column("accountType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("totalSavingsAmount", new TableInfo.Column("totalSavingsAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("amountRedeemedVouchers", new TableInfo.Column("amountRedeemedVouchers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("availableJokers", new TableInfo.Column("availableJokers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("ratingStatus", new TableInfo.Column("ratingStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfile = new TableInfo("Profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        final TableInfo _existingProfile = TableInfo.read(_db, "Profile");
        if (! _infoProfile.equals(_existingProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "Profile(com.melvitra.kelag.network.models.Profile).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        // Expected RedeemItem columns; the key id has TEXT affinity, so an INTEGER key in the file
        // would fail.
        final HashMap<String, TableInfo.Column> _columnsRedeemItem = new HashMap<String, TableInfo.Column>(7);
        _columnsRedeemItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRedeemItem.put("oeTicketCode", new TableInfo.Column("oeTicketCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRedeemItem.put("voucherCode", new TableInfo.Column("voucherCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRedeemItem.put("redeemed", new TableInfo.Column("redeemed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRedeemItem.put("branchId", new TableInfo.Column("branchId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRedeemItem.put("eventId", new TableInfo.Column("eventId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRedeemItem.put("redeemedOffline", new TableInfo.Column("redeemedOffline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRedeemItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRedeemItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRedeemItem = new TableInfo("RedeemItem", _columnsRedeemItem, _foreignKeysRedeemItem, _indicesRedeemItem);
        final TableInfo _existingRedeemItem = TableInfo.read(_db, "RedeemItem");
        if (! _infoRedeemItem.equals(_existingRedeemItem)) {
          return new RoomOpenHelper.ValidationResult(false, "RedeemItem(com.melvitra.kelag.network.models.RedeemItem).\n"
                  + " Expected:\n" + _infoRedeemItem + "\n"
                  + " Found:\n" + _existingRedeemItem);
        }
        // Reached only after all nine tables match. Because every check returns at its first
        // mismatch, one failure reports only one table.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "52bacdc7386d91987bc099dcaee4bd3a", "52bacdc7386d91987bc099dcaee4bd3a");
    // Only the context, the database name and the callback above go into the helper's
    // configuration; everything else comes from the factory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory given on the Room builder creates the helper. The open callbacks above run when
    // the database is first opened through it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so both maps are empty. The tracker watches exactly the
    // nine tables named here, which match the tables in createTables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Voucher","Event","State","SearchTerm","Contest","Branch","News","Profile","RedeemItem");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine DELETEs share one transaction, so if one fails, every table keeps its rows.
      super.beginTransaction();
      // DELETE without WHERE empties a table but keeps its definition; with no foreign keys the
      // order does not matter.
      _db.execSQL("DELETE FROM `Voucher`");
      _db.execSQL("DELETE FROM `Event`");
      _db.execSQL("DELETE FROM `State`");
      _db.execSQL("DELETE FROM `SearchTerm`");
      _db.execSQL("DELETE FROM `Contest`");
      _db.execSQL("DELETE FROM `Branch`");
      _db.execSQL("DELETE FROM `News`");
      _db.execSQL("DELETE FROM `Profile`");
      _db.execSQL("DELETE FROM `RedeemItem`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint copies logged pages into the main file.
      // The returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open, for example when this method is called from within another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public VoucherDao voucherDao() {
    // Fast path without locking once the DAO exists. The second null check under
    // synchronized(this) stops two threads that both saw null from each building one.
    if (_voucherDao != null) {
      return _voucherDao;
    } else {
      synchronized(this) {
        if(_voucherDao == null) {
          // The DAO is built with this database, so its queries and transactions share this
          // database's connection and invalidation tracker.
          _voucherDao = new VoucherDao_Impl(this);
        }
        return _voucherDao;
      }
    }
  }

  @Override
  public EventDao eventDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      // All nine accessors lock on this same database object, so creating one DAO briefly blocks
      // first-time creation of the others.
      synchronized(this) {
        if(_eventDao == null) {
          // Created at most once; later calls on any thread return this same EventDao_Impl.
          _eventDao = new EventDao_Impl(this);
        }
        return _eventDao;
      }
    }
  }

  @Override
  public StateDao stateDao() {
    if (_stateDao != null) {
      return _stateDao;
    } else {
      synchronized(this) {
        if(_stateDao == null) {
          // Same double-checked creation as voucherDao; the field is written only inside the lock.
          _stateDao = new StateDao_Impl(this);
        }
        return _stateDao;
      }
    }
  }

  @Override
  public SearchTermDao searchTermDao() {
    if (_searchTermDao != null) {
      return _searchTermDao;
    } else {
      synchronized(this) {
        if(_searchTermDao == null) {
          // Only the first caller that reaches the lock with the field still null creates the
          // instance.
          _searchTermDao = new SearchTermDao_Impl(this);
        }
        return _searchTermDao;
      }
    }
  }

  @Override
  public ContestDao contestDao() {
    if (_contestDao != null) {
      return _contestDao;
    } else {
      synchronized(this) {
        if(_contestDao == null) {
          // Same lazy pattern; once set, the field is never reset, even by clearAllTables.
          _contestDao = new ContestDao_Impl(this);
        }
        return _contestDao;
      }
    }
  }

  @Override
  public BranchDao branchDao() {
    if (_branchDao != null) {
      return _branchDao;
    } else {
      synchronized(this) {
        if(_branchDao == null) {
          // Same double-checked creation; the returned BranchDao_Impl is shared by all callers of
          // this database.
          _branchDao = new BranchDao_Impl(this);
        }
        return _branchDao;
      }
    }
  }

  @Override
  public NewsDao newsDao() {
    if (_newsDao != null) {
      // Returns the cached NewsDao_Impl; its constructor builds its adapters only once for the
      // life of this database.
      return _newsDao;
    } else {
      synchronized(this) {
        if(_newsDao == null) {
          _newsDao = new NewsDao_Impl(this);
        }
        return _newsDao;
      }
    }
  }

  @Override
  public ProfileDao profileDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          // Same double-checked creation; the volatile read outside the lock sees the fully built
          // object.
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }

  @Override
  public RedeemItemDao redeemItemDao() {
    if (_redeemItemDao != null) {
      return _redeemItemDao;
    } else {
      synchronized(this) {
        if(_redeemItemDao == null) {
          // The last of the nine accessors, following the same lock and null-check pattern as the
          // others.
          _redeemItemDao = new RedeemItemDao_Impl(this);
        }
        return _redeemItemDao;
      }
    }
  }
}
