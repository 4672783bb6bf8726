/*
 * Starts the upload service and goes straight on to MainActivity through the app's navigator, then
 * finishes so this screen leaves the back stack. On every resume it clears both the stored badge
 * count and the badge on the launcher icon.
 */
package com.melvitra.kelag.intro;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.melvitra.kelag.R;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.home.MainActivity;
import com.melvitra.kelag.services.UploadService;
import com.melvitra.kelag.utils.Settings;

import me.leolin.shortcutbadger.ShortcutBadger;

public class IntroActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        // Registers this activity with the navigator before goToSplash asks the navigator to start
        // MainActivity.
        PlusClub.get().navigator().setActivity(this);
        ButterKnife.bind(this);
        startService(new Intent(this, UploadService.class));
        goToSplash();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Settings.resetBadgeCount();
        ShortcutBadger.removeCount(PlusClub.get());
    }

    public void goToSplash() {
        PlusClub.get().navigator().startActivity(MainActivity.class, null);
        // Finishing after the start means Back from MainActivity does not land on this empty
        // screen.
        finish();
    }
}
