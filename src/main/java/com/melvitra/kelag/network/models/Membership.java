/*
 * Carries the account type of a profile as a string. The two string constants hold the values
 * "GUEST" and "CUSTOMER".
 */
package com.melvitra.kelag.network.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Membership object from api
 */

public class Membership implements Serializable {

    public static final int TYPE = 1004;
    public static final String MEMBER_GUEST = "GUEST";
    public static final String MEMBER_CUSTOMER = "CUSTOMER";

    @SerializedName("accountType")
    public String accountType;


}
