// Part of the local replacement server that stands in for the app's servers (see LocalServer).
package com.evvatia.w.devserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import static com.evvatia.w.devserver.Json.*;

/** GPX reading and analysis for the local replacement server (/distance/analysis/ and /track/). */
final class Gpx {
    private record Pt(double lat, double lon, Double ele, Long time) {}

    final String name, description;
    private final List<Pt> points = new ArrayList<>();
    private final JsonArray waypoints = new JsonArray();

    private Gpx(String xml) {
        Document doc;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            f.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(xml.trim().getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new LocalServer.HttpError(422, "gpx", "The GPX is not well-formed XML: " + e.getMessage());
        }
        for (String tag : new String[]{"trkpt", "rtept"}) {
            NodeList list = doc.getElementsByTagNameNS("*", tag);
            for (int k = 0; k < list.getLength(); k++) points.add(point((Element) list.item(k)));
            if (!points.isEmpty()) break;
        }
        NodeList wpts = doc.getElementsByTagNameNS("*", "wpt");
        for (int k = 0; k < wpts.getLength(); k++) {
            Element w = (Element) wpts.item(k);
            Pt p = point(w);
            waypoints.add(o("name", child(w, "name"), "type", child(w, "type"), "latitude", p.lat, "longitude", p.lon,
                    "elevation", p.ele, "description", child(w, "desc")));
        }
        if (points.isEmpty()) throw new LocalServer.HttpError(422, "gpx", "The GPX holds no track or route points.");
        Element root = doc.getDocumentElement();
        NodeList trk = doc.getElementsByTagNameNS("*", "trk");
        Element named = trk.getLength() > 0 ? (Element) trk.item(0) : root;
        String n = child(named, "name");
        name = n != null ? n : firstText(root, "name");
        String desc = child(named, "desc");
        description = desc != null ? desc : firstText(root, "desc");
    }

    static Gpx parse(String xml) {
        if (xml == null || xml.isBlank()) throw new LocalServer.HttpError(422, "gpx", "No GPX was sent.");
        return new Gpx(xml);
    }

    /** An outing's geometry[coordinates] as the app sends it (a GPX of trkpt lat, lon, ele), as [{lat, lon, ele, time}]. */
    static JsonArray outingPoints(String xml) {
        JsonArray out = new JsonArray();
        if (!xml.contains("trkpt") && !xml.contains("rtept")) return out; // a track with no positions
        for (Pt p : parse(xml).points) out.add(o("lat", p.lat, "lon", p.lon, "ele", p.ele == null ? 0 : p.ele, "time", p.time == null ? 0 : p.time));
        return out;
    }

    private static Pt point(Element e) {
        String ele = child(e, "ele") != null ? child(e, "ele") : e.hasAttribute("ele") ? e.getAttribute("ele") : null, time = child(e, "time");
        Long t = null;
        if (time != null) {
            try {
                t = OffsetDateTime.parse(time).toEpochSecond();
            } catch (RuntimeException ex) {
                try {
                    t = Instant.parse(time).getEpochSecond();
                } catch (RuntimeException ignored) {
                }
            }
        }
        return new Pt(Double.parseDouble(e.getAttribute("lat")), Double.parseDouble(e.getAttribute("lon")), parseDouble(ele), t);
    }

    /** Text of a direct child element with that local name. */
    private static String child(Element e, String local) {
        for (org.w3c.dom.Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element c && local.equals(c.getLocalName())) return c.getTextContent().trim();
        return null;
    }

    private static String firstText(Element root, String local) {
        NodeList l = root.getElementsByTagNameNS("*", local);
        return l.getLength() == 0 ? null : l.item(0).getTextContent().trim();
    }

