package com.melvitra.support.authentication;

/**
 * Marks the data a logged-in user is known by.
 */
public interface UserAuthData {
}
