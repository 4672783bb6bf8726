/*
 * Declares the News reads and writes that Room implements over the News table; inserts replace
 * clashing rows, and deletes match by entity key.
 */
package com.melvitra.kelag.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.melvitra.kelag.network.models.News;

import java.util.List;

@Dao
public abstract class NewsDao {

    @Query("SELECT * FROM News")
    public abstract List<News> getAllNews();

    /**
     * Only rows whose isRead is 0 come back; a NULL isRead does not equal 0, so such rows are left
     * out.
     */
    @Query("SELECT * From News WHERE isRead = 0")
    public abstract List<News> getUnreadNews();

    @Query("SELECT * FROM News WHERE id = :id LIMIT 1")
    public abstract News getNewsById(int id);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertNews(News news);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertMutlipleNews(News... news);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertNews(List<News> newsList);

    @Delete
    public abstract void deleteNews(News news);

    @Delete
    public abstract void deleteMultipleNews(News... newsList);

    @Delete
    public abstract void deleteNewsList(List<News> news);

    @Query("DELETE FROM News")
    public abstract void deleteAll();
}
