package com.melvitra.support.connectivity;

import android.content.Context;
import android.net.NetworkInfo;

/**
 * State of the device's network, and observers of its changes, each registered under a key.
 */
public interface Connectivity {

    boolean isConnected();

    boolean isConnectedOrConnecting();

    boolean isOffline();

    boolean isWifi();

    boolean isFast();

    boolean isRoaming();

    void registerConnectivityChangedReceiver(Context context, String key, OnConnectivityChanged onConnectivityChanged);

    void unRegisterConnectivityChangedReceiver(Context context, String key);

    String connectionAsString();

    /**
     * Told when the network comes back or goes away.
     */
    interface OnConnectivityChanged {
        void onConnectionRestored(NetworkInfo.State state);

        void onConnectionLost(NetworkInfo.State state);
    }
}
