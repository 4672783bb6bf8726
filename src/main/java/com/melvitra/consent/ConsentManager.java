package com.melvitra.consent;

import android.app.Activity;

import com.melvitra.consent.data.GdprNetwork;

import java.util.List;

/**
 * Asks for consent to the privacy policy. Obtained from {@link ConsentManagerFactory}.
 */
public interface ConsentManager {

    /**
     * Loads the policy for the current access id. If consent was already given it is reported at
     * once, otherwise the consent dialog is shown on the activity. The outcome goes to the given
     * callback and to the one passed to {@link ConsentManagerFactory#with}.
     */
    void start(Activity activity, Callback callback);

    interface Callback {

        /**
         * The policy could not be loaded; the code is the one the data source reported.
         */
        void notifyOnError(int errorCode);

        /**
         * @param isInInitProcess true when the user has just accepted in the dialog, false when
         *                        an earlier consent was found
         */
        void notifyConsentGranted(String gdprHolderId, boolean isInInitProcess);

        /**
         * @param isInInitProcess true when the user has just denied in the dialog
         */
        void notifyConsentDenied(String gdprHolderId, boolean isInInitProcess);

        void notifyPrivacyPoliciesSet(List<GdprNetwork> gdprNetworks);

        /**
         * The user pressed the contact button.
         *
         * @return true if the app handles the request itself; otherwise an e-mail to the
         * policy's address is started
         */
        boolean userRequestsContact(String gdprHolderId);
    }
}
