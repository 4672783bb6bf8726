/*
 * Presenter for a profile screen that turns view actions into background use cases run through a
 * shared UseCaseHandler, and passes their results back to the attached view. Each asynchronous
 * operation keeps its Future in its own field. A repeat call cancels the previous run before it
 * starts a new one, and dropView cancels all of them. The view is attached with takeView and
 * cleared with dropView, and every use case callback that touches the view checks it for null
 * first, so results that arrive after detach are dropped. Plain navigation actions go straight to
 * the application's navigator without a use case.
 */
package com.melvitra.kelag.profile;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.melvitra.kelag.R;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.domain.profile.FetchVoucher;
import com.melvitra.kelag.domain.profile.GetProfile;
import com.melvitra.kelag.domain.profile.Logout;
import com.melvitra.kelag.domain.profile.ReloadAll;
import com.melvitra.kelag.domain.rate.SetRatingStatus;
import com.melvitra.kelag.onboarding.OnBoardingActivity;
import com.melvitra.kelag.onboarding.OnBoardingContract;
import com.melvitra.kelag.utils.IntentUtil;
import com.melvitra.kelag.utils.Settings;
import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

import java.util.concurrent.Future;

public class ProfilePresenter implements ProfileContract.Presenter {

    /**
     * Runs each use case and returns the Future that the fields below keep for cancellation.
     */
    private final UseCaseHandler useCaseHandler;

    private ProfileContract.View view;
    /**
     * Futures of the latest run of each use case, null until the first run, kept so that a new run
     * or dropView can cancel the earlier one.
     */
    private Future fetchVoucher = null;
    private Future getProfile = null;
    private Future logout = null;
    private Future reloadAll = null;
    private Future handleRateDecision = null;

    private static final String TAG = "ProfilePresenter";

    /**
     * Shared instance, created on the first call to get.
     */
    private static ProfilePresenter instance;


    private ProfilePresenter(UseCaseHandler useCaseHandler) {
        this.useCaseHandler = useCaseHandler;
    }

    /**
     * Only the first call constructs the presenter, so the handler passed on any later call is
     * ignored.
     */
    public static ProfilePresenter get(UseCaseHandler useCaseHandler) {
        if (instance == null) {
            instance = new ProfilePresenter(useCaseHandler);
        }
        return instance;
    }

    //////////// Handle Profile ///////////////////

    @Override
    public void loadProfile() {

        //Prevent possible double execution and cancel open operations
        if (getProfile != null) {
            getProfile.cancel(true);
        }

        // Credentials are read from the stored settings on every call, so a changed login is used
        // on the next load.
        GetProfile.RequestValues requestValue = new GetProfile.RequestValues();
        requestValue.username = Settings.getUsername(PlusClub.get());
        requestValue.pin = Settings.getPin(PlusClub.get());
        requestValue.sync = false;

        getProfile = useCaseHandler.execute(new GetProfile(PlusClub.get().userDataSource()), requestValue,
                new UseCase.UseCaseCallback<GetProfile.ResponseValues>() {
                    @Override
                    public void onSuccess(GetProfile.ResponseValues response) {
                        Log.v(TAG, "[loadProfile.onSuccess]");

                        if (view == null) return;

                        // A success that carries no profile is reported to the view the same way
                        // as an error.
                        if(response != null && response.profile != null) {
                            view.showProfile(response.profile);
                        } else {
                            view.showLoadingError(R.string.profile_loading_error);
                        }
                    }

                    @Override
                    public void onError(GetProfile.ResponseValues response) {
                        if (view == null) return;

                        view.showLoadingError(R.string.profile_loading_error);
                    }
                });
    }

    @Override
    public void openFeedback() {
        Log.v(TAG, "layoutFeedback clicked");
        PlusClub.get().navigator().openChooserIntent(IntentUtil.launchFeedbackShare(),
                PlusClub.get().getString(R.string.feedback_chooser_text));
    }

    @Override
    public void openRating() {
        Log.v(TAG, "layoutRating clicked");
        view.showRatingDialog();
    }

    @Override
    public void openAGB() {
        Log.v(TAG, "[openAGB]");
        PlusClub.get().navigator().openCustomTab(PlusClub.get().getString(R.string.agb_url));
    }

