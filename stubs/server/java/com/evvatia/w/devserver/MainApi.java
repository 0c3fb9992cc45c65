// Part of the local replacement server that stands in for the app's servers (see LocalServer).
package com.evvatia.w.devserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.evvatia.w.devserver.LocalServer.HttpError;
import com.evvatia.w.devserver.LocalServer.Part;
import com.evvatia.w.devserver.LocalServer.Req;
import com.evvatia.w.devserver.LocalServer.Resp;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static com.evvatia.w.devserver.Json.*;

/** The main backend's endpoints (accounts, users, outings, routes, topos, map, tracks, devices). */
final class MainApi {
    private static final List<String> PARTNERS = List.of("suunto", "garmin");
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private final LocalServer srv;
    private final Store st;

    MainApi(LocalServer srv, Store st) {
        this.srv = srv;
        this.st = st;
    }

    void register() {
        // accounts
        srv.on("POST", "/auth", this::login);
        srv.on("POST", "/auth/client", this::loginWithProvider);
        srv.on("POST", "/auth/token", this::refresh);
        srv.on("POST", "/register", this::signUp);
        srv.on("POST", "/forgot/password", this::forgotPassword);
        // In this stub the route only stores a fresh token in email_verifications and answers as
        // if mail had gone out. No email is sent, so the validation link has to be read back with
        // LocalServer.validationLink rather than from a mailbox, unlike a real resend, which
        // delivers the link by email.
        srv.on("POST", "/verify/resend", r -> {
            JsonObject u = st.need("users", r.me());
            st.add("email_verifications", o("user_id", i(u, "id"), "email", s(u, "email"), "token", st.hex(16)));
            return o("to", s(u, "email"), "message", "A validation email was sent to " + s(u, "email") + ".");
        });
        srv.on("GET", "/verify/{token}", r -> { // the link of the validation email
            JsonObject v = st.t("email_verifications").stream().filter(x -> r.group(1).equals(s(x, "token"))).findFirst()
                    .orElseThrow(() -> new HttpError(404, "token", "Unknown validation link."));
            st.need("users", i(v, "user_id")).addProperty("email_validated", true);
            return o("message", "Your email address is validated.");
        });
        srv.on("POST", "/profile", this::updateProfile);
        srv.on("DELETE", "/profile/player-id", this::deletePlayerId);
        srv.on("DELETE", "/profile/player-id/{player}", this::deletePlayerId);
        srv.on("POST", "/profile/avatar", this::uploadAvatar);
        srv.on("POST", "/deletion", this::deleteAccount);
        // users and follows
        srv.on("GET", "/user/search", this::searchUsers);
        srv.on("GET", "/user/{id}", r -> {
            JsonObject v = st.userFull(r.id(1), r.viewer());
            if (String.valueOf(r.p("expand")).contains("packs"))
                v.add("packs", arr(st.where("packs", p -> i(p, "user_id") == r.id(1)).stream().map(p -> st.packView(p, r.viewer(), false)).toList()));
            return v;
        });
        srv.on("GET", "/user/{id}/completed", this::userOutings);
        srv.on("GET", "/user/{id}/outings", this::userOutings);
        srv.on("GET", "/user/{id}/created", r -> {
            st.need("users", r.id(1));
            return paged(r, st.where("routes", x -> i(x, "user_id") == r.id(1)), x -> st.routeView(x, r.viewer()), 100);
        });
        srv.on("GET", "/user/{id}/wishlist", r -> list("wishlist", w -> i(w, "user_id") == r.id(1), NEWEST, w -> o("id", i(w, "id"),
                "route_id", i(w, "route_id"), "created_at", i(w, "created_at"), "route", st.routeView(st.need("routes", i(w, "route_id")), r.viewer()))));
        srv.on("GET", "/user/{id}/tracks", r -> {
            Integer me = r.viewer();
            return list("tracks", tr -> i(tr, "user_id") == r.id(1) && (b(tr, "shared") || (me != null && me == r.id(1))), NEWEST,
                    tr -> st.trackView(tr, !"true".equals(r.p("hide_detail"))));
        });
        srv.on("GET", "/follow", this::listFollows);
        srv.on("POST", "/follow", this::follow);
        srv.on("DELETE", "/follow", this::unfollow);
        // outings, comments, likes, feeds
        srv.on("POST", "/completed", this::createOuting);
        srv.on("GET", "/completed/{id}", r -> st.outingView(visibleOuting(r.id(1), r.viewer()), r.viewer()));
        srv.on("POST", "/completed/{id}", this::editOuting);
        srv.on("DELETE", "/completed/{id}", this::deleteOuting);
        srv.on("GET", "/external/{id}", r -> {
            JsonObject o = st.t("outings").stream().filter(x -> i(x, "external_id") == r.id(1)).findFirst().orElse(st.row("outings", r.id(1)));
            if (o == null || !st.visible(o, r.viewer())) throw new HttpError(404, "id", "No outing " + r.id(1) + ".");
            return st.outingView(o, r.viewer());
        });
        srv.on("GET", "/completed/{id}/comment", r -> {
            visibleOuting(r.id(1), r.viewer());
            return list("comments", c -> i(c, "completed_id") == r.id(1), Comparator.comparingInt(c -> i(c, "id")), c -> st.commentView(c, r.viewer()));
        });
        srv.on("POST", "/completed/{id}/comment", this::comment);
        srv.on("POST", "/like", this::like);
        srv.on("GET", "/route/{id}/completed", r -> list("outings", o -> i(o, "route_id") == r.id(1) && st.visible(o, r.viewer()),
                Store.newestBy("timestamp"), o -> st.outingView(o, r.viewer())));
        srv.on("GET", "/feed/outings", this::feed);
        srv.on("GET", "/feed/activity", r -> notifications(r.me()).stream().limit(r.intParam("per-page", 50)).toList());
        srv.on("HEAD", "/feed/new", r -> new Resp().header("X-Pagination-Total-Count", notifications(r.me()).size()));
        srv.on("GET", "/advertisement", r -> list("ads", a -> b(a, "active"), Comparator.comparingInt(a -> i(a, "feed_position")), a -> {
            JsonObject v = a.deepCopy();
            v.add("media", arr(st.mediaList(a)));
            return v;
        }));
        // routes, summits, topos, packs, purchases, wishlist, reference data (seed "reference")
        for (String[] ref : new String[][]{{"/route/options", "definitions"}, {"/summit/options", "summit_definitions"},
                {"/grade/system/band", "band"}, {"/grade/activity/index", "activity_grades"}})
            srv.on("GET", ref[0], r -> st.reference.get(ref[1]));
        srv.on("GET", "/route/{id}", r -> st.routeView(st.need("routes", r.id(1)), r.viewer()));
        srv.on("GET", "/summit/{id}", r -> st.summitView(st.need("summits", r.id(1)), r.viewer()));
        srv.on("GET", "/summit/{id}/routes", r -> list("routes", x -> i(st.need("summits", r.id(1)), "id") == i(x, "summit_id"),
                BY_NAME, x -> st.routeView(x, r.viewer())));
        srv.on("GET", "/summit/{id}/topo", r -> list("topos", tp -> i(st.need("routes", i(tp, "route_id")), "summit_id") == r.id(1),
                BY_ID, tp -> st.topoView(tp, r.viewer())));
        srv.on("GET", "/topov2/{id}", r -> st.topoView(st.need("topos", r.id(1)), r.viewer()));
        srv.on("GET", "/topov2/packs/{id}", r -> st.packView(st.need("packs", r.id(1)), r.viewer(), true));
        srv.on("GET", "/topov2/packs", r -> list("packs", x -> true, BY_NAME, p -> st.packView(p, r.viewer(), false)));
        srv.on("GET", "/topov2/toppacks", r -> list("packs", x -> true, Comparator.comparingInt(p -> -packOwners(p)), p -> st.packView(p, r.viewer(), false)));
        srv.on("GET", "/topov2/toptopos", r -> list("topos", x -> true, Comparator.comparingInt(tp -> -topoOwners(i(tp, "id"))), tp -> st.topoView(tp, r.viewer())));
        srv.on("GET", "/topov2/list", r -> list("topos", x -> true, BY_ID, tp -> topoLight(tp, r.viewer())));
        srv.on("GET", "/purchase/topos", r -> {
            int me = r.me();
            return list("topos", tp -> st.ownsTopo(me, i(tp, "id")), BY_ID, tp -> st.topoView(tp, me));
        });
        srv.on("GET", "/purchase", r -> {
            int me = r.me();
            return list("purchases", p -> i(p, "user_id") == me, NEWEST, p -> p);
        });
        srv.on("POST", "/purchase", r -> Resp.of(201, st.add("purchases", o("user_id", r.me(), "type", r.need("type"),
                "item", r.need("item"), "store_id", r.p("store_id"), "key", null))));
        srv.on("POST", "/wishlist", this::addToWishlist);
        srv.on("DELETE", "/wishlist/{id}", r -> {
            int me = r.me();
            JsonObject w = st.t("wishlist").stream().filter(x -> i(x, "user_id") == me && i(x, "route_id") == r.id(1)).findFirst()
                    .orElseThrow(() -> new HttpError(404, "id", "Route " + r.id(1) + " is not on the wishlist."));
            st.t("wishlist").remove(w);
            return st.routeView(st.need("routes", r.id(1)), me);
        });
        // map queries and search
        srv.on("POST", "/distance/bounding", this::poisInBox);
        srv.on("POST", "/distance/boundingroute", this::routesInBox);
        srv.on("GET", "/distance/radius", this::poisAround);
        srv.on("GET", "/outings", this::recentOutings);
        srv.on("POST", "/search/similarity", this::searchByName);
        // tracks
        srv.on("POST", "/distance/analysis", r -> {
            String gpx = gpxOf(r, "gpx");
            return Gpx.parse(gpx).withTerrain(st).analysis(gpx);
        });
        srv.on("POST", "/track", this::createTrack);
        srv.on("PUT", "/track/{id}", this::updateTrack);
        srv.on("GET", "/track/{id}", r -> {
            JsonObject tr = st.need("tracks", r.id(1));
            Integer me = r.viewer();
            if (!b(tr, "shared") && (me == null || me != i(tr, "user_id"))) throw new HttpError(404, "id", "No track " + r.id(1) + ".");
            return st.trackView(tr, true);
        });
        srv.on("DELETE", "/track/{id}", r -> {
            JsonObject tr = owned("tracks", r.id(1), r.me());
            st.t("tracks").remove(tr);
            return st.trackView(tr, false);
        });
        // device integrations (the partner's authorisation page is played by /integration/authorize/{partner}/)
        srv.on("GET", "/integration", r -> {
            int me = r.me();
            return PARTNERS.stream().map(p -> {
                JsonObject state = integration(me, p);
                return o("partner", p, "connected", b(state, "connected"), "url", st.base + "integration/authorize/" + p + "/?user=" + me,
                        "secret", p.equals("garmin") ? s(state, "secret") : null, "make_public", b(state, "make_public"), "canPublishOutings", true);
            }).toList();
        });
        srv.on("GET", "/integration/authorize/{partner}", this::authorizePartner);
        srv.on("POST", "/integration", this::connectPartner);
        srv.on("DELETE", "/integration/revoke", r -> {
            JsonObject state = integration(r.me(), partner(r.need("partner")));
            if (!b(state, "connected")) throw new HttpError(404, "partner", "Not connected.");
            state.addProperty("connected", false);
            return Resp.of(204, null);
        });
        srv.on("POST", "/integration/privacy", r -> {
            JsonObject body = r.body(), state = integration(r.me(), partner(s(body, "partner")));
            state.addProperty("make_public", b(body, "make_public"));
            return o("partner", s(body, "partner"), "make_public", b(state, "make_public"));
        });
    }

