/*
 * Answers connectivity questions (connected, Wi-Fi, fast, roaming, metered, a readable
 * description) by reading the active NetworkInfo from ConnectivityManager on each call. It also
 * tells keyed observers when the network state changes. A CONNECTIVITY_ACTION receiver is
 * registered with the first observer and unregistered once the observer map is empty. Each
 * broadcast reads the active network again and compares its state with the stored one. Only on a
 * change does it post onConnectionRestored or onConnectionLost to every observer through a
 * Handler. Each getOverwatch call builds a new instance with its own state, observers and
 * receiver.
 */
package com.melvitra.support.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class ConnectivityOverwatch implements Connectivity {

    private static final String TAG = "ConnectivityOverwatch";

    private final ConnectivityManager connectivityManager;
    private NetworkChangedReceiver networkChangedReceiver;
    /**
     * The last state seen. It starts as UNKNOWN, the constructor replaces it with the active
     * network's state, and broadcasts compare against it so that only changes reach observers.
     */
    private NetworkInfo.State currentNetworkState = NetworkInfo.State.UNKNOWN;
    /**
     * Maps observer keys to callbacks. Keys are held weakly; observerKeys keeps them reachable. A
     * null callback stored here is dropped at the next notification.
     */
    private final WeakHashMap<String, OnConnectivityChanged> observersMap = new WeakHashMap<>();
    /**
     * Holds the registered keys strongly so their entries stay until they are unregistered.
     */
    private final Set<String> observerKeys = new HashSet<>();
    /**
     * Prevents a second registerReceiver call while one receiver is active; cleared again on
     * unregistration.
     */
    private boolean isBroadcastReceiverRegistered = false;

    private ConnectivityOverwatch(Context context) {
        // The constructor takes an initial snapshot. Without an active network the state stays
        // UNKNOWN, so a first broadcast that also finds no network sends no notification.
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        /*
         * Get the state on first creation, delta will be taken care of onwards through the BroadCastReceiver.
         */
        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            currentNetworkState = activeNetworkInfo.getState();
        }
    }

    public static Connectivity getOverwatch(Context context) {
        return new ConnectivityOverwatch(context);
    }

    /*
     Will tell if you have access to the Internet through an Wi-Fi or Mobile network
     */
    @Override
    public boolean isConnected() {
        // Requires a fully connected active network; a network that is still connecting counts as
        // not connected here, unlike isConnectedOrConnecting.
        boolean isConnected = false;

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            isConnected = true; // (Wifi or Mobile)
        }
        return isConnected;
    }

    /**
     * Generic Check for internet connection.
     *
     * @return true when user is connected
     */
    @Override
    public final boolean isConnectedOrConnecting() {
        boolean isConnected = false;

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            isConnected = networkInfo.isConnectedOrConnecting();
        }
        return isConnected;
    }

    /**
     * Generic Check for internet NO connection.
     * This method return true when the user is offline.
     *
     * @return true when user cannot connected
     */
    @Override
    public final boolean isOffline() {
        return !isConnectedOrConnecting();
    }

    /*
     Will tell if you are on via Wi-Fi or not
     */
    @Override
    public boolean isWifi() {
        boolean isWiFi = false;

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            // Only TYPE_WIFI counts, whatever the connection progress; a Wi-Fi network that is
            // still connecting also returns true, while any other type returns false.
            isWiFi = (networkInfo.getType() == ConnectivityManager.TYPE_WIFI);
        }
        return isWiFi;
    }

    /*
     Will tell if you are on a Fast connection or not
     */
    @Override
    public boolean isFast() {
        boolean isFast = false;

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            // The network must be connected before its type is classified. For example,
            // TYPE_MOBILE with NETWORK_TYPE_LTE gives true, while NETWORK_TYPE_EDGE gives false.
            isFast = isConnectionFast(networkInfo.getType(), networkInfo.getSubtype());
        }
        return isFast;
    }

    /*
     Will tell if you are Roaming from your network operator or not
     */
    @Override
    public boolean isRoaming() {
        boolean isRoaming = false;

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            // Reports the roaming flag even when the network is not yet connected; false without
            // an active network.
            isRoaming = networkInfo.isRoaming();
        }
        return isRoaming;
    }

    public boolean isActiveNetworkMetered() {
        return connectivityManager.isActiveNetworkMetered();
    }


    public void check() {
        boolean isMetered;

        isMetered = connectivityManager.isActiveNetworkMetered();
        if (isMetered) {
            // Queries the data saver state; the result is not used
            connectivityManager.getRestrictBackgroundStatus();
        }
    }


    // ========================================================
    // Listener stuff
    // --------------------------------------------------------
    private void updateNetworkState(NetworkInfo activeNetwork) {
        // A missing active network, as when all networks are down, maps to UNKNOWN, so observers
        // get onConnectionLost.
        if (activeNetwork != null) {
            updateNetworkState(activeNetwork.getState());
        } else {
            Log.w(TAG, "[updateNetworkState] active network is null! (blackout)");
            updateNetworkState(NetworkInfo.State.UNKNOWN);
        }
    }

    private void updateNetworkState(NetworkInfo.State newState) {
        boolean changed = false;
        // Only a real change notifies. CONNECTED followed by CONNECTED is logged and ignored,
        // while CONNECTED followed by UNKNOWN notifies. Two broadcasts in a row with no network
        // notify once.
        if(currentNetworkState != newState) {
            currentNetworkState = newState;
            changed = true;
        } else {
            Log.w(TAG, "Ignoring update " + newState + " is equal to " + currentNetworkState);
        }

        if(changed) {
            notifyObservers();
        }
    }

    private void notifyObservers() {
        final Set<String> keys = observersMap.keySet();
        // Walks the keys with an explicit iterator so that entries with a null callback can be
        // removed during the loop without a ConcurrentModificationException.
        for (Iterator<String> keyIterator = keys.iterator(); keyIterator.hasNext(); ) {
            String key = keyIterator.next();
            OnConnectivityChanged onConnectivityChanged = observersMap.get(key);
            if (onConnectivityChanged != null) {
                // Passes the state stored at this moment; the posted runnable keeps that value
                // even if a later broadcast changes the field before it runs.
                notifyOnConnectivityChangedReceiver(onConnectivityChanged, currentNetworkState);
            } else {
                keyIterator.remove();
            }
        }
    }

    private void notifyOnConnectivityChangedReceiver(final OnConnectivityChanged onConnectivityChanged,
                                                     final NetworkInfo.State currentNetworkState) {

        // The no-argument Handler uses the calling thread's Looper. Broadcasts arrive on the main
        // thread, so each callback runs later on the main thread, after onReceive has returned,
        // with one post for each observer.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // CONNECTED and CONNECTING count as restored, and every other state counts as
                // lost. Exceptions thrown by an observer are caught and logged, so they do not
                // reach the Looper thread.
                switch (currentNetworkState) {
                    case CONNECTED:
                    case CONNECTING:
                        try {
                            onConnectivityChanged.onConnectionRestored(currentNetworkState);
                        } catch (Exception e) {
                            Log.w(TAG, "You shall not mess up in callbacks!");
                        }
                        break;
                    case DISCONNECTED:
                    case DISCONNECTING:
                    case SUSPENDED:
                    case UNKNOWN:
                    default:
                        try {
                            onConnectivityChanged.onConnectionLost(currentNetworkState);
                        } catch (Exception e) {
                            Log.w(TAG, "You shall not mess up in callbacks!");
                        }
                        break;
                }
            }
        });
    }
    // --------------------------------------------------------



    // ========================================================
    // Method Setup
    // --------------------------------------------------------
    @Override
    public void registerConnectivityChangedReceiver(Context context, String key, OnConnectivityChanged onConnectivityChanged) {
        // A key that is already registered keeps its first callback; the new one is ignored rather
        // than replacing it. The receiver is attempted on every call until it is registered.
        if (!observersMap.keySet().contains(key)) {
            observersMap.put(key, onConnectivityChanged);
            observerKeys.add(key);
        }

        if(!isBroadcastReceiverRegistered) {
            registerBroadcastReceiver(context);
        }
    }

    private void registerBroadcastReceiver(Context context) {
        // With a null context nothing is registered and the flag stays false, so the next observer
        // registration tries again.
        if(!isBroadcastReceiverRegistered
                && networkChangedReceiver == null
                && context != null) {

            networkChangedReceiver = new NetworkChangedReceiver();
            // The receiver is bound to this context; unregistering must use a context where this
            // registration is valid, otherwise unregisterReceiver throws IllegalArgumentException.
            context.registerReceiver(networkChangedReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            isBroadcastReceiverRegistered = true;
        }
    }

    @Override
    public void unRegisterConnectivityChangedReceiver(Context context, String key) {
        // Removing an unknown key does nothing to the map. Once the map is empty the receiver is
        // released, and if none was registered the release returns early.
        if (observersMap.keySet().contains(key)) {
            observersMap.remove(key);
        }
        observerKeys.remove(key);

        if(observersMap.isEmpty()) {
            unregisterBroadcastReceiver(context);
        }
    }

    private void unregisterBroadcastReceiver(Context context) {
        Log.v(TAG, "[unregisterBroadcastReceiver]");
        // Returns early when no receiver was registered, such as after a failed registration or a
        // second release.
        if (networkChangedReceiver == null) {
            return;
        }

        context.unregisterReceiver(networkChangedReceiver);
        isBroadcastReceiverRegistered = false;
        networkChangedReceiver = null;
    }
    // --------------------------------------------------------


    /*
    ========================================================
    Helper Methods to lessen the watch!
    --------------------------------------------------------
     */

    /**
     * Describe the active connection
     */

    @Override
    public String connectionAsString() {

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return "Connection type unknown";
        }

        // The description is picked by type and, for mobile networks, by subtype; without an
        // active network a fixed unknown text is returned.
        return getConnectionAsString(networkInfo.getType(), networkInfo.getSubtype());
    }

    /**
     * Describe the connection of the given type
     */
    private String getConnectionAsString(int type, int subType) {
        // Only Wi-Fi and mobile get a description; any other type, such as Ethernet, falls through
        // to the unknown text.
        switch (type) {
            case ConnectivityManager.TYPE_WIFI:
                return "Wifi";

            case ConnectivityManager.TYPE_MOBILE:
                return getMobileConnectionAsString(subType);

            default:
                // Unknown.
                break;
        }

        return "Connection type unknown";
    }

    /**
     * Check if there is an fast-enough connection available
     */
    private static boolean isConnectionFast(int type, int subType) {
        switch (type) {
            case ConnectivityManager.TYPE_WIFI:
                return true;

            case ConnectivityManager.TYPE_MOBILE:
                return isMobileConnectionFast(subType);

            default:
                // Unknown.
                break;
        }
        return false;
    }

    private String getMobileConnectionAsString(int subType) {
        // Labels with rough speeds, one for each mobile subtype; unlisted and unknown subtypes
        // give "UNKNOWN".
        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return "1xRTT ~ 50-100 kbps";
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return "CDMA ~ 14-64 kbps";
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return "Edge ~ 50-100 kbps";
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return "EVDO_0 ~ 400-1000 kbps";
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return "EVDO_A ~ 600-1400 kbps";
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return "GPRS ~ 100 kbps";
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return "HSDPA ~ 2-14 Mbps";
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return "HSDA ~ 700-1700 kbps";
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return "HSUPA ~ 1-23 Mbps";
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return "UMTS ~ 400-7000 kbps";
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return "EHRPD ~ 1-2 Mbps";
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return "EVDO_B ~ 5 Mbps";
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "HSPAP ~ 10-20 Mbps";
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "IDEN ~25 kbps";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "LTE ~ 10+ Mbps";

            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                default:
                // Unknown
                break;
        }

        return "UNKNOWN";
    }

    private static boolean isMobileConnectionFast(int subType) {
        // Subtypes from about 400 kbps upward count as fast; the slower ones up to about 100 kbps
        // and any unlisted subtype count as slow. For example, CDMA at about 14-64 kbps returns
        // false, and HSPAP at about 10-20 Mbps returns true.
        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_EVDO_0: // ~ 400-1000 kbps
            case TelephonyManager.NETWORK_TYPE_EVDO_A: // ~ 600-1400 kbps
            case TelephonyManager.NETWORK_TYPE_HSDPA: // ~ 2-14 Mbps
            case TelephonyManager.NETWORK_TYPE_HSPA: // ~ 700-1700 kbps
            case TelephonyManager.NETWORK_TYPE_HSUPA: // ~ 1-23 Mbps
            case TelephonyManager.NETWORK_TYPE_UMTS: // ~ 400-7000 kbps
            case TelephonyManager.NETWORK_TYPE_EHRPD: // ~ 1-2 Mbps
            case TelephonyManager.NETWORK_TYPE_EVDO_B: // ~ 5 Mbps
            case TelephonyManager.NETWORK_TYPE_HSPAP: // ~ 10-20 Mbps
            case TelephonyManager.NETWORK_TYPE_LTE: // ~ 10+ Mbps
                return true;
            case TelephonyManager.NETWORK_TYPE_1xRTT: // ~ 50-100 kbps
            case TelephonyManager.NETWORK_TYPE_CDMA: // ~ 14-64 kbps
            case TelephonyManager.NETWORK_TYPE_EDGE: // ~ 50-100 kbps
            case TelephonyManager.NETWORK_TYPE_GPRS: // ~ 100 kbps
            case TelephonyManager.NETWORK_TYPE_IDEN: // ~25 kbps
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            default:
                return false;
        }
    }

    /**
     * An inner class so that it can use the outer ConnectivityManager and state. Each broadcast
     * rechecks the active network instead of reading the intent's extras.
     */
    private class NetworkChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // If no ConnectivityManager could be obtained, the receiver unregisters itself on the
            // first broadcast and then stops.
            if(connectivityManager == null) {
                unregisterBroadcastReceiver(context);
                return;
            }

            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            updateNetworkState(activeNetwork);
        }
    }
}
