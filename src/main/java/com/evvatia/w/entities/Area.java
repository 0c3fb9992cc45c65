/*
 * A search list entry of view type AREA that carries a name, a detail location and a Mapbox centre
 * point.
 */
package com.evvatia.w.entities;

import com.mapbox.geojson.Point;
import com.evvatia.w.adapters.search.SearchItemType;
import com.evvatia.w.interfaces.search.SearchItem;

import java.util.UUID;

public class Area implements SearchItem {
    /**
     * The id is the hash of a random UUID, so it is new for each instance, not for each place. Two
     * Areas for the same place get different ids, and hashCode folds 128 bits into 32, so distinct
     * ids are not guaranteed.
     */
    int id = UUID.randomUUID().hashCode();
    String name;
    String detailLocation;
    Point center;

    public Area(String name, String detailLocation, Point center) {
        this.name = name;
        this.detailLocation = detailLocation;
        this.center = center;
    }

    @Override
    public SearchItemType getViewType() {
        return SearchItemType.AREA;
    }

    public Point getCenter() {
        return center;
    }

    public String getDetailLocation() {
        return detailLocation;
    }

    @Override
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