    private static final Comparator<JsonObject> NEWEST = Store.newestBy("created_at"), BY_ID = Comparator.comparingInt(x -> i(x, "id")),
            BY_NAME = Comparator.comparing(x -> s(x, "name"));

    /** Rows of a table that pass, in order, as views. */
    private List<JsonObject> list(String table, java.util.function.Predicate<JsonObject> keep, Comparator<JsonObject> order,
                                  Function<JsonObject, JsonObject> view) {
        return st.t(table).stream().filter(keep).sorted(order).map(view).toList();
    }

    // ---- accounts ----

    private JsonObject loginResponse(int id) {
        JsonObject out = st.issueTokens(id);
        out.add("user", st.userFull(id, id));
        return out;
    }

    private Object login(Req r) {
        JsonObject u = st.userByEmail(r.need("email"));
        if (u == null || !st.checkPassword(u, r.need("password"))) throw new HttpError(422, "password", "Incorrect email or password.");
        return loginResponse(i(u, "id"));
    }

    /** Facebook and other providers: one account per (source, source_id), made on first use. */
    private Object loginWithProvider(Req r) {
        String source = r.need("source"), sourceId = r.need("source_id");
        for (JsonObject u : st.t("users"))
            for (JsonElement l : array(u, "logins"))
                if (source.equals(s(l.getAsJsonObject(), "source")) && sourceId.equals(s(l.getAsJsonObject(), "source_id")))
                    return loginResponse(i(u, "id"));
        String name = r.p("name");
        JsonObject u = st.add("users", newUser(name == null || name.isBlank() ? source + " user" : name.trim(), null, r.p("platform"), "en"));
        array(u, "logins").add(o("source", source, "source_id", sourceId));
        return loginResponse(i(u, "id"));
    }

