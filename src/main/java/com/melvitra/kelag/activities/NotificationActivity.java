/*
 * Shows the news list as the notification screen. On create it sets a non-translucent green status
 * bar and has the app navigator add a NewsFragment under the tag news. On each resume it logs a
 * screen view named notification_list and clears the stored and launcher badge counts, and the
 * toolbar home button closes the screen.
 */
package com.melvitra.kelag.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.melvitra.kelag.R;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.news.NewsFragment;
import com.melvitra.kelag.utils.Settings;
import com.melvitra.kelag.utils.StatusBarUtils;

import me.leolin.shortcutbadger.ShortcutBadger;

public class NotificationActivity extends AppCompatActivity {

    private final static String TAG = NotificationActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notification);

        ButterKnife.bind(this);

        StatusBarUtils.setNotTranslucent(this);
        StatusBarUtils.setColor(this, R.color.kelag_ci_green);

        PlusClub.get().navigator().setActivity(this);
        PlusClub.get().navigator().addFragment(NewsFragment.newInstance(), "news", false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        PlusClub.analytics().screen(this, "notification_list");

        Settings.resetBadgeCount();
        ShortcutBadger.removeCount(PlusClub.get());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Log.v(TAG, "[onClick] back");
            // Finishes the activity after any shared-element return transition; returning true
            // stops further handling of the home item.
            supportFinishAfterTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
