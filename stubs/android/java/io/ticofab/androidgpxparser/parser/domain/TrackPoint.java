// Stand-in for io.ticofab.androidgpxparser.parser.domain.TrackPoint (android-gpx-parser library):
// one <trkpt>. Own code written from the app's calls, which read only latitude and longitude; the
// time is kept as the document's text (ISO 8601), or null.
package io.ticofab.androidgpxparser.parser.domain;

public class TrackPoint {
    private final Double latitude;
    private final Double longitude;
    private final Double elevation;
    private final String time;

    public TrackPoint(Double latitude, Double longitude, Double elevation, String time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.elevation = elevation;
        this.time = time;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    /** Metres, or null when the point has no <ele>. */
    public Double getElevation() {
        return elevation;
    }

    public String getTime() {
        return time;
    }
}