    private JsonObject newUser(String name, String email, String platform, String lang) {
        return o("uuid", UUID.randomUUID().toString(), "display_name", name, "email", email, "platform", platform, "location", null,
                "language_order", lang == null ? List.of() : List.of(lang), "activities", List.of(), "newsletter", false);
    }

    private Object refresh(Req r) {
        Integer id = st.userForRefreshToken(r.need("refresh_token"));
        if (id == null) throw new HttpError(401, Json.o("name", "Unauthorized", "message", "The refresh token is unknown or expired.", "status", 401));
        return st.newAccessToken(id);
    }

    private Object signUp(Req r) {
        String name = r.need("display_name"), email = checkEmail(r.need("email"), 0), pw = r.need("password");
        if (pw.length() < 6) throw new HttpError(422, "password", "Password should contain at least 6 characters.");
        String lang = r.p("lang") != null ? r.p("lang") : r.query.containsKey("lang") ? r.query.get("lang").get(0) : "en";
        JsonObject u = st.add("users", newUser(name, email, r.p("platform"), lang));
        u.addProperty("email_validated", false);
        st.setPassword(u, pw);
        JsonObject out = loginResponse(i(u, "id"));
        return Resp.of(201, out);
    }

    private String checkEmail(String email, int self) {
        if (!EMAIL.matcher(email).matches()) throw new HttpError(422, "email", "Email is not a valid email address.");
        JsonObject other = st.userByEmail(email);
        if (other != null && i(other, "id") != self) throw new HttpError(422, "email", "This email address has already been taken.");
        return email;
    }

    private Object forgotPassword(Req r) {
        JsonObject u = st.userByEmail(r.need("email"));
        if (u == null) throw new HttpError(422, "email", "There is no user with this email address.");
        // In this stub the reset token is only stored in password_resets, and no email leaves the
        // server even though the answer says to check one's email. No route shown here reads that
        // token back, so a reset cannot be finished through this server the way it would be by
        // following a real reset email.
        st.add("password_resets", o("user_id", i(u, "id"), "token", st.hex(16)));
        return o("message", "Check your email for further instructions.", "to", s(u, "email"));
    }

    /** Form fields (display_name, email, location, language_order, player_id) or the JSON UserInfoData. */
    private Object updateProfile(Req r) {
        int me = r.me();
        JsonObject u = st.need("users", me);
        if (r.has("display_name")) u.addProperty("display_name", r.need("display_name"));
        if (r.has("email")) u.addProperty("email", checkEmail(r.need("email"), me));
        if (r.has("location")) u.addProperty("location", r.p("location"));
        if (r.p("language_order") != null) u.add("language_order", arr(Arrays.stream(r.p("language_order").split(","))
                .map(String::trim).filter(x -> !x.isEmpty()).toList()));
        if (r.p("player_id") != null && !r.p("player_id").isBlank() && !array(u, "player_ids").contains(el(r.p("player_id"))))
            array(u, "player_ids").add(r.p("player_id"));
        boolean jsonActivities = r.json != null && r.json.isJsonObject() && r.json.getAsJsonObject().has("activities");
        if (jsonActivities || !r.all("activities").isEmpty()) u.add("activities", arr(r.all("activities")));
        if (r.p("newsletter") != null) u.addProperty("newsletter", "true".equals(r.p("newsletter")) || "1".equals(r.p("newsletter")));
        u.addProperty("updated_at", Store.now());
        return st.userFull(me, me);
    }

