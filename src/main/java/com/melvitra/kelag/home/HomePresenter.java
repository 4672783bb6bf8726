/*
 * Drives the home screen as one process-wide presenter. It swaps tab fragments through the app
 * navigator, loads the user profile to raise expiry and rating dialogs, compares the installed
 * version with the store version, and runs the consent flow. takeView attaches the view and starts
 * a profile load. dropView cancels the pending use-case futures and clears the view, so
 * asynchronous callbacks must bail out when the view is null. A granted consent leads to the
 * view's permission check, and its completion through permissionChecked then offers the push
 * dialog.
 */
package com.melvitra.kelag.home;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.melvitra.consent.ConsentManager;
import com.melvitra.consent.ConsentManagerFactory;
import com.melvitra.consent.data.GdprNetwork;
import com.melvitra.kelag.R;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.contests.ContestsFragment;
import com.melvitra.kelag.domain.profile.GetProfile;
import com.melvitra.kelag.domain.rate.SetRatingStatus;
import com.melvitra.kelag.domain.version.GetVersionName;
import com.melvitra.kelag.events.EventsFragment;
import com.melvitra.kelag.login.LoginFragment;
import com.melvitra.kelag.network.models.Profile;
import com.melvitra.kelag.profile.ProfileFragment;
import com.melvitra.kelag.utils.DateUtil;
import com.melvitra.kelag.utils.DeviceUtil;
import com.melvitra.kelag.utils.IntentUtil;
import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

import java.util.List;
import java.util.concurrent.Future;

public class HomePresenter implements HomeContract.Presenter, ConsentManager.Callback {

    private static final String TAG = "HomePresenter";

    /**
     * Created lazily by get() with no locking, and never reset in this class, so one presenter
     * holds the tab state and cached fragments for the life of the process.
     */
    private static HomePresenter Instance;

    /**
     * Every call after the first returns the same object, so state such as isProfileLoaded
     * survives a recreated activity that calls takeView again.
     */
    public static HomePresenter get() {
        if (Instance == null) {
            Instance = new HomePresenter();
        }

        return Instance;
    }

    private HomeContract.View view;
    private final UseCaseHandler useCaseHandler = UseCaseHandler.getInstance();

    private final String deviceId = Settings.Secure.getString(PlusClub.get().getContentResolver(), Settings.Secure.ANDROID_ID);
    /**
     * Starts at the vouchers tab, so a first onTabSelected(TAB_VOUCHERS, ...) returns early and
     * replaces no fragment.
     */
    private int selectedTab = TAB_VOUCHERS;
    /**
     * Set on the first checkUpToDate call and not cleared anywhere here, so the store check runs
     * at most once while this presenter lives.
     */
    private boolean isUpdateCheckRunning = false;
    /**
     * Becomes true after the first successful profile load; from then on the expiry dialogs are
     * skipped and takeView loads without forcing a sync.
     */
    private boolean isProfileLoaded = false;

    /**
     * Each future holds one pending use-case task, so a repeated request or dropView can cancel it
     * with interruption.
     */
    private Future handleGdpr = null;
    private Future getProfile = null;
    private Future handleRateDecision = null;
    private Future getVersionName = null;

    /**
     * Tab indices shared with the view; only TAB_PROFILE is public.
     */
    private static final int TAB_VOUCHERS = 0;
    private static final int TAB_EVENTS = 1;
    private static final int TAB_CONTESTS = 2;
    public static final int TAB_PROFILE = 3;

    /**
     * Cached once created and reused for later selections of the same tab; the profile and login
     * fragments are not cached.
     */
    private ContestsFragment contestsFragment;
    private EventsFragment eventsFragment;
    private VoucherHomeFragment voucherHomeFragment;

