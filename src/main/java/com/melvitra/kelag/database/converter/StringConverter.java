/*
 * Converts a list of String values to a JSON string and back through one shared Gson instance, so
 * the list can be kept as one string.
 */
package com.melvitra.kelag.database.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * Class to convert List<String>
 */
public class StringConverter {

    static Gson gson = new Gson();

    public static List<String> stringToStringList(String data) {
        // A null input gives an immutable empty list, not null.
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new TypeToken< List< String> >() {}.getType();
        return gson.fromJson(data, listType);
    }

    public static String stringListToString(List<String> someObjects) {
        return gson.toJson(someObjects);
    }
}
