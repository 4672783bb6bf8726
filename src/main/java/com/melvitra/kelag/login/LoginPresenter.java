/*
 * Runs the login screen's work as one shared presenter. It starts profile and reload use cases
 * through UseCaseHandler, launches onboarding, opens external screens through the app navigator
 * and counts unread news. Results go to whichever view is attached, and every asynchronous
 * callback checks the view first because dropView may have cleared it. Calls run in this order:
 * login leads to showLoginSuccess, the view answers with reloadAll, and the reload returns as
 * reloadSuccess or reloadFailure. Each new login or reload cancels the previous pending one of its
 * kind, and dropView cancels both.
 */
package com.melvitra.kelag.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.melvitra.kelag.R;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.domain.profile.GetProfile;
import com.melvitra.kelag.domain.profile.ReloadAll;
import com.melvitra.kelag.onboarding.OnBoardingActivity;
import com.melvitra.kelag.onboarding.OnBoardingContract;
import com.melvitra.kelag.onboarding.OnBoardingHandler;
import com.melvitra.kelag.utils.IntentUtil;
import com.melvitra.kelag.utils.Settings;
import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

import java.util.concurrent.Future;

public class LoginPresenter implements LoginContract.Presenter {

    private static final String TAG = "LoginPresenter";

    /**
     * One presenter serves every login fragment, so pending Futures and the onboarding flag carry
     * over between them.
     */
    private static LoginPresenter instance;

    private final UseCaseHandler useCaseHandler;

    private LoginContract.View view;

    /**
     * Set once onboarding has been started and cleared only by dropView.
     */
    private boolean isOpeningOnBoarding = false;
    /**
     * Future of the latest profile request, kept so it can be cancelled.
     */
    private Future getProfile = null;
    private Future reloadAll = null;

    private LoginPresenter(@NonNull UseCaseHandler useCaseHandler) {
        this.useCaseHandler = useCaseHandler;
    }

    /**
     * The handler argument is used only on the first call; later calls return the existing
     * instance with its original handler.
     */
    public static LoginPresenter get(UseCaseHandler useCaseHandler) {
        if (instance == null) {
            instance = new LoginPresenter(useCaseHandler);
        }

        return instance;
    }

    @Override
    public void openInfoHud() {
        // Unlike the use-case callbacks, these calls reach the view without a null check, so they
        // need an attached view.
        view.showInfoHud();
    }

    @Override
    public void openNotifications() {
        PlusClub.get().navigator().showNotifications();
    }

    @Override
    public void openInfo() {
        // Opens the AGB address from resources in a custom tab.
        PlusClub.get().navigator().openCustomTab(PlusClub.get().getString(R.string.agb_url));
    }

    @Override
    public void openFeedback() {
        PlusClub.get().navigator().openChooserIntent(IntentUtil.launchFeedbackShare(), PlusClub.get().getString(R.string.feedback_chooser_text));
    }

    @Override
    public void openGuestAuthentication() {
        view.showGuestAuthenticationDialog();
    }

    @Override
    public void openCustomerRecoverPin() {
    }

    @Override
    public void reloadAll() {
        // All six sync timestamps are reset before the reload and the sync call below run.
        Settings.resetLastContestSyncTimestamp(PlusClub.get());
        Settings.resetLastEventSyncTimestamp(PlusClub.get());
        Settings.resetLastDataSyncTimestamp(PlusClub.get());
        Settings.resetLastRedeemedSyncTimestamp(PlusClub.get());
        Settings.resetLastStateSyncTimestamp(PlusClub.get());
        Settings.resetLastNewsSyncTimestamp(PlusClub.get());

        // Only the newest reload Future is kept, so an earlier one is cancelled before it is
        // replaced.
        if (this.reloadAll != null) {
            this.reloadAll.cancel(true);
        }

        ReloadAll.RequestValues requestValues = new ReloadAll.RequestValues();

        this.reloadAll = useCaseHandler.execute(
                new ReloadAll(
                        PlusClub.get().voucherDataSource(),
                        PlusClub.get().eventDataSource(),
                        PlusClub.get().contestDataSource(),
                        PlusClub.get().branchDataSource(),
                        PlusClub.get().newsDataSource()
                ), requestValues, new UseCase.UseCaseCallback<ReloadAll.ResponseValues>() {
                    @Override
                    public void onSuccess(ReloadAll.ResponseValues responseValues) {
                        // The result can arrive after dropView, in which case it is ignored.
                        if (view == null) {
                            return;
                        }

                        view.reloadSuccess();
                    }

                    @Override
                    public void onError(ReloadAll.ResponseValues responseValues) {
                        if (view == null) {
                            return;
                        }

                        view.reloadFailure();
                    }
                });

        // The sync is requested right after the reload is submitted. this.view is then used
        // without a check, so reloadAll needs an attached view.
        PlusClub.get().sync();
        this.view.updateSyncState();
    }

