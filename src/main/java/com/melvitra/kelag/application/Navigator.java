/*
 * Carries out navigation for whichever activity was last passed to setActivity: fragment swaps in
 * R.id.container, activity starts with intent extras, custom tabs, chooser intents, dialogs and
 * services. Most methods start with checkIsActivitySet and throw if no activity has been set yet.
 * A null passed to setActivity is ignored, so the previous activity stays in use. Most activity
 * starts use startActivityForResult with request code 0, while showDetail uses
 * VoucherHomeFragment.REQ_DETAIL.
 */
package com.melvitra.kelag.application;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.melvitra.kelag.R;
import com.melvitra.kelag.activities.LocationActivity;
import com.melvitra.kelag.activities.NotificationActivity;
import com.melvitra.kelag.activities.RedeemActivity;
import com.melvitra.kelag.detail.DetailActivity;
import com.melvitra.kelag.home.HomePresenter;
import com.melvitra.kelag.home.MainActivity;
import com.melvitra.kelag.home.VoucherHomeFragment;
import com.melvitra.kelag.intro.IntroActivity;
import com.melvitra.kelag.network.models.Event;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.kelag.vouchers.VoucherListActivity;
import com.melvitra.kelag.vouchers.data.LocationItem;

@SuppressWarnings("unused")
public class Navigator implements UINavigator {
    /**
     * The only state this class keeps. Every navigation call acts on this activity.
     */
    private AppCompatActivity curActivity;

    public Navigator() {
    }

    @Override
    public void setActivity(AppCompatActivity activity) {
        if (activity == null) {
            return;
        }
        curActivity = activity;
    }

    @Override
    public void checkIsActivitySet() {
        if (curActivity == null) {
            throw new UnsupportedOperationException("Current activity must be set before using navigator!");
        }
    }

    @Override
    public void replaceFragment(Fragment toReplaceWithFragment, String backStackTag, boolean addToBackstack) {
        replaceFragment(toReplaceWithFragment, backStackTag, addToBackstack, false);
    }

    /**
     * Replaces whatever is in R.id.container. With addToBackstack set, pressing back restores the
     * previous fragment, and backStackTag names that back stack entry.
     */
    @Override
    public void replaceFragment(Fragment toReplaceWithFragment, String backStackTag, boolean addToBackstack, boolean animate) {
        checkIsActivitySet();
        FragmentTransaction ft = curActivity.getSupportFragmentManager().beginTransaction();
        if (animate) {
            ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
        }
        ft.replace(R.id.container, toReplaceWithFragment);
        if (addToBackstack) {
            ft.addToBackStack(backStackTag); // null or some string
        }
        // commitAllowingStateLoss lets this run after the activity has saved its state, where
        // commit would throw IllegalStateException. The cost is that the change can be lost if the
        // activity is recreated.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void addFragment(Fragment fragment, String backStackTag, boolean addToBackStack) {
        addFragment(fragment, backStackTag, addToBackStack, false);
    }

