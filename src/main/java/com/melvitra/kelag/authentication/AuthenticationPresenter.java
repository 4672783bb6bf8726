/*
 * Connects an authentication view to three asynchronous use cases: profile login, PIN recovery and
 * guest PIN request. Each action shows the loading view, asks any earlier run of the same kind to
 * cancel, and starts the use case through the UseCaseHandler. The callback then hides loading and
 * reports success or failure to the view. takeView attaches the view and dropView cancels all
 * pending work and clears it. Every view access checks for null first, so results that arrive
 * after dropView are ignored.
 */
package com.melvitra.kelag.authentication;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.domain.authentication.DoGuestRequest;
import com.melvitra.kelag.domain.authentication.RecoverPin;
import com.melvitra.kelag.domain.profile.GetProfile;
import com.melvitra.kelag.network.models.GuestRequest;
import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

import java.util.concurrent.Future;

public class AuthenticationPresenter implements AuthenticationContract.Presenter {

    private static final String TAG = "AuthenticationPresenter";

    /**
     * One process-wide instance: get builds it on the first call, and later calls return that same
     * object without using their handler argument.
     */
    private static AuthenticationPresenter instance;
    private final UseCaseHandler useCaseHandler;
    private AuthenticationContract.View view;
    /**
     * One Future per kind of request is kept so that a repeated request, or dropView, can cancel
     * the one still in flight.
     */
    private Future doGuestRequest = null;
    private Future recoverPin = null;
    private Future getProfile = null;

    private AuthenticationPresenter(UseCaseHandler useCaseHandler) {
        this.useCaseHandler = useCaseHandler;
    }

    public static AuthenticationPresenter get(UseCaseHandler useCaseHandler) {
        if (instance == null) {
            instance = new AuthenticationPresenter(useCaseHandler);
        }
        return instance;
    }

    @Override
    public void loadProfile(String username, String pin) {
        // With no view attached the request is never started, so there is no loading state that
        // could be left hanging.
        if (view == null) {return;}
        view.showLoadingView(true);
        // Cancels any earlier profile load with interruption allowed, so that only the latest
        // credentials stay pending.
        if (getProfile != null) {
            getProfile.cancel(true);
        }
        GetProfile.RequestValues requestValues = new GetProfile.RequestValues();
        requestValues.username = username;
        requestValues.pin = pin;
        requestValues.sync = true;
        getProfile = useCaseHandler.execute(new GetProfile(PlusClub.get().userDataSource()), requestValues,
            new UseCase.UseCaseCallback<GetProfile.ResponseValues>() {
                @Override
                public void onSuccess(GetProfile.ResponseValues response) {
                    // Push registration is refreshed before the view check, so it still happens if
                    // the view was dropped while the login was running.
                    PlusClub.get().updatePushRegistration();
                    if (view == null) {return;}
                    view.showLoadingView(false);
                    // The view is given the loaded profile and then dismissed; this order lets it
                    // show the success state before it closes.
                    view.showLoginSuccess(response.profile);
                    view.dismiss();
                }

                @Override
                public void onError(GetProfile.ResponseValues response) {
                    if (view == null) {return;}
                    view.showLoadingView(false);
                    view.showLoginFailed();
                }
            });
    }

    @Override
    public void openCustomerRecoverPin() {
        if (view == null) {return;}
        view.showCustomerRequestPinLayout();
    }

    @Override
    public void takeView(AuthenticationContract.View view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        if (doGuestRequest != null) {
            doGuestRequest.cancel(true);
        }
        if (recoverPin != null) {
            recoverPin.cancel(true);
        }
        if (getProfile != null) {
            getProfile.cancel(true);
        }
        this.view = null;
    }

    @Override
    public void recoverPin(String recoverContact, boolean isMail) {
        if (view == null) {return;}

        // Unlike loadProfile, this checks for the view and cancels the earlier recovery before it
        // shows loading; the effect on the view is the same.
        if (recoverPin != null) {
            recoverPin.cancel(true);
        }
        view.showLoadingView(true);
        RecoverPin.RequestValues requestValues = new RecoverPin.RequestValues();
        requestValues.recoverContact = recoverContact;
        // isMail is passed unchanged to RecoverPin together with the contact string, which may be
        // a mail address or another kind of contact.
        requestValues.isMail = isMail;
        recoverPin = useCaseHandler.execute(new RecoverPin(PlusClub.get().userDataSource()), requestValues,
            new UseCase.UseCaseCallback<RecoverPin.ResponseValues>() {
                @Override
                public void onSuccess(RecoverPin.ResponseValues response) {
                    if (view == null) {return;}
                    view.showLoadingView(false);
                    view.showRecoverPinSuccess();
                    view.dismiss();
                }

                @Override
                public void onError(RecoverPin.ResponseValues response) {
                    if (view == null) {return;}
                    view.showLoadingView(false);
                    view.showRecoverPinFailed();
                }
            });

    }

    @Override
    public void openGuestRequestPin() {
        if (view == null) {return;}
        view.showGuestRequestPinLayout();
    }

    @Override
    public void guestRequest(GuestRequest guestRequest) {
        if (view == null) {return;}
        if (doGuestRequest != null) {
            doGuestRequest.cancel(true);
        }
        view.showLoadingView(true);
        DoGuestRequest.RequestValues requestValues = new DoGuestRequest.RequestValues();
        requestValues.guestRequest = guestRequest;
        // Follows the same pattern as the other requests; on success the view receives the profile
        // from the response rather than a plain confirmation.
        doGuestRequest = useCaseHandler.execute(new DoGuestRequest(PlusClub.get().userDataSource()),
            requestValues, new UseCase.UseCaseCallback<DoGuestRequest.ResponseValues>() {
                @Override
                public void onSuccess(DoGuestRequest.ResponseValues response) {
                    if (view == null) {return;}
                    view.showLoadingView(false);
                    view.showGuestRequestSuccess(response.profile);
                    view.dismiss();
                }

                @Override
                public void onError(DoGuestRequest.ResponseValues response) {
                    if (view == null) {return;}
                    view.showLoadingView(false);
                    view.showGuestRequestFailed();
                }
            });
    }

    @Override
    public void updateTabSelection(int tabSelection) {
        if (view == null) {return;}
        // The tab index is forwarded unchanged; this presenter does not check its range.
        view.updateUiToTabSelection(tabSelection);
    }

    @Override
    public void openGuestRecoverPin() {
        if (view == null) {return;}
        view.showGuestRequestRecoverPinLayout();
    }
}
