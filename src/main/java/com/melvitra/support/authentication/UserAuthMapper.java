package com.melvitra.support.authentication;

/**
 * Converts user data to and from JSON for a given data version.
 */
public interface UserAuthMapper<T> {

    T fromJson(double version, String json);

    String toJson(double version, T data);
}
