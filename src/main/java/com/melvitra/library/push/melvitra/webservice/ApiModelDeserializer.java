/*
 * Supplies the per-type step for GenericApiModelDeserializer. No type codes are mapped, so every
 * item is logged as having no defined type and is parsed as a plain ApiModel.
 */
package com.melvitra.library.push.melvitra.webservice;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.melvitra.support.webservices.ApiModel;
import com.melvitra.support.webservices.GenericApiModelDeserializer;

public class ApiModelDeserializer extends GenericApiModelDeserializer {
    @Override
    protected ApiModel getApiItem(JsonElement json, Gson gson, int type){
        switch (type) {
            default:
                Log.w("[getApiItem]", "no type defined for " + type);
                return  gson
                        .fromJson(json,
                                ApiModel.class);
        }
    }
}
