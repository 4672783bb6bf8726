/*
 * Looks up an address for a fixed latitude and longitude on a background thread, using the
 * platform Geocoder with the activity as context and the default locale. The result is the text
 * form of the first match. It is an empty string when there is no match, when the lookup throws
 * IOException, or when that text equals "null" ignoring case.
 */
package com.melvitra.kelag.helper;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class CityAsyncTask extends AsyncTask<String,String,String> {
    Activity act;
    double latitude,longitude;


    public CityAsyncTask(Activity act,double latitude,double longitude) {
        this.act=act;
        this.latitude=latitude;
        this.longitude=longitude;
    }

    @Override
    protected String doInBackground(String... params) {
        String address="";
        Geocoder geocoder = new Geocoder(act, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1); // 1 is the maximum number of results
            Log.v("Addresses","-->"+addresses);
            if(addresses != null && addresses.size()>0){
            address=addresses.get(0).toString();
            }
            if (address.equalsIgnoreCase("null")){
                address="";
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return address;
    }

    @Override
    protected void onPostExecute(String strings) {
        // Only delegates to the superclass, so the address is handed back through the task's
        // result and is not acted on here.
        super.onPostExecute(strings);
    }

}