    @Override
    public void addFragment(Fragment fragment, String backStackTag, boolean addToBackStack, boolean animate) {
        checkIsActivitySet();
        FragmentTransaction ft = curActivity.getSupportFragmentManager().beginTransaction();
        if (animate) {
            ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
        }
        // Unlike replaceFragment, this puts the new fragment on top of those already in the
        // container, which stay attached beneath it.
        ft.add(R.id.container, fragment);
        if (addToBackStack) {
            ft.addToBackStack(backStackTag); // null or some string
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    public void showIntro() {
        checkIsActivitySet();
        Intent intent = new Intent(curActivity, IntroActivity.class);
        curActivity.startActivityForResult(intent, 0);
    }

    @Override
    public void showLocation() {
        checkIsActivitySet();
        Intent intent = new Intent(curActivity, LocationActivity.class);
        curActivity.startActivityForResult(intent, 0);
    }


    @Override
    public void showMain(boolean openNotification) {
        checkIsActivitySet();
        Intent intent = new Intent(curActivity, MainActivity.class);
        // CLEAR_TOP finishes any activities above an existing MainActivity in the task. The
        // open_notification extra tells MainActivity whether to open notifications.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("open_notification", openNotification);
        curActivity.startActivity(intent);
    }

    @Override
    public void showRedeem() {
        checkIsActivitySet();
        Intent intent = new Intent(curActivity, RedeemActivity.class);
        curActivity.startActivityForResult(intent, 0);
    }

    @Override
    public void showNotifications() {
        checkIsActivitySet();
        Intent intent = new Intent(curActivity, NotificationActivity.class);
        curActivity.startActivityForResult(intent, 0);
    }

    @Override
    public void showVoucherList(int categoryNumber, String searchTerm) {
        checkIsActivitySet();
        Intent intent = new Intent(curActivity, VoucherListActivity.class);
        intent.putExtra("CategoryNumber", categoryNumber);
        // Without a searchTerm the extra is absent, and the list screen gets only the category
        // number.
        if (searchTerm != null) {
            intent.putExtra("searchTerm", searchTerm);
        }
        curActivity.startActivityForResult(intent, 0);
    }

    @Override
    public void showVoucherListForBranch(int branchId) {
        checkIsActivitySet();
        Intent intent = new Intent(curActivity, VoucherListActivity.class);
        intent.putExtra("branchId", branchId);
        curActivity.startActivityForResult(intent, 0);
    }

    @Override
    public void showDetail(Voucher voucher, Event event, String selectedEventIdentifier) {
        checkIsActivitySet();
        Intent intent = new Intent(curActivity, DetailActivity.class);
        // Voucher, event and identifier are each added only when non-null, so DetailActivity may
        // receive any combination of them. REQ_DETAIL as the request code sets this result apart
        // from the starts that use 0.
        if (voucher != null)
            intent.putExtra("Voucher", voucher);
        if (event != null) {
            intent.putExtra("Event", event);
        }
        if(selectedEventIdentifier != null){
            intent.putExtra("selected Event",selectedEventIdentifier);
        }
        curActivity.startActivityForResult(intent, VoucherHomeFragment.REQ_DETAIL);
    }

    @Override
    public void showDetailFromLocationItem(LocationItem item) {
        // Chooses extras by item.type: 1 sends voucherId, 2 sends eventId, 3 sends branchId, and 4
        // sends both voucherId and branchId. Any other type sends only isFromLocationItem. For
        // example, a type 4 item with id 12 and branchId 5 yields voucherId=12 and branchId=5.
        Intent intent = new Intent(curActivity, DetailActivity.class);
        intent.putExtra("isFromLocationItem", true);
        switch (item.type){
            case 1:
                intent.putExtra("voucherId", item.id);
                break;
            case 2:
                intent.putExtra("eventId", item.id);
                break;
            case 3:
                intent.putExtra("branchId", item.id);
                break;
            case 4:
                intent.putExtra("voucherId", item.id);
                intent.putExtra("branchId", item.branchId);
                break;
        }
        curActivity.startActivityForResult(intent, 0);
    }

    @Override
    public void goBack() {
        checkIsActivitySet();
        curActivity.onBackPressed();
    }

    @Override
    public void openChooserIntent(Intent intent, String title) {
        checkIsActivitySet();
        curActivity.startActivity(Intent.createChooser(intent, title));
    }

    @Override
    public void openCustomTab(String url) {
        checkIsActivitySet();
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // Takes the toolbar color from resources through PlusClub.get(). If launching the URL
        // throws, for example because no app can handle it, the exception is caught and a long
        // toast is shown.
        builder.setToolbarColor(ContextCompat.getColor(PlusClub.get(), R.color.kelag_ci_green));
        CustomTabsIntent customTabsIntent = builder.build();
        try {
            customTabsIntent.launchUrl(curActivity, Uri.parse(url));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(curActivity, curActivity.getString(R.string.error_loading_customtab_url), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void goToProfile() {
        checkIsActivitySet();
        // Inside MainActivity this switches to the profile tab in place. Elsewhere MainActivity is brought
        // forward with the open_profile extra.
        if (curActivity instanceof MainActivity) {
            ((MainActivity) curActivity).onTabSelected(HomePresenter.TAB_PROFILE, true);
        } else {
            Intent intent = new Intent(curActivity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("open_profile", true);
            curActivity.startActivity(intent);
        }
    }

    @Override
    public void startActivity(Class<?> activityClass, Bundle extras) {
        checkIsActivitySet();
        Intent intent = new Intent(curActivity, activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        curActivity.startActivityForResult(intent, 0);
    }

    @Override
    public void startIntent(Intent intent) {
        // A null intent returns before the activity check, so it does nothing even when no
        // activity is set.
        if (intent == null) {
            return;
        }
        checkIsActivitySet();
        curActivity.startActivity(intent);
    }

    @Override
    public void startService(Class<?> serviceClass) {
        Intent intent = new Intent(curActivity, serviceClass);
        PlusClub.get().startService(intent);
    }

    @Override
    public void showDialog(DialogFragment dialogFragment) {
        checkIsActivitySet();
        // show() commits this new transaction itself. It uses the fragment's current tag, which is
        // null for a dialog that has not been added yet.
        dialogFragment.show(curActivity.getSupportFragmentManager().beginTransaction(), dialogFragment.getTag());
    }

    @Override
    public AppCompatActivity getActivity() {
        // Throws rather than returning null when no activity has been set.
        checkIsActivitySet();
        return curActivity;
    }

}