    @Override
    public void onTabSelected(int tab, boolean manually) {
        // Reselecting the current tab does nothing, except for the profile tab, which always
        // rebuilds so the visitor check below runs again.
        if (tab != TAB_PROFILE) {
            if (this.selectedTab == tab) {
                return;
            }
        }

        this.selectedTab = tab;

        switch (tab) {
            case TAB_CONTESTS:
                if (contestsFragment == null) {
                    contestsFragment = ContestsFragment.newInstance();
                }

                PlusClub.get().navigator().replaceFragment(contestsFragment, "contests", false);
                break;
            case TAB_EVENTS:
                if (eventsFragment == null) {
                    eventsFragment = EventsFragment.newInstance();
                }

                PlusClub.get().navigator().replaceFragment(eventsFragment, "events", false);
                break;
            case TAB_PROFILE:
                // A case-insensitive "VISITOR" user type shows the login screen instead of the
                // profile.
                if (com.melvitra.kelag.utils.Settings.getUserType(PlusClub.get()).equalsIgnoreCase("VISITOR")) {
                    PlusClub.get().navigator().replaceFragment(LoginFragment.newInstance(), "login", false);
                } else {
                    PlusClub.get().navigator().replaceFragment(ProfileFragment.newInstance(), "profile", false);
                }
                break;
            case TAB_VOUCHERS:
            // Any unknown index falls through to the vouchers tab.
            default:
                if (voucherHomeFragment == null) {
                    voucherHomeFragment = VoucherHomeFragment.newInstance();
                }

                PlusClub.get().navigator().replaceFragment(voucherHomeFragment, "voucher home", false);
        }
    }

    @Override
    public void loadProfile(boolean forceSync) {
        // Cancels a load still in flight, so at most one profile callback is pending.
        if (getProfile != null) {
            getProfile.cancel(true);
        }

        GetProfile.RequestValues requestValues = new GetProfile.RequestValues();
        requestValues.username = com.melvitra.kelag.utils.Settings.getUsername(PlusClub.get());
        requestValues.pin = com.melvitra.kelag.utils.Settings.getPin(PlusClub.get());
        requestValues.sync = forceSync;

        // Username and pin come from stored settings; forceSync is passed through as the request's
        // sync flag.
        getProfile = useCaseHandler.execute(new GetProfile(PlusClub.get().userDataSource()), requestValues, new UseCase.UseCaseCallback<GetProfile.ResponseValues>() {
            @Override
            public void onSuccess(GetProfile.ResponseValues response) {
                if (view == null) {
                    // Activity was destroyed in the meantime
                    return;
                }

                // Both expiry checks run only before the first successful load, so the dialogs
                // appear at most once per presenter. The checks return false when a dialog is due.
                if (!isProfileLoaded) {
                    if (!checkProfileExpired(response.profile)) {
                        if (view == null) {
                            // Activity was destroyed in the meantime
                            return;
                        }

                        view.showProfileExpiredDialog(response.profile);
                    }
                }

                if (!isProfileLoaded) {
                    if (!checkProfileExpiresWithinTwoWeeks(response.profile)) {
                        if (view == null) {
                            // Activity was destroyed in the meantime
                            return;
                        }

                        view.showProfileExpiresDialog(response.profile);
                    }
                }

                Log.v(TAG, "ratingStatus: " + response.profile.ratingStatus);

                // Set before the rating check, so a reload after takeView skips the expiry dialogs
                // but still evaluates the rating popup.
                isProfileLoaded = true;
                checkRateState(response.profile);
            }

            @Override
            public void onError(GetProfile.ResponseValues response) {

            }
        });
    }

    /**
     * Returns true when no dialog is needed: for visitors, for a null profile, or for an empty
     * expiry value. Otherwise the result is the negation of DateUtil.checkIfExpired, so an expired
     * date yields false and the expired dialog is shown.
     */
    private boolean checkProfileExpired(Profile profile) {
        boolean check = true;

        if (com.melvitra.kelag.utils.Settings.getUserType(PlusClub.get()).equalsIgnoreCase("VISITOR")) {
            // the profile never expires for visitors
            return true;
        }

        if (profile == null) {
            // without a profile the dialog is not shown
            return true;
        }

        if (!TextUtils.isEmpty(profile.expires)) {
            // For example, an expiry that DateUtil reports as expired gives checkIfExpired true,
            // so check becomes false.
            check = !DateUtil.checkIfExpired(profile.expires);
        }

        return check;
    }

