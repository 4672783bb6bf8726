/*
 * Looks up a place by id through AutoCompleteAPI and reports the result through the callback,
 * using one lazily created shared instance.
 */
package com.melvitra.kelag.data.source;

import com.melvitra.kelag.helper.GooglePlaces;
import com.melvitra.kelag.utils.AutoCompleteAPI;

/**
 * Repository
 */
public class LocationRepository implements LocationDataSource {

  private static final String TAG = LocationRepository.class.getSimpleName();

  private static LocationRepository INSTANCE;

  public static LocationRepository getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new LocationRepository();
    }
    return INSTANCE;
  }


  @Override
  public void getLocationById(String placeId, LocationDataSource.GetLocationCallback getLocationCallback) {

    // The lookup returns its value directly, so the callback fires before this method returns; a
    // null result becomes onError.
    GooglePlaces res = AutoCompleteAPI.getLocationById(placeId);

    if (res != null) {
      getLocationCallback.onSuccess(res);
    }else {
      getLocationCallback.onError();
    }
  }
}
