// Stand-in for io.ticofab.androidgpxparser.parser.domain.Track (android-gpx-parser library): one
// <trk> with its segments. Own code written from the app's calls.
package io.ticofab.androidgpxparser.parser.domain;

import java.util.List;

public class Track {
    private final List<TrackSegment> trackSegments;

    public Track(List<TrackSegment> trackSegments) {
        this.trackSegments = trackSegments;
    }

    public List<TrackSegment> getTrackSegments() {
        return trackSegments;
    }
}
