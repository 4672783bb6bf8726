package com.melvitra.support.webservices;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads an item's "type" and lets the subclass map the item to its model class. The subclass gets a
 * plain Gson without this deserializer, so it can parse ApiModel itself without recursing.
 */
public abstract class GenericApiModelDeserializer implements JsonDeserializer<ApiModel> {

    private final Gson plainGson = new Gson();

    @Override
    public ApiModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        int type = 0;
        if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            if (object.has("type") && !object.get("type").isJsonNull()) {
                type = object.get("type").getAsInt();
            }
        }
        return getApiItem(json, plainGson, type);
    }

    protected abstract ApiModel getApiItem(JsonElement json, Gson gson, int type);
}
