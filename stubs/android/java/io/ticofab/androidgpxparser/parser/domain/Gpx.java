// Stand-in for io.ticofab.androidgpxparser.parser.domain.Gpx (android-gpx-parser library): the
// tracks of one GPX document. Own code written from the app's calls.
package io.ticofab.androidgpxparser.parser.domain;

import java.util.List;

public class Gpx {
    private final List<Track> tracks;

    public Gpx(List<Track> tracks) {
        this.tracks = tracks;
    }

    public List<Track> getTracks() {
        return tracks;
    }
}
