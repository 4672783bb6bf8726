/*
 * Declares the contract between the home screen's view and presenter, each extending the shared
 * base type parameterised by the other. The presenter takes user and lifecycle actions: tab
 * changes, profile loading, permission results, push, update and consent checks, store redirection
 * and rating decisions. The view shows the matching dialogs and errors and can finish itself.
 */
package com.melvitra.kelag.home;

import android.app.Activity;

import com.melvitra.kelag.network.models.Profile;
import com.melvitra.support.architecture.BasePresenter;
import com.melvitra.support.architecture.BaseView;

public interface HomeContract {

    interface View extends BaseView<Presenter> {
        void checkPermission();
        void showProfileExpiresDialog(Profile newProfile);
        void showProfileExpiredDialog(Profile newProfile);

        void showUpdateDialog(String title, String message, String positive, String negative);
        void showNoConnectionError();

        void showPushDialog();

        void showRatingDialog();

        void finish();
    }

    interface Presenter extends BasePresenter<View> {
        void openNotifications();

        void onTabSelected(int position, boolean smoothScroll);

        void loadProfile(boolean force);

        void permissionChecked();

        void checkPush();

        void checkUpToDate();

        void goToPlaystore();

        void checkGdpr(Activity activity);

        void handleRateDecision(String decision);

        void openVoucherHome(VoucherHomeFragment voucherHomeFragment);
    }
}
