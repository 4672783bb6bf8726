/*
 * Lets the user pick a branch from a two-tab pager, map and list, sorted by distance from the
 * device's location when a fix is known and by zip otherwise. After the view is bound, the
 * permission dispatcher either calls checkLocationPermission at once or after the system prompt.
 * getLocation then reads a fix, or first asks Play services to enable location, and the settled
 * paths end in setupViewPager, which sorts branchList and builds new child fragments. Later
 * location fixes and EVENT_BRANCH_UPDATE broadcasts re-sort or reselect and push the result to
 * both children, and onPause reports the chosen branch to the listener.
 */
package com.melvitra.kelag.fragments.branchselection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.melvitra.kelag.R;
import com.melvitra.kelag.network.models.Branch;
import com.melvitra.kelag.utils.Settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Acts as the platform LocationListener for provider updates and as the callback target of the
 * Play services client built in showGpsDialog.
 */
public class BranchSelectionFragment extends Fragment implements android.location.LocationListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = BranchSelectionFragment.class.getSimpleName();

    /**
     * Argument keys used by newInstance and read back in onCreate.
     */
    private static final String KEY_BRANCH_LIST = "KEY_BRANCH_LIST";
    private static final String KEY_BRANCH = "KEY_BRANCH";

    /**
     * Local broadcast actions: EVENT_GPS carries the boolean DID_ACTIVATE_GPS, and
     * EVENT_BRANCH_UPDATE carries the int SELECTED_POSITION.
     */
    public static final String EVENT_GPS = "EVENT_GPS";
    public static final String EVENT_BRANCH_UPDATE = "EVENT_BRANCH_UPDATE";
    public static final String DID_ACTIVATE_GPS = "DID_ACTIVATE_GPS";
    public static final String SELECTED_POSITION = "SELECTED_POSITION";

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.viewpager)
    protected ViewPager viewPager;

    @BindView(R.id.tablayout)
    protected TabLayout tabLayout;

    @BindView(R.id.pb_location)
    protected ProgressBar porgressBarLocation;

    /**
     * This fragment's own copy of the branches, sorted in place; selectedPosition and the
     * positions given to the children index into it.
     */
    private final ArrayList<Branch> branchList = new ArrayList<>();
    private Branch selectedBranch;
    /**
     * -1 means no branch is selected or the selected one is not in the list.
     */
    private int selectedPosition = -1;

    private BranchBaseFragment branchMapFragment, branchListFragment;
    private LocationManager locationManager;
    private GoogleApiClient googleApiClient;
    /**
     * Raised once per setupViewPager, so each pager build gets its own item ids.
     */
    private int pagerGeneration;

    private static final int REQUEST_CODE_LOCATION = 111;
    public static final int REQUEST_CODE_GPS = 222;


    /**
     * Kept only in memory, not in the arguments bundle, so onPause reports nothing whenever it is
     * null.
     */
    private BranchInteractionListener branchInteractionListener;


    //######### Broadcast Receiver ##########


    private BroadcastReceiver broadcastReceiverGps = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra counts as activated, so getLocation is tried again.
            boolean didActivateGps = intent.getBooleanExtra(DID_ACTIVATE_GPS, true);
            if (didActivateGps) {
                getLocation();
            } else {
                // Location stays off, so the pager is built in zip order with no location.
                setupViewPager(null);
            }
        }
    };

    private BroadcastReceiver broadcastReceiverSelectionUpdate = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives 0, which selects the first branch if the list is not empty.
            selectedPosition = intent.getIntExtra(SELECTED_POSITION, 0);
            // Only indices from 0 to size - 1 are applied.
            if (selectedPosition >= 0 && selectedPosition < branchList.size()) {
                selectedBranch = branchList.get(selectedPosition);

                // The children are null until the first setupViewPager, so an early broadcast only
                // changes the stored selection.
                if (branchMapFragment != null) {
                    branchMapFragment.updateLocation(null, null, selectedPosition);
                }
                if (branchListFragment != null) {
                    branchListFragment.updateLocation(null, null, selectedPosition);
                }
            }
        }
    };


    //######### Life Cycle ##########

    public static BranchSelectionFragment newInstance(ArrayList<Branch> branchList, Branch selectedBranch, BranchInteractionListener listener) {
        // Branch has to be Serializable to go into the bundle; the listener bypasses the bundle
        // and is set directly on the instance.
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BRANCH_LIST, branchList);
        bundle.putSerializable(KEY_BRANCH, selectedBranch);

        BranchSelectionFragment branchSelectionFragment = new BranchSelectionFragment();
        branchSelectionFragment.setArguments(bundle);
        branchSelectionFragment.branchInteractionListener = listener;

        return branchSelectionFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onOptionsItemSelected receives the toolbar's home arrow.
        setHasOptionsMenu(true);

        if (getArguments() != null) {
            // Later sorting reorders only this fragment's list, not the list stored in the
            // arguments.
            branchList.addAll((ArrayList<Branch>) getArguments().getSerializable(KEY_BRANCH_LIST));
            selectedBranch = (Branch) getArguments().getSerializable(KEY_BRANCH);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_branch_selection, container, false);
        ButterKnife.bind(this, rootView);

        setupToolbar();

        // Runs after ButterKnife.bind because every path out of it can reach setupViewPager, which
        // uses the bound views.
        BranchSelectionFragmentPermissionsDispatcher.checkLocationPermissionWithPermissionCheck(this);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Both receivers are registered each time the fragment starts and removed again in onStop.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiverGps,
                new IntentFilter(EVENT_GPS));
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiverSelectionUpdate,
                new IntentFilter(EVENT_BRANCH_UPDATE));
    }

    @Override
    public void onStop() {
        // Mirrors onStart, so no broadcast reaches the fragment while it is stopped.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiverGps);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiverSelectionUpdate);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (locationManager != null) {
            // Stops the GPS and network updates that doGetLocation registered with this fragment
            // as the listener.
            locationManager.removeUpdates(this);
        }
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (branchInteractionListener != null && branchListFragment != null) {
            // Runs on every pause, including when the screen is left through the back press from
            // the home arrow or the choose button.
            branchInteractionListener.onBranchSelected(branchListFragment.getBranch(selectedPosition));
        }
    }

    //######### Listeners ##########


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow is enabled in setupToolbar.
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    //######### UI Callbacks ##########

    @OnClick(R.id.btn_choose)
    protected void onClickedChoose() {
        // Only leaves the screen; the selection reaches the listener through onPause.
        getActivity().onBackPressed();
    }


    //######### Internal Logic #########


    private void sortBranchList(LatLng latLng) {

        // Without a location, branches are ordered by the natural order of their zip values.
        if (latLng == null) {
            Collections.sort(branchList, new Comparator<Branch>() {
                @Override
                public int compare(Branch b1, Branch b2) {

                    return b1.zip.compareTo(b2.zip);

                }
            });

        } else {
            Collections.sort(branchList, new Comparator<Branch>() {
                @Override
                public int compare(final Branch b1, final Branch b2) {

                    // distanceBetween writes the distance in meters to index 0 and the bearings to
                    // indexes 1 and 2; each comparison recomputes both distances.
                    float results1[] = new float[3];
                    Location.distanceBetween(latLng.latitude, latLng.longitude, b1.latitude, b1.longitude, results1);
                    Float distance1 = results1[0];

                    float results2[] = new float[3];
                    Location.distanceBetween(latLng.latitude, latLng.longitude, b2.latitude, b2.longitude, results2);
                    Float distance2 = results2[0];

                    // Ascending, so the nearest branch comes first.
                    return distance1.compareTo(distance2);
                }
            });
        }


        // Sorting moves branches, so the selected one must be found again; indexOf uses equals and
        // gives -1 when it is absent.
        if (selectedBranch == null) {
            selectedPosition = -1;
            return;
        }

        selectedPosition = branchList.indexOf(selectedBranch);
        Log.v(TAG, "[sortBranchList] selectedPosition: " + selectedPosition);
    }

    private void setupToolbar() {
        ((TextView) toolbar.findViewById(R.id.title)).setText(getString(R.string.choose_branch));
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void setupViewPager(Location location) {
        Log.i(TAG, "[setupViewPager] location: " + (location != null));

        // For example, a fix at latitude 48.2, longitude 16.4 sorts by distance from that point,
        // while null keeps zip order.
        sortBranchList(location == null ? null : new LatLng(location.getLatitude(), location.getLongitude()));

        // The progress bar shows while a location is awaited; every build of the pager hides it.
        porgressBarLocation.setVisibility(View.GONE);

        // New child instances are built on every call, each with the freshly sorted list and
        // position.
        branchMapFragment = BranchMapFragment.newInstance(branchList, location, selectedPosition);
        branchListFragment = BranchListFragment.newInstance(branchList, location, selectedPosition);

        // Must change before setAdapter so getItemId yields new ids and the adapter builds pages
        // from the new instances instead of reusing earlier ones.
        pagerGeneration++;
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // Index 1 is the list tab, given the title order in the adapter.
        viewPager.setCurrentItem(1);

        // For example, with the selected branch sorted to index 3, both children are told to mark
        // position 3; with -1 they are not told.
        if (selectedPosition >= 0) {
            Log.v(TAG, "[setupViewPager] selected Position: " + selectedPosition);
            if (branchMapFragment != null) {
                branchMapFragment.updateLocation(null, null, selectedPosition);
            }

            if (branchListFragment != null) {
                branchListFragment.updateLocation(null, null, selectedPosition);
            }
        }
    }

    private void getLocation() {

        // Created on the first call and reused afterwards; onDestroyView also needs it to remove
        // updates.
        if (locationManager == null) locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);

        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // Neither provider is on, so Play services is asked to turn location on instead of
        // building the pager.
        if (!isGPSEnabled && !isNetworkEnabled) {
            showGpsDialog();
        } else {
            // doGetLocation may return null; the pager is then built in zip order, and a later fix
            // re-sorts it through onLocationChanged.
            setupViewPager(doGetLocation(isGPSEnabled, isNetworkEnabled));
        }
    }

    /**
     * Tries GPS first and uses the network provider only when GPS gave no last known fix, so both
     * providers can end up registered. Requesting updates without location permission throws
     * SecurityException.
     */
    private Location doGetLocation(boolean isGPSEnabled, boolean isNetworkEnabled) throws SecurityException {
        Location location = null;
        if (isGPSEnabled) {
            Log.i(TAG, "[doGetLocation] GPS Enabled");
            // Updates come at most every 180000 ms and only after moving 1000 m; they arrive on
            // this thread's looper, so after setupViewPager has already run in the same
            // getLocation call.
            locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    180000, // 3 minutes
                    1000, // 1 km
                    BranchSelectionFragment.this);
            if (locationManager != null) {
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
        }

        if (location == null && isNetworkEnabled) {
            Log.i(TAG, "[doGetLocation] Network Enabled");
            locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    180000, // 3 minutes
                    1000, // 1 km
                    BranchSelectionFragment.this);
            if (locationManager != null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        }

        if (location != null) {
            Log.i(TAG, "[doGetLocation] location found");
        } else {
            Log.i(TAG, "[doGetLocation] NO location found");
        }
        return location;
    }

    private void showGpsDialog() {
        // Only the first call builds the client and starts the settings check; later calls do
        // nothing while the field is set.
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(getContext())
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).build();
            googleApiClient.connect();

            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest);

            // Checks whether the device settings allow a high-accuracy location request.
            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(LocationSettingsResult locationSettingsResult) {
                    final Status status = locationSettingsResult.getStatus();
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            // Settings already fit, so getLocation is tried again; if neither
                            // provider is on yet, showGpsDialog now returns at once.
                            getLocation();
                            break;
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                // Shows the system dialog; its result goes to the activity under
                                // REQUEST_CODE_GPS, and in this fragment broadcastReceiverGps is
                                // what resumes the flow.
                                status.startResolutionForResult(getActivity(), REQUEST_CODE_GPS);

                            } catch (IntentSender.SendIntentException e) {
                                // Here setupViewPager is not called, so the progress bar stays
                                // visible.
                                e.printStackTrace();
                            }
                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            // The settings cannot be changed, so the pager falls back to zip
                            // order.
                            setupViewPager(null);
                            break;
                    }
                }
            });
        }
    }


    //######### Permissions  ##########


    public void checkLocationPermission() {
        getLocation();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the answer on so the dispatcher can call checkLocationPermission or
        // permissionDenied.
        BranchSelectionFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Without permission no location is read, so the pager is built in zip order.
     */
    public void permissionDenied() {
        setupViewPager(null);
    }

    //######### Location Callbacks ##########

    @Override
    public void onLocationChanged(Location location) {
        // Re-sorts by the new fix and, through sortBranchList, recomputes selectedPosition.
        sortBranchList(new LatLng(location.getLatitude(), location.getLongitude()));
        if (selectedBranch == null) {
            selectedPosition = -1;
        } else {
            selectedPosition = branchList.indexOf(selectedBranch);
        }

        if (getContext() != null) {
            // Stores the fix through Settings only while the fragment is attached to a context.
            Settings.setLastKnownLocation(getContext(), location);
        }

        // Both children get the new coordinates, the re-sorted list and the position of the
        // selected branch.
        branchMapFragment.updateLocation(new LatLng(location.getLatitude(), location.getLongitude()), branchList, selectedPosition);
        branchListFragment.updateLocation(new LatLng(location.getLatitude(), location.getLongitude()), branchList, selectedPosition);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // The settings client is connected, so the provider check in getLocation is tried again.
        getLocation();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // A lost or failed connection to Play services falls back to zip order.
        setupViewPager(null);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        setupViewPager(null);
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }


    //######### External Callback ##########

    public interface BranchInteractionListener {

        void onBranchSelected(Branch branch);
    }


    //######### Helper Classes ##########


    private class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        /**
         * The title order fixes the pages: position 0 is the map and position 1 is the list.
         */
        private final String[] tabTitles = new String[]{getString(R.string.map), getString(R.string.list)};

        private final int PAGE_COUNT = tabTitles.length;

        FragmentPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public Fragment getItem(int position) {

            // Returns the instances built in the latest setupViewPager; every position other than
            // 0 gets the list.
            if (position == 0) {

                return branchMapFragment;
            } else {

                return branchListFragment;
            }

        }

        @Override
        public long getItemId(int position) {
            // Each build of the pages gets its own ids, so the pager shows the new instances.
            return (long) pagerGeneration * PAGE_COUNT + position;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Generate title based on item position
            return tabTitles[position];
        }
    }


}
