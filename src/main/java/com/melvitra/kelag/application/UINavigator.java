/*
 * Declares the navigation contract that PlusClub creates as a Navigator and hands out through
 * navigator(). It covers showing named screens, opening voucher and event details, managing
 * fragments and dialogs, and starting activities, services, intents and custom tabs. The string
 * constants are shared key names, and setActivity, getActivity and checkIsActivitySet concern the
 * activity an implementation works with.
 */
package com.melvitra.kelag.application;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.melvitra.kelag.network.models.Event;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.kelag.vouchers.data.LocationItem;

public interface UINavigator {

    String EVENT = "Event";
    String VOUCHER = "Voucher";
    String SELECTED_EVENT = "selected Event";
    String BRANCH_ID = "branchId";
    String VOUCHER_ID = "voucherId";
    String EVENT_ID = "eventId";
    String IS_FROM_LOCATION_ITEM = "isFromLocationItem";

    void showMain(boolean openNotification);

    void showRedeem();

    void showNotifications();

    void showLocation();

    void showIntro();

    void showVoucherList(int categoryId, String searchField);

    void showVoucherListForBranch(int branchId);

    void showDetail(Voucher voucher, Event event, String selectedEventIdentifier);

    void showDetailFromLocationItem(LocationItem locationItem);

    /**
     * The three-argument fragment methods omit the animate flag that the four-argument overloads
     * take; which default applies is left to the implementation.
     */
    void addFragment(Fragment fragment, String backStackTag, boolean addToBackStack);

    void addFragment(Fragment fragment, String backStackTag, boolean addToBackStack, boolean animate);

    void replaceFragment(Fragment toReplaceWithFragment, String backStackTag, boolean addToBackstack);

    void replaceFragment(Fragment toReplaceWithFragment, String backStackTag, boolean addToBackstack, boolean animate);

    void showDialog(DialogFragment dialogFragment);

    void goBack();

    void startActivity(Class<?> activityClass, Bundle extras);

    void startService(Class<?> serviceClass);

    void openCustomTab(String url);

    void startIntent(Intent intent);

    void checkIsActivitySet();

    void setActivity(AppCompatActivity appCompatActivity);

    AppCompatActivity getActivity();

    void openChooserIntent(Intent intent, String title);

    void goToProfile();
}
