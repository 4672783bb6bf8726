package com.melvitra.kelag.data.source;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.network.models.District;
import com.melvitra.kelag.network.models.Event;
import com.melvitra.kelag.network.models.State;

/**
 * Repository
 */
public class EventRepository implements EventDataSource {

  private static final String TAG = EventRepository.class.getSimpleName();

  private final EventDataSource eventRemoteDataSource;
  private final EventDataSource eventLocalDataSource;

  private static EventRepository INSTANCE;

  /**
   * Returns the interface type. Only the first call's sources are used, and later arguments are
   * ignored.
   */
  public static EventDataSource getInstance(EventDataSource eventRemoteDataSource,
                                            EventDataSource eventLocalDataSource) {
    if (INSTANCE == null) {
      INSTANCE = new EventRepository(eventRemoteDataSource, eventLocalDataSource);
    }
    return INSTANCE;
  }

  private EventRepository(EventDataSource eventRemoteDataSource,
                          EventDataSource eventLocalDataSource) {
    this.eventRemoteDataSource = eventRemoteDataSource;
    this.eventLocalDataSource = eventLocalDataSource;
  }

  /**
   * Of all event reads here, only the full list goes to remote. Every other read below uses only
   * the local store.
   */
  @Override
  public void getEvents(GetEventsCallback getEventsCallback) {
    if (PlusClub.get().connectivity().isOnline()) {
      // the remote demands an online state, otherwise it fails with an error, even if there were local results available
      eventRemoteDataSource.getEvents(getEventsCallback);
    } else {
      getEventsCallback.onDataNotAvailable(-1); // FIXME: what's means to be OFFLINE in here? maybe always remote instead?
    }
  }

  @Override
  public void getEventById(int eventId, GetEventCallback getEventCallback) {
    // NOTICE: this method will not ask for data from remote, it always asks the local store
    eventLocalDataSource.getEventById(eventId, getEventCallback);
  }

  @Override
  public void getEventsForVoucher(Integer voucherId, GetEventsCallback getEventsCallback) {
    // Answers only from events saved locally before, and never asks remote.
    eventLocalDataSource.getEventsForVoucher(voucherId, getEventsCallback);
  }

  @Override
  public void getEventsInRange(long from, long until, State state, District district, GetEventsCallback getEventsCallback) {
    eventLocalDataSource.getEventsInRange(from, until, state, district, getEventsCallback);
  }

  @Override
  public void getTopEvents(GetEventsCallback getEventsCallback) {
    // Top events come from the local store only, so offline results depend on earlier saves.
    eventLocalDataSource.getTopEvents(getEventsCallback);
  }

  @Override
  public void saveEvent(Event event) {
    eventLocalDataSource.saveEvent(event);
  }

  @Override
  public void deleteEvents() {
    // Clears local events only. Remote data is untouched.
    eventLocalDataSource.deleteEvents();
  }

}
