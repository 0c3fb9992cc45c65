// Part of the local replacement server that stands in for the app's servers (see LocalServer).
package com.evvatia.w.devserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.evvatia.w.devserver.LocalServer.HttpError;
import com.evvatia.w.devserver.LocalServer.Req;
import com.evvatia.w.devserver.LocalServer.Resp;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import static com.evvatia.w.devserver.Json.*;

/**
 * The weather/avalanche services, the media files, and the other hosts' calls: Biodiv sensitive
 * areas, Mapbox geocoding and map matching, Aurora's free-offer activation (prefixes: see LocalServer).
 */
final class ForeignApi {
    private static final DateTimeFormatter ISO_MIN = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmxxx");
    private static final String[] DANGER = {"Low", "Moderate", "Considerable", "High", "Very high"};
    private static final int BIODIV_PAGE = 2;
    private final LocalServer srv;
    private final Store st;

    ForeignApi(LocalServer srv, Store st) {
        this.srv = srv;
        this.st = st;
    }

    void register() {
        srv.on("GET", "/service/weather", this::weather);
        srv.on("GET", "/service/avalanche", this::avalanche);
        srv.on("GET", "/media/{id}/{name}", this::media);
        srv.on("GET", "^/biodiv(/.*)?/sensitivearea$", this::biodiv);
        srv.on("GET", "^(/mapbox)?/geocoding/v5/([^/]+)/([^/]+)\\.json$", this::geocode);
        srv.on("GET", "^(/mapbox)?/(?:matching|directions)/v5/([^/]+(?:/[^/]+)?)/([^/]+?)(?:\\.json)?$", this::match);
        srv.on("POST", "^/aurora(/.*)?/activate-free-purchase$", this::aurora);
    }

    private JsonObject nearest(String table, Req r) {
        double lat = Double.parseDouble(r.need("lat")), lng = Double.parseDouble(r.need("lng"));
        return st.t(table).stream().min(Comparator.comparingDouble(x -> haversine(lat, lng, d(x, "lat", 0), d(x, "lng", 0))))
                .orElseThrow(() -> new HttpError(404, "lat", "No " + table + " data."));
    }

    // ---- weather: hourly values made from the nearest seed place's daily readings ----

    private Object weather(Req r) {
        JsonObject w = nearest("weather", r);
        ZoneId zone = ZoneId.of(s(w, "timezone"));
        ZonedDateTime now = ZonedDateTime.now(zone);
        JsonArray days = array(w, "days");
        JsonObject meta = o("name", s(w, "name"), "latitude", Double.parseDouble(r.need("lat")), "longitude", Double.parseDouble(r.need("lng")),
                "height", i(w, "elevation"), "timezone_abbrevation", DateTimeFormatter.ofPattern("zzz").format(now),
                "utc_timeoffset", now.getOffset().getTotalSeconds() / 3600, "modelrun_utc", ISO_MIN.format(now.truncatedTo(ChronoUnit.HOURS)));
        JsonObject current = slot(days, now, now);
        JsonObject out = o("metadata", meta, "data_current", o("time", s(current, "time"), "temperature", d(current, "temperature", 0),
                "pictocode", i(current, "pictocode"), "pictocode_detailed", i(current, "pictocode"), "windspeed", d(current, "windspeed", 0),
                "winddirection", i(current, "winddirection"), "isdaylight", i(current, "isdaylight"), "isobserveddata", 0,
                "zenithangle", i(current, "isdaylight") == 1 ? 45.0 : 100.0));
        if ("false".equals(r.p("free"))) {
            List<JsonObject> slots = new ArrayList<>();
            ZonedDateTime start = now.truncatedTo(ChronoUnit.DAYS);
            for (int h = 0; h < 7 * 24; h += 3) slots.add(slot(days, now, start.plusHours(h)));
            out.add("data_3h", arr(slots));
        }
        return out;
    }

    /** One 3-hour slot: the day's reading (seed days cycle) shaped by a day curve. */
    private static JsonObject slot(JsonArray days, ZonedDateTime now, ZonedDateTime t) {
        int idx = (int) Math.max(0, ChronoUnit.DAYS.between(now.toLocalDate(), t.toLocalDate()));
        JsonObject day = days.get(idx % days.size()).getAsJsonObject();
        double hour = t.getHour() + t.getMinute() / 60.0, f = hour >= 6 && hour <= 18 ? Math.sin(Math.PI * (hour - 6) / 12) : 0;
        double tmin = d(day, "tmin", 0), tmax = d(day, "tmax", 0), temp = Math.round((tmin + (tmax - tmin) * f) * 10) / 10.0;
        double wind = d(day, "wind", 5), precip = d(day, "precip", 0) / 8;
        boolean light = hour >= 7 && hour < 19;
        return o("time", ISO_MIN.format(t), "temperature", temp, "pictocode", i(day, "picto"), "isdaylight", light ? 1 : 0,
                "precipitation", precip, "snowfraction", temp <= 1 ? 1 : 0, "snowfall_in_cm", temp <= 1 ? precip : 0.0,
                "windspeed", wind, "winddirection", i(day, "wind_dir"), "totalcloudcover", i(day, "clouds"),
                "relativehumidity", (int) d(day, "humidity", 60), "freezinglevelheight", Math.max(0, 1500 + tmax * 150));
    }