    @Override
    public void openJokerInfo() {
        Bundle bundle = new Bundle();
        // The bundle tells the onboarding screen which onboarding type to show, here the joker
        // type.
        bundle.putInt(OnBoardingActivity.KEY_ON_BOARDING_TYPE, OnBoardingContract.OnBoardingType.JOKER);
        PlusClub.get().navigator().startActivity(OnBoardingActivity.class, bundle);
    }

    @Override
    public void openFaq() {
        PlusClub.get().navigator().openCustomTab(PlusClub.get().getString(R.string.profile_faq_url));
    }

    ////////////// VOUCHER HANDLING ////////////////////

    @Override
    public void fetch() {
        if (view == null) return;

        // Only opens the input dialog; no request is made here.
        view.showFetchDialog();
    }

    @Override
    public void fetchVoucher(String voucherCode) {
        if (view == null) return;

        // A null or empty code shows an input error and starts no request, and any earlier fetch
        // keeps running.
        if (TextUtils.isEmpty(voucherCode)) {
            view.showLoadingError(R.string.fetch_wrong_input);
            return;
        }

        // The offline check comes before the cancel below, so an attempt made while offline leaves
        // a running fetch untouched.
        if (!PlusClub.get().connectivity().isOnline()) {
            view.showUserOfflineError();
            return;
        }

        // Prevent possible double execution and cancel open operations
        if (fetchVoucher != null) {
            fetchVoucher.cancel(true);
        }

        // The loading view is shown before the request and hidden again in both callbacks.
        view.showLoadingView(true);
        FetchVoucher.RequestValues requestValue = new FetchVoucher.RequestValues();
        requestValue.voucherCode = voucherCode;

        fetchVoucher = useCaseHandler.execute(new FetchVoucher(PlusClub.get().voucherDataSource()), requestValue,
                new UseCase.UseCaseCallback<FetchVoucher.ResponseValues>() {
                    @Override
                    public void onSuccess(FetchVoucher.ResponseValues response) {
                        if (view == null) return;

                        view.showLoadingView(false);
                        // The success message goes through showLoadingError with a success string,
                        // and then the detail screen for the fetched voucher opens.
                        view.showLoadingError(R.string.fetch_voucher_success);
                        PlusClub.get().navigator().showDetail(response.voucher, null, null);
                    }

                    @Override
                    public void onError(FetchVoucher.ResponseValues response) {
                        if (view == null) return;

                        view.showLoadingView(false);
                        view.showFetchError();
                    }
                });
    }

    @Override
    public void openNotifications() {
        PlusClub.get().navigator().showNotifications();
    }

    @Override
    public void reload() {
        if (view == null) return;

        if (!PlusClub.get().connectivity().isOnline()) {
            view.showUserOfflineError();
            return;
        }

        // Reset timestamps and values
        Settings.resetLastContestSyncTimestamp(PlusClub.get());
        Settings.resetLastEventSyncTimestamp(PlusClub.get());
        Settings.resetLastDataSyncTimestamp(PlusClub.get());
        Settings.resetLastRedeemedSyncTimestamp(PlusClub.get());
        Settings.resetLastStateSyncTimestamp(PlusClub.get());
        Settings.resetLastNewsSyncTimestamp(PlusClub.get());

        // Prevent possible double execution and cancel open operations
        if (reloadAll != null) reloadAll.cancel(true);

        ReloadAll.RequestValues requestValue = new ReloadAll.RequestValues();
        // One ReloadAll use case gets all five data sources at once.
        reloadAll = useCaseHandler.execute(new ReloadAll(PlusClub.get().voucherDataSource(), PlusClub.get().eventDataSource(),
                        PlusClub.get().contestDataSource(), PlusClub.get().branchDataSource(),
                        PlusClub.get().newsDataSource()), requestValue,
                new UseCase.UseCaseCallback<ReloadAll.ResponseValues>() {
                    @Override
                    public void onSuccess(ReloadAll.ResponseValues response) {
                        if (view == null) return;

                        view.showReloadSuccess();
                    }

                    @Override
                    public void onError(ReloadAll.ResponseValues response) {
                        if (view == null) return;

                        view.showReloadFailure();
                    }
                });

        // The application-wide sync and the view update run right after the reload is queued,
        // without waiting for its result.
        PlusClub.get().sync();
        view.updateForSync();
    }

    @Override
    public void openRedeemedList() {
        PlusClub.get().navigator().showVoucherList(10, null);
    }

