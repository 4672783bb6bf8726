package com.melvitra.library.push.melvitra;

class MelvitraWebserviceConfig {
    /*
     * Base URL, from the system properties "push.live.url" and "push.test.url" (default: the stand-in
     * push service on this machine)
     */
    private static final String BASE_LIVE_URL = System.getProperty("push.live.url", "http://localhost:8080/push/v11/json/");
    private static final String BASE_TEST_URL = System.getProperty("push.test.url", "http://localhost:8080/push/v11/json/");

    /**
     * true selects the live URL and false the test URL. Both end in a slash, as Retrofit requires.
     */
    static String getEndpoint(boolean isProductionApi) {
        return isProductionApi ? BASE_LIVE_URL : BASE_TEST_URL;
    }

    //Constructor
    private MelvitraWebserviceConfig() {
        // Nothing to do...
    }

}
