/*
 * Keeps every setting in one private SharedPreferences file, reached through prefs(), with one key
 * constant per value. Each getter passes a default, so a fresh install reads as a visitor with no
 * jokers, empty strings, no stored location and zero sync timestamps. Counters such as the joker
 * and badge counts are read, changed and written back in two separate steps. Locations are kept as
 * strings; getLastKnownLocation falls back to a default position when getRealLastKnownLocation
 * finds none.
 */
package com.melvitra.kelag.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.melvitra.kelag.application.PlusClub;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's stored settings: user, jokers, locations, search, sync timestamps and first-time flags.
 * Methods without a Context use the application. Writes use apply(), so they may run on any thread.
 */
public final class Settings {

    /**
     * Name of the preferences file; changing it starts every setting from its default, since the
     * old file is no longer read.
     */
    private static final String FILE = "settings";

    /**
     * These strings are the stored keys, so renaming one makes the value saved under the old key
     * unreachable and its getter returns the default.
     */
    private static final String USER_TYPE = "userType";
    private static final String USERNAME = "username";
    private static final String PIN = "pin";
    private static final String TOKEN = "token";
    private static final String LOGGED_IN_EMAILS = "loggedInEmails";
    private static final String JOKER_COUNT = "jokerCount";
    private static final String LAST_LATITUDE = "lastLatitude";
    private static final String LAST_LONGITUDE = "lastLongitude";
    private static final String SEARCH_LATITUDE = "searchLatitude";
    private static final String SEARCH_LONGITUDE = "searchLongitude";
    private static final String SEARCH_TERM = "searchTerm";
    private static final String DB_VERSION = "dbVersion";
    private static final String SYNC_DATA = "lastDataSync";
    private static final String SYNC_CONTEST = "lastContestSync";
    private static final String SYNC_EVENT = "lastEventSync";
    private static final String SYNC_NEWS = "lastNewsSync";
    private static final String SYNC_REDEEMED = "lastRedeemedSync";
    private static final String SYNC_STATE = "lastStateSync";
    private static final String FIRST_TIME_EVENTS = "firstTimeEvents";
    private static final String FIRST_TIME_VOUCHER_OVERVIEW = "firstTimeVoucherOverview";
    private static final String FIRST_TIME_VOUCHER_DETAIL = "firstTimeVoucherDetail";
    private static final String FIRST_TIME_PROFILE = "firstTimeProfile";
    private static final String PUSH_DIALOG_ASKED = "pushDialogAsked";
    private static final String PUSH_REGISTERED = "pushRegistered";
    private static final String BADGE_COUNT = "badgeCount";

    /**
     * Used by getLastKnownLocation while no location was ever stored (Klagenfurt).
     */
    private static final LatLng DEFAULT_LOCATION = new LatLng(46.6247222, 14.3052778);

    private Settings() {
    }

    /**
     * getSharedPreferences with the same name returns the same cached instance, so calling this on
     * each access does not reopen the file; MODE_PRIVATE keeps it to this app.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    // User

    /**
     * "VISITOR" until a login stores the membership's account type ("CUSTOMER" or "GUEST").
     */
    public static String getUserType(Context context) {
        return prefs(context).getString(USER_TYPE, "VISITOR");
    }

    public static void setUserType(Context context, String userType) {
        prefs(context).edit().putString(USER_TYPE, userType).apply();
    }

    public static String getUsername(Context context) {
        // An empty string, not null, when no user was stored or after resetUser.
        return prefs(context).getString(USERNAME, "");
    }

    public static void setUsername(Context context, String username) {
        prefs(context).edit().putString(USERNAME, username).apply();
    }

    /**
     * The login id for Basic auth: the stored username.
     */
    public static String getUser(Context context) {
        // Same value as getUsername, including the empty default.
        return getUsername(context);
    }

    public static String getPin(Context context) {
        return prefs(context).getString(PIN, "");
    }

    public static void setPin(Context context, String pin) {
        prefs(context).edit().putString(PIN, pin).apply();
    }

    public static String getToken(Context context) {
        // Unlike the other string getters this returns null when the key is absent, and resetUser
        // does not remove this key.
        return prefs(context).getString(TOKEN, null);
    }

    /**
     * Back to a visitor: no username, PIN or jokers.
     */
    public static void resetUser(Context context) {
        // Removing USER_TYPE and JOKER_COUNT makes getUserType read "VISITOR" and getJokerCount
        // read 0 again; the token, the logged-in emails, the locations, the search term and the
        // sync values are kept.
        prefs(context).edit().remove(USERNAME).remove(PIN).remove(USER_TYPE).remove(JOKER_COUNT).apply();
    }

