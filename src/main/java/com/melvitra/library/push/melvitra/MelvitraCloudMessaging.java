/*
 * Implements the push contract over Retrofit. The constructor builds one API client whose base URL
 * depends on the production flag, using a logging OkHttp client and a Gson converter with the
 * custom ApiModel deserializer. Register and unregister store the client id from the model they
 * receive, and enable, disable and settings send that stored id, so they send the field's default
 * of 0 unless a register or unregister call came first. Single-result calls report through
 * ApiInteractionCallback, and the settings list through an inline callback. Update chains
 * unregister and then register.
 */
package com.melvitra.library.push.melvitra;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melvitra.library.push.LoggingInterceptor;
import com.melvitra.library.push.generic.AbstractCloudMessaging;
import com.melvitra.library.push.melvitra.webservice.ApiInteractionCallback;
import com.melvitra.library.push.melvitra.webservice.ApiModelDeserializer;
import com.melvitra.library.push.melvitra.webservice.MelvitraCloudMessagingApiInterface;
import com.melvitra.library.push.melvitra.webservice.WebserviceParameters;
import com.melvitra.library.push.melvitra.webservice.model.MelvitraCloudMessagingSetting;
import com.melvitra.library.push.melvitra.webservice.model.MelvitraRegistrationModel;
import com.melvitra.support.webservices.ApiListResponse;
import com.melvitra.support.webservices.ApiModel;
import com.melvitra.support.webservices.ApiResponse;
import com.melvitra.support.webservices.OnInteractionListener;
import com.melvitra.support.webservices.OnLoadListListener;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Backend for the push service. The class is package-private, so code outside this package gets
 * instances only from MelvitraCloudMessagingFactory.
 */
final class MelvitraCloudMessaging extends AbstractCloudMessaging<MelvitraRegistrationModel> {
    private final static String TAG = "MelvitraCloudMessaging";

    /**
     * Created once in the constructor and reused for every request.
     */
    private MelvitraCloudMessagingApiInterface apiInterface;

    /**
     * The app's id at the push service, learnt from the registration models it sends.
     */
    private int clientId;

    MelvitraCloudMessaging(boolean isProductionApi){
        super(isProductionApi);
        createRetrofitWebservice();
    }

    @Override
    public void register(MelvitraRegistrationModel registrationModel, OnInteractionListener callback) {
        // Recorded before the request is sent, so it is kept even if registration fails; later
        // enable, disable and settings calls reuse it.
        clientId = registrationModel.clientid;
        Call<ApiResponse> registerTokenCall = apiInterface.registerToken(registrationModel);
        // enqueue runs the request asynchronously; the tag names the operation in logs and in the
        // generic failure message.
        registerTokenCall.enqueue(new ApiInteractionCallback("register", callback));
    }

    @Override
    public void unregister(MelvitraRegistrationModel registrationModel, OnInteractionListener callback) {
        // Also overwrites the stored client id, which the setting calls keep using afterwards.
        clientId = registrationModel.clientid;
        Call<ApiResponse> removeTokenCall = apiInterface.removeToken(registrationModel);
        removeTokenCall.enqueue(new ApiInteractionCallback("unregister", callback));
    }

    @Override
    public void update(MelvitraRegistrationModel registrationModel, OnInteractionListener callback) {
        // Registers once the unregistration is answered, whatever its outcome, so that it cannot
        // overtake the registration; the callback gets the registration's result.
        unregister(registrationModel, new OnInteractionListener() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                register(registrationModel, callback);
            }

            @Override
            public void onFailure(int errorType, String errorMessage, Throwable t) {
                register(registrationModel, callback);
            }
        });
    }

    @Override
    public void enable(String deviceId, int settingId, OnInteractionListener callback) {
        // The request code goes in as a query parameter with the stored client id; the setting id
        // travels under the query name id.
        apiInterface.enableSetting(WebserviceParameters.REQ_ENABLE_SETTING, clientId, deviceId, settingId)
                .enqueue(new ApiInteractionCallback("enable", callback));
    }

    @Override
    public void disable(String deviceId, int settingId, OnInteractionListener callback) {
        apiInterface.disableSetting(WebserviceParameters.REQ_DISABLE_SETTING, clientId, deviceId, settingId)
                .enqueue(new ApiInteractionCallback("disable", callback));
    }

    /**
     * Lists the device's push settings; a failed request or a reply that reports no success ends in
     * onFailure, as in ApiInteractionCallback.
     */
    @Override
    public void settings(String deviceId, final OnLoadListListener callback) {
        apiInterface.getSettings(WebserviceParameters.REQ_GET_SETTINGS, clientId, deviceId)
                .enqueue(new Callback<ApiListResponse<MelvitraCloudMessagingSetting>>() {
                    @Override
                    public void onResponse(Call<ApiListResponse<MelvitraCloudMessagingSetting>> call,
                                           Response<ApiListResponse<MelvitraCloudMessagingSetting>> response) {
                        // All three checks are needed, because an HTTP success can still carry a
                        // null body or a body whose own success flag is false.
                        if (response.isSuccessful() && response.body() != null && response.body().success()) {
                            callback.onSuccess(response.body().items());
                        } else {
                            // Prefers the service's own error code from the body; the HTTP status
                            // is used only when no body was parsed, e.g. a 500 reply without a
                            // parsed body reports 500.
                            callback.onFailure(response.body() != null ? response.body().code() : response.code(), response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiListResponse<MelvitraCloudMessagingSetting>> call, Throwable t) {
                        // -1 marks a transport or conversion failure with no HTTP status, as in
                        // ApiInteractionCallback.
                        callback.onFailure(-1, "unknown error during settings", t);
                    }
                });
    }

    private void createRetrofitWebservice() {
        apiInterface = configureRetrofit().create(MelvitraCloudMessagingApiInterface.class);
    }

    private Retrofit configureRetrofit() {
        // The base URL comes from MelvitraWebserviceConfig according to the flag chosen at
        // construction.
        return new Retrofit.Builder()
                .baseUrl(MelvitraWebserviceConfig.getEndpoint(isProductionApi))
                .client(configureOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(configureGson()))
                .build();
    }

    private OkHttpClient configureOkHttpClient() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // A logging interceptor for requests and responses
        builder.addInterceptor(new LoggingInterceptor());
        return builder.build();
    }

    private Gson configureGson() {
        // Custom deserializer for ApiModel objects
        GsonBuilder builder = new GsonBuilder();
        // registerTypeAdapter matches the exact type, so only values declared as ApiModel itself
        // go through ApiModelDeserializer; subclasses get Gson's default handling.
        builder.registerTypeAdapter(ApiModel.class, new ApiModelDeserializer());
        return builder.create();
    }
}
