/*
 * Converts a list of Integer values to a JSON string and back through one shared Gson instance, so
 * the list can be kept as one string.
 */
package com.melvitra.kelag.database.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * Class to convert List<Integer>
 */
public class IntegerConverter {

    static Gson gson = new Gson();

    public static List<Integer> stringToIntegerList(String data) {
        if (data == null) {
            return Collections.emptyList();
        }

        // The TypeToken keeps the element type at runtime; without it Gson would not know the list
        // holds Integer.
        Type listType = new TypeToken< List< Integer> >() {}.getType();
        return gson.fromJson(data, listType);
    }

    public static String integerListToString(List<Integer> someObjects) {
        return gson.toJson(someObjects);
    }
}
