/*
 * Hosts the detail screen for a voucher or event. onCreate reads the launching Intent, chooses
 * what to show and places it in R.id.container, while a transparent toolbar fades in as the
 * content scrolls. The scroll listener is built before any fragment, because each
 * VoucherDetailFragment factory receives it. onResume registers this activity with the PlusClub
 * navigator and clears the badge count. While the sync state is 0 it also shows a sync overlay and
 * subscribes as a SyncObserver until onSyncStateChanged hides the overlay; onDestroy unsubscribes.
 */
package com.melvitra.kelag.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kelag.R;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.fragments.branchselection.BranchSelectionFragment;
import com.melvitra.kelag.fragments.vouchers.VoucherDetailRedeemedFragment;
import com.melvitra.kelag.home.MainActivity;
import com.melvitra.kelag.home.VoucherHomeFragment;
import com.melvitra.kelag.network.models.Event;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.kelag.observer.SyncObserver;
import com.melvitra.kelag.utils.DialogUtil;
import com.melvitra.kelag.utils.Settings;

import me.leolin.shortcutbadger.ShortcutBadger;

public final class DetailActivity extends AppCompatActivity implements SyncObserver {

    public static final String TAG = "DetailActivity";
    /**
     * Back-stack entry name checked in onOptionsItemSelected; while that entry is on top, the home
     * button does not finish the activity.
     */
    public static final String TAG_BRANCH_SELECTION_FRAGMENT = "TAG_BRANCH_SELECTION_FRAGMENT";

    @BindView(R.id.toolbar_transparent)
    Toolbar toolbar;

    @BindView(R.id.container_sync)
    protected View syncContainer;

    /**
     * Stays null when no recognised extra is present or a redeemed voucher is handled, and then
     * onCreate adds no fragment.
     */
    private VoucherDetailFragment detailFragment;

