package com.melvitra.kelag.common.connectivity;

/**
 * Whether the app can reach the network now.
 */
public interface Connectivity {

    boolean isOnline();
}
