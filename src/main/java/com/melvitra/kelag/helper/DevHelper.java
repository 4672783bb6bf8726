package com.melvitra.kelag.helper;

import android.content.Context;

import com.melvitra.kelag.utils.DeviceUtil;

public class DevHelper {

    private DevHelper() {
        // no public constructor
    }

    /**
     * Version, Android release, device and screen size, for the log.
     */
    public static String feedbackDebugInfo(Context context) {
        return DeviceUtil.getDeviceData(context);
    }
}
