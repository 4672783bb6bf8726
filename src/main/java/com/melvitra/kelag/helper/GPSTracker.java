package com.melvitra.kelag.helper;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.melvitra.kelag.R;

/**
 * Device position from the GPS and network providers. The last fix is kept; latitude and
 * longitude are 0 while there is none.
 */
public class GPSTracker implements LocationListener {

    private static final String TAG = "GPSTracker";

    /**
     * Updates at most every minute or every 10 metres.
     */
    private static final long MIN_TIME_BW_UPDATES = 60000;
    private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;

    private final Activity activity;
    private LocationManager locationManager;

    private boolean canGetLocation = false;
    private Location location;
    private double latitude;
    private double longitude;

    public GPSTracker(Activity activity) {
        this.activity = activity;
    }

    /**
     * True when fine or coarse location is granted. Otherwise both are requested from the
     * fragment with requestCode, whose onRequestPermissionsResult gets the answer, and false is
     * returned.
     */
    public boolean checkLocationPermission(Fragment fragment, int requestCode) {
        if (hasPermission()) {
            return true;
        }
        fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, requestCode);
        return false;
    }

    /**
     * Asks the enabled providers for updates and takes their last known fix, the GPS one over
     * the network one. canGetLocation() is false afterwards when both providers are off.
     */
    public Location getLocation() {
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        canGetLocation = isGPSEnabled || isNetworkEnabled;

        if (!canGetLocation || !hasPermission()) {
            return location;
        }

        try {
            if (isNetworkEnabled) {
                takeFix(LocationManager.NETWORK_PROVIDER);
            }
            if (isGPSEnabled) {
                takeFix(LocationManager.GPS_PROVIDER);
            }
        } catch (SecurityException e) {
            Log.e(TAG, "[getLocation] " + e.getMessage());
        }
        return location;
    }

    private void takeFix(String provider) {
        // The main looper delivers the updates whatever thread asks for them.
        locationManager.requestLocationUpdates(provider, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this, Looper.getMainLooper());
        Location lastKnown = locationManager.getLastKnownLocation(provider);
        if (lastKnown != null) {
            setLocation(lastKnown);
        }
    }

    private void setLocation(Location location) {
        this.location = location;
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Offers to open the location settings, where GPS or network location can be switched on.
     */
    public void showSettingsAlert() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.events_gps_settings_title)
                .setMessage(R.string.events_gps_settings_message)
                .setPositiveButton(R.string.events_gps_settings_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    public void stopUsingGPS() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        setLocation(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
