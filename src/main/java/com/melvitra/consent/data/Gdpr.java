package com.melvitra.consent.data;

import java.util.Date;

/**
 * A privacy policy together with the consent state of one holder, as loaded by the
 * {@link GdprDataSource}.
 */
public interface Gdpr {

    String id();

    /**
     * Address of the policy page shown in the consent dialog.
     */
    String url();

    String version();

    Date lastChange();

    /**
     * TRUE once the holder has consented to this policy; the dialog is then not shown again.
     */
    Boolean consentGiven();

    /**
     * Address for privacy questions, used by the contact button.
     */
    String email();

    void setConsentGiven(boolean consent);
}
