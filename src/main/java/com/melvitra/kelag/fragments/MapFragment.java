/*
 * Shows one event on a Google map. newInstance stores the event in the public selectedEvent field.
 * onCreateView then finds the child SupportMapFragment and asks for the map with this fragment as
 * the callback. When the map arrives, onMapReady adds a marker titled with the event name, at the
 * event's coordinates or at a fixed fallback point. Only when a location permission is granted
 * does it also turn on the my-location layer and move the camera to the marker at zoom 15.
 */
package com.melvitra.kelag.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melvitra.kelag.R;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.network.models.Event;

public class MapFragment extends Fragment implements OnMapReadyCallback {

	/*
	 *
	 * Attributes
	 *
	 */

	public Event selectedEvent;


	public MapFragment() {

	}


	/*
	 *
	 * Public
	 *
	 */

	public static MapFragment newInstance(Event event) {
		final MapFragment mapFragment = new MapFragment();
		mapFragment.selectedEvent = event;
		return mapFragment;
	}

	/*
	 *
	 * Lifecycle
	 *
	 */

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.fragment_map, container, false);
		ButterKnife.bind(this, v);
		// The map comes from the child fragment manager, because the map fragment is part of the
		// inflated fragment_map layout.
		final SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
		mapFragment.getMapAsync(this);
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reports a "map_detail" screen view on every resume.
		PlusClub.analytics().screen(getActivity(), "map_detail");
	}

	/*
	 *
	 * Implementations
	 *
	 */

	@Override
	public void onMapReady(GoogleMap googleMap) {
		try {

			LatLng latLng;
			// Both coordinates must be present, and the map must not be null, for the event's own
			// position to be used.
			if ( googleMap != null && selectedEvent.address.latitude != null && selectedEvent.address.longitude != null) {
				latLng = new LatLng(selectedEvent.address.latitude, selectedEvent.address.longitude);
				Log.v("VoucherOverview", "[onMapReady] MapFragment " + selectedEvent.address.latitude + " " + selectedEvent.address.longitude);
			} else {
				latLng = new LatLng(46.6247222, 14.3052778); // Klagenfurt, if no coordinates are provided
				Log.v("VoucherOverview", "[onMapReady] DEFAULT-ADDRESS " + googleMap + " " + selectedEvent.address.latitude + " " + selectedEvent.address.longitude);
			}

			googleMap.addMarker(new MarkerOptions()
					.position(latLng)
					.title(selectedEvent.name));
			// Returns only when neither fine nor coarse location is granted. With coarse alone,
			// the second check is false and the camera still moves. The marker is added before
			// this check, so it appears either way.
			if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				return;
			}
			googleMap.setMyLocationEnabled(true);
			final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(latLng);
			// moveCamera jumps straight to the point, then animateCamera zooms smoothly to level
			// 15.
			final CameraUpdate cameraZoom = CameraUpdateFactory.zoomTo(15);
			googleMap.moveCamera(cameraUpdate);
			googleMap.animateCamera(cameraZoom);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

}
