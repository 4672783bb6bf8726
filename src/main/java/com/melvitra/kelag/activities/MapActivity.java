package com.melvitra.kelag.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kelag.R;
import com.melvitra.kelag.application.UINavigator;
import com.melvitra.kelag.fragments.MapFragment;
import com.melvitra.kelag.network.models.Event;
import com.melvitra.kelag.utils.StatusBarUtils;

/**
 * Shows the event passed as the "Event" extra on a map, below a toolbar with a back arrow.
 */
public class MapActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_map);

        ButterKnife.bind(this);

        StatusBarUtils.setNotTranslucent(this);
        StatusBarUtils.setColor(this, R.color.kelag_ci_green);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.map);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The event is handed to the fragment as a field, so a fresh fragment replaces any one
        // restored without it.
        Event event = (Event) getIntent().getSerializableExtra(UINavigator.EVENT);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, MapFragment.newInstance(event))
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
