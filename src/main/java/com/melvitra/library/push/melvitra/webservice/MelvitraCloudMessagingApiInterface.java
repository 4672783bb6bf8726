/*
 * Retrofit description of the push service's two endpoints relative to the base URL: listservlet
 * returns the settings list, and interactionservlet handles every other action, told apart by the
 * numeric request query parameter. Token registration and removal send the registration model as a
 * JSON body and fix the request code in the path. The setting calls pass all values as query
 * parameters.
 */
package com.melvitra.library.push.melvitra.webservice;

import com.melvitra.library.push.melvitra.webservice.model.MelvitraCloudMessagingSetting;
import com.melvitra.library.push.melvitra.webservice.model.MelvitraRegistrationModel;
import com.melvitra.support.webservices.ApiListResponse;
import com.melvitra.support.webservices.ApiResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Interface class for Retrofit webservices
 *
 */
public interface MelvitraCloudMessagingApiInterface {
    @POST("listservlet")
    Call<ApiListResponse<MelvitraCloudMessagingSetting>> getSettings(
            @Query(WebserviceParameters.REQUEST_ID) int requestType,
            @Query(WebserviceParameters.CLIENT_ID) int clientId,
            @Query(WebserviceParameters.DEVICE_ID) String deviceId
    );

    /**
     * Disable and enable differ only in the request code the caller passes, 600 or 500.
     */
    @POST("interactionservlet")
    Call<ApiResponse> disableSetting(
            @Query(WebserviceParameters.REQUEST_ID) int requestType,
            @Query(WebserviceParameters.CLIENT_ID) int clientId,
            @Query(WebserviceParameters.DEVICE_ID) String deviceId,
            @Query(WebserviceParameters.SETTING_ID) int settingId
    );

    @POST("interactionservlet")
    Call<ApiResponse> enableSetting(
            @Query(WebserviceParameters.REQUEST_ID) int requestType,
            @Query(WebserviceParameters.CLIENT_ID) int clientId,
            @Query(WebserviceParameters.DEVICE_ID) String deviceId,
            @Query(WebserviceParameters.SETTING_ID) int settingId
    );

    @POST("interactionservlet")
    Call<ApiResponse> updateToken(
            @Query(WebserviceParameters.REQUEST_ID) int requestType,
            @Query(WebserviceParameters.TOKEN) String token
    );

    /**
     * The request code is built into the relative URL as a compile-time constant, e.g.
     * interactionservlet?request=100, so callers cannot pass a different one.
     */
    @POST("interactionservlet" + "?" + WebserviceParameters.REQUEST_ID + "=" + WebserviceParameters.REQ_SAVE_TOKEN)
    Call<ApiResponse> registerToken(@Body MelvitraRegistrationModel registrationModel);

    @POST("interactionservlet" + "?" + WebserviceParameters.REQUEST_ID + "=" + WebserviceParameters.REQ_REMOVE_TOKEN)
    Call<ApiResponse> removeToken(@Body MelvitraRegistrationModel unregistrationModel);
}
