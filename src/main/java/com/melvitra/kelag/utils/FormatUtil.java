package com.melvitra.kelag.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class FormatUtil {

    private FormatUtil() {
        // no public constructor
    }

    /**
     * Shows the text, or hides the container when there is none.
     */
    public static void showText(TextView textView, String text, View container) {
        if (TextUtils.isEmpty(text)) {
            container.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * "street, zip city", leaving out the parts that are empty.
     */
    public static String formatAddress(String street, String zip, String city) {
        StringBuilder place = new StringBuilder();
        if (!TextUtils.isEmpty(zip)) {
            place.append(zip);
        }
        if (!TextUtils.isEmpty(city)) {
            place.append(place.length() > 0 ? " " : "").append(city);
        }
        if (TextUtils.isEmpty(street)) {
            return place.toString();
        }
        return place.length() > 0 ? street + ", " + place : street;
    }
}