    @Override
    public void checkUnreadNews() {
        // the database is queried off the main thread
        new Thread() {
            @Override
            public void run() {
                // Runs on this worker thread. The view is read afterwards on the main thread,
                // where dropView runs, and may have been dropped meanwhile.
                int unreadCount = PlusClub.get().db().newsDao().getUnreadNews().size();
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (view == null) {
                        return;
                    }

                    // A count of 0 hides the badge; any positive count, such as 3, shows it.
                    view.showNewsBadge(unreadCount > 0);
                });
            }
        }.start();
    }

    @Override
    public void login(String mail, String password) {
        // With no view attached, the login is ignored and no loading indicator appears.
        if (this.view == null) {
            return;
        }

        // Cancels an earlier profile request that is still pending before a new one replaces it.
        if (this.getProfile != null) {
            this.getProfile.cancel(true);
        }

        // Both callbacks hide the indicator again, but only while a view is attached.
        this.view.showLoadingView(true);

        GetProfile.RequestValues requestValues = new GetProfile.RequestValues();
        // The password field's text is sent as the PIN, and the request asks for sync.
        requestValues.username = mail;
        requestValues.pin = password;
        requestValues.sync = true;

        this.getProfile = this.useCaseHandler.execute(new GetProfile(PlusClub.get().userDataSource()), requestValues, new UseCase.UseCaseCallback<GetProfile.ResponseValues>() {
            @Override
            public void onSuccess(GetProfile.ResponseValues response) {
                // Runs before the view check, so push registration is updated even when the view
                // is gone.
                PlusClub.get().updatePushRegistration();

                if (view == null) {
                    return;
                }

                view.showLoadingView(false);
                view.showLoginSuccess(response.profile);
            }

            @Override
            public void onError(GetProfile.ResponseValues response) {
                if (view == null) {
                    return;
                }

                view.showLoadingView(false);
                view.showLoginFailed();
            }
        });
    }

    @Override
    public void takeView(LoginContract.View view) {
        this.view = view;

        // Every attach rechecks whether onboarding should open.
        checkIfIntroShouldBeShown();
    }

    private void checkIfIntroShouldBeShown() {
        // The flag stops a second start when takeView runs twice for one fragment, as in
        // onViewCreated followed by onResume.
        if (OnBoardingHandler.showOnBoardingLogin() && !isOpeningOnBoarding) {
            Bundle bundle = new Bundle();
            isOpeningOnBoarding = true;

            bundle.putInt(OnBoardingActivity.KEY_ON_BOARDING_TYPE, OnBoardingContract.OnBoardingType.LOGIN);
            PlusClub.get().navigator().startActivity(OnBoardingActivity.class, bundle);
        }
    }

    @Override
    public void dropView() {
        if (this.getProfile != null) {
            this.getProfile.cancel(true);
        }

        if (this.reloadAll != null) {
            this.reloadAll.cancel(true);
        }

        this.view = null;
        // Resetting the flag lets the next attached view start onboarding again if
        // OnBoardingHandler still asks for it.
        this.isOpeningOnBoarding = false;
    }
}
