/*
 * Response of the locations endpoint, wrapping the list of states, which is empty by default.
 */
package com.melvitra.kelag.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StateList {

    @SerializedName("states")
    public List<State> states = new ArrayList<>();
}
