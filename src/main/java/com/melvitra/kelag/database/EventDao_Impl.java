/*
 * Stores Event objects in the SQLite table Event through Room and rebuilds them from query rows.
 * The constructor prepares three reusable statements: an INSERT OR REPLACE over forty columns, a
 * DELETE keyed on identifier, and a DELETE of every row. The write methods run these inside a
 * database transaction that commits only when the statement returns without throwing. Each read
 * method binds its arguments to a pooled query, opens a cursor, looks up every column by name and
 * turns each row into an Event. Address, District and State are spread over their own columns, and
 * voucherIds and a state's districts are kept as text through the two converter classes. Every
 * read closes its cursor and releases its pooled query in a finally block, whether mapping
 * succeeds or throws.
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

import com.melvitra.kelag.database.converter.DistrictConverter;
import com.melvitra.kelag.database.converter.IntegerConverter;
import com.melvitra.kelag.network.models.Address;
import com.melvitra.kelag.network.models.District;
import com.melvitra.kelag.network.models.Event;
import com.melvitra.kelag.network.models.State;

import java.util.ArrayList;
import java.util.List;

/**
 * Unchecked generic warnings are silenced for the whole class, so the compiler will not flag new
 * unchecked casts added here either.
 */
@SuppressWarnings("unchecked")
public final class EventDao_Impl extends EventDao {
  /**
   * Database that every statement and query in this class runs against; it also owns the
   * transactions that each write method begins and ends.
   */
  private final RoomDatabase __db;

  /**
   * Writes one Event per execution with INSERT OR REPLACE, so a row that collides with an existing
   * row on a unique constraint replaces that row instead of making the insert fail.
   */
  private final EntityInsertionAdapter<Event> __insertionAdapterOfEvent;

  /**
   * Deletes rows by the identifier column alone; no other field of the Event passed in takes part
   * in choosing the row.
   */
  private final EntityDeletionOrUpdateAdapter<Event> __deletionAdapterOfEvent;

