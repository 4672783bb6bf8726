/*
 * Hosts a LocationFragment in the search layout and shows a sync indicator while the app-wide sync
 * state is 0, hiding it when notified through SyncObserver. Each resume clears the stored badge
 * count and the launcher icon badge. The activity registers as observer on resume in that state
 * and unregisters on destroy.
 */
package com.melvitra.kelag.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kelag.R;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.location.LocationFragment;
import com.melvitra.kelag.observer.SyncObserver;
import com.melvitra.kelag.utils.Settings;

import me.leolin.shortcutbadger.ShortcutBadger;

public class LocationActivity extends AppCompatActivity implements SyncObserver {

    @BindView(R.id.container_sync)
    protected View syncContainer;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search);

        // Binding must follow setContentView so syncContainer is found in the inflated layout;
        // onResume relies on it being non-null.
        ButterKnife.bind(this);

        this.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container,
                        LocationFragment.newInstance())
                .commit();
    }

    @Override protected void onResume() {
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
    @Override protected void onDestroy() {
        super.onDestroy();
        PlusClub.get().removeSyncObserver(this);
    }

    /**
     * Called on a sync state change; hides the indicator whatever the new state is.
     */
    @Override public void onSyncStateChanged() {
            syncContainer.setVisibility(View.GONE);
    }
}