    private Object deletePlayerId(Req r) {
        JsonArray ids = array(st.need("users", r.me()), "player_ids");
        String pid = r.match.groupCount() > 0 ? r.group(1) : r.p("player_id") != null ? r.p("player_id") : r.p("id");
        if (pid == null) ids.asList().clear();
        else ids.remove(el(pid));
        return Resp.of(204, null);
    }

    private Object uploadAvatar(Req r) {
        int me = r.me();
        JsonObject m = saveMedia(me, filePart(r, "avatar"), null);
        JsonObject u = st.need("users", me);
        u.addProperty("avatar_media", i(m, "id"));
        return o("avatar", o("url", st.mediaUrl(m)), "user", st.userLight(me, me));
    }

    private Part filePart(Req r, String name) {
        Part p = r.parts.get(name);
        if (p == null) p = r.parts.values().stream().filter(x -> x.filename() != null).findFirst().orElse(null);
        if (p == null || p.data().length == 0) throw new HttpError(422, name, "A file part \"" + name + "\" is required.");
        return p;
    }

    private JsonObject saveMedia(int me, Part p, double[] at) {
        String type = p.contentType() == null ? "image/jpeg" : p.contentType();
        if (!type.startsWith("image/") && !"application/octet-stream".equals(type)) throw new HttpError(422, p.name(), "Only images are accepted.");
        String name = p.filename() == null ? "upload.jpg" : p.filename();
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        JsonObject m = st.add("media", o("user_id", me, "name", name, "content_type", type.equals("image/*") ? "image/jpeg" : type));
        m.addProperty("filename", i(m, "id") + ext);
        if (at != null) {
            m.addProperty("lat", at[0]);
            m.addProperty("lon", at[1]);
        }
        st.mediaBytes.put(i(m, "id"), p.data());
        return m;
    }

    private Object deleteAccount(Req r) {
        int me = r.me();
        String reason = r.p("reason"), key = r.p("reason_key");
        if ((reason == null || reason.isBlank()) && (key == null || key.isBlank())) throw new HttpError(422, "reason", "A reason is required.");
        JsonObject before = st.userFull(me, me);
        st.add("deletions", o("user_id", me, "email", s(st.need("users", me), "email"), "reason", reason, "reason_key", key));
        Set<Integer> outings = st.where("outings", o -> i(o, "user_id") == me).stream().map(o -> i(o, "id")).collect(Collectors.toSet());
        st.t("users").removeIf(u -> i(u, "id") == me);
        st.dropTokens(me);
        st.t("follows").removeIf(f -> i(f, "user_id") == me || i(f, "target_user_id") == me);
        for (String t : List.of("likes", "comments")) st.t(t).removeIf(x -> i(x, "user_id") == me || outings.contains(i(x, "completed_id")));
        st.t("events").removeIf(e -> i(e, "user_id") == me || i(e, "target_user_id") == me || outings.contains(i(e, "completed_id")));
        for (String t : List.of("outings", "wishlist", "tracks", "purchases")) st.t(t).removeIf(x -> i(x, "user_id") == me);
        for (JsonObject o : st.t("outings")) removeInt(array(o, "users"), me);
        return before;
    }

    // ---- users and follows ----

    private Object searchUsers(Req r) {
        String q = norm(r.p("name"));
        if (q.isEmpty()) return List.of();
        return list("users", u -> norm(s(u, "display_name")).contains(q), Comparator.comparing((JsonObject u) -> !norm(s(u, "display_name"))
                .startsWith(q)).thenComparing(u -> s(u, "display_name")), u -> st.userLight(i(u, "id"), r.viewer())).stream().limit(r.intParam("per-page", 20)).toList();
    }

    private Object userOutings(Req r) {
        st.need("users", r.id(1));
        Integer me = r.viewer();
        List<JsonObject> rows = st.where("outings", o -> i(o, "user_id") == r.id(1) && st.visible(o, me));
        rows.sort(Store.newestBy("timestamp"));
        return paged(r, rows, o -> st.outingView(o, me), 20);
    }

    private JsonObject followView(JsonObject f, Integer me) {
        int target = i(f, "target_user_id"), route = i(f, "route_id");
        JsonObject tu = target > 0 ? st.userLight(target, me) : null;
        if (tu != null) tu.addProperty("email", s(st.row("users", target), "email"));
        return o("id", i(f, "id"), "user_id", i(f, "user_id"), "user", st.userLight(i(f, "user_id"), me), "target_user_id", target > 0 ? target : null,
                "target_user", tu, "route_id", route > 0 ? String.valueOf(route) : null, "summit_id", null, "notify", true,
                "created_at", i(f, "created_at"), "updated_at", i(f, "updated_at"));
    }

    private Object listFollows(Req r) {
        Integer of = Json.parseInt(r.p("user_id")), to = Json.parseInt(r.p("target_user_id"));
        boolean users = !"routes".equals(r.p("type"));
        return st.t("follows").stream()
                .filter(f -> (of == null || i(f, "user_id") == of) && (to == null || i(f, "target_user_id") == to)
                        && (users ? i(f, "target_user_id") > 0 : i(f, "route_id") > 0))
                .sorted(Store.newestBy("created_at")).limit(r.intParam("per-page", 999)).map(f -> followView(f, r.viewer())).toList();
    }

    private JsonObject findFollow(Req r, int me) {
        String key = r.p("target_user_id") != null ? "target_user_id" : r.p("route_id") != null ? "route_id" : null;
        if (key == null) throw new HttpError(422, "target_user_id", "target_user_id or route_id is required.");
        int id = Integer.parseInt(r.need(key));
        st.need(key.equals("route_id") ? "routes" : "users", id);
        if (key.equals("target_user_id") && id == me) throw new HttpError(422, key, "You cannot follow yourself.");
        JsonObject f = st.t("follows").stream().filter(x -> i(x, "user_id") == me && i(x, key) == id).findFirst().orElse(null);
        return f != null ? f : o(key, id);
    }

