/*
 * Stand-in for the app's backend (REST API, push service, places and store lookups), not the real one.
 * This part: the REST API (ApiConfig/ApiInterface paths) with its in-memory state and rules.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The main REST API: no envelope, Basic auth with customer number or e-mail and PIN, dates sent as
 * yyyy-MM-dd'T'HH:mm:ss.SSS+HHMM. An offer (voucher id) is shared; each member holds instances of
 * it, told apart by their voucher code. Calls that need a member answer 401 without valid
 * credentials; the others treat invalid credentials as a visitor.
 */
final class Club {

    private static final long DAY = 86_400_000L;
    /** Deltas resend what changed this long before the client's last sync (device clock). */
    private static final long MARGIN = 5 * 60_000L;
    private static final DateTimeFormatter OUT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxx");
    private static final DateTimeFormatter IN = new DateTimeFormatterBuilder()
            .append(DateTimeFormatter.ISO_LOCAL_DATE).appendLiteral('T').appendPattern("HH:mm")
            .optionalStart().appendPattern(":ss")
            .optionalStart().appendFraction(ChronoField.NANO_OF_SECOND, 0, 9, true).optionalEnd()
            .optionalEnd()
            .optionalStart().appendOffset("+HH:MM", "Z").optionalEnd()
            .optionalStart().appendOffset("+HHMM", "Z").optionalEnd()
            .optionalStart().appendOffset("+HH", "Z").optionalEnd()
            .toFormatter();
    private static final Set<String> RATINGS = Set.of("NONE", "SHOW_POPUP", "RATE_LATER", "RATED", "UNRATED");
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private static final String ACTIVE = "ACTIVE";
    private static final String GIVEN_AWAY = "GIVEN_AWAY";
    private static final String REDEEMED = "REDEEMED";

    private final ZoneId zone = ZoneId.systemDefault();
    private final SecureRandom random = new SecureRandom();

    private final long newPeriod;
    private final JsonArray states = new JsonArray();
    private final Map<Integer, JsonObject> statesById = new HashMap<>();
    private final Map<String, JsonObject> districtsByName = new HashMap<>();
    private final List<JsonObject> branches = new ArrayList<>();
    private final Map<Integer, Offer> offers = new LinkedHashMap<>();
    /** Instances by upper-case voucher code. */
    private final Map<String, Instance> instances = new LinkedHashMap<>();
    private final List<Account> accounts = new ArrayList<>();
    private final List<Item> events = new ArrayList<>();
    private final List<Item> news = new ArrayList<>();
    private final List<Item> contests = new ArrayList<>();
    private final JsonArray searchTerms;
    private final int policyVersion;
    private final String policyUrl;
    /** Consents by device id and platform id. */
    private final Map<String, JsonObject> consents = new HashMap<>();
    private final List<Tombstone> tombstones = new ArrayList<>();
    private final List<String> outbox = new ArrayList<>();

    /** The server's address, for the image URLs of the vouchers. */
    private final String base;

