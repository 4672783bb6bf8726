/*
 * Lets the user pick a place and returns it to the host activity as a "PLACE" extra, then
 * finishes. The place can come from a chosen autocomplete suggestion, which GetLocationById
 * resolves to a city and coordinates. It can also come from the device position through GPSTracker
 * when onCheckedChanged fires with true. The suggestion path, the device path and the cancel
 * button all end in launchReturnIntent, which saves successful picks as the last search location.
 * Only one lookup runs at a time; a newer pick or onDestroy cancels the pending one.
 */
package com.melvitra.kelag.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitra.kelag.R;
import com.melvitra.kelag.adapters.PlacesAutoCompleteAdapter;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.domain.location.GetLocationById;
import com.melvitra.kelag.helper.CityAsyncTask;
import com.melvitra.kelag.helper.GPSTracker;
import com.melvitra.kelag.helper.GooglePlaces;
import com.melvitra.kelag.utils.Settings;
import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class LocationFragment extends Fragment implements CompoundButton.OnCheckedChangeListener, LocationListener {

	/**
	 * onRequestPermissionsResult only reacts to this code; the request in onCreateView uses 10.
	 */
	private static final int REQUEST_CODE_LOC_PERIMISSIONS = 3454;
	public static final String TAG = "LocationFragment";

	PlacesAutoCompleteAdapter adapter;

	@BindView(R.id.progressbarLocation)
	ProgressBar progressbarLocation;

	@BindView(R.id.places)
	AutoCompleteTextView places;

	GooglePlaces googlePlaces;

	GPSTracker gps;
	/**
	 * Hold the coordinates of the last resolved suggestion; getLocation uses its own locals
	 * instead.
	 */
	double latitude;
	double longitude;

	Location location;

	/**
	 * Set when the settings dialog is shown for lack of a location provider; onResume then shows
	 * the progress bar for about three seconds.
	 */
	boolean recentlyGpsActivated = false;

	Double currentLatitude = 0.0;
	Double currentLongitude = 0.0;

	/**
	 * The pending GetLocationById request, kept so it can be cancelled.
	 */
	private Future getLocationById = null;

	public static LocationFragment newInstance() {
		return new LocationFragment();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_location, container, false);
		ButterKnife.bind(this, view);

		adapter = new PlacesAutoCompleteAdapter(getContext(), R.layout.autocomplete);
		places.setAdapter(adapter);

		// ask for location permissions if none is granted yet
		if (Build.VERSION.SDK_INT >= 23) {
			// The prompt appears only when both fine and coarse location are missing; if either is
			// granted, no request is made.
			if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.INTERNET}, 10);
			}
		} else {
			Log.v(TAG, "[checkSelfPermission] lower than Android M");
		}

		progressbarLocation.setVisibility(View.GONE);

		// on places entered it will return google places id & places name
		places.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

				googlePlaces = (GooglePlaces) parent.getItemAtPosition(position);

				// A suggestion without a place id cannot be resolved, so the selection is ignored.
				if (googlePlaces == null || googlePlaces.getId() == null || googlePlaces.getId().isEmpty()) {
					return;
				}

				// Cancelling the older lookup stops its reply from overriding the newer choice.
				if (getLocationById != null) {
					getLocationById.cancel(true);
				}

				GetLocationById.RequestValues requestValues = new GetLocationById.RequestValues();
				requestValues.id = googlePlaces.getId();

				getLocationById = UseCaseHandler.getInstance().execute(new GetLocationById(PlusClub.get().locationDataSource()), requestValues, new UseCase.UseCaseCallback<GetLocationById.ResponseValues>() {
					@Override
					public void onSuccess(GetLocationById.ResponseValues response) {

						// return Google Places
                        Log.v(TAG, "[onLocationLoaded] google places: " + response.places.toString());

                        // Replaces the suggestion with the resolved place, which carries the city
                        // and coordinates.
                        googlePlaces = response.places;

						places.setText(googlePlaces.getCity());
						latitude = googlePlaces.getLatitude();
						longitude = googlePlaces.getLongitude();
						Log.v(TAG, "[onLocationLoaded] location: " + latitude + " - " + longitude);

						launchReturnIntent(googlePlaces, Activity.RESULT_OK);
					}

					@Override
					public void onError(GetLocationById.ResponseValues response) {

					}
				});
			}
		});

		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Forces the keyboard open so the user can type into the focused field right away.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		places.requestFocus();
		return view;
	}

	/**
	 * The cancel path also passes through here; the last-search location is written only for
	 * RESULT_OK.
	 */
	private void launchReturnIntent(GooglePlaces gp, int resultCode) {
		Intent returnIntent = new Intent();
		Log.v(TAG, "[launchReturnIntent] name of location: " + gp.getCity());

		// The extra is always set; on cancel it is an empty GooglePlaces.
		returnIntent.putExtra("PLACE", gp);


		if (resultCode == Activity.RESULT_OK) {
			// The Location object only carries coordinates to Settings; its provider name is
			// empty.
			location = new Location("");
			location.setLatitude(gp.getLatitude());
			location.setLongitude(gp.getLongitude());
			Settings.setLastSearchLocation(getContext(), location);
		}

		// Sets the activity result code for tracing
		// in launchActivityForResult()
		if (getActivity().getParent() == null) {
			// Without a parent this activity's own result reaches the caller; when embedded, the
			// result is set on the parent instead.
			getActivity().setResult(resultCode, returnIntent);
		} else {
			getActivity().getParent().setResult(resultCode, returnIntent);
		}

		// Finishes the activity so
		// that it doesn't consume resources
		getActivity().finish();

	}

	private String getCityName(double lat, double lng) {
		// Looks up a city only when both coordinates lie beyond ±0.1 with the same sign. For
		// example, (48.2, 16.4) is looked up, while (40.7, -74.0) and (0.05, 30.0) return null.
		if ((lat > 0.1 && lng > 0.1) || (lat < -0.1 && lng < -0.1)) {
			CityAsyncTask cityAsyncTask = new CityAsyncTask(getActivity(),
					lat, lng);
			cityAsyncTask.execute();
			try {
				// get() blocks the current thread until the task delivers its address string.
				String address = cityAsyncTask.get();
				// The task gives "" when the geocoder finds nothing or fails; then there is no city.
				if (address.isEmpty()) {
					return null;
				}
				// Example: "...locality=Graz, ..." gives the index just past the 9-character
				// "locality=" marker, then the text is cut at the next comma, leaving "Graz".
				int index = address.lastIndexOf("locality=") + 9;
				String cityLocality = address.substring(index);
				index = cityLocality.indexOf(",");
				return cityLocality.substring(0, index);
			} catch (InterruptedException e) {
				e.printStackTrace();
			} catch (ExecutionException e) {
				e.printStackTrace();
			}
		}
		return null;
	}


	@Override
	public void onResume() {
		super.onResume();
		
	    PlusClub.analytics().screen(getActivity(), "location_picker");
	    
		if (recentlyGpsActivated) {
			// Runs for 3000 ms with 1000 ms ticks; the bar is visible from the first tick until it
			// finishes.
			new CountDownTimer(3000, 1000) {

				public void onTick(long millisUntilFinished) {
					progressbarLocation.setVisibility(View.VISIBLE);
				}

				public void onFinish() {
					progressbarLocation.setVisibility(View.GONE);
				}
			}.start();
		}

		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		places.requestFocus();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// A fresh tracker is created on every change of the checked state.
		gps = new GPSTracker(getActivity());

		// If the box is unchecked or the permission check returns false, GPS use stops; a later
		// granted result for this code reaches getLocation through onRequestPermissionsResult.
		if (isChecked && gps.checkLocationPermission(this, REQUEST_CODE_LOC_PERIMISSIONS)) {
			getLocation();
		} else {
			gps.stopUsingGPS();
		}
	}

	private void getLocation() {

		// A detached fragment has no activity for the tracker or the toasts.
		if (getActivity() == null) {
			return;
		}

		// gps can still be null if this runs without onCheckedChanged having created it.
		if (gps == null) {
			gps = new GPSTracker(getActivity());
		}

		gps.getLocation();

		if (gps.canGetLocation()) {

			double latitude = gps.getLatitude();
			double longitude = gps.getLongitude();

			// (0, 0) is treated as no fix; the user is asked to retry and the screen stays open.
			if (latitude == 0 && longitude == 0) {
				Log.v(TAG, "latlng is 0 !!");
				Toast.makeText(getContext(),
						"Standort konnte nicht ermittelt werden. Bitte versuchen Sie es erneut", Toast.LENGTH_SHORT).show();
			} else {
				googlePlaces = new GooglePlaces();
				googlePlaces.setLatLng(latitude, longitude);
				// The city is null when the lookup fails or the coordinates fall inside the
				// excluded band.
				googlePlaces.setCity(getCityName(latitude, longitude));
				Log.v(TAG, "location :" + googlePlaces.getCity());

				Toast.makeText(
						getContext(),
						"Sie befinden sich in " + googlePlaces.getCity()
								+ " " + googlePlaces.getLatitude() + " "
								+ googlePlaces.getLongitude(),
						Toast.LENGTH_SHORT).show();

				launchReturnIntent(googlePlaces, Activity.RESULT_OK);
			}

		} else {
			// can't get location
			// GPS or Network is not enabled
			// Ask user to enable GPS/network in settings
			gps.showSettingsAlert();
			// Read by onResume once the user returns from the settings screen.
			recentlyGpsActivated = true;
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		// Only stored here; the picked place is taken from GPSTracker instead.
		currentLongitude = location.getLongitude();
		currentLatitude = location.getLatitude();
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		Log.d("Latitude", "status");
	}

	@Override
	public void onProviderEnabled(String provider) {
		Log.d("Latitude", "enable");
	}

	@Override
	public void onProviderDisabled(String provider) {
		Log.d("Latitude", "disable");
	}

	@OnClick(R.id.location_cancel)
	public void onCancelClicked(View view) {
		launchReturnIntent(new GooglePlaces(), Activity.RESULT_CANCELED);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		switch (requestCode) {
			case REQUEST_CODE_LOC_PERIMISSIONS:
				// A single denial aborts the request. If every result is granted, or grantResults
				// is empty, the code goes on to getLocation.
				for (int result : grantResults) {
					if (result == PackageManager.PERMISSION_DENIED) {
						// Permission denied
						Toast.makeText(getContext(), getString(R.string.location_permission_denied), Toast.LENGTH_SHORT).show();
						return;
					}
				}
				getLocation();
				break;
		}
	}

	@Override
	public void onDestroy() {
		// Cancelling stops the lookup callback from touching views after the fragment is
		// destroyed.
		if (getLocationById != null) { getLocationById.cancel(true); }
		super.onDestroy();
	}
}
