/*
 * Contract for event reads, saving and deletion. Single reads and list reads report failure
 * through onDataNotAvailable with an int status.
 */
package com.melvitra.kelag.data.source;

import com.melvitra.kelag.network.models.District;
import com.melvitra.kelag.network.models.Event;
import com.melvitra.kelag.network.models.State;

import java.util.List;

/**
 * Provide access to data sources so that it is API independent.
 */
public interface EventDataSource {

  interface GetEventsCallback {

    void onEventsLoaded(List<Event> events);

    void onDataNotAvailable(int status);
  }

  interface GetEventCallback {

    void onEventLoaded(Event event);

    void onDataNotAvailable(int status);
  }

  void getEvents(GetEventsCallback getEventsCallback);

  void getEventById(int eventId, GetEventCallback getEventCallback);

  void getEventsForVoucher(Integer voucherId, GetEventsCallback getEventsCallback);

  /**
   * Filters events by a from/until pair together with a State and a District, and answers through
   * the same list callback as the other reads.
   */
  void getEventsInRange(long from, long until, State state, District district, GetEventsCallback getEventsCallback);

  void getTopEvents(GetEventsCallback getEventsCallback);

  void saveEvent(Event event);

  void deleteEvents();

}