    public static boolean isUserLoggedInForFirstTime(Context context, String email) {
        // True until addLoggedInUserEmail has stored this exact string; HashSet.contains is
        // case-sensitive, so an email differing only in letter case counts as new.
        return !prefs(context).getStringSet(LOGGED_IN_EMAILS, new HashSet<String>()).contains(email);
    }

    public static void addLoggedInUserEmail(Context context, String email) {
        // The set returned by getStringSet must not be changed in place, so it is copied before
        // the email is added; adding an email already present leaves the set as it was.
        Set<String> emails = new HashSet<>(prefs(context).getStringSet(LOGGED_IN_EMAILS, new HashSet<String>()));
        emails.add(email);
        prefs(context).edit().putStringSet(LOGGED_IN_EMAILS, emails).apply();
    }

    // Jokers

    public static int getJokerCount(Context context) {
        return prefs(context).getInt(JOKER_COUNT, 0);
    }

    public static void setJokerCount(Context context, int jokerCount) {
        prefs(context).edit().putInt(JOKER_COUNT, jokerCount).apply();
    }

    public static void increaseJokerCount(Context context) {
        // apply updates the in-memory value at once, so the get inside the next call already sees
        // the new count, e.g. 3 becomes 4.
        setJokerCount(context, getJokerCount(context) + 1);
    }

    public static void decreaseJokerCount(Context context) {
        // The same two steps downward, e.g. 4 becomes 3.
        setJokerCount(context, getJokerCount(context) - 1);
    }

    // Locations

    /**
     * A null location (none known yet) keeps the stored one.
     */
    public static void setLastKnownLocation(Context context, Location location) {
        if (location != null) {
            // Kept as strings because SharedPreferences has no double type; String.valueOf and
            // Double.parseDouble give back the same value. Both coordinates go into one edit, so
            // they are stored together.
            prefs(context).edit()
                    .putString(LAST_LATITUDE, String.valueOf(location.getLatitude()))
                    .putString(LAST_LONGITUDE, String.valueOf(location.getLongitude()))
                    .apply();
        }
    }

    /**
     * The stored location, or the default one while none was stored; never null.
     */
    public static LatLng getLastKnownLocation(Context context) {
        LatLng location = getRealLastKnownLocation(context);
        // A fresh LatLng is returned rather than DEFAULT_LOCATION itself, because LatLng has
        // public fields and a distance that callers change, which would otherwise alter the shared
        // constant.
        return location != null ? location : new LatLng(DEFAULT_LOCATION.latitude, DEFAULT_LOCATION.longitude);
    }

    /**
     * The stored location, or null while none was stored.
     */
    public static LatLng getRealLastKnownLocation(Context context) {
        SharedPreferences prefs = prefs(context);
        // Only the latitude key is checked; the longitude is always written in the same edit.
        if (!prefs.contains(LAST_LATITUDE)) {
            return null;
        }
        // Parses the strings written by setLastKnownLocation back into doubles; the "0" defaults
        // would only be used for a missing key.
        return new LatLng(Double.parseDouble(prefs.getString(LAST_LATITUDE, "0")),
                Double.parseDouble(prefs.getString(LAST_LONGITUDE, "0")));
    }

    /**
     * The same string storage as setLastKnownLocation but under the search keys, so the two
     * positions never overwrite each other.
     */
    public static void setLastSearchLocation(Context context, Location location) {
        if (location != null) {
            prefs(context).edit()
                    .putString(SEARCH_LATITUDE, String.valueOf(location.getLatitude()))
                    .putString(SEARCH_LONGITUDE, String.valueOf(location.getLongitude()))
                    .apply();
        }
    }

    // Search

    public static String getSearchTerm(Context context) {
        return prefs(context).getString(SEARCH_TERM, "");
    }

    public static void setSearchTerm(Context context, String searchTerm) {
        prefs(context).edit().putString(SEARCH_TERM, searchTerm).apply();
    }

    // Sync: timestamps in ms, 0 means never synced (the next sync fetches everything)

    public static int getDBVersion(Context context) {
        return prefs(context).getInt(DB_VERSION, 0);
    }

    public static void setDBVersion(Context context, int version) {
        prefs(context).edit().putInt(DB_VERSION, version).apply();
    }

    /**
     * Shared by every sync key, so each get, set and reset trio differs only in the key it passes.
     */
    private static long getTimestamp(Context context, String key) {
        return prefs(context).getLong(key, 0);
    }

    private static void setTimestamp(Context context, String key, long timestamp) {
        prefs(context).edit().putLong(key, timestamp).apply();
    }

    public static long getLastDataSyncTimestamp(Context context) {
        return getTimestamp(context, SYNC_DATA);
    }

    public static void setLastDataSyncTimestamp(Context context) {
        // Stores the device clock at the moment of the call, in milliseconds since the epoch.
        setTimestamp(context, SYNC_DATA, System.currentTimeMillis());
    }

