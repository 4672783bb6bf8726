/*
 * Declares the two halves of the login screen's view–presenter pair. The presenter handles login,
 * reloads, unread-news checks and navigation. It reports back only through the view's callbacks
 * for results, loading state, dialogs, the news badge and the sync display.
 */
package com.melvitra.kelag.login;

import com.melvitra.kelag.network.models.Profile;
import com.melvitra.support.architecture.BasePresenter;
import com.melvitra.support.architecture.BaseView;

public interface LoginContract {

    interface View extends BaseView<Presenter> {
        void showLoginFailed();

        void showLoginSuccess(Profile profile);

        void reloadSuccess();

        void reloadFailure();

        void showGuestAuthenticationDialog();

        void showInfoHud();

        void showLoadingView(boolean value);

        void showNewsBadge(boolean showBadge);

        void updateSyncState();
    }

    interface Presenter extends BasePresenter<View> {
        void login(String mail, String password);

        void openInfoHud();

        void openNotifications();

        void openInfo();

        void openFeedback();

        void openGuestAuthentication();

        void openCustomerRecoverPin();

        void reloadAll();

        void checkUnreadNews();
    }
}