  /**
   * Argument-free statement that empties the table; it is shared, so deleteAll acquires it before
   * each use and hands it back afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only stores the database and builds the three statement holders; no SQL runs and no table is
   * touched while the DAO is constructed.
   */
  public EventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter whose SQL and binding logic must stay in step: createQuery names the
    // columns and bind fills the matching positions.
    this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        // The forty column names fix the bind positions used below: the nth name receives index n,
        // so voucherIds is position 14, city is 26 and is_state_selected is 40. Adding, removing
        // or reordering a column means changing this list, the count of placeholders and every
        // index in bind together, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `Event` (`identifier`,`date`,`description`,`endTime`,`eventId`,`externalUrl`,`facebookUrl`,`imageBigUrl`,`imageSmallUrl`,`location`,`name`,`startTime`,`isTopEvent`,`voucherIds`,`youtubeUrl`,`status`,`facts`,`oldPrice`,`newPrice`,`oeTicketLink`,`oeTicketEvoLink`,`startDate`,`endDate`,`distance`,`objectType`,`city`,`country`,`postcode`,`street`,`streetNumber`,`latitude`,`longitude`,`abbreviation`,`district_name`,`refId`,`is_district_selected`,`state_id`,`state_name`,`districts`,`is_state_selected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Event value) {
        if (value.identifier == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.identifier);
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
        if (value.endTime == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.endTime);
        }
        // eventId is a boxed Integer; testing it for null before bindLong keeps the widening to
        // long from unboxing a null and throwing.
        if (value.eventId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.eventId);
        }
        if (value.externalUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.externalUrl);
        }
        if (value.facebookUrl == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.facebookUrl);
        }
        if (value.imageBigUrl == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.imageBigUrl);
        }
        if (value.imageSmallUrl == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.imageSmallUrl);
        }
        if (value.location == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.location);
        }
        if (value.name == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.name);
        }
        if (value.startTime == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.startTime);
        }
        // SQLite has no boolean type, so isTopEvent is written as 1 or 0; getTopEvents filters on
        // the literal 1, and the read methods turn any nonzero value back into true.
        final int _tmp;
        _tmp = value.isTopEvent ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final String _tmp_1;
        // voucherIds is stored as whatever text IntegerConverter produces for the list, and a null
        // result from the converter becomes SQL NULL. eventsForVoucher later matches this text
        // with LIKE, so the converter's format and the patterns callers pass there must agree.
        _tmp_1 = IntegerConverter.integerListToString(value.voucherIds);
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        if (value.youtubeUrl == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.youtubeUrl);
        }
        if (value.status == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.status);
        }
        if (value.facts == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.facts);
        }
        if (value.oldPrice == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.oldPrice);
        }
        if (value.newPrice == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.newPrice);
        }
        if (value.oeTicketLink == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.oeTicketLink);
        }
        if (value.oeTicketEvoLink == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.oeTicketEvoLink);
        }
        // startDate, endDate, distance and objectType are bound without any null check, so these
        // four columns are never left NULL by this insert; startDate and endDate are the values
        // the range, voucher, top-event and search queries compare against.
        stmt.bindLong(22, value.startDate);
        stmt.bindLong(23, value.endDate);
        stmt.bindDouble(24, value.distance);
        stmt.bindLong(25, value.objectType);
        // Address is spread over columns 26 to 32. With no Address all seven are bound NULL, which
        // is exactly the pattern the read methods treat as no address; an Address whose seven
        // fields are all null is written the same way, so it too reads back as a null address
        // rather than an empty one.
        final Address _tmpAddress = value.address;
        if (_tmpAddress != null) {
          if (_tmpAddress.city == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpAddress.city);
          }
          if (_tmpAddress.country == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpAddress.country);
          }
          if (_tmpAddress.postcode == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpAddress.postcode);
          }
          if (_tmpAddress.street == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpAddress.street);
          }
          if (_tmpAddress.streetNumber == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpAddress.streetNumber);
          }
          // latitude and longitude are boxed Doubles, so each gets its own null test before
          // bindDouble, the same as the string fields.
          if (_tmpAddress.latitude == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindDouble(31, _tmpAddress.latitude);
          }
          if (_tmpAddress.longitude == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindDouble(32, _tmpAddress.longitude);
          }
        } else {
          // The seven address columns are cleared in the same order as the branch above, keeping
          // positions 26 to 32 in step with the column list.
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
        // District fills columns 33 to 36. refId and the selected flag are bound with no null test
        // whenever a District exists, so a stored District always has non-NULL refId and
        // is_district_selected and is read back as a District even when its abbreviation and name
        // are null.
        final District _tmpDistrict = value.district;
        if (_tmpDistrict != null) {
          if (_tmpDistrict.abbreviation == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpDistrict.abbreviation);
          }
          if (_tmpDistrict.name == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpDistrict.name);
          }
          // refId is bound with bindLong directly, with no null test, unlike the boxed eventId
          // above.
          stmt.bindLong(35, _tmpDistrict.refId);
          final int _tmp_2;
          // The district's selected flag is stored as 1 or 0, the same encoding as isTopEvent.
          _tmp_2 = _tmpDistrict.isSelected ? 1 : 0;
          stmt.bindLong(36, _tmp_2);
        } else {
          // With no District, all four of its columns are NULL, the one case in which the read
          // methods return a null district.
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
        }
        // State fills columns 37 to 40. As with District, state_id and is_state_selected are
        // always bound when a State exists, so only a missing State leaves all four columns NULL.
        final State _tmpState = value.state;
        if (_tmpState != null) {
          // state_id is what getEventsInRangeWithState compares with 10, so the value written here
          // decides whether an event passes that query regardless of its search term.
          stmt.bindLong(37, _tmpState.id);
          if (_tmpState.name == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpState.name);
          }
          final String _tmp_3;
          // The state's district list is turned into text by DistrictConverter before binding; a
          // null result from the converter becomes SQL NULL in the districts column.
          _tmp_3 = DistrictConverter.districtListToString(_tmpState.districts);
          if (_tmp_3 == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmp_3);
          }
          final int _tmp_4;
          _tmp_4 = _tmpState.isSelected ? 1 : 0;
          // is_state_selected gets 1 or 0 from the state's boolean, which the readers turn back
          // with a nonzero test.
          stmt.bindLong(40, _tmp_4);
        } else {
          // No State: its four columns are cleared, so the readers' all-NULL test yields a null
          // state for this row.
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
        }
      }
    };
    // Deletion adapter used by the three delete methods; it binds one value per Event and runs the
    // statement once for each Event it is given.
    this.__deletionAdapterOfEvent = new EntityDeletionOrUpdateAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        // Only the identifier selects the row. An Event with a null identifier binds NULL, and
        // because NULL = NULL is never true in SQL, such a call deletes nothing.
        return "DELETE FROM `Event` WHERE `identifier` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Event value) {
        if (value.identifier == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.identifier);
        }
      }
    };
    // Shared statement for deleteAll; the holder hands out a statement on acquire and takes it
    // back on release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause and no arguments: every row of Event is removed when this runs.
        final String _query = "DELETE FROM Event";
        return _query;
      }
    };
  }

  /**
   * Runs the single insert inside a transaction. setTransactionSuccessful is reached only if
   * insert returns normally, so an exception leaves the transaction unmarked and endTransaction in
   * the finally block rolls it back.
   */
  @Override
  public void insertEvent(final Event event) {
    // Room's check that this blocking call is not made inside a suspending transaction; it runs
    // before beginTransaction, so misuse fails before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEvent.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insertEvent, but the adapter runs the insert once per element.
   * Because all of them share one transaction, a failure on the third of five events also undoes
   * the first two. An empty array opens and commits a transaction that writes nothing.
   */
  @Override
  public void insertMultipleEvents(final Event... events) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is bound with the same bind logic, so the null rules above hold for every
      // event in the array.
      __insertionAdapterOfEvent.insert(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of insertMultipleEvents, with the same all-or-nothing transaction; a later element
   * whose row collides with an earlier one in the same call replaces it, because of INSERT OR
   * REPLACE.
   */
  @Override
  public void insertEventList(final List<Event> events) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEvent.insert(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose identifier matches the event. The count of affected rows that handle
   * returns is ignored, so deleting an event that is not stored completes with no error.
   */
  @Override
  public void deleteEvent(final Event event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the identifier and runs the delete inside the transaction opened just above.
      __deletionAdapterOfEvent.handle(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each given event by identifier, one statement run per element, all inside one
   * transaction, so a failure part way through restores every row already removed.
   */
  @Override
  public void deleteMultipleEvents(final Event... event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEvent.handleMultiple(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of deleteMultipleEvents; elements with a null identifier simply match no row and do
   * not stop the others from being deleted.
   */
  @Override
  public void deleteEventList(final List<Event> events) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEvent.handleMultiple(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table. The shared statement is acquired before the transaction opens and released
   * after endTransaction in the finally block, so it goes back to its holder even if the delete
   * throws.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which is discarded here; an
      // already empty table is not treated as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Reads the whole table with no filter and no ORDER BY, so rows come back in the order SQLite
   * produces them. The mapping loop below is the same in every query method of this class, so a
   * schema change has to be copied into each.
   */
  @Override
  public List<Event> getAllEvents() {
    // SELECT * returns every column of the table; the column lookups below must name exactly those
    // columns or the lookup throws.
    final String _sql = "SELECT * FROM Event";
    // Takes a pooled query object sized for zero arguments; it has to be returned to the pool
    // through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same suspending-transaction guard as the write methods, placed before the query actually
    // runs.
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor without a copy, and the null cancellation signal means the query
    // cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the mapping does not
      // depend on the order SELECT * returns; a column missing from the table makes
      // getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfExternalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "externalUrl");
      final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookUrl");
      final int _cursorIndexOfImageBigUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageBigUrl");
      final int _cursorIndexOfImageSmallUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSmallUrl");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfIsTopEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isTopEvent");
      final int _cursorIndexOfVoucherIds = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherIds");
      final int _cursorIndexOfYoutubeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeUrl");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFacts = CursorUtil.getColumnIndexOrThrow(_cursor, "facts");
      final int _cursorIndexOfOldPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPrice");
      final int _cursorIndexOfNewPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "newPrice");
      final int _cursorIndexOfOeTicketLink = CursorUtil.getColumnIndexOrThrow(_cursor, "oeTicketLink");
      final int _cursorIndexOfOeTicketEvoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "oeTicketEvoLink");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
      // The seven address columns are looked up here; together they decide whether a row carries
      // an Address at all.
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "streetNumber");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAbbreviation = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviation");
      // The table has two other name columns besides the event's own, so the District and State
      // names come from district_name and state_name and are kept apart from name.
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_district_selected");
      // state_id, state_name, districts and is_state_selected are the four columns from which a
      // State is rebuilt.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
      final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_name");
      final int _cursorIndexOfDistricts = CursorUtil.getColumnIndexOrThrow(_cursor, "districts");
      final int _cursorIndexOfIsSelected_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_state_selected");
      // getCount gives the number of rows, used only to size the list in advance.
      final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext on an empty table returns false at
      // once and the method returns an empty list, never null.
      while (_cursor.moveToNext()) {
        final Event _item;
        final Address _tmpAddress;
        // An Address is built only if at least one of its seven columns is non-NULL. Example: a
        // row with city set and the other six NULL gives an Address with only city filled; a row
        // with all seven NULL leaves the event's address null.
        if (_cursor.isNull(_cursorIndexOfCity)
            && _cursor.isNull(_cursorIndexOfCountry)
            && _cursor.isNull(_cursorIndexOfPostcode)
            && _cursor.isNull(_cursorIndexOfStreet)
            && _cursor.isNull(_cursorIndexOfStreetNumber)
            && _cursor.isNull(_cursorIndexOfLatitude)
            && _cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = new Address();
          // Strings are copied as the cursor returns them, so a NULL string column in a partly
          // filled address becomes a null field on the Address.
          _tmpAddress.city = _cursor.getString(_cursorIndexOfCity);
          _tmpAddress.country = _cursor.getString(_cursorIndexOfCountry);
          _tmpAddress.postcode = _cursor.getString(_cursorIndexOfPostcode);
          _tmpAddress.street = _cursor.getString(_cursorIndexOfStreet);
          _tmpAddress.streetNumber = _cursor.getString(_cursorIndexOfStreetNumber);
          // latitude and longitude are boxed, so a NULL column stays null here instead of being
          // read as a number.
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpAddress.latitude = null;
          } else {
            _tmpAddress.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpAddress.longitude = null;
          } else {
            _tmpAddress.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
        }
        final District _tmpDistrict;
        // District uses the same rule over its four columns. Since the insert always binds refId
        // and is_district_selected when a District exists, for rows written by this class those
        // two columns alone decide whether a District comes back.
        if (_cursor.isNull(_cursorIndexOfAbbreviation)
            && _cursor.isNull(_cursorIndexOfName_1)
            && _cursor.isNull(_cursorIndexOfRefId)
            && _cursor.isNull(_cursorIndexOfIsSelected)) {
          _tmpDistrict = null;
        } else {
          _tmpDistrict = new District();
          _tmpDistrict.abbreviation = _cursor.getString(_cursorIndexOfAbbreviation);
          _tmpDistrict.name = _cursor.getString(_cursorIndexOfName_1);
          // refId is read with getInt and no NULL test, because the insert never leaves it NULL
          // while a District is present.
          _tmpDistrict.refId = _cursor.getInt(_cursorIndexOfRefId);
          final int _tmp;
          // Any nonzero stored value counts as selected: the 1 written by bind reads back as true
          // and 0 as false.
          _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
          _tmpDistrict.isSelected = _tmp != 0;
        }
        final State _tmpState;
        // State follows the same all-NULL rule over state_id, state_name, districts and
        // is_state_selected; a row written without a State has all four NULL and yields a null
        // state.
        if (_cursor.isNull(_cursorIndexOfId)
            && _cursor.isNull(_cursorIndexOfName_2)
            && _cursor.isNull(_cursorIndexOfDistricts)
            && _cursor.isNull(_cursorIndexOfIsSelected_1)) {
          _tmpState = null;
        } else {
          _tmpState = new State();
          _tmpState.id = _cursor.getInt(_cursorIndexOfId);
          _tmpState.name = _cursor.getString(_cursorIndexOfName_2);
          // The districts text is parsed back into a list by DistrictConverter; what comes back
          // for NULL text is decided by that converter.
          _tmpState.districts = DistrictConverter.stringToDistrictList(_cursor.getString(_cursorIndexOfDistricts));
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected_1);
          // The state's selected flag is decoded with the same nonzero test as the district's.
          _tmpState.isSelected = _tmp_1 != 0;
        }
        // The Event is filled only after its three nested parts are ready, so it can take them as
        // finished objects at the end.
        _item = new Event();
        _item.identifier = _cursor.getString(_cursorIndexOfIdentifier);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
        // eventId is tested for NULL before getInt, so an event stored without an id keeps a null
        // eventId rather than acquiring a number.
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _item.eventId = null;
        } else {
          _item.eventId = _cursor.getInt(_cursorIndexOfEventId);
        }
        _item.externalUrl = _cursor.getString(_cursorIndexOfExternalUrl);
        _item.facebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
        _item.imageBigUrl = _cursor.getString(_cursorIndexOfImageBigUrl);
        _item.imageSmallUrl = _cursor.getString(_cursorIndexOfImageSmallUrl);
        _item.location = _cursor.getString(_cursorIndexOfLocation);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
        final boolean _tmpIsTopEvent;
        final int _tmp_2;
        // isTopEvent comes back as an int; nonzero becomes true, matching the 1 or 0 the insert
        // writes.
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTopEvent);
        _tmpIsTopEvent = _tmp_2 != 0;
        _item.isTopEvent = _tmpIsTopEvent;
        // voucherIds text is parsed back into a list by IntegerConverter, undoing the conversion
        // done in bind.
        _item.voucherIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfVoucherIds));
        _item.youtubeUrl = _cursor.getString(_cursorIndexOfYoutubeUrl);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.facts = _cursor.getString(_cursorIndexOfFacts);
        _item.oldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item.newPrice = _cursor.getString(_cursorIndexOfNewPrice);
        _item.oeTicketLink = _cursor.getString(_cursorIndexOfOeTicketLink);
        _item.oeTicketEvoLink = _cursor.getString(_cursorIndexOfOeTicketEvoLink);
        // startDate and endDate are read as longs, the same width as the bindLong calls that
        // stored them.
        _item.startDate = _cursor.getLong(_cursorIndexOfStartDate);
        _item.endDate = _cursor.getLong(_cursorIndexOfEndDate);
        // distance is read as a double and objectType as an int, with no NULL tests, matching the
        // insert, which always binds both.
        _item.distance = _cursor.getDouble(_cursorIndexOfDistance);
        _item.objectType = _cursor.getInt(_cursorIndexOfObjectType);
        // The nested objects are attached last; each is null exactly when all of its columns were
        // NULL in this row.
        _item.address = _tmpAddress;
        _item.district = _tmpDistrict;
        _item.state = _tmpState;
        // Rows are appended in cursor order, so the list keeps the order SQLite returned.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when a getter or converter throws
      // while mapping.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first event with the given eventId whose endDate is strictly after the endDate
   * argument, or null when none qualifies. Example: a stored endDate of 1000 is found when 999 is
   * passed and missed when 1000 is passed. With several matching rows only the first the cursor
   * yields is mapped, and there is no ORDER BY to fix which one that is.
   */
  @Override
  public Event eventById(final int eventId, final long endDate) {
    final String _sql = "SELECT * FROM Event WHERE eventId = ? AND endDate > ?";
    // Pooled query with two arguments; the count must equal the number of ? marks in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments are bound by position: 1 is the eventId, widened from int to long, and 2 is the
    // endDate cutoff.
    _statement.bindLong(_argIndex, eventId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    __db.assertNotSuspendingTransaction();
    // The cursor is opened only after both arguments are bound, so the query runs with both values
    // in place.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same by-name column lookups as getAllEvents; a single-row result still needs every index,
      // because all columns are mapped.
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfExternalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "externalUrl");
      final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookUrl");
      final int _cursorIndexOfImageBigUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageBigUrl");
      final int _cursorIndexOfImageSmallUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSmallUrl");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfIsTopEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isTopEvent");
      final int _cursorIndexOfVoucherIds = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherIds");
      final int _cursorIndexOfYoutubeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeUrl");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFacts = CursorUtil.getColumnIndexOrThrow(_cursor, "facts");
      final int _cursorIndexOfOldPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPrice");
      final int _cursorIndexOfNewPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "newPrice");
      final int _cursorIndexOfOeTicketLink = CursorUtil.getColumnIndexOrThrow(_cursor, "oeTicketLink");
      final int _cursorIndexOfOeTicketEvoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "oeTicketEvoLink");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "streetNumber");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAbbreviation = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviation");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_district_selected");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
      final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_name");
      final int _cursorIndexOfDistricts = CursorUtil.getColumnIndexOrThrow(_cursor, "districts");
      final int _cursorIndexOfIsSelected_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_state_selected");
      // _result is final and given a value in each branch of the if below, so the method returns
      // either one mapped Event or null.
      final Event _result;
      // moveToFirst returns false on an empty result, which selects the null branch below; any
      // rows after the first are left unread.
      if(_cursor.moveToFirst()) {
        final Event _item;
        final Address _tmpAddress;
        // Address, District and State are rebuilt with the same all-columns-NULL rule as in
        // getAllEvents.
        if (_cursor.isNull(_cursorIndexOfCity)
            && _cursor.isNull(_cursorIndexOfCountry)
            && _cursor.isNull(_cursorIndexOfPostcode)
            && _cursor.isNull(_cursorIndexOfStreet)
            && _cursor.isNull(_cursorIndexOfStreetNumber)
            && _cursor.isNull(_cursorIndexOfLatitude)
            && _cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = new Address();
          _tmpAddress.city = _cursor.getString(_cursorIndexOfCity);
          _tmpAddress.country = _cursor.getString(_cursorIndexOfCountry);
          _tmpAddress.postcode = _cursor.getString(_cursorIndexOfPostcode);
          _tmpAddress.street = _cursor.getString(_cursorIndexOfStreet);
          _tmpAddress.streetNumber = _cursor.getString(_cursorIndexOfStreetNumber);
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpAddress.latitude = null;
          } else {
            _tmpAddress.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpAddress.longitude = null;
          } else {
            _tmpAddress.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
        }
        final District _tmpDistrict;
        if (_cursor.isNull(_cursorIndexOfAbbreviation)
            && _cursor.isNull(_cursorIndexOfName_1)
            && _cursor.isNull(_cursorIndexOfRefId)
            && _cursor.isNull(_cursorIndexOfIsSelected)) {
          _tmpDistrict = null;
        } else {
          _tmpDistrict = new District();
          _tmpDistrict.abbreviation = _cursor.getString(_cursorIndexOfAbbreviation);
          _tmpDistrict.name = _cursor.getString(_cursorIndexOfName_1);
          // refId and the selected flag are read without NULL tests, as in getAllEvents, since the
          // insert always sets them for a present District.
          _tmpDistrict.refId = _cursor.getInt(_cursorIndexOfRefId);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
          _tmpDistrict.isSelected = _tmp != 0;
        }
        final State _tmpState;
        if (_cursor.isNull(_cursorIndexOfId)
            && _cursor.isNull(_cursorIndexOfName_2)
            && _cursor.isNull(_cursorIndexOfDistricts)
            && _cursor.isNull(_cursorIndexOfIsSelected_1)) {
          _tmpState = null;
        } else {
          _tmpState = new State();
          _tmpState.id = _cursor.getInt(_cursorIndexOfId);
          _tmpState.name = _cursor.getString(_cursorIndexOfName_2);
          // The state's districts text goes through DistrictConverter exactly as in the list
          // queries.
          _tmpState.districts = DistrictConverter.stringToDistrictList(_cursor.getString(_cursorIndexOfDistricts));
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected_1);
          _tmpState.isSelected = _tmp_1 != 0;
        }
        _item = new Event();
        _item.identifier = _cursor.getString(_cursorIndexOfIdentifier);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
        // The WHERE clause already requires eventId to equal the argument, so this NULL branch is
        // not taken for rows this query returns.
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _item.eventId = null;
        } else {
          _item.eventId = _cursor.getInt(_cursorIndexOfEventId);
        }
        _item.externalUrl = _cursor.getString(_cursorIndexOfExternalUrl);
        _item.facebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
        _item.imageBigUrl = _cursor.getString(_cursorIndexOfImageBigUrl);
        _item.imageSmallUrl = _cursor.getString(_cursorIndexOfImageSmallUrl);
        _item.location = _cursor.getString(_cursorIndexOfLocation);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
        final boolean _tmpIsTopEvent;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTopEvent);
        _tmpIsTopEvent = _tmp_2 != 0;
        _item.isTopEvent = _tmpIsTopEvent;
        // voucherIds is parsed back into a list the same way as in getAllEvents.
        _item.voucherIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfVoucherIds));
        _item.youtubeUrl = _cursor.getString(_cursorIndexOfYoutubeUrl);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.facts = _cursor.getString(_cursorIndexOfFacts);
        _item.oldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item.newPrice = _cursor.getString(_cursorIndexOfNewPrice);
        _item.oeTicketLink = _cursor.getString(_cursorIndexOfOeTicketLink);
        _item.oeTicketEvoLink = _cursor.getString(_cursorIndexOfOeTicketEvoLink);
        _item.startDate = _cursor.getLong(_cursorIndexOfStartDate);
        _item.endDate = _cursor.getLong(_cursorIndexOfEndDate);
        _item.distance = _cursor.getDouble(_cursorIndexOfDistance);
        _item.objectType = _cursor.getInt(_cursorIndexOfObjectType);
        _item.address = _tmpAddress;
        _item.district = _tmpDistrict;
        _item.state = _tmpState;
        // The single mapped row becomes the result; no list is built in this method.
        _result = _item;
      } else {
        // No row matched both conditions, so the caller gets null rather than an empty Event.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released in every case, including the null result.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Overload without the date filter: returns every row with this eventId, expired or not, as a
   * list that is empty when none match. Nothing in this class keeps eventId unique, so the list
   * can hold more than one event.
   */
  @Override
  public List<Event> eventById(final int eventId) {
    final String _sql = "SELECT * FROM Event WHERE eventId = ?";
    // One argument, so the pooled query is sized 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int eventId is bound as a long at position 1.
    _statement.bindLong(_argIndex, eventId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name before the loop, as in the other readers.
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfExternalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "externalUrl");
      final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookUrl");
      final int _cursorIndexOfImageBigUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageBigUrl");
      final int _cursorIndexOfImageSmallUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSmallUrl");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfIsTopEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isTopEvent");
      final int _cursorIndexOfVoucherIds = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherIds");
      final int _cursorIndexOfYoutubeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeUrl");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFacts = CursorUtil.getColumnIndexOrThrow(_cursor, "facts");
      final int _cursorIndexOfOldPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPrice");
      final int _cursorIndexOfNewPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "newPrice");
      final int _cursorIndexOfOeTicketLink = CursorUtil.getColumnIndexOrThrow(_cursor, "oeTicketLink");
      final int _cursorIndexOfOeTicketEvoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "oeTicketEvoLink");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "streetNumber");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAbbreviation = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviation");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_district_selected");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
      final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_name");
      final int _cursorIndexOfDistricts = CursorUtil.getColumnIndexOrThrow(_cursor, "districts");
      final int _cursorIndexOfIsSelected_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_state_selected");
      // The list is pre-sized from getCount and filled in cursor order.
      final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
      // Each row becomes a separate Event, so duplicates on eventId appear as separate list
      // entries.
      while (_cursor.moveToNext()) {
        final Event _item;
        final Address _tmpAddress;
        // Address is built unless all seven of its columns are NULL.
        if (_cursor.isNull(_cursorIndexOfCity)
            && _cursor.isNull(_cursorIndexOfCountry)
            && _cursor.isNull(_cursorIndexOfPostcode)
            && _cursor.isNull(_cursorIndexOfStreet)
            && _cursor.isNull(_cursorIndexOfStreetNumber)
            && _cursor.isNull(_cursorIndexOfLatitude)
            && _cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = new Address();
          _tmpAddress.city = _cursor.getString(_cursorIndexOfCity);
          _tmpAddress.country = _cursor.getString(_cursorIndexOfCountry);
          _tmpAddress.postcode = _cursor.getString(_cursorIndexOfPostcode);
          _tmpAddress.street = _cursor.getString(_cursorIndexOfStreet);
          _tmpAddress.streetNumber = _cursor.getString(_cursorIndexOfStreetNumber);
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpAddress.latitude = null;
          } else {
            _tmpAddress.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpAddress.longitude = null;
          } else {
            _tmpAddress.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
        }
        final District _tmpDistrict;
        // District is built unless its four columns are all NULL.
        if (_cursor.isNull(_cursorIndexOfAbbreviation)
            && _cursor.isNull(_cursorIndexOfName_1)
            && _cursor.isNull(_cursorIndexOfRefId)
            && _cursor.isNull(_cursorIndexOfIsSelected)) {
          _tmpDistrict = null;
        } else {
          _tmpDistrict = new District();
          _tmpDistrict.abbreviation = _cursor.getString(_cursorIndexOfAbbreviation);
          _tmpDistrict.name = _cursor.getString(_cursorIndexOfName_1);
          _tmpDistrict.refId = _cursor.getInt(_cursorIndexOfRefId);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
          _tmpDistrict.isSelected = _tmp != 0;
        }
        final State _tmpState;
        // State is built unless its four columns are all NULL.
        if (_cursor.isNull(_cursorIndexOfId)
            && _cursor.isNull(_cursorIndexOfName_2)
            && _cursor.isNull(_cursorIndexOfDistricts)
            && _cursor.isNull(_cursorIndexOfIsSelected_1)) {
          _tmpState = null;
        } else {
          _tmpState = new State();
          _tmpState.id = _cursor.getInt(_cursorIndexOfId);
          _tmpState.name = _cursor.getString(_cursorIndexOfName_2);
          // DistrictConverter turns the stored text back into the state's district list.
          _tmpState.districts = DistrictConverter.stringToDistrictList(_cursor.getString(_cursorIndexOfDistricts));
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected_1);
          _tmpState.isSelected = _tmp_1 != 0;
        }
        _item = new Event();
        _item.identifier = _cursor.getString(_cursorIndexOfIdentifier);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
        // Rows found by this query have the requested eventId, so this null branch does not apply
        // to them, but the mapping code is the same in every reader.
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _item.eventId = null;
        } else {
          _item.eventId = _cursor.getInt(_cursorIndexOfEventId);
        }
        _item.externalUrl = _cursor.getString(_cursorIndexOfExternalUrl);
        _item.facebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
        _item.imageBigUrl = _cursor.getString(_cursorIndexOfImageBigUrl);
        _item.imageSmallUrl = _cursor.getString(_cursorIndexOfImageSmallUrl);
        _item.location = _cursor.getString(_cursorIndexOfLocation);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
        final boolean _tmpIsTopEvent;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTopEvent);
        _tmpIsTopEvent = _tmp_2 != 0;
        _item.isTopEvent = _tmpIsTopEvent;
        // IntegerConverter restores the voucher list from its text form.
        _item.voucherIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfVoucherIds));
        _item.youtubeUrl = _cursor.getString(_cursorIndexOfYoutubeUrl);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.facts = _cursor.getString(_cursorIndexOfFacts);
        _item.oldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item.newPrice = _cursor.getString(_cursorIndexOfNewPrice);
        _item.oeTicketLink = _cursor.getString(_cursorIndexOfOeTicketLink);
        _item.oeTicketEvoLink = _cursor.getString(_cursorIndexOfOeTicketEvoLink);
        _item.startDate = _cursor.getLong(_cursorIndexOfStartDate);
        _item.endDate = _cursor.getLong(_cursorIndexOfEndDate);
        _item.distance = _cursor.getDouble(_cursorIndexOfDistance);
        _item.objectType = _cursor.getInt(_cursorIndexOfObjectType);
        _item.address = _tmpAddress;
        _item.district = _tmpDistrict;
        _item.state = _tmpState;
        _result.add(_item);
      }
      // An empty list is returned when nothing matches; the method never returns null.
      return _result;
    } finally {
      // Cursor and query are released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds events whose voucherIds text matches voucherId as a LIKE pattern and whose endDate is
   * after the cutoff. The argument is bound as given, so any % wildcards must already be in it;
   * without them the whole stored text has to match it. A null voucherId binds NULL, LIKE against
   * NULL is never true, and the list comes back empty.
   */
  @Override
  public List<Event> eventsForVoucher(final String voucherId, final long endDate) {
    final String _sql = "SELECT * FROM Event WHERE voucherIds LIKE ? AND endDate > ?";
    // Two arguments, the pattern at position 1 and the cutoff at position 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // bindString cannot take null, so a null pattern is bound as SQL NULL; that makes the LIKE
    // test fail for every row.
    if (voucherId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, voucherId);
    }
    _argIndex = 2;
    // endDate is a strict lower bound: a stored endDate equal to it is excluded.
    _statement.bindLong(_argIndex, endDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column lookups as in every other query method; the LIKE filter does not change which
      // columns are returned.
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfExternalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "externalUrl");
      final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookUrl");
      final int _cursorIndexOfImageBigUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageBigUrl");
      final int _cursorIndexOfImageSmallUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSmallUrl");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfIsTopEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isTopEvent");
      final int _cursorIndexOfVoucherIds = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherIds");
      final int _cursorIndexOfYoutubeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeUrl");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFacts = CursorUtil.getColumnIndexOrThrow(_cursor, "facts");
      final int _cursorIndexOfOldPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPrice");
      final int _cursorIndexOfNewPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "newPrice");
      final int _cursorIndexOfOeTicketLink = CursorUtil.getColumnIndexOrThrow(_cursor, "oeTicketLink");
      final int _cursorIndexOfOeTicketEvoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "oeTicketEvoLink");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "streetNumber");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAbbreviation = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviation");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_district_selected");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
      final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_name");
      final int _cursorIndexOfDistricts = CursorUtil.getColumnIndexOrThrow(_cursor, "districts");
      final int _cursorIndexOfIsSelected_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_state_selected");
      // Result list sized from the row count; empty when no voucher text matched.
      final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
      // One Event per matching row; the mapping is identical to getAllEvents.
      while (_cursor.moveToNext()) {
        final Event _item;
        final Address _tmpAddress;
        // Address, District and State each come back null only when all of their columns are NULL.
        if (_cursor.isNull(_cursorIndexOfCity)
            && _cursor.isNull(_cursorIndexOfCountry)
            && _cursor.isNull(_cursorIndexOfPostcode)
            && _cursor.isNull(_cursorIndexOfStreet)
            && _cursor.isNull(_cursorIndexOfStreetNumber)
            && _cursor.isNull(_cursorIndexOfLatitude)
            && _cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = new Address();
          _tmpAddress.city = _cursor.getString(_cursorIndexOfCity);
          _tmpAddress.country = _cursor.getString(_cursorIndexOfCountry);
          _tmpAddress.postcode = _cursor.getString(_cursorIndexOfPostcode);
          _tmpAddress.street = _cursor.getString(_cursorIndexOfStreet);
          _tmpAddress.streetNumber = _cursor.getString(_cursorIndexOfStreetNumber);
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpAddress.latitude = null;
          } else {
            _tmpAddress.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpAddress.longitude = null;
          } else {
            _tmpAddress.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
        }
        final District _tmpDistrict;
        if (_cursor.isNull(_cursorIndexOfAbbreviation)
            && _cursor.isNull(_cursorIndexOfName_1)
            && _cursor.isNull(_cursorIndexOfRefId)
            && _cursor.isNull(_cursorIndexOfIsSelected)) {
          _tmpDistrict = null;
        } else {
          _tmpDistrict = new District();
          _tmpDistrict.abbreviation = _cursor.getString(_cursorIndexOfAbbreviation);
          _tmpDistrict.name = _cursor.getString(_cursorIndexOfName_1);
          _tmpDistrict.refId = _cursor.getInt(_cursorIndexOfRefId);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
          _tmpDistrict.isSelected = _tmp != 0;
        }
        final State _tmpState;
        if (_cursor.isNull(_cursorIndexOfId)
            && _cursor.isNull(_cursorIndexOfName_2)
            && _cursor.isNull(_cursorIndexOfDistricts)
            && _cursor.isNull(_cursorIndexOfIsSelected_1)) {
          _tmpState = null;
        } else {
          _tmpState = new State();
          _tmpState.id = _cursor.getInt(_cursorIndexOfId);
          _tmpState.name = _cursor.getString(_cursorIndexOfName_2);
          // The state's district list is restored from its text through DistrictConverter.
          _tmpState.districts = DistrictConverter.stringToDistrictList(_cursor.getString(_cursorIndexOfDistricts));
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected_1);
          _tmpState.isSelected = _tmp_1 != 0;
        }
        _item = new Event();
        _item.identifier = _cursor.getString(_cursorIndexOfIdentifier);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _item.eventId = null;
        } else {
          _item.eventId = _cursor.getInt(_cursorIndexOfEventId);
        }
        _item.externalUrl = _cursor.getString(_cursorIndexOfExternalUrl);
        _item.facebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
        _item.imageBigUrl = _cursor.getString(_cursorIndexOfImageBigUrl);
        _item.imageSmallUrl = _cursor.getString(_cursorIndexOfImageSmallUrl);
        _item.location = _cursor.getString(_cursorIndexOfLocation);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
        final boolean _tmpIsTopEvent;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTopEvent);
        _tmpIsTopEvent = _tmp_2 != 0;
        _item.isTopEvent = _tmpIsTopEvent;
        // The voucher text that matched the pattern is parsed back into the event's list here, so
        // callers see the ids rather than the stored text.
        _item.voucherIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfVoucherIds));
        _item.youtubeUrl = _cursor.getString(_cursorIndexOfYoutubeUrl);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.facts = _cursor.getString(_cursorIndexOfFacts);
        _item.oldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item.newPrice = _cursor.getString(_cursorIndexOfNewPrice);
        _item.oeTicketLink = _cursor.getString(_cursorIndexOfOeTicketLink);
        _item.oeTicketEvoLink = _cursor.getString(_cursorIndexOfOeTicketEvoLink);
        _item.startDate = _cursor.getLong(_cursorIndexOfStartDate);
        _item.endDate = _cursor.getLong(_cursorIndexOfEndDate);
        _item.distance = _cursor.getDouble(_cursorIndexOfDistance);
        _item.objectType = _cursor.getInt(_cursorIndexOfObjectType);
        _item.address = _tmpAddress;
        _item.district = _tmpDistrict;
        _item.state = _tmpState;
        _result.add(_item);
      }
      // The list is returned in cursor order; the query has no ORDER BY.
      return _result;
    } finally {
      // Cleanup runs whatever the outcome of the mapping.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns events that lie strictly inside the window: startDate greater than earliest and
   * endDate less than latest. Example with earliest 100 and latest 200: an event from 150 to 199
   * is returned, one starting at 100 or ending at 200 is not, and one from 150 to 250 that only
   * overlaps the window is also left out.
   */
  @Override
  public List<Event> getEventsInRange(final long earliest, final long latest) {
    final String _sql = "SELECT * FROM Event WHERE startDate > ? AND endDate < ?";
    // Two long arguments, bound in the order they appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // earliest goes to the startDate test at position 1 and latest to the endDate test at position
    // 2; swapping them would compare each date against the wrong bound.
    _statement.bindLong(_argIndex, earliest);
    _argIndex = 2;
    _statement.bindLong(_argIndex, latest);
    __db.assertNotSuspendingTransaction();
    // No LIKE or grouping here, so each row in the window comes back exactly once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions resolved by name, as in every reader in this class.
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfExternalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "externalUrl");
      final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookUrl");
      final int _cursorIndexOfImageBigUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageBigUrl");
      final int _cursorIndexOfImageSmallUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSmallUrl");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfIsTopEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isTopEvent");
      final int _cursorIndexOfVoucherIds = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherIds");
      final int _cursorIndexOfYoutubeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeUrl");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFacts = CursorUtil.getColumnIndexOrThrow(_cursor, "facts");
      final int _cursorIndexOfOldPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPrice");
      final int _cursorIndexOfNewPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "newPrice");
      final int _cursorIndexOfOeTicketLink = CursorUtil.getColumnIndexOrThrow(_cursor, "oeTicketLink");
      final int _cursorIndexOfOeTicketEvoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "oeTicketEvoLink");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "streetNumber");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAbbreviation = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviation");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_district_selected");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
      final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_name");
      final int _cursorIndexOfDistricts = CursorUtil.getColumnIndexOrThrow(_cursor, "districts");
      final int _cursorIndexOfIsSelected_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_state_selected");
      // Pre-sized list; empty when no event fits inside the window.
      final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
      // Rows are mapped in the order SQLite returns them; nothing sorts them by date.
      while (_cursor.moveToNext()) {
        final Event _item;
        final Address _tmpAddress;
        // An Address is rebuilt only if at least one of its seven columns holds a value.
        if (_cursor.isNull(_cursorIndexOfCity)
            && _cursor.isNull(_cursorIndexOfCountry)
            && _cursor.isNull(_cursorIndexOfPostcode)
            && _cursor.isNull(_cursorIndexOfStreet)
            && _cursor.isNull(_cursorIndexOfStreetNumber)
            && _cursor.isNull(_cursorIndexOfLatitude)
            && _cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = new Address();
          _tmpAddress.city = _cursor.getString(_cursorIndexOfCity);
          _tmpAddress.country = _cursor.getString(_cursorIndexOfCountry);
          _tmpAddress.postcode = _cursor.getString(_cursorIndexOfPostcode);
          _tmpAddress.street = _cursor.getString(_cursorIndexOfStreet);
          _tmpAddress.streetNumber = _cursor.getString(_cursorIndexOfStreetNumber);
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpAddress.latitude = null;
          } else {
            _tmpAddress.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpAddress.longitude = null;
          } else {
            _tmpAddress.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
        }
        final District _tmpDistrict;
        // District rebuilt unless all four of its columns are NULL.
        if (_cursor.isNull(_cursorIndexOfAbbreviation)
            && _cursor.isNull(_cursorIndexOfName_1)
            && _cursor.isNull(_cursorIndexOfRefId)
            && _cursor.isNull(_cursorIndexOfIsSelected)) {
          _tmpDistrict = null;
        } else {
          _tmpDistrict = new District();
          _tmpDistrict.abbreviation = _cursor.getString(_cursorIndexOfAbbreviation);
          _tmpDistrict.name = _cursor.getString(_cursorIndexOfName_1);
          _tmpDistrict.refId = _cursor.getInt(_cursorIndexOfRefId);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
          _tmpDistrict.isSelected = _tmp != 0;
        }
        final State _tmpState;
        // State rebuilt unless all four of its columns are NULL.
        if (_cursor.isNull(_cursorIndexOfId)
            && _cursor.isNull(_cursorIndexOfName_2)
            && _cursor.isNull(_cursorIndexOfDistricts)
            && _cursor.isNull(_cursorIndexOfIsSelected_1)) {
          _tmpState = null;
        } else {
          _tmpState = new State();
          _tmpState.id = _cursor.getInt(_cursorIndexOfId);
          _tmpState.name = _cursor.getString(_cursorIndexOfName_2);
          // DistrictConverter restores the district list from its stored text.
          _tmpState.districts = DistrictConverter.stringToDistrictList(_cursor.getString(_cursorIndexOfDistricts));
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected_1);
          _tmpState.isSelected = _tmp_1 != 0;
        }
        _item = new Event();
        _item.identifier = _cursor.getString(_cursorIndexOfIdentifier);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _item.eventId = null;
        } else {
          _item.eventId = _cursor.getInt(_cursorIndexOfEventId);
        }
        _item.externalUrl = _cursor.getString(_cursorIndexOfExternalUrl);
        _item.facebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
        _item.imageBigUrl = _cursor.getString(_cursorIndexOfImageBigUrl);
        _item.imageSmallUrl = _cursor.getString(_cursorIndexOfImageSmallUrl);
        _item.location = _cursor.getString(_cursorIndexOfLocation);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
        final boolean _tmpIsTopEvent;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTopEvent);
        _tmpIsTopEvent = _tmp_2 != 0;
        _item.isTopEvent = _tmpIsTopEvent;
        // IntegerConverter restores the voucher ids.
        _item.voucherIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfVoucherIds));
        _item.youtubeUrl = _cursor.getString(_cursorIndexOfYoutubeUrl);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.facts = _cursor.getString(_cursorIndexOfFacts);
        _item.oldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item.newPrice = _cursor.getString(_cursorIndexOfNewPrice);
        _item.oeTicketLink = _cursor.getString(_cursorIndexOfOeTicketLink);
        _item.oeTicketEvoLink = _cursor.getString(_cursorIndexOfOeTicketEvoLink);
        // The returned startDate and endDate satisfy the strict window tested in the WHERE clause.
        _item.startDate = _cursor.getLong(_cursorIndexOfStartDate);
        _item.endDate = _cursor.getLong(_cursorIndexOfEndDate);
        _item.distance = _cursor.getDouble(_cursorIndexOfDistance);
        _item.objectType = _cursor.getInt(_cursorIndexOfObjectType);
        _item.address = _tmpAddress;
        _item.district = _tmpDistrict;
        _item.state = _tmpState;
        _result.add(_item);
      }
      // The filled list, possibly empty, is the result.
      return _result;
    } finally {
      // Cursor closed and query released in every case.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Besides the strict date window, a row qualifies if its district_name or its state_name matches
   * searchTerm as a LIKE pattern, or if its state_id is 10 whatever the search term. The
   * parentheses keep the OR group inside the date conditions, so rows with state_id 10 must still
   * lie in the window. Example: with a null searchTerm both LIKE tests fail, so only in-window
   * rows with state_id 10 come back.
   */
  @Override
  public List<Event> getEventsInRangeWithState(final long earliest, final long latest,
      final String searchTerm) {
    final String _sql = "SELECT * FROM Event WHERE startDate > ? AND endDate < ? AND (district_name LIKE ? OR state_name LIKE ? OR state_id=10)";
    // Four placeholders: two dates and the same search term twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, earliest);
    _argIndex = 2;
    _statement.bindLong(_argIndex, latest);
    // searchTerm is bound at 3 for the district name and again at 4 for the state name; an unbound
    // placeholder would be NULL in SQLite, and state names would then never match.
    _argIndex = 3;
    // A null term is bound as SQL NULL because bindString cannot take null.
    if (searchTerm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchTerm);
    }
    _argIndex = 4;
    // Same null handling for the second copy, so both LIKE tests see the same value.
    if (searchTerm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchTerm);
    }
    __db.assertNotSuspendingTransaction();
    // A row that matches on both the district and the state name still appears once, because the
    // conditions are combined with OR and nothing is joined.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes resolved by name before mapping, the same set as in the other readers.
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfExternalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "externalUrl");
      final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookUrl");
      final int _cursorIndexOfImageBigUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageBigUrl");
      final int _cursorIndexOfImageSmallUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSmallUrl");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfIsTopEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isTopEvent");
      final int _cursorIndexOfVoucherIds = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherIds");
      final int _cursorIndexOfYoutubeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeUrl");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFacts = CursorUtil.getColumnIndexOrThrow(_cursor, "facts");
      final int _cursorIndexOfOldPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPrice");
      final int _cursorIndexOfNewPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "newPrice");
      final int _cursorIndexOfOeTicketLink = CursorUtil.getColumnIndexOrThrow(_cursor, "oeTicketLink");
      final int _cursorIndexOfOeTicketEvoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "oeTicketEvoLink");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "streetNumber");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAbbreviation = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviation");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_district_selected");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
      final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_name");
      final int _cursorIndexOfDistricts = CursorUtil.getColumnIndexOrThrow(_cursor, "districts");
      final int _cursorIndexOfIsSelected_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_state_selected");
      // List sized from the cursor's row count.
      final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
      // Each qualifying row becomes one Event, in cursor order.
      while (_cursor.moveToNext()) {
        final Event _item;
        final Address _tmpAddress;
        // Address built only when at least one of its columns is non-NULL.
        if (_cursor.isNull(_cursorIndexOfCity)
            && _cursor.isNull(_cursorIndexOfCountry)
            && _cursor.isNull(_cursorIndexOfPostcode)
            && _cursor.isNull(_cursorIndexOfStreet)
            && _cursor.isNull(_cursorIndexOfStreetNumber)
            && _cursor.isNull(_cursorIndexOfLatitude)
            && _cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = new Address();
          _tmpAddress.city = _cursor.getString(_cursorIndexOfCity);
          _tmpAddress.country = _cursor.getString(_cursorIndexOfCountry);
          _tmpAddress.postcode = _cursor.getString(_cursorIndexOfPostcode);
          _tmpAddress.street = _cursor.getString(_cursorIndexOfStreet);
          _tmpAddress.streetNumber = _cursor.getString(_cursorIndexOfStreetNumber);
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpAddress.latitude = null;
          } else {
            _tmpAddress.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpAddress.longitude = null;
          } else {
            _tmpAddress.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
        }
        final District _tmpDistrict;
        // District rebuilt from district_name and the other district columns that the WHERE clause
        // also tested; it is null only when all four are NULL.
        if (_cursor.isNull(_cursorIndexOfAbbreviation)
            && _cursor.isNull(_cursorIndexOfName_1)
            && _cursor.isNull(_cursorIndexOfRefId)
            && _cursor.isNull(_cursorIndexOfIsSelected)) {
          _tmpDistrict = null;
        } else {
          _tmpDistrict = new District();
          _tmpDistrict.abbreviation = _cursor.getString(_cursorIndexOfAbbreviation);
          _tmpDistrict.name = _cursor.getString(_cursorIndexOfName_1);
          _tmpDistrict.refId = _cursor.getInt(_cursorIndexOfRefId);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
          _tmpDistrict.isSelected = _tmp != 0;
        }
        final State _tmpState;
        // State rebuilt from state_id and state_name, the other columns the WHERE clause tested;
        // rows let through by state_id 10 always have a non-null State here.
        if (_cursor.isNull(_cursorIndexOfId)
            && _cursor.isNull(_cursorIndexOfName_2)
            && _cursor.isNull(_cursorIndexOfDistricts)
            && _cursor.isNull(_cursorIndexOfIsSelected_1)) {
          _tmpState = null;
        } else {
          _tmpState = new State();
          _tmpState.id = _cursor.getInt(_cursorIndexOfId);
          _tmpState.name = _cursor.getString(_cursorIndexOfName_2);
          // The state's district list is parsed back from text.
          _tmpState.districts = DistrictConverter.stringToDistrictList(_cursor.getString(_cursorIndexOfDistricts));
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected_1);
          _tmpState.isSelected = _tmp_1 != 0;
        }
        _item = new Event();
        _item.identifier = _cursor.getString(_cursorIndexOfIdentifier);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _item.eventId = null;
        } else {
          _item.eventId = _cursor.getInt(_cursorIndexOfEventId);
        }
        _item.externalUrl = _cursor.getString(_cursorIndexOfExternalUrl);
        _item.facebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
        _item.imageBigUrl = _cursor.getString(_cursorIndexOfImageBigUrl);
        _item.imageSmallUrl = _cursor.getString(_cursorIndexOfImageSmallUrl);
        _item.location = _cursor.getString(_cursorIndexOfLocation);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
        final boolean _tmpIsTopEvent;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTopEvent);
        _tmpIsTopEvent = _tmp_2 != 0;
        _item.isTopEvent = _tmpIsTopEvent;
        // Voucher ids restored from their text form.
        _item.voucherIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfVoucherIds));
        _item.youtubeUrl = _cursor.getString(_cursorIndexOfYoutubeUrl);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.facts = _cursor.getString(_cursorIndexOfFacts);
        _item.oldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item.newPrice = _cursor.getString(_cursorIndexOfNewPrice);
        _item.oeTicketLink = _cursor.getString(_cursorIndexOfOeTicketLink);
        _item.oeTicketEvoLink = _cursor.getString(_cursorIndexOfOeTicketEvoLink);
        _item.startDate = _cursor.getLong(_cursorIndexOfStartDate);
        _item.endDate = _cursor.getLong(_cursorIndexOfEndDate);
        _item.distance = _cursor.getDouble(_cursorIndexOfDistance);
        _item.objectType = _cursor.getInt(_cursorIndexOfObjectType);
        _item.address = _tmpAddress;
        _item.district = _tmpDistrict;
        // The State attached here carries the state_id that let the row through the filter.
        _item.state = _tmpState;
        _result.add(_item);
      }
      // Returned list may be empty but is never null.
      return _result;
    } finally {
      // Resources are released whether or not mapping succeeds.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Keeps rows with isTopEvent equal to 1 that end after validDate, collapses them to one row per
   * eventId with GROUP BY, and sorts the survivors by startDate ascending. For the columns not
   * grouped on, SQLite takes the values of one row in each group and the query does not say which,
   * so when two stored rows share an eventId the returned Event may come from either. Rows with a
   * NULL eventId all fall into a single group.
   */
  @Override
  public List<Event> getTopEvents(final long validDate) {
    final String _sql = "SELECT * FROM Event WHERE isTopEvent = 1 AND endDate > ? GROUP BY eventId ORDER BY startDate";
    // One argument, the validDate cutoff.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // validDate is a strict lower bound on endDate: an event ending exactly at validDate is left
    // out.
    _statement.bindLong(_argIndex, validDate);
    __db.assertNotSuspendingTransaction();
    // Unlike the other list queries, the cursor here is already sorted by startDate, and the loop
    // keeps that order.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes resolved by name; the grouping does not change the column set returned by
      // SELECT *.
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfExternalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "externalUrl");
      final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookUrl");
      final int _cursorIndexOfImageBigUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageBigUrl");
      final int _cursorIndexOfImageSmallUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSmallUrl");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfIsTopEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isTopEvent");
      final int _cursorIndexOfVoucherIds = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherIds");
      final int _cursorIndexOfYoutubeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeUrl");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFacts = CursorUtil.getColumnIndexOrThrow(_cursor, "facts");
      final int _cursorIndexOfOldPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPrice");
      final int _cursorIndexOfNewPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "newPrice");
      final int _cursorIndexOfOeTicketLink = CursorUtil.getColumnIndexOrThrow(_cursor, "oeTicketLink");
      final int _cursorIndexOfOeTicketEvoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "oeTicketEvoLink");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "streetNumber");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAbbreviation = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviation");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_district_selected");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
      final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_name");
      final int _cursorIndexOfDistricts = CursorUtil.getColumnIndexOrThrow(_cursor, "districts");
      final int _cursorIndexOfIsSelected_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_state_selected");
      // Pre-sized list holding one Event per eventId group.
      final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
      // Mapping runs in the startDate order the query produced.
      while (_cursor.moveToNext()) {
        final Event _item;
        final Address _tmpAddress;
        // Address rebuilt only if one of its columns holds a value.
        if (_cursor.isNull(_cursorIndexOfCity)
            && _cursor.isNull(_cursorIndexOfCountry)
            && _cursor.isNull(_cursorIndexOfPostcode)
            && _cursor.isNull(_cursorIndexOfStreet)
            && _cursor.isNull(_cursorIndexOfStreetNumber)
            && _cursor.isNull(_cursorIndexOfLatitude)
            && _cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = new Address();
          _tmpAddress.city = _cursor.getString(_cursorIndexOfCity);
          _tmpAddress.country = _cursor.getString(_cursorIndexOfCountry);
          _tmpAddress.postcode = _cursor.getString(_cursorIndexOfPostcode);
          _tmpAddress.street = _cursor.getString(_cursorIndexOfStreet);
          _tmpAddress.streetNumber = _cursor.getString(_cursorIndexOfStreetNumber);
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpAddress.latitude = null;
          } else {
            _tmpAddress.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpAddress.longitude = null;
          } else {
            _tmpAddress.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
        }
        final District _tmpDistrict;
        // District rebuilt unless its four columns are all NULL.
        if (_cursor.isNull(_cursorIndexOfAbbreviation)
            && _cursor.isNull(_cursorIndexOfName_1)
            && _cursor.isNull(_cursorIndexOfRefId)
            && _cursor.isNull(_cursorIndexOfIsSelected)) {
          _tmpDistrict = null;
        } else {
          _tmpDistrict = new District();
          _tmpDistrict.abbreviation = _cursor.getString(_cursorIndexOfAbbreviation);
          _tmpDistrict.name = _cursor.getString(_cursorIndexOfName_1);
          _tmpDistrict.refId = _cursor.getInt(_cursorIndexOfRefId);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
          _tmpDistrict.isSelected = _tmp != 0;
        }
        final State _tmpState;
        // State rebuilt unless its four columns are all NULL.
        if (_cursor.isNull(_cursorIndexOfId)
            && _cursor.isNull(_cursorIndexOfName_2)
            && _cursor.isNull(_cursorIndexOfDistricts)
            && _cursor.isNull(_cursorIndexOfIsSelected_1)) {
          _tmpState = null;
        } else {
          _tmpState = new State();
          _tmpState.id = _cursor.getInt(_cursorIndexOfId);
          _tmpState.name = _cursor.getString(_cursorIndexOfName_2);
          // State districts parsed back through DistrictConverter.
          _tmpState.districts = DistrictConverter.stringToDistrictList(_cursor.getString(_cursorIndexOfDistricts));
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected_1);
          _tmpState.isSelected = _tmp_1 != 0;
        }
        _item = new Event();
        _item.identifier = _cursor.getString(_cursorIndexOfIdentifier);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _item.eventId = null;
        } else {
          _item.eventId = _cursor.getInt(_cursorIndexOfEventId);
        }
        _item.externalUrl = _cursor.getString(_cursorIndexOfExternalUrl);
        _item.facebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
        _item.imageBigUrl = _cursor.getString(_cursorIndexOfImageBigUrl);
        _item.imageSmallUrl = _cursor.getString(_cursorIndexOfImageSmallUrl);
        _item.location = _cursor.getString(_cursorIndexOfLocation);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
        final boolean _tmpIsTopEvent;
        final int _tmp_2;
        // Every row here passed isTopEvent = 1, so this flag decodes to true for each returned
        // event.
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTopEvent);
        _tmpIsTopEvent = _tmp_2 != 0;
        _item.isTopEvent = _tmpIsTopEvent;
        // Voucher ids restored through IntegerConverter.
        _item.voucherIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfVoucherIds));
        _item.youtubeUrl = _cursor.getString(_cursorIndexOfYoutubeUrl);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.facts = _cursor.getString(_cursorIndexOfFacts);
        _item.oldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item.newPrice = _cursor.getString(_cursorIndexOfNewPrice);
        _item.oeTicketLink = _cursor.getString(_cursorIndexOfOeTicketLink);
        _item.oeTicketEvoLink = _cursor.getString(_cursorIndexOfOeTicketEvoLink);
        _item.startDate = _cursor.getLong(_cursorIndexOfStartDate);
        _item.endDate = _cursor.getLong(_cursorIndexOfEndDate);
        _item.distance = _cursor.getDouble(_cursorIndexOfDistance);
        _item.objectType = _cursor.getInt(_cursorIndexOfObjectType);
        _item.address = _tmpAddress;
        _item.district = _tmpDistrict;
        _item.state = _tmpState;
        // Appending keeps the ascending startDate order.
        _result.add(_item);
      }
      // The list is empty when no top event ends after validDate.
      return _result;
    } finally {
      // Cursor and query released in all cases.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds the same searchString to all four LIKE placeholders and the cutoff to the fifth.
   * in_title is 1 when the name matches the pattern and 0 otherwise, so ORDER BY in_title DESC
   * puts name matches ahead of rows found only through description or location, each group sorted
   * by name. Example with pattern %jazz%: an event named Jazz Night comes before one named Open
   * Air whose description mentions jazz. A null searchString makes every LIKE test fail and yields
   * an empty list.
   */
  @Override
  public List<Event> searchEvent(final String searchString, final long validDate) {
    // GROUP BY rowid forms one group per row, so no rows are merged and amount is 1 for each row
    // with a non-NULL eventId; neither amount nor in_title is read into the Event, as the lookups
    // below never ask for them.
    final String _sql = "SELECT *, COUNT(eventId) AS amount, (name LIKE ?) AS in_title FROM Event WHERE (LOWER(name)LIKE ? OR LOWER(description) LIKE ? OR LOWER(location) LIKE ? ) AND endDate > ? GROUP BY rowid ORDER BY in_title DESC, name ASC";
    // Five arguments; the number passed here must match the five ? marks in the SQL or the binds
    // below go out of range.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    // Position 1 is the pattern for the in_title expression in the select list, which comes before
    // the WHERE clause in the SQL text.
    int _argIndex = 1;
    if (searchString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchString);
    }
    // Positions 2 to 4 are the name, description and location tests in WHERE, in that order.
    _argIndex = 2;
    if (searchString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchString);
    }
    _argIndex = 3;
    if (searchString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchString);
    }
    _argIndex = 4;
    if (searchString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchString);
    }
    _argIndex = 5;
    // validDate at position 5 is a strict lower bound on endDate, so events that have already
    // ended are left out.
    _statement.bindLong(_argIndex, validDate);
    __db.assertNotSuspendingTransaction();
    // The cursor carries two extra columns, amount and in_title, which the mapping skips because
    // it looks columns up by name.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the table's own columns are looked up; looking them up by name keeps the extra
      // computed columns from shifting any index.
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfExternalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "externalUrl");
      final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookUrl");
      final int _cursorIndexOfImageBigUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageBigUrl");
      final int _cursorIndexOfImageSmallUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSmallUrl");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfIsTopEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isTopEvent");
      final int _cursorIndexOfVoucherIds = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherIds");
      final int _cursorIndexOfYoutubeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeUrl");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFacts = CursorUtil.getColumnIndexOrThrow(_cursor, "facts");
      final int _cursorIndexOfOldPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPrice");
      final int _cursorIndexOfNewPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "newPrice");
      final int _cursorIndexOfOeTicketLink = CursorUtil.getColumnIndexOrThrow(_cursor, "oeTicketLink");
      final int _cursorIndexOfOeTicketEvoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "oeTicketEvoLink");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "streetNumber");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAbbreviation = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviation");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_district_selected");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
      final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_name");
      final int _cursorIndexOfDistricts = CursorUtil.getColumnIndexOrThrow(_cursor, "districts");
      final int _cursorIndexOfIsSelected_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_state_selected");
      // Pre-sized list, filled in the in_title then name order of the query.
      final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
      // One Event per matching row; the grouping by rowid merges nothing.
      while (_cursor.moveToNext()) {
        final Event _item;
        final Address _tmpAddress;
        // Address rebuilt only if any of its seven columns holds a value.
        if (_cursor.isNull(_cursorIndexOfCity)
            && _cursor.isNull(_cursorIndexOfCountry)
            && _cursor.isNull(_cursorIndexOfPostcode)
            && _cursor.isNull(_cursorIndexOfStreet)
            && _cursor.isNull(_cursorIndexOfStreetNumber)
            && _cursor.isNull(_cursorIndexOfLatitude)
            && _cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = new Address();
          _tmpAddress.city = _cursor.getString(_cursorIndexOfCity);
          _tmpAddress.country = _cursor.getString(_cursorIndexOfCountry);
          _tmpAddress.postcode = _cursor.getString(_cursorIndexOfPostcode);
          _tmpAddress.street = _cursor.getString(_cursorIndexOfStreet);
          _tmpAddress.streetNumber = _cursor.getString(_cursorIndexOfStreetNumber);
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpAddress.latitude = null;
          } else {
            _tmpAddress.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpAddress.longitude = null;
          } else {
            _tmpAddress.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
        }
        final District _tmpDistrict;
        // District rebuilt unless all four of its columns are NULL.
        if (_cursor.isNull(_cursorIndexOfAbbreviation)
            && _cursor.isNull(_cursorIndexOfName_1)
            && _cursor.isNull(_cursorIndexOfRefId)
            && _cursor.isNull(_cursorIndexOfIsSelected)) {
          _tmpDistrict = null;
        } else {
          _tmpDistrict = new District();
          _tmpDistrict.abbreviation = _cursor.getString(_cursorIndexOfAbbreviation);
          _tmpDistrict.name = _cursor.getString(_cursorIndexOfName_1);
          _tmpDistrict.refId = _cursor.getInt(_cursorIndexOfRefId);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
          _tmpDistrict.isSelected = _tmp != 0;
        }
        final State _tmpState;
        // State rebuilt unless all four of its columns are NULL.
        if (_cursor.isNull(_cursorIndexOfId)
            && _cursor.isNull(_cursorIndexOfName_2)
            && _cursor.isNull(_cursorIndexOfDistricts)
            && _cursor.isNull(_cursorIndexOfIsSelected_1)) {
          _tmpState = null;
        } else {
          _tmpState = new State();
          _tmpState.id = _cursor.getInt(_cursorIndexOfId);
          _tmpState.name = _cursor.getString(_cursorIndexOfName_2);
          // The state's district list is parsed back from text.
          _tmpState.districts = DistrictConverter.stringToDistrictList(_cursor.getString(_cursorIndexOfDistricts));
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected_1);
          _tmpState.isSelected = _tmp_1 != 0;
        }
        _item = new Event();
        _item.identifier = _cursor.getString(_cursorIndexOfIdentifier);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _item.eventId = null;
        } else {
          _item.eventId = _cursor.getInt(_cursorIndexOfEventId);
        }
        _item.externalUrl = _cursor.getString(_cursorIndexOfExternalUrl);
        _item.facebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
        _item.imageBigUrl = _cursor.getString(_cursorIndexOfImageBigUrl);
        _item.imageSmallUrl = _cursor.getString(_cursorIndexOfImageSmallUrl);
        _item.location = _cursor.getString(_cursorIndexOfLocation);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
        final boolean _tmpIsTopEvent;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTopEvent);
        _tmpIsTopEvent = _tmp_2 != 0;
        _item.isTopEvent = _tmpIsTopEvent;
        // Voucher ids restored through IntegerConverter.
        _item.voucherIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfVoucherIds));
        _item.youtubeUrl = _cursor.getString(_cursorIndexOfYoutubeUrl);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.facts = _cursor.getString(_cursorIndexOfFacts);
        _item.oldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item.newPrice = _cursor.getString(_cursorIndexOfNewPrice);
        _item.oeTicketLink = _cursor.getString(_cursorIndexOfOeTicketLink);
        _item.oeTicketEvoLink = _cursor.getString(_cursorIndexOfOeTicketEvoLink);
        _item.startDate = _cursor.getLong(_cursorIndexOfStartDate);
        _item.endDate = _cursor.getLong(_cursorIndexOfEndDate);
        _item.distance = _cursor.getDouble(_cursorIndexOfDistance);
        _item.objectType = _cursor.getInt(_cursorIndexOfObjectType);
        _item.address = _tmpAddress;
        _item.district = _tmpDistrict;
        _item.state = _tmpState;
        // Appending keeps the relevance order set by ORDER BY.
        _result.add(_item);
      }
      // The list is returned in the order set by the query; it is empty when nothing matched.
      return _result;
    } finally {
      // Cursor closed and query released on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters on the lower-cased name only, with no date cutoff and no ORDER BY, so events that have
   * already ended are included and rows come back in the order SQLite produces. The pattern is
   * bound as given, so the caller supplies any % wildcards; a null searchString binds NULL and
   * returns an empty list.
   */
  @Override
  public List<Event> searchEventByRelevance(final String searchString) {
    final String _sql = "SELECT * FROM Event WHERE LOWER(name)LIKE ?";
    // Single placeholder, for the name pattern.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pattern is sent as SQL NULL, since bindString cannot accept null.
    if (searchString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchString);
    }
    __db.assertNotSuspendingTransaction();
    // The query reads every column of each matching row, the same set as the other readers.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns resolved by name once before the loop.
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfExternalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "externalUrl");
      final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookUrl");
      final int _cursorIndexOfImageBigUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageBigUrl");
      final int _cursorIndexOfImageSmallUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSmallUrl");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfIsTopEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isTopEvent");
      final int _cursorIndexOfVoucherIds = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherIds");
      final int _cursorIndexOfYoutubeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeUrl");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFacts = CursorUtil.getColumnIndexOrThrow(_cursor, "facts");
      final int _cursorIndexOfOldPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPrice");
      final int _cursorIndexOfNewPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "newPrice");
      final int _cursorIndexOfOeTicketLink = CursorUtil.getColumnIndexOrThrow(_cursor, "oeTicketLink");
      final int _cursorIndexOfOeTicketEvoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "oeTicketEvoLink");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "streetNumber");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAbbreviation = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviation");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_district_selected");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
      final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_name");
      final int _cursorIndexOfDistricts = CursorUtil.getColumnIndexOrThrow(_cursor, "districts");
      final int _cursorIndexOfIsSelected_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_state_selected");
      // Pre-sized list; empty when no name matches.
      final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
      // One Event per matching row, in cursor order.
      while (_cursor.moveToNext()) {
        final Event _item;
        final Address _tmpAddress;
        // Address rebuilt only if at least one of its seven columns is non-NULL.
        if (_cursor.isNull(_cursorIndexOfCity)
            && _cursor.isNull(_cursorIndexOfCountry)
            && _cursor.isNull(_cursorIndexOfPostcode)
            && _cursor.isNull(_cursorIndexOfStreet)
            && _cursor.isNull(_cursorIndexOfStreetNumber)
            && _cursor.isNull(_cursorIndexOfLatitude)
            && _cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = new Address();
          _tmpAddress.city = _cursor.getString(_cursorIndexOfCity);
          _tmpAddress.country = _cursor.getString(_cursorIndexOfCountry);
          _tmpAddress.postcode = _cursor.getString(_cursorIndexOfPostcode);
          _tmpAddress.street = _cursor.getString(_cursorIndexOfStreet);
          _tmpAddress.streetNumber = _cursor.getString(_cursorIndexOfStreetNumber);
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpAddress.latitude = null;
          } else {
            _tmpAddress.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpAddress.longitude = null;
          } else {
            _tmpAddress.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
        }
        final District _tmpDistrict;
        // District rebuilt unless its four columns are all NULL.
        if (_cursor.isNull(_cursorIndexOfAbbreviation)
            && _cursor.isNull(_cursorIndexOfName_1)
            && _cursor.isNull(_cursorIndexOfRefId)
            && _cursor.isNull(_cursorIndexOfIsSelected)) {
          _tmpDistrict = null;
        } else {
          _tmpDistrict = new District();
          _tmpDistrict.abbreviation = _cursor.getString(_cursorIndexOfAbbreviation);
          _tmpDistrict.name = _cursor.getString(_cursorIndexOfName_1);
          _tmpDistrict.refId = _cursor.getInt(_cursorIndexOfRefId);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
          _tmpDistrict.isSelected = _tmp != 0;
        }
        final State _tmpState;
        // State rebuilt unless its four columns are all NULL.
        if (_cursor.isNull(_cursorIndexOfId)
            && _cursor.isNull(_cursorIndexOfName_2)
            && _cursor.isNull(_cursorIndexOfDistricts)
            && _cursor.isNull(_cursorIndexOfIsSelected_1)) {
          _tmpState = null;
        } else {
          _tmpState = new State();
          _tmpState.id = _cursor.getInt(_cursorIndexOfId);
          _tmpState.name = _cursor.getString(_cursorIndexOfName_2);
          // The state's district list is restored through DistrictConverter.
          _tmpState.districts = DistrictConverter.stringToDistrictList(_cursor.getString(_cursorIndexOfDistricts));
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected_1);
          _tmpState.isSelected = _tmp_1 != 0;
        }
        _item = new Event();
        _item.identifier = _cursor.getString(_cursorIndexOfIdentifier);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _item.eventId = null;
        } else {
          _item.eventId = _cursor.getInt(_cursorIndexOfEventId);
        }
        _item.externalUrl = _cursor.getString(_cursorIndexOfExternalUrl);
        _item.facebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
        _item.imageBigUrl = _cursor.getString(_cursorIndexOfImageBigUrl);
        _item.imageSmallUrl = _cursor.getString(_cursorIndexOfImageSmallUrl);
        _item.location = _cursor.getString(_cursorIndexOfLocation);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
        final boolean _tmpIsTopEvent;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTopEvent);
        _tmpIsTopEvent = _tmp_2 != 0;
        _item.isTopEvent = _tmpIsTopEvent;
        // Voucher ids restored through IntegerConverter.
        _item.voucherIds = IntegerConverter.stringToIntegerList(_cursor.getString(_cursorIndexOfVoucherIds));
        _item.youtubeUrl = _cursor.getString(_cursorIndexOfYoutubeUrl);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.facts = _cursor.getString(_cursorIndexOfFacts);
        _item.oldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        _item.newPrice = _cursor.getString(_cursorIndexOfNewPrice);
        _item.oeTicketLink = _cursor.getString(_cursorIndexOfOeTicketLink);
        _item.oeTicketEvoLink = _cursor.getString(_cursorIndexOfOeTicketEvoLink);
        // The dates are returned as stored; this query does not filter on them.
        _item.startDate = _cursor.getLong(_cursorIndexOfStartDate);
        _item.endDate = _cursor.getLong(_cursorIndexOfEndDate);
        _item.distance = _cursor.getDouble(_cursorIndexOfDistance);
        _item.objectType = _cursor.getInt(_cursorIndexOfObjectType);
        _item.address = _tmpAddress;
        _item.district = _tmpDistrict;
        _item.state = _tmpState;
        _result.add(_item);
      }
      // Matching events are returned, expired ones included.
      return _result;
    } finally {
      // Cursor and pooled query are released on every path, as in each reader above.
      _cursor.close();
      _statement.release();
    }
  }
}