    Event selectedEvent;
    Voucher selectedVoucher;
    /**
     * Stays null below API 23 (M), where View.OnScrollChangeListener does not exist; the fragments
     * then receive null.
     */
    private View.OnScrollChangeListener onScrollChangeListener = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.kelag_ci_green));
        // From M the toolbar starts fully transparent and the scroll listener raises its alpha;
        // older versions have no listener, so they keep a fixed 127 of 255.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            toolbar.getBackground().setAlpha(0);
        } else {
            toolbar.getBackground().setAlpha(127);
        }


        setTitle("");


        initScrollListener();

        Bundle bundle = getIntent().getExtras();

        // Extras are tested in a fixed order: Event, Voucher, isFromLocationItem, then voucherId.
        // The first key found wins even if later keys are also present.
        if (bundle != null && bundle.containsKey("Event")) {
            selectedEvent = (Event) getIntent().getSerializableExtra("Event");
            Log.v(TAG, "[onCreate] : " + selectedEvent.name);
            detailFragment = VoucherDetailFragment.newInstance(selectedEvent, onScrollChangeListener);


        } else if (bundle != null && bundle.containsKey("Voucher")) {
            selectedVoucher = (Voucher) getIntent().getSerializableExtra("Voucher");
            Log.v(TAG, "[onCreate] : " + selectedVoucher.name + ", is favorite: " + selectedVoucher.isFavorite + ", " + selectedVoucher.voucherCategories);

            // Redeemed vouchers get no detail fragment. An offline-redeemed top skipass shows only
            // a dialog whose yes button leaves the screen; any other redeemed voucher goes
            // straight to the summary.
            if (selectedVoucher.isRedeemedVoucher) {
                if (selectedVoucher.isTopSkipass && selectedVoucher.redeemedOffline) {
                    DialogUtil.showTopSkipassOfflineRedeemedDialog(DetailActivity.this, new DialogUtil.OnDialogClickListener() {
                        @Override
                        public void onYesClicked() {
                            onBackPressed();
                        }

                        @Override
                        public void onNoClicked() {
                            // Nothing here
                        }
                    });
                } else {
                    showSummary(selectedVoucher);
                }
            } else {
                // Falls back to the empty string when the selected Event extra is absent.
                String selEvent = "";
                if (getIntent().hasExtra("selected Event")) {
                    selEvent = getIntent().getStringExtra("selected Event");
                }

                if (getIntent().hasExtra("branchId")) {
                    // Integer.MIN_VALUE serves throughout as the no-id value, both as the
                    // getIntExtra default and for arguments that do not apply.
                    selectedVoucher.selectedBranchId = getIntent().getIntExtra("branchId", Integer.MIN_VALUE);
                }
                detailFragment = VoucherDetailFragment.newInstance(selectedVoucher, selEvent, onScrollChangeListener);
            }

        } else if (bundle != null && bundle.containsKey("isFromLocationItem")) {
            // Within isFromLocationItem, voucherId takes priority over eventId, and branchId alone
            // is used only when neither is present; with none of the three, no fragment is
            // created.
            if (bundle.containsKey("voucherId")) {
                int branchId = Integer.MIN_VALUE;
                if (bundle.containsKey("branchId")) {
                    branchId = getIntent().getIntExtra("branchId", Integer.MIN_VALUE);
                }
                // The second argument goes with the kind of id passed first: 1 for a voucher id
                // with an optional branch, 2 for an event id, 3 for a branch id.
                detailFragment = VoucherDetailFragment.newInstance(
                        getVoucherId(getIntent()),
                        1,
                        branchId,
                        onScrollChangeListener);
            } else if (bundle.containsKey("eventId")) {
                detailFragment = VoucherDetailFragment.newInstance(
                        getIntent().getIntExtra("eventId", Integer.MIN_VALUE),
                        2,
                        Integer.MIN_VALUE,
                        onScrollChangeListener);
            } else if (bundle.containsKey("branchId")) {
                detailFragment = VoucherDetailFragment.newInstance(
                        getIntent().getIntExtra("branchId", Integer.MIN_VALUE),
                        3,
                        Integer.MIN_VALUE,
                        onScrollChangeListener);
            }
        } else if (bundle != null && bundle.containsKey("voucherId")) {
            // Same voucher case as the location-item path, reached without the isFromLocationItem
            // marker.
            int branchId = Integer.MIN_VALUE;
            if (bundle.containsKey("branchId")) {
                branchId = getIntent().getIntExtra("branchId", Integer.MIN_VALUE);
            }
            detailFragment = VoucherDetailFragment.newInstance(
                    getVoucherId(getIntent()),
                    1,
                    branchId,
                    onScrollChangeListener);

        }

        if (detailFragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, detailFragment).commit();
        }
    }

    /**
     * Accepts the voucher id as either a String or an int extra. A non-empty string is parsed, so
     * "42" gives 42, while an unparsable string such as "4a" is swallowed and leaves
     * Integer.MIN_VALUE. An absent or empty string falls back to the int extra.
     */
    private int getVoucherId(Intent _intent) {
        int voucherId = Integer.MIN_VALUE;
        String strVoucherId = _intent.getStringExtra("voucherId");
        if (TextUtils.isEmpty(strVoucherId)) {
            voucherId = _intent.getIntExtra("voucherId", Integer.MIN_VALUE);
        } else {
            try {
                voucherId = Integer.valueOf(strVoucherId);
            } catch (Exception ce) {

            }
        }
        return voucherId;
    }

    private void initScrollListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            onScrollChangeListener = new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    Log.v(TAG, "[onScrollChange] scrollX=" + scrollX + ", scrollY=" + scrollY
                            + ", oldScrollX=" + oldScrollX + ", oldScrollY=" + oldScrollY);

                    // Alpha follows the vertical offset one to one up to the 255 maximum; for
                    // example scrollY 100 gives alpha 100, and any offset from 256 on stays at
                    // 255.
                    if (scrollY < 256)
                        toolbar.getBackground().setAlpha(scrollY);
                    else
                        toolbar.getBackground().setAlpha(255);

                }
            };
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so the navigator is pointed at this activity whenever it returns to
        // the foreground.
        PlusClub.get().navigator().setActivity(this);

        Settings.resetBadgeCount();
        ShortcutBadger.removeCount(PlusClub.get());

        // A sync state of 0 shows the overlay and waits for a callback; any other value hides it
        // at once.
        if (PlusClub.get().getSyncState() == 0) {
            PlusClub.get().addSyncObserver(this);
            syncContainer.setVisibility(View.VISIBLE);
        } else {
            syncContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the observer added in onResume so PlusClub keeps no reference to the destroyed
        // activity.
        PlusClub.get().removeSyncObserver(this);
    }

    /**
     * Sets result code RESULT_RELOAD and then swaps in the redeemed summary. It does nothing once the
     * activity is finishing or when the voucher is null.
     */
    public void showSummary(Voucher voucher) {
        if (!isFinishing() && voucher != null) {
            setResult(VoucherHomeFragment.RESULT_RELOAD);

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, VoucherDetailRedeemedFragment.newInstance(voucher))
                    .commit();
        }

    }


    /**
     * Replaces the current voucher and rebuilds the options menu so it reflects the new voucher;
     * voucher must be non-null because the log reads isFavorite.
     */
    public void setEventVoucher(Voucher voucher) {
        selectedVoucher = voucher;
        invalidateOptionsMenu();

        Log.v(TAG, "[setEventVoucher] eventVoucher favorite " + voucher.isFavorite);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            FragmentManager fm = getSupportFragmentManager();

            // When the branch selection fragment is on top of the back stack, the home press is
            // left unhandled here. Otherwise the activity finishes, running a return transition if
            // one is set. False is returned in every case.
            if (fm.getBackStackEntryCount() > 0 && fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName().equals(TAG_BRANCH_SELECTION_FRAGMENT)) {
                return false;
            }

            Log.v(TAG, "[onClick] back");
            supportFinishAfterTransition();
        }

        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Result code CODE_PROFILE from any request opens the profile and skips both the GPS broadcast and
        // the superclass handling.
        if (resultCode == MainActivity.CODE_PROFILE) {
            PlusClub.get().navigator().goToProfile();
            return;
        }

        // Request REQUEST_CODE_GPS is relayed as a local "EVENT_GPS" broadcast, whose flag is true only for
        // RESULT_OK.
        if (requestCode == BranchSelectionFragment.REQUEST_CODE_GPS) {
            Intent intentAck = new Intent("EVENT_GPS");
            intentAck.putExtra("DID_ACTIVATE_GPS", resultCode == Activity.RESULT_OK);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intentAck);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /*
        SYNC OBSERVER
     */
    @Override
    public void onSyncStateChanged() {
        // Called by PlusClub once the sync state changes; hides the overlay shown in onResume.
        syncContainer.setVisibility(View.GONE);
    }

}
