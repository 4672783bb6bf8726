/*
 * Adapts a Retrofit ApiResponse callback to an OnInteractionListener. A reply counts as a success
 * only when the HTTP call succeeded, a body was parsed and the body's own success flag is set;
 * every other case goes to onFailure.
 */
package com.melvitra.library.push.melvitra.webservice;

import android.util.Log;

import com.melvitra.support.webservices.ApiResponse;
import com.melvitra.support.webservices.OnInteractionListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ApiInteractionCallback implements Callback<ApiResponse> {
    private OnInteractionListener apiResponseListener;
    private String logTag;

    public ApiInteractionCallback(String logTag, OnInteractionListener apiResponseListener) {
        this.logTag = logTag;
        this.apiResponseListener = apiResponseListener;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        Log.v(logTag, "[onResponse]");

        if (response.isSuccessful()) {
            // -1 means no service code, because a 2xx reply with no parsed body has no code of its
            // own.
            if (response.body() == null){
                apiResponseListener.onFailure(-1, "Body is null (" + response.message() + ")", null);
            } else if (!response.body().success()){
                try{
                    apiResponseListener.onFailure(response.body().code(), response.message(), null);
                } catch (Exception e){
                    apiResponseListener.onFailure(response.body().code(), "error message not available - error", null);
                }

            } else {
                apiResponseListener.onSuccess(response.body());
            }
        } else {
            // For a non-2xx status, the HTTP code itself becomes the error type, e.g. 404.
            apiResponseListener.onFailure(response.code(), response.message(), null);
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        Log.v(logTag, "[onFailure]");
        // Network or conversion failure: there is no status, so -1 is reported with the throwable,
        // and the message names the operation, e.g. "unknown error during register".
        apiResponseListener.onFailure(-1, "unknown error during " + logTag, t);
    }
}
