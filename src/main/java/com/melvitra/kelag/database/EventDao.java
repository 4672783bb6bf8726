/*
 * Declares the Event reads and writes that Room implements over the Event table, with one join to
 * EventToUserVouchers. Times are compared against startDateLong and endDateLong, and an event
 * counts as current when either lies after the given timestamp. Inserts replace clashing rows, and
 * deletes match by entity key.
 */
package com.melvitra.kelag.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.melvitra.kelag.network.models.Event;

import java.util.List;

@Dao
public abstract class EventDao {

    @Query("SELECT * FROM Event ORDER BY date ASC")
    public abstract List<Event> getAllEvents();

    /**
     * DISTINCT keeps an event from appearing once per matching voucher row produced by the join.
     */
    @Query("SELECT DISTINCT Event.* FROM Event INNER JOIN EventToUserVouchers ON Event.id = EventToUserVouchers.id WHERE (endDateLong > :timestamp OR startDateLong > :timestamp) AND EventToUserVouchers.userVoucher = :userVoucher ORDER BY startDateLong ASC")
    public abstract List<Event> eventsForVoucher(String userVoucher, long timestamp);


    /**
     * Keeps at most the three current events that start soonest.
     */
    @Query("SELECT * FROM Event WHERE endDateLong > :timestamp OR startDateLong > :timestamp ORDER BY startDateLong ASC LIMIT 3")
    public abstract List<Event> getTopEvents(long timestamp);

    @Query("SELECT * FROM Event WHERE startDateLong >= :startTimeStamp AND startDateLong <= :endTimeStamp ORDER BY date ASC")
    public abstract List<Event> getEventsInRange(long startTimeStamp, long endTimeStamp);

    /**
     * An event matches when its start or its end falls inside the range, both bounds inclusive;
     * isOnline is compared as a string against isAvailableOnline.
     */
    @Query("SELECT * FROM Event WHERE ((startDateLong >= :startTimeStamp AND startDateLong <= :endTimeStamp) OR (endDateLong >= :startTimeStamp AND endDateLong <= :endTimeStamp)) AND isAvailableOnline = :isOnline ORDER BY date ASC")
    public abstract List<Event> getEventsInRangeWithState(long startTimeStamp, long endTimeStamp, String isOnline);


    @Query("SELECT * FROM Event WHERE id = :id AND endDateLong >= :timestamp LIMIT 1")
    public abstract Event eventById(int id, long timestamp);

    @Query("SELECT * FROM Event WHERE id = :id ORDER BY startDateLong ASC LIMIT 1")
    public abstract List<Event> eventById(int id);


    /**
     * text is wrapped in % on both sides, so it matches anywhere in a field; events that are not
     * public are returned only when artName also contains the text.
     */
    @Query("SELECT * FROM Event WHERE (endDateLong > :timestamp OR startDateLong > :timestamp) AND (isPublic = 1 OR artName LIKE '%' || :text || '%') AND (name LIKE '%' || :text || '%' OR description LIKE '%' || :text || '%' OR artName LIKE '%' || :text || '%' OR date LIKE '%' || :text || '%') ORDER BY startDateLong ASC")
    public abstract List<Event> searchEvent(String text, long timestamp);

    /**
     * Returns every event, not only matches: each LIKE gives 1 or 0, so sorting those DESC puts
     * name matches first, then description, artName and date matches, with ties broken by
     * ascending id.
     */
    @Query("SELECT * FROM Event ORDER BY name LIKE '%' || :text || '%' DESC, description LIKE '%' || :text || '%' DESC, artName LIKE '%' || :text || '%' DESC, date LIKE '%' || :text || '%' DESC, id ASC")
    public abstract List<Event> searchEventByRelevance(String text);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertEvent(Event event);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertMultipleEvents(Event... event);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertEventList(List<Event> event);

    @Delete
    public abstract void deleteEvent(Event event);

    @Delete
    public abstract void deleteMultipleEvents(Event... event);

    @Delete
    public abstract void deleteEventList(List<Event> event);

    @Query("DELETE FROM Event")
    public abstract void deleteAll();
}