    private Object follow(Req r) {
        int me = r.me();
        JsonObject f = findFollow(r, me);
        if (f.has("id")) return followView(f, me);
        f.addProperty("user_id", me);
        st.add("follows", f);
        st.event("follow.user", me, i(f, "target_user_id"), 0, 0, Store.now());
        return Resp.of(201, followView(f, me));
    }

    private Object unfollow(Req r) {
        int me = r.me();
        JsonObject f = findFollow(r, me);
        if (!f.has("id")) throw new HttpError(404, "id", "Not followed.");
        st.t("follows").remove(f);
        return followView(f, me);
    }

    // ---- outings ----

    private JsonObject visibleOuting(int id, Integer me) {
        JsonObject o = st.row("outings", id);
        if (o == null || !st.visible(o, me)) throw new HttpError(404, "id", "No outing " + id + ".");
        return o;
    }

    private JsonObject owned(String table, int id, int me) {
        JsonObject row = st.need(table, id);
        if (i(row, "user_id") != me) throw new HttpError(403, "id", "Only its owner may change this.");
        return row;
    }

    private static final Pattern PROPERTY = Pattern.compile("properties\\[(\\w+)]");

    /** Applies the form of POST /completed/ (create) or POST /completed/{id}/ (edit); returns newly tagged users. */
    private List<Integer> applyOuting(JsonObject o, Req r, int me, boolean create) {
        if (r.has("route_id")) { // "null" (a null Int sent as text) or blank means no route
            Integer rid = "null".equals(r.p("route_id")) || r.p("route_id").isBlank() ? Integer.valueOf(0) : Json.parseInt(r.p("route_id"));
            if (rid == null || (rid > 0 && st.row("routes", rid) == null)) throw new HttpError(422, "route_id", "Unknown route.");
            o.addProperty("route_id", rid);
            if (rid > 0) o.addProperty("summit_id", i(st.row("routes", rid), "summit_id"));
        }
        if (r.has("summit_id") && Json.parseInt(r.p("summit_id")) != null && Json.parseInt(r.p("summit_id")) > 0) {
            int sid = Json.parseInt(r.p("summit_id"));
            if (st.row("summits", sid) == null) throw new HttpError(422, "summit_id", "Unknown summit.");
            if (i(o, "route_id") <= 0) o.addProperty("summit_id", sid);
        }
        if (r.p("date") != null) o.addProperty("timestamp", parseDate(r.p("date")));
        else if (create) o.addProperty("timestamp", Store.now());
        if (r.p("status") != null) o.addProperty("status", Json.parseInt(r.p("status")) == null ? Store.PUBLIC : Json.parseInt(r.p("status")));
        else if (create) o.addProperty("status", Store.PUBLIC);
        JsonArray users = array(o, "users");
        List<Integer> tagged = new ArrayList<>();
        for (String v : r.all("user_ids")) {
            Integer uid = Json.parseInt(v);
            if (uid != null && uid != me && st.row("users", uid) != null && !hasInt(users, uid)) {
                users.add(uid);
                tagged.add(uid);
            }
        }
        for (String v : r.all("remove_user_ids")) if (Json.parseInt(v) != null) removeInt(users, Json.parseInt(v));
        if (r.form.containsKey("media[]") || r.form.containsKey("media")) {
            JsonArray media = new JsonArray();
            for (String v : r.all("media")) {
                Integer mid = Json.parseInt(v);
                JsonObject m = mid == null ? null : st.row("media", mid);
                if (m != null && i(m, "user_id") == me && !hasInt(media, mid)) media.add(mid);
            }
            o.add("media", media);
        }
        JsonObject props = obj(o, "properties") != null ? obj(o, "properties") : new JsonObject();
        for (Map.Entry<String, List<String>> e : r.form.entrySet()) {
            Matcher m = PROPERTY.matcher(e.getKey());
            if (m.matches()) props.addProperty(m.group(1), e.getValue().get(0));
        }
        o.add("properties", props);
        String geometry = r.p("geometry[coordinates]");
        // The app sends the recorded line as a GPX text (AddOutingActivity: <trkpt lat lon ele/>).
        if (geometry != null && !geometry.isBlank()) o.add("geometry", Gpx.outingPoints(geometry));
        o.addProperty("updated_at", Store.now());
        return tagged;
    }

    /** Epoch seconds, or an ISO date (yyyy-MM-dd) taken at noon UTC. */
    private static long parseDate(String v) {
        try {
            return Long.parseLong(v.trim().replaceAll("\\.0+$", ""));
        } catch (NumberFormatException e) {
            try {
                return LocalDate.parse(v.trim().substring(0, Math.min(10, v.trim().length()))).atTime(12, 0).toEpochSecond(ZoneOffset.UTC);
            } catch (RuntimeException ex) {
                throw new HttpError(422, "date", "date must be epoch seconds or yyyy-MM-dd.");
            }
        }
    }

    /** The caller, who must have validated the email address (a 403 makes the app offer to resend the email). */
    private int validated(Req r) {
        int me = r.me();
        JsonObject u = st.need("users", me);
        if (u.has("email_validated") && !b(u, "email_validated"))
            throw new HttpError(403, "email", "Please validate your email address first.");
        return me;
    }

