package com.melvitra.support.buildconfiguration;

/**
 * The build type an app is configured for; it picks live or test services.
 */
public enum Configuration {
    DEVELOPMENT,
    PRODUCTION
}