    @Override
    public void logoutClicked() {
        if (view == null) return;

        view.showLogoutDialog();
    }

    @Override
    public void performLogout() {
        if (view == null) return;

        // Prevent possible double execution and cancel open operations
        if (logout != null) logout.cancel(true);

        // The earlier logout is cancelled even when the device is offline and no new request
        // follows.
        if (PlusClub.get().connectivity().isOnline()) {
            Logout.RequestValues requestValue = new Logout.RequestValues();
            logout = useCaseHandler.execute(new Logout(PlusClub.get().userDataSource()), requestValue,
                    new UseCase.UseCaseCallback<Logout.ResponseValues>() {
                        @Override
                        public void onSuccess(Logout.ResponseValues response) {
                            if (view == null) return;

                            // Local user data is reset and the push registration updated only
                            // after the server logout succeeds. On failure the stored user stays.
                            Settings.resetUser(PlusClub.get());
                            // update push registration
                            PlusClub.get().updatePushRegistration();
                            view.showLogoutSuccessful();
                        }

                        @Override
                        public void onError(Logout.ResponseValues response) {
                            if (view == null) return;

                            view.showLogoutFailure();
                        }
                    });
        } else {
            view.showUserOfflineError();
        }
    }

    @Override
    public void checkUnreadNews() {
        // The database query runs on a new thread, and the view check and showNewsBadge run on
        // the main thread, where dropView runs.
        new Thread() {
            @Override
            public void run() {
                // The unread list is fetched only to count it, and a count above zero turns the
                // badge on.
                int size = PlusClub.get().db().newsDao().getUnreadNews().size();
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (view == null) return;
                    view.showNewsBadge(size > 0);
                });
            }
        }.start();
    }

    @Override
    public void handleRateDecision(final String rateDecision) {

        if (handleRateDecision != null) handleRateDecision.cancel(true);

        final SetRatingStatus.RequestValues requestValue =
                new SetRatingStatus.RequestValues(rateDecision);
        // The status is stored in the background, while the navigation below happens at once
        // without waiting for it.
        handleRateDecision = useCaseHandler.execute(new SetRatingStatus(), requestValue,
                new UseCase.UseCaseCallback<SetRatingStatus.ResponseValues>() {
                    @Override
                    public void onSuccess(SetRatingStatus.ResponseValues response) {
                        Log.v(TAG, "[setRatingStatus] " + rateDecision + " set successfully!");
                    }

                    @Override
                    public void onError(SetRatingStatus.ResponseValues response) {
                        Log.v(TAG, "[setRatingStatus] " + rateDecision + " set failed!");
                    }
                });

        // rateDecision must not be null, since a switch on a null String throws
        // NullPointerException. Values other than RATED and UNRATED only store the status.
        switch (rateDecision) {
            case "RATED":
                String appPackageName = PlusClub.get().getPackageName();
                // The store rating link is tried first. If no activity handles it and
                // ActivityNotFoundException is thrown, the web rating URL built from the same
                // package name is opened instead.
                try {
                    PlusClub.get().navigator().startIntent(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(PlusClub.get().getString(R.string.rate_action_playstore, appPackageName))));
                } catch (ActivityNotFoundException anfe) {
                    PlusClub.get().navigator().startIntent(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(PlusClub.get().getString(R.string.rate_action_url, appPackageName))));
                }
                break;
            case "UNRATED":
                // An UNRATED decision opens the same feedback chooser as openFeedback.
                PlusClub.get().navigator().openChooserIntent(IntentUtil.launchFeedbackShare(),
                        PlusClub.get().getString(R.string.feedback_chooser_text));
                break;
        }
    }

    //////////// MVP runtime handling ///////////////
    @Override
    public void takeView(ProfileContract.View view) {
        // Attaching a view starts no work; callers trigger loading separately.
        this.view = view;
    }

    @Override
    public void dropView() {
        // The Futures are cancelled but not set to null, so a later cancel on a finished Future
        // does nothing.
        if (fetchVoucher != null) fetchVoucher.cancel(true);
        if (getProfile != null) getProfile.cancel(true);
        if (logout != null) logout.cancel(true);
        if (reloadAll != null) reloadAll.cancel(true);
        if (handleRateDecision != null) handleRateDecision.cancel(true);

        // The view is cleared last, so callbacks still pending hit their null checks and do
        // nothing.
        view = null;
    }
}
