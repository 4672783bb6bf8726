package com.melvitra.kelag.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.melvitra.kelag.R;

import java.util.Calendar;

/**
 * Voucher categories by number: 0 new, 1 enjoyment, 2 culture, 3 leisure, 4 shopping, 5 skiing,
 * 6 sport, 7 all, 8 favourites, 9 gifts, 10 redeemed, 11 near me. 1 to 6, 8 and 9 have the names
 * that vouchers carry in their categories; the others are not filtered by name.
 */
public class CategoryUtil {

    private static final String[] NAMES = {"", "Genuss", "Kultur", "Freizeit", "Shopping", "Skifahren", "Sport",
            "", "Favoriten", "Geschenke", "", ""};

    private static final int[] COLORS = {R.color.category_new, R.color.category_enjoyment, R.color.category_culture,
            R.color.category_leisure, R.color.category_shopping, R.color.category_skiing, R.color.category_sport,
            R.color.category_all, R.color.category_favorites, R.color.category_gifts, R.color.category_redeemed,
            R.color.category_location};

    /**
     * Vouchers in each row of the home screen.
     */
    private static final int HOME_ROW_LIMIT = 10;

    private CategoryUtil() {
        // no public constructor
    }

    public static String getStringFromCategory(int category) {
        return category >= 0 && category < NAMES.length ? NAMES[category] : "";
    }

    /**
     * The number of a voucher category name (ignoring case), or -1 for an unknown one.
     */
    public static int getCatNumberForCatName(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (!NAMES[i].isEmpty() && NAMES[i].equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }

    @ColorRes
    public static int getColorResId(int category) {
        return category >= 0 && category < COLORS.length ? COLORS[category] : R.color.kelag_ci_green;
    }

    public static int getLimit(int category) {
        return HOME_ROW_LIMIT;
    }

    /**
     * The skiing row shows in the ski season, November to April.
     */
    public static boolean checkForSkiing() {
        int month = Calendar.getInstance().get(Calendar.MONTH);
        return month >= Calendar.NOVEMBER || month <= Calendar.APRIL;
    }

    /**
     * Colours a home row item: the line and the title in the category's colour.
     */
    public static void colorCategory(Context context, int category, TextView title, TextView text, View colorLine) {
        int color = ContextCompat.getColor(context, getColorResId(category));
        title.setTextColor(color);
        text.setTextColor(ContextCompat.getColor(context, R.color.dark_text_color));
        colorLine.setBackgroundColor(color);
    }
}
