/*
 * Stores and reads SearchTerm rows whose single column, searchTerms, holds a whole list of strings
 * flattened to one value by StringConverter. Inserts and deletes convert the list the same way, so
 * a delete finds a row only when the list converts to exactly the stored text. Each write runs in
 * its own transaction that rolls back on failure. getSearchTerms rebuilds each object by
 * converting the column back into a list.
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

import com.melvitra.kelag.database.converter.StringConverter;
import com.melvitra.kelag.network.models.SearchTerm;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchTermDao_Impl extends SearchTermDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchTerm> __insertionAdapterOfSearchTerm;

  private final EntityDeletionOrUpdateAdapter<SearchTerm> __deletionAdapterOfSearchTerm;

  // Shared by every deleteAll call; each acquire must be matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchTermDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchTerm = new EntityInsertionAdapter<SearchTerm>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that conflicts with an existing one on a uniqueness
        // constraint replaces that row rather than failing.
        return "INSERT OR REPLACE INTO `SearchTerm` (`searchTerms`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchTerm value) {
        final String _tmp;
        // The list is flattened by the same converter used for deletion and read back by
        // stringToStringList. A null result is bound as SQL NULL.
        _tmp = StringConverter.stringListToString(value.searchTerms);
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
      }
    };
    this.__deletionAdapterOfSearchTerm = new EntityDeletionOrUpdateAdapter<SearchTerm>(__db) {
      @Override
      public String createQuery() {
        // The match is on the converted string. A list that converts to different text, or to null
        // (since = NULL is never true), deletes nothing.
        return "DELETE FROM `SearchTerm` WHERE `searchTerms` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchTerm value) {
        final String _tmp;
        _tmp = StringConverter.stringListToString(value.searchTerms);
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SearchTerm";
        return _query;
      }
    };
  }

  // An exception from the insert leaves setTransactionSuccessful unreached, so endTransaction
  // rolls the insert back.
  @Override
  public void insertSearchTerm(final SearchTerm searchTerm) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchTerm.insert(searchTerm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSearchTerm(final SearchTerm searchTerm) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSearchTerm.handle(searchTerm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released after endTransaction in
    // finally, so it is returned even if the delete throws.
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

  @Override
  public List<SearchTerm> getSearchTerms() {
    final String _sql = "SELECT * FROM SearchTerm";
    // The query has zero bind arguments. The pooled query object is handed back by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the result has no searchTerms column, instead of reading with an invalid index.
      final int _cursorIndexOfSearchTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTerms");
      // The list is presized to the row count. An empty table yields an empty list, not null.
      final List<SearchTerm> _result = new ArrayList<SearchTerm>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchTerm _item;
        _item = new SearchTerm();
        final String _tmp;
        // A NULL column reaches the converter as null, so whatever stringToStringList returns for
        // null becomes the item's list.
        if (_cursor.isNull(_cursorIndexOfSearchTerms)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSearchTerms);
        }
        _item.searchTerms = StringConverter.stringToStringList(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a conversion throws partway through
      // the rows.
      _cursor.close();
      _statement.release();
    }
  }
}
