package com.melvitra.consent.data;

/**
 * The app's adapter through which the consent manager loads the policy and stores the answer.
 */
public interface GdprDataSource {

    interface LoadCallback {

        void onGdprLoaded(Gdpr gdpr);

        void onGdprError(int errorCode);
    }

    interface OnCompletionListener {

        /**
         * Called once the answer has been stored, or storing it has failed.
         */
        void onComplete(boolean success);
    }

    /**
     * Loads the policy with the consent state of the given holder.
     */
    void loadGdprWithConsentState(String gdprHolderId, LoadCallback callback);

    void saveGdprWithConsentState(Gdpr gdpr, String gdprHolderId);

    /**
     * Stores that the holder accepted the policy and reports back through the listener.
     */
    void saveAcceptedGdpr(Gdpr gdpr, String gdprHolderId, OnCompletionListener onCompletionListener);

    /**
     * Stores that the holder denied the policy.
     */
    void saveDeniedGdpr(Gdpr gdpr, String gdprHolderId);

    void savePrivacyPolicyFor(String gdprHolderId, boolean isCookieSetting);

    /**
     * Sends the holder's request to delete their data.
     */
    void saveDeleteUserRequest();
}