    public static void resetLastDataSyncTimestamp(Context context) {
        // Writing 0 rather than removing the key gives the same read result, since getTimestamp
        // defaults to 0.
        setTimestamp(context, SYNC_DATA, 0);
    }

    public static long getLastContestSyncTimestamp(Context context) {
        return getTimestamp(context, SYNC_CONTEST);
    }

    public static void setLastContestSyncTimestamp(Context context) {
        setTimestamp(context, SYNC_CONTEST, System.currentTimeMillis());
    }

    public static void resetLastContestSyncTimestamp(Context context) {
        setTimestamp(context, SYNC_CONTEST, 0);
    }

    public static long getLastEventSyncTimestamp(Context context) {
        return getTimestamp(context, SYNC_EVENT);
    }

    public static void setLastEventSyncTimestamp(Context context) {
        setTimestamp(context, SYNC_EVENT, System.currentTimeMillis());
    }

    public static void resetLastEventSyncTimestamp(Context context) {
        setTimestamp(context, SYNC_EVENT, 0);
    }

    public static long getLastNewsSyncTimestamp(Context context) {
        return getTimestamp(context, SYNC_NEWS);
    }

    public static void setLastNewsSyncTimestamp(Context context) {
        setTimestamp(context, SYNC_NEWS, System.currentTimeMillis());
    }

    public static void resetLastNewsSyncTimestamp(Context context) {
        setTimestamp(context, SYNC_NEWS, 0);
    }

    public static long getLastRedeemedSyncTimestamp(Context context) {
        return getTimestamp(context, SYNC_REDEEMED);
    }

    public static void setLastRedeemedSyncTimestamp(Context context) {
        setTimestamp(context, SYNC_REDEEMED, System.currentTimeMillis());
    }

    public static void resetLastRedeemedSyncTimestamp(Context context) {
        setTimestamp(context, SYNC_REDEEMED, 0);
    }

    public static long getLastStateSyncTimestamp(Context context) {
        return getTimestamp(context, SYNC_STATE);
    }

    public static void resetLastStateSyncTimestamp(Context context) {
        setTimestamp(context, SYNC_STATE, 0);
    }

    // First-time flags

    public static boolean isFirstTimeEvents(Context context) {
        // Defaults to true, so it turns false only once setFirstTimeEvents has stored false.
        return prefs(context).getBoolean(FIRST_TIME_EVENTS, true);
    }

    public static void setFirstTimeEvents(Context context) {
        prefs(context).edit().putBoolean(FIRST_TIME_EVENTS, false).apply();
    }

    /**
     * Like setFirstTimeEvents, marks the screen as seen by storing false; an absent key stands for
     * the first time.
     */
    public static void setFirstTimeVoucherOverview(Context context) {
        prefs(context).edit().putBoolean(FIRST_TIME_VOUCHER_OVERVIEW, false).apply();
    }

    public static void setFirstTimeVoucherDetail(Context context) {
        prefs(context).edit().putBoolean(FIRST_TIME_VOUCHER_DETAIL, false).apply();
    }

    public static void setFirstTimeProfile(Context context) {
        prefs(context).edit().putBoolean(FIRST_TIME_PROFILE, false).apply();
    }

    // Push

    /**
     * Whether the push opt-in dialog was answered; setPushDialogAsked sets it.
     */
    public static boolean wasPushDialogAlreadyShown() {
        // False until setPushDialogAsked stores true; no method here sets it back.
        return prefs(PlusClub.get()).getBoolean(PUSH_DIALOG_ASKED, false);
    }

    public static void setPushDialogAsked() {
        prefs(PlusClub.get()).edit().putBoolean(PUSH_DIALOG_ASKED, true).apply();
    }

    public static boolean isPushRegistered() {
        return prefs(PlusClub.get()).getBoolean(PUSH_REGISTERED, false);
    }

    public static void setPushRegistered(boolean registered) {
        // Stores either value, so the registration flag can be cleared as well as set.
        prefs(PlusClub.get()).edit().putBoolean(PUSH_REGISTERED, registered).apply();
    }

    // Launcher badge

    public static int getBadgeCountAndIncreaseByOne() {
        // The stored count plus one; the first call after install or after resetBadgeCount returns
        // 1.
        int count = prefs(PlusClub.get()).getInt(BADGE_COUNT, 0) + 1;
        // The new value is saved before it is returned, so the next call returns 2.
        prefs(PlusClub.get()).edit().putInt(BADGE_COUNT, count).apply();
        return count;
    }

    public static void resetBadgeCount() {
        // Stores 0 instead of removing the key; getBadgeCountAndIncreaseByOne reads both the same
        // way.
        prefs(PlusClub.get()).edit().putInt(BADGE_COUNT, 0).apply();
    }
}
