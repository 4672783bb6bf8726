/*
 * Holds the relative paths and parameter names that the Retrofit annotations in ApiInterface join
 * into request URLs. Each constant is a compile-time string, so it can be used inside annotations.
 * A placeholder in braces must match the Params name given to the @Path argument that fills it.
 */
package com.melvitra.kelag.network;

public class ApiConfig {

    /**
     * API methods (in addition to base url).
     */
    public static class Methods {

        /**
         * The version prefixes end in a slash and have no leading slash, so joining them gives
         * paths such as "v1/vouchers/fetch", which resolve relative to the base url.
         */
        public static final String V1 = "v1/";
        public static final String V2 = "v2/";

        public static final String FETCH = V1 + "vouchers/fetch";
        public static final String REDEEM = V2 + "vouchers/redeem";
        public static final String REDEEMED = V1 + "vouchers/redeemed";
        public static final String VOUCHERS = V1 + "vouchers";
        /**
         * Unlike VOUCHERS, this ends with a slash. Both getVouchers overloads use it as it stands,
         * so the requested path is "v2/vouchers/".
         */
        public static final String VOUCHERS_V2 = V2 + "vouchers/";
        public static final String VOUCHER_FAVORITES = V1 + "vouchers/favorites";
        public static final String ADD_FAVORITE = V1 + "vouchers/add-favorite/{voucherId}";
        public static final String REMOVE_FAVORITE = V1 + "vouchers/remove-favorite/{voucherId}";
        public static final String GIVE_AWAY = V1 + "vouchers/give-away";
        public static final String BRANCHES = V1 + "branches";
        public static final String NEWS = V1 + "news";
        public static final String EVENTS = V1 + "events";
        public static final String CONTESTS = V1 + "contests";
        public static final String LOCATIONS = V1 + "locations";
        public static final String SEARCH_TERMS = V1 + "searchterms";
        public static final String GUESTS = V1 + "guests";
        public static final String PROFILE = V1 + "profile";
        public static final String RECOVER_PIN = V1 + "profile/recover-pin";
        /**
         * Ends with a slash because the interface appends the status-key placeholder directly,
         * with no separator of its own.
         */
        public static final String RATING_STATUS = V1 + "rating-status/";
        public static final String GDPR = V1 + "gdpr";
    }

    /**
     * API params.
     */
    public static class Params {

        public static final String CODE = "code";
        public static final String VOUCHER_ID = "voucherId";
        public static final String ID = "ID";
        public static final String STATUS_KEY = "status-key";
        public static final String PLATFORMID = "platformId";
        public static final String DEVICEID = "deviceId";
    }
}
