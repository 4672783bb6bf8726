/*
 * Checks that the database built by TestDatabase opens a file written at any schema version from 1
 * to 4. Each pass writes a raw SQLite file with a minimal News table and an old version number,
 * then opens it through Room. After opening, the old row is gone, the version is 5 and a new row
 * can be inserted. Reopening with a fresh instance shows that row was kept.
 */
package com.melvitra.kelag.database;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.melvitra.kelag.network.models.News;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbMigrationsTest {

    /**
     * An old database holds tables of unknown form: here a News table without most columns.
     */
    @Test
    public void olderDatabasesOpenAtVersion5() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (int version = 1; version <= 4; version++) {
            // Deleting first makes each pass start from a new file rather than the one the
            // previous pass already upgraded.
            context.deleteDatabase("plusclub-db");
            SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("plusclub-db"), null);
            old.execSQL("CREATE TABLE News (id INTEGER PRIMARY KEY, topic TEXT)");
            old.execSQL("INSERT INTO News (id, topic) VALUES (1, 'old')");
            // setVersion writes the user version that Room reads to decide which registered
            // migrations to run on the way to 5.
            old.setVersion(version);
            old.close();

            PlusclubDatabase db = TestDatabase.build(context);
            TestDatabase.offMainThread(() -> {
                // The row with id 1 written at the old version does not survive, so getAllNews is
                // empty.
                assertEquals(0, db.newsDao().getAllNews().size());
                assertEquals(5, db.getOpenHelper().getWritableDatabase().getVersion());
                News news = new News();
                news.id = 2;
                db.newsDao().insertNews(news);
            });
            db.close();

            PlusclubDatabase reopened = TestDatabase.build(context);
            // A fresh Room instance over the same file sees the news inserted above. With isRead
            // left unset, that news counts as unread.
            TestDatabase.offMainThread(() -> assertEquals(1, reopened.newsDao().getUnreadNews().size()));
            reopened.close();
        }
    }
}
