/*
 * Backs an autocomplete list with place suggestions fetched over HTTP. The Filter from getFilter
 * calls getPredictions on its worker thread. getPredictions URL-encodes the typed text and builds
 * a Places autocomplete query, getPlaces downloads the response body, and parsePlacesResponse
 * turns it into GooglePlaces objects. publishResults then swaps the shared places list on the UI
 * thread, and getCount, getItem and getView all read that list. Network and JSON failures are
 * caught and end as an empty list, not an exception.
 */
package com.melvitra.kelag.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.melvitra.kelag.R;
import com.melvitra.kelag.helper.GooglePlaces;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlacesAdapter extends BaseAdapter implements Filterable {

    public static final String TAG = "PlacesAdapter";
    private LayoutInflater mInflater;
    Context con;
    /**
     * Starts empty, so getCount is 0 before any filtering. It is only ever replaced as a whole in
     * publishResults, never edited in place.
     */
    ArrayList<GooglePlaces> places = new ArrayList<GooglePlaces>();

    public PlacesAdapter(Context con) {
        mInflater = LayoutInflater.from(con);
        this.con = con;
    }

    @Override
    public int getCount() {
        return places.size();
    }

    @Override
    public GooglePlaces getItem(int position) {
        return places.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null constraint yields an empty FilterResults with count 0. publishResults
                // then keeps the old list and invalidates the data set.
                if (constraint != null) {
                    ArrayList<GooglePlaces> found = getPredictions(constraint.toString());

                    // Assign the data to the FilterResults
                    if (found != null) {
                        filterResults.values = found;
                        filterResults.count = found.size();
                    }
                }
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only a non-null values object replaces the list. A count of 0, from no matches
                // or no query, invalidates the data set instead of just refreshing it.
                if (results != null && results.values != null) {
                    places = (ArrayList<GooglePlaces>) results.values;
                }
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    private ArrayList<GooglePlaces> getPredictions(String currentText) {
        String input;
        try {
            // Encodes the text for a query parameter, so "main st" becomes "main+st". UTF-8 is a
            // standard Java charset, so the raw-text fallback is not expected to run.
            input = URLEncoder.encode(currentText, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            input = currentText;
        }
        // Asks only for geocode-type predictions. The chain below never returns null, so the null
        // check in performFiltering always passes.
        String url = "https://maps.googleapis.com/maps/api/place/autocomplete/json?" + "input=" + input + "&types=geocode" + "&sensor=false" + "&key=" + "YOUR_API_KEY";

        return getPlaces(url);

    }

    private ArrayList<GooglePlaces> getPlaces(String pURL) {
        URL url;
        HttpURLConnection urlConnection = null;
        StringBuffer buff = null;
        // Reads one char at a time through a reader using the platform default charset. Any
        // exception is printed and swallowed. If it happens after buff exists, the partial text
        // read so far is still parsed.
        try {
            url = new URL(pURL);
            urlConnection = (HttpURLConnection) url.openConnection();
            InputStream inputStream = urlConnection.getInputStream();
            InputStreamReader isr = new InputStreamReader(inputStream);
            int data = isr.read();
            buff = new StringBuffer("");
            while (data != -1) {
                buff.append((char) data);
                data = isr.read();
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        // buff is still null only when the failure came before reading began, such as a connect or
        // open error. That case gives an empty list.
        if (buff == null) {
            return new ArrayList<GooglePlaces>();
        }
        return parsePlacesResponse(buff.toString());
    }

    /**
     * Builds one GooglePlaces per element of the "results" array, in array order. Entries without
     * geometry.location.lat are still added, just without coordinates. formatted_address, when
     * present, is stored through setCity.
     */
    private static ArrayList parsePlacesResponse(final String response) {
        ArrayList<GooglePlaces> temp = new ArrayList<GooglePlaces>();
        try {
            // make an json object in order to parse the response
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.has("results")) {
                JSONArray jsonArray = jsonObject.getJSONArray("results");
                for (int i = 0; i < jsonArray.length(); i++) {
                    GooglePlaces poi = new GooglePlaces();
                    if (jsonArray.getJSONObject(i).has("geometry")) {
                        if (jsonArray.getJSONObject(i).getJSONObject("geometry").has("location")) {
                            if (jsonArray.getJSONObject(i).getJSONObject("geometry").getJSONObject("location").has("lat")) {
                                String latitude = jsonArray.getJSONObject(i).getJSONObject("geometry").getJSONObject("location").getString("lat");
                                // Once lat exists, lng is read with getString. A missing lng, or a
                                // value Double.parseDouble rejects, throws, and the catch below
                                // discards every entry parsed so far.
                                String longitude = jsonArray.getJSONObject(i).getJSONObject("geometry").getJSONObject("location").getString("lng");
                                poi.setLatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                            }
                        }
                    }

                    if (jsonArray.getJSONObject(i).has("formatted_address")) {
                        Log.v(TAG, "formatted_address");
                        poi.setCity(jsonArray.getJSONObject(i).optString("formatted_address"));
                    }
                    temp.add(poi);
                }
            }

        } catch (Exception e1) {
            e1.printStackTrace();
            // A parse failure returns an empty list rather than partial results, so callers never
            // receive null.
            temp = new ArrayList<GooglePlaces>();
        }
        return temp;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates with no parent view. Recycled rows skip inflation and reuse the holder kept in
        // the view's tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.autocomplete, null);
            holder = new ViewHolder();
            // The layout's root is the row's only TextView, which shows the address.
            holder.address = (TextView) convertView;

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        // Shows the formatted_address text that parsePlacesResponse stored through setCity.
        holder.address.setText(places.get(position).getCity());

        return convertView;
    }

    static class ViewHolder {
        TextView text;
        TextView address;
    }

}
