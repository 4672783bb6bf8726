package com.melvitra.kelag.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.google.android.gms.maps.model.LatLng;
import com.melvitra.kelag.helper.GooglePlaces;
import com.melvitra.kelag.utils.AutoCompleteAPI;
import com.melvitra.kelag.utils.Settings;

import java.util.ArrayList;

/**
 * Adapter whose suggestions come from AutoCompleteAPI. Results are biased toward the last known
 * location stored in Settings.
 */
public class PlacesAutoCompleteAdapter extends ArrayAdapter<GooglePlaces> {

    AutoCompleteAPI mPlaceAPI = new AutoCompleteAPI();
    ArrayList<GooglePlaces> resultList;
    Context mContext;
    int mResource;

    public PlacesAutoCompleteAdapter(Context context, int resource) {
        super(context, resource);

        mContext = context;
        mResource = resource;
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public GooglePlaces getItem(int position) { return resultList.get(position); }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // This runs on the Filter's worker thread; resultList is replaced in publishResults.
            // The API is called with the typed text and the last known location.
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                if (constraint != null) {
                    // Retrieve the autocomplete results.
                    ArrayList<GooglePlaces> newResults = mPlaceAPI.autocomplete(constraint.toString(), new LatLng(Settings.getLastKnownLocation(getContext()).getLatitude(), Settings.getLastKnownLocation(getContext()).getLongitude()));

                    // The API result must not be null here. It goes into FilterResults and is moved
                    // into resultList on the UI thread.
                    filterResults.values = newResults;
                    filterResults.count = newResults.size();
                }
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results != null && results.values != null) {
                    resultList = (ArrayList<GooglePlaces>) results.values;
                }
                // Zero results invalidate the attached view instead of reporting a change.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }
}
