/*
 * Shows the branches as pins on a Google map, with an optional marker for the user's location, and
 * reports pin taps through a local broadcast. onCreate unpacks the arguments, onCreateView
 * requests the map asynchronously, and onMapReady sets the first camera, the listeners and the
 * pins. addPinsToMap rebuilds all markers and chooses the camera, while updateLocation rebuilds
 * only when the location or the list changed and otherwise just focuses the selected marker.
 */
package com.melvitra.kelag.fragments.branchselection;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melvitra.kelag.R;
import com.melvitra.kelag.network.models.Branch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class BranchMapFragment extends BranchBaseFragment implements OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMarkerClickListener {

    private static final String KEY_BRANCH_LIST = "KEY_LOCATION";
    private static final String KEY_LOCATION_LAT = "KEY_LOCATION_LAT";
    private static final String KEY_LOCATION_LNG = "KEY_LOCATION_LNG";
    private static final String KEY_SELECTED_POSITION = "KEY_SELECTED_POSITION";
    private static final String TAG = BranchMapFragment.class.getSimpleName();
    private GoogleMap googleMap;
    /**
     * Lets a selection be focused without redrawing; lookups depend on Branch equality and
     * hashing, and the map is emptied whenever pins are redrawn.
     */
    private final HashMap<Branch, Marker> addedMarkers = new HashMap<>();
    /**
     * -1 means no selection; the value is kept so that onMapReady can apply a selection that
     * arrived before the map was ready.
     */
    private int selectedPosition = -1;
    public static BranchMapFragment newInstance(ArrayList<Branch> branches, @Nullable Location currentLocation, int selectedPosition) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_BRANCH_LIST, branches);
        args.putDouble(KEY_LOCATION_LAT, currentLocation != null ? currentLocation.getLatitude() : -1);
        args.putDouble(KEY_LOCATION_LNG, currentLocation != null ? currentLocation.getLongitude() : -1);
        args.putInt(KEY_SELECTED_POSITION, selectedPosition);
        BranchMapFragment branchMapFragment = new BranchMapFragment();
        branchMapFragment.setArguments(args);
        return branchMapFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            branchList.addAll((ArrayList<Branch>) getArguments().getSerializable(KEY_BRANCH_LIST));
            this.location = new LatLng(getArguments().getDouble(KEY_LOCATION_LAT), getArguments().getDouble(KEY_LOCATION_LNG));
            // Unlike the list fragment, no default is passed, so a missing key yields 0.
            this.selectedPosition = getArguments().getInt(KEY_SELECTED_POSITION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        ButterKnife.bind(this, view);
        // Expects fragment_map to contain a SupportMapFragment with id map; onMapReady is called
        // once the map is usable.
        SupportMapFragment supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        supportMapFragment.getMapAsync(this);
        return view;
    }

    /**
     * Returns null when there is no location or it is the (-1, -1) pair written by newInstance;
     * only both being -1 counts as missing, so (-1, 5) still gets a marker. Needs googleMap to be
     * set.
     */
    private Marker addCurrentLocationMarker() {
        Marker currentLocation = null;
        if (this.location != null && (this.location.latitude != -1 || this.location.longitude != -1))
            currentLocation = this.googleMap.addMarker(new MarkerOptions().position(this.location));
        return currentLocation;
    }

    /**
     * newLatLngBounds needs the map laid out, so the animation waits for the map-loaded callback;
     * the activity check avoids getResources after the fragment is detached.
     */
    private void zoomToBounds(LatLngBounds.Builder latLngBoundsBuilder) {
        this.googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                if (getActivity() == null) return;
                googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBoundsBuilder.build(), (int) getResources().getDimension(R.dimen.map_padding)));
            }
        });
    }

    /**
     * With selected in range, that branch's info window opens and the camera zooms to level 13 on
     * it. With selected negative, the camera fits the current location plus the first five points
     * after sorting, or all branches if there is no location. An index past the end moves no
     * camera here.
     */
    private void addPinsToMap(int selected) {
        if (googleMap == null) return;

        googleMap.clear();
        addedMarkers.clear();

        LatLngBounds.Builder latLngBoundsBuilder = new LatLngBounds.Builder();

        Marker currentLocation = addCurrentLocationMarker();
        com.melvitra.kelag.utils.LatLng currentPosition = null;

        if (currentLocation != null)
            currentPosition = new com.melvitra.kelag.utils.LatLng(currentLocation.getPosition().latitude, currentLocation.getPosition().longitude);


        if (selected < 0 && currentLocation != null)
            latLngBoundsBuilder.include(currentLocation.getPosition());

        List<com.melvitra.kelag.utils.LatLng> locations = new ArrayList<>();

        for (int i = 0; i < branchList.size(); i++) {
            Branch branch = branchList.get(i);
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(new LatLng(branch.latitude, branch.longitude))
                    .title(branch.companyName)
                    .snippet(branch.street + ", " + branch.zip + " " + branch.city)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_green));
            Marker marker = this.googleMap.addMarker(markerOptions);
            addedMarkers.put(branch, marker);
            // The tag holds the branch index that onMarkerClick broadcasts back.
            marker.setTag(i);
            com.melvitra.kelag.utils.LatLng latLng = new com.melvitra.kelag.utils.LatLng(marker.getPosition().latitude, marker.getPosition().longitude);
            // Distances are attached only when a current location exists, and the points are
            // sorted only in that case.
            if (currentPosition != null)
                latLng.calculateDistanceTo(currentPosition);
            locations.add(latLng);

            if (i == selected) {
                marker.showInfoWindow();
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 13));
            }
        }

        // Caps the fitted branches at five, e.g. 3 branches give 3 and 12 give 5.
        int shownPins = locations.size() < 5 ? locations.size() : 5;

        if (currentPosition != null && selected < 0) {
            Collections.sort(locations);
            for (int i = 0; i < shownPins; i++) {
                com.melvitra.kelag.utils.LatLng location = locations.get(i);
                latLngBoundsBuilder.include(new com.google.android.gms.maps.model.LatLng(location.getLatitude(), location.getLongitude()));
            }
            zoomToBounds(latLngBoundsBuilder);
        } else {
            if (selected < 0) {
                for (com.melvitra.kelag.utils.LatLng location : locations)
                    latLngBoundsBuilder.include(new com.google.android.gms.maps.model.LatLng(location.getLatitude(), location.getLongitude()));
                // An empty list skips the zoom, since building bounds with no points fails; the
                // other path always includes the current location.
                if (!locations.isEmpty())
                    zoomToBounds(latLngBoundsBuilder);
            }
        }
    }

    /**
     * The camera first jumps to zoom 6 on the location or the first branch, and addPinsToMap then
     * refines it once pins exist.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (googleMap == null) return;
        this.googleMap = googleMap;
        Marker location = addCurrentLocationMarker();
        if (location != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location.getPosition(), 6));
        } else if (branchList.size() > 0) {
            Branch branch = branchList.get(0);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(branch.latitude, branch.longitude), 6));
        }

        this.googleMap.getUiSettings().setCompassEnabled(false);
        this.googleMap.getUiSettings().setRotateGesturesEnabled(false);
        googleMap.setOnInfoWindowClickListener(this);
        googleMap.setOnMarkerClickListener(this);
        addPinsToMap(selectedPosition);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
    }

    /**
     * Returning true suppresses the default marker handling, so the info window and the camera
     * move are done here.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        Intent intent = new Intent("EVENT_BRANCH_UPDATE");
        intent.putExtra("SELECTED_POSITION", (Integer) marker.getTag());
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        marker.showInfoWindow();
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        return true;
    }

    /**
     * The selection is always stored, even before the map is ready. Changes are found through
     * LatLng equality and ArrayList.equals over the branches: a new location with the same list
     * redraws everything, while only a new index just reopens that branch's info window and pans
     * to it.
     */
    @Override
    public void updateLocation(LatLng location, ArrayList<Branch> branches, int selected) {
        if (getActivity() == null) return;

        boolean didUpdateLocation = false;
        boolean didUpdateData = false;

        if (location != null && !location.equals(this.location)) {
            this.location = location;
            didUpdateLocation = true;
        }

        if (branches != null && !branches.equals(branchList))
        {
            branchList.clear();
            branchList.addAll(branches);
            didUpdateData = true;
        }

        selectedPosition = selected;
        Log.i(TAG, "[updateLocation] didUpdateLocation = " + didUpdateLocation + ", didUpdateList = " + didUpdateData + ", selected Position = " + selected);

        if (didUpdateData || didUpdateLocation)
            addPinsToMap(selected);
        else
        {
            // Out-of-range indices, including -1, leave the camera where it is.
            if (selected < 0 || selected >= branchList.size()) return;
            Marker selectedMarker = addedMarkers.get(branchList.get(selected));

            // Null when no pins have been drawn yet, for example before onMapReady.
            if (selectedMarker != null)
            {
                selectedMarker.showInfoWindow();
                googleMap.animateCamera(CameraUpdateFactory.newLatLng(selectedMarker.getPosition()));
            }
        }
    }
}