    private Object createOuting(Req r) {
        int me = validated(r);
        JsonObject o = o("user_id", me);
        List<Integer> tagged = applyOuting(o, r, me, true);
        st.add("outings", o);
        int id = i(o, "id");
        for (JsonObject f : st.where("follows", f -> i(f, "target_user_id") == me))
            st.event("create.completed", me, i(f, "user_id"), i(o, "route_id"), id, Store.now());
        for (int u : tagged) st.event("user.tagged.completed", me, u, i(o, "route_id"), id, Store.now());
        return Resp.of(201, st.outingView(o, me));
    }

    /** Edit form, or (multipart) one photo in the part "upload". */
    private Object editOuting(Req r) {
        int me = r.me();
        JsonObject o = owned("outings", r.id(1), me);
        if (!r.parts.isEmpty()) {
            JsonObject m = saveMedia(me, filePart(r, "upload"), st.outingPoint(o));
            array(o, "media").add(i(m, "id"));
        } else {
            for (int u : applyOuting(o, r, me, false)) st.event("user.tagged.completed", me, u, i(o, "route_id"), i(o, "id"), Store.now());
        }
        return st.outingView(o, me);
    }

    private Object deleteOuting(Req r) {
        int me = r.me(), id = r.id(1);
        st.t("outings").remove(owned("outings", id, me));
        for (String t : List.of("likes", "comments", "events")) st.t(t).removeIf(x -> i(x, "completed_id") == id);
        return Resp.of(204, null);
    }

    private Object comment(Req r) {
        int me = validated(r);
        JsonObject o = visibleOuting(r.id(1), me);
        JsonObject c = st.add("comments", o("completed_id", i(o, "id"), "user_id", me, "body", r.need("body")));
        st.event("comment.completed", me, i(o, "user_id"), i(o, "route_id"), i(o, "id"), Store.now());
        return Resp.of(201, st.commentView(c, me));
    }

    private Object like(Req r) {
        int me = validated(r);
        JsonObject o = visibleOuting(Integer.parseInt(r.need("completed_id")), me);
        int id = i(o, "id");
        JsonObject l = st.t("likes").stream().filter(x -> i(x, "completed_id") == id && i(x, "user_id") == me).findFirst().orElse(null);
        boolean created = l == null;
        if (created) {
            l = st.add("likes", o("completed_id", id, "user_id", me));
            st.event("like.completed", me, i(o, "user_id"), i(o, "route_id"), id, Store.now());
        }
        return Resp.of(created ? 201 : 200, o("id", i(l, "id"), "completed_id", String.valueOf(id), "user_id", me,
                "created_at", i(l, "created_at"), "updated_at", i(l, "updated_at")));
    }

    /** Outings of the users one follows and one's own, newest first; the whole community's when one follows nobody. */
    private Object feed(Req r) {
        Integer me = r.viewer();
        Set<Integer> authors = me == null ? Set.of() : st.followedUsers(me);
        if (!authors.isEmpty()) authors.add(me);
        List<JsonObject> rows = st.where("outings", o -> st.visible(o, me) && (authors.isEmpty() || authors.contains(i(o, "user_id"))));
        rows.sort(Store.newestBy("timestamp"));
        int size = r.intParam("page-size", 40), page = r.intParam("page-index", 1);
        return pagedBy(rows, Math.max(1, page), size, o -> feedItem(o, me));
    }

    private JsonObject feedItem(JsonObject o, Integer me) {
        JsonObject c = st.outingView(o, me);
        JsonObject user = obj(c, "user"), route = obj(c, "route");
        String text = s(user, "display_name") + " completed " + (route == null ? "an outing" : s(route, "name"));
        return o("id", i(o, "id"), "action", "create.completed", "completed_id", i(o, "id"), "completed", c, "route_id", i(o, "route_id"),
                "route", route, "user_id", i(o, "user_id"), "user", user, "created_at", i(o, "created_at"), "date", s(c, "date"),
                "internal_id", i(o, "id"), "read", false, "message", o("en", text));
    }

    private List<JsonObject> notifications(int me) {
        return st.where("events", e -> i(e, "target_user_id") == me && st.row("users", i(e, "user_id")) != null).stream()
                .sorted(Store.newestBy("created_at")).map(e -> {
                    JsonObject actor = st.userLight(i(e, "user_id"), me);
                    JsonObject outing = st.row("outings", i(e, "completed_id")), route = st.row("routes", i(e, "route_id"));
                    String who = s(actor, "display_name"), what = route == null ? "an outing" : s(route, "name");
                    String text = switch (s(e, "action")) {
                        case "like.completed" -> who + " liked your outing on " + what;
                        case "comment.completed" -> who + " commented on your outing on " + what;
                        case "follow.user" -> who + " started following you";
                        case "user.tagged.completed" -> who + " tagged you in an outing on " + what;
                        case "create.route" -> who + " created the route " + what;
                        default -> who + " completed " + what;
                    };
                    return o("id", i(e, "id"), "action", s(e, "action"), "user_id", i(e, "user_id"), "user", actor, "target_user_id", me,
                            "message", o("en", text), "created_at", i(e, "created_at"), "route_id", get(e, "route_id"),
                            "completed_id", get(e, "completed_id"), "read", false,
                            "completed", outing != null && st.visible(outing, me) ? st.outingView(outing, me) : null,
                            "route", route == null ? null : st.routeView(route, me));
                }).toList();
    }

    private Resp paged(Req r, List<JsonObject> rows, Function<JsonObject, JsonObject> view, int defaultPer) {
        return pagedBy(rows, Math.max(1, r.intParam("page", 1)), r.intParam("per-page", defaultPer), view);
    }

