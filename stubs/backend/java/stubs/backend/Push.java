/*
 * Stand-in for the app's backend (REST API, push service, places and store lookups), not the real one.
 * This part: the push registration service (interactionservlet, listservlet), registrations and settings per device.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The requests of MelvitraCloudMessagingApiInterface, all POST with the query names of
 * WebserviceParameters:
 * <ul>
 * <li>interactionservlet?request=100 (register) and 200 (unregister) with the registration model as body;</li>
 * <li>interactionservlet?request=300&amp;token= (update token; needs deviceid too, which the declared call lacks);</li>
 * <li>interactionservlet?request=500 / 600&amp;clientid=&amp;deviceid=&amp;id= (enable / disable a setting);</li>
 * <li>listservlet?request=100&amp;clientid=&amp;deviceid= (the device's settings).</li>
 * </ul>
 * Answers {"success":true,"code":0,"message":"..."}, and for the list also
 * "items":[{"type":0,"settingid":..,"name":..,"enabled":..}]. A refused request answers HTTP 4xx
 * with "success":false and "code" equal to the HTTP status.
 */
final class Push {

    private final JsonArray defaultSettings;
    /** Registrations by device id. */
    private final Map<String, JsonObject> registrations = new HashMap<>();
    /** Settings by client id and device id, each by setting id. */
    private final Map<String, Map<Integer, JsonObject>> settings = new HashMap<>();

    Push(JsonArray defaultSettings) {
        this.defaultSettings = defaultSettings;
    }

    JsonObject registration(String deviceId) {
        JsonObject registration = registrations.get(deviceId);
        return registration == null ? null : registration.deepCopy();
    }

    BackendServer.Reply handle(String servlet, Map<String, String> query, String body) {
        String request = query.getOrDefault("request", "");
        if (servlet.equals("listservlet")) {
            if (!request.equals("100")) {
                return failure(400, "unknown request " + request);
            }
            JsonArray items = new JsonArray();
            for (JsonObject setting : settings(query).values()) {
                items.add(setting.deepCopy());
            }
            JsonObject reply = answer("ok");
            reply.add("items", items);
            return BackendServer.Reply.json(200, reply);
        }
        if (!servlet.equals("interactionservlet")) {
            return failure(404, "unknown servlet " + servlet);
        }
        switch (request) {
            case "100":
            case "200": {
                JsonObject model = body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                String deviceId = model.has("deviceid") ? model.get("deviceid").getAsString() : "";
                if (deviceId.isEmpty()) {
                    return failure(400, "deviceid missing");
                }
                boolean register = request.equals("100");
                model.addProperty("active", register);
                registrations.put(deviceId, model);
                return BackendServer.Reply.json(200, answer(register ? "registered" : "unregistered"));
            }
            case "300": {
                JsonObject registration = registrations.get(query.getOrDefault("deviceid", ""));
                if (registration == null) {
                    return failure(404, "no registration for deviceid");
                }
                registration.addProperty("token", query.getOrDefault("token", ""));
                return BackendServer.Reply.json(200, answer("token updated"));
            }
            case "500":
            case "600": {
                JsonObject setting = settings(query).get(Integer.parseInt(query.getOrDefault("id", "0")));
                if (setting == null) {
                    return failure(404, "unknown setting");
                }
                setting.addProperty("enabled", request.equals("500"));
                return BackendServer.Reply.json(200, answer(request.equals("500") ? "enabled" : "disabled"));
            }
            default:
                return failure(400, "unknown request " + request);
        }
    }

    /**
     * The settings of the device named by clientid and deviceid, starting from the data file's
     * pushSettings.
     */
    private Map<Integer, JsonObject> settings(Map<String, String> query) {
        String key = query.getOrDefault("clientid", "") + "|" + query.getOrDefault("deviceid", "");
        return settings.computeIfAbsent(key, k -> {
            Map<Integer, JsonObject> fresh = new LinkedHashMap<>();
            for (JsonElement element : defaultSettings) {
                JsonObject setting = element.getAsJsonObject().deepCopy();
                setting.addProperty("type", 0);
                fresh.put(setting.get("settingid").getAsInt(), setting);
            }
            return fresh;
        });
    }

    private static JsonObject answer(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("code", 0);
        answer.addProperty("message", message);
        return answer;
    }

    private static BackendServer.Reply failure(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("code", status);
        answer.addProperty("message", message);
        return BackendServer.Reply.json(status, answer);
    }
}
