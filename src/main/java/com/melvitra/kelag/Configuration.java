package com.melvitra.kelag;

/**
 * The backend's base URL, from the system property "kelag.url" (default: the stand-in backend on
 * this machine, see README). It must end in '/', because every API path is relative.
 */
public final class Configuration {

    public static final String URL = System.getProperty("kelag.url", "http://localhost:8080/");

    private Configuration() {
    }
}
