/*
 * Public entry point that creates a new push backend for the production or test endpoint on each
 * call and returns it through the CloudMessaging interface.
 */
package com.melvitra.library.push.melvitra;

import com.melvitra.library.push.CloudMessaging;
import com.melvitra.library.push.melvitra.webservice.model.MelvitraRegistrationModel;

public class MelvitraCloudMessagingFactory {
    public static CloudMessaging<MelvitraRegistrationModel> build(boolean isProductionApi){
        return new MelvitraCloudMessaging(isProductionApi);
    }

    private MelvitraCloudMessagingFactory() {}
}
