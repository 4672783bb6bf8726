package com.melvitra.consent;

/**
 * Supplies the id under which consent is loaded and stored.
 */
public interface GdprAccessIdProvider {

    String accessId();
}
