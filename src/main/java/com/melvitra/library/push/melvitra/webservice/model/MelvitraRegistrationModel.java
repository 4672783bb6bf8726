/*
 * This is the push registration payload. Gson's SerializedName fixes each field's JSON key, and
 * only uidToken is written under a key that differs from its Java name. Unset primitives are sent
 * as their Java defaults: 0 for the ints and 0.0 for lat and lng.
 */
package com.melvitra.library.push.melvitra.webservice.model;

import com.google.gson.annotations.SerializedName;
import com.melvitra.library.push.generic.BaseRegistrationModel;

public final class MelvitraRegistrationModel implements BaseRegistrationModel {

    @SerializedName("deviceid")
    public String deviceid;

    @SerializedName("platformid")
    public int platformid;

    @SerializedName("token")
    public String token;

    @SerializedName("version")
    public String version;

    @SerializedName("lang")
    public String lang;

    @SerializedName("lat")
    public double lat;

    @SerializedName("lng")
    public double lng;

    @SerializedName("uid")
    public String uid;

    @SerializedName("uid_token")
    public String uidToken;

    @SerializedName("clientid")
    public int clientid;

}
