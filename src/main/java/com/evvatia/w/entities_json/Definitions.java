/*
 * Groups several nested JSON sections read by Gson: two key-to-text maps, two string lists and six
 * nested objects of other classes in this package, each bound to its JSON key by @SerializedName.
 * Gson fills everything by reflection on a new instance. Setters exist for the lists and nested
 * objects but not for the two maps, which can only be filled by parsing.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class Definitions {

    /**
     * Each JSON value must be a string, number or boolean, and Gson stores it as text, so 5
     * becomes "5". A nested object or array as a value makes parsing fail.
     */
    @SerializedName("activities")
    @Expose
    private Map<String, String> activities;
    /**
     * The explicit null matches the default: the field stays null when the key is missing, and
     * otherwise Gson sets a new list in JSON array order.
     */
    @SerializedName("activities_order")
    @Expose
    private List<String> activitiesOrder = null;
    @SerializedName("activity_filter")
    @Expose
    private ActivityFilter activityFilter;
    @SerializedName("duration")
    @Expose
    private Duration duration;
    @SerializedName("main_ratings")
    @Expose
    private Map<String, String> mainRatings;
    @SerializedName("properties")
    @Expose
    private Properties_ properties;
    @SerializedName("properties_order")
    @Expose
    private List<String> propertiesOrder = null;
    @SerializedName("ratingMap")
    @Expose
    private RatingMap ratingMap;
    @SerializedName("ratings")
    @Expose
    private Ratings ratings;
    @SerializedName("route_type")
    @Expose
    private RouteType routeType;

    public Map<String, String> getActivities() {
        return activities;
    }

    public List<String> getActivitiesOrder() {
        return activitiesOrder;
    }

    public ActivityFilter getActivityFilter() {
        return activityFilter;
    }

    public Duration getDuration() {
        return duration;
    }

    public Map<String, String> getMainRatings() {
        return mainRatings;
    }

    public Properties_ getProperties() {
        return properties;
    }

    public List<String> getPropertiesOrder() {
        return propertiesOrder;
    }

    public RatingMap getRatingMap() {
        return ratingMap;
    }

    public Ratings getRatings() {
        return ratings;
    }

    public RouteType getRouteType() {
        return routeType;
    }

    public void setActivitiesOrder(List<String> activitiesOrder) {
        this.activitiesOrder = activitiesOrder;
    }

    public void setActivityFilter(ActivityFilter activityFilter) {
        this.activityFilter = activityFilter;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }

    public void setProperties(Properties_ properties) {
        this.properties = properties;
    }

    public void setPropertiesOrder(List<String> propertiesOrder) {
        this.propertiesOrder = propertiesOrder;
    }

    public void setRatingMap(RatingMap ratingMap) {
        this.ratingMap = ratingMap;
    }

    public void setRatings(Ratings ratings) {
        this.ratings = ratings;
    }

    public void setRouteType(RouteType routeType) {
        this.routeType = routeType;
    }

}
