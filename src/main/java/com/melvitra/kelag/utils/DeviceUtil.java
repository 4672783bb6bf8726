/*
 * Collects device and app information: the Android ID, the app version name, and a text block with
 * version, OS release, model and screen resolution. Each method reads from the given Context on
 * its own, and no state is kept between calls.
 */
package com.melvitra.kelag.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

public class DeviceUtil {

    private final static String TAG = "DeviceUtil";

    private DeviceUtil() {
        // no public constructor
    }

    /**
     * A null context returns null without doing the lookup.
     */
    public static String getDeviceId(Context context) {
        if (context == null) return null;
        return android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    /**
     * Any failure, including a null context, is logged and returns null.
     */
    public static String getVersion(Context context) {
        String version = null;

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (Exception e) {
            Log.i(TAG, "Could not get version name", e);
        }

        return version;
    }

    /**
     * The result starts with two blank lines so it can be appended below other text. If the
     * package is not found, the version is left empty. The resolution is the default display's
     * size in pixels.
     */
    public static String getDeviceData(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        String mVersion = "";
        try {
            mVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "\n\nVersion:  " + mVersion + "\nAndroid: " + Build.VERSION.RELEASE
                + "\nDevice: " + Build.MODEL + "\nResolution: " + metrics.widthPixels + "x" + metrics.heightPixels + "\n";
    }
}
