package com.melvitra.kelag.helper;

import java.io.Serializable;

/**
 * A place from the Places web service or from a device fix. It is passed back to the caller of
 * the location picker as the "PLACE" extra, so it must stay Serializable.
 */
public class GooglePlaces implements Serializable {

    private String id;
    private String name;
    private String city;
    private double latitude;
    private double longitude;

    public GooglePlaces() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * The autocomplete list shows each place, and fills the input on selection, through this
     * text: the description (name), else the city.
     */
    @Override
    public String toString() {
        if (name != null) {
            return name;
        }
        return city != null ? city : "";
    }
}
