/*
 * Converts a list of State objects to a JSON string and back through one shared Gson instance, so
 * the list can be kept as a single text value.
 */
package com.melvitra.kelag.database.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvitra.kelag.network.models.State;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * Class to convert List<State>
 */
public class StateConverter {

    static Gson gson = new Gson();

    public static List<State> stringToStateList(String data) {
        // A null string yields an immutable empty list instead of null, so callers can iterate
        // without a check.
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<State>>() {
        }.getType();
        return gson.fromJson(data, listType);
    }

    public static String stateListToString(List<State> someObjects) {
        return gson.toJson(someObjects);
    }
}
