// Part of the local replacement server that stands in for the app's servers (see LocalServer).
package com.evvatia.w.devserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Function;

import static com.evvatia.w.devserver.Json.*;

/**
 * Evaluates the map filters the app posts (FilterApiBody): nested arrays such as
 * ["and", ["or", ["in", "ratings.hiking", ["T1","T2"]]], [">=", "height_diff_up", 500]].
 * A list whose first item is itself a filter is read as "and"; an empty filter matches all.
 */
final class Filters {
    private Filters() {}

    static boolean isEmpty(JsonElement e) {
        return e == null || e.isJsonNull() || (e.isJsonArray() && e.getAsJsonArray().isEmpty());
    }

    static boolean matches(JsonElement e, Function<String, JsonElement> field) {
        if (isEmpty(e) || !e.isJsonArray()) return true;
        JsonArray a = e.getAsJsonArray();
        if (!a.get(0).isJsonPrimitive()) {
            for (JsonElement x : a) if (!matches(x, field)) return false;
            return true;
        }
        String op = a.get(0).getAsString();
        switch (op) {
            case "and":
                for (int k = 1; k < a.size(); k++) if (!matches(a.get(k), field)) return false;
                return true;
            case "or":
                for (int k = 1; k < a.size(); k++) if (matches(a.get(k), field)) return true;
                return a.size() == 1;
            default:
                if (a.size() < 3) return true;
                JsonElement v = field.apply(a.get(1).getAsString()), target = a.get(2);
                if (v == null) return false;
                if (op.equals("in")) {
                    if (!target.isJsonArray()) return false;
                    for (JsonElement t : target.getAsJsonArray()) {
                        if (v.isJsonArray() ? v.getAsJsonArray().contains(t) : t.getAsString().equals(v.getAsString())) return true;
                    }
                    return false;
                }
                if (!v.isJsonPrimitive()) return false;
                Double x = parseDouble(v.getAsString()), y = parseDouble(target.getAsString());
                int c = x != null && y != null ? Double.compare(x, y) : v.getAsString().compareTo(target.getAsString());
                return switch (op) {
                    case "=", "==" -> c == 0;
                    case "!=" -> c != 0;
                    case ">" -> c > 0;
                    case ">=" -> c >= 0;
                    case "<" -> c < 0;
                    case "<=" -> c <= 0;
                    default -> true;
                };
        }
    }

    /** A field of a stored route: ratings.<key>, duration.days/hours (from duration_raw "d,h,m"), or a field or property. */
    static JsonElement routeField(JsonObject route, String path) {
        JsonObject props = obj(route, "properties");
        if (path.startsWith("duration.")) {
            String raw = s(props, "duration_raw");
            if (raw == null) return null;
            String[] p = raw.split(",");
            int idx = path.endsWith("days") ? 0 : 1;
            return idx < p.length ? el(parseInt(p[idx]) == null ? 0 : parseInt(p[idx])) : null;
        }
        if (path.startsWith("ratings.")) return get(obj(route, "ratings"), path.substring(8));
        JsonElement v = get(route, path);
        return v != null ? v : get(props, path);
    }
}
