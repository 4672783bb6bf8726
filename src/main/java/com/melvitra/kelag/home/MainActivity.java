/*
 * Runs the home screen: a four-tab bottom navigation bar whose tab selections go to a shared home
 * presenter, plus the dialogs that presenter asks this view for (push opt-in, contract expiry,
 * rating, app update, connection error). onCreate binds views, registers the activity with the app
 * navigator and the presenter, loads the profile, follows at most one deep-link extra from the
 * launching intent, then builds the tab bar and starts a Play services location client. Location
 * reaches the app two ways: the permission path stores the last location and refreshes the voucher
 * home fragment, and the client's onConnected path stores it and recomputes stored event distances
 * on a worker thread. A sync indicator shows while the application's sync state is 0 and hides
 * when the sync observer callback fires.
 */
package com.melvitra.kelag.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.aurelhubert.ahbottomnavigation.notification.AHNotification;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.melvitra.kelag.R;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.detail.DetailActivity;
import com.melvitra.kelag.expired.ExpiredDialogFragment;
import com.melvitra.kelag.helper.SortHelper;
import com.melvitra.kelag.network.models.Event;
import com.melvitra.kelag.network.models.Profile;
import com.melvitra.kelag.observer.SyncObserver;
import com.melvitra.kelag.utils.DialogUtil;
import com.melvitra.kelag.utils.LatLng;
import com.melvitra.kelag.utils.Settings;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

