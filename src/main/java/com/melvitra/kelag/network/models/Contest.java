/*
 * Models a contest from the contests endpoints, keeping names, dates and URLs as raw strings. The
 * ATTR_ constants are the same keys the annotations map. Status starts as "NONE" and active as
 * false, and they keep those values when the JSON omits them.
 */
package com.melvitra.kelag.network.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Contest implements Serializable {
    public static final String NAME = "contest";

    public static final String ATTR_ID = "id";
    public static final String ATTR_NAME = "name";
    public static final String ATTR_DESCRIPTION = "description";
    public static final String ATTR_BONUS = "bonus";
    public static final String ATTR_FORMURL = "formUrl";
    public static final String ATTR_DATE = "date";
    public static final String ATTR_IMAGEURL = "imageUrl";
    public static final String ATTR_VALIDFROM = "validFrom";
    public static final String ATTR_VALIDTO = "validTo";
    public static final String ATTR_LOCATION = "location";

    @SerializedName(ATTR_ID)
    public Integer id;
    @SerializedName(ATTR_NAME)
    public String name;
    @SerializedName(ATTR_LOCATION)
    public String location;
    @SerializedName(ATTR_DESCRIPTION)
    public String description;
    @SerializedName(ATTR_BONUS)
    public String bonus;
    @SerializedName(ATTR_FORMURL)
    public String formUrl;
    @SerializedName(ATTR_DATE)
    public String date;
    @SerializedName(ATTR_IMAGEURL)
    public String imageUrl;
    @SerializedName(ATTR_VALIDFROM)
    public String validFrom;
    @SerializedName(ATTR_VALIDTO)
    public String validTo;
    @SerializedName("status")
    public String status = "NONE";
    @SerializedName("active")
    public boolean active = false;


    // helper
    public long validToLong = 0;

}
