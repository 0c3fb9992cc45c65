// Part of the local replacement server that stands in for the app's servers (see LocalServer).
package com.evvatia.w.devserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.evvatia.w.devserver.Json.*;

/**
 * State of the local replacement server: tables of Gson objects loaded from the seed
 * (devserver-seed.json on the class path, or the file named by -Ddevserver.seed), the tokens it
 * issued, uploaded bytes, and the JSON views the app parses (User, Summit, Route, Completed...).
 */
final class Store {
    static final String SEED = "devserver-seed.json";
    static final int PUBLIC = 10;
    private static final String[] INTERVALS = {"today", "7_days", "30_days", "12_months", "all_time"};
    private static final long[] INTERVAL_SECONDS = {86400, 7 * 86400, 30 * 86400, 365 * 86400, Long.MAX_VALUE};

    final String base;
    final JsonObject reference;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<Integer, byte[]> mediaBytes = new HashMap<>();
    private final Map<String, long[]> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store(String base) {
        this.base = base;
        JsonObject seed = loadSeed();
        reference = obj(seed, "reference");
        long now = now();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            for (JsonElement x : e.getValue().getAsJsonArray()) {
                JsonObject row = x.getAsJsonObject().deepCopy();
                if (row.has("days_ago")) {
                    row.addProperty("created_at", now - Math.round(d(row, "days_ago", 0) * 86400));
                    row.remove("days_ago");
                }
                if (!row.has("created_at")) row.addProperty("created_at", now - 400L * 86400);
                add(e.getKey(), row);
            }
        }
        for (JsonObject u : t("users")) setPassword(u, s(u, "password"));
        for (String table : List.of("users", "summits", "routes", "topos", "outings", "ads")) for (JsonObject row : t(table)) seedPhotos(table, row);
        for (JsonObject u : t("users")) if (u.has("media")) u.addProperty("avatar_media", array(u, "media").get(0).getAsInt());
        for (JsonObject o : t("outings")) if (!o.has("timestamp")) o.addProperty("timestamp", i(o, "created_at"));
        for (JsonObject tr : t("tracks")) Gpx.storeTrack(this, tr, s(tr, "gpx"));
        // Notifications of the seeded likes, comments, follows and tags, as the live endpoints make them.
        for (JsonObject l : t("likes")) event("like.completed", i(l, "user_id"), owner(i(l, "completed_id")), 0, i(l, "completed_id"), i(l, "created_at"));
        for (JsonObject c : t("comments")) event("comment.completed", i(c, "user_id"), owner(i(c, "completed_id")), 0, i(c, "completed_id"), i(c, "created_at"));
        for (JsonObject f : t("follows")) if (i(f, "target_user_id") > 0) event("follow.user", i(f, "user_id"), i(f, "target_user_id"), 0, 0, i(f, "created_at"));
        for (JsonObject o : t("outings")) for (JsonElement p : array(o, "users"))
            event("user.tagged.completed", i(o, "user_id"), p.getAsInt(), i(o, "route_id"), i(o, "id"), i(o, "created_at"));
    }

    private static JsonObject loadSeed() {
        String file = System.getProperty("devserver.seed");
        try (InputStream in = file != null ? Files.newInputStream(Path.of(file)) : Store.class.getClassLoader().getResourceAsStream(SEED)) {
            if (in == null) throw new IllegalStateException(SEED + " is not on the class path (stubs/server/resources)");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read the seed: " + e, e);
        }
    }

    /** Seed rows name their pictures in "photos"; each becomes a media row (its picture is drawn when asked). */
    private void seedPhotos(String table, JsonObject row) {
        JsonArray photos = row.has("photos") ? row.remove("photos").getAsJsonArray() : null;
        if (photos == null) return;
        JsonArray ids = array(row, "media");
        double[] at = table.equals("summits") ? new double[]{d(row, "lat", 0), d(row, "lng", 0)} : null;
        if (table.equals("outings") || table.equals("routes")) {
            JsonObject r = row("routes", table.equals("routes") ? i(row, "id") : i(row, "route_id"));
            JsonObject s = r == null ? null : row("summits", i(r, "summit_id"));
            if (s != null) at = new double[]{d(s, "lat", 0), d(s, "lng", 0)};
        }
        int owner = table.equals("users") ? i(row, "id") : i(row, "user_id");
        for (JsonElement name : photos) {
            JsonObject m = add("media", o("user_id", owner, "name", name.getAsString(), "content_type", "image/png",
                    "created_at", i(row, "created_at")));
            m.addProperty("filename", i(m, "id") + ".png");
            if (at != null) {
                m.addProperty("lat", at[0]);
                m.addProperty("lon", at[1]);
            }
            ids.add(i(m, "id"));
        }
    }

    // ---- tables ----

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    List<JsonObject> t(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject row(String table, int id) {
        for (JsonObject o : t(table)) if (i(o, "id") == id) return o;
        return null;
    }

    JsonObject need(String table, int id) {
        JsonObject o = row(table, id);
        if (o == null) throw new LocalServer.HttpError(404, "id", "No " + table + " row with id " + id + ".");
        return o;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        return t(table).stream().filter(p).collect(Collectors.toList());
    }

    JsonObject add(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", t(table).stream().mapToInt(o -> i(o, "id")).max().orElse(0) + 1);
        if (!row.has("created_at")) row.addProperty("created_at", now());
        if (!row.has("updated_at")) row.addProperty("updated_at", i(row, "created_at"));
        t(table).add(row);
        return row;
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    // ---- accounts and tokens ----

    void setPassword(JsonObject u, String password) {
        u.remove("password");
        if (password == null) return;
        String salt = hex(8);
        u.addProperty("password_salt", salt);
        u.addProperty("password_hash", sha256(salt + password));
    }

    boolean checkPassword(JsonObject u, String password) {
        return u.has("password_hash") && password != null && sha256(s(u, "password_salt") + password).equals(s(u, "password_hash"));
    }

    private static String sha256(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    JsonObject userByEmail(String email) {
        for (JsonObject u : t("users")) if (email != null && email.trim().equalsIgnoreCase(s(u, "email"))) return u;
        return null;
    }

    /** Access tokens last an hour, refresh tokens thirty days; both as {token, expires (epoch s)}. */
    JsonObject issueTokens(int userId) {
        return o("access_token", newAccessToken(userId), "refresh_token", newToken(refreshTokens, userId, 30L * 86400));
    }

    JsonObject newAccessToken(int userId) {
        return newToken(accessTokens, userId, 3600);
    }

    private JsonObject newToken(Map<String, long[]> into, int userId, long life) {
        String token = hex(24);
        long expires = now() + life;
        into.put(token, new long[]{userId, expires});
        return o("token", token, "expires", expires);
    }

    Integer userForAccessToken(String token) {
        return tokenUser(accessTokens, token);
    }

    Integer userForRefreshToken(String token) {
        Integer id = tokenUser(refreshTokens, token);
        return id != null || token == null ? id : tokenUser(refreshTokens, java.net.URLDecoder.decode(token, StandardCharsets.UTF_8));
    }

    private Integer tokenUser(Map<String, long[]> tokens, String token) {
        long[] t = token == null ? null : tokens.get(token);
        if (t == null || t[1] < now() || row("users", (int) t[0]) == null) return null;
        return (int) t[0];
    }

    void dropTokens(int userId) {
        accessTokens.values().removeIf(t -> t[0] == userId);
        refreshTokens.values().removeIf(t -> t[0] == userId);
    }

    // ---- relations ----

    boolean followsUser(Integer me, int target) {
        return me != null && t("follows").stream().anyMatch(f -> i(f, "user_id") == me && i(f, "target_user_id") == target);
    }

    Set<Integer> followedUsers(int me) {
        return t("follows").stream().filter(f -> i(f, "user_id") == me && i(f, "target_user_id") > 0)
                .map(f -> i(f, "target_user_id")).collect(Collectors.toCollection(LinkedHashSet::new));
    }

    int owner(int outingId) {
        JsonObject o = row("outings", outingId);
        return o == null ? 0 : i(o, "user_id");
    }

    boolean visible(JsonObject outing, Integer me) {
        return i(outing, "status") == PUBLIC || (me != null && (i(outing, "user_id") == me || hasInt(array(outing, "users"), me)));
    }

    boolean ownsTopo(Integer me, int topoId) {
        JsonObject u = me == null ? null : row("users", me);
        return u != null && hasInt(array(u, "topos_owned"), topoId);
    }

    /** Records a notification for target (none for oneself or nobody). */
    void event(String action, int actor, int target, int routeId, int completedId, long at) {
        if (target <= 0 || target == actor) return;
        if (routeId == 0 && row("outings", completedId) != null) routeId = i(row("outings", completedId), "route_id");
        add("events", o("action", action, "user_id", actor, "target_user_id", target, "route_id", routeId == 0 ? null : routeId,
                "completed_id", completedId == 0 ? null : completedId, "created_at", at));
    }

    // ---- views ----

    String mediaUrl(JsonObject m) {
        return base + "media/" + i(m, "id") + "/" + s(m, "filename");
    }

    JsonObject mediaView(int id) {
        JsonObject m = row("media", id);
        if (m == null) return null;
        String url = mediaUrl(m), fn = s(m, "filename");
        JsonObject file = o("filename", fn, "url", url, "type", s(m, "content_type"), "extension", fn.substring(fn.lastIndexOf('.') + 1),
                "size", mediaBytes.containsKey(id) ? mediaBytes.get(id).length : null,
                "urls", o("card", url + "?size=card", "feature", url + "?size=feature", "original", url));
        JsonObject v = o("id", id, "created_at", i(m, "created_at"), "name", s(m, "name"), "file", file, "source_external", null);
        if (m.has("lat")) v.add("geometry", o("type", "Point", "coordinates",
                List.of(o("lat", d(m, "lat", 0), "lon", d(m, "lon", 0), "ele", 0, "time", 0))));
        return v;
    }

    List<JsonObject> mediaList(JsonObject row) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(row, "media")) {
            JsonObject m = mediaView(e.getAsInt());
            if (m != null) out.add(m);
        }
        return out;
    }

    String avatarUrl(JsonObject u) {
        JsonObject m = u.has("avatar_media") ? row("media", i(u, "avatar_media")) : null;
        return m == null ? null : mediaUrl(m);
    }

    JsonObject source(JsonObject u) {
        return u == null ? null : o("id", i(u, "id"), "display_name", s(u, "display_name"), "avatar_url", avatarUrl(u));
    }

    JsonObject userLight(int id, Integer me) {
        JsonObject u = row("users", id);
        if (u == null) return null;
        String avatar = avatarUrl(u);
        JsonObject v = o("id", id, "uuid", s(u, "uuid"), "display_name", s(u, "display_name"), "location", s(u, "location"),
                "type", "user", "avatar", avatar == null ? null : o("url", avatar), "is_following", followsUser(me, id),
                "created_at", i(u, "created_at"), "updated_at", i(u, "updated_at"));
        if (me != null && me == id) v.addProperty("email", s(u, "email"));
        return v;
    }

    JsonObject userFull(int id, Integer me) {
        JsonObject u = need("users", id), v = userLight(id, me);
        v.add("activities", array(u, "activities"));
        v.add("language_order", array(u, "language_order"));
        if (me != null && me == id) v.addProperty("newsletter", b(u, "newsletter"));
        JsonObject subs = obj(u, "subscriptions");
        v.add("subscriptions", subs != null ? subs : o("premium", false, "ign", false, "swisstopo", false));
        List<JsonObject> outings = where("outings", o -> i(o, "user_id") == id && visible(o, me));
        v.add("summary", o("count_completed", outings.size(),
                "count_followers", where("follows", f -> i(f, "target_user_id") == id).size(),
                "count_following", followedUsers(id).size(),
                "count_routes_created", where("routes", r -> i(r, "user_id") == id).size(),
                "count_summits_created", where("summits", s -> i(s, "user_id") == id).size(),
                "count_topos_purchased", array(u, "topos_owned").size(),
                "count_tracks_created", where("tracks", tr -> i(tr, "user_id") == id).size(),
                "count_tracks_drawn", where("tracks", tr -> i(tr, "user_id") == id && !b(tr, "imported")).size(),
                "count_tracks_imported", where("tracks", tr -> i(tr, "user_id") == id && b(tr, "imported")).size(),
                "count_wishlist", where("wishlist", w -> i(w, "user_id") == id).size()));
        statistics(v, outings);
        return v;
    }

    /** Statistics and highlights per activity (and "combined") and per interval, from the user's outings. */
    private void statistics(JsonObject v, List<JsonObject> outings) {
        JsonArray stats = new JsonArray(), highlights = new JsonArray();
        long now = now();
        Set<String> keys = new LinkedHashSet<>(List.of("combined"));
        for (JsonObject o : outings) keys.add(activityOf(o));
        int sid = 1;
        for (String key : keys) {
            for (int k = 0; k < INTERVALS.length; k++) {
                long span = INTERVAL_SECONDS[k];
                List<JsonObject> in = outings.stream().filter(o -> (key.equals("combined") || key.equals(activityOf(o)))
                        && now - i(o, "timestamp") < span).collect(Collectors.toList());
                if (in.isEmpty() && !key.equals("combined")) continue;
                double dist = 0, gain = 0, loss = 0, secs = 0;
                JsonArray photos = new JsonArray(), points = new JsonArray();
                for (JsonObject o : in) {
                    JsonObject p = obj(o, "properties");
                    dist += num(p, "distance");
                    gain += num(p, "elev_gain");
                    loss += num(p, "elev_loss");
                    secs += num(p, "elapsed_seconds");
                    double[] at = outingPoint(o);
                    if (at != null) points.add(o("completed_id", i(o, "id"), "lat", at[0], "lon", at[1]));
                    for (JsonObject m : mediaList(o))
                        photos.add(o("media_id", i(m, "id"), "completed_id", i(o, "id"), "lat", at == null ? null : at[0],
                                "lon", at == null ? null : at[1], "url_small", s(obj(obj(m, "file"), "urls"), "card"),
                                "url_large", s(obj(m, "file"), "url")));
                }
                stats.add(o("id", sid, "activity_key", key, "interval_key", INTERVALS[k], "activity_count", in.size(),
                        "distance_in_metres", (int) dist, "elevation_gain", (int) gain, "elevation_loss", (int) loss,
                        "time_in_seconds", (int) secs, "created_at", now, "updated_at", now));
                highlights.add(o("id", sid++, "activity_key", key, "interval_key", INTERVALS[k], "photos", photos, "points", points,
                        "created_at", now, "updated_at", now));
            }
        }
        v.add("statistics", stats);
        v.add("highlights", highlights);
    }

    private static double num(JsonObject o, String k) {
        return d(o, k, 0);
    }

    String activityOf(JsonObject outing) {
        String code = s(obj(outing, "properties"), "type_code");
        if (code != null && !code.isBlank()) return code;
        JsonObject r = row("routes", i(outing, "route_id"));
        JsonArray acts = r == null ? null : array(r, "activities");
        return acts == null || acts.isEmpty() ? "hiking" : acts.get(0).getAsString();
    }

    /** [lat, lon] of an outing: its summit, else its first recorded point. */
    double[] outingPoint(JsonObject outing) {
        JsonObject r = row("routes", i(outing, "route_id"));
        JsonObject s = r == null ? row("summits", i(outing, "summit_id")) : row("summits", i(r, "summit_id"));
        if (s != null) return new double[]{d(s, "lat", 0), d(s, "lng", 0)};
        JsonArray g = array(outing, "geometry");
        return g.isEmpty() ? null : new double[]{d(g.get(0).getAsJsonObject(), "lat", 0), d(g.get(0).getAsJsonObject(), "lon", 0)};
    }

    JsonObject summitView(JsonObject s, Integer me) {
        int id = i(s, "id");
        double ele = d(s, "elevation", 0);
        JsonObject creator = row("users", i(s, "user_id"));
        return o("id", id, "name", s(s, "name"), "name_unformatted", s(s, "name"), "headline", s(s, "headline"),
                "description", s(s, "description"), "type", s(s, "type"), "raw_type", s(s, "type"), "elevation", ele,
                "geometry", o("type", "Point", "coordinates", List.of(d(s, "lng", 0), d(s, "lat", 0), ele)),
                "country", get(s, "country"), "range", get(s, "range"), "created_at", i(s, "created_at"),
                "route_count", where("routes", r -> i(r, "summit_id") == id).size(), "is_following", false,
                "media", mediaList(s), "source", source(creator), "source_external", null,
                "sub", obj(s, "range") == null ? null : o(s(obj(s, "range"), "name"), s(obj(s, "country"), "name")));
    }

    JsonObject poiView(JsonObject s) {
        int id = i(s, "id");
        boolean topo = t("topos").stream().anyMatch(tp -> {
            JsonObject r = row("routes", i(tp, "route_id"));
            return r != null && i(r, "summit_id") == id;
        });
        double ele = d(s, "elevation", 0);
        return o("id", id, "name", s(s, "name"), "name_wrapped", s(s, "name"), "type", s(s, "type"), "raw_type", s(s, "type"),
                "elevation", ele, "geometry", o("type", "Point", "coordinates", List.of(d(s, "lng", 0), d(s, "lat", 0), ele)),
                "has_pro_topo", topo);
    }

    JsonObject routeView(JsonObject r, Integer me) {
        int id = i(r, "id");
        JsonArray track = array(r, "track");
        JsonObject summit = row("summits", i(r, "summit_id")), creator = row("users", i(r, "user_id"));
        List<JsonObject> topos = where("topos", tp -> i(tp, "route_id") == id).stream().map(tp -> o("id", i(tp, "id"))).collect(Collectors.toList());
        return o("id", id, "name", s(r, "name"), "headline", s(r, "headline"), "description", s(r, "description"),
                "equipment", s(r, "equipment"), "history", s(r, "history"), "status", PUBLIC,
                "created_at", i(r, "created_at"), "updated_at", i(r, "updated_at"),
                "summit_id", i(r, "summit_id"), "summit", summit == null ? null : summitView(summit, me),
                "user", creator == null ? null : userLight(i(creator, "id"), me), "source", source(creator), "source_external", null,
                "is_following", me != null && t("follows").stream().anyMatch(f -> i(f, "user_id") == me && i(f, "route_id") == id),
                "on_wishlist", me != null && t("wishlist").stream().anyMatch(w -> i(w, "user_id") == me && i(w, "route_id") == id),
                "has_completed", me != null && t("outings").stream().anyMatch(o -> i(o, "user_id") == me && i(o, "route_id") == id),
                "ratings", get(r, "ratings"), "activities", array(r, "activities"),
                "geometry", track.size() < 2 ? null : o("type", "LineString", "coordinates", track),
                "start", track.isEmpty() ? null : o("type", "Point", "coordinates", track.get(0)),
                "media", mediaList(r), "properties", get(r, "properties"), "pro_topo", topos);
    }

    JsonObject outingView(JsonObject o, Integer me) {
        int id = i(o, "id");
        long ts = i(o, "timestamp");
        JsonObject route = row("routes", i(o, "route_id"));
        List<JsonObject> participants = new ArrayList<>();
        for (JsonElement p : array(o, "users")) {
            JsonObject u = userLight(p.getAsInt(), me);
            if (u != null) participants.add(u);
        }
        JsonArray geometry = array(o, "geometry");
        return o("id", id, "user", userLight(i(o, "user_id"), me), "users", participants,
                "route_id", i(o, "route_id"), "summit_id", i(o, "summit_id"), "route", route == null ? null : routeView(route, me),
                "date", DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.ENGLISH).withZone(ZoneOffset.UTC).format(Instant.ofEpochSecond(ts)),
                "time", DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneOffset.UTC).format(Instant.ofEpochSecond(ts)),
                "timestamp", ts, "status", i(o, "status"), "created_at", i(o, "created_at"), "updated_at", i(o, "updated_at"),
                "likes", where("likes", l -> i(l, "completed_id") == id).size(),
                "has_liked", me != null && t("likes").stream().anyMatch(l -> i(l, "completed_id") == id && i(l, "user_id") == me),
                "comment_count", where("comments", c -> i(c, "completed_id") == id).size(),
                "media", mediaList(o), "properties", obj(o, "properties") == null ? new JsonObject() : obj(o, "properties"),
                "geometry", geometry.isEmpty() ? null : o("type", "Feature", "coordinates", geometry),
                "external_source", null, "external_id", get(o, "external_id"));
    }

    JsonObject commentView(JsonObject c, Integer me) {
        return o("id", i(c, "id"), "body", s(c, "body"), "completed_id", i(c, "completed_id"), "user_id", i(c, "user_id"),
                "user", userLight(i(c, "user_id"), me), "reply_to_id", null, "created_at", i(c, "created_at"), "updated_at", i(c, "updated_at"));
    }

    JsonObject iap(JsonObject row) {
        return o("external_id", s(row, "sku"), "price", get(row, "price"));
    }

    JsonObject packView(JsonObject p, Integer me, boolean withTopos) {
        JsonArray topoIds = array(p, "topo_ids");
        boolean all = !topoIds.isEmpty();
        for (JsonElement t : topoIds) all &= ownsTopo(me, t.getAsInt());
        JsonObject author = row("users", i(p, "user_id"));
        JsonObject v = o("id", i(p, "id"), "name", s(p, "name"), "iap", iap(p), "purchased", all, "topo_count", topoIds.size(),
                "user", author == null ? null : o("id", i(author, "id"), "display_name", s(author, "display_name")));
        if (withTopos) {
            List<JsonObject> topos = new ArrayList<>();
            for (JsonElement t : topoIds) {
                JsonObject topo = row("topos", t.getAsInt());
                if (topo != null) topos.add(topoView(topo, me));
            }
            v.add("topos", arr(topos));
        }
        return v;
    }

    JsonObject topoView(JsonObject tp, Integer me) {
        int id = i(tp, "id");
        JsonObject route = need("routes", i(tp, "route_id"));
        JsonObject rv = routeView(route, me);
        List<JsonObject> packs = where("packs", p -> hasInt(array(p, "topo_ids"), id)).stream()
                .map(p -> packView(p, me, false)).collect(Collectors.toList());
        List<JsonObject> photos = new ArrayList<>();
        for (JsonObject m : mediaList(tp)) photos.add(o("image_urls", obj(obj(m, "file"), "urls"), "caption", s(m, "name")));
        return o("id", id, "iap", iap(tp), "route", rv, "purchased", ownsTopo(me, id), "gear", s(tp, "gear"),
                "user", source(row("users", i(tp, "user_id"))), "description", s(tp, "description"), "packs", packs,
                "steps", tp.has("steps") ? tp.get("steps") : new JsonArray(), "photos", photos, "geometry", get(rv, "geometry"),
                "available_languages", tp.has("languages") ? tp.get("languages") : arr(List.of("en")), "isOffline", false);
    }

    JsonObject trackView(JsonObject tr, boolean withGpx) {
        List<JsonObject> summits = new ArrayList<>();
        for (JsonElement e : array(tr, "summit_ids")) {
            JsonObject s = row("summits", e.getAsInt());
            if (s != null) summits.add(summitView(s, null));
        }
        return o("id", i(tr, "id"), "name", s(tr, "name"), "description", s(tr, "description"), "properties", get(tr, "properties"),
                "summits", summits, "favourite", b(tr, "favourite"), "shared", b(tr, "shared"),
                "elevation_profile", get(tr, "elevation_profile"), "activities", array(tr, "activities"),
                "geometry", o("type", "LineString", "coordinates", array(tr, "coordinates")), "updatedAt", i(tr, "updated_at"),
                "user_id", i(tr, "user_id"), "imported", b(tr, "imported"), "fileCreationDate", i(tr, "created_at"),
                "gpx_file", withGpx ? s(tr, "gpx") : null, "isOffline", false);
    }

    /** Newest first by a numeric field. */
    static Comparator<JsonObject> newestBy(String field) {
        return Comparator.comparingDouble((JsonObject o) -> -d(o, field, 0)).thenComparing(o -> -i(o, "id"));
    }
}
