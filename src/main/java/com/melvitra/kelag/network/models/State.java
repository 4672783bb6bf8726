/*
 * Models a state from the locations endpoint together with its districts. isSelected is a local
 * flag that is not mapped from JSON and starts false.
 */
package com.melvitra.kelag.network.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class State implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("districts")
    public List<District> districts = new ArrayList<>();

    public boolean isSelected = false;
}
