/*
 * Converts a list of District objects to a JSON string and back through one shared Gson instance,
 * so the list can be kept as a single text value.
 */
package com.melvitra.kelag.database.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvitra.kelag.network.models.District;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * Class to convert List<District>
 */
public class DistrictConverter {

    static Gson gson = new Gson();

    public static List<District> stringToDistrictList(String data) {
            if (data == null) {
                return Collections.emptyList();
            }

            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds District objects rather than untyped maps.
            Type listType = new TypeToken< List< District> >() {}.getType();
            return gson.fromJson(data, listType);
        }

    public static String districtListToString(List<District> someObjects) {
        return gson.toJson(someObjects);
    }
}
