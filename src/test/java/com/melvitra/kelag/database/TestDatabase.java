/*
 * Test helper shared by the database tests. build opens the named database file with the
 * migrations from 1→2 through 4→5 registered. offMainThread runs a block on a one-off worker
 * thread and blocks until it ends. Failures inside the block reach the calling test with their
 * original type, so assertion errors still fail it as assertions.
 */
package com.melvitra.kelag.database;

import android.content.Context;

import androidx.room.Room;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Builds the database as PlusClub.onCreate does and runs DAO calls off the main thread, as the app
 * does (Room refuses main-thread queries).
 */
final class TestDatabase {

    private TestDatabase() {
    }

    static PlusclubDatabase build(Context context) {
        // All four migrations must be registered for a file at any version from 1 to 4 to reach 5.
        // The file name is the one DbMigrationsTest writes.
        return Room.databaseBuilder(context, PlusclubDatabase.class, "plusclub-db")
                .addMigrations(DbMigrations.MIGRATION_1_2)
                .addMigrations(DbMigrations.MIGRATION_2_3)
                .addMigrations(DbMigrations.MIGRATION_3_4)
                .addMigrations(DbMigrations.MIGRATION_4_5)
                .build();
    }

    /**
     * Unlike Runnable, run may throw checked exceptions, so DAO blocks need no try/catch of their
     * own.
     */
    interface Work {
        void run() throws Exception;
    }

    static void offMainThread(Work work) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            // The cast picks the Callable overload of submit, so a thrown exception is captured.
            // get() blocks until the block ends, so every write is done before the caller
            // continues.
            executor.submit((Callable<Void>) () -> {
                work.run();
                return null;
            }).get();
        } catch (ExecutionException e) {
            // JUnit assertion failures are Errors, not Exceptions, so they are rethrown as Errors.
            // Any other cause is an Exception and is rethrown as it is.
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw (Exception) e.getCause();
        } finally {
            // Shutting down in finally ends the single worker thread whether the block passed or
            // failed.
            executor.shutdown();
        }
    }
}
