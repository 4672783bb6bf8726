package com.melvitra.kelag.network;

import android.content.Context;
import android.text.TextUtils;

import com.melvitra.kelag.utils.Settings;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Answers a 401. A request that already carried credentials is not retried, so the 401 reaches the
 * caller; one without them is retried once with the stored user and PIN, if any.
 */
class ApiAuthenticator implements Authenticator {

    private final Context context;

    ApiAuthenticator(Context context) {
        this.context = context;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        if (response.request().header("Authorization") != null || TextUtils.isEmpty(Settings.getUsername(context))) {
            return null;
        }
        return response.request().newBuilder()
                .header("Authorization", Credentials.basic(Settings.getUser(context), Settings.getPin(context)))
                .build();
    }
}
