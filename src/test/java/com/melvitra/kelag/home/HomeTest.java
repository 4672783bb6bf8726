package com.melvitra.kelag.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.melvitra.kelag.AppTestRunner;
import com.melvitra.kelag.R;
import com.melvitra.kelag.TestApp;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.detail.DetailActivity;
import com.melvitra.kelag.intro.IntroActivity;
import com.melvitra.kelag.login.LoginFragment;
import com.melvitra.kelag.network.models.Event;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.kelag.services.UploadService;
import com.melvitra.kelag.vouchers.VoucherListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

/**
 * Jobs of the launcher and the voucher home, from the launcher on the stand-in backend's data. The
 * consent dialog of the first start stays open over the home; it does not hide the home's views.
 */
@RunWith(AppTestRunner.class)
public class HomeTest {

    /** Job 2: the launcher starts the upload of offline redemptions and hands over to the home. */
    @Test
    public void launcherForwardsToTheHome() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();

        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
        boolean upload = false;
        Intent service;
        while ((service = shadowOf(PlusClub.get()).getNextStartedService()) != null) {
            upload |= UploadService.class.getName().equals(service.getComponent().getClassName());
        }
        assertTrue(upload);
    }

    /** Job 3: the intro pager's last page has the start button, which opens the home. */
    @Test
    public void introPagerEndsWithTheStartButton() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        shadowOf(intro).getNextStartedActivity();
        ViewPager pager = intro.findViewById(R.id.intro_viewPager);
        assertEquals(3, pager.getAdapter().getCount());

        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView();
        View start = page.findViewById(R.id.intro_start_btn);
        assertEquals(View.VISIBLE, start.getVisibility());
        TestApp.click(start);

        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Job 18: the home started before the sync shows, once it is done, the top items and each
     * synced voucher in the row of its category; a top item and a voucher open their detail, a
     * row's "more" its category list. The home loads its rows on the first "sync-full", so the
     * sync sends it once, when the vouchers are stored.
     */
    @Test
    public void homeShowsSyncedVouchersInTheirCategoryRows() {
        TestApp.online();
        int[] fullSyncs = new int[1];
        LocalBroadcastManager.getInstance(PlusClub.get()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                fullSyncs[0]++;
            }
        }, new IntentFilter("sync-full"));
        MainActivity main = Screens.launch();
        assertEquals(View.VISIBLE, main.findViewById(R.id.container_sync).getVisibility());
        TestApp.sync();

        View culture = main.findViewById(R.id.cat_culture);
        Screens.waitForTexts(culture, R.id.title_voucher, List.of("2 für 1 Theater"));
        Screens.waitForTexts(main.findViewById(R.id.cat_sport), R.id.title_voucher, List.of("Herbstlauf", "Gratis Sportwelt"));
        assertEquals(View.GONE, main.findViewById(R.id.cat_favorite).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.container_sync).getVisibility());
        ViewPager top = main.findViewById(R.id.viewpager_top);
        // The top items load again half a second after the sync.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestApp.waitFor(() -> top.getAdapter().getCount() == 4);
        Screens.waitForTexts(top, R.id.title, List.of("Konzert im Congress Center", "Skiopening am Hahnenkamm"));

        TestApp.click(top.getChildAt(0).findViewById(R.id.imageviewPager));
        TestApp.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent event = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), event.getComponent().getClassName());
        assertEquals(Integer.valueOf(78), ((Event) event.getSerializableExtra("Event")).eventId);

        TestApp.click(culture.findViewById(R.id.container_adapter_voucher));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(Integer.valueOf(1202), ((Voucher) detail.getSerializableExtra("Voucher")).id);

        TestApp.click(culture.findViewById(R.id.view_more));
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(VoucherListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(2, list.getIntExtra("CategoryNumber", -1));
        assertEquals(1, fullSyncs[0]);
    }

    /**
     * Job 9: without network the home shows the offline banner; back online a visitor is shown
     * the login banner, which leads to the profile tab's login; Back returns to the vouchers tab.
     */
    @Test
    public void offlineBannerLeadsVisitorToProfile() {
        TestApp.offline();
        MainActivity main = Screens.launch();
        TextView info = main.findViewById(R.id.info_offline);
        assertEquals(View.VISIBLE, main.findViewById(R.id.container_offline).getVisibility());
        assertEquals(main.getString(R.string.info_offline_visitor), info.getText().toString());
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        TestApp.click(main.findViewById(R.id.container_offline));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof VoucherHomeFragment);

        TestApp.online();
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(main.getString(R.string.info_not_logged_in), info.getText().toString());
        TestApp.click(main.findViewById(R.id.container_offline));

        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoginFragment);

        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof VoucherHomeFragment);
    }
}
