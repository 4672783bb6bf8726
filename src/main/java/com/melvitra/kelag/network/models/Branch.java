/*
 * Models a branch returned by the branches endpoint, with its address parts, coordinates and
 * image. Identity is by id alone, so hash-based collections treat two copies with the same id as
 * one branch.
 */
package com.melvitra.kelag.network.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Branch Object from api
 */
public class Branch implements Serializable {

    /**
     * Not mapped from JSON and always starts at 3. Event carries 2 in a field of the same name.
     */
    public int objectType = 3;

    @SerializedName("id")
    public int id;

    @SerializedName("companyName1")
    public String companyName;

    @SerializedName("companyName2")
    public String companySecondName;

    @SerializedName("street")
    public String street;

    @SerializedName("postcode")
    public String zip;

    @SerializedName("city")
    public String city;

    @SerializedName("latitude")
    public double latitude;

    @SerializedName("longitude")
    public double longitude;

    @SerializedName("imageUrl")
    public String imageUrl;

    /**
     * A separate number from id. Only id affects equality and the hash code.
     */
    @SerializedName("branchImportId")
    public int branchImportId;

    public Branch() {

    }

    public Branch(int id, String companyName, String companySecondName, String street, String zip, String city, double latitude, double longitude) {
        this.id = id;
        this.companyName = companyName;
        this.companySecondName = companySecondName;
        this.street = street;
        this.zip = zip;
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Joins the parts without null checks, so a missing part prints as "null". For example, a null
     * zip gives "Main St, null Town".
     */
    public String getAddress() {
        return street + ", " + zip + " " + city;
    }

    @Override
    public boolean equals(Object obj) {
        // Both equals and hashCode use only id, which keeps them consistent for hash-based
        // collections.
        return obj instanceof Branch && ((Branch) obj).id == this.id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
