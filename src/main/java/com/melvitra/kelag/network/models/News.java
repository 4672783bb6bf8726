/*
 * Models a news item from the news endpoints. It has a read flag from "read" and validity bounds
 * kept as raw strings. readNews in ApiInterface addresses an item by this id.
 */
package com.melvitra.kelag.network.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class News implements Serializable {

    @SerializedName("id")
    public int id;

    @SerializedName("topic")
    public String topic;

    @SerializedName("content")
    public String content;

    @SerializedName("status")
    public String status;

    @SerializedName("read")
    public boolean isRead;

    // dates
    @SerializedName("validFrom")
    public String validFrom;

    @SerializedName("validTo")
    public String validTo;

}
