/*
 * Request body for recoverPin, sending an email and a customer number.
 */
package com.melvitra.kelag.network.models;

import com.google.gson.annotations.SerializedName;

public class PinRecoveryRequest {

    @SerializedName("email")
    public String email;

    @SerializedName("customerNumber")
    public String customerNumber;

}
