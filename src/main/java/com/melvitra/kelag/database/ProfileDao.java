package com.melvitra.kelag.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.melvitra.kelag.network.models.Profile;

/**
 * The Profile table holds at most one row, the profile of the user who is logged in. Its address
 * and membership are stored in the same row.
 */
@Dao
public abstract class ProfileDao {

    /**
     * Returns null when no profile is stored.
     */
    @Query("SELECT * FROM Profile LIMIT 1")
    public abstract Profile getProfile();

    /**
     * Every profile is stored under the same key, so this replaces the stored profile whole. It is
     * also how a changed profile is saved.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertProfile(Profile profile);

    @Query("DELETE FROM Profile")
    public abstract void deleteAll();
}
