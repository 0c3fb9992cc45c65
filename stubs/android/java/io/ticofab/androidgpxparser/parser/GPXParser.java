// Stand-in for io.ticofab.androidgpxparser.parser.GPXParser (android-gpx-parser library): reads
// the tracks of a GPX document (trk, trkseg, trkpt with lat, lon, ele, time) with the platform's
// XmlPullParser. Own code written from the app's calls.
package io.ticofab.androidgpxparser.parser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import io.ticofab.androidgpxparser.parser.domain.Gpx;
import io.ticofab.androidgpxparser.parser.domain.Track;
import io.ticofab.androidgpxparser.parser.domain.TrackPoint;
import io.ticofab.androidgpxparser.parser.domain.TrackSegment;

public class GPXParser {

    public Gpx parse(InputStream in) throws XmlPullParserException, IOException {
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(in, null);
            List<Track> tracks = new ArrayList<>();
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                // Only trk elements are read here, while the library's parser also fills Gpx with
                // waypoints, routes and metadata; this stub skips those, so a file that holds only
                // waypoints gives an empty track list.
                if (parser.getEventType() == XmlPullParser.START_TAG && name(parser).equals("trk")) {
                    tracks.add(readTrack(parser));
                }
            }
            return new Gpx(tracks);
        } finally {
            in.close();
        }
    }

    private static String name(XmlPullParser parser) {
        String name = parser.getName();
        return name.substring(name.indexOf(':') + 1);
    }

    private Track readTrack(XmlPullParser parser) throws XmlPullParserException, IOException {
        List<TrackSegment> segments = new ArrayList<>();
        int depth = parser.getDepth();
        while (next(parser, depth)) {
            if (parser.getDepth() == depth + 1 && name(parser).equals("trkseg")) {
                segments.add(readSegment(parser));
            }
        }
        return new Track(segments);
    }

    private TrackSegment readSegment(XmlPullParser parser) throws XmlPullParserException, IOException {
        List<TrackPoint> points = new ArrayList<>();
        int depth = parser.getDepth();
        while (next(parser, depth)) {
            if (parser.getDepth() == depth + 1 && name(parser).equals("trkpt")) {
                points.add(readPoint(parser));
            }
        }
        return new TrackSegment(points);
    }

    private TrackPoint readPoint(XmlPullParser parser) throws XmlPullParserException, IOException {
        Double lat = number(parser.getAttributeValue(null, "lat"));
        Double lon = number(parser.getAttributeValue(null, "lon"));
        if (lat == null || lon == null) {
            throw new XmlPullParserException("trkpt without lat/lon", parser, null);
        }
        Double elevation = null;
        String time = null;
        int depth = parser.getDepth();
        while (next(parser, depth)) {
            if (parser.getDepth() != depth + 1) continue;
            String tag = name(parser);
            if (tag.equals("ele")) {
                elevation = number(parser.nextText());
            } else if (tag.equals("time")) {
                time = parser.nextText().trim();
            }
        }
        return new TrackPoint(lat, lon, elevation, time);
    }

    /** Moves to the next start tag inside the element opened at depth; false at its end tag. */
    private static boolean next(XmlPullParser parser, int depth) throws XmlPullParserException, IOException {
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.END_DOCUMENT) throw new XmlPullParserException("unexpected end of document");
            if (event == XmlPullParser.END_TAG && parser.getDepth() == depth) return false;
            if (event == XmlPullParser.START_TAG) return true;
        }
    }

    private static Double number(String text) throws XmlPullParserException {
        if (text == null || text.trim().isEmpty()) return null;
        try {
            return Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            throw new XmlPullParserException("not a number: " + text);
        }
    }
}
