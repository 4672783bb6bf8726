package com.melvitra.kelag.data.source;

import com.melvitra.kelag.helper.GooglePlaces;

/**
 * Provide access to data sources so that it is API independent.
 */
public interface LocationDataSource {

  interface GetLocationCallback {

    /**
     * Always gets a non-null result. A null lookup goes to onError instead.
     */
    void onSuccess(GooglePlaces res);

    void onError();
  }


  void getLocationById(String placeId, GetLocationCallback getLocationCallback);

}