    /**
     * Same rules as checkProfileExpired, but uses DateUtil.checkForTwoWeeks. A true result from it
     * becomes false here and triggers the expires-soon dialog.
     */
    private boolean checkProfileExpiresWithinTwoWeeks(Profile profile) {
        boolean check = true;

        if (com.melvitra.kelag.utils.Settings.getUserType(PlusClub.get()).equalsIgnoreCase("VISITOR")) {
            // the profile never expires for visitors
            return true;
        }

        if (profile == null) {
            // without a profile the dialog is not shown
            return true;
        }

        if (!TextUtils.isEmpty(profile.expires)) {
            check = !DateUtil.checkForTwoWeeks(profile.expires);
        }

        return check;
    }

    /**
     * Checks if actual version is still the same as the version in the playstore
     */
    @Override
    public void checkUpToDate() {
        // Guards against starting a second store lookup; the flag is never cleared here.
        if (isUpdateCheckRunning) {
            return;
        }

        isUpdateCheckRunning = true;

        if (getVersionName != null) {
            getVersionName.cancel(true);
        }

        getVersionName = useCaseHandler.execute(new GetVersionName(), new GetVersionName.RequestValues(), new UseCase.UseCaseCallback<GetVersionName.ResponseValues>() {
            @Override
            public void onSuccess(GetVersionName.ResponseValues response) {
                if (view == null) {
                    // Activity was destroyed in the meantime
                    return;
                }

                String version = response.versionName();
                if (version != null && !version.isEmpty()) {
                    String installedVersion = installedVersionName();
                    Log.v(TAG, "[GetVersionNameTask] current versionName: " + installedVersion);
                    // Versions are compared by dotted parts, major first, then minor; the third
                    // part is never compared. For example, installed 5.4.1 against store 5.4.9
                    // shows no dialog.
                    String currentVersion[] = installedVersion.split("\\.");
                    String versionInStore[] = version.split("\\.");

                    Log.v(TAG, "[GetVersionNameTask] version: " + version);

                    // Installed 5.4.1 against store 6.0.0: 5 < 6, so the compulsory dialog is
                    // shown.
                    if (Integer.parseInt(currentVersion[0]) < Integer.parseInt(versionInStore[0])) {
                        // major change
                        Log.v(TAG, "[GetVersionNameTask] first version number is lower than current version in store");
                        // The null last argument means the compulsory dialog gets no skip button,
                        // unlike the minor-update dialog below.
                        view.showUpdateDialog(PlusClub.get().getString(R.string.update_dialog_compulsary_title), PlusClub.get().getString(R.string.update_dialog_compulsary_message), PlusClub.get().getString(R.string.update), null);
                    } else if (Integer.parseInt(currentVersion[1]) < Integer.parseInt(versionInStore[1])) {
                        Log.v(TAG, "[GetVersionNameTask] second version number is lower than current version in store");
                        view.showUpdateDialog(PlusClub.get().getString(R.string.update_dialog_title), PlusClub.get().getString(R.string.update_dialog_message), PlusClub.get().getString(R.string.update), PlusClub.get().getString(R.string.skip));
                    } else {
                        Log.v(TAG, "[GetVersionNameTask] no changes to apply");
                    }
                } else {
                    Log.v(TAG, "[GetVersionNameTask] version is null - could not read for " + PlusClub.get().getPackageName());
                }
            }

            @Override
            public void onError(GetVersionName.ResponseValues response) {
                Log.v(TAG, "[GetVersionNameTask] version is null - could not read for " + PlusClub.get().getPackageName());
            }
        });
    }