    Club(JsonObject data, String base) {
        this.base = base;
        long load = System.currentTimeMillis();
        newPeriod = data.get("newDays").getAsInt() * DAY;

        for (JsonElement element : data.getAsJsonArray("states")) {
            JsonObject state = element.getAsJsonObject();
            states.add(state);
            statesById.put(state.get("id").getAsInt(), state);
            for (JsonElement district : state.getAsJsonArray("districts")) {
                districtsByName.put(district.getAsJsonObject().get("name").getAsString(), district.getAsJsonObject());
            }
        }
        JsonObject everywhere = data.getAsJsonObject("everywhereState");
        statesById.put(everywhere.get("id").getAsInt(), everywhere);

        for (JsonElement element : data.getAsJsonArray("branches")) {
            branches.add(element.getAsJsonObject());
        }

        for (JsonElement element : data.getAsJsonArray("events")) {
            JsonObject event = element.getAsJsonObject().deepCopy();
            resolveDays(event, load);
            Item item = new Item(event, load);
            event.add("state", stateRef(event.remove("state").getAsInt()));
            event.add("district", districtsByName.get(event.remove("district").getAsString()).deepCopy());
            if (!event.has("voucherIds")) {
                event.add("voucherIds", new JsonArray());
            }
            if (!event.has("facts")) {
                event.addProperty("facts", "");
            }
            for (JsonElement o : event.getAsJsonArray("occurrences")) {
                JsonObject occurrence = o.getAsJsonObject();
                LocalDate day = LocalDate.now(zone).plusDays(occurrence.remove("inDays").getAsInt());
                occurrence.addProperty("date", OUT.format(day.atStartOfDay(zone)));
            }
            events.add(item);
        }

        for (JsonElement element : data.getAsJsonArray("offers")) {
            JsonObject json = element.getAsJsonObject().deepCopy();
            resolveDays(json, load);
            Offer offer = new Offer();
            offer.id = json.get("id").getAsInt();
            offer.json = json;
            JsonArray offerStates = new JsonArray();
            for (JsonElement id : json.getAsJsonArray("states")) {
                offerStates.add(stateRef(id.getAsInt()));
            }
            json.add("states", offerStates);
            JsonArray offerDistricts = new JsonArray();
            for (JsonElement name : json.getAsJsonArray("districts")) {
                offerDistricts.add(districtsByName.get(name.getAsString()).deepCopy());
            }
            json.add("districts", offerDistricts);
            offer.validFrom = parse(json.get("validFrom").getAsString());
            offer.validTo = parse(json.get("validTo").getAsString());
            offer.created = parse(json.get("created").getAsString());
            offer.type = json.get("voucherType").getAsString();
            offer.topSkipass = json.has("topSkipass") && json.get("topSkipass").getAsBoolean();
            offer.savings = json.has("savingsInEuro") ? json.get("savingsInEuro").getAsDouble() : 0;
            for (String list : new String[] {"voucherCategories", "branchImportIds"}) {
                if (!json.has(list)) {
                    json.add(list, new JsonArray());
                }
            }
            JsonArray eventIds = new JsonArray();
            for (Item event : events) {
                if (event.json.getAsJsonArray("voucherIds").contains(json.get("id"))) {
                    eventIds.add(event.json.get("eventId"));
                }
            }
            json.add("eventIds", eventIds);
            offers.put(offer.id, offer);
        }

        for (JsonElement element : data.getAsJsonArray("news")) {
            JsonObject json = element.getAsJsonObject().deepCopy();
            resolveDays(json, load);
            news.add(new Item(json, load));
        }
        for (JsonElement element : data.getAsJsonArray("contests")) {
            JsonObject json = element.getAsJsonObject().deepCopy();
            resolveDays(json, load);
            contests.add(new Item(json, load));
        }
        searchTerms = data.getAsJsonArray("searchTerms");
        policyVersion = data.getAsJsonObject("privacyPolicy").get("version").getAsInt();
        policyUrl = data.getAsJsonObject("privacyPolicy").get("url").getAsString();

        for (JsonElement element : data.getAsJsonArray("accounts")) {
            JsonObject json = element.getAsJsonObject().deepCopy();
            resolveDays(json, load);
            Account account = new Account();
            account.accountType = json.get("accountType").getAsString();
            account.customerNumber = string(json, "customerNumber");
            account.email = string(json, "email");
            account.pin = json.get("pin").getAsString();
            account.firstName = string(json, "firstName");
            account.lastName = string(json, "lastName");
            account.address = json.has("address") ? json.getAsJsonObject("address") : new JsonObject();
            account.dateOfBirth = string(json, "dateOfBirth");
            account.tariff = string(json, "tariff");
            account.expires = string(json, "expires");
            account.jokers = json.has("availableJokers") ? json.get("availableJokers").getAsInt() : 0;
            account.ratingStatus = json.has("ratingStatus") ? json.get("ratingStatus").getAsString() : "NONE";
            accounts.add(account);
            // Every customer holds one instance of each offer except birthday gifts.
            if (account.isCustomer()) {
                for (Offer offer : offers.values()) {
                    if (!offer.type.equalsIgnoreCase("BIRTHDAY")) {
                        addInstance(offer, account, false);
                    }
                }
            }
        }
        for (JsonElement element : data.getAsJsonArray("gifts")) {
            JsonObject gift = element.getAsJsonObject();
            addInstance(offers.get(gift.get("offer").getAsInt()), findAccount(gift.get("to").getAsString()), true);
        }
    }

    List<String> outbox() {
        return outbox;
    }

