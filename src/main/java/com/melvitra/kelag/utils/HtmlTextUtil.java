/*
 * Turns an HTML string into styled text; null or empty input yields an empty Spanned instead of
 * being parsed.
 */
package com.melvitra.kelag.utils;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

public class HtmlTextUtil {

    public static Spanned getHtmlAsString(String s) {
        if (TextUtils.isEmpty(s)) {
            return Html.fromHtml("");
        }

        return Html.fromHtml(s);
    }
}
