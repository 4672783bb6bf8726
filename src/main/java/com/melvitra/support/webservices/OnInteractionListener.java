package com.melvitra.support.webservices;

/**
 * Result of a request to a service. On failure the Throwable may be null.
 */
public interface OnInteractionListener {

    void onSuccess(ApiResponse apiResponse);

    void onFailure(int errorType, String errorMessage, Throwable t);
}
