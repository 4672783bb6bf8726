/*
 * Records, for each tour, whether it has been shown, in one private SharedPreferences file. Each
 * show method returns true until its matching set method writes false. Login, joker and redeem
 * each use their own key, so marking one tour does not affect the others.
 */
package com.melvitra.kelag.onboarding;

import android.content.Context;

import com.melvitra.kelag.application.PlusClub;

public class OnBoardingHandler
{
    private static final String KEY_SHARED_PREF = "OnBoardingSharedPrefKey";
    private static final String KEY_LOGIN = "LoginOnBoardingKey";
    private static final String KEY_JOKER = "JokerOnBoardingKey";
    private static final String KEY_REDEEM = "RedeemOnBoardingKey";

    public static boolean showOnBoardingLogin()
    {
        // A default of true means a fresh install, with no key stored yet, shows the tour.
        return PlusClub.get().getSharedPreferences(KEY_SHARED_PREF, Context.MODE_PRIVATE).getBoolean(KEY_LOGIN, true);
    }

    public static void setOnBoardingLoginShown()
    {
        // apply writes to disk in the background, but the in-memory value changes at once, so the
        // next read already returns false.
        PlusClub.get().getSharedPreferences(KEY_SHARED_PREF, Context.MODE_PRIVATE).edit().putBoolean(KEY_LOGIN, false).apply();
    }

    public static boolean showOnBoardingJoker()
    {
        return PlusClub.get().getSharedPreferences(KEY_SHARED_PREF, Context.MODE_PRIVATE).getBoolean(KEY_JOKER, true);
    }

    public static void setOnBoardingJokerShown()
    {
        PlusClub.get().getSharedPreferences(KEY_SHARED_PREF, Context.MODE_PRIVATE).edit().putBoolean(KEY_JOKER, false).apply();
    }

    public static boolean showOnBoardingRedeem()
    {
        return PlusClub.get().getSharedPreferences(KEY_SHARED_PREF, Context.MODE_PRIVATE).getBoolean(KEY_REDEEM, true);
    }

    public static void setOnBoardingRedeemShown()
    {
        PlusClub.get().getSharedPreferences(KEY_SHARED_PREF, Context.MODE_PRIVATE).edit().putBoolean(KEY_REDEEM, false).apply();
    }
}
