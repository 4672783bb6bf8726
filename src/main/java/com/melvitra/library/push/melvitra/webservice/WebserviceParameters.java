/*
 * Holds the query parameter names and numeric request codes that the service interface and its
 * callers use.
 */
package com.melvitra.library.push.melvitra.webservice;

/**
 * Packed with all known Server request parameters (constants).
 *
 */
public class WebserviceParameters {
    static final String CLIENT_ID = "clientid";
    static final String LANG = "lang";
    static final String UID = "uid";
    static final String DEVICE_ID = "deviceid";
    static final String PLATFORM_ID = "platformid";
    static final String REQUEST_ID = "request";
    static final String TOKEN = "token";
    static final String UID_TOKEN = "uaid_token";
    static final String MSG_ID = "id";
    /**
     * Same query name as MSG_ID, so both map to the id parameter.
     */
    static final String SETTING_ID = "id";
    static final String VERSION = "version";
    static final String LAT = "lat";
    static final String LNG = "lng";
    public static final int REQ_REMOVE_TOKEN = 200;
    public static final int REQ_ENABLE_SETTING = 500;
    static final int REQ_UPDATE_TOKEN = 300;
    public static final int REQ_DISABLE_SETTING = 600;
    /**
     * Equals REQ_GET_SETTINGS at 100; the two are sent to different servlets, interactionservlet
     * and listservlet.
     */
    static final int REQ_SAVE_TOKEN = 100;
    public static final int REQ_GET_SETTINGS = 100;
    static final int REQ_TRACK_PUSH = 400;
}
