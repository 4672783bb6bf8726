/*
 * Empty marker type that bounds the registration models CloudMessaging implementations accept.
 */
package com.melvitra.library.push.generic;

public interface BaseRegistrationModel {
}
