/*
 * Implements BranchDao on a RoomDatabase using three write helpers built once in the constructor
 * and reused: an insertion adapter that writes all eleven columns with INSERT OR REPLACE, a
 * deletion adapter keyed on id, and a shared DELETE-all statement. Each write method opens a
 * transaction, runs its helper and marks the transaction successful, so a failure partway through
 * a batch rolls back the whole call. Each read acquires a pooled RoomSQLiteQuery, binds its
 * arguments and runs it through DBUtil.query. It then maps the cursor rows into new Branch objects
 * by column name and closes the cursor and releases the query in a finally block.
 */
package com.melvitra.kelag.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melvitra.kelag.network.models.Branch;

import java.util.ArrayList;
import java.util.List;

public final class BranchDao_Impl extends BranchDao {
  /**
   * The adapters and the shared statement are built on this same database, so they run inside the
   * transactions that the methods below open on it.
   */
  private final RoomDatabase db;

  /**
   * Its SQL names the columns in a fixed order, and bind must fill placeholders 1 to 11 in that
   * same order.
   */
  private final EntityInsertionAdapter<Branch> __insertionAdapterOfBranch;

  /**
   * Matches rows on id alone, so the other fields of the Branch passed in have no effect on which
   * row is deleted.
   */
  private final EntityDeletionOrUpdateAdapter<Branch> __deletionAdapterOfBranch;

