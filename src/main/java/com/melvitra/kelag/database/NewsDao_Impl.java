/*
 * Persists News objects in the News table and reads them back through Room's adapter and statement
 * helpers. The constructor builds one insertion adapter, one deletion adapter and one shared
 * delete-all statement, all bound to the database it is given. Every write wraps its adapter or
 * statement call in beginTransaction, setTransactionSuccessful and endTransaction on that same
 * database. The three read methods each build a RoomSQLiteQuery and hand it to one private mapper,
 * which owns it from then on and releases it. Every public method first asserts it is not running
 * inside a suspending transaction.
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

import com.melvitra.kelag.network.models.News;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores and reads News rows with the SQL of the queries declared in NewsDao. Writes run each in
 * one transaction; reads map every column by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsDao_Impl extends NewsDao {
  // Database that all adapters and queries run against; the write methods open and close their
  // transactions on this same instance.
  private final RoomDatabase __db;

  // Because the SQL is INSERT OR REPLACE, inserting a News whose id already has a row overwrites
  // all seven columns of that row instead of failing.
  private final EntityInsertionAdapter<News> __insertionAdapterOfNews;

  // Deletes by id alone; the other fields of the passed News are ignored, and an id with no row
  // deletes nothing.
  private final EntityDeletionOrUpdateAdapter<News> __deletionAdapterOfNews;

  // One compiled statement that deleteAll reuses; every acquire must be matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NewsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNews = new EntityInsertionAdapter<News>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `News` (`id`,`topic`,`content`,`status`,`isRead`,`validFrom`,`validTo`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, News value) {
        // The id is bound without a null check, unlike the text columns below, which are bound as
        // SQL NULL when their field is null.
        stmt.bindLong(1, value.id);
        if (value.topic == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.topic);
        }
        if (value.content == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.content);
        }
        if (value.status == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.status);
        }
        final int _tmp;
        // Booleans are stored as 1 or 0, which the isRead = 0 filter in getUnreadNews and the != 0
        // read-back in __queryNews both depend on.
        _tmp = value.isRead ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.validFrom == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.validFrom);
        }
        if (value.validTo == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.validTo);
        }
      }
    };
    this.__deletionAdapterOfNews = new EntityDeletionOrUpdateAdapter<News>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `News` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, News value) {
        // Only the primary key is bound, matching the single placeholder in the DELETE.
        stmt.bindLong(1, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM News";
        return _query;
      }
    };
  }

  @Override
  public void insertNews(final News news) {
    // The single insert still runs in a transaction, so if it throws, endTransaction rolls it back
    // without setTransactionSuccessful having run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNews.insert(news);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMutlipleNews(final News... news) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items of the array share one transaction. If any insert throws, the earlier ones are
      // rolled back as well. An empty array commits an empty transaction.
      __insertionAdapterOfNews.insert(news);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertNews(final List<News> newsList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing rule as the varargs form, applied to the list's items.
      __insertionAdapterOfNews.insert(newsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNews(final News news) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, and this void method discards it.
      __deletionAdapterOfNews.handle(news);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMultipleNews(final News... newsList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletes share one transaction, so a failure part way through restores every row
      // already removed.
      __deletionAdapterOfNews.handleMultiple(newsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNewsList(final List<News> news) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNews.handleMultiple(news);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so it returns to the shared slot even when the delete throws.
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
  public List<News> getAllNews() {
    final String _sql = "SELECT * FROM News";
    // No placeholders, so the query is acquired with zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryNews(_statement);
  }

  @Override
  public List<News> getUnreadNews() {
    // Selects rows whose isRead was stored as 0 by the insertion adapter.
    final String _sql = "SELECT * From News WHERE isRead = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryNews(_statement);
  }

  @Override
  public News getNewsById(final int id) {
    final String _sql = "SELECT * FROM News WHERE id = ? LIMIT 1";
    // One slot for the id placeholder; bind indexes start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final List<News> _result = __queryNews(_statement);
    // With LIMIT 1 the list holds zero or one item, so a missing id yields null rather than an
    // exception.
    return _result.isEmpty() ? null : _result.get(0);
  }

  /**
   * Runs the query, maps every row onto a News and releases the query.
   */
  private List<News> __queryNews(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once per query, so the column order of SELECT * does not
      // matter. A missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "validFrom");
      final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "validTo");
      // Sized to the row count up front; the loop adds exactly one item per row.
      final List<News> _result = new ArrayList<News>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final News _item;
        _item = new News();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // getString gives null for SQL NULL, so fields that the insertion adapter stored as NULL
        // come back as null.
        _item.topic = _cursor.getString(_cursorIndexOfTopic);
        _item.content = _cursor.getString(_cursorIndexOfContent);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        // Any nonzero value reads as true: a stored 1 gives true and a stored 0 gives false.
        _item.isRead = _tmp != 0;
        _item.validFrom = _cursor.getString(_cursorIndexOfValidFrom);
        _item.validTo = _cursor.getString(_cursorIndexOfValidTo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even on failure; after release the RoomSQLiteQuery goes back to Room's pool, so
      // callers must not touch _statement again.
      _cursor.close();
      _statement.release();
    }
  }
}
