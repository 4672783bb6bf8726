/*
 * Models a district, with its name and abbreviation from the API. refId and isSelected are local
 * fields not mapped from JSON, and they start at 0 and false.
 */
package com.melvitra.kelag.network.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class District implements Serializable {
    public static final String TAG = "District";

    public static final String ATTR_NAME = "name";
    public static final String ATTR_ABBREVIATION = "abbreviation";

    @SerializedName(ATTR_NAME)
    public String name;
    @SerializedName(ATTR_ABBREVIATION)
    public String abbreviation;

    public int refId = 0;
    public boolean isSelected = false;
}
