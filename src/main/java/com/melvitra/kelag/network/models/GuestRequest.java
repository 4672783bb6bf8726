package com.melvitra.kelag.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body for the guests POST, a request for a guest PIN. Gson leaves out null fields by default.
 */
public class GuestRequest {

    @SerializedName("email")
    public String email;

    @SerializedName("firstName")
    public String firstName;

    @SerializedName("lastName")
    public String lastName;

}