    private static Resp pagedBy(List<JsonObject> rows, int page, int per, Function<JsonObject, JsonObject> view) {
        per = Math.max(1, per);
        int from = (int) Math.min(rows.size(), (long) (page - 1) * per), to = (int) Math.min(rows.size(), (long) from + per);
        Resp out = Resp.of(200, arr(rows.subList(from, to).stream().map(view).toList()));
        return out.header("X-Pagination-Total-Count", rows.size()).header("X-Pagination-Page-Count", (rows.size() + per - 1) / per)
                .header("X-Pagination-Current-Page", page).header("X-Pagination-Per-Page", per);
    }

    // ---- topos, wishlist ----

    private int topoOwners(int topoId) {
        return (int) st.t("users").stream().filter(u -> hasInt(array(u, "topos_owned"), topoId)).count();
    }

    private int packOwners(JsonObject p) {
        return array(p, "topo_ids").asList().stream().mapToInt(t -> topoOwners(t.getAsInt())).sum();
    }

    private JsonObject topoLight(JsonObject tp, Integer me) {
        JsonObject route = st.need("routes", i(tp, "route_id")), summit = st.row("summits", i(route, "summit_id"));
        JsonObject author = st.row("users", i(tp, "user_id"));
        List<JsonObject> media = st.mediaList(tp).isEmpty() ? st.mediaList(route) : st.mediaList(tp);
        JsonObject urls = media.isEmpty() ? o("card", "", "feature", "", "original", "") : obj(obj(media.get(0), "file"), "urls");
        return o("name_summit", summit == null ? "" : s(summit, "name"), "name_route", s(route, "name"),
                "name_creator", author == null ? "" : s(author, "display_name"), "topo_id", i(tp, "id"), "iap_external_id", s(tp, "sku"),
                "media_urls", urls, "purchased", st.ownsTopo(me, i(tp, "id")));
    }

    private Object addToWishlist(Req r) {
        int me = r.me(), rid = Integer.parseInt(r.need("id"));
        JsonObject route = st.need("routes", rid);
        boolean known = st.t("wishlist").stream().anyMatch(w -> i(w, "user_id") == me && i(w, "route_id") == rid);
        if (!known) st.add("wishlist", o("user_id", me, "route_id", rid));
        return Resp.of(known ? 200 : 201, st.routeView(route, me));
    }

    // ---- map queries ----

    /** {minLat, minLng, maxLat, maxLng} from sw and ne written "lat lng" (or "lat,lng"). */
    private static double[] box(Req r) {
        double[] sw = latLng(r.need("sw")), ne = latLng(r.need("ne"));
        return new double[]{Math.min(sw[0], ne[0]), Math.min(sw[1], ne[1]), Math.max(sw[0], ne[0]), Math.max(sw[1], ne[1])};
    }

    private static double[] latLng(String v) {
        String[] p = v.trim().split("[\\s,]+");
        if (p.length < 2) throw new HttpError(422, "sw", "Corners are written \"lat lng\".");
        return new double[]{Double.parseDouble(p[0]), Double.parseDouble(p[1])};
    }

    private static boolean inBox(double[] b, double lat, double lng) {
        return lat >= b[0] && lat <= b[2] && lng >= b[1] && lng <= b[3];
    }

    private JsonElement filter(Req r, String key) {
        JsonObject f = r.json != null && r.json.isJsonObject() ? obj(r.json.getAsJsonObject(), "filters") : null;
        return f == null ? null : get(f, key);
    }

    private boolean summitMatches(JsonObject s, JsonElement summitFilter, JsonElement routeFilter) {
        if (!Filters.matches(summitFilter, path -> get(s, path))) return false;
        if (Filters.isEmpty(routeFilter)) return true;
        return st.t("routes").stream().anyMatch(rt -> i(rt, "summit_id") == i(s, "id") && Filters.matches(routeFilter, p -> Filters.routeField(rt, p)));
    }

    private Object poisInBox(Req r) {
        double[] b = box(r);
        JsonElement sf = filter(r, "summits"), rf = filter(r, "routes");
        return st.t("summits").stream().filter(s -> inBox(b, d(s, "lat", 0), d(s, "lng", 0)) && summitMatches(s, sf, rf))
                .sorted(Comparator.comparingDouble(s -> -d(s, "elevation", 0))).limit(r.intParam("per-page", 60)).map(st::poiView).toList();
    }

    private Object routesInBox(Req r) {
        double[] b = box(r);
        JsonElement rf = filter(r, "routes");
        return st.t("routes").stream().filter(rt -> array(rt, "track").size() > 1 && Filters.matches(rf, p -> Filters.routeField(rt, p))
                        && array(rt, "track").asList().stream().anyMatch(pt -> inBox(b, pt.getAsJsonArray().get(1).getAsDouble(), pt.getAsJsonArray().get(0).getAsDouble())))
                .limit(r.intParam("per-page", 50))
                .map(rt -> o("id", i(rt, "id"), "name", s(rt, "name"), "geometry", o("type", "LineString", "coordinates", array(rt, "track")),
                        "properties", o("height_diff_up", get(obj(rt, "properties"), "height_diff_up"),
                                "height_diff_down", get(obj(rt, "properties"), "height_diff_down")))).toList();
    }

    /** Summits within distance metres of lat/lng, nearest first. */
    private Object poisAround(Req r) {
        double lat = Double.parseDouble(r.need("lat")), lng = Double.parseDouble(r.need("lng")), dist = Double.parseDouble(r.need("distance"));
        return st.t("summits").stream().filter(s -> haversine(lat, lng, d(s, "lat", 0), d(s, "lng", 0)) <= dist)
                .sorted(Comparator.comparingDouble(s -> haversine(lat, lng, d(s, "lat", 0), d(s, "lng", 0))))
                .limit(r.intParam("per-page", 60)).map(st::poiView).toList();
    }

