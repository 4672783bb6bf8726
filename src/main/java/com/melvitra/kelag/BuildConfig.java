package com.melvitra.kelag;

/**
 * What Gradle would generate for the build: the configuration this build is made for.
 */
public final class BuildConfig {

    public static final com.melvitra.support.buildconfiguration.Configuration CONFIGURATION =
            com.melvitra.support.buildconfiguration.Configuration.PRODUCTION;

    private BuildConfig() {
    }
}
