package com.evvatia.w.entities.filters;

/**
 * The tabs of the map filters: which kind of filter is being edited.
 */
public enum FilterType {
    ACTIVITY, DIFFICULTY, DURATION, ELEVATION, POI
}