    /**
     * Points drawn on a map carry no elevation; like the backend's elevation model, they take one
     * here: from the heights the server knows (summits, places, route tracks), weighted by the
     * inverse square of the distance.
     */
    Gpx withTerrain(Store st) {
        if (points.stream().allMatch(p -> p.ele != null)) return this;
        List<double[]> known = new ArrayList<>();
        for (String t : List.of("summits", "weather"))
            for (JsonObject x : st.t(t)) if (get(x, "elevation") != null) known.add(new double[]{d(x, "lat", 0), d(x, "lng", 0), d(x, "elevation", 0)});
        for (JsonObject r : st.t("routes"))
            for (var e : array(r, "track")) if (e.getAsJsonArray().size() > 2)
                known.add(new double[]{e.getAsJsonArray().get(1).getAsDouble(), e.getAsJsonArray().get(0).getAsDouble(), e.getAsJsonArray().get(2).getAsDouble()});
        for (int k = 0; k < points.size(); k++) {
            Pt p = points.get(k);
            if (p.ele != null || known.isEmpty()) continue;
            double sum = 0, weights = 0;
            for (double[] h : known) {
                double w = 1 / Math.pow(Math.max(haversine(p.lat, p.lon, h[0], h[1]), 1), 2);
                sum += w * h[2];
                weights += w;
            }
            points.set(k, new Pt(p.lat, p.lon, round(sum / weights), p.time));
        }
        return this;
    }

    /** The GPXAnalysis the app parses (its fields have no SerializedName, hence camelCase keys). */
    JsonObject analysis(String gpx) {
        double dist = 0, gain = 0, loss = 0;
        Double min = null, max = null, lastEle = null;
        List<double[]> profile = new ArrayList<>();
        for (int k = 0; k < points.size(); k++) {
            Pt p = points.get(k);
            if (k > 0) dist += haversine(points.get(k - 1).lat, points.get(k - 1).lon, p.lat, p.lon);
            if (p.ele != null) {
                if (lastEle != null) {
                    if (p.ele > lastEle) gain += p.ele - lastEle;
                    else loss += lastEle - p.ele;
                }
                lastEle = p.ele;
                min = min == null ? p.ele : Math.min(min, p.ele);
                max = max == null ? p.ele : Math.max(max, p.ele);
                profile.add(new double[]{dist, p.ele});
            }
        }
        Long first = null, last = null;
        for (Pt p : points) if (p.time != null) {
            if (first == null) first = p.time;
            last = p.time;
        }
        JsonArray prof = new JsonArray();
        int step = Math.max(1, profile.size() / 300);
        for (int k = 0; k < profile.size(); k += step) prof.add(o("distance", round(profile.get(k)[0]), "elevation", round(profile.get(k)[1])));
        if (!profile.isEmpty() && (profile.size() - 1) % step != 0)
            prof.add(o("distance", round(profile.get(profile.size() - 1)[0]), "elevation", round(profile.get(profile.size() - 1)[1])));
        return o("name", name, "description", description, "duration", first == null || last.equals(first) ? null : (int) (last - first),
                "distance", round(dist), "elevationProfile", prof, "elevationGain", round(gain), "elevationLoss", round(loss),
                "elevationMinimum", min, "elevationMaximum", max, "gpx_content", gpx, "showStartEnd", true, "waypoints", waypoints);
    }

    private static double round(double v) {
        return Math.round(v * 10) / 10.0;
    }

    /** Fills a track row from its GPX: coordinates, properties, profile, nearby summits. */
    static void storeTrack(Store store, JsonObject tr, String gpx) {
        Gpx g = parse(gpx).withTerrain(store);
        JsonObject a = g.analysis(gpx);
        JsonArray coords = new JsonArray();
        for (Pt p : g.points) coords.add(p.ele == null ? arr(List.of(p.lon, p.lat)) : arr(List.of(p.lon, p.lat, p.ele)));
        tr.addProperty("gpx", gpx);
        tr.add("coordinates", coords);
        tr.add("elevation_profile", a.get("elevationProfile"));
        tr.add("properties", o("duration", a.get("duration"), "length", a.get("distance"), "height_diff_up", a.get("elevationGain"),
                "height_diff_down", a.get("elevationLoss"), "min_elevation", a.get("elevationMinimum"),
                "max_elevation", a.get("elevationMaximum"), "showStartEnd", true));
        if (!tr.has("imported")) tr.addProperty("imported", get(a, "duration") != null);
        if (s(tr, "name") == null || s(tr, "name").isBlank()) tr.addProperty("name", g.name != null ? g.name : "Untitled track");
        JsonArray near = new JsonArray();
        for (JsonObject s : store.t("summits")) {
            for (Pt p : g.points) if (haversine(p.lat, p.lon, d(s, "lat", 0), d(s, "lng", 0)) < 300) {
                near.add(i(s, "id"));
                break;
            }
        }
        tr.add("summit_ids", near);
    }
}
