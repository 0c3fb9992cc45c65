package com.evvatia.w.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's small enums, the store's product ids, the grade bands and the tile URLs of the map
 * layers.
 */
public class enums {

    public enum NavItem { Feed, Map, Store, Profile }

    public enum MainState { Normal, OpeningNotifications }

    public enum ActiveWindow { Feed, Map, Store, Profile }

    public enum FollowType { Following, Follower }

    public enum SearchType { User, Summit }

    public enum ActivityGrade { Easy, Intermediate, Advanced }

    /** Subscription products. */
    public static final List<String> subscriptionsSKUs =
            Arrays.asList("premium_annual", "premium_3months", "premium_1month", "italian_maps_annual");

    /** One-time products: the price tiers the topos' and packs' external ids point to. */
    public static final List<String> inappSKUs = Arrays.asList(
            "topo_tier_1", "topo_tier_2", "topo_tier_3", "topo_tier_4", "topo_tier_5",
            "pack_tier_1", "pack_tier_2", "pack_tier_3", "pack_tier_4", "pack_tier_5");

    /** Lower-case grades of the alpine, hiking, ski, ice and climbing scales counted as easy. */
    public static final List<String> easyGrades = Arrays.asList(
            "f", "f+", "pd-", "pd", "t1", "t2", "s1", "s2", "r1", "r2", "1", "2", "3", "i", "ii", "1.1", "1.2", "1.3");

    /** The same scales' intermediate grades; anything else counts as advanced. */
    public static final List<String> mediumGrades = Arrays.asList(
            "pd+", "ad-", "ad", "ad+", "d-", "t3", "t4", "s3", "s4", "r3", "4", "5a", "5b", "iii", "iv",
            "2.1", "2.2", "2.3", "3.1", "3.2", "3.3");

    private static final String IGN_WMTS = "https://data.geopf.fr/wmts?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0"
            + "&STYLE=normal&TILEMATRIXSET=PM&TILEMATRIX={z}&TILEROW={y}&TILECOL={x}&LAYER=";

    private static final Map<String, String> layerUrls = new HashMap<>();

    static {
        layerUrls.put("IGN_Scan25", IGN_WMTS + "GEOGRAPHICALGRIDSYSTEMS.MAPS&FORMAT=image/jpeg");
        layerUrls.put("IGN_MountainSlope", IGN_WMTS + "GEOGRAPHICALGRIDSYSTEMS.SLOPES.MOUNTAIN&FORMAT=image/png");
        layerUrls.put("IGN_WinterTrails", IGN_WMTS + "TRACES.RANDO.HIVERNALE&FORMAT=image/png");
        layerUrls.put("SwissTopo", "https://wmts.geo.admin.ch/1.0.0/ch.swisstopo.pixelkarte-farbe/default/current/3857/{z}/{x}/{y}.jpeg");
        layerUrls.put("SwissTopo_Slopes", "https://wmts.geo.admin.ch/1.0.0/ch.swisstopo.hangneigung-ueber_30/default/current/3857/{z}/{x}/{y}.png");
        layerUrls.put("Norway", "https://cache.kartverket.no/v1/wmts/1.0.0/topo/default/webmercator/{z}/{y}/{x}.png");
        layerUrls.put("Spain", "https://www.ign.es/wmts/mapa-raster?service=WMTS&request=GetTile&version=1.0.0&layer=MTN"
                + "&style=default&tilematrixset=GoogleMapsCompatible&format=image/jpeg&TileMatrix={z}&TileRow={y}&TileCol={x}");
        layerUrls.put("Germany", "https://sgx.geodatenzentrum.de/wmts_topplus_open/tile/1.0.0/web/default/WEBMERCATOR/{z}/{y}/{x}.png");
        layerUrls.put("USGSTopo", "https://basemap.nationalmap.gov/arcgis/rest/services/USGSTopo/MapServer/tile/{z}/{y}/{x}");
        layerUrls.put("CanadaTopo", "https://geoappext.nrcan.gc.ca/arcgis/rest/services/BaseMaps/CBCT_TXT_3857/MapServer/tile/{z}/{y}/{x}");
        layerUrls.put("osm_hiking_trail_layer", "https://tile.waymarkedtrails.org/hiking/{z}/{x}/{y}.png");
        layerUrls.put("osm_mtb_trail_layer", "https://tile.waymarkedtrails.org/mtb/{z}/{x}/{y}.png");
        layerUrls.put("osm_winterslopes_trail_layer", "https://tile.waymarkedtrails.org/slopes/{z}/{x}/{y}.png");
    }

    /** The tile URL template ({z}/{x}/{y}) of a layer key, or "" for an unknown key. */
    public static String getLayerUrl(String layer) {
        String url = layerUrls.get(layer);
        return url != null ? url : "";
    }
}
