/*
 * Contract for keeping a logged-in user's data; login, update and logout each report their outcome
 * as a boolean.
 */
package com.melvitra.support.authentication;

/**
 * Keeps the logged-in user's data.
 */
public interface UserAuthentication<T extends UserAuthData> {

    boolean login(T userAuthData);

    boolean updateUserData(T userAuthData);

    boolean logout(boolean flushSettings);

    boolean isLoggedIn();

    T userData();
}
