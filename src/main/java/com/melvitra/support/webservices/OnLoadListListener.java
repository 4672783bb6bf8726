package com.melvitra.support.webservices;

import java.util.List;

/**
 * Result of a request that lists items. On failure the Throwable may be null.
 */
public interface OnLoadListListener {

    void onSuccess(List<? extends ApiModel> items);

    void onFailure(int errorType, String errorMessage, Throwable t);
}
