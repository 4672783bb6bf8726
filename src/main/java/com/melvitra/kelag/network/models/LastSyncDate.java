/*
 * Request body for the POST variants of vouchers, news, events and contests. It sends one string
 * under "lastSyncDate".
 */
package com.melvitra.kelag.network.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LastSyncDate implements Serializable {

    @SerializedName("lastSyncDate")
    public String lastSyncDate;

    public LastSyncDate(String date) {
        lastSyncDate = date;
    }
}
