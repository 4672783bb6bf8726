/*
 * Builds an email intent for app feedback. The recipient and subject come from string resources.
 * The body lists the app version, Android release, device, screen size and the stored customer
 * number.
 */
package com.melvitra.kelag.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.melvitra.kelag.R;
import com.melvitra.kelag.application.PlusClub;

public class IntentUtil {
    public static Intent launchFeedbackShare(){
        // ACTION_SENDTO with a bare mailto: URI lets only email apps handle the intent; the
        // address goes in EXTRA_EMAIL.
        Intent emailIntent = new android.content.Intent(android.content.Intent.ACTION_SENDTO);
        // NEW_TASK allows the intent to be started from a context that is not an activity.
        emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{PlusClub.get().getString(R.string.feedback_mail)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, PlusClub.get().getString(R.string.feedback_subject));

        WindowManager wm = (WindowManager) PlusClub.get().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point screen      = new Point();
        PackageInfo packageInfo = null;

        try {
            packageInfo = PlusClub.get().getPackageManager().getPackageInfo(PlusClub.get().getPackageName(), 0);
            // If getPackageInfo throws, this line is skipped and the resolution stays 0x0.
            display.getSize(screen);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        StringBuffer sb = new StringBuffer();
        sb.append("PlusClub").append("\n");
        sb.append("Version: " + packageInfo.versionName + "\n");
        sb.append("Android: " + Build.VERSION.RELEASE + "\n");
        sb.append("Device: " + Build.BRAND + " " + Build.MODEL + "(" + Build.HARDWARE + ")" + "\n");
        sb.append("Resolution: " + screen.x + "x" + screen.y + "\n");
        // When no username is stored, the customer number line reads "nicht eingeloggt".
        sb.append("Kundennummer: ").append(
                TextUtils.isEmpty(Settings.getUsername(PlusClub.get())) ? "nicht eingeloggt" : Settings.getUsername(PlusClub.get()))
                .append("\n\n");
        emailIntent.putExtra(Intent.EXTRA_TEXT, sb.toString());
        return emailIntent;

    }
}