    private Object avalanche(Req r) {
        JsonObject a = nearest("avalanche", r);
        ZoneId zone = ZoneId.of(s(a, "timezone"));
        ZonedDateTime start = ZonedDateTime.now(zone).truncatedTo(ChronoUnit.DAYS).plusHours(17);
        if (ZonedDateTime.now(zone).isBefore(start)) start = start.minusDays(1);
        int level = Math.max(1, Math.min(5, i(a, "danger_level")));
        return o("name", s(a, "name"), "center", s(a, "center"), "center_url", s(a, "center_url"), "country", s(a, "country"),
                "state", s(a, "state"), "timezone", s(a, "timezone"), "danger_level", level, "danger_text", DANGER[level - 1],
                "external_id", i(a, "external_id"), "internal_id", i(a, "id"), "forecast_text", s(a, "forecast_text"),
                "forecast_url", s(a, "forecast_url"), "forecast_start_date", start.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                "forecast_end_date", start.plusDays(1).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
    }

    // ---- media: uploaded bytes, or a drawn picture for seed photos ----

    private Object media(Req r) throws IOException {
        JsonObject m = st.need("media", r.id(1));
        Resp out = new Resp();
        out.type = s(m, "content_type");
        out.bytes = st.mediaBytes.get(i(m, "id"));
        if (out.bytes == null) {
            String size = String.valueOf(r.p("size"));
            int w = size.equals("card") ? 320 : size.equals("feature") ? 640 : 960;
            out.bytes = picture(i(m, "id"), w, w * 5 / 8);
            out.type = "image/png";
        }
        return out.header("Cache-Control", "public, max-age=86400");
    }

    /** A sky and mountain ridges, coloured from the media id. */
    private static byte[] picture(int seed, int w, int h) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Random rnd = new Random(seed * 7919L);
        float hue = rnd.nextFloat();
        g.setPaint(new GradientPaint(0, 0, Color.getHSBColor(hue, 0.45f, 0.85f), 0, h, Color.getHSBColor(hue, 0.1f, 1f)));
        g.fillRect(0, 0, w, h);
        for (int layer = 0; layer < 3; layer++) {
            Polygon p = new Polygon();
            p.addPoint(0, h);
            for (int x = 0; x <= w; x += w / 8) p.addPoint(x, h / 3 + layer * h / 6 + rnd.nextInt(h / 4));
            p.addPoint(w, h);
            g.setColor(Color.getHSBColor((hue + 0.5f) % 1, 0.3f, 0.55f - layer * 0.15f));
            g.fillPolygon(p);
        }
        g.dispose();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bos);
        return bos.toByteArray();
    }

    // ---- Biodiv Sports: sensitive areas, paged like its API (count, next, previous, results) ----

    private Object biodiv(Req r) {
        int page = r.intParam("page", 1), total = st.t("biodiv").size();
        int pages = Math.max(1, (total + BIODIV_PAGE - 1) / BIODIV_PAGE);
        if (page < 1 || page > pages) throw new HttpError(404, o("detail", "Invalid page."));
        String url = st.base + "biodiv/sensitivearea/?format=json&page=";
        List<JsonObject> results = st.t("biodiv").subList((page - 1) * BIODIV_PAGE, Math.min(total, page * BIODIV_PAGE));
        return o("count", total, "next", page < pages ? url + (page + 1) : null, "previous", page > 1 ? url + (page - 1) : null,
                "results", results);
    }

    // ---- Mapbox ----

    private static void needToken(Req r) {
        String t = r.p("access_token");
        // Any non-blank access_token is accepted here, whereas Mapbox also answers 401 for a token
        // it does not recognise.
        if (t == null || t.isBlank()) throw new HttpError(401, o("message", "Not Authorized - No Token"));
    }

    /** Forward geocoding by place name over the seed places. */
    private Object geocode(Req r) {
        needToken(r);
        String q = r.group(3);
        int limit = Math.max(1, Math.min(10, r.intParam("limit", 5)));
        List<String> types = r.p("types") == null ? List.of() : List.of(r.p("types").split(","));
        double[] near = lngLat(r.p("proximity"));
        String[] words = norm(q).split("[\\s,]+");
        List<JsonObject> features = new ArrayList<>();
        for (JsonObject p : st.t("places")) {
            String type = s(p, "type");
            if (!types.isEmpty() && !types.contains(type) && !(type.startsWith("poi") && types.contains("poi"))) continue;
            String text = norm(s(p, "text")), full = norm(s(p, "place_name"));
            int inText = 0, inFull = 0;
            for (String w : words) {
                if (text.contains(w)) inText++;
                if (full.contains(w)) inFull++;
            }
            if (inFull == 0) continue;
            // Exact name 1, name holding every word 0.97, only the full place name (context) 0.9, some words less.
            double rel = text.equals(String.join(" ", words)) ? 1 : inText == words.length ? 0.97 : inFull == words.length ? 0.9 : 0.8 * inFull / words.length;
            JsonObject f = o("id", type + "." + i(p, "id"), "type", "Feature", "place_type", List.of(type), "relevance", rel,
                    "properties", obj(p, "properties") == null ? new JsonObject() : obj(p, "properties"), "text", s(p, "text"),
                    "place_name", s(p, "place_name"), "center", List.of(d(p, "lng", 0), d(p, "lat", 0)),
                    "geometry", o("type", "Point", "coordinates", List.of(d(p, "lng", 0), d(p, "lat", 0))));
            if (p.has("bbox")) f.add("bbox", p.get("bbox"));
            features.add(f);
        }
        Comparator<JsonObject> order = Comparator.comparingDouble(f -> -d(f, "relevance", 0));
        if (near != null) order = order.thenComparingDouble(f -> haversine(near[1], near[0],
                array(f, "center").get(1).getAsDouble(), array(f, "center").get(0).getAsDouble()));
        features.sort(order);
        return o("type", "FeatureCollection", "query", List.of(words),
                "features", features.subList(0, Math.min(limit, features.size())), "attribution", "Local replacement server seed places");
    }

    private static double[] lngLat(String v) {
        if (v == null || !v.trim().matches("-?\\d+(\\.\\d+)?\\s*,\\s*-?\\d+(\\.\\d+)?")) return null;
        String[] p = v.split(",");
        return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
    }

    /** Map matching: the line through the given points, densified every 25 m or less. */
    private Object match(Req r) {
        needToken(r);
        List<double[]> pts = new ArrayList<>();
        for (String c : r.group(3).split(";")) {
            double[] p = lngLat(c);
            if (p == null) throw new HttpError(422, o("code", "InvalidInput", "message", "Coordinate is invalid: " + c));
            pts.add(p);
        }
        // Both the matching and the directions paths accept 2 to 100 coordinates here, but
        // Mapbox's Directions API allows at most 25.
        if (pts.size() < 2 || pts.size() > 100)
            throw new HttpError(422, o("code", "InvalidInput", "message", "Between 2 and 100 coordinates are required."));
        JsonArray line = new JsonArray(), trace = new JsonArray();
        double dist = 0;
        for (int k = 0; k < pts.size(); k++) {
            double[] p = pts.get(k);
            trace.add(o("location", List.of(p[0], p[1]), "waypoint_index", k, "matchings_index", 0));
            if (k == 0) {
                line.add(arr(List.of(p[0], p[1])));
                continue;
            }
            double[] q = pts.get(k - 1);
            double seg = haversine(q[1], q[0], p[1], p[0]);
            // Mapbox snaps the points to its road and path network, but here the line runs
            // straight between them. Each leg is cut into ceil(length / 25 m) steps, at least 1
            // and at most 200, so a 60 m leg gives 3 points 20 m apart.
            int steps = (int) Math.min(200, Math.max(1, Math.ceil(seg / 25)));
            for (int s = 1; s <= steps; s++)
                line.add(arr(List.of(q[0] + (p[0] - q[0]) * s / steps, q[1] + (p[1] - q[1]) * s / steps)));
            dist += seg;
        }
        String profile = r.group(2);
        // Mapbox derives durations from the network's speeds, but here each profile has one fixed
        // speed in m/s (driving 13.9, cycling 4.2, otherwise 1.4), so 1000 m on foot gives 714.3
        // s.
        double speed = profile.contains("driving") ? 13.9 : profile.contains("cycling") ? 4.2 : 1.4;
        double duration = Math.round(dist / speed * 10) / 10.0;
        JsonObject geometry = o("type", "LineString", "coordinates", line);
        JsonObject route = o("geometry", geometry, "distance", Math.round(dist * 10) / 10.0, "duration", duration, "confidence", 1.0);
        // "matchings" is the Map Matching answer; the app reads "routes" (the Directions form), so both are given.
        return o("code", "Ok", "matchings", List.of(route), "tracepoints", trace, "routes", List.of(route));
    }

    // ---- Aurora: the Iphigénie free-offer activation, once per user id ----

    private Object aurora(Req r) {
        if (r.bearer() == null) throw new HttpError(401, o("detail", "Authentication credentials were not provided."));
        JsonObject body = r.body();
        int user = i(body, "user_id");
        if (user <= 0) throw new HttpError(400, o("user_id", List.of("This field is required.")));
        if (st.t("aurora_activations").stream().anyMatch(a -> i(a, "user_id") == user))
            throw new HttpError(403, o("detail", "The free offer was already activated for this account."));
        st.add("aurora_activations", o("user_id", user, "os", s(body, "os")));
        return o("detail", "Free offer activated.", "user_id", user);
    }
}
