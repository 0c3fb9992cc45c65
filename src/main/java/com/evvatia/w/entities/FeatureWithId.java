/*
 * Wraps a Mapbox Feature with an integer id, and equality and hashing use only that id.
 */
package com.evvatia.w.entities;

import com.mapbox.geojson.Feature;

import java.util.Objects;

public class FeatureWithId {
    private Feature feature;
    private int id;

    public FeatureWithId(Feature feature, int id) {
        this.feature = feature;
        this.id = id;
    }

    /**
     * Wrappers that hold different features but share an id compare equal, so a HashSet keeps only
     * one of them. A subclass instance never equals this class, because getClass is compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FeatureWithId that = (FeatureWithId) o;
        return id == that.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public Feature getFeature() {
        return feature;
    }
}
