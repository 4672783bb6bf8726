/*
 * Reads a voucher and an optional event id and branch id from the launching intent, shows them in
 * a RedeemInfoFragment, and titles a custom toolbar with the voucher name. The map button adds a
 * BranchSelectionFragment over that fragment and hides the toolbar. The chosen branch comes back
 * through onBranchSelected, which forwards it to RedeemInfoFragment and shows the toolbar again.
 * On resume it clears badges and shows the sync indicator while sync state is 0.
 */
package com.melvitra.kelag.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitra.kelag.R;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.fragments.branchselection.BranchSelectionFragment;
import com.melvitra.kelag.fragments.redeem.RedeemInfoFragment;
import com.melvitra.kelag.home.VoucherHomeFragment;
import com.melvitra.kelag.network.models.Branch;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.kelag.observer.SyncObserver;
import com.melvitra.kelag.utils.Settings;

import java.util.ArrayList;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Shows redemption details for the voucher passed in the intent, overlays branch selection on
 * demand, and returns the voucher with result code RESULT_RELOAD on back.
 */
public class RedeemActivity extends AppCompatActivity implements BranchSelectionFragment.BranchInteractionListener, SyncObserver {

    public static final String EVENT = "event";
    @BindView(R.id.container_sync)
    protected View syncContainer;

    @BindView(R.id.toolbar_redeem)
    Toolbar toolbar;
    @BindView(R.id.btn_left)
    ImageButton btnClose;
    @BindView(R.id.btn_right)
    ImageButton btnMap;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_text)
    TextView toolbarText;

    public static final String VOUCHER = "voucher";
    public static final String BRANCH = "branch";

    Voucher voucher;
    RedeemInfoFragment redeemInfoFragment;

    /**
     * Defaults passed to RedeemInfoFragment when the intent lacks the event or branch extra: an
     * empty id and branch 0.
     */
    String selectedEventId = "";
    int selectedBranchId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
        ButterKnife.bind(this);

        voucher = (Voucher) getIntent().getSerializableExtra(VOUCHER);
        if (getIntent().hasExtra(EVENT)) {
            selectedEventId = getIntent().getStringExtra(EVENT);
        }
        if (getIntent().hasExtra(BRANCH)) {
            // Integer.MIN_VALUE is returned only if the branch extra exists but is not an int,
            // since hasExtra already rules out the missing case.
            selectedBranchId = getIntent().getIntExtra(BRANCH, Integer.MIN_VALUE);
        }

        // initActionBar reads voucher.name, so it must run after the voucher extra is read.
        initActionBar();

        // Kept in a field so the map button and onBranchSelected can query and update this
        // fragment.
        redeemInfoFragment = RedeemInfoFragment.newInstance(voucher, selectedEventId, selectedBranchId);
        this.getSupportFragmentManager().beginTransaction().replace(R.id.container_all, redeemInfoFragment).commit();
    }


    @Override
    protected void onResume() {
        super.onResume();
        Settings.resetBadgeCount();
        ShortcutBadger.removeCount(PlusClub.get());

        // Sync still pending: show the indicator until the sync state changes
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
        PlusClub.get().removeSyncObserver(this);
    }

    private void initActionBar() {
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayShowHomeEnabled(false);
        ab.setCustomView(getLayoutInflater().inflate(R.layout.toolbar_redeem, null));
        // Setting only DISPLAY_SHOW_CUSTOM turns off the title and home display, so only the
        // custom view shows.
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        btnMap.setVisibility(View.GONE);
        toolbarTitle.setText(voucher.name);
        toolbarText.setText(getString(R.string.redeem_voucher_title));
    }

    public void setBtnCloseVisibility(boolean enabled) {
        if (enabled) {
            btnClose.setVisibility(View.VISIBLE);
        } else {
            btnClose.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the voucher that onBackPressed hands back to the caller, and hands the redeemed
     * voucher on under the extra "Voucher" that the caller reads.
     */
    public void setVoucher(Voucher voucher) {
        this.voucher = voucher;
        getIntent().putExtra("Voucher", voucher);
    }

    @OnClick(R.id.btn_left)
    protected void onClickedClose(View view) {
        finish();
    }

    @OnClick(R.id.btn_right)
    protected void onClickedMap(View view) {
        if (redeemInfoFragment == null){
            return;
        }

        ArrayList<Branch> branches = redeemInfoFragment.getBranchList();
        Branch selected = redeemInfoFragment.getSelectedBranch();

        // The overlay opens only when there are branches and one is already selected, since both
        // are handed to BranchSelectionFragment.
        if (!branches.isEmpty() && selected != null) {
            // The toolbar is hidden only while the branch overlay is shown.
            toolbar.setVisibility(View.GONE);
            // add rather than replace keeps RedeemInfoFragment underneath, and the back stack
            // entry lets back remove only the overlay.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_all, BranchSelectionFragment.newInstance(branches, selected, this))
                    .addToBackStack("TAG_BRANCH_SELECTION_FRAGMENT")
                    .commit();
        }
    }


    @Override
    public void onBranchSelected(Branch branch) {
        if (redeemInfoFragment == null) {
            return;
        }
        // Restores the toolbar hidden when the overlay opened; the overlay itself is not popped
        // here.
        toolbar.setVisibility(View.VISIBLE);
        redeemInfoFragment.setSelectedBranch(branch);
    }

    @Override
    public void onBackPressed() {
        // The result is set on every back press, even one that only pops the branch overlay, so
        // the caller gets the voucher held when the activity finally finishes.
        getIntent().putExtra(VOUCHER, voucher);
        setResult(VoucherHomeFragment.RESULT_RELOAD, getIntent());
        // Back may be closing the branch overlay, so the toolbar hidden for it is shown again.
        toolbar.setVisibility(View.VISIBLE);
        super.onBackPressed();
    }

    /**
     * Hides the indicator on any state change without checking the new state.
     */
    @Override public void onSyncStateChanged() {
            syncContainer.setVisibility(View.GONE);
    }
}
