package com.melvitra.kelag.common.connectivity;

import android.content.Context;

import com.melvitra.support.connectivity.ConnectivityOverwatch;

/**
 * Online means an active network that is connected, as the support library's overwatch tells it.
 */
public class ConnectivityUtil implements Connectivity {

    private final com.melvitra.support.connectivity.Connectivity overwatch;

    public ConnectivityUtil(Context context) {
        overwatch = ConnectivityOverwatch.getOverwatch(context);
    }

    @Override
    public boolean isOnline() {
        return overwatch.isConnected();
    }
}
