/*
 * Models the profile returned by the guest and profile endpoints, with a nested address and
 * membership. The two counters start at 0 and ratingStatus at "NONE", and they keep those values
 * when the JSON omits the keys. getFullName joins the name parts for display.
 */
package com.melvitra.kelag.network.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Profile object from api
 */

public class Profile implements Serializable {

    public static final String TAG = "Profile";

    @SerializedName("email")
    public String email;

    @SerializedName("expires")
    public String expires;

    @SerializedName("customerNumber")
    public String customerNumber;

    @SerializedName("firstName")
    public String firstName;

    @SerializedName("lastName")
    public String lastName;

    @SerializedName("address")
    public Address address;

    @SerializedName("dateOfBirth")
    public String dateOfBirth;

    @SerializedName("tariff")
    public String tariff;

    @SerializedName("membership")
    public Membership membership;

    @SerializedName("totalSavingsAmount")
    public Float totalSavingsAmount;

    @SerializedName("amountRedeemedVouchers")
    public Integer amountRedeemedVouchers = 0;

    @SerializedName("availableJokers")
    public Integer availableJokers = 0;

    @SerializedName("ratingStatus")
    public String ratingStatus = RatingStatus.NONE;

    /**
     * The annotation is retained only in source, so it has no effect at runtime. It serves as a
     * holder for the rating status strings.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RatingStatus {
        String NONE = "NONE";
        String SHOW_POPUP = "SHOW_POPUP";
        String RATE_LATER = "RATE_LATER";
        String RATED = "RATED";
        String UNRATED = "UNRATED";
    }

    /**
     * Skips empty or null parts. Only a first name "First" gives "First " with a trailing space,
     * and when both are empty the result is an empty string.
     */
    public String getFullName() {
        StringBuilder sb = new StringBuilder();
        if(!TextUtils.isEmpty(firstName)){
            sb.append(firstName).append(" ");
        }
        if(!TextUtils.isEmpty(lastName)){
            sb.append(lastName);
        }
        return sb.toString();
    }
}
