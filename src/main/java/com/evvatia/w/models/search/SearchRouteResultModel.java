/*
 * Search result row for a Route. The constructor copies name and id, then builds two display
 * strings. The first is an activity label looked up in a code-to-label map using the route's first
 * activity. The second is a details line joining summit, range and country names. protopoVersion
 * starts false and, like id, can be changed later through a setter.
 */
package com.evvatia.w.models.search;

import android.content.Context;

import com.evvatia.w.adapters.search.SearchItemType;
import com.evvatia.w.entities_json.Route;
import com.evvatia.w.entities_json.Summit;
import com.evvatia.w.interfaces.search.SearchItem;

import java.util.List;
import java.util.Map;

public class SearchRouteResultModel implements SearchItem {

    private String name;
    private String details;
    private int id;
    private String activities;
    private Boolean protopoVersion;

    private Context context;

    public SearchRouteResultModel(Context context, Route route, Map<String, String> activitiesMap) {
        this.name = route.getName();
        this.id = route.getId();
        this.protopoVersion = false;
        this.context = context;

        this.activities = configureActivityText(route, activitiesMap);
        this.details = configureDetailedDescription(route);

    }

    /**
     * Starts from the summit name and appends the range and the country, each after a comma, only
     * when both the object and its name are non-null; a route with no summit gets an empty string.
     * For example, summit "A", range "B" and no country give "A, B".
     */
    protected String configureDetailedDescription(Route route) {
        Summit summit = route.getSummit();
        String details = "";
        if (summit != null) {
            details = summit.getName();
            if (summit.getRange() != null && summit.getRange().getName() != null){
                details += ", " + summit.getRange().getName();
            }
            if (summit.getCountry() != null && summit.getCountry().getName() != null) {
                details += ", " + summit.getCountry().getName();
            }
        }

        return details;
    }

    /**
     * Looks up only the first activity in activitiesMap and appends "..." when the route has more
     * than one. For example, ["x","y"] with x mapped to "Hiking" gives "Hiking...".
     */
    protected String configureActivityText(Route route, Map<String, String> activitiesMap) {
        List<String> routeActivities = route.getActivities();
        // A route with no activity list gets an empty label without consulting the map.
        if (routeActivities == null) return "";
        String activitiesText = "";
        int rest = 0;
        if (!route.getActivities().isEmpty()){
            activitiesText = route.getActivities().get(0);
            rest = route.getActivities().size();
        }
        String activity = activitiesMap.get(activitiesText);
        if (rest > 1) activity += "...";
        return activity;
    }

    @Override
    public SearchItemType getViewType() {
        return SearchItemType.ROUTE;
    }

    public String getActivities() {
        return activities;
    }

    public String getDetails() {
        return details;
    }

    @Override
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Boolean isProtopoVersion() {
        return protopoVersion;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProtopoVersion(Boolean protopoVersion) {
        this.protopoVersion = protopoVersion;
    }
}
