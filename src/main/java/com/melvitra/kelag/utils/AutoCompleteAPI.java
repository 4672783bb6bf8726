package com.melvitra.kelag.utils;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.melvitra.kelag.helper.GooglePlaces;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Places web service: autocomplete predictions and place details. Every call is a blocking HTTP
 * request, so it must run off the UI thread (the Filter worker, the use-case worker).
 */
public class AutoCompleteAPI {

    private static final String TAG = "AutoCompleteAPI";

    /**
     * No real key exists; the stand-in backend ignores it.
     */
    private static final String KEY = "YOUR_API_KEY";

    /**
     * Radius in metres around the bias location in which predictions are preferred.
     */
    private static final int BIAS_RADIUS = 50000;

    /**
     * Base URL of the Places web service, from the system property "kelag.places.url" (default:
     * the stand-in backend on this machine). It must end in '/'.
     */
    private static String placesUrl() {
        return System.getProperty("kelag.places.url", "http://localhost:8080/maps/api/place/");
    }

    /**
     * The autocomplete request for the typed text, e.g. "Villach Hbf" is sent as "Villach+Hbf".
     */
    private static String autocompleteUrl(String input) {
        return placesUrl() + "autocomplete/json?input=" + encode(input) + "&types=geocode&sensor=false&key=" + KEY;
    }

    /**
     * Predictions for the input, preferring places around bias when it is given. Each becomes a
     * GooglePlaces with id = place_id and name = description. Never null: a failed request or
     * response gives an empty list.
     */
    public ArrayList<GooglePlaces> autocomplete(String input, LatLng bias) {
        ArrayList<GooglePlaces> resultList = new ArrayList<>();

        String url = autocompleteUrl(input);
        if (bias != null) {
            url += "&location=" + bias.latitude + "," + bias.longitude + "&radius=" + BIAS_RADIUS;
        }

        String response = request(url);
        if (response == null) {
            return resultList;
        }

        try {
            JSONArray predictions = new JSONObject(response).optJSONArray("predictions");
            // ZERO_RESULTS and INVALID_REQUEST come with no predictions.
            if (predictions != null) {
                for (int i = 0; i < predictions.length(); i++) {
                    JSONObject prediction = predictions.getJSONObject(i);
                    GooglePlaces place = new GooglePlaces();
                    place.setId(prediction.optString("place_id", null));
                    place.setName(prediction.optString("description", null));
                    resultList.add(place);
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "[autocomplete] " + e.getMessage());
            resultList.clear();
        }
        return resultList;
    }

    /**
     * Details of one place: id, name, position and city (the locality, else the formatted
     * address). Returns null when the request fails or the place is not found.
     */
    public static GooglePlaces getLocationById(String placeId) {
        String response = request(placesUrl() + "details/json?placeid=" + encode(placeId) + "&key=" + KEY);
        if (response == null) {
            return null;
        }

        try {
            JSONObject json = new JSONObject(response);
            if (!"OK".equals(json.optString("status"))) {
                Log.v(TAG, "[getLocationById] status: " + json.optString("status"));
                return null;
            }
            JSONObject result = json.getJSONObject("result");
            JSONObject location = result.getJSONObject("geometry").getJSONObject("location");

            GooglePlaces place = new GooglePlaces();
            place.setId(result.optString("place_id", placeId));
            place.setName(result.optString("name", null));
            place.setLatLng(location.getDouble("lat"), location.getDouble("lng"));
            String locality = locality(result);
            place.setCity(locality != null ? locality : result.optString("formatted_address", null));
            return place;
        } catch (JSONException e) {
            Log.e(TAG, "[getLocationById] " + e.getMessage());
            return null;
        }
    }

    /**
     * long_name of the address component typed "locality", or null.
     */
    private static String locality(JSONObject result) throws JSONException {
        JSONArray components = result.optJSONArray("address_components");
        for (int i = 0; components != null && i < components.length(); i++) {
            JSONObject component = components.getJSONObject(i);
            JSONArray types = component.optJSONArray("types");
            for (int j = 0; types != null && j < types.length(); j++) {
                if ("locality".equals(types.optString(j))) {
                    return component.optString("long_name", null);
                }
            }
        }
        return null;
    }

    /**
     * GET of the url; the body as text (UTF-8), or null when the request fails.
     */
    private static String request(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
            StringBuilder body = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                body.append(line).append('\n');
            }
            reader.close();
            return body.toString();
        } catch (Exception e) {
            Log.e(TAG, "[request] " + url + ": " + e);
            return null;
        } finally {
            // The connection is released on every path, including after an exception.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * If the encoding is reported unsupported, the raw text is sent.
     */
    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
