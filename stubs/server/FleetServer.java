/*
 * Stand-in for the fleet back end (REST API, accounts/token server, image and archive store), which
 * can't be had here. It runs on the JDK's HTTP server over an in-memory store loaded from a JSON seed
 * file: lists are filtered and paged from the query, writes are seen by later reads, the password
 * grant checks the seed's users and issues a JWT-shaped token carrying the user's fleetrole.
 *
 * Start: java server.FleetServer [seed.json] [port]   (defaults: stubs/server/seed.json, 18080)
 * Tests: int port = FleetServer.start(seedPathOrJson, 0); ... FleetServer.stop();
 *
 * Seed: a JSON object whose array members are the collections (users, fleets, admins, drivers,
 * vehicles, trips, alerts, clips, mojios, geofences, vehicleImages, ...). Records keep the JSON names
 * of the app's DTOs; the server itself reads only ids and the link fields named below. A clip's
 * uploaded video is the file its content names in "file", relative to the seed file.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class FleetServer {

    public static final int DEFAULT_PORT = 18080;
    static final long TOKEN_SECONDS = 3600;

    private static FleetServer current;
    private static final Map<String, String> standings = new java.util.concurrent.ConcurrentHashMap<>();

    /** Starts the server on the loopback address; seed is a file path or JSON text; port 0 picks a free one. */
    public static synchronized int start(String seed, int port) throws IOException {
        stop();
        FleetServer server = new FleetServer(seed);
        int bound = server.listen(port);
        current = server;
        return bound;
    }

    public static synchronized void stop() {
        standings.clear();
        if (current != null) {
            current.http.stop(0);
            current.pool.shutdownNow();
            current = null;
        }
    }

    /** Sets a fleet's account standing (e.g. Good); a fleet not set here answers Canceled. stop() clears them. */
    public static void setAccountStanding(String fleetId, String standing) {
        standings.put(fleetId, standing);
    }

    /** The running server's records of one collection (a copy), e.g. for a test to read what a call stored. */
    public static synchronized List<JsonObject> records(String collection) {
        synchronized (current) {
            return current.col(collection).stream().map(JsonObject::deepCopy).collect(Collectors.toList());
        }
    }

    public static void main(String[] args) throws IOException {
        String seed = args.length > 0 ? args[0] : "stubs/server/seed.json";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        System.out.println("Fleet server stand-in on http://127.0.0.1:" + start(seed, port) + " with " + seed);
    }

    // ---------------------------------------------------------------- store

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Map<String, List<JsonObject>> db = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();   // access token -> session
    final Map<String, Session> refreshes = new HashMap<>();  // refresh token -> session
    final Map<String, Blob> blobs = new HashMap<>();         // uploaded images and archives
    final List<Route> routes = new ArrayList<>();
    final SecureRandom random = new SecureRandom();
    final byte[] key = new byte[32];
    HttpServer http;
    ExecutorService pool;
    java.nio.file.Path seedDir = Paths.get("");             // where the seed's files (clip videos) are

    static final class Session { String user; String access; String refresh; long expires; }
    static final class Blob { String type; byte[] bytes; String owner; }

    FleetServer(String seed) throws IOException {
        String text = seed.trim().startsWith("{") ? seed : new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8);
        if (!seed.trim().startsWith("{") && Paths.get(seed).toAbsolutePath().getParent() != null) seedDir = Paths.get(seed).toAbsolutePath().getParent();
        JsonObject root = JsonParser.parseString(text).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> list = col(e.getKey());
            for (JsonElement item : e.getValue().getAsJsonArray()) list.add(item.getAsJsonObject());
        }
        random.nextBytes(key);
        routes();
    }

    int listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    List<JsonObject> col(String name) { return db.computeIfAbsent(name, k -> new ArrayList<>()); }

    JsonObject find(String col, String id) {
        for (JsonObject o : col(col)) if (id != null && id.equals(str(o, "id"))) return o;
        return null;
    }

    JsonObject need(String col, String id) {
        JsonObject o = find(col, id);
        if (o == null) throw new Http(404, col + " " + id + " not found");
        return o;
    }

    JsonObject add(String col, JsonObject o) {
        if (str(o, "id") == null) o.addProperty("id", UUID.randomUUID().toString());
        String now = Instant.now().toString();
        if (!o.has("createdOn")) o.addProperty("createdOn", now);
        o.addProperty("lastModified", now);
        col(col).add(o);
        return o;
    }

    /** Copies the body's non-null members onto the record (a partial update); the id stays. */
    static JsonObject merge(JsonObject target, JsonObject body) {
        for (Map.Entry<String, JsonElement> e : body.entrySet())
            if (!e.getValue().isJsonNull() && !e.getKey().equals("id")) target.add(e.getKey(), e.getValue().deepCopy());
        target.addProperty("lastModified", Instant.now().toString());
        return target;
    }

    /** A driver update names the photo "image" and the phone "phoneNumber"; the profile holds "profileImage" and "phone". */
    static JsonObject driverUpdate(JsonObject body) {
        if (body.has("image")) body.add("profileImage", body.remove("image"));
        if (body.has("phoneNumber")) body.add("phone", body.remove("phoneNumber"));
        return body;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static Set<String> strings(JsonObject o, String name) {
        Set<String> out = new LinkedHashSet<>();
        JsonElement e = o == null ? null : o.get(name);
        if (e != null && e.isJsonArray())
            for (JsonElement x : e.getAsJsonArray())
                if (x.isJsonPrimitive()) out.add(x.getAsString());
                else if (x.isJsonObject() && str(x.getAsJsonObject(), "id") != null) out.add(str(x.getAsJsonObject(), "id"));
        return out;
    }

    /** The fleets a record belongs to: fleetId, fleetIds or fleets. */
    static Set<String> fleetsOf(JsonObject o) {
        Set<String> out = strings(o, "fleetIds");
        out.addAll(strings(o, "fleets"));
        if (str(o, "fleetId") != null) out.add(str(o, "fleetId"));
        return out;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    static final class Http extends RuntimeException {
        final int code;
        Http(int code, String msg) { super(msg); this.code = code; }
    }

    interface Handler { Object handle(Req r) throws Exception; }

    static final class Route {
        final String method; final String[] segs; final boolean auth; final Handler h;
        Route(String method, String path, boolean auth, Handler h) {
            this.method = method; this.segs = path.split("/"); this.auth = auth; this.h = h;
        }
        Map<String, String> match(String method, List<String> path) {
            if (!this.method.equals(method) || segs.length != path.size()) return null;
            Map<String, String> p = new HashMap<>();
            for (int i = 0; i < segs.length; i++) {
                if (segs[i].startsWith("{")) p.put(segs[i].substring(1, segs[i].length() - 1), path.get(i));
                else if (!segs[i].equalsIgnoreCase(path.get(i))) return null;
            }
            return p;
        }
    }

    final class Req {
        String method; Map<String, String> path; Map<String, String> query = new LinkedHashMap<>();
        byte[] body; Headers headers; Session session; String base;

        String p(String name) { return path.get(name); }
        String q(String name) {
            for (Map.Entry<String, String> e : query.entrySet()) if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            return null;
        }
        Integer qi(String name) { String v = q(name); return v == null || v.isEmpty() ? null : Integer.valueOf(v); }
        String text() { return new String(body, StandardCharsets.UTF_8); }
        JsonObject json() {
            String t = text().trim();
            if (t.isEmpty()) return new JsonObject();
            JsonElement e = JsonParser.parseString(t);
            if (!e.isJsonObject()) throw new Http(400, "JSON object expected");
            return e.getAsJsonObject();
        }
        /** Form fields (application/x-www-form-urlencoded) or, failing that, the JSON body's members. */
        Map<String, String> form() {
            String type = headers.getFirst("Content-Type");
            Map<String, String> out = new HashMap<>();
            if (type != null && type.startsWith("application/json")) {
                for (Map.Entry<String, JsonElement> e : json().entrySet())
                    if (e.getValue().isJsonPrimitive()) out.put(e.getKey(), e.getValue().getAsString());
            } else parseQuery(text(), out);
            return out;
        }
        JsonObject user() { return need("users", session.user); }
    }

    void on(String method, String path, Handler h) { routes.add(new Route(method, path, true, h)); }
    void open(String method, String path, Handler h) { routes.add(new Route(method, path, false, h)); }

    static void parseQuery(String raw, Map<String, String> out) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            out.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    void handle(HttpExchange ex) throws IOException {
        int code = 200; byte[] out = new byte[0]; String type = "application/json; charset=utf-8";
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase(Locale.US);
            r.headers = ex.getRequestHeaders();
            r.base = "http://" + r.headers.getFirst("Host");
            parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            try (InputStream in = ex.getRequestBody()) { r.body = in.readAllBytes(); }
            List<String> path = new ArrayList<>();
            for (String s : ex.getRequestURI().getPath().split("/")) if (!s.isEmpty()) path.add(s);
            // Both the SDK's base (…/v2) and the app's own "v2/…" paths reach the same routes.
            if (path.size() > 1 && path.get(0).equalsIgnoreCase("v2")) path.remove(0);
            Object result;
            synchronized (this) {
                Route route = null;
                boolean pathKnown = false;
                for (Route rt : routes) {
                    if (rt.match(rt.method, path) != null) pathKnown = true;
                    if ((r.path = rt.match(r.method, path)) != null) { route = rt; break; }
                }
                if (route == null) throw new Http(pathKnown ? 405 : 404, "no route for " + r.method + " /" + String.join("/", path));
                if (route.auth) r.session = authorize(r.headers.getFirst("Authorization"));
                result = route.h.handle(r);
            }
            if (result == null) { code = 204; }
            else if (result instanceof Blob) { out = ((Blob) result).bytes; type = ((Blob) result).type; }
            else out = gson.toJson(result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result)).getBytes(StandardCharsets.UTF_8);
        } catch (Http e) {
            code = e.code;
            JsonObject err = new JsonObject();
            err.addProperty("error", e.getMessage());
            out = gson.toJson(err).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            code = e instanceof NumberFormatException || e instanceof com.google.gson.JsonParseException || e instanceof IllegalStateException ? 400 : 500;
            JsonObject err = new JsonObject();
            err.addProperty("error", String.valueOf(e));
            out = gson.toJson(err).getBytes(StandardCharsets.UTF_8);
        }
        boolean body = code != 204 && !ex.getRequestMethod().equalsIgnoreCase("HEAD");
        if (code != 204) ex.getResponseHeaders().set("Content-Type", type);
        if (!body && code == 200) ex.getResponseHeaders().set("Content-Length", String.valueOf(out.length)); // HEAD: the size a GET sends
        ex.sendResponseHeaders(code, body ? out.length : -1);
        try (OutputStream os = ex.getResponseBody()) { if (body) os.write(out); }
    }

    Session authorize(String header) {
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) throw new Http(401, "no bearer token");
        Session s = sessions.get(header.substring(7).trim());
        if (s == null || s.expires < System.currentTimeMillis()) throw new Http(401, "invalid or expired token");
        return s;
    }

    // ---------------------------------------------------------------- lists

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** Pages a list by the top and skip query values into the list envelope ({data, count, totalCount}). */
    static JsonObject page(Req r, List<JsonObject> items) {
        Integer skip = r.qi("skip"), top = r.qi("top");
        int from = Math.min(items.size(), skip == null ? 0 : Math.max(0, skip));
        int to = top == null ? items.size() : Math.min(items.size(), from + Math.max(0, top));
        JsonObject o = new JsonObject();
        o.add("data", array(items.subList(from, to)));
        o.addProperty("count", to - from);
        o.addProperty("totalCount", items.size());
        return o;
    }

    /** Time of a record: the first of startTime, startTimestamp, timestamp, time, createdOn. */
    static long time(JsonObject o) {
        for (String k : new String[]{"startTime", "startTimestamp", "timestamp", "time", "createdOn"}) {
            Long t = parseTime(str(o, k));
            if (t != null) return t;
        }
        return 0;
    }

    static Long parseTime(String s) {
        if (s == null || s.isEmpty()) return null;
        if (s.matches("-?\\d+")) return Long.parseLong(s);
        try { return OffsetDateTime.parse(s).toInstant().toEpochMilli(); } catch (Exception ignored) { }
        try { return LocalDateTime.parse(s).toInstant(ZoneOffset.UTC).toEpochMilli(); } catch (Exception ignored) { }
        try { return LocalDate.parse(s).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli(); } catch (Exception ignored) { }
        throw new Http(400, "bad time " + s);
    }

    /** Keeps the records between the from and to query values, sorted by sortOrder (newest first unless Asc). */
    static List<JsonObject> timed(Req r, List<JsonObject> items) {
        Long from = parseTime(r.q("from")), to = parseTime(r.q("to"));
        Comparator<JsonObject> byTime = Comparator.comparingLong(FleetServer::time);
        String order = r.q("sortOrder");
        return items.stream()
                .filter(o -> (from == null || time(o) >= from) && (to == null || time(o) <= to))
                .sorted(order != null && order.toLowerCase(Locale.US).startsWith("asc") ? byTime : byTime.reversed())
                .collect(Collectors.toList());
    }

    /** Drops records whose kind field names a type the query switches off (e.g. EnableDtcActivity=false). */
    static List<JsonObject> switched(Req r, List<JsonObject> items, Pattern flag, String kind) {
        Set<String> off = new LinkedHashSet<>();
        for (Map.Entry<String, String> e : r.query.entrySet()) {
            Matcher m = flag.matcher(e.getKey());
            if (m.matches() && "false".equalsIgnoreCase(e.getValue())) {
                String type = m.group(1).toLowerCase(Locale.US);
                off.add(type.equals("harshbreak") ? "harshbrake" : type); // the clip query's spelling
            }
        }
        return items.stream().filter(o -> str(o, kind) == null || !off.contains(str(o, kind).toLowerCase(Locale.US)))
                .collect(Collectors.toList());
    }

    List<JsonObject> where(String col, Predicate<JsonObject> p) {
        return col(col).stream().filter(o -> !o.has("deleted") || !o.get("deleted").getAsBoolean()).filter(p).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- the signed-in user

    /** The profile (admins or drivers record) of the session's user; its id is the user's id. */
    JsonObject profile(Req r) {
        JsonObject p = find("admins", r.session.user);
        return p != null ? p : find("drivers", r.session.user);
    }

    Set<String> myFleets(Req r) {
        Set<String> out = fleetsOf(r.user());
        out.addAll(fleetsOf(profile(r)));
        return out;
    }

    JsonObject myFleet(Req r, String fleetId) {
        if (!myFleets(r).contains(fleetId)) throw new Http(404, "fleet " + fleetId + " not found");
        return need("fleets", fleetId);
    }

    JsonObject me(Req r, String col) {
        JsonObject o = find(col, r.session.user);
        if (o == null) throw new Http(404, "no " + col + " profile for this user");
        return o;
    }

    JsonObject fleetVehicle(Req r, String fleetId, String id) {
        myFleet(r, fleetId);
        JsonObject v = need("vehicles", id);
        if (!fleetsOf(v).contains(fleetId)) throw new Http(404, "vehicle " + id + " not in fleet " + fleetId);
        return v;
    }

    JsonObject fleetDriver(Req r, String fleetId, String id) {
        myFleet(r, fleetId);
        JsonObject d = need("drivers", id);
        if (!fleetsOf(d).contains(fleetId)) throw new Http(404, "driver " + id + " not in fleet " + fleetId);
        return d;
    }

    JsonObject myDriver(Req r, String id) {
        JsonObject d = need("drivers", id);
        if (fleetsOf(d).stream().noneMatch(myFleets(r)::contains)) throw new Http(404, "driver " + id + " not found");
        return d;
    }

    /** Trips of a vehicle: trip.vehicleId is the vehicle's id or its fleeted-vehicle id. */
    static boolean ofVehicle(JsonObject trip, JsonObject vehicle) {
        String v = str(trip, "vehicleId");
        return v != null && (v.equals(str(vehicle, "id")) || v.equals(str(vehicle, "vehicleId")));
    }

    JsonObject trip(Req r, String vehicleId, String tripId) {
        JsonObject t = need("trips", tripId);
        JsonObject v = find("vehicles", vehicleId);
        boolean sameVehicle = vehicleId.equals(str(t, "vehicleId")) || (v != null && ofVehicle(t, v));
        boolean visible = myFleets(r).contains(str(t, "fleetId")) || r.session.user.equals(str(t, "driverId"));
        if (!sameVehicle || !visible) throw new Http(404, "trip " + tripId + " not found");
        return t;
    }

    // ---------------------------------------------------------------- assignments

    void assign(JsonObject driver, JsonObject vehicle) {
        for (JsonObject d : col("drivers")) if (vehicle.get("id").getAsString().equals(str(d, "currentFleetVehicle"))) unassign(d);
        driver.addProperty("currentFleetVehicle", str(vehicle, "id"));
        driver.addProperty("vehicleAssignmentStartTime", Instant.now().toString());
        vehicle.addProperty("driverId", str(driver, "id"));
    }

    /** A driver as served: with the record of the vehicle currently assigned, as it is now. */
    JsonObject driverView(JsonObject driver) {
        JsonObject d = driver.deepCopy();
        JsonObject v = find("vehicles", str(driver, "currentFleetVehicle"));
        if (v != null) d.add("currentlyAssignedFleetVehicle", v.deepCopy());
        return d;
    }

    List<JsonObject> driverViews(List<JsonObject> drivers) {
        return drivers.stream().map(this::driverView).collect(Collectors.toList());
    }

    void unassign(JsonObject driver) {
        JsonObject v = find("vehicles", str(driver, "currentFleetVehicle"));
        if (v != null) v.remove("driverId");
        driver.remove("currentFleetVehicle");
        driver.remove("currentlyAssignedFleetVehicle");
        driver.remove("vehicleAssignmentStartTime");
    }

    // ---------------------------------------------------------------- tokens

    static String b64url(byte[] b) { return Base64.getUrlEncoder().withoutPadding().encodeToString(b); }

    /**
     * A JWT-shaped token. The app reads the payload with android.util.Base64 in its default
     * (standard) alphabet, so the payload segment uses that alphabet without padding.
     */
    String jwt(JsonObject user, String clientId, String issuer, long expires) throws Exception {
        JsonObject h = new JsonObject();
        h.addProperty("alg", "HS256");
        h.addProperty("typ", "JWT");
        JsonObject p = new JsonObject();
        long now = System.currentTimeMillis() / 1000;
        p.addProperty("nbf", now);
        p.addProperty("exp", expires / 1000);
        p.addProperty("iat", now);
        p.addProperty("auth_time", now);
        p.addProperty("iss", issuer);
        p.add("aud", JsonParser.parseString("[\"api\"]"));
        p.addProperty("client_id", clientId);
        p.addProperty("sub", str(user, "id"));
        p.addProperty("idp", "local");
        p.addProperty("name", str(user, "userName"));
        p.addProperty("tenant", str(user, "tenantId"));
        p.addProperty("given_name", str(user, "firstName"));
        p.addProperty("family_name", str(user, "lastName"));
        p.addProperty("email", first(user, "emails", "address"));
        p.addProperty("phone_number", first(user, "phoneNumbers", "number"));
        p.addProperty("fleetrole", str(user, "fleetrole"));
        p.addProperty("fleetid", fleetsOf(user).stream().findFirst().orElse(null));
        p.add("scope", JsonParser.parseString("[\"openid\",\"full\",\"offline_access\"]"));
        p.add("amr", JsonParser.parseString("[\"pwd\"]"));
        p.addProperty("organization", str(user, "organizationId") == null ? "" : str(user, "organizationId"));
        p.addProperty("jti", UUID.randomUUID().toString());
        // Unlike a standard JWT, whose header, payload and signature are all base64url without
        // padding, this payload is standard Base64. Whenever its bytes encode to + or /, a
        // base64url decoder such as Java's Base64.getUrlDecoder throws on it. The header and the
        // signature stay base64url.
        String body = b64url(gson.toJson(h).getBytes(StandardCharsets.UTF_8)) + "."
                + Base64.getEncoder().withoutPadding().encodeToString(gson.toJson(p).getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return body + "." + b64url(mac.doFinal(body.getBytes(StandardCharsets.US_ASCII)));
    }

    static String first(JsonObject o, String array, String field) {
        JsonElement a = o.get(array);
        if (a == null || !a.isJsonArray() || a.getAsJsonArray().size() == 0) return str(o, field.equals("address") ? "email" : "phone");
        JsonElement e = a.getAsJsonArray().get(0);
        return e.isJsonObject() ? str(e.getAsJsonObject(), field) : e.getAsString();
    }

    static String digits(String s) { return s == null ? "" : s.replaceAll("[^0-9]", ""); }

    /** The user whose user name, e-mail address or phone number is the given login. */
    JsonObject userByLogin(String login) {
        if (login == null || login.isEmpty()) return null;
        for (JsonObject u : col("users")) {
            if (login.equalsIgnoreCase(str(u, "userName")) || login.equalsIgnoreCase(str(u, "email"))) return u;
            for (String a : values(u, "emails", "address")) if (login.equalsIgnoreCase(a)) return u;
            List<String> phones = values(u, "phoneNumbers", "number");
            if (str(u, "phone") != null) phones.add(str(u, "phone"));
            for (String n : phones) if (!digits(login).isEmpty() && digits(n).equals(digits(login))) return u;
        }
        return null;
    }

    static List<String> values(JsonObject o, String array, String field) {
        List<String> out = new ArrayList<>();
        JsonElement a = o.get(array);
        if (a != null && a.isJsonArray())
            for (JsonElement e : a.getAsJsonArray()) out.add(e.isJsonObject() ? str(e.getAsJsonObject(), field) : e.getAsString());
        return out;
    }

    JsonObject issue(JsonObject user, String clientId, String issuer) throws Exception {
        Session s = new Session();
        s.user = str(user, "id");
        s.expires = System.currentTimeMillis() + TOKEN_SECONDS * 1000;
        s.access = jwt(user, clientId, issuer, s.expires);
        s.refresh = b64url(UUID.randomUUID().toString().getBytes(StandardCharsets.US_ASCII));
        sessions.put(s.access, s);
        refreshes.put(s.refresh, s);
        JsonObject o = new JsonObject();
        o.addProperty("accessToken", s.access);
        o.addProperty("refreshToken", s.refresh);
        o.addProperty("expiresIn", TOKEN_SECONDS);
        return o;
    }

    /** Token endpoint: the password grant checks the seed's users; the refresh_token grant rotates the pair. */
    Object token(Req r) throws Exception {
        Map<String, String> f = r.form();
        String grant = f.getOrDefault("grantType", "");
        if (grant.equals("password")) {
            JsonObject u = userByLogin(f.get("username"));
            if (u == null || !String.valueOf(f.get("password")).equals(str(u, "password")))
                throw new Http(400, "invalid_grant");
            return issue(u, f.get("clientId"), r.base);
        }
        if (grant.equals("refresh_token")) {
            Session old = refreshes.remove(f.getOrDefault("refreshToken", ""));
            if (old == null) throw new Http(400, "invalid_grant");
            sessions.remove(old.access);
            return issue(need("users", old.user), f.get("clientId"), r.base);
        }
        throw new Http(400, "unsupported_grant_type");
    }

    /** The user record as the client sees it: without its password. */
    static JsonObject publicUser(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        return o;
    }

    // ---------------------------------------------------------------- images and archives

    JsonObject store(Req r, String type, byte[] bytes, String owner) {
        Blob b = new Blob();
        b.type = type == null ? "application/octet-stream" : type;
        b.bytes = bytes;
        b.owner = owner;
        String id = UUID.randomUUID().toString();
        blobs.put(id, b);
        JsonObject img = new JsonObject();
        img.addProperty("id", id);
        img.addProperty("ownerId", owner);
        img.addProperty("tenantId", str(r.user(), "tenantId"));
        img.addProperty("url", r.base + "/Images/" + id);
        img.addProperty("contentType", b.type);
        img.addProperty("deleted", false);
        return img;
    }

    /** The first file part of a multipart/form-data body. */
    JsonObject upload(Req r) {
        String type = r.headers.getFirst("Content-Type");
        Matcher m = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (m == null || !m.find()) throw new Http(400, "multipart body expected");
        byte[] sep = ("--" + m.group(1)).getBytes(StandardCharsets.US_ASCII), b = r.body;
        int start = indexOf(b, sep, 0);
        if (start < 0) throw new Http(400, "no part");
        int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.US_ASCII), start);
        int end = indexOf(b, ("\r\n--" + m.group(1)).getBytes(StandardCharsets.US_ASCII), headEnd);
        if (headEnd < 0 || end < 0) throw new Http(400, "bad multipart body");
        String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
        Matcher ct = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
        byte[] data = java.util.Arrays.copyOfRange(b, headEnd + 4, end);
        return store(r, ct.find() ? ct.group(1).trim() : null, data, r.session.user);
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- tire scans

    static final java.util.Set<String> TIRE_LOCATIONS = java.util.Set.of(
            "LeftFront", "LeftRearInner", "LeftRearOuter", "RightFront", "RightRearInner", "RightRearOuter");

    static String tireLocation(Req r) {
        String loc = r.p("tireLocation");
        if (!TIRE_LOCATIONS.contains(loc)) throw new Http(400, "unknown tire location " + loc);
        return loc;
    }

    /**
     * Reads the tread from the photo: a picture that is not an image is "NotATire"; otherwise the
     * contrast of the middle band (the tread grooves) decides. Deep grooves give strong light and
     * dark changes (no wear); a flat band means worn tread, marked as an issue over that band.
     */
    static JsonObject analyseTire(byte[] photo, String location) {
        JsonObject result = new JsonObject();
        result.addProperty("location", location);
        result.add("issues", new JsonArray());
        java.awt.image.BufferedImage img = null;
        try { img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(photo)); } catch (IOException ignored) { }
        if (img == null || img.getWidth() < 8 || img.getHeight() < 8) {
            result.addProperty("status", "NotATire");
            result.addProperty("severity", "None");
            result.addProperty("labelledResult", "not a tire");
            return result;
        }
        int y0 = img.getHeight() / 3, y1 = 2 * img.getHeight() / 3;
        double sum = 0, sumSq = 0; long n = 0;
        for (int y = y0; y < y1; y++) for (int x = 0; x < img.getWidth(); x++) {
            int rgb = img.getRGB(x, y);
            double l = 0.299 * ((rgb >> 16) & 255) + 0.587 * ((rgb >> 8) & 255) + 0.114 * (rgb & 255);
            sum += l; sumSq += l * l; n++;
        }
        double mean = sum / n, sd = Math.sqrt(Math.max(0, sumSq / n - mean * mean));
        result.addProperty("labelledResult", String.format(Locale.US, "tread contrast %.1f", sd));
        if (sd >= 40) {
            result.addProperty("status", "NoWear");
            result.addProperty("severity", "None");
            return result;
        }
        String severity = sd >= 15 ? "Low" : "High";
        JsonObject issue = new JsonObject();
        issue.addProperty("x", 0.1f); issue.addProperty("y", 0.33f);
        issue.addProperty("width", 0.8f); issue.addProperty("height", 0.34f);
        issue.addProperty("issueType", sd >= 15 ? "Low tread" : "Bald");
        issue.addProperty("name", sd >= 15 ? "Low tread" : "Bald tire");
        issue.addProperty("description", sd >= 15 ? "The tread grooves are shallow." : "The tread is worn flat.");
        issue.addProperty("severity", severity);
        result.getAsJsonArray("issues").add(issue);
        result.addProperty("status", "WearFound");
        result.addProperty("severity", severity);
        return result;
    }

    /** Scans of one tire, newest first, each with the name of whoever took it. */
    JsonArray tireScans(String vehicleId, String location) {
        JsonArray out = new JsonArray();
        List<JsonObject> scans = where("tireScans", t -> vehicleId.equals(str(t, "vehicleId")) && location.equals(str(t, "tireLocation")));
        scans.sort(Comparator.comparing((JsonObject t) -> str(t, "createdOn")).reversed());
        for (JsonObject t : scans) {
            JsonObject owner = find("users", str(t, "ownerId"));
            JsonObject item = new JsonObject();
            item.addProperty("firstName", str(owner, "firstName"));
            item.addProperty("lastName", str(owner, "lastName"));
            JsonObject doc = new JsonObject();
            for (String k : new String[]{"id", "ownerId", "createdOn", "imageUri", "type"}) doc.addProperty(k, str(t, k));
            doc.add("calraVio", t.get("calraVio").deepCopy());
            item.add("assetDocument", doc);
            out.add(item);
        }
        return out;
    }

    JsonObject scanTire(Req r, JsonObject vehicle) {
        String location = tireLocation(r);
        JsonObject image = upload(r);
        JsonObject status = analyseTire(blobs.get(str(image, "id")).bytes, location);
        JsonObject scan = new JsonObject();
        scan.addProperty("vehicleId", str(vehicle, "id"));
        scan.addProperty("tireLocation", location);
        scan.addProperty("ownerId", r.session.user);
        scan.addProperty("imageUri", str(image, "id"));
        scan.addProperty("type", "CalraVio");
        scan.add("calraVio", status);
        add("tireScans", scan);
        return status;
    }

    /** The vehicle the signed-in driver drives. */
    JsonObject driverVehicle(Req r) {
        for (JsonObject v : col("vehicles")) if (r.session.user.equals(str(v, "driverId"))) return v;
        throw new Http(404, "no vehicle assigned to this driver");
    }

    static int tireCount(JsonObject body) {
        JsonObject rule = body.getAsJsonObject("inflationRule");
        JsonElement count = rule == null ? null : rule.get("inflationThreshold");
        if (count == null || (count.getAsInt() != 4 && count.getAsInt() != 6)) throw new Http(400, "tire count must be 4 or 6");
        return count.getAsInt();
    }

    // ---------------------------------------------------------------- alerts

    static final Pattern ACTIVITY_FLAG = Pattern.compile("(?i)Enable(.+)Activity");
    static final Pattern CLIP_FLAG = Pattern.compile("(?i)Include(.+)");

    /** Alerts (timeline items) of the given fleets with the drivers, vehicles and fleet names they name. */
    JsonObject alerts(Req r, Set<String> fleets) {
        List<JsonObject> items = where("alerts", a -> fleets.contains(str(a, "fleetId")));
        JsonObject out = page(r, timed(r, switched(r, items, ACTIVITY_FLAG, "activityType")));
        JsonArray timelines = out.remove("data").getAsJsonArray();
        Set<String> drivers = new LinkedHashSet<>(), vehicles = new LinkedHashSet<>();
        for (JsonElement t : timelines) {
            if (str(t.getAsJsonObject(), "driverId") != null) drivers.add(str(t.getAsJsonObject(), "driverId"));
            if (str(t.getAsJsonObject(), "fleetVehicleId") != null) vehicles.add(str(t.getAsJsonObject(), "fleetVehicleId"));
        }
        JsonArray ds = new JsonArray(), vs = new JsonArray();
        for (String id : drivers) {
            JsonObject d = find("drivers", id);
            if (d == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            for (String k : new String[]{"firstName", "lastName", "email", "phone"}) o.add(k, d.has(k) ? d.get(k) : JsonNull.INSTANCE);
            ds.add(o);
        }
        for (String id : vehicles) {
            JsonObject v = find("vehicles", id);
            if (v == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("fleetId", fleetsOf(v).stream().filter(fleets::contains).findFirst().orElse(null));
            for (String k : new String[]{"name", "licensePlate", "make", "model", "year", "diagnosticCodes"}) if (v.has(k)) o.add(k, v.get(k));
            vs.add(o);
        }
        JsonObject names = new JsonObject();
        for (String f : fleets) { JsonObject fl = find("fleets", f); if (fl != null) names.addProperty(f, str(fl, "name")); }
        out.add("timelines", timelines);
        out.add("eldaVexInfo", ds);
        out.add("fleetVehicleInfo", vs);
        out.add("fleetNames", names);
        return out;
    }

    JsonObject alertSettings(Req r) {
        JsonObject s = find("alertSettings", r.session.user);
        if (s == null) s = find("alertSettings", "default");
        if (s == null) return new JsonObject();
        JsonObject o = s.deepCopy();
        o.remove("id");
        return o;
    }

    static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    // ---------------------------------------------------------------- maintenance

    /** A timestamp as the app sends it (ISO date-time, with or without zone; a bare one is UTC), as an ISO instant. */
    static String utc(String s) {
        if (s == null) throw new Http(400, "timestamp missing");
        try { return java.time.Instant.parse(s).toString(); }
        catch (java.time.format.DateTimeParseException e) {
            try { return java.time.OffsetDateTime.parse(s).toInstant().toString(); }
            catch (java.time.format.DateTimeParseException e2) { return java.time.LocalDateTime.parse(s).toInstant(java.time.ZoneOffset.UTC).toString(); }
        }
    }

    JsonObject maintenanceOf(JsonObject v) {
        JsonObject m = find("maintenance", str(v, "id"));
        if (m == null) { m = new JsonObject(); m.addProperty("id", str(v, "id")); col("maintenance").add(m); }
        return m;
    }

    List<JsonObject> completed(JsonObject v) {
        return where("completedServices", c -> str(v, "id").equals(str(c, "fleetVehicleId")));
    }

    JsonObject completedRecord(JsonObject v, JsonObject b) {
        if (!b.has("completionOdometer") || !b.get("completionOdometer").isJsonObject()) throw new Http(400, "completionOdometer missing");
        JsonObject c = b.deepCopy();
        c.addProperty("completionTimeStamp", utc(str(b, "completionTimeStamp")));
        c.addProperty("vehicleId", str(v, "vehicleId"));
        c.addProperty("fleetVehicleId", str(v, "id"));
        c.addProperty("vehicleName", str(v, "name"));
        c.addProperty("vehicleMake", str(v, "make"));
        c.addProperty("vehicleModel", str(v, "model"));
        c.addProperty("licensePlate", str(v, "licensePlate"));
        if (!c.has("attachmentIds")) c.add("attachmentIds", new JsonArray());
        if (!c.has("serviceTypes")) c.add("serviceTypes", new JsonArray());
        return c;
    }

    static double meters(JsonElement m) {
        if (m == null || !m.isJsonObject() || !m.getAsJsonObject().has("value")) return Double.NaN;
        JsonObject o = m.getAsJsonObject();
        String u = str(o, "unit") == null ? "Meters" : str(o, "unit");
        double f = u.equals("Kilometers") ? 1000 : u.equals("Miles") ? 1609.344 : u.equals("NauticalMiles") ? 1852 : 1;
        return o.get("value").getAsDouble() * f;
    }

    static JsonObject measure(double meters, boolean imperial) {
        JsonObject o = new JsonObject();
        o.addProperty("unit", imperial ? "Miles" : "Kilometers");
        o.addProperty("value", Math.round(meters / (imperial ? 1609.344 : 1000) * 10) / 10.0);
        return o;
    }

    static JsonObject money(double amount) {
        JsonObject o = new JsonObject();
        o.addProperty("currencyCode", "USD");
        o.addProperty("amount", Math.round(amount * 100) / 100.0);
        return o;
    }

    /** Next service, distance and time left, last service and spending, worked out from the settings and the receipts. */
    JsonObject maintenanceSummary(JsonObject v, String system) {
        boolean imperial = "Imperial".equalsIgnoreCase(system);
        JsonObject m = maintenanceOf(v);
        List<JsonObject> done = completed(v);
        done.sort(Comparator.comparingLong(c -> parseTime(str(c, "completionTimeStamp"))));
        JsonObject s = new JsonObject();
        s.addProperty("organizationId", str(v, "organizationId"));
        s.addProperty("fleetVehicleId", str(v, "id"));
        s.addProperty("vehicleId", str(v, "vehicleId"));
        s.addProperty("pelrarioId", str(v, "pelrarioId"));
        s.addProperty("vehicleName", str(v, "name"));
        double odo = meters(v.get("odometer"));
        if (!Double.isNaN(odo)) s.add("odometer", measure(odo, imperial));
        double interval = meters(m.get("serviceIntervalDistance"));
        if (!Double.isNaN(interval)) s.add("serviceIntervalDistance", measure(interval, imperial));
        if (m.has("serviceIntervalDuration")) s.add("serviceIntervalDuration", m.get("serviceIntervalDuration"));
        JsonObject last = done.isEmpty() ? null : done.get(done.size() - 1);
        if (last != null) {
            s.add("lastServiceOdometer", measure(meters(last.get("completionOdometer")), imperial));
            s.addProperty("lastServiceTimestamp", str(last, "completionTimeStamp"));
        }
        double next = meters(m.get("nextServiceOdometer"));
        if (Double.isNaN(next) && last != null && !Double.isNaN(interval)) next = meters(last.get("completionOdometer")) + interval;
        if (!Double.isNaN(next)) {
            s.add("nextServiceOdometer", measure(next, imperial));
            if (!Double.isNaN(odo)) s.add("serviceDistanceDue", measure(next - odo, imperial));
        }
        String nextTime = str(m, "nextServiceTimestamp");
        if (nextTime == null && last != null && m.has("serviceIntervalDuration")) {
            JsonObject d = m.getAsJsonObject("serviceIntervalDuration");
            long days = Math.round(d.get("value").getAsDouble() * ("Weeks".equals(str(d, "unit")) ? 7 : 1));
            nextTime = java.time.Instant.parse(str(last, "completionTimeStamp")).plus(java.time.Duration.ofDays(days)).toString();
        }
        if (nextTime != null) {
            s.addProperty("nextServiceTimestamp", nextTime);
            JsonObject due = new JsonObject();
            due.addProperty("unit", "Days");
            due.addProperty("value", java.time.Duration.between(java.time.Instant.now(), java.time.Instant.parse(nextTime)).toDays());
            s.add("serviceDurationDue", due);
        }
        double total = 0;
        int paid = 0;
        for (JsonObject c : done) if (c.has("totalCost") && c.get("totalCost").isJsonObject()) { total += c.getAsJsonObject("totalCost").get("amount").getAsDouble(); paid++; }
        s.add("totalSpent", money(total));
        if (paid > 0) s.add("averageSpend", money(total / paid));
        if (done.size() > 1) {
            double span = meters(last.get("completionOdometer")) - meters(done.get(0).get("completionOdometer"));
            if (span > 0) {
                JsonObject a = new JsonObject();
                a.add("averageCost", money(total / (span / (imperial ? 1609.344 : 1000))));
                a.addProperty("distanceUnit", imperial ? "Miles" : "Kilometers");
                s.add("averageCostPerDistance", a);
            }
        }
        return s;
    }

    // ---------------------------------------------------------------- routes

    void routes() {
        // accounts: OAuth2 token, the signed-in user, password reset
        open("POST", "oauth2/token", this::token);
        on("GET", "me", r -> publicUser(r.user()));
        open("POST", "account/forgot-password", r -> {
            JsonObject u = userByLogin(str(r.json(), "email"));
            // The reply does not tell whether the account exists; the reset code goes to the outbox.
            if (u != null) {
                JsonObject m = new JsonObject();
                m.addProperty("userId", str(u, "id"));
                m.addProperty("token", b64url(UUID.randomUUID().toString().getBytes(StandardCharsets.US_ASCII)));
                add("passwordResets", m);
                System.out.println("Fleet server stand-in: password reset code for " + str(u, "id") + ": " + str(m, "token"));
            }
            return message("If the account exists, a reset link has been sent.");
        });
        open("POST", "account/reset-password", r -> {
            JsonObject b = r.json();
            JsonObject reset = col("passwordResets").stream()
                    .filter(m -> String.valueOf(str(b, "token")).equals(str(m, "token"))).findFirst().orElse(null);
            JsonObject u = reset == null ? null : find("users", str(reset, "userId"));
            if (u == null) throw new Http(400, "invalid reset token");
            if (!String.valueOf(str(b, "password")).equals(str(b, "confirmPassword"))) throw new Http(400, "passwords do not match");
            col("passwordResets").remove(reset);
            u.addProperty("password", str(b, "password"));
            return message("The password has been changed.");
        });

        // the SDK's own REST and push calls
        on("PATCH", "vehicles/{id}", r -> {
            JsonObject fv = where("vehicles", v -> r.p("id").equals(str(v, "vehicleId"))
                    && fleetsOf(v).stream().anyMatch(myFleets(r)::contains)).stream().findFirst()
                    .orElseThrow(() -> new Http(404, "vehicle " + r.p("id") + " not found"));
            if (!fv.has("vehicle") || !fv.get("vehicle").isJsonObject()) fv.add("vehicle", new JsonObject());
            JsonObject body = r.json();
            body.remove("id");
            return merge(fv.getAsJsonObject("vehicle"), body);
        });
        on("DELETE", "observers", r -> {
            String key = String.valueOf(r.q("key"));
            col("observers").removeIf(o -> r.session.user.equals(str(o, "userId")) && o.has("transport")
                    && (key.equals(str(o.getAsJsonObject("transport"), "deviceToken"))
                    || key.endsWith("://" + str(o.getAsJsonObject("transport"), "deviceToken"))));
            return message("Observers removed.");
        });

        // fleets and the admin's profile
        on("GET", "fleets", r -> page(r, where("fleets", f -> myFleets(r).contains(str(f, "id")))));
        on("GET", "fleets/admins/me", r -> me(r, "admins"));
        on("PATCH", "fleets/admins/me", r -> merge(me(r, "admins"), r.json()));
        on("GET", "fleets/info/accountstanding", r -> {
            // The standing of the user's fleets as set by setAccountStanding (Canceled when not set): the first one
            // that is not in good standing, else Good; no fleet is Canceled.
            Set<String> fleets = myFleets(r);
            JsonObject o = new JsonObject();
            o.addProperty("accountStanding", fleets.stream().map(f -> standings.getOrDefault(f, "Canceled"))
                    .filter(s -> !s.equals("Good")).findFirst().orElse(fleets.isEmpty() ? "Canceled" : "Good"));
            return o;
        });
        on("GET", "fleets/admins/me/alerts/settings", this::alertSettings);
        on("PUT", "fleets/admins/me/alerts/settings", r -> {
            JsonObject s = find("alertSettings", r.session.user);
            if (s == null) { s = new JsonObject(); s.addProperty("id", r.session.user); col("alertSettings").add(s); }
            merge(s, r.json());
            return null;
        });
        on("GET", "fleets/admins/me/alerts", r -> alerts(r, myFleets(r)));
        on("PATCH", "fleets/admins/me/alerts/{id}", r -> {
            JsonObject a = need("alerts", r.p("id"));
            if (!myFleets(r).contains(str(a, "fleetId"))) throw new Http(404, "alert not found");
            merge(a, r.json());
            return null;
        });
        on("GET", "fleets/{fleetId}/admins/me/alerts", r -> { myFleet(r, r.p("fleetId")); return alerts(r, Set.of(r.p("fleetId"))); });
        on("GET", "fleets/{fleetId}/geofences/{id}", r -> {
            JsonObject g = need("geofences", r.p("id"));
            if (!fleetsOf(g).contains(myFleet(r, r.p("fleetId")).get("id").getAsString())) throw new Http(404, "geofence not found");
            return g;
        });

        // vehicles
        on("GET", "fleets/vehicles", r -> page(r, where("vehicles", v -> fleetsOf(v).stream().anyMatch(myFleets(r)::contains))));
        on("GET", "fleets/{fleetId}/vehicles", r -> {
            String f = myFleet(r, r.p("fleetId")).get("id").getAsString();
            return page(r, where("vehicles", v -> fleetsOf(v).contains(f)));
        });
        on("GET", "fleets/{fleetId}/vehicles/available", r -> {
            String f = myFleet(r, r.p("fleetId")).get("id").getAsString();
            return page(r, where("vehicles", v -> fleetsOf(v).contains(f) && str(v, "driverId") == null));
        });
        on("GET", "fleets/{fleetId}/vehicles/images", r -> {
            String f = myFleet(r, r.p("fleetId")).get("id").getAsString(), id = String.valueOf(r.q("vehicleId"));
            JsonObject v = where("vehicles", x -> fleetsOf(x).contains(f) && (id.equals(str(x, "id")) || id.equals(str(x, "vehicleId"))))
                    .stream().findFirst().orElseThrow(() -> new Http(404, "vehicle " + id + " not found"));
            List<JsonObject> images = new ArrayList<>();
            if (v.has("images")) v.getAsJsonArray("images").forEach(i -> images.add(i.getAsJsonObject()));
            return page(r, images);
        });
        on("GET", "fleets/{fleetId}/vehicles/{id}", r -> fleetVehicle(r, r.p("fleetId"), r.p("id")));
        on("PATCH", "fleets/{fleetId}/vehicles/{id}", r -> { merge(fleetVehicle(r, r.p("fleetId"), r.p("id")), r.json()); return null; });
        on("GET", "vehicledetails/images", r -> array(where("vehicleImages", i ->
                (r.q("make") == null || r.q("make").equalsIgnoreCase(str(i, "make")))
                        && (r.q("model") == null || r.q("model").equalsIgnoreCase(str(i, "model")))
                        && (r.q("year") == null || r.q("year").equals(str(i, "year"))))));
        on("POST", "fleets/{fleetId}/publiclinks", r -> {
            myFleet(r, r.p("fleetId"));
            JsonObject link = r.json();
            link.addProperty("fleetId", r.p("fleetId"));
            add("publicLinks", link).addProperty("url", str(link, "id"));  // the link's token, which the app formats into its address
            return link;
        });

        // trips
        on("GET", "fleets/{fleetId}/vehicles/{id}/trips", r -> {
            JsonObject v = fleetVehicle(r, r.p("fleetId"), r.p("id"));
            return page(r, timed(r, where("trips", t -> ofVehicle(t, v))));
        });
        on("GET", "vehicles/{vehicleId}/trips/{tripId}", r -> trip(r, r.p("vehicleId"), r.p("tripId")));
        on("GET", "vehicles/{vehicleId}/trips/{tripId}/polyline", r -> {
            JsonObject t = trip(r, r.p("vehicleId"), r.p("tripId"));
            if (!t.has("polyline")) throw new Http(404, "no polyline");
            JsonObject o = new JsonObject();
            o.addProperty("id", str(t, "id"));
            o.add("polyline", t.get("polyline"));
            if (t.has("heading")) o.add("heading", t.get("heading"));
            return o;
        });
        on("GET", "vehicles/{vehicleId}/trips/{tripId}/speedingviolations", r -> {
            JsonElement s = trip(r, r.p("vehicleId"), r.p("tripId")).get("speedingViolations");
            return s == null ? new JsonArray() : s;
        });
        // trip count of the signed-in account (app review): the trips it drove or made in its fleets
        on("GET", "trips/count", r -> {
            Set<String> fleets = fleetsOf(r.user());
            return where("trips", t -> r.session.user.equals(str(t, "driverId")) || !Collections.disjoint(fleets, fleetsOf(t))).size();
        });
        on("GET", "fleets/drivers/me/trips", r -> page(r, timed(r, where("trips", t -> r.session.user.equals(str(t, "driverId"))))));
        on("GET", "fleets/drivers/{driverId}/trips", r -> {
            String d = str(myDriver(r, r.p("driverId")), "id");
            return page(r, timed(r, where("trips", t -> d.equals(str(t, "driverId")))));
        });

        // drivers
        on("GET", "fleets/drivers", r -> page(r, driverViews(where("drivers", d -> fleetsOf(d).stream().anyMatch(myFleets(r)::contains)))));
        on("GET", "fleets/drivers/me", r -> driverView(me(r, "drivers")));
        on("PATCH", "fleets/drivers/me", r -> driverView(merge(me(r, "drivers"), driverUpdate(r.json()))));
        on("PUT", "fleets/{fleetId}/drivers/me/assignments/{vehicleId}", r -> {
            assign(fleetDriver(r, r.p("fleetId"), r.session.user), fleetVehicle(r, r.p("fleetId"), r.p("vehicleId")));
            return null;
        });
        on("DELETE", "fleets/{fleetId}/drivers/me/assignments", r -> { unassign(fleetDriver(r, r.p("fleetId"), r.session.user)); return null; });
        on("GET", "fleets/{fleetId}/drivers", r -> {
            String f = myFleet(r, r.p("fleetId")).get("id").getAsString();
            return page(r, driverViews(where("drivers", d -> fleetsOf(d).contains(f))));
        });
        on("GET", "fleets/{fleetId}/drivers/{driverId}", r -> driverView(fleetDriver(r, r.p("fleetId"), r.p("driverId"))));
        on("PATCH", "fleets/{fleetId}/drivers/{driverId}", r -> { merge(fleetDriver(r, r.p("fleetId"), r.p("driverId")), driverUpdate(r.json())); return null; });
        on("POST", "fleets/{fleetId}/drivers/{driverId}/assignments/{vehicleId}", r -> {
            assign(fleetDriver(r, r.p("fleetId"), r.p("driverId")), fleetVehicle(r, r.p("fleetId"), r.p("vehicleId")));
            return null;
        });
        on("DELETE", "fleets/{fleetId}/drivers/{driverId}/assignments", r -> { unassign(fleetDriver(r, r.p("fleetId"), r.p("driverId"))); return null; });
        on("POST", "fleets/drivers/{driverId}/invitations", r -> {
            myDriver(r, r.p("driverId")).addProperty("invitationStatus", "Sent");
            // The invite link carries a set-password code, used by the sign-up like a reset code.
            JsonObject m = new JsonObject();
            m.addProperty("userId", r.p("driverId"));
            m.addProperty("token", b64url(UUID.randomUUID().toString().getBytes(StandardCharsets.US_ASCII)));
            add("passwordResets", m);
            return null;
        });
        on("POST", "fleets/drivers/{driverId}/images", r -> {
            JsonObject d = myDriver(r, r.p("driverId"));
            JsonObject b = r.json();
            byte[] bytes;
            try { bytes = Base64.getMimeDecoder().decode(String.valueOf(str(b, "imageBytes"))); }
            catch (IllegalArgumentException e) { throw new Http(400, "imageBytes is not base64"); }
            String format = str(b, "imageFormat") == null ? "jpeg" : str(b, "imageFormat").toLowerCase(Locale.US);
            JsonObject img = store(r, "image/" + format, bytes, str(d, "id"));
            d.add("profileImage", img);
            return img;
        });

        // devices
        on("GET", "fleets/mojios", r -> page(r, where("mojios", m -> fleetsOf(m).stream().anyMatch(myFleets(r)::contains))));
        // device onboarding: devices of the user's organisation that are in no fleet yet
        on("GET", "fleets/mojios/onboarding", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : where("mojios", m -> fleetsOf(m).isEmpty() && Objects.equals(str(m, "organizationId"), str(r.user(), "organizationId")))) {
                JsonObject o = new JsonObject();
                o.add("pelrario", m);
                if (m.has("vehicle")) o.add("vehicle", m.get("vehicle"));
                list.add(o);
            }
            JsonObject out = new JsonObject();
            out.add("vehicles", list);
            return out;
        });
        on("POST", "fleets/mojios/onboarding", r -> {
            JsonObject b = r.json();
            String fleet = str(b, "fleetId") != null ? myFleet(r, str(b, "fleetId")).get("id").getAsString()
                    : myFleets(r).stream().findFirst().orElseThrow(() -> new Http(400, "no fleet to onboard into"));
            JsonArray results = new JsonArray();
            boolean all = true;
            for (JsonElement e : b.has("devices") ? b.getAsJsonArray("devices") : new JsonArray()) {
                JsonObject d = e.getAsJsonObject();
                JsonObject m = where("mojios", x -> fleetsOf(x).isEmpty() && Objects.equals(str(x, "organizationId"), str(r.user(), "organizationId"))
                        && ((str(d, "id") != null && str(d, "id").equals(str(x, "id"))) || (str(d, "serialNumber") != null && str(d, "serialNumber").equals(str(x, "imei")))))
                        .stream().findFirst().orElse(null);
                JsonObject res = new JsonObject();
                res.addProperty("id", str(d, "id") != null ? str(d, "id") : str(d, "serialNumber"));
                res.addProperty("serialNumber", str(d, "serialNumber"));
                if (m != null) {
                    JsonArray fleets = new JsonArray();
                    fleets.add(fleet);
                    m.add("fleetIds", fleets);
                    if (str(d, "name") != null) m.addProperty("name", str(d, "name"));
                    res.addProperty("pelrarioId", str(m, "id"));
                    res.addProperty("status", "Onboarded");
                } else {
                    all = false;
                    res.addProperty("status", "NotFound");
                }
                results.add(res);
            }
            JsonObject out = new JsonObject();
            out.addProperty("success", all && results.size() > 0);
            out.add("devices", results);
            return out;
        });
        on("GET", "fleets/mojios/{id}", r -> {
            JsonObject m = need("mojios", r.p("id"));
            if (fleetsOf(m).stream().noneMatch(myFleets(r)::contains)) throw new Http(404, "device not found");
            return m;
        });

        // maintenance: a vehicle's service settings, its summary and its completed services (receipts)
        on("GET", "fleets/{fleetId}/vehicles/{id}/maintenanceservices/summary", r ->
                maintenanceSummary(fleetVehicle(r, r.p("fleetId"), r.p("id")), r.q("systemOfMeasurement")));
        on("POST", "fleets/{fleetId}/vehicles/{id}/maintenanceservices", r -> {
            JsonObject v = fleetVehicle(r, r.p("fleetId"), r.p("id"));
            JsonObject b = r.json();
            JsonObject m = maintenanceOf(v);
            if (b.has("maintenanceServiceInterval") && b.get("maintenanceServiceInterval").isJsonObject()) {
                JsonObject i = b.getAsJsonObject("maintenanceServiceInterval");
                for (String k : new String[] {"distance", "duration"}) if (i.has(k)) m.add("serviceInterval" + Character.toUpperCase(k.charAt(0)) + k.substring(1), i.get(k));
            }
            if (b.has("currentOdometer") && b.get("currentOdometer").isJsonObject()) v.add("odometer", b.get("currentOdometer"));
            if (b.has("nextServiceOdometer")) m.add("nextServiceOdometer", b.get("nextServiceOdometer"));
            if (str(b, "nextServiceTimestamp") != null) m.addProperty("nextServiceTimestamp", utc(str(b, "nextServiceTimestamp")));
            return null;
        });
        on("GET", "fleets/{fleetId}/vehicles/{id}/maintenanceservices/completed", r -> {
            List<JsonObject> list = completed(fleetVehicle(r, r.p("fleetId"), r.p("id")));
            list.sort(Comparator.comparingLong(c -> parseTime(str(c, "completionTimeStamp"))));
            if (!"Ascending".equalsIgnoreCase(r.q("sortOrder"))) Collections.reverse(list);
            return array(list);
        });
        on("POST", "fleets/{fleetId}/vehicles/{id}/maintenanceservices/completed", r -> {
            JsonObject v = fleetVehicle(r, r.p("fleetId"), r.p("id"));
            JsonObject c = completedRecord(v, r.json());
            if (completed(v).stream().anyMatch(x -> str(c, "completionTimeStamp").equals(str(x, "completionTimeStamp"))))
                throw new Http(409, "a service completed at " + str(c, "completionTimeStamp") + " already exists");
            col("completedServices").add(c);
            return c;
        });
        on("PUT", "fleets/{fleetId}/vehicles/{id}/maintenanceservices/completed/{timestamp}", r -> {
            JsonObject v = fleetVehicle(r, r.p("fleetId"), r.p("id"));
            String at = utc(r.p("timestamp"));
            JsonObject old = completed(v).stream().filter(x -> at.equals(str(x, "completionTimeStamp"))).findFirst()
                    .orElseThrow(() -> new Http(404, "no service completed at " + at));
            JsonObject c = completedRecord(v, r.json());
            col("completedServices").remove(old);
            col("completedServices").add(c);
            return c;
        });
        on("DELETE", "fleets/{fleetId}/vehicles/{id}/maintenanceservices/completed", r -> {
            JsonObject v = fleetVehicle(r, r.p("fleetId"), r.p("id"));
            Set<String> times = new HashSet<>();
            for (JsonElement e : JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonArray())
                times.add(utc(str(e.getAsJsonObject(), "completedMaintenanceTimestamp")));
            List<JsonObject> gone = completed(v).stream().filter(x -> times.contains(str(x, "completionTimeStamp"))).collect(Collectors.toList());
            if (gone.size() != times.size()) throw new Http(404, "service to delete not found");
            col("completedServices").removeAll(gone);
            return null;
        });

        // dashcam clips
        on("GET", "fleets/{fleetId}/calverel/events", r -> {
            String f = myFleet(r, r.p("fleetId")).get("id").getAsString();
            return page(r, timed(r, switched(r, where("clips", c -> fleetsOf(c).contains(f)), CLIP_FLAG, "videoClipType")));
        });
        on("GET", "fleets/{fleetId}/vehicle/{id}/calverel/events", r -> {
            JsonObject v = fleetVehicle(r, r.p("fleetId"), r.p("id"));
            return page(r, timed(r, where("clips", c -> str(v, "id").equals(str(c, "fleetVehicleId")))));
        });
        Handler clip = r -> {
            JsonObject c = need("clips", r.p("clipId"));
            if (!myFleets(r).contains(str(c, "fleetId"))) throw new Http(404, "clip not found");
            return c;
        };
        on("GET", "fleets/calverel/events/{clipId}", clip);
        // asks the clip's camera to upload it: the videos still on the device become requested
        on("GET", "calverel/event/fetch/{clipId}", r -> {
            JsonObject c = (JsonObject) clip.handle(r);
            for (JsonElement e : c.has("contents") ? c.getAsJsonArray("contents") : new JsonArray())
                if ("OnDevice".equals(str(e.getAsJsonObject(), "videoStatus"))) e.getAsJsonObject().addProperty("videoStatus", "Requested");
            return c;
        });
        // a public link to a clip's playlist, and a direct link to one of its videos
        on("GET", "calverel/video/playlist/{clipId}/share", r -> {
            JsonObject c = (JsonObject) clip.handle(r);
            return r.base + "/share/clips/" + str(c, "id");
        });
        on("GET", "calverel/video/playlist/{clipId}/{videoId}/directlink", r -> {
            JsonObject c = (JsonObject) clip.handle(r);
            return r.base + "/calverel/video/download/" + str(c, "id") + "/" + r.p("videoId");
        });
        // an uploaded video of a clip (its content's "file", beside the seed); HEAD gives its size
        Handler video = r -> {
            JsonObject c = (JsonObject) clip.handle(r);
            for (JsonElement e : c.has("contents") ? c.getAsJsonArray("contents") : new JsonArray()) {
                JsonObject v = e.getAsJsonObject();
                if (!r.p("videoId").equals(str(v, "videoId"))) continue;
                if (!"Uploaded".equals(str(v, "videoStatus")) || str(v, "file") == null) throw new Http(404, "video not uploaded yet");
                Blob b = new Blob();
                b.type = "video/mp4";
                b.bytes = Files.readAllBytes(seedDir.resolve(str(v, "file")));
                return b;
            }
            throw new Http(404, "video not found");
        };
        on("GET", "calverel/video/download/{clipId}/{videoId}", video);
        on("HEAD", "calverel/video/download/{clipId}/{videoId}", video);
        // a dashcam's live stream, one per channel: the device's "liveFile" (beside the seed) stands in for the stream
        Handler dashcam = r -> where("mojios", m -> r.p("imei").equals(str(m, "imei")) && "Obd2Calverel".equals(str(m, "hardwareType"))
                && fleetsOf(m).stream().anyMatch(myFleets(r)::contains)).stream().findFirst().orElseThrow(() -> new Http(404, "dashcam not found"));
        on("GET", "calverel/{imei}/video/livestream", r -> {
            JsonObject m = (JsonObject) dashcam.handle(r), o = new JsonObject();
            String channel = r.q("channel") == null ? "EXTERNAL" : r.q("channel").toUpperCase(Locale.ROOT);
            o.addProperty("id", "live-" + str(m, "id") + "-" + channel);
            o.addProperty("highQuality", "true".equals(r.q("highQuality")));
            o.addProperty("channel", channel.charAt(0) + channel.substring(1).toLowerCase(Locale.ROOT));
            o.addProperty("hlsUrl", r.base + "/calverel/" + r.p("imei") + "/live/" + channel);
            return o;
        });
        on("DELETE", "calverel/{imei}/video/livestream/{streamId}", r -> { dashcam.handle(r); return null; });
        on("GET", "calverel/{imei}/live/{channel}", r -> {
            JsonObject m = (JsonObject) dashcam.handle(r);
            if (str(m, "liveFile") == null) throw new Http(404, "no live stream");
            Blob b = new Blob();
            b.type = "video/mp4";
            b.bytes = Files.readAllBytes(seedDir.resolve(str(m, "liveFile")));
            return b;
        });

        // tire scans
        on("GET", "fleets/{fleetId}/vehicles/{id}/tires/{tireLocation}/scans", r ->
                tireScans(str(fleetVehicle(r, r.p("fleetId"), r.p("id")), "id"), tireLocation(r)));
        on("POST", "fleets/{fleetId}/vehicles/{id}/tires/{tireLocation}/scans", r ->
                scanTire(r, fleetVehicle(r, r.p("fleetId"), r.p("id"))));
        on("DELETE", "fleets/{fleetId}/vehicles/{id}/tires/{tireLocation}/scans/{scanId}", r -> {
            JsonObject v = fleetVehicle(r, r.p("fleetId"), r.p("id"));
            JsonObject scan = find("tireScans", r.p("scanId"));
            JsonObject result = new JsonObject();
            result.addProperty("documentId", r.p("scanId"));
            if (scan == null || !str(v, "id").equals(str(scan, "vehicleId")) || !tireLocation(r).equals(str(scan, "tireLocation"))) {
                result.addProperty("status", "NotFound");
                result.addProperty("errorMessage", "scan " + r.p("scanId") + " not found");
            } else {
                col("tireScans").remove(scan);
                result.addProperty("status", "Success");
            }
            JsonArray out = new JsonArray();
            out.add(result);
            return out;
        });
        on("PUT", "fleets/{fleetId}/vehicles/{id}/tires", r -> {
            fleetVehicle(r, r.p("fleetId"), r.p("id")).addProperty("tireCount", tireCount(r.json()));
            return null;
        });
        on("PUT", "fleets/drivers/me/vehicle/tires", r -> {
            driverVehicle(r).addProperty("tireCount", tireCount(r.json()));
            return null;
        });

        // images and archives
        on("POST", "images", this::upload);
        on("POST", "archives", this::upload);
        open("GET", "images/{id}", r -> {
            Blob b = blobs.get(r.p("id"));
            if (b == null) throw new Http(404, "image not found");
            return b;
        });
        on("DELETE", "archives/{id}", r -> {
            Blob b = blobs.get(r.p("id"));
            if (b == null || !r.session.user.equals(b.owner)) throw new Http(404, "archive not found");
            blobs.remove(r.p("id"));
            return null;
        });

        // last, so that the fixed paths of the same length match first
        on("GET", "fleets/{id}", r -> myFleet(r, r.p("id")));
        on("PUT", "{resource}/{id}/observers", r -> {
            JsonObject o = r.json();
            if (str(o, "name") == null) throw new Http(400, "observer name missing");
            col("observers").removeIf(x -> r.session.user.equals(str(x, "userId")) && str(o, "name").equals(str(x, "name")));
            JsonObject stored = o.deepCopy();
            stored.addProperty("userId", r.session.user);
            stored.addProperty("resource", r.p("resource") + "/" + r.p("id"));
            col("observers").add(stored);
            return o;
        });
    }
}
