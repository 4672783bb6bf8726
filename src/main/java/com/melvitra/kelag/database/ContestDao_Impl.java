/*
 * Stores Contest rows in a SQLite table through Room and reads them back as Contest objects. The
 * constructor builds three reusable statements against the shared database: an INSERT OR REPLACE
 * covering all thirteen columns, a DELETE keyed on id, and a DELETE of the whole table. Each write
 * method runs inside its own transaction, so a batch of inserts or deletes is applied whole or
 * rolled back. The three queries share one cursor-to-object mapping and differ only in their
 * filter: every row, rows whose validToLong lies after a given time, and those rows that also
 * match a search pattern. The last two are ordered by soonest validToLong.
 */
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

import com.melvitra.kelag.network.models.Contest;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ContestDao_Impl extends ContestDao {
  /**
   * Database handle used by every statement and query below; each transaction is begun and ended
   * on it.
   */
  private final RoomDatabase __db;

  /**
   * Binds a Contest into the thirteen-column insert; the three insert methods all reuse it.
   */
  private final EntityInsertionAdapter<Contest> __insertionAdapterOfContest;

  /**
   * Binds only the id of a Contest into the keyed delete; the three delete methods all share it.
   */
  private final EntityDeletionOrUpdateAdapter<Contest> __deletionAdapterOfContest;

  /**
   * One compiled table-wide delete that deleteAll borrows with acquire and hands back with
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ContestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContest = new EntityInsertionAdapter<Contest>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE removes any existing row that clashes on a unique or primary key
        // before inserting, so re-inserting a contest overwrites it instead of throwing. The
        // column order here must match the indexes 1 to 13 used in bind.
        return "INSERT OR REPLACE INTO `Contest` (`bonus`,`date`,`description`,`formUrl`,`id`,`imageUrl`,`location`,`name`,`validFrom`,`validTo`,`status`,`active`,`validToLong`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Contest value) {
        // A nullable field is bound as SQL NULL when null and as its value otherwise; the same
        // check repeats for every object-typed field up to status.
        if (value.bonus == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.bonus);
        }
        if (value.date == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.date);
        }
        if (value.description == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.description);
        }
        if (value.formUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.formUrl);
        }
        // id is a boxed number: a null id is stored as NULL, otherwise its value widens to a long
        // for bindLong.
        if (value.id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.id);
        }
        if (value.imageUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.imageUrl);
        }
        if (value.location == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.location);
        }
        if (value.name == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.name);
        }
        if (value.validFrom == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.validFrom);
        }
        if (value.validTo == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.validTo);
        }
        if (value.status == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.status);
        }
        final int _tmp;
        // The boolean is stored as an integer, 1 for true and 0 for false; the read queries turn
        // any non-zero value back into true.
        _tmp = value.active ? 1 : 0;
        stmt.bindLong(12, _tmp);
        // validToLong is a primitive, so it is always bound and never NULL; it is the value the
        // time filters compare against.
        stmt.bindLong(13, value.validToLong);
      }
    };
    this.__deletionAdapterOfContest = new EntityDeletionOrUpdateAdapter<Contest>(__db) {
      @Override
      public String createQuery() {
        // Matching uses id alone, so every other field of the passed Contest is ignored.
        return "DELETE FROM `Contest` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Contest value) {
        // With a null id the clause becomes id = NULL, which in SQL matches no row, so nothing is
        // deleted.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every contest row is removed.
        final String _query = "DELETE FROM Contest";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one contest inside a transaction: setTransactionSuccessful is reached only
   * if the insert did not throw, and endTransaction in finally then commits, or rolls back
   * otherwise.
   */
  @Override
  public void insertContest(final Contest contest) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContest.insert(contest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch form of the insert; because all rows share one transaction, a failure on any of them
   * rolls back the ones already written. Zero arguments commit an empty transaction.
   */
  @Override
  public void insertMutlipleContests(final Contest... contest) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContest.insert(contest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of the batch insert, with the same all-or-nothing rule; an empty list writes
   * nothing.
   */
  @Override
  public void insertContest(final List<Contest> contest) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContest.insert(contest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose id equals the contest's id, in a transaction that rolls back if the
   * delete throws.
   */
  @Override
  public void deleteContest(final Contest contest) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfContest.handle(contest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the keyed delete once per contest in one transaction; contests with no matching row are
   * passed over without error.
   */
  @Override
  public void deleteMultipleContests(final Contest... contest) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfContest.handleMultiple(contest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of the batch delete, with the same single-transaction rule.
   */
  @Override
  public void deleteContestList(final List<Contest> contest) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfContest.handleMultiple(contest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction opens and given back in finally after
    // endTransaction, so it is released even when the delete throws.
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

  /**
   * Reads every contest in an unspecified order, as no ORDER BY is given; an empty table yields an
   * empty list, never null.
   */
  @Override
  public List<Contest> getAll() {
    final String _sql = "SELECT * FROM Contest";
    // acquire takes a query object from a pool, sized here for zero arguments; release in finally
    // returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row; a
      // missing column throws instead of reading the wrong data.
      final int _cursorIndexOfBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFormUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "formUrl");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "validFrom");
      final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "validTo");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfValidToLong = CursorUtil.getColumnIndexOrThrow(_cursor, "validToLong");
      // Capacity is preset to the row count so the list does not grow while filling.
      final List<Contest> _result = new ArrayList<Contest>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Contest _item;
        _item = new Contest();
        _item.bonus = _cursor.getString(_cursorIndexOfBonus);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.formUrl = _cursor.getString(_cursorIndexOfFormUrl);
        // id is checked for NULL first so a stored NULL comes back as null; getInt alone could not
        // report it.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item.location = _cursor.getString(_cursorIndexOfLocation);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.validFrom = _cursor.getString(_cursorIndexOfValidFrom);
        _item.validTo = _cursor.getString(_cursorIndexOfValidTo);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        // Any non-zero integer reads as true, matching the 1 or 0 written by the insert adapter.
        _item.active = _tmp != 0;
        _item.validToLong = _cursor.getLong(_cursorIndexOfValidToLong);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query returned whether mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns contests whose validToLong is strictly greater than time, soonest first; with time
   * 1000, rows at 999 and 1000 are left out and rows at 1500 and 1200 come back as 1200, 1500. Row
   * mapping is the same as in getAll.
   */
  @Override
  public List<Contest> getValidContests(final long time) {
    final String _sql = "SELECT * FROM Contest WHERE validToLong > ? ORDER BY validToLong ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder, index 1, is the lower bound on validToLong.
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFormUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "formUrl");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "validFrom");
      final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "validTo");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfValidToLong = CursorUtil.getColumnIndexOrThrow(_cursor, "validToLong");
      final List<Contest> _result = new ArrayList<Contest>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Contest _item;
        _item = new Contest();
        _item.bonus = _cursor.getString(_cursorIndexOfBonus);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.formUrl = _cursor.getString(_cursorIndexOfFormUrl);
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item.location = _cursor.getString(_cursorIndexOfLocation);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.validFrom = _cursor.getString(_cursorIndexOfValidFrom);
        _item.validTo = _cursor.getString(_cursorIndexOfValidTo);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _item.active = _tmp != 0;
        _item.validToLong = _cursor.getLong(_cursorIndexOfValidToLong);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Adds to the time filter a text match on name, description, date or location. searchText is
   * bound unchanged into each LIKE, so a substring search needs the caller to include wildcards
   * such as %rock%; without them LIKE compares whole values, ignoring ASCII case in SQLite.
   */
  @Override
  public List<Contest> searchValidContests(final String searchText, final long time) {
    final String _sql = "SELECT * FROM Contest WHERE validToLong > ? AND (name LIKE ? OR description LIKE ? OR date LIKE ? OR location LIKE ?) ORDER BY validToLong ASC";
    // Five arguments: the time at index 1 and the same search text at indexes 2 to 5, one per
    // LIKE.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    _argIndex = 2;
    // A null searchText binds NULL to every LIKE; each then yields NULL rather than true, so no
    // row passes the text filter and the result is empty.
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 3;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 4;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 5;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFormUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "formUrl");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "validFrom");
      final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "validTo");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfValidToLong = CursorUtil.getColumnIndexOrThrow(_cursor, "validToLong");
      final List<Contest> _result = new ArrayList<Contest>(_cursor.getCount());
      // Rows are mapped field by field as in getAll and keep the validToLong order set by the
      // query.
      while(_cursor.moveToNext()) {
        final Contest _item;
        _item = new Contest();
        _item.bonus = _cursor.getString(_cursorIndexOfBonus);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.formUrl = _cursor.getString(_cursorIndexOfFormUrl);
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item.location = _cursor.getString(_cursorIndexOfLocation);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.validFrom = _cursor.getString(_cursorIndexOfValidFrom);
        _item.validTo = _cursor.getString(_cursorIndexOfValidTo);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _item.active = _tmp != 0;
        _item.validToLong = _cursor.getLong(_cursorIndexOfValidToLong);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
