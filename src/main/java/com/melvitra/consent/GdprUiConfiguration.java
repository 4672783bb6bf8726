package com.melvitra.consent;

/**
 * Decides which buttons the consent dialog offers.
 */
public interface GdprUiConfiguration {

    /**
     * Denying first asks for confirmation, with a button to go back to the policy.
     */
    boolean enableChangedMyMindButton();

    /**
     * Shows a button to contact the privacy officer.
     */
    boolean enableContactGdprButton();

    /**
     * Shows a button to request the deletion of the user's data.
     */
    boolean enableDeleteUserButton();

    /**
     * The accept button is enabled only once the policy has been scrolled to its end.
     */
    boolean enableAcceptButtonScrollDown();
}
