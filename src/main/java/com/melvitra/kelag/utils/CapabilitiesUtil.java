package com.melvitra.kelag.utils;

import android.content.Context;

import com.melvitra.support.connectivity.ConnectivityOverwatch;

public class CapabilitiesUtil {

    private CapabilitiesUtil() {
        // no public constructor
    }

    /**
     * True on a connected WiFi network or a fast mobile one, as the support library's overwatch
     * tells it.
     */
    public static boolean isConnectedFast(Context context) {
        return ConnectivityOverwatch.getOverwatch(context).isFast();
    }
}
