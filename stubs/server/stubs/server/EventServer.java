/*
 * Stand-in for the event backend, which cannot be had: the activation server (the app's placeholder
 * https://api.example) and each event's API server (https://<eventDomain>) in one small HTTP server
 * on 127.0.0.1. It serves the /api/1/... endpoints the app calls, the upload URL it hands out and the
 * files its data links to, with real state loaded from event-server-data.json beside it (events,
 * attendees, activation codes, passwords, profiles, starred sessions, points, QR links) plus the
 * session tokens and uploaded files made while it runs. Events are found by activation code or
 * session token (header SessionToken), since every domain maps to this one server when the app's
 * system property ralrolor.api.url points at it. "{{BASE}}" in the data becomes this server's URL.
 * Files: event-files/ beside the data file. Start: new EventServer(dataFile).start(0), or
 * mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.server.EventServer (port 8080); another port:
 * after test-compile, mvn -q exec:java ... -Dexec.args=9090 (exec.args would also replace android-prep's arguments).
 */
package stubs.server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * Loads the data file in start, copying it through norm and mapping each attendee map to its event
 * in an identity map, then answers every request inside one lock, turning any runtime or I/O
 * failure into a 400. route checks file and upload paths and the two code-keyed GETs first, then
 * the three POSTs that need no token, and answers 401 to every other request unless the
 * SessionToken header names an issued token. Handlers change the attendee maps in place, so
 * activations, passwords, profiles, scans, points and stars last only until restart replaces the
 * instance on that port. Validation failures return 422 with Name/Text pairs.
 */
@SuppressWarnings("unchecked")
public final class EventServer {
    public static final String DATA_FILE = "stubs/server/event-server-data.json";
    static final String[] PROFILE_KEYS = {"Name", "Company", "JobTitle", "Phone", "Email", "Address", "Image"};
    static final String[] EVENT_DATA_KEYS = {"Event", "ScreenMap", "SessionList", "SponsorList", "PresenterList", "ChatList"};

