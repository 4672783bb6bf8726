/*
 * Defines the contract between the profile screen's presenter and its view. The view forwards user
 * actions such as logout, voucher fetch and navigation taps to Presenter, and Presenter answers by
 * calling View's show and update methods.
 */
package com.melvitra.kelag.profile;

import com.melvitra.kelag.network.models.Profile;
import com.melvitra.support.architecture.BasePresenter;
import com.melvitra.support.architecture.BaseView;

public interface ProfileContract {

    interface Presenter extends BasePresenter<View> {

        void fetch();

        void fetchVoucher(String code);

        void loadProfile();

        void logoutClicked();

        void performLogout();

        void reload();

        void openRating();

        /**
         * In the fragment shown, rateDecision is one of the strings passed from the rating dialog:
         * RATED, UNRATED or RATE_LATER.
         */
        void handleRateDecision(String rateDecision);

        void openNotifications();

        void openFaq();

        void openAGB();

        void checkUnreadNews();

        void openJokerInfo();

        void openRedeemedList();

        void openFeedback();
    }

    interface View extends BaseView<Presenter> {

        /**
         * resId is a string resource id that the view resolves into its message.
         */
        void showLoadingError(int resId);

        void showProfile(Profile profile);

        void showLoadingView(boolean activate);

        void showFetchDialog();

        void showUserOfflineError();

        void showFetchError();

        void showLogoutDialog();

        void showLogoutSuccessful();

        void showLogoutFailure();

        void showReloadSuccess();

        void showReloadFailure();

        void showNewsBadge(boolean show);

        void updateForSync();

        void showRatingDialog();
    }

}
