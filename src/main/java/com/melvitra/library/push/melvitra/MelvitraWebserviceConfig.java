package com.melvitra.library.push.melvitra;

class MelvitraWebserviceConfig {
    /*
     * Base URL
     */
    private static final String BASE_LIVE_URL = "https://cloud.pushservice.example/push/v11/json/";
    private static final String BASE_TEST_URL = "https://t1.pushservice.example/push/v11/json/";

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
