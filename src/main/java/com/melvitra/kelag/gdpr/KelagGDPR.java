/*
 * Holds a consent record that Gson fills from the keys in the SerializedName annotations, and
 * exposes it through the Gdpr interface. The id is the device id. The version is the stored
 * integer as text. The contact address comes from an app string resource, read through the
 * application instance.
 */
package com.melvitra.kelag.gdpr;

import com.google.gson.annotations.SerializedName;
import com.melvitra.consent.data.Gdpr;
import com.melvitra.kelag.R;
import com.melvitra.kelag.application.PlusClub;

import java.util.Date;

public class KelagGDPR implements Gdpr {

    @SerializedName("userId")
    private String userId;

    @SerializedName("platformId")
    private String platformId;

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("accessId")
    private String accessId;

    @SerializedName("agreed")
    private boolean agreed;

    @SerializedName("accepted")
    private boolean accepted;

    @SerializedName("version")
    private Integer version;

    @SerializedName("url")
    private String url;


    public KelagGDPR() {

    }

    @Override
    public String id() {
        return deviceId;
    }

    @Override
    public String url() {
        return url;
    }

    @Override
    public String version() {
        // String.valueOf takes the Object overload here, so a missing version yields the text
        // "null" rather than throwing.
        return String.valueOf(version);
    }

    @Override
    public Date lastChange() {
        // Creates a new Date on each call, so the result is always the time of the call and not a
        // stored change time.
        return new Date();
    }

    @Override
    public Boolean consentGiven() {
        // Overwrites agreed with accepted before returning, so a deserialized accepted value
        // decides the answer even if agreed differed.
        agreed = accepted;
        return agreed;
    }

    @Override
    public String email() {
        return PlusClub.get().getString(R.string.feedback_mail);
    }

    @Override
    public void setConsentGiven(boolean consent) {
        agreed = consent;
        accepted = consent;
    }

}
