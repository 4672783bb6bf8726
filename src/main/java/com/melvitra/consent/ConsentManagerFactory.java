package com.melvitra.consent;

import android.app.Activity;

import com.melvitra.consent.data.GdprDataSource;

/**
 * Configures the consent manager once with {@link #with} and hands it out with {@link #get}.
 */
public final class ConsentManagerFactory {

    private static ConsentManager consentManager;

    private ConsentManagerFactory() {
    }

    /**
     * Creates the manager that {@link #get} returns from now on. The callback is notified of every
     * outcome in addition to the one passed to {@link ConsentManager#start}.
     */
    public static ConsentManager with(Activity activity, GdprDataSource dataSource,
                                      GdprAccessIdProvider accessIdProvider,
                                      GdprUiConfiguration uiConfiguration,
                                      ConsentManager.Callback callback) {
        consentManager = new DialogConsentManager(dataSource, accessIdProvider, uiConfiguration, callback);
        return consentManager;
    }

    /**
     * The manager configured by the last call of {@link #with}, or null before the first one.
     */
    public static ConsentManager get() {
        return consentManager;
    }
}