    /**
     * Falls back to a fixed "5.4.1" when the device utility returns null, so the split and parse
     * above always have a string to work on.
     */
    private static String installedVersionName() {
        String name = DeviceUtil.getVersion(PlusClub.get());
        return name != null ? name : "5.4.1";
    }

    /**
     * Opens this app in the playstore, falling back to the web page if no store app is installed
     */
    @Override
    public void goToPlaystore() {
        String packageName = PlusClub.get().getPackageName();

        try {
            // Tries the market: scheme handled by a store app first; the catch below opens the
            // same listing over HTTPS in a browser.
            PlusClub.get().navigator().startIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            Log.e(TAG, "Playstore not installed");
            PlusClub.get().navigator().startIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    public void checkPush() {
        // The push dialog is offered only while the stored flag says it was never shown; this
        // method does not set that flag.
        boolean shown = com.melvitra.kelag.utils.Settings.wasPushDialogAlreadyShown();
        if (!shown) {
            view.showPushDialog();
        }
    }

    @Override
    public void checkGdpr(Activity activity) {
        // API 23 and newer hands consent to the ConsentManager with this presenter as callback;
        // older versions show a local dialog instead.
        if (Build.VERSION.SDK_INT >= 23) {
            try {

                // Stops early because the consent UI needs a live activity.
                if (activity.isDestroyed() || activity.isFinishing()) {
                    // Activity was destroyed in the meantime
                    return;
                }

                // GDPR setup runs before the consent manager starts. The manager starts on the
                // navigator's current activity, not on the activity parameter.
                PlusClub.get().gdprUtil().setupGdpr();
                ConsentManagerFactory.get().start(PlusClub.get().navigator().getActivity(), this);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Once acceptance is stored, nothing is shown and no consent callback fires from here.
            boolean gdprSdk21 = PlusClub.get().gdprDataSource().isGdprAcceptedSdk21();
            if (!gdprSdk21) {
                // The dialog is not cancelable, so the user must pick one of the three buttons.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.gdpr_dialog_title_sdk21)
                        .setCancelable(false)
                        .setMessage(activity.getString(R.string.gdpr_dialog_message_sdk21, activity.getString(R.string.app_name)))
                        .setPositiveButton(R.string.gdpr_dialog_positive_sdk21, (dialog, which) -> {

                            // The accept path records both the in-memory flag and the stored
                            // acceptance, then reuses the granted callback so both API paths
                            // continue into the permission check.
                            PlusClub.get().setGdprChecked(true);
                            PlusClub.get().gdprDataSource().setGdprAcceptedSdk21();
                            notifyConsentGranted("", false);

                        })
                        .setNeutralButton(R.string.gdpr_dialog_neutral_sdk21, (dialog, which) -> {
                            //intent showing website privacy policy
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                            browserIntent.setData(Uri.parse(activity.getString(R.string.url_gdpr)));
                            activity.startActivity(browserIntent);
                            // Opens the privacy policy and closes every activity in the task, so
                            // the app exits without recording a decision.
                            activity.finishAffinity();
                        })
                        .setNegativeButton(R.string.gdpr_dialog_negative_sdk21, (dialog, which) -> {
                            // Declining goes through the same path as a ConsentManager denial,
                            // which finishes the view.
                            notifyConsentDenied("", false);
                        });

                builder.show();
            }
        }

    }


    /**
     * This consent callback is not needed by the home screen and is left empty, as is
     * notifyOnError; userRequestsContact always answers false.
     */
    @Override
    public void notifyPrivacyPoliciesSet(List<GdprNetwork> gdprNetworks) {
        // ignore
    }

    @Override
    public void notifyOnError(int stringId) {
        // ignore
    }

    @Override
    public boolean userRequestsContact(String findType) {
        return false;
    }

    @Override
    public void notifyConsentGranted(String purposeId, boolean isRequired) {
        if (view == null) {
            // Activity was destroyed in the meantime
            return;
        }

        // Marks consent as checked before asking the view to check permissions; that check later
        // reports back through permissionChecked.
        PlusClub.get().setGdprChecked(true);
        view.checkPermission();
    }

    /**
     * Any denial closes the home screen, whatever askNextTime says.
     */
    @Override
    public void notifyConsentDenied(String purposeId, boolean askNextTime) {
        if (view == null) {
            // Activity was destroyed in the meantime
            return;
        }

        // finish if gdpr needs to be accepted
        view.finish();
    }

    @Override
    public void openNotifications() {
        PlusClub.get().navigator().showNotifications();
    }

    @Override
    public void openVoucherHome(VoucherHomeFragment voucherHomeFragment) {
        // Replaces the cached vouchers fragment with the one supplied, so later vouchers-tab
        // selections reuse this instance.
        this.voucherHomeFragment = voucherHomeFragment;
        PlusClub.get().navigator().replaceFragment(voucherHomeFragment, "voucher home", false);
    }

    @Override
    public void permissionChecked() {
        // Runs the push-dialog check once the view reports that the permission step is done.
        checkPush();
    }

    @Override
    public void handleRateDecision(String decision) {
        if (handleRateDecision != null) {
            handleRateDecision.cancel(true);
        }

        SetRatingStatus.RequestValues requestValues = new SetRatingStatus.RequestValues(decision);
        // Stores the decision asynchronously, and the result is only logged. The navigation below
        // runs at once, whatever the outcome of that call.
        handleRateDecision = useCaseHandler.execute(new SetRatingStatus(), requestValues, new UseCase.UseCaseCallback<SetRatingStatus.ResponseValues>() {
            @Override
            public void onSuccess(SetRatingStatus.ResponseValues response) {
                Log.v(TAG, "[setRatingStatus] " + decision + " set successfully!");
            }

            @Override
            public void onError(SetRatingStatus.ResponseValues response) {
                Log.v(TAG, "[setRatingStatus] " + decision + " set failed!");
            }
        });

        // "RATED" opens the store rating page, with a web URL fallback if no activity can handle
        // it. "UNRATED" opens a feedback share chooser. Any other value is only stored.
        switch (decision) {
            case "RATED":
                String packageName = PlusClub.get().getPackageName();
                try {
                    PlusClub.get().navigator().startIntent(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(PlusClub.get().getString(R.string.rate_action_playstore, packageName))
                    ));
                } catch (ActivityNotFoundException anfe) {
                    PlusClub.get().navigator().startIntent(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(PlusClub.get().getString(R.string.rate_action_url, packageName))
                    ));
                }
                break;
            case "UNRATED":
                PlusClub.get().navigator().openChooserIntent(
                        IntentUtil.launchFeedbackShare(),
                        PlusClub.get().getString(R.string.feedback_chooser_text)
                );
                break;
        }
    }

    @Override
    public void takeView(HomeContract.View view) {
        this.view = view;
        // The first attach forces a sync, because isProfileLoaded is still false; later attaches
        // load without sync.
        this.loadProfile(!isProfileLoaded);
    }

    @Override
    public void dropView() {
        // Cancels every pending task before the view is cleared; the callbacks also check for a
        // null view.
        if (handleGdpr != null) {
            handleGdpr.cancel(true);
        }
        if (getProfile != null) {
            getProfile.cancel(true);
        }
        if (handleRateDecision != null) {
            handleRateDecision.cancel(true);
        }
        if (getVersionName != null) {
            getVersionName.cancel(true);
        }

        view = null;
    }

    public void checkRateState(Profile p) {
        // The rating popup is offered only while a view is attached and the device is online.
        if (view == null || !PlusClub.get().connectivity().isOnline()) {
            return;
        }

        // Only a ratingStatus of "SHOW_POPUP", compared case-insensitively, shows the dialog; an
        // empty or null status shows nothing.
        if (!TextUtils.isEmpty(p.ratingStatus) && p.ratingStatus.equalsIgnoreCase("SHOW_POPUP")) {
            view.showRatingDialog();
        }
    }
}
