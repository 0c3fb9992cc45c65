package com.evvatia.w.entities;

/**
 * One recorded GPS fix of a live track: latitude, longitude and altitude (metres). Stored as JSON
 * in the tracking preferences ("position-last", "locations").
 */
public class Position {
    public double lat;
    public double lng;
    public double alt;

    public Position(double lat, double lng, double alt) {
        this.lat = lat;
        this.lng = lng;
        this.alt = alt;
    }
}
