package com.melvitra.kelag.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migrations of "plusclub-db" up to schema version 5. The schemas of versions 1 to 4 are not
 * known, so every step drops the app's tables and creates them as version 5 defines them. The
 * stored rows are lost; they are cache of server data and come back with the next sync.
 */
public class DbMigrations {

    public static final Migration MIGRATION_1_2 = new RebuildMigration(1, 2);

    public static final Migration MIGRATION_2_3 = new RebuildMigration(2, 3);

    public static final Migration MIGRATION_3_4 = new RebuildMigration(3, 4);

    public static final Migration MIGRATION_4_5 = new RebuildMigration(4, 5);

    /**
     * Replaces the app's tables by empty ones in the version 5 form, which Room's schema check
     * after the migration accepts.
     */
    private static class RebuildMigration extends Migration {

        RebuildMigration(int startVersion, int endVersion) {
            super(startVersion, endVersion);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            PlusclubDatabase_Impl.dropTables(database);
            PlusclubDatabase_Impl.createTables(database);
        }
    }
}