    BackendServer.Reply handle(BackendServer.Request request) {
        String path = request.path.endsWith("/") ? request.path.substring(0, request.path.length() - 1) : request.path;
        String[] p = path.split("/");
        String method = request.method;
        Account caller = authenticate(request.authorization);

        if (path.equals("v2/vouchers")) {
            if (method.equals("GET")) {
                return BackendServer.Reply.json(200, overview(caller, null));
            }
            if (method.equals("POST")) {
                return BackendServer.Reply.json(200, overview(caller, since(request)));
            }
        } else if (path.equals("v2/vouchers/redeem") && method.equals("POST")) {
            return caller == null ? unauthorized() : redeem(caller, request.json());
        } else if (p.length >= 3 && p[0].equals("v1") && p[1].equals("vouchers")) {
            if (caller == null) {
                return unauthorized();
            }
            if (p.length == 3 && p[2].equals("redeemed") && method.equals("GET")) {
                JsonObject overview = emptyOverview();
                for (Instance instance : instances.values()) {
                    if (instance.owner == caller && instance.state.equals(REDEEMED)) {
                        overview.getAsJsonArray("redeemedVouchers").add(voucher(instance.offer, instance.code, instance, "NONE"));
                    }
                }
                return BackendServer.Reply.json(200, overview);
            }
            if (p.length == 3 && p[2].equals("favorites") && method.equals("GET")) {
                JsonArray ids = new JsonArray();
                for (Integer id : caller.favorites) {
                    ids.add(id);
                }
                JsonObject body = new JsonObject();
                body.add("favoriteVouchers", ids);
                return BackendServer.Reply.json(200, body);
            }
            if (p.length == 4 && p[2].equals("add-favorite") && method.equals("PUT")) {
                Integer id = number(p[3]);
                if (id == null || !offers.containsKey(id)) {
                    return BackendServer.Reply.error(404, "unknown voucher");
                }
                caller.favorites.add(id);
                return BackendServer.Reply.noContent();
            }
            if (p.length == 4 && p[2].equals("remove-favorite") && method.equals("DELETE")) {
                caller.favorites.remove(number(p[3]));
                return BackendServer.Reply.noContent();
            }
            if (p.length == 4 && p[2].equals("fetch") && method.equals("POST")) {
                return fetch(caller, p[3]);
            }
            if (p.length == 4 && p[2].equals("give-away") && method.equals("POST")) {
                return giveAway(caller, p[3]);
            }
            if (p.length == 3 && method.equals("GET")) {
                return voucherByCode(caller, p[2]);
            }
        } else if (path.equals("v1/branches") && method.equals("POST")) {
            Set<Integer> importIds = new HashSet<>();
            JsonObject body = request.json();
            if (body.has("branchImportIds")) {
                for (JsonElement id : body.getAsJsonArray("branchImportIds")) {
                    importIds.add(id.getAsInt());
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject branch : branches) {
                if (importIds.contains(branch.get("branchImportId").getAsInt())) {
                    list.add(branch);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("branches", list);
            return BackendServer.Reply.json(200, reply);
        } else if (path.equals("v1/news") || path.equals("v1/events") || path.equals("v1/contests")) {
            Long since = null;
            if (method.equals("POST")) {
                since = since(request);
            } else if (!method.equals("GET")) {
                return notFound();
            }
            if (p[1].equals("news")) {
                return BackendServer.Reply.json(200, news(caller, since));
            }
            return BackendServer.Reply.json(200, p[1].equals("events") ? events(since) : contests(since));
        } else if (p.length == 4 && p[0].equals("v1") && p[1].equals("news") && p[3].equals("read") && method.equals("PUT")) {
            if (caller == null) {
                return unauthorized();
            }
            Integer id = number(p[2]);
            for (Item item : news) {
                if (id != null && item.json.get("id").getAsInt() == id) {
                    caller.readNews.add(id);
                    return BackendServer.Reply.noContent();
                }
            }
            return BackendServer.Reply.error(404, "unknown news");
        } else if (path.equals("v1/locations") && method.equals("GET")) {
            JsonObject reply = new JsonObject();
            reply.add("states", states);
            return BackendServer.Reply.json(200, reply);
        } else if (path.equals("v1/searchterms") && method.equals("GET")) {
            JsonObject reply = new JsonObject();
            reply.add("searchTerms", searchTerms);
            return BackendServer.Reply.json(200, reply);
        } else if (path.equals("v1/guests") && method.equals("POST")) {
            return guest(request.json());
        } else if (path.equals("v1/profile") && method.equals("GET")) {
            return caller == null ? unauthorized() : BackendServer.Reply.json(200, profile(caller));
        } else if (path.equals("v1/profile/recover-pin") && method.equals("PUT")) {
            return recoverPin(request.json());
        } else if (p.length == 3 && p[0].equals("v1") && p[1].equals("rating-status") && method.equals("PUT")) {
            if (caller == null) {
                return unauthorized();
            }
            if (!RATINGS.contains(p[2])) {
                return BackendServer.Reply.error(400, "unknown rating status");
            }
            caller.ratingStatus = p[2];
            return BackendServer.Reply.noContent();
        } else if (path.equals("v1/gdpr") && method.equals("GET")) {
            String deviceId = request.query.get("deviceId");
            if (deviceId == null || deviceId.isEmpty()) {
                return BackendServer.Reply.error(400, "deviceId missing");
            }
            return BackendServer.Reply.json(200, consent(caller, deviceId, request.query.getOrDefault("platformId", "")));
        } else if (path.equals("v1/gdpr") && method.equals("POST")) {
            JsonObject body = request.json();
            String deviceId = string(body, "deviceId");
            if (deviceId == null || deviceId.isEmpty()) {
                return BackendServer.Reply.error(400, "deviceId missing");
            }
            String platformId = body.has("platformId") ? body.get("platformId").getAsString() : "";
            JsonObject consent = consent(caller, deviceId, platformId);
            consents.put(deviceId + "|" + platformId, consent);
            for (String key : new String[] {"userId", "accessId", "agreed", "accepted", "version"}) {
                if (body.has(key) && !body.get(key).isJsonNull()) {
                    consent.add(key, body.get(key));
                }
            }
            return BackendServer.Reply.noContent();
        }
        return notFound();
    }

    // ---------------------------------------------------------------------------------------
    // Vouchers

    /**
     * The four voucher lists of the caller: visitors and guests get the catalogue without codes;
     * members get their instances in the list of their state. With since, only what changed after
     * it (less the margin), plus DELETED entries for instances that left the caller.
     */
    private JsonObject overview(Account caller, Long since) {
        JsonObject overview = emptyOverview();
        long from = since == null ? Long.MIN_VALUE : since - MARGIN;
        if (caller == null || !caller.isCustomer()) {
            for (Offer offer : offers.values()) {
                if (!offer.type.equalsIgnoreCase("BIRTHDAY") && offer.created > from) {
                    overview.getAsJsonArray("vouchers").add(voucher(offer, "", null, status(offer.created, since)));
                }
            }
        }
        if (caller == null) {
            return overview;
        }
        for (Instance instance : instances.values()) {
            if (instance.owner == caller && (instance.modified > from || instance.offer.created > from)) {
                JsonObject voucher = voucher(instance.offer, instance.code, instance, status(instance.offer.created, since));
                listOf(overview, instance).add(voucher);
            }
        }
        if (since != null) {
            for (Tombstone tombstone : tombstones) {
                Instance now = instances.get(tombstone.code);
                if (tombstone.account == caller && tombstone.at > from && now.owner != caller) {
                    overview.getAsJsonArray(tombstone.list).add(voucher(tombstone.offer, tombstone.code, null, "DELETED"));
                }
            }
        }
        return overview;
    }

    private static JsonObject emptyOverview() {
        JsonObject overview = new JsonObject();
        overview.add("giftVouchers", new JsonArray());
        overview.add("giveAwayVouchers", new JsonArray());
        overview.add("redeemedVouchers", new JsonArray());
        overview.add("vouchers", new JsonArray());
        return overview;
    }

    /**
     * The list an instance shows in for its owner.
     */
    private static JsonArray listOf(JsonObject overview, Instance instance) {
        switch (instance.state) {
            case GIVEN_AWAY:
                return overview.getAsJsonArray("giveAwayVouchers");
            case REDEEMED:
                return overview.getAsJsonArray("redeemedVouchers");
            default:
                return overview.getAsJsonArray(instance.gift ? "giftVouchers" : "vouchers");
        }
    }

    private String status(long created, Long since) {
        if (since == null) {
            return created > System.currentTimeMillis() - newPeriod ? "ADDED" : "NONE";
        }
        return created > since - MARGIN ? "ADDED" : "MODIFIED";
    }

    private JsonObject voucher(Offer offer, String code, Instance instance, String status) {
        JsonObject voucher = offer.json.deepCopy();
        long now = System.currentTimeMillis();
        voucher.addProperty("voucherCode", code);
        voucher.addProperty("imageOverviewUrl", base + "images/voucher/" + offer.id + ".png");
        voucher.addProperty("imageDetailUrl", base + "images/voucher/" + offer.id + ".png");
        if (!code.isEmpty()) {
            voucher.addProperty("barcodeUrl", base + "images/barcode/" + code + ".png");
        }
        voucher.addProperty("status", status);
        voucher.addProperty("active", offer.validFrom <= now && now <= offer.validTo);
        if (instance != null && instance.state.equals(REDEEMED)) {
            voucher.addProperty("redeemed", instance.redeemed);
            voucher.addProperty("redeemedOffline", instance.redeemedOffline);
            voucher.addProperty("redeemedOfflineSkipass", instance.redeemedOfflineSkipass);
            if (instance.eventId != null) {
                voucher.addProperty("redeemedForEvent", instance.eventId);
            }
            if (instance.branchId != null) {
                voucher.addProperty("reddemedAtBranch", instance.branchId);
            }
        }
        return voucher;
    }

    private BackendServer.Reply voucherByCode(Account caller, String code) {
        Instance instance = instances.get(code.toUpperCase(Locale.ROOT));
        if (instance == null || instance.owner != caller) {
            return BackendServer.Reply.error(404, "unknown voucher code");
        }
        JsonObject overview = emptyOverview();
        listOf(overview, instance).add(voucher(instance.offer, instance.code, instance, "NONE"));
        return BackendServer.Reply.json(200, overview);
    }

    /**
     * Marks each item's instance redeemed (with branch, event and time), stopping at the first
     * item refused.
     */
    private BackendServer.Reply redeem(Account caller, JsonObject body) {
        if (!body.has("redeemVoucherCodes")) {
            return BackendServer.Reply.error(400, "redeemVoucherCodes missing");
        }
        long now = System.currentTimeMillis();
        for (JsonElement element : body.getAsJsonArray("redeemVoucherCodes")) {
            JsonObject item = element.getAsJsonObject();
            String code = string(item, "voucherCode");
            Instance instance = code == null ? null : instances.get(code.toUpperCase(Locale.ROOT));
            if (instance == null || instance.owner != caller) {
                return BackendServer.Reply.error(404, "unknown voucher code");
            }
            Offer offer = instance.offer;
            // 409 tells the app that the voucher is already redeemed; other refusals use 403.
            if (!instance.state.equals(ACTIVE)) {
                return BackendServer.Reply.error(instance.state.equals(REDEEMED) ? 409 : 403, "voucher is " + instance.state.toLowerCase(Locale.ROOT));
            }
            if (offer.validTo < now) {
                return BackendServer.Reply.error(410, "voucher expired");
            }
            if (offer.validFrom > now) {
                return BackendServer.Reply.error(403, "voucher not yet valid");
            }
            if (!caller.isCustomer() && !instance.gift) {
                return BackendServer.Reply.error(403, "guests may redeem gifts only");
            }
            boolean joker = offer.type.equalsIgnoreCase("JOKER") && !instance.gift;
            if (joker && caller.jokers <= 0) {
                return BackendServer.Reply.error(403, "no joker left");
            }
            Integer branchId = item.has("branchId") ? item.get("branchId").getAsInt() : null;
            if (branchId != null && !branchFits(branchId, offer)) {
                return BackendServer.Reply.error(422, "branch not valid for this voucher");
            }
            Integer eventId = item.has("eventId") ? item.get("eventId").getAsInt() : null;
            if (eventId != null && !offer.json.getAsJsonArray("eventIds").contains(item.get("eventId"))) {
                return BackendServer.Reply.error(422, "event not valid for this voucher");
            }
            String redeemed = string(item, "redeemed");
            boolean offline = item.has("redeemedOffline") && item.get("redeemedOffline").getAsBoolean();

            if (joker) {
                caller.jokers--;
            }
            instance.state = REDEEMED;
            instance.redeemed = format(redeemed == null ? now : parse(redeemed));
            instance.redeemedOffline = offline;
            instance.redeemedOfflineSkipass = offline && offer.topSkipass;
            instance.branchId = branchId;
            instance.eventId = eventId;
            instance.modified = now;
            if (caller.ratingStatus.equals("NONE")) {
                caller.ratingStatus = "SHOW_POPUP";
            }
        }
        return BackendServer.Reply.noContent();
    }

    private boolean branchFits(int branchId, Offer offer) {
        for (JsonObject branch : branches) {
            if (branch.get("id").getAsInt() == branchId) {
                return offer.json.getAsJsonArray("branchImportIds").contains(branch.get("branchImportId"));
            }
        }
        return false;
    }

    /**
     * Moves the caller's instance to their given-away list; its code is what the app shares.
     */
    private BackendServer.Reply giveAway(Account caller, String code) {
        Instance instance = instances.get(code.toUpperCase(Locale.ROOT));
        if (instance == null || instance.owner != caller) {
            return BackendServer.Reply.error(404, "unknown voucher code");
        }
        Offer offer = instance.offer;
        if (offer.topSkipass) {
            return BackendServer.Reply.error(403, "top skipass cannot be given away");
        }
        if (!caller.isCustomer() && !instance.gift) {
            return BackendServer.Reply.error(403, "guests may give away gifts only");
        }
        if (!instance.state.equals(ACTIVE)) {
            return BackendServer.Reply.error(409, "voucher is " + instance.state.toLowerCase(Locale.ROOT));
        }
        if (offer.validTo < System.currentTimeMillis()) {
            return BackendServer.Reply.error(410, "voucher expired");
        }
        if (caller.isCustomer() && offer.type.equalsIgnoreCase("JOKER")) {
            if (caller.jokers <= 0) {
                return BackendServer.Reply.error(409, "no joker left");
            }
            caller.jokers--;
            instance.jokerTaken = true;
        }
        instance.state = GIVEN_AWAY;
        instance.modified = System.currentTimeMillis();
        return BackendServer.Reply.noContent();
    }

    /**
     * The giver takes a given-away instance back; anyone else receives it as a gift, and the
     * giver's next delta deletes it.
     */
    private BackendServer.Reply fetch(Account caller, String code) {
        Instance instance = instances.get(code.toUpperCase(Locale.ROOT));
        if (instance == null) {
            return BackendServer.Reply.error(404, "unknown voucher code");
        }
        long now = System.currentTimeMillis();
        if (instance.state.equals(GIVEN_AWAY) && instance.owner == caller) {
            if (instance.jokerTaken) {
                caller.jokers++;
                instance.jokerTaken = false;
            }
            instance.state = ACTIVE;
            instance.modified = now;
            return BackendServer.Reply.noContent();
        }
        if (!instance.state.equals(GIVEN_AWAY)) {
            return BackendServer.Reply.error(409, "voucher cannot be fetched");
        }
        if (instance.offer.validTo < now) {
            return BackendServer.Reply.error(410, "voucher expired");
        }
        tombstones.add(new Tombstone(instance.owner, instance.offer, instance.code, "giveAwayVouchers", now));
        instance.owner = caller;
        instance.gift = true;
        instance.jokerTaken = false;
        instance.state = ACTIVE;
        instance.modified = now;
        return BackendServer.Reply.noContent();
    }

    private void addInstance(Offer offer, Account owner, boolean gift) {
        Instance instance = new Instance();
        instance.offer = offer;
        instance.owner = owner;
        instance.gift = gift;
        instance.state = ACTIVE;
        instance.modified = offer.created;
        instance.code = code(owner.id() + "/" + offer.id + "/" + gift);
        instances.put(instance.code, instance);
    }

    /**
     * An 8-character code derived from the seed, so the data file's instances keep their codes
     * across restarts.
     */
    private String code(String seed) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            while (true) {
                byte[] hash = digest.digest(seed.getBytes(StandardCharsets.UTF_8));
                StringBuilder code = new StringBuilder();
                for (int i = 0; i < 8; i++) {
                    code.append(CODE_CHARS.charAt((hash[i] & 0xff) % CODE_CHARS.length()));
                }
                if (!instances.containsKey(code.toString())) {
                    return code.toString();
                }
                seed = seed + "+";
            }
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------------------------------
    // News, events, contests

    private JsonArray news(Account caller, Long since) {
        JsonArray list = new JsonArray();
        for (Item item : news) {
            if (since == null || item.created > since - MARGIN) {
                JsonObject json = item.json.deepCopy();
                json.addProperty("status", status(item.created, since));
                json.addProperty("read", caller != null && caller.readNews.contains(json.get("id").getAsInt()));
                list.add(json);
            }
        }
        return list;
    }

    /**
     * One entry per occurrence of each event.
     */
    private JsonArray events(Long since) {
        JsonArray list = new JsonArray();
        for (Item item : events) {
            if (since == null || item.created > since - MARGIN) {
                JsonObject template = item.json.deepCopy();
                JsonArray occurrences = template.getAsJsonArray("occurrences");
                template.remove("occurrences");
                template.addProperty("status", status(item.created, since));
                for (JsonElement occurrence : occurrences) {
                    JsonObject event = template.deepCopy();
                    for (Map.Entry<String, JsonElement> entry : occurrence.getAsJsonObject().entrySet()) {
                        event.add(entry.getKey(), entry.getValue());
                    }
                    list.add(event);
                }
            }
        }
        return list;
    }

    private JsonArray contests(Long since) {
        JsonArray list = new JsonArray();
        long now = System.currentTimeMillis();
        for (Item item : contests) {
            if (since == null || item.created > since - MARGIN) {
                JsonObject json = item.json.deepCopy();
                json.addProperty("status", status(item.created, since));
                json.addProperty("active", parse(json.get("validFrom").getAsString()) <= now
                        && now <= parse(json.get("validTo").getAsString()));
                list.add(json);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------------------------------
    // Accounts, GDPR

    private BackendServer.Reply guest(JsonObject body) {
        String email = string(body, "email");
        String firstName = string(body, "firstName");
        String lastName = string(body, "lastName");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
                || firstName == null || firstName.trim().isEmpty() || lastName == null || lastName.trim().isEmpty()) {
            return BackendServer.Reply.error(400, "email, firstName and lastName required");
        }
        for (Account account : accounts) {
            if (email.equalsIgnoreCase(account.email)) {
                return BackendServer.Reply.error(409, "mail already exists");
            }
        }
        Account guest = new Account();
        guest.accountType = "GUEST";
        guest.email = email;
        guest.firstName = firstName;
        guest.lastName = lastName;
        guest.address = new JsonObject();
        guest.pin = String.format("%04d", random.nextInt(10000));
        guest.ratingStatus = "NONE";
        accounts.add(guest);
        mail(email, "Ihr Gast-PIN: " + guest.pin);
        return BackendServer.Reply.json(200, profile(guest));
    }

    private BackendServer.Reply recoverPin(JsonObject body) {
        String contact = string(body, "email");
        if (contact == null || contact.isEmpty()) {
            contact = string(body, "customerNumber");
        }
        if (contact == null || contact.isEmpty()) {
            return BackendServer.Reply.error(400, "email or customerNumber required");
        }
        Account account = findAccount(contact.trim());
        if (account == null) {
            return BackendServer.Reply.error(404, "unknown customer number or e-mail");
        }
        mail(account.email, "Ihr PIN: " + account.pin);
        return BackendServer.Reply.noContent();
    }

    private void mail(String to, String text) {
        String mail = "To: " + to + "\n" + text;
        outbox.add(mail);
        System.out.println("[backend stand-in] mail " + mail.replace('\n', ' '));
    }

    private JsonObject profile(Account account) {
        JsonObject profile = new JsonObject();
        profile.addProperty("email", account.email);
        profile.addProperty("customerNumber", account.customerNumber);
        profile.addProperty("firstName", account.firstName);
        profile.addProperty("lastName", account.lastName);
        profile.add("address", account.address.deepCopy());
        profile.addProperty("dateOfBirth", account.dateOfBirth);
        profile.addProperty("tariff", account.tariff);
        profile.addProperty("expires", account.expires);
        JsonObject membership = new JsonObject();
        membership.addProperty("accountType", account.accountType);
        profile.add("membership", membership);
        int count = 0;
        double savings = 0;
        for (Instance instance : instances.values()) {
            if (instance.owner == account && instance.state.equals(REDEEMED)) {
                count++;
                savings += instance.offer.savings;
            }
        }
        profile.addProperty("totalSavingsAmount", savings);
        profile.addProperty("amountRedeemedVouchers", count);
        profile.addProperty("availableJokers", account.jokers);
        profile.addProperty("ratingStatus", account.ratingStatus);
        return profile;
    }

    /**
     * A copy of the stored consent of the device, or a fresh one (not accepted) for the current
     * policy.
     */
    private JsonObject consent(Account caller, String deviceId, String platformId) {
        JsonObject stored = consents.get(deviceId + "|" + platformId);
        if (stored != null) {
            return stored.deepCopy();
        }
        JsonObject consent = new JsonObject();
        if (caller != null) {
            consent.addProperty("userId", caller.id());
        }
        consent.addProperty("platformId", platformId);
        consent.addProperty("deviceId", deviceId);
        consent.addProperty("agreed", false);
        consent.addProperty("accepted", false);
        consent.addProperty("version", policyVersion);
        consent.addProperty("url", policyUrl);
        return consent;
    }

    /**
     * The account of valid Basic credentials (customer number or e-mail, and PIN), else null. The
     * header is read as ISO-8859-1, as OkHttp writes it, then as UTF-8.
     */
    private Account authenticate(String header) {
        if (header == null || !header.regionMatches(true, 0, "Basic ", 0, 6)) {
            return null;
        }
        byte[] raw;
        try {
            raw = Base64.getDecoder().decode(header.substring(6).trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
        for (String text : new String[] {new String(raw, StandardCharsets.ISO_8859_1), new String(raw, StandardCharsets.UTF_8)}) {
            int colon = text.indexOf(':');
            if (colon < 0) {
                return null;
            }
            Account account = findAccount(text.substring(0, colon));
            if (account != null && account.pin.equals(text.substring(colon + 1))) {
                return account;
            }
        }
        return null;
    }

    private Account findAccount(String identifier) {
        for (Account account : accounts) {
            if (identifier.equals(account.customerNumber) || identifier.equalsIgnoreCase(account.email)) {
                return account;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------
    // Helpers

    private JsonObject stateRef(int id) {
        JsonObject state = new JsonObject();
        state.addProperty("id", id);
        state.addProperty("name", statesById.get(id).get("name").getAsString());
        state.add("districts", new JsonArray());
        return state;
    }

    /**
     * Replaces each "xDays": n by "x": the load time plus n days, so the data does not expire.
     */
    private void resolveDays(JsonObject json, long load) {
        for (String key : new ArrayList<>(json.keySet())) {
            if (key.endsWith("Days") && key.length() > 4 && json.get(key).isJsonPrimitive()) {
                long days = json.remove(key).getAsLong();
                json.addProperty(key.substring(0, key.length() - 4), format(load + days * DAY));
            }
        }
    }

    private String format(long millis) {
        return OUT.format(Instant.ofEpochMilli(millis).atZone(zone));
    }

    /**
     * Accepts yyyy-MM-dd, and yyyy-MM-dd'T'HH:mm[:ss[.fraction]] with offset Z, +HH:MM, +HHMM or
     * +HH (or none: local time here).
     */
    private long parse(String text) {
        String value = text.trim();
        if (value.length() == 10) {
            return LocalDate.parse(value).atStartOfDay(zone).toInstant().toEpochMilli();
        }
        TemporalAccessor parsed = IN.parseBest(value, OffsetDateTime::from, LocalDateTime::from);
        if (parsed instanceof OffsetDateTime) {
            return ((OffsetDateTime) parsed).toInstant().toEpochMilli();
        }
        return ((LocalDateTime) parsed).atZone(zone).toInstant().toEpochMilli();
    }

    /**
     * The lastSyncDate of a delta request.
     */
    private Long since(BackendServer.Request request) {
        String lastSyncDate = string(request.json(), "lastSyncDate");
        if (lastSyncDate == null) {
            throw new IllegalStateException("lastSyncDate missing");
        }
        return parse(lastSyncDate);
    }

    private static String string(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }

    private static Integer number(String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static BackendServer.Reply unauthorized() {
        return BackendServer.Reply.error(401, "valid credentials required");
    }

    private static BackendServer.Reply notFound() {
        return BackendServer.Reply.error(404, "no such call");
    }

    /** A voucher offer: the JSON every copy shares, and the values the rules read. */
    private static final class Offer {
        int id;
        JsonObject json;
        long validFrom;
        long validTo;
        long created;
        String type;
        boolean topSkipass;
        double savings;
    }

    /** One member's copy of an offer. */
    private static final class Instance {
        String code;
        Offer offer;
        Account owner;
        String state;
        boolean gift;
        /** A joker was spent on giving it away; taking it back returns the joker. */
        boolean jokerTaken;
        String redeemed;
        boolean redeemedOffline;
        boolean redeemedOfflineSkipass;
        Integer branchId;
        Integer eventId;
        long modified;
    }

    private static final class Account {
        String accountType;
        String customerNumber;
        String email;
        String pin;
        String firstName;
        String lastName;
        JsonObject address;
        String dateOfBirth;
        String tariff;
        String expires;
        int jokers;
        String ratingStatus;
        final Set<Integer> favorites = new LinkedHashSet<>();
        final Set<Integer> readNews = new HashSet<>();

        boolean isCustomer() {
            return accountType.equals("CUSTOMER");
        }

        String id() {
            return customerNumber != null ? customerNumber : email;
        }
    }

    /** A news item, event or contest: its JSON and when it was created. */
    private final class Item {
        final JsonObject json;
        final long created;

        Item(JsonObject json, long load) {
            JsonElement created = json.remove("created");
            this.created = created == null ? load : parse(created.getAsString());
            this.json = json;
        }
    }

    /** An instance that left the account's list: the account's next delta deletes it there. */
    private static final class Tombstone {
        final Account account;
        final Offer offer;
        final String code;
        final String list;
        final long at;

        Tombstone(Account account, Offer offer, String code, String list, long at) {
            this.account = account;
            this.offer = offer;
            this.code = code;
            this.list = list;
            this.at = at;
        }
    }
}
