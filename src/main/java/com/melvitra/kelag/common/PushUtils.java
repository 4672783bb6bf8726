/*
 * Builds the push registration payload from the app's version name, the default locale's language,
 * ANDROID_ID, the Firebase token and fixed platform and client ids. The user id and its token are
 * added only when a username is stored.
 */
package com.melvitra.kelag.common;

import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.library.push.melvitra.webservice.model.MelvitraRegistrationModel;

import java.util.Locale;

public class PushUtils {
    private static final String TAG = "PushUtil";

    public static MelvitraRegistrationModel getPushRegistrationModel() {
        // Stays null if the package lookup throws; the error is only logged, so the model is still
        // built with a null version.
        String versionName = null;
        try {
            PackageInfo pInfo = PlusClub.get().getPackageManager().getPackageInfo(PlusClub.get().getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (Exception e) {
            Log.i(TAG, "Could not get version name", e);
        }

        MelvitraRegistrationModel melvitraRegistrationModel = new MelvitraRegistrationModel();
        melvitraRegistrationModel.version = versionName;
        melvitraRegistrationModel.lang = Locale.getDefault().getLanguage();
        melvitraRegistrationModel.platformid = 3;

        melvitraRegistrationModel.deviceid = Settings.Secure.getString(PlusClub.get().getContentResolver(),
            Settings.Secure.ANDROID_ID);
        melvitraRegistrationModel.clientid = 1003;
        // FirebaseInstanceId.getToken can return null before a token has been generated, and it is
        // stored as-is.
        melvitraRegistrationModel.token = FirebaseInstanceId.getInstance().getToken();
        // When no username is stored, uid and uidToken are not set, which leaves the registration
        // anonymous; a user who has logged in is registered under their username.
        if (!TextUtils.isEmpty(com.melvitra.kelag.utils.Settings.getUsername(PlusClub.get()))) {
            melvitraRegistrationModel.uid = com.melvitra.kelag.utils.Settings.getUsername(PlusClub.get());
            melvitraRegistrationModel.uidToken = com.melvitra.kelag.utils.Settings.getToken(PlusClub.get());
        }
        return melvitraRegistrationModel;
    }
}
