// Stand-in for the app's servers (main backend, Biodiv, Mapbox, Aurora): the local replacement server, started in-process.
package com.evvatia.w.devserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Local replacement server: stands in for the app's servers (the main backend and the foreign
 * hosts the jobs call) with real work on in-memory state seeded from devserver-seed.json.
 * Listens on 127.0.0.1 only. Start with {@link #start()}, read {@link #baseUrl()}, end with
 * {@link #stop()}; {@code main} starts it and prints the URL.
 *
 * Path prefixes (every host is one path prefix of this one server, under baseUrl()):
 *   /          main backend: https://api.trailapp.example/, https://api.backend.example/,
 *              https://api.app.example/ (all paths as annotated, e.g. /profile/?expand/)
 *   /biodiv/   Biodiv Sports https://biodiv-sports.fr/api/v2/  -> /biodiv/sensitivearea/?format=json&page=N
 *              (any path between /biodiv/ and sensitivearea/ is accepted, e.g. /biodiv/api/v2/sensitivearea/)
 *   /mapbox/   Mapbox https://api.mapbox.com -> /mapbox/geocoding/v5/{mode}/{query}.json and
 *              /mapbox/matching/v5/{profile}/{lng,lat;...} (same answer under /mapbox/directions/v5/...).
 *              mapbox-java's MapboxGeocoding uses an absolute path, which drops the base path, so
 *              /geocoding/v5/..., /matching/v5/... and /directions/v5/... are also served at the root.
 *   /aurora/   Aurora: https://api.service.example/ and https://aurora.backend.example/
 *              -> /aurora/api/app/activate-free-purchase
 * A new sign-up gets a 403 on outings, comments and likes until it opens the link of its validation
 * email (POST /verify/resend/, then {@link #validationLink}); the app reads any 403 that way.
 * Seed users and details: README.md, "The local replacement server".
 */
public final class LocalServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private record Route(String method, Pattern pattern, Handler handler) {}

    /** An error answer: status plus JSON body. */
    static final class HttpError extends RuntimeException {
        final int status;
        final JsonElement body;

        HttpError(int status, String field, String message) {
            super(message);
            this.status = status;
            this.body = Json.o("name", reason(status), "field", field, "message", message, "status", status);
        }

        HttpError(int status, JsonElement body) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
        }
    }

    /** A non-plain answer: status, headers, JSON or raw bytes. */
    static final class Resp {
        int status = 200;
        JsonElement json;
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        final Map<String, String> headers = new LinkedHashMap<>();

        static Resp of(int status, JsonElement json) {
            Resp r = new Resp();
            r.status = status;
            r.json = json;
            return r;
        }

        Resp header(String k, Object v) {
            headers.put(k, String.valueOf(v));
            return this;
        }
    }

    /** One uploaded multipart part. */
    record Part(String name, String filename, String contentType, byte[] data) {
        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** A parsed request. */
    final class Req {
        final String method, path;
        final Headers headers;
        final Map<String, List<String>> query = new LinkedHashMap<>(), form = new LinkedHashMap<>();
        final Map<String, Part> parts = new LinkedHashMap<>();
        JsonElement json;
        Matcher match;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase();
            headers = ex.getRequestHeaders();
            String raw = ex.getRequestURI().getRawPath();
            path = raw.length() > 1 && raw.endsWith("/") ? raw.substring(0, raw.length() - 1) : raw;
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), query);
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = headers.getFirst("Content-Type") == null ? "" : headers.getFirst("Content-Type");
            if (body.length == 0) return;
            if (ct.startsWith("multipart/")) parseMultipart(body, ct);
            else if (ct.contains("json")) json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            else parseUrlEncoded(new String(body, StandardCharsets.UTF_8), form);
        }

        String group(int i) {
            return URLDecoder.decode(match.group(i), StandardCharsets.UTF_8);
        }

        int id(int i) {
            return Integer.parseInt(match.group(i));
        }

        /** A parameter from the form, a multipart text part, the JSON body or the query, in that order. */
        String p(String name) {
            List<String> v = form.get(name);
            if (v != null && !v.isEmpty()) return v.get(0);
            Part part = parts.get(name);
            if (part != null && part.filename() == null) return part.text();
            if (json != null && json.isJsonObject()) {
                String s = Json.s(json.getAsJsonObject(), name);
                if (s != null) return s;
            }
            v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        boolean has(String name) {
            return p(name) != null || form.containsKey(name);
        }

        String need(String name) {
            String v = p(name);
            if (v == null || v.isBlank()) throw new HttpError(422, name, name + " cannot be blank.");
            return v.trim();
        }

        /** Every value of a repeated field (name, name[] and name[i] forms). */
        List<String> all(String name) {
            List<String> out = new ArrayList<>();
            for (Map.Entry<String, List<String>> e : form.entrySet()) {
                String k = e.getKey();
                if (k.equals(name) || k.equals(name + "[]") || k.matches(Pattern.quote(name) + "\\[\\d+]")) out.addAll(e.getValue());
            }
            for (Part part : parts.values()) {
                String k = part.name();
                if (part.filename() == null && (k.equals(name) || k.matches(Pattern.quote(name) + "\\[\\d*]"))) out.add(part.text());
            }
            if (out.isEmpty() && json != null && json.isJsonObject() && json.getAsJsonObject().get(name) instanceof com.google.gson.JsonArray a)
                for (JsonElement e : a) out.add(e.getAsString());
            return out;
        }

        JsonObject body() {
            if (json == null || !json.isJsonObject()) throw new HttpError(400, "body", "A JSON object body is required.");
            return json.getAsJsonObject();
        }

        String bearer() {
            String h = headers.getFirst("Authorization");
            if (h == null || !h.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
            String t = h.substring(7).trim();
            return t.isEmpty() ? null : t;
        }

        /** The caller's user id, or null when there is no valid token. */
        Integer viewer() {
            return store.userForAccessToken(bearer());
        }

        /** The caller's user id; 401 for a missing or stale token. */
        int me() {
            Integer id = viewer();
            if (id == null) throw new HttpError(401, Json.o("name", "Unauthorized", "message",
                    "Your request was made with invalid credentials.", "code", 0, "status", 401));
            return id;
        }

        /** An int parameter; values past the int range are clamped (per-page=100000000000000). */
        int intParam(String name, int def) {
            try {
                String v = p(name);
                return v == null || v.isBlank() ? def : (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, Long.parseLong(v.trim())));
            } catch (NumberFormatException e) {
                throw new HttpError(422, name, name + " must be an integer.");
            }
        }

        private void parseMultipart(byte[] body, String ct) {
            Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
            if (!bm.find()) throw new HttpError(400, "body", "Multipart boundary missing.");
            byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, start);
                if (headEnd < 0 || next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int dataEnd = next - 2; // CRLF before the delimiter
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
                String name = headParam(head, "name"), file = headParam(head, "filename");
                Matcher tm = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
                if (name != null) parts.put(name, new Part(name, file, tm.find() ? tm.group(1).trim() : null, data));
                pos = next;
            }
        }
    }

    private static String headParam(String head, String key) {
        Matcher m = Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static void parseUrlEncoded(String s, Map<String, List<String>> into) {
        if (s == null) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    static String reason(int status) {
        return Map.of(400, "Bad Request", 401, "Unauthorized", 403, "Forbidden", 404, "Not Found", 405, "Method Not Allowed",
                422, "Data Validation Failed.").getOrDefault(status, "Internal Server Error");
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "local-server");
        t.setDaemon(true);
        return t;
    });
    private final List<Route> routes = new ArrayList<>();
    final Store store;

    private LocalServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        new MainApi(this, store).register();
        new ForeignApi(this, store).register();
        http.createContext("/", this::serve);
        http.setExecutor(pool);
    }

    /** Starts on a free port of 127.0.0.1 with a fresh copy of the seed. */
    public static LocalServer start() {
        return start(0);
    }

    /** Starts on the given port of 127.0.0.1 (0 = a free one). */
    public static LocalServer start(int port) {
        try {
            LocalServer s = new LocalServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("Local server could not start: " + e.getMessage(), e);
        }
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return store.base;
    }

    /** The link the last validation email to this address would carry (no mail leaves this server), or null. */
    public String validationLink(String email) {
        synchronized (store) {
            return store.t("email_verifications").stream().filter(v -> email.equalsIgnoreCase(Json.s(v, "email")))
                    .reduce((a, b) -> b).map(v -> store.base + "verify/" + Json.s(v, "token") + "/").orElse(null);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("devserver.port", 0);
        LocalServer s = start(port);
        System.out.println(s.baseUrl());
        System.out.flush();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }

    /** Registers a route. {id} matches digits, any other {name} one path segment; a leading ^ means a raw regex. */
    void on(String method, String path, Handler h) {
        String rx = path.startsWith("^") ? path
                : "^" + path.replace("{id}", "(\\d+)").replaceAll("\\{[a-z_]+}", "([^/]+)") + "$";
        routes.add(new Route(method, Pattern.compile(rx), h));
    }

    private void serve(HttpExchange ex) throws IOException {
        Resp out;
        try {
            Req r = new Req(ex);
            out = dispatch(r);
        } catch (HttpError e) {
            out = Resp.of(e.status, e.body);
        } catch (RuntimeException e) {
            out = Resp.of(400, Json.o("name", "Bad Request", "message", String.valueOf(e.getMessage()), "status", 400));
        } catch (Exception e) {
            out = Resp.of(500, Json.o("name", "Internal Server Error", "message", String.valueOf(e), "status", 500));
        }
        write(ex, out);
    }

    private Resp dispatch(Req r) throws Exception {
        boolean pathKnown = false;
        for (int pass = 0; pass < 2; pass++) {
            for (Route rt : routes) {
                Matcher m = rt.pattern().matcher(r.path);
                if (!m.matches()) continue;
                pathKnown = true;
                boolean ok = rt.method().equals(r.method) || (pass == 1 && r.method.equals("HEAD") && rt.method().equals("GET"));
                if (!ok) continue;
                r.match = m;
                Object res;
                synchronized (store) {
                    res = rt.handler().handle(r);
                }
                Resp out = res instanceof Resp resp ? resp : Resp.of(200, Json.el(res));
                if (r.method.equals("HEAD")) out.json = null;
                return out;
            }
        }
        if (pathKnown) throw new HttpError(405, "method", "Method " + r.method + " not allowed here.");
        throw new HttpError(404, "path", "Page not found: " + r.path);
    }

    private static void write(HttpExchange ex, Resp out) throws IOException {
        try (ex) {
            out.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
            byte[] data = out.bytes != null ? out.bytes
                    : out.json != null ? GSON.toJson(out.json).getBytes(StandardCharsets.UTF_8) : null;
            if (data != null) ex.getResponseHeaders().set("Content-Type", out.type);
            boolean noBody = data == null || out.status == 204 || ex.getRequestMethod().equalsIgnoreCase("HEAD");
            ex.sendResponseHeaders(out.status, noBody ? -1 : data.length);
            if (!noBody) try (OutputStream os = ex.getResponseBody()) {
                os.write(data);
            }
        }
    }
}
