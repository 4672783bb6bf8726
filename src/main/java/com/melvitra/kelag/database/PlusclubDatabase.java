package com.melvitra.kelag.database;

import androidx.room.RoomDatabase;

/**
 * The app's Room database "plusclub-db", schema version 5. Room's builder loads the implementation
 * {@link PlusclubDatabase_Impl} by name; each accessor returns one DAO per database instance.
 */
public abstract class PlusclubDatabase extends RoomDatabase {

    public abstract VoucherDao voucherDao();

    public abstract EventDao eventDao();

    public abstract StateDao stateDao();

    public abstract SearchTermDao searchTermDao();

    public abstract ContestDao contestDao();

    public abstract BranchDao branchDao();

    public abstract NewsDao newsDao();

    public abstract ProfileDao profileDao();

    public abstract RedeemItemDao redeemItemDao();
}
