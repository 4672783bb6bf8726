/*
 * Declares synchronous Room operations on the Contest table: replacing inserts and entity deletes
 * in single, list and varargs forms, a full wipe, and reads of all contests, of those ending after
 * a given timestamp, or of those that also match a name search.
 */
package com.melvitra.kelag.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.melvitra.kelag.network.models.Contest;

import java.util.List;

@Dao
public abstract class ContestDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertContest(Contest contest);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertContest(List<Contest> contests);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertMutlipleContests(Contest... contests);

    @Delete
    public abstract void deleteContest(Contest contest);

    @Delete
    public abstract void deleteContestList(List<Contest> contests);

    @Delete
    public abstract void deleteMultipleContests(Contest... contests);

    @Query("DELETE FROM Contest")
    public abstract void deleteAll();

    /**
     * The comparison is strict, so a contest whose endTimeStamp equals currentTimestamp is already
     * excluded.
     */
    @Query("SELECT * FROM Contest WHERE endTimeStamp > :currentTimestamp")
    public abstract List<Contest> getValidContests(long currentTimestamp);

    @Query("SELECT * FROM Contest")
    public abstract List<Contest> getAll();

    /**
     * searchText is wrapped in % wildcards, so any name containing it matches; a % or _ inside
     * searchText acts as a wildcard too, and a null searchText makes the pattern NULL, which
     * matches nothing.
     */
    @Query("SELECT * FROM contest WHERE endTimeStamp > :currentTimestamp AND name LIKE '%' || :searchText || '%'")
    public abstract List<Contest> searchValidContests(String searchText, long currentTimestamp);

}
