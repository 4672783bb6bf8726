/*
 * Resolves a location id into place details through the location data source and reports them on
 * the use case callback. On success the data source hands back a GooglePlaces object, which is
 * stored in the response before onSuccess. onError carries the same response object with places
 * still null.
 */
package com.melvitra.kelag.domain.location;

import com.melvitra.kelag.data.source.LocationDataSource;
import com.melvitra.kelag.helper.GooglePlaces;
import com.melvitra.support.domain.UseCase;

public class GetLocationById extends UseCase<GetLocationById.RequestValues, GetLocationById.ResponseValues> {

    private static final String TAG = "GetLocationById";

    private final LocationDataSource locationRepository;

    public GetLocationById(LocationDataSource locationRepository) {
        this.locationRepository = locationRepository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        final ResponseValues responseValues = new ResponseValues();

        locationRepository.getLocationById(requestValues.id,
                new LocationDataSource.GetLocationCallback() {
                    @Override
                    public void onSuccess(GooglePlaces places) {
                        // Stored without a null check, so whatever the data source passes,
                        // including null, reaches success listeners.
                        responseValues.places = places;
                        getUseCaseCallback().onSuccess(responseValues);
                    }

                    @Override
                    public void onError() {
                        getUseCaseCallback().onError(responseValues);
                    }
                });
    }

    public static final class RequestValues implements UseCase.RequestValues {
        /**
         * A String, handed straight to getLocationById with no validation in this class.
         */
        public String id;
    }

    public static final class ResponseValues implements UseCase.ResponseValues {
        public GooglePlaces places;
    }
}