public final class MainActivity extends AppCompatActivity implements
        HomeContract.View,
        AHBottomNavigation.OnTabSelectedListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        SyncObserver {
    private static final String TAG = "MainActivity";
    /**
     * Intent extra key; when it holds true, onCreate switches the bar to the profile tab, which
     * only works once configureBottomBar has added the items.
     */
    public static final String OPEN_PROFILE = "open_profile";
    @BindView(R.id.bottom_navigation)
    AHBottomNavigation bottomBar;
    public static final int CODE_PROFILE = 783;
    // Presenter
    private final HomeContract.Presenter presenter = HomePresenter.get();
    /**
     * Play services client with the location API; onCreate builds and connects it only while null,
     * and onDestroy disconnects it.
     */
    GoogleApiClient client;
    /**
     * Set by configureBottomBar; location callbacks and back handling skip it while it is still
     * null.
     */
    private VoucherHomeFragment voucherHomeFragment;
    /**
     * Sync indicator; visible while the application's sync state is 0.
     */
    @BindView(R.id.container_sync)
    protected View syncContainer;

    /**
     * Order matters: the navigator and presenter receive this activity before any presenter call,
     * and views are bound before the bar is configured or badged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        PlusClub.get().navigator().setActivity(this);

        ButterKnife.bind(this);

        presenter.takeView(this);

        // GDPR check runs only while the application has not recorded it as done.
        if (!PlusClub.get().isGdprChecked()) {
            presenter.checkGdpr(this);
        }

        presenter.loadProfile(true);
        presenter.checkUpToDate();

        // The extras are tested in an else-if chain, so only the first key present is handled; an
        // intent carrying both open_voucher and open_contest opens just the voucher detail.
        if (getIntent().hasExtra("open_notification")) {
            if (getIntent().getBooleanExtra("open_notification", false)) {
                presenter.openNotifications();
            }
        } else if (getIntent().hasExtra("open_voucher")) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("open_voucher"))) {
                // The voucher id is passed on as a string under "voucherId"; an empty id opens
                // nothing.
                Intent intent = new Intent(this, DetailActivity.class);
                intent.putExtra("voucherId", getIntent().getStringExtra("open_voucher"));
                PlusClub.get().navigator().startIntent(intent);
            }
        } else if (getIntent().hasExtra("open_contest")) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("open_contest")))
                PlusClub.get().navigator().openCustomTab(getIntent().getStringExtra("open_contest"));
        }

        // Must run before the profile-tab selection and the badge below, since both address a tab
        // that exists only after the items are added.
        configureBottomBar();

        checkProfileBadge();

        if (getIntent().hasExtra(OPEN_PROFILE)) {
            if (getIntent().getBooleanExtra(OPEN_PROFILE, false)) {
                bottomBar.setCurrentItem(HomePresenter.TAB_PROFILE);
            }
        }

        // The null check keeps a single client per activity instance.
        if (client == null) {
            client = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
            client.connect();
        }
    }

    /**
     * Re-registers on every resume so the navigator and presenter point at this instance again
     * when the user returns to it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        PlusClub.get().navigator().setActivity(this);
        presenter.takeView(this);
        // Clears both the stored badge count and the launcher icon badge.
        Settings.resetBadgeCount();
        ShortcutBadger.removeCount(PlusClub.get());
        // Sync state 0 means still syncing: the activity subscribes for the change and shows the
        // indicator; any other state hides it.
        if (PlusClub.get().getSyncState() == 0) {
            PlusClub.get().addSyncObserver(this);
            syncContainer.setVisibility(View.VISIBLE);
        } else {
            syncContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Unsubscribes so sync callbacks stop reaching a destroyed activity, then disconnects the
     * location client.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PlusClub.get().removeSyncObserver(this);
        if (client != null) {
            client.disconnect();
        }
    }

    /**
     * Same check as onResume, for callers that need the indicator refreshed outside the lifecycle.
     */
    public void updateForSync() {
        if (PlusClub.get().getSyncState() == 0) {
            PlusClub.get().addSyncObserver(this);
            syncContainer.setVisibility(View.VISIBLE);
        } else {
            syncContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Counts unread news on a new thread so the database query stays off the main thread, then
     * posts the badge change back with runOnUiThread. For example, 3 unread items put a
     * notification on the profile tab, and 0 clears it with an empty string.
     */
    public void checkProfileBadge() {
        LoadUnreadListener listener = new LoadUnreadListener() {
            @Override
            public void unreadNewsLoaded(final int unread) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (unread > 0) {
                            AHNotification notification = new AHNotification.Builder()
                                    .setText("1")
                                    .setBackgroundColor(ContextCompat.getColor(PlusClub.get(), R.color.kelag_ci_green))
                                    .setTextColor(ContextCompat.getColor(PlusClub.get(), R.color.kelag_ci_green))
                                    .build();

                            bottomBar.setNotification(notification, HomePresenter.TAB_PROFILE);
                        } else {
                            bottomBar.setNotification("", HomePresenter.TAB_PROFILE);
                        }
                    }
                });
            }
        };
        new Thread() {
            @Override
            public void run() {
                int unreadCount = PlusClub.get().db().newsDao().getUnreadNews().size();
                listener.unreadNewsLoaded(unreadCount);
            }
        }.start();
    }

    /**
     * Either answer records that the question was asked; only yes also starts push registration.
     */
    @Override
    public void showPushDialog() {
        if (isFinishing()) {
            return;
        }
        DialogUtil.showYesNoDialog(
                MainActivity.this,
                getString(R.string.push_dialog_title),
                getString(R.string.push_dialog_message),
                getString(R.string.yes),
                getString(R.string.no),
                new DialogUtil.OnDialogClickListener() {
                    @Override
                    public void onYesClicked() {
                        PlusClub.get().handlePushRegistration();
                        Settings.setPushDialogAsked();
                    }

                    @Override
                    public void onNoClicked() {
                        Settings.setPushDialogAsked();
                    }
                }
        );
    }

    /**
     * The dialog goes through the navigator; the listener passed with it has no actions on either
     * button.
     */
    @Override
    public void showProfileExpiredDialog(Profile profile) {
        if (isFinishing()) {
            return;
        }

        PlusClub.get().navigator().showDialog(ExpiredDialogFragment.getInstance(profile,
                new DialogUtil.OnDialogClickListener() {
                    @Override
                    public void onYesClicked() {

                    }

                    @Override
                    public void onNoClicked() {

                    }
                }));
    }

    /**
     * Reuses the gift dialog layout: it clears the title's drawables, hides the code link,
     * linkifies the text and makes OK the only way out, since the dialog cannot be cancelled.
     */
    @Override
    public void showProfileExpiresDialog(Profile profile) {
        if (isFinishing()) {
            return;
        }

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_gift);
        dialog.setCancelable(false);

        TextView title = dialog.findViewById(R.id.dialog_gift_title);
        title.setText(getString(R.string.contract_expires));
        title.setCompoundDrawables(null, null, null, null);

        TextView text = dialog.findViewById(R.id.dialog_gift_text);
        text.setText(getString(R.string.contract_expires_text));
        Linkify.addLinks(text, Linkify.ALL);
        text.setTextColor(ContextCompat.getColor(PlusClub.get(), R.color.dark_text_color));

        dialog.findViewById(R.id.dialog_gift_code_link).setVisibility(View.GONE);

        TextView close = dialog.findViewById(R.id.dialog_gift);
        close.setText(PlusClub.get().getString(R.string.ok));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Confirming closes this activity.
     */
    @Override
    public void showNoConnectionError() {
        if (isFinishing()) {
            return;
        }
        DialogUtil.showConfirmDialog(
                this,
                getString(R.string.ok),
                getString(R.string.gdpr_connection_error_title),
                getString(R.string.gdpr_connection_error_message),
                new DialogUtil.OnDialogClickListener() {
                    @Override
                    public void onYesClicked() {
                        finish();
                    }

                    @Override
                    public void onNoClicked() {

                    }
                }
        );
    }

    /**
     * Forwards the result to the dispatcher, which picks one of checkLocationPermission,
     * onNeverAskPermissionAgain or onPermissionDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Holding either fine or coarse location reports the check as done straight away; only when
     * both are missing does the dispatcher take over, and it may request them.
     */
    @Override
    public void checkPermission() {
        if (ActivityCompat.checkSelfPermission(PlusClub.get(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(PlusClub.get(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            presenter.permissionChecked();
        } else {
            MainActivityPermissionsDispatcher.checkLocationPermissionWithPermissionCheck(this);
        }
    }

    /**
     * Reached through the dispatcher once the permissions are held. It tells the presenter first,
     * then re-checks fine or coarse permission before calling getLastLocation, stores the location
     * and asks the voucher fragment, if created, to reload its location data.
     */
    protected void checkLocationPermission() {
        presenter.permissionChecked();
        FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this.getApplicationContext());

        if (ActivityCompat.checkSelfPermission(PlusClub.get(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(PlusClub.get(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mFusedLocationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                Settings.setLastKnownLocation(PlusClub.get(), location);
                if (voucherHomeFragment != null)
                    voucherHomeFragment.loadLocationData();
            }
        });
    }

    /**
     * Denial still completes the presenter's permission step, so it goes on without location.
     */
    public void onPermissionDenied() {
        presenter.permissionChecked();
    }

    /**
     * Like a denial: the presenter is told the check is finished and the activity asks no further.
     */
    public void onNeverAskPermissionAgain() {
        presenter.permissionChecked();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Kept in a field so a second rating request is ignored while one dialog is still showing.
     */
    Dialog rateDialog;

    /**
     * Fullscreen and not cancellable; each of the three buttons reports its decision string
     * (RATED, UNRATED, RATE_LATER) to the presenter, then dismisses.
     */
    @Override
    public void showRatingDialog() {
        if (rateDialog != null && rateDialog.isShowing()) {
            return;
        }

        rateDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        rateDialog.setContentView(R.layout.dialog_rate);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        rateDialog.setCancelable(false);
        View positive = rateDialog.findViewById(R.id.action_positive);
        View negative = rateDialog.findViewById(R.id.action_negative);
        View neutral = rateDialog.findViewById(R.id.action_neutral);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.handleRateDecision("RATED");
                rateDialog.dismiss();
            }
        });
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.handleRateDecision("UNRATED");
                rateDialog.dismiss();
            }
        });
        neutral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.handleRateDecision("RATE_LATER");
                rateDialog.dismiss();
            }
        });
        rateDialog.show();
    }

    /**
     * A null button text hides that button. The positive button opens the store without
     * dismissing, and the dialog cannot be cancelled, so with a null negative text it stays on
     * screen.
     */
    @Override
    public void showUpdateDialog(String title, String message, String posBtnText, String negBtnText) {
        final Dialog updateDialog = new Dialog(this);
        // The window feature is requested before setContentView, since Android rejects feature
        // requests once content has been added.
        updateDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        updateDialog.setContentView(R.layout.dialog_update);
        updateDialog.setCancelable(false);
        updateDialog.setCanceledOnTouchOutside(false);

        ((TextView) updateDialog.findViewById(R.id.tv_title)).setText(title);
        ((TextView) updateDialog.findViewById(R.id.tv_message)).setText(message);
        TextView btnPos = updateDialog.findViewById(R.id.btn_pos);
        if (posBtnText != null) {
            btnPos.setText(posBtnText);
            btnPos.setOnClickListener((v -> presenter.goToPlaystore()));
        } else btnPos.setVisibility(View.GONE);

        TextView btnNeg = updateDialog.findViewById(R.id.btn_neg);
        if (negBtnText != null) {
            btnNeg.setText(negBtnText);
            btnNeg.setOnClickListener((v -> updateDialog.dismiss()));
        } else btnNeg.setVisibility(View.GONE);
        updateDialog.show();
    }

    /**
     * Runs when the location client connects; it leaves without permission or without a last known
     * location.
     */
    @Override
    public void onConnected(Bundle bundle) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        final Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(client);
        if (lastLocation == null)
            return;

        Settings.setLastKnownLocation(MainActivity.this, lastLocation);

        // Recomputes every stored event's distance on a worker thread and writes the whole list
        // back. Events lacking latitude or longitude keep their previous distance. distFrom's
        // result is divided by 1000, so 2500 becomes 2.5.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Event> all = PlusClub.get().db().eventDao().getAllEvents();
                //Calculate distance from location
                for (Event event : all) {
                    if (event.address != null && event.address.latitude != null && event.address.longitude != null) {
                        event.distance = SortHelper.distFrom(
                                new LatLng(event.address.latitude.doubleValue(), event.address.longitude.doubleValue()),
                                new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude())
                        ) / 1000.0F;

                    }
                }

                PlusClub.get().db().eventDao().insertEventList(all);

            }
        }) {
        }.start();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Hides the indicator on any change, without reading the new state.
     */
    @Override
    public void onSyncStateChanged() {
        syncContainer.setVisibility(View.GONE);
    }

    /**
     * Item order fixes the tab indices, with vouchers at 0, which onBackPressed treats as home.
     * The fragment field is set and opened only at the end.
     */
    private void configureBottomBar() {

        // The typeface file is "fonts/" plus the name held in the font_regular string resource.
        bottomBar.setTitleTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + getString(R.string.font_regular)));

        bottomBar.setAccentColor(Color.parseColor("#02904D"));

        // Create items
        AHBottomNavigationItem item1 = new AHBottomNavigationItem(
                getString(R.string.tab_vouchers),
                R.drawable.nav_voucher_selected
        );
        AHBottomNavigationItem item2 = new AHBottomNavigationItem(
                getString(R.string.tab_events),
                R.drawable.nav_events_selected
        );
        AHBottomNavigationItem item3 = new AHBottomNavigationItem(
                getString(R.string.tab_contests),
                R.drawable.nav_contests_selected
        );
        AHBottomNavigationItem item4 = new AHBottomNavigationItem(
                getString(R.string.tab_profile),
                R.drawable.nav_profile_selected);


        bottomBar.addItem(item1);
        bottomBar.addItem(item2);
        bottomBar.addItem(item3);
        bottomBar.addItem(item4);

        bottomBar.setOnTabSelectedListener(this);

        bottomBar.setBehaviorTranslationEnabled(false);
        bottomBar.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);

        voucherHomeFragment = VoucherHomeFragment.newInstance();
        presenter.openVoucherHome(voucherHomeFragment);
    }

    /**
     * Returns true without acting while finishing. It shows the bar again, since
     * showBottomBar(false) may have hidden it, and passes false to setCurrentItem so the bar does
     * not call this listener again.
     */
    @Override
    public boolean onTabSelected(int i, boolean b) {
        Log.v(TAG, "[onTabSelected] " + i);

        if (isFinishing()) {
            return true;
        }
        bottomBar.setVisibility(View.VISIBLE);
        bottomBar.setCurrentItem(i, false);
        presenter.onTabSelected(i, b);
        return true;
    }

    /**
     * From any tab but the first, back only returns to tab 0; for example, the profile tab goes to
     * vouchers. On tab 0 with fragments on the back stack, the bar and the voucher fragment's
     * status bar are restored before the default back handling pops one.
     */
    @Override
    public void onBackPressed() {
        if (bottomBar.getCurrentItem() != 0) {
            bottomBar.setCurrentItem(0);
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            showBottomBar(true);

            if (voucherHomeFragment != null) {
                voucherHomeFragment.setStatusBar();
            }
        }
        super.onBackPressed();
    }

    /**
     * True shows the bar; false removes it from the layout (GONE).
     */
    public void showBottomBar(boolean value) {
        if (value) {
            bottomBar.setVisibility(View.VISIBLE);
        } else {
            bottomBar.setVisibility(View.GONE);
        }
    }

    /**
     * Called from checkProfileBadge's worker thread, so an implementation must switch to the UI
     * thread before touching views.
     */
    public interface LoadUnreadListener {
        void unreadNewsLoaded(int unreadCount);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
