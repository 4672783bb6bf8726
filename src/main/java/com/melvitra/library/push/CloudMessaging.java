/*
 * Declares the push-registration contract, generic over the registration model type; each
 * operation reports its outcome asynchronously through a listener instead of a return value, and
 * the setting calls address a device by its id.
 */
package com.melvitra.library.push;

import com.melvitra.library.push.generic.BaseRegistrationModel;
import com.melvitra.support.webservices.OnInteractionListener;
import com.melvitra.support.webservices.OnLoadListListener;

public interface CloudMessaging<T extends BaseRegistrationModel> {
    void register(T registrationModel, OnInteractionListener callback);

    void unregister(T registrationModel, OnInteractionListener callback);

    void update(T registrationModel, OnInteractionListener callback);

    void enable(String deviceId, int settingId, OnInteractionListener callback);

    void disable(String deviceId, int settingId, OnInteractionListener callback);

    void settings(String deviceId, OnLoadListListener callback);
}
