package com.melvitra.consent.data;

/**
 * A network (tracking or privacy service) whose policy the holder has set; passed to
 * {@code ConsentManager.Callback.notifyPrivacyPoliciesSet}. The app reads none of its details.
 */
public class GdprNetwork {
}
