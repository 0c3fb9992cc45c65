// Stand-in for io.ticofab.androidgpxparser.parser.domain.TrackSegment (android-gpx-parser
// library): the points of one <trkseg>. Own code written from the app's calls.
package io.ticofab.androidgpxparser.parser.domain;

import java.util.List;

public class TrackSegment {
    private final List<TrackPoint> trackPoints;

    public TrackSegment(List<TrackPoint> trackPoints) {
        this.trackPoints = trackPoints;
    }

    public List<TrackPoint> getTrackPoints() {
        return trackPoints;
    }
}