  /**
   * Holds one compiled DELETE statement that deleteAll reuses; every acquire must be paired with a
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BranchDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfBranch = new EntityInsertionAdapter<Branch>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // When an insert conflicts with a unique or primary-key constraint, OR REPLACE removes the
        // conflicting row and inserts the new one, so every column takes the new values.
        return "INSERT OR REPLACE INTO `Branch` (`id`,`branchImportId`,`companyName`,`companySecondName`,`street`,`zip`,`city`,`latitude`,`longitude`,`imageUrl`,`objectType`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Branch value) {
        // id and branchImportId are bound directly with bindLong, while each string field is
        // null-checked first so that a null is stored as SQL NULL through bindNull.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.branchImportId);
        if (value.companyName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.companyName);
        }
        if (value.companySecondName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.companySecondName);
        }
        if (value.street == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.street);
        }
        if (value.zip == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.zip);
        }
        if (value.city == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.city);
        }
        // The coordinates and objectType are bound without a null check, unlike the string columns
        // around them.
        stmt.bindDouble(8, value.latitude);
        stmt.bindDouble(9, value.longitude);
        if (value.imageUrl == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.imageUrl);
        }
        stmt.bindLong(11, value.objectType);
      }
    };
    this.__deletionAdapterOfBranch = new EntityDeletionOrUpdateAdapter<Branch>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // A Branch whose id matches no row deletes nothing and raises no error.
        return "DELETE FROM `Branch` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Branch value) {
        stmt.bindLong(1, value.id);
      }
    };
    // deleteAll runs through this pooled statement instead of a fresh RoomSQLiteQuery, because the
    // statement takes no arguments.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Branch";
        return _query;
      }
    };
  }

  @Override
  public void insertBranch(final Branch branch) {
    // Room's guard against running this blocking call inside a suspending transaction; it throws
    // before any work is done.
    db.assertNotSuspendingTransaction();
    // endTransaction in the finally block commits only if setTransactionSuccessful was reached; if
    // insert throws, the insert is rolled back.
    db.beginTransaction();
    try {
      __insertionAdapterOfBranch.insert(branch);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertMutlipleBranches(final Branch... branches) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The one compiled statement runs once for each element inside this single transaction; with
      // three branches it runs three times and commits once, and a failure on the second rolls
      // back the first.
      __insertionAdapterOfBranch.insert(branches);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertBranch(final List<Branch> branches) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Same single-transaction batching as the varargs overload, so the list is written all or
      // nothing.
      __insertionAdapterOfBranch.insert(branches);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteBranch(final Branch branch) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which this method discards.
      __deletionAdapterOfBranch.handle(branch);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteMultipleBranches(final Branch... branches) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Each element is deleted by its own id inside the one transaction, so an exception on any
      // element rolls back the earlier deletes.
      __deletionAdapterOfBranch.handleMultiple(branches);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteBranchList(final List<Branch> branches) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __deletionAdapterOfBranch.handleMultiple(branches);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released after it ends in
    // finally, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      // The affected-row count is discarded; an empty table is not an error.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Branch> getAllBranches() {
    final String _sql = "SELECT * FROM Branch";
    // The second argument is the number of bind arguments, zero here; the pooled query must be
    // released after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // Runs the query with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Looking up each index by name means the column order returned by SELECT * does not matter;
      // a missing column throws instead of reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBranchImportId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchImportId");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
      final int _cursorIndexOfCompanySecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "companySecondName");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
      // The list is sized from the row count; an empty table gives an empty list, never null.
      final List<Branch> _result = new ArrayList<Branch>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Branch _item;
        _item = new Branch();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.branchImportId = _cursor.getInt(_cursorIndexOfBranchImportId);
        // Each string column is null-checked so that SQL NULL becomes a Java null rather than
        // being read through getString.
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _item.companyName = null;
        } else {
          _item.companyName = _cursor.getString(_cursorIndexOfCompanyName);
        }
        if (_cursor.isNull(_cursorIndexOfCompanySecondName)) {
          _item.companySecondName = null;
        } else {
          _item.companySecondName = _cursor.getString(_cursorIndexOfCompanySecondName);
        }
        if (_cursor.isNull(_cursorIndexOfStreet)) {
          _item.street = null;
        } else {
          _item.street = _cursor.getString(_cursorIndexOfStreet);
        }
        if (_cursor.isNull(_cursorIndexOfZip)) {
          _item.zip = null;
        } else {
          _item.zip = _cursor.getString(_cursorIndexOfZip);
        }
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _item.city = null;
        } else {
          _item.city = _cursor.getString(_cursorIndexOfCity);
        }
        // The coordinates are read with getDouble without a null check, unlike the string columns.
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.imageUrl = null;
        } else {
          _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.objectType = _cursor.getInt(_cursorIndexOfObjectType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both resources are freed on success and on exception, so the pooled query can be reused.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Branch> getBranchesByImportId(final List<Integer> list) {
    // The SQL is built on each call because the number of placeholders depends on the list; a list
    // of three ids gives IN (?,?,?) with three arguments.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM Branch WHERE branchImportId IN (");
    // A null list throws NullPointerException here, and an empty list appends no placeholders and
    // binds nothing.
    final int _inputSize = list.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound from position 1 in list order; a null element is bound as NULL, and
    // because a comparison with NULL is never true under IN it matches no row.
    for (Integer _item : list) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The guard runs only after the SQL is built and bound, so a list of any size is fully
    // prepared before the query starts.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBranchImportId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchImportId");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
      final int _cursorIndexOfCompanySecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "companySecondName");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
      // Duplicate ids in the list do not duplicate rows, since IN only tests membership; a row
      // appears once for each time it exists in the table.
      final List<Branch> _result = new ArrayList<Branch>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Branch _item_1;
        _item_1 = new Branch();
        _item_1.id = _cursor.getInt(_cursorIndexOfId);
        _item_1.branchImportId = _cursor.getInt(_cursorIndexOfBranchImportId);
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _item_1.companyName = null;
        } else {
          _item_1.companyName = _cursor.getString(_cursorIndexOfCompanyName);
        }
        if (_cursor.isNull(_cursorIndexOfCompanySecondName)) {
          _item_1.companySecondName = null;
        } else {
          _item_1.companySecondName = _cursor.getString(_cursorIndexOfCompanySecondName);
        }
        if (_cursor.isNull(_cursorIndexOfStreet)) {
          _item_1.street = null;
        } else {
          _item_1.street = _cursor.getString(_cursorIndexOfStreet);
        }
        if (_cursor.isNull(_cursorIndexOfZip)) {
          _item_1.zip = null;
        } else {
          _item_1.zip = _cursor.getString(_cursorIndexOfZip);
        }
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _item_1.city = null;
        } else {
          _item_1.city = _cursor.getString(_cursorIndexOfCity);
        }
        _item_1.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item_1.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item_1.imageUrl = null;
        } else {
          _item_1.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item_1.objectType = _cursor.getInt(_cursorIndexOfObjectType);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Branch getBranchById(final int id) {
    final String _sql = "SELECT * FROM Branch WHERE id = ?";
    // One bind argument, the id, bound at position 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBranchImportId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchImportId");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
      final int _cursorIndexOfCompanySecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "companySecondName");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
      final Branch _result;
      // Only the first row is mapped; if no row has this id the method returns null instead of
      // throwing.
      if (_cursor.moveToFirst()) {
        _result = new Branch();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.branchImportId = _cursor.getInt(_cursorIndexOfBranchImportId);
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _result.companyName = null;
        } else {
          _result.companyName = _cursor.getString(_cursorIndexOfCompanyName);
        }
        if (_cursor.isNull(_cursorIndexOfCompanySecondName)) {
          _result.companySecondName = null;
        } else {
          _result.companySecondName = _cursor.getString(_cursorIndexOfCompanySecondName);
        }
        if (_cursor.isNull(_cursorIndexOfStreet)) {
          _result.street = null;
        } else {
          _result.street = _cursor.getString(_cursorIndexOfStreet);
        }
        if (_cursor.isNull(_cursorIndexOfZip)) {
          _result.zip = null;
        } else {
          _result.zip = _cursor.getString(_cursorIndexOfZip);
        }
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _result.city = null;
        } else {
          _result.city = _cursor.getString(_cursorIndexOfCity);
        }
        _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _result.imageUrl = null;
        } else {
          _result.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _result.objectType = _cursor.getInt(_cursorIndexOfObjectType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closed and released in finally, the same as the list queries, so a mapping failure does
      // not leak the pooled query.
      _cursor.close();
      _statement.release();
    }
  }
}
