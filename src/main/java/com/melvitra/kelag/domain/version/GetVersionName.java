package com.melvitra.kelag.domain.version;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.support.domain.UseCase;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Looks up the version of this app that the store offers. The store lookup's address comes from the
 * system property "kelag.store.url", read on each lookup (default: the stand-in store on this
 * machine); the package name is appended to it. No version found ends in onError.
 */
public class GetVersionName extends UseCase<GetVersionName.RequestValues, GetVersionName.ResponseValues> {

    private static final String DEFAULT_STORE_URL = "http://localhost:8080/store/apps/details?id=";

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        ResponseValues responseValues = new ResponseValues();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(System.getProperty("kelag.store.url", DEFAULT_STORE_URL) + PlusClub.get().getPackageName()).openConnection();
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                JsonObject app = JsonParser.parseReader(reader).getAsJsonObject();
                if (app.has("version")) {
                    responseValues.versionName = app.get("version").getAsString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        if (responseValues.versionName != null) {
            getUseCaseCallback().onSuccess(responseValues);
        } else {
            getUseCaseCallback().onError(responseValues);
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        private String versionName;

        public String versionName() {
            return versionName;
        }
    }
}