    private final File dataFile;
    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class).serializeNulls();
    private List<Map<String, Object>> events;
    private final Map<Map<String, Object>, Map<String, Object>> eventOf = new IdentityHashMap<>();
    private final Map<String, Map<String, Object>> tokens = new HashMap<>();
    private final Map<String, Map<String, Object>> uploadSlots = new HashMap<>();
    private final Map<String, Reply> uploads = new HashMap<>();
    private static final Map<Integer, EventServer> RUNNING = new java.util.concurrent.ConcurrentHashMap<>();
    private HttpServer http;
    /** The paths of the requests served so far, in order: what the app fetched. */
    public final List<String> served = new ArrayList<>();
    private String base;

    record Reply(int status, String type, byte[] body) {}

    public EventServer(File dataFile) {
        this.dataFile = dataFile;
    }

    /** Starts on 127.0.0.1 (port 0: a free one), loads the data and returns the base URL. */
    public synchronized String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        String text = Files.readString(dataFile.toPath()).replace("{{BASE}}", base);
        events = (List<Map<String, Object>>) ((Map<String, Object>) norm(json.fromJson(text))).get("Events");
        for (Map<String, Object> event : events) {
            for (Object attendee : (List<Object>) event.get("Attendees")) eventOf.put((Map<String, Object>) attendee, event);
        }
        http.createContext("/", this::handle);
        http.start();
        RUNNING.put(http.getAddress().getPort(), this);
        return base;
    }

    public void stop() { // not under the lock, which a running request may be waiting for
        RUNNING.remove(http.getAddress().getPort(), this);
        http.stop(0);
    }

    /**
     * For tests: a fresh server (the state of the data file) in place of the one of this JVM at url's
     * port, or on a free port when url is null. The app keeps its API clients, so the URL stays valid.
     */
    public static String restart(String url) throws IOException {
        int port = url == null ? 0 : java.net.URI.create(url).getPort();
        EventServer old = RUNNING.get(port);
        if (old != null) old.stop();
        return new EventServer(new File(DATA_FILE)).start(port);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String url = new EventServer(new File(args.length > 1 ? args[1] : DATA_FILE)).start(port);
        System.out.println("Event server at " + url + " (set -Dralrolor.api.url=" + url + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        synchronized (this) {
            try {
                reply = route(exchange);
            } catch (RuntimeException | IOException e) {
                reply = new Reply(400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        served.add(path);
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        if (method.equals("GET") && path.startsWith("/files/")) return file(path.substring(7));
        if (method.equals("PUT") && path.startsWith("/upload/")) return upload(path.substring(8), bytes, exchange.getRequestHeaders().getFirst("Content-Type"));
        if (method.equals("GET") && path.startsWith("/api/1/initialize/")) {
            Map<String, Object> attendee = byCode(path.substring(18));
            return attendee == null ? status(404, "Unknown activation code") : ok(Map.of("EventDomain", eventOf.get(attendee).get("Domain")));
        }
        if (method.equals("GET") && path.startsWith("/api/1/appdata/")) {
            Map<String, Object> attendee = byCode(path.substring(15));
            return attendee == null ? status(404, "Unknown activation code") : ok(appData(attendee));
        }
        Map<String, Object> body = bytes.length == 0 ? new HashMap<>() : (Map<String, Object>) json.fromJson(new String(bytes, StandardCharsets.UTF_8));
        switch (method + " " + path) {
            case "POST /api/1/resendactivationcode": return resend(str(body, "Email"));
            case "POST /api/1/activate": return activate(body);
            case "POST /api/1/auth": return auth(body);
            default: break;
        }
        Map<String, Object> me = tokens.get(exchange.getRequestHeaders().getFirst("SessionToken"));
        if (me == null) return status(401, "Missing or invalid session token");
        switch (method + " " + path) {
            case "POST /api/1/updatepassword": return updatePassword(me, body);
            case "GET /api/1/profile": return ok(profile(me));
            case "POST /api/1/profile": return updateProfile(me, body);
            case "POST /api/1/profilepicupload": return uploadUrl(me, str(body, "FileName"));
            case "POST /api/1/qrscan": return qrScan(me, str(body, "Link"));
            case "GET /api/1/leaderboard": return leaderboard(me);
            case "POST /api/1/sessionstar": return sessionStar(me, body);
            default: return status(404, "No such endpoint: " + method + " " + path);
        }
    }

    private Reply resend(String email) {
        int count = 0;
        for (Map<String, Object> attendee : eventOf.keySet()) {
            if (email != null && email.trim().equalsIgnoreCase(str(profile(attendee), "Email"))) count++;
        }
        if (count == 0) return invalid("Email", "No attendee is registered with this email address.");
        return ok(Map.of("Message", (count == 1 ? "Your activation code was" : count + " activation codes were") + " sent to " + email.trim() + "."));
    }

    private Reply activate(Map<String, Object> body) {
        Map<String, Object> attendee = byCode(str(body, "ActivationCode"));
        if (attendee == null) return invalid("ActivationCode", "Unknown activation code.");
        Map<String, Object> event = (Map<String, Object>) eventOf.get(attendee).get("Event");
        List<Object> errors = new ArrayList<>();
        String password = str(body, "Password");
        if (Boolean.TRUE.equals(event.get("RequirePassword"))) {
            // without a password to guard, an activated attendee may activate again (a new device)
            if (Boolean.TRUE.equals(attendee.get("HasActivated"))) error(errors, "ActivationCode", "This code is already activated: please log in.");
            if (password == null || password.length() < 6) error(errors, "Password", "The password needs at least 6 characters.");
        }
        if (event.get("Terms") != null && blank(str(body, "Terms"))) error(errors, "Terms", "Please accept the terms.");
        if (!errors.isEmpty()) return new Reply(422, "application/json", json.toJson(errors).getBytes(StandardCharsets.UTF_8));
        attendee.put("HasActivated", true);
        if (!blank(password)) attendee.put("Password", password);
        return ok(Map.of("SessionToken", issueToken(attendee)));
    }

    private Reply auth(Map<String, Object> body) {
        Map<String, Object> attendee = byCode(str(body, "ActivationCode"));
        if (attendee == null) return invalid("ActivationCode", "Unknown activation code.");
        if (!Boolean.TRUE.equals(attendee.get("HasActivated"))) return invalid("ActivationCode", "This code is not activated yet: please register.");
        Map<String, Object> event = (Map<String, Object>) eventOf.get(attendee).get("Event");
        if (Boolean.TRUE.equals(event.get("RequirePassword")) && !Objects.equals(str(body, "Password"), attendee.get("Password"))) {
            return invalid("Password", "The password is wrong.");
        }
        return ok(Map.of("SessionToken", issueToken(attendee)));
    }

    private Reply updatePassword(Map<String, Object> me, Map<String, Object> body) {
        List<Object> errors = new ArrayList<>();
        String newPassword = str(body, "Password_New");
        if (me.get("Password") != null && !me.get("Password").equals(str(body, "Password_Old"))) error(errors, "Password_Old", "The current password is wrong.");
        if (newPassword == null || newPassword.length() < 6) error(errors, "Password_New", "The new password needs at least 6 characters.");
        if (newPassword != null && !newPassword.equals(str(body, "Password_Confirm"))) error(errors, "Password_Confirm", "The passwords do not match.");
        if (!errors.isEmpty()) return new Reply(422, "application/json", json.toJson(errors).getBytes(StandardCharsets.UTF_8));
        me.put("Password", newPassword);
        return ok(Map.of());
    }

    private Reply updateProfile(Map<String, Object> me, Map<String, Object> body) {
        if (blank(str(body, "Name"))) return invalid("Name", "The name is required.");
        String email = str(body, "Email");
        if (!blank(email) && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return invalid("Email", "The email address is not valid.");
        Map<String, Object> profile = (Map<String, Object>) me.get("Profile");
        for (String key : PROFILE_KEYS) {
            if (!key.equals("Image")) profile.put(key, body.get(key) == null ? "" : str(body, key));
        }
        return ok(Map.of());
    }

    private Reply uploadUrl(Map<String, Object> me, String fileName) {
        if (blank(fileName)) return invalid("FileName", "The file name is required.");
        String slot = UUID.randomUUID().toString();
        uploadSlots.put(slot, me);
        return ok(Map.of("UploadURL", base + "/upload/" + slot + "/" + URLEncoder.encode(fileName, StandardCharsets.UTF_8).replace("+", "%20")));
    }

    private Reply upload(String slotAndName, byte[] bytes, String contentType) {
        String[] parts = slotAndName.split("/", 2);
        Map<String, Object> attendee = uploadSlots.remove(parts[0]);
        if (attendee == null || parts.length < 2) return status(403, "This upload URL is not valid");
        String name = "uploads/" + parts[0] + "/" + parts[1];
        uploads.put(name, new Reply(200, contentType == null ? "application/octet-stream" : contentType.split(";")[0].trim(), bytes));
        ((Map<String, Object>) attendee.get("Profile")).put("Image", base + "/files/" + name);
        return new Reply(200, "text/plain", new byte[0]);
    }

    private Reply qrScan(Map<String, Object> me, String link) {
        Map<String, Object> event = eventOf.get(me);
        for (Object o : (List<Object>) event.get("QrLinks")) {
            Map<String, Object> qr = (Map<String, Object>) o;
            if (!qr.get("Link").equals(link)) continue;
            if (qr.get("Refused") != null) return qrResponse(false, str(qr, "Refused"));
            List<Object> scanned = (List<Object>) me.get("Scanned");
            if (scanned.contains(link)) return qrResponse(false, "You have already scanned this code.");
            scanned.add(link);
            Map<String, Object> points = (Map<String, Object>) me.get("Points");
            long add = ((Number) qr.get("Points")).longValue();
            points.merge(str(qr, "Category"), add, (a, b) -> ((Number) a).longValue() + (long) b);
            return qrResponse(true, qr.get("Message") + " +" + add + " points (" + qr.get("Category") + ").");
        }
        return qrResponse(false, "This code does not belong to " + ((Map<String, Object>) event.get("Event")).get("Name") + ".");
    }

    private Reply leaderboard(Map<String, Object> me) {
        List<Object> mine = new ArrayList<>();
        ((Map<String, Object>) me.get("Points")).forEach((category, points) -> mine.add(Map.of("Category", category, "Points", points)));
        List<Map<String, Object>> board = new ArrayList<>();
        for (Object o : (List<Object>) eventOf.get(me).get("Attendees")) {
            Map<String, Object> attendee = (Map<String, Object>) o;
            Map<String, Object> profile = profile(attendee);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Attendee_ZNID", attendee.get("Attendee_ZNID"));
            row.put("Name", profile.get("Name"));
            for (String key : new String[] {"JobTitle", "Company", "Image"}) row.put(key, blank(str(profile, key)) ? null : profile.get(key));
            row.put("Points", ((Map<String, Object>) attendee.get("Points")).values().stream().mapToLong(p -> ((Number) p).longValue()).sum());
            board.add(row);
        }
        board.sort((a, b) -> Long.compare((long) b.get("Points"), (long) a.get("Points")));
        return ok(Map.of("MyPoints", mine, "Leaderboard", board));
    }

    private Reply sessionStar(Map<String, Object> me, Map<String, Object> body) {
        Object id = body.get("Session_ZNID") instanceof Number n ? (Object) n.longValue() : null;
        boolean known = ((List<Object>) eventOf.get(me).get("SessionList")).stream().anyMatch(s -> ((Map<String, Object>) s).get("Session_ZNID").equals(id));
        if (!known) return invalid("Session_ZNID", "Unknown session.");
        List<Object> starred = (List<Object>) me.get("Starred");
        starred.remove(id);
        if (Boolean.TRUE.equals(body.get("IsStarred"))) starred.add(id);
        starred.sort((a, b) -> Long.compare((long) a, (long) b));
        return ok(Map.of("Session_ZNIS_Starred", starred));
    }

    private Map<String, Object> appData(Map<String, Object> attendee) {
        Map<String, Object> event = eventOf.get(attendee);
        Map<String, Object> profile = profile(attendee);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Attendee", Map.of("Name", profile.get("Name"), "Email", profile.get("Email"), "HasActivated", attendee.get("HasActivated")));
        data.put("Session_ZNIS_Starred", attendee.get("Starred"));
        for (String key : EVENT_DATA_KEYS) data.put(key, event.get(key));
        return data;
    }

    private Reply file(String name) throws IOException {
        if (uploads.containsKey(name)) return uploads.get(name);
        name = URLDecoder.decode(name, StandardCharsets.UTF_8);
        File file = new File(new File(dataFile.getAbsoluteFile().getParentFile(), "event-files"), name);
        if (name.contains("/") || name.contains("..") || !file.isFile()) return status(404, "No such file: " + name);
        String ext = name.substring(name.lastIndexOf('.') + 1);
        String type = Map.of("pdf", "application/pdf", "png", "image/png", "jpg", "image/jpeg", "html", "text/html; charset=utf-8", "mp4", "video/mp4")
                .getOrDefault(ext, "application/octet-stream");
        return new Reply(200, type, Files.readAllBytes(file.toPath()));
    }

    private Map<String, Object> byCode(String code) {
        String wanted = code == null ? "" : URLDecoder.decode(code, StandardCharsets.UTF_8).trim();
        for (Map<String, Object> attendee : eventOf.keySet()) {
            if (wanted.equalsIgnoreCase(str(attendee, "ActivationCode"))) return attendee;
        }
        return null;
    }

    private String issueToken(Map<String, Object> attendee) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, attendee);
        return token;
    }

    /** The 7 profile keys, none null (the app requires all of them). */
    private Map<String, Object> profile(Map<String, Object> attendee) {
        Map<String, Object> stored = (Map<String, Object>) attendee.get("Profile");
        Map<String, Object> profile = new LinkedHashMap<>();
        for (String key : PROFILE_KEYS) profile.put(key, stored.get(key) == null ? "" : stored.get(key));
        return profile;
    }

    private Reply qrResponse(boolean accepted, String message) {
        return ok(Map.of("Accepted", accepted, "Message", message));
    }

    private static void error(List<Object> errors, String name, String text) {
        errors.add(Map.of("Name", name, "Text", text));
    }

    /** 422 with the validation body the app reads: [{"Name":..,"Text":..}]. */
    private Reply invalid(String name, String text) {
        List<Object> errors = new ArrayList<>();
        error(errors, name, text);
        return new Reply(422, "application/json", json.toJson(errors).getBytes(StandardCharsets.UTF_8));
    }

    private Reply status(int code, String message) {
        return new Reply(code, "application/json", json.toJson(Map.of("Message", message)).getBytes(StandardCharsets.UTF_8));
    }

    private Reply ok(Object body) {
        return new Reply(200, "application/json; charset=utf-8", json.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static String str(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value == null ? null : value.toString();
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    /** Mutable copy of parsed JSON with whole numbers as Long, so they are written back as 12, not 12.0. */
    private static Object norm(Object value) {
        if (value instanceof Map<?, ?> map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            map.forEach((k, v) -> copy.put((String) k, norm(v)));
            return copy;
        }
        if (value instanceof List<?> list) {
            List<Object> copy = new ArrayList<>();
            for (Object v : list) copy.add(norm(v));
            return copy;
        }
        if (value instanceof Double d && d == Math.rint(d)) return d.longValue();
        return value;
    }
}
