package com.melvitra.kelag.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.melvitra.kelag.network.models.RedeemItem;

@Dao
public abstract class RedeemItemDao {

    /**
     * Inserting an item whose id is already stored fails with a constraint error.
     */
    @Insert
    public abstract void insertProfile(RedeemItem item);

    @Delete
    public abstract void deleteProfile(RedeemItem item);

    @Query("DELETE FROM RedeemItem")
    public abstract void deleteAll();
}
