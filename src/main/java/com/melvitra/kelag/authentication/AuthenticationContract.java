/*
 * Declares the contract between the authentication dialog and its presenter. The View lists the
 * screen changes and results the presenter can show, and the Presenter lists the user actions the
 * view forwards to it.
 */
package com.melvitra.kelag.authentication;

import com.melvitra.kelag.network.models.GuestRequest;
import com.melvitra.kelag.network.models.Profile;
import com.melvitra.support.architecture.BasePresenter;
import com.melvitra.support.architecture.BaseView;

public interface AuthenticationContract {

    interface View extends BaseView<Presenter> {

        void updateUiToTabSelection(int tabPosition);

        void showLoginSuccess(Profile profile);

        void showCustomerRequestPinLayout();

        void showGuestRequestPinLayout();

        void dismiss();

        void showGuestRequestRecoverPinLayout();

        void showLoadingView(boolean show);

        void showLoginFailed();

        void showRecoverPinFailed();

        void showRecoverPinSuccess();

        void showGuestRequestSuccess(Profile profile);

        void showGuestRequestFailed();
    }

    interface Presenter extends BasePresenter<View> {

        void updateTabSelection(int selectedTabPosition);

        void loadProfile(String idOrEmail, String pin);

        void openCustomerRecoverPin();

        /**
         * isEmail tells the presenter how to read the identifier: the dialog passes false for the
         * customer recovery field and true for the guest recovery email.
         */
        void recoverPin(String customerId, boolean isEmail);

        void openGuestRequestPin();

        void openGuestRecoverPin();

        void guestRequest(GuestRequest guestRequest);
    }


}