    /** GeoJSON of the last 30 days' outings, one point each, with days_ago. */
    private Object recentOutings(Req r) {
        Integer me = r.viewer();
        String activity = r.p("activity");
        long now = Store.now();
        List<JsonObject> features = new ArrayList<>();
        for (JsonObject o : st.t("outings")) {
            long days = (now - i(o, "timestamp")) / 86400;
            double[] at = st.outingPoint(o);
            if (days > 30 || days < 0 || at == null || !st.visible(o, me)) continue;
            if (activity != null && !activity.isBlank() && !activity.equals(st.activityOf(o))) continue;
            features.add(o("type", "Feature", "id", String.valueOf(i(o, "id")), "geometry", o("type", "Point", "coordinates", List.of(at[1], at[0])),
                    "properties", o("id", i(o, "id"), "days_ago", days, "source", "internal", "id_external", get(o, "external_id"),
                            "activity", st.activityOf(o))));
        }
        return o("type", "FeatureCollection", "features", features);
    }

    private static double score(String name, String q) {
        String n = norm(name);
        if (n.equals(q)) return 3;
        if (n.startsWith(q)) return 2;
        if (n.contains(q)) return 1.5;
        return Arrays.stream(q.split("\\s+")).allMatch(n::contains) ? 1 : 0;
    }

    private Object searchByName(Req r) {
        String q = norm(r.p("name"));
        if (q.isEmpty()) return List.of();
        boolean routes = "route".equals(r.p("type"));
        return st.t(routes ? "routes" : "summits").stream().filter(x -> score(s(x, "name"), q) > 0)
                .sorted(Comparator.comparingDouble((JsonObject x) -> -score(s(x, "name"), q)).thenComparing(x -> s(x, "name")))
                .limit(r.intParam("per-page", 20)).map(x -> routes ? st.routeView(x, r.viewer()) : st.summitView(x, r.viewer())).toList();
    }

    // ---- tracks ----

    private static String gpxOf(Req r, String part) {
        String gpx = r.p("gpx_string");
        if (gpx == null) {
            Part p = r.parts.get(part) != null ? r.parts.get(part) : r.parts.values().stream().findFirst().orElse(null);
            gpx = p == null ? null : p.text();
        }
        return gpx;
    }

    private void applyTrack(JsonObject tr, Req r) {
        if (r.p("name") != null) tr.addProperty("name", r.p("name"));
        if (r.p("description") != null) tr.addProperty("description", r.p("description"));
        for (String k : List.of("favourite", "shared")) if (r.p(k) != null) tr.addProperty(k, "true".equals(r.p(k)) || "1".equals(r.p(k)));
        if (!r.all("activities").isEmpty()) tr.add("activities", arr(r.all("activities")));
        tr.addProperty("updated_at", Store.now());
    }

    private Object createTrack(Req r) {
        JsonObject tr = o("user_id", r.me());
        applyTrack(tr, r);
        Gpx.storeTrack(st, tr, gpxOf(r, "gpx_string"));
        st.add("tracks", tr);
        return Resp.of(201, st.trackView(tr, true));
    }

    private Object updateTrack(Req r) {
        JsonObject tr = owned("tracks", r.id(1), r.me());
        String gpx = r.p("gpx_string");
        if (gpx != null && !gpx.equals(s(tr, "gpx"))) Gpx.storeTrack(st, tr, gpx);
        applyTrack(tr, r);
        return st.trackView(tr, true);
    }

    // ---- device integrations ----

    private static String partner(String p) {
        if (p == null || !PARTNERS.contains(p)) throw new HttpError(422, "partner", "Unknown partner: " + p);
        return p;
    }

    private JsonObject integration(int me, String partner) {
        JsonObject all = obj(st.need("users", me), "integrations");
        if (all == null) st.need("users", me).add("integrations", all = new JsonObject());
        JsonObject state = obj(all, partner);
        if (state == null) all.add(partner, state = o("connected", false, "make_public", false, "secret", st.hex(8)));
        return state;
    }

    /** Plays the partner's authorisation page: grants access and sends the browser to the app's success URL. */
    private Object authorizePartner(Req r) {
        String partner = partner(r.group(1));
        int user = Integer.parseInt(r.need("user"));
        st.need("users", user);
        JsonObject grant = st.add("auth_grants", o("partner", partner, "user_id", user, "code", st.hex(8), "token", st.hex(8), "verifier", st.hex(6)));
        String to = "https://api.outdoor.example/authorise?" + (partner.equals("suunto") ? "code=" + s(grant, "code")
                : "oauth_token=" + s(grant, "token") + "&oauth_verifier=" + s(grant, "verifier"));
        Resp out = new Resp();
        out.status = 302;
        out.type = "text/html; charset=utf-8";
        out.bytes = ("<html><body><a href=\"" + to + "\">Continue</a></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8);
        return out.header("Location", to);
    }

    private Object connectPartner(Req r) {
        int me = r.me();
        JsonObject body = r.body();
        String partner = partner(s(body, "partner"));
        JsonObject state = integration(me, partner);
        JsonObject grant = st.t("auth_grants").stream().filter(g -> i(g, "user_id") == me && partner.equals(s(g, "partner")) && !b(g, "used")
                && (partner.equals("suunto") ? String.valueOf(s(body, "code")).equals(s(g, "code"))
                : String.valueOf(s(body, "token")).equals(s(g, "token")) && String.valueOf(s(body, "verifier")).equals(s(g, "verifier"))))
                .findFirst().orElseThrow(() -> new HttpError(422, "code", "The authorisation is unknown or already used."));
        if (partner.equals("garmin") && !String.valueOf(s(body, "secret")).equals(s(state, "secret")))
            throw new HttpError(422, "secret", "The secret does not match.");
        grant.addProperty("used", true);
        state.addProperty("connected", true);
        return o("partner", partner, "connected", true);
    }
}
