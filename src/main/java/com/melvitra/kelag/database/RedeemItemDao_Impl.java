/*
 * Persists RedeemItem rows through Room. The constructor builds an insert adapter, a delete-by-id
 * adapter and a shared DELETE-all statement, all on the same RoomDatabase, and each public method
 * runs its statement inside its own transaction. If the statement throws, setTransactionSuccessful
 * is skipped, so endTransaction rolls that write back.
 */
package com.melvitra.kelag.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melvitra.kelag.network.models.RedeemItem;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RedeemItemDao_Impl extends RedeemItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RedeemItem> __insertionAdapterOfRedeemItem;

  private final EntityDeletionOrUpdateAdapter<RedeemItem> __deletionAdapterOfRedeemItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RedeemItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the seven RedeemItem fields in the column order of the INSERT below. Nullable fields
    // become SQL NULL.
    this.__insertionAdapterOfRedeemItem = new EntityInsertionAdapter<RedeemItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes an insert that breaks a uniqueness constraint fail with an exception
        // instead of replacing the existing row. insertProfile then rolls back.
        return "INSERT OR ABORT INTO `RedeemItem` (`id`,`oeTicketCode`,`voucherCode`,`redeemed`,`branchId`,`eventId`,`redeemedOffline`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RedeemItem value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.oeTicketCode == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.oeTicketCode);
        }
        if (value.voucherCode == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.voucherCode);
        }
        if (value.redeemed == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.redeemed);
        }
        // branchId and eventId are boxed, so they are checked for null first; unboxing a null into
        // bindLong would throw a NullPointerException.
        if (value.branchId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.branchId);
        }
        if (value.eventId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.eventId);
        }
        final int _tmp;
        // redeemedOffline is primitive, so it has no null case: true is stored as 1 and false as
        // 0.
        _tmp = value.redeemedOffline ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.__deletionAdapterOfRedeemItem = new EntityDeletionOrUpdateAdapter<RedeemItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RedeemItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RedeemItem value) {
        // A null id binds NULL, and `id` = NULL is never true in SQL, so deleting such an item
        // removes no row.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RedeemItem";
        return _query;
      }
    };
  }

  @Override
  public void insertProfile(final RedeemItem profile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRedeemItem.insert(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProfile(final RedeemItem profile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRedeemItem.handle(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally block
    // after endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
