/*
 * A model for a cloud-messaging API that holds only an integer setting id.
 */
package com.melvitra.library.push.melvitra.webservice.model;

import com.melvitra.support.webservices.ApiModel;

public class MelvitraCloudMessagingSetting extends ApiModel {

    public int settingid;
}
