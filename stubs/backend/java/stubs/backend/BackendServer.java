/*
 * Stand-in for the app's backend (REST API, push service, places and store lookups), not the real one.
 * One local HTTP server for all four; its state lives in memory, loaded from stubs/backend/data.json.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.DateTimeException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Serves, on one port of 127.0.0.1:
 * <ul>
 * <li>the REST API under "/" with the app's Retrofit paths ("v1/...", "v2/..."), see {@link Club};</li>
 * <li>the push registration service under "push/v11/json/", see {@link Push};</li>
 * <li>places autocomplete and details under "maps/api/place/", in the JSON the app's parsers read;</li>
 * <li>the store version lookup "store/apps/details?id=PACKAGE";</li>
 * <li>generated voucher images and barcodes under "images/", which the vouchers' URLs name.</li>
 * </ul>
 * The data file is stubs/backend/data.json (relative to the working directory) unless the system
 * property backend.data names another. Requests are handled one at a time against the state.
 */
public final class BackendServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static final String PUSH = "push/v11/json/";

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path dataFile;
    private JsonObject data;
    private Club club;
    private Push push;

    private BackendServer(int port, Path dataFile) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        reset();
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts the server: port from the first argument or the system property backend.port,
     * default 8080.
     */
    public static void main(String[] args) throws IOException {
        String port = args.length > 0 ? args[0] : System.getProperty("backend.port", "8080");
        BackendServer backend = start(Integer.parseInt(port.trim()));
        System.out.println("Backend stand-in on http://localhost:" + backend.port() + "/ (data "
                + backend.dataFile.toAbsolutePath() + ")");
    }

    /**
     * Starts a server on the given port of 127.0.0.1; 0 picks a free port (see {@link #port()}).
     */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port, Paths.get(System.getProperty("backend.data", "stubs/backend/data.json")));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * Reloads the data file and drops all state: accounts, vouchers, favourites, consents, push
     * registrations and the outbox.
     */
    public synchronized void reset() throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        club = new Club(data, "http://localhost:" + port() + "/");
        push = new Push(data.getAsJsonArray("pushSettings"));
    }

    /**
     * The e-mails the server has "sent" (guest PINs, recovered PINs), oldest first.
     */
    public synchronized List<String> outbox() {
        return new ArrayList<>(club.outbox());
    }

    /**
     * The push registration last sent for this device (with "active" false after an unregister),
     * or null if none.
     */
    public synchronized JsonObject pushRegistration(String deviceId) {
        return push.registration(deviceId);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            synchronized (this) {
                reply = route(request);
            }
        } catch (JsonParseException | IllegalStateException | ClassCastException | NumberFormatException | DateTimeException e) {
            reply = Reply.error(400, "bad request: " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(500, e.toString());
        }
        send(exchange, reply);
    }

    private Reply route(Request request) {
        String path = request.path;
        if (path.startsWith(PUSH)) {
            if (!request.method.equals("POST")) {
                return Reply.error(405, "method not allowed");
            }
            return push.handle(path.substring(PUSH.length()), request.query, request.body);
        }
        if (path.equals("maps/api/place/autocomplete/json")) {
            return autocomplete(request.query.get("input"));
        }
        if (path.equals("maps/api/place/details/json")) {
            String placeId = request.query.get("placeid");
            return placeDetails(placeId != null ? placeId : request.query.get("place_id"));
        }
        if (path.equals("store/apps/details")) {
            return storeVersion(request.query.get("id"));
        }
        if (path.startsWith("images/")) {
            return image(path);
        }
        return club.handle(request);
    }

    /**
     * Places whose name or address contains the input, ignoring case: as "predictions"
     * (description, place_id) and as "results" (place_id, name, formatted_address, geometry).
     */
    private Reply autocomplete(String input) {
        JsonObject body = new JsonObject();
        JsonArray predictions = new JsonArray();
        JsonArray results = new JsonArray();
        if (input == null || input.trim().isEmpty()) {
            body.addProperty("status", "INVALID_REQUEST");
        } else {
            String needle = input.trim().toLowerCase(Locale.ROOT);
            for (JsonElement element : data.getAsJsonArray("places")) {
                JsonObject place = element.getAsJsonObject();
                String name = place.get("name").getAsString();
                String address = place.get("formatted_address").getAsString();
                if (name.toLowerCase(Locale.ROOT).contains(needle) || address.toLowerCase(Locale.ROOT).contains(needle)) {
                    JsonObject prediction = new JsonObject();
                    prediction.addProperty("description", address);
                    prediction.addProperty("place_id", place.get("place_id").getAsString());
                    predictions.add(prediction);
                    JsonObject result = place(place);
                    result.remove("address_components");
                    results.add(result);
                }
            }
            body.addProperty("status", predictions.size() > 0 ? "OK" : "ZERO_RESULTS");
        }
        body.add("predictions", predictions);
        body.add("results", results);
        return Reply.json(200, body);
    }

    private Reply placeDetails(String placeId) {
        JsonObject body = new JsonObject();
        if (placeId == null || placeId.isEmpty()) {
            body.addProperty("status", "INVALID_REQUEST");
            return Reply.json(200, body);
        }
        for (JsonElement element : data.getAsJsonArray("places")) {
            JsonObject place = element.getAsJsonObject();
            if (place.get("place_id").getAsString().equals(placeId)) {
                body.addProperty("status", "OK");
                body.add("result", place(place));
                return Reply.json(200, body);
            }
        }
        body.addProperty("status", "NOT_FOUND");
        return Reply.json(200, body);
    }

    /**
     * A data-file place {place_id, name, formatted_address, lat, lng, locality, country} in the
     * shape of a place details result.
     */
    private static JsonObject place(JsonObject place) {
        JsonObject result = new JsonObject();
        result.addProperty("place_id", place.get("place_id").getAsString());
        result.addProperty("name", place.get("name").getAsString());
        result.addProperty("formatted_address", place.get("formatted_address").getAsString());
        JsonObject location = new JsonObject();
        location.addProperty("lat", place.get("lat").getAsDouble());
        location.addProperty("lng", place.get("lng").getAsDouble());
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        result.add("geometry", geometry);
        JsonArray components = new JsonArray();
        components.add(component(place.get("locality").getAsString(), "locality"));
        components.add(component(place.get("country").getAsString(), "country"));
        result.add("address_components", components);
        return result;
    }

    private static JsonObject component(String name, String type) {
        JsonObject component = new JsonObject();
        component.addProperty("long_name", name);
        component.addProperty("short_name", name);
        JsonArray types = new JsonArray();
        types.add(type);
        types.add("political");
        component.add("types", types);
        return component;
    }

    private Reply storeVersion(String packageName) {
        JsonObject versions = data.getAsJsonObject("storeVersions");
        if (packageName == null || !versions.has(packageName)) {
            return Reply.error(404, "unknown package");
        }
        JsonObject body = new JsonObject();
        body.addProperty("id", packageName);
        body.addProperty("version", versions.get(packageName).getAsString());
        return Reply.json(200, body);
    }

    /**
     * A generated PNG: "images/voucher/ID.png" in one colour of its own, "images/barcode/CODE.png"
     * with a bar for each set bit of the code.
     */
    private static Reply image(String path) {
        String[] p = path.split("/");
        if (p.length != 3 || !p[2].endsWith(".png") || !(p[1].equals("voucher") || p[1].equals("barcode"))) {
            return Reply.error(404, "no such image");
        }
        String name = p[2].substring(0, p[2].length() - 4);
        BufferedImage image;
        if (p[1].equals("voucher")) {
            image = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 40; y++) {
                    image.setRGB(x, y, name.hashCode() & 0xffffff);
                }
            }
        } else {
            byte[] bits = name.getBytes(StandardCharsets.UTF_8);
            image = new BufferedImage(bits.length * 16, 24, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < image.getWidth(); x++) {
                boolean bar = (bits[x / 16] >> (x / 2 % 8) & 1) == 1;
                for (int y = 0; y < 24; y++) {
                    image.setRGB(x, y, bar ? 0 : 0xffffff);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Reply.png(png.toByteArray());
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        if (reply.png != null) {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(reply.status, reply.png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.png);
            }
            return;
        }
        if (reply.status == 401) {
            exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"PlusClub\"");
        }
        if (reply.body == null) {
            exchange.sendResponseHeaders(reply.status, -1);
            exchange.close();
            return;
        }
        byte[] bytes = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * One request: method, path without the leading "/", decoded query, body text and the
     * Authorization header.
     */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final String body;
        final String authorization;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            String p = exchange.getRequestURI().getPath();
            path = p.startsWith("/") ? p.substring(1) : p;
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
                }
            }
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
        }

        /**
         * The body as a JSON object; an empty body gives an empty object.
         */
        JsonObject json() {
            if (body.trim().isEmpty()) {
                return new JsonObject();
            }
            return JsonParser.parseString(body).getAsJsonObject();
        }
    }

    /**
     * Status and JSON body (a null body sends none), or a PNG image.
     */
    static final class Reply {
        final int status;
        final JsonElement body;
        final byte[] png;

        private Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
            this.png = null;
        }

        private Reply(byte[] png) {
            this.status = 200;
            this.body = null;
            this.png = png;
        }

        static Reply png(byte[] png) {
            return new Reply(png);
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, body);
        }

        static Reply noContent() {
            return new Reply(204, null);
        }

        static Reply error(int status, String message) {
            JsonObject body = new JsonObject();
            body.addProperty("message", message);
            return new Reply(status, body);
        }
    }
}
