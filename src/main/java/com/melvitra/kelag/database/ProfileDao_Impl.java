/*
 * Maps a Profile to one row of the Profile table and back through Room. The constructor builds an
 * insertion adapter, which binds twenty columns, and a shared delete statement. insertProfile and
 * deleteAll run those inside a transaction on the same database, and getProfile reads the first
 * row back into a new Profile by column name. Because every write binds the same key, a second
 * insert replaces the stored row instead of adding one, and deleteAll clears it.
 */
package com.melvitra.kelag.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melvitra.kelag.network.models.Address;
import com.melvitra.kelag.network.models.Membership;
import com.melvitra.kelag.network.models.Profile;

/**
 * Stores the one profile of the app in the Profile table. Address and membership are embedded:
 * their fields are columns of the same row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDao_Impl extends ProfileDao {
  /**
   * The key every profile is stored under, so a new profile replaces the stored one.
   */
  private static final long PROFILE_ID = 1;

  // The database that runs every query and statement here and supplies the transactions that wrap
  // both writes.
  private final RoomDatabase __db;

  // Built once in the constructor; it compiles the SQL from createQuery and fills its placeholders
  // through bind for each profile inserted.
  private final EntityInsertionAdapter<Profile> __insertionAdapterOfProfile;

  // One compiled delete statement reused across calls; deleteAll must pair each acquire with a
  // release so it can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfile = new EntityInsertionAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        // Twenty placeholders, one per listed column. With INSERT OR REPLACE and a fixed
        // profile_id, a later insert removes the row holding the same key and writes the new one,
        // so the table keeps a single row.
        return "INSERT OR REPLACE INTO `Profile` (`profile_id`,`email`,`expires`,`customerNumber`,`firstName`,`lastName`,`streetNumber`,`street`,`postcode`,`city`,`country`,`latitude`,`longitude`,`dateOfBirth`,`tariff`,`accountType`,`totalSavingsAmount`,`amountRedeemedVouchers`,`availableJokers`,`ratingStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        // Parameter indexes start at 1 and follow the column list in createQuery: profile_id is 1,
        // email is 2 and ratingStatus is 20. A column added to one list must sit at the same
        // position in the other.
        stmt.bindLong(1, PROFILE_ID);
        // A null field is bound as SQL NULL. For example, a profile without an email stores NULL
        // in column 2, and getProfile reads that back as a null email.
        if (value.email == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.email);
        }
        if (value.expires == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.expires);
        }
        if (value.customerNumber == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.customerNumber);
        }
        if (value.firstName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.firstName);
        }
        if (value.lastName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.lastName);
        }
        final Address _tmpAddress = value.address;
        // A null address binds NULL to columns 7 through 13. getProfile reads that back as a null
        // address. An Address whose seven fields are all null also reads back as null, not as an
        // empty Address.
        if (_tmpAddress != null) {
          if (_tmpAddress.streetNumber == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpAddress.streetNumber);
          }
          if (_tmpAddress.street == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpAddress.street);
          }
          if (_tmpAddress.postcode == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpAddress.postcode);
          }
          if (_tmpAddress.city == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpAddress.city);
          }
          if (_tmpAddress.country == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpAddress.country);
          }
          // Latitude and longitude are boxed, so the null check has to come before bindDouble
          // unboxes them; unboxing a null would throw a NullPointerException.
          if (_tmpAddress.latitude == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindDouble(12, _tmpAddress.latitude);
          }
          if (_tmpAddress.longitude == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindDouble(13, _tmpAddress.longitude);
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        if (value.dateOfBirth == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.dateOfBirth);
        }
        if (value.tariff == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.tariff);
        }
        final Membership _tmpMembership = value.membership;
        // Only accountType of the membership is stored. A null membership and a membership with a
        // null accountType both store NULL in column 16, and both read back as a null membership.
        if (_tmpMembership != null && _tmpMembership.accountType != null) {
          stmt.bindString(16, _tmpMembership.accountType);
        } else {
          stmt.bindNull(16);
        }
        // The boxed numbers are checked before unboxing. The two counts that follow are bound with
        // bindLong.
        if (value.totalSavingsAmount == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.totalSavingsAmount);
        }
        if (value.amountRedeemedVouchers == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.amountRedeemedVouchers);
        }
        if (value.availableJokers == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.availableJokers);
        }
        if (value.ratingStatus == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.ratingStatus);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Profile";
        return _query;
      }
    };
  }

  @Override
  public void insertProfile(final Profile profile) {
    // Room's check that this blocking call is not made inside a suspending transaction; it stops
    // the call before any write happens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfile.insert(profile);
      // Marks the transaction as successful. Without this, the endTransaction in finally rolls the
      // insert back, which is also what happens when insert throws.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the
    // compiled statement returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in the table, not only the one under the fixed key. Running it on an
      // empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Profile getProfile() {
    final String _sql = "SELECT * FROM Profile LIMIT 1";
    // The second argument is 0 because the query has no placeholders. The statement comes from
    // Room's pool and is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so their order in the table does not matter.
      // getColumnIndexOrThrow throws if a column is missing, and that happens before any row is
      // read.
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
      final int _cursorIndexOfCustomerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "customerNumber");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "streetNumber");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
      final int _cursorIndexOfTariff = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff");
      final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
      final int _cursorIndexOfTotalSavingsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSavingsAmount");
      final int _cursorIndexOfAmountRedeemedVouchers = CursorUtil.getColumnIndexOrThrow(_cursor, "amountRedeemedVouchers");
      final int _cursorIndexOfAvailableJokers = CursorUtil.getColumnIndexOrThrow(_cursor, "availableJokers");
      final int _cursorIndexOfRatingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingStatus");
      final Profile _result;
      // LIMIT 1 yields at most one row. On an empty table moveToFirst returns false and the method
      // returns null.
      if(_cursor.moveToFirst()) {
        // An embedded object whose columns are all NULL reads back as null.
        final Address _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfStreetNumber)
            && _cursor.isNull(_cursorIndexOfStreet)
            && _cursor.isNull(_cursorIndexOfPostcode)
            && _cursor.isNull(_cursorIndexOfCity)
            && _cursor.isNull(_cursorIndexOfCountry)
            && _cursor.isNull(_cursorIndexOfLatitude)
            && _cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = new Address();
          _tmpAddress.streetNumber = _cursor.getString(_cursorIndexOfStreetNumber);
          _tmpAddress.street = _cursor.getString(_cursorIndexOfStreet);
          _tmpAddress.postcode = _cursor.getString(_cursorIndexOfPostcode);
          _tmpAddress.city = _cursor.getString(_cursorIndexOfCity);
          _tmpAddress.country = _cursor.getString(_cursorIndexOfCountry);
          // Each coordinate is checked on its own. A row with a latitude but a NULL longitude
          // gives an Address with its latitude set and a null longitude.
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
        final Membership _tmpMembership;
        // A NULL accountType gives a null membership. Otherwise a new Membership is built with
        // only accountType filled.
        if (_cursor.isNull(_cursorIndexOfAccountType)) {
          _tmpMembership = null;
        } else {
          _tmpMembership = new Membership();
          _tmpMembership.accountType = _cursor.getString(_cursorIndexOfAccountType);
        }
        _result = new Profile();
        _result.email = _cursor.getString(_cursorIndexOfEmail);
        _result.expires = _cursor.getString(_cursorIndexOfExpires);
        _result.customerNumber = _cursor.getString(_cursorIndexOfCustomerNumber);
        _result.firstName = _cursor.getString(_cursorIndexOfFirstName);
        _result.lastName = _cursor.getString(_cursorIndexOfLastName);
        _result.dateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
        _result.tariff = _cursor.getString(_cursorIndexOfTariff);
        // The boxed numbers keep null for a NULL column instead of turning it into 0.
        if (_cursor.isNull(_cursorIndexOfTotalSavingsAmount)) {
          _result.totalSavingsAmount = null;
        } else {
          _result.totalSavingsAmount = _cursor.getFloat(_cursorIndexOfTotalSavingsAmount);
        }
        if (_cursor.isNull(_cursorIndexOfAmountRedeemedVouchers)) {
          _result.amountRedeemedVouchers = null;
        } else {
          _result.amountRedeemedVouchers = _cursor.getInt(_cursorIndexOfAmountRedeemedVouchers);
        }
        if (_cursor.isNull(_cursorIndexOfAvailableJokers)) {
          _result.availableJokers = null;
        } else {
          _result.availableJokers = _cursor.getInt(_cursorIndexOfAvailableJokers);
        }
        _result.ratingStatus = _cursor.getString(_cursorIndexOfRatingStatus);
        _result.address = _tmpAddress;
        _result.membership = _tmpMembership;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even when a column lookup or a
      // read throws.
      _cursor.close();
      _statement.release();
    }
  }
}
