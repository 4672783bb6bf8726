/*
 * Holds a postal address from the API and formats it into a single display line, leaving out parts
 * that are empty or null.
 */
package com.melvitra.kelag.network.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Address implements Serializable {

    public static final String TAG = "Address";

    public static final String ATTR_STREETNUMBER = "streetNumber";
    public static final String ATTR_STREET = "street";
    public static final String ATTR_POSTCODE = "postcode";
    public static final String ATTR_CITY = "city";
    public static final String ATTR_COUNTRY = "country";

    @SerializedName(ATTR_STREETNUMBER)
    public String streetNumber;
    @SerializedName(ATTR_STREET)
    public String street;
    @SerializedName(ATTR_POSTCODE)
    public String postcode;
    @SerializedName(ATTR_CITY)
    public String city;
    @SerializedName(ATTR_COUNTRY)
    public String country;
    @SerializedName("latitude")
    public Double latitude;
    @SerializedName("longitude")
    public Double longitude;

    /**
     * Appends street, number, postcode and city in that order, skipping each one that is empty.
     * For example, "Main St", "5", "1010", "Town" gives "Main St 5, 1010 Town". With only a city
     * set, it gives "Town".
     */
    public String getAddress(){
        StringBuilder sb = new StringBuilder();

        if(!TextUtils.isEmpty(street)) {
            sb.append(street);
            sb.append(" ");
        }

        if(!TextUtils.isEmpty(streetNumber)) {
            sb.append(streetNumber);
        }

        // Tests what has already been built rather than the fields, so ", " follows only a written
        // street or number. A street with no number leaves its trailing space, giving "Main St ,
        // 1010 Town".
        if(!TextUtils.isEmpty(sb.toString()) && (!TextUtils.isEmpty(postcode) || !TextUtils.isEmpty(city))){
            sb.append(", ");
        }

        if(!TextUtils.isEmpty(postcode)) {
            sb.append(postcode);
            sb.append(" ");
        }

        if(!TextUtils.isEmpty(city)){
            sb.append(city);
        }

        return sb.toString();
    }
}
