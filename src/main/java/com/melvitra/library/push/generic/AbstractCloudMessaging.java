/*
 * Base for CloudMessaging backends that holds the production-or-test flag subclasses use to choose
 * their endpoint.
 */
package com.melvitra.library.push.generic;

import com.melvitra.library.push.CloudMessaging;

public abstract class AbstractCloudMessaging<T extends BaseRegistrationModel> implements CloudMessaging<T> {
    protected boolean isProductionApi;

    protected AbstractCloudMessaging(boolean isProductionApi) {
        this.isProductionApi = isProductionApi;
    }
}
