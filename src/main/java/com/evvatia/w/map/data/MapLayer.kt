/*
 * Defines the map overlay layers a user can pick. The enum names each layer and derives its label,
 * tile URL and ids. MapLayer copies one enum value into a filter tag with those values already
 * resolved. The companion groups layers into wildlife, slope and waymarked sets, building new
 * instances with the given context so labels come from that context's resources.
 */
package com.evvatia.w.map.data

import android.content.Context
import com.evvatia.w.R
import com.evvatia.w.filter.model.FilterTagInterface
import com.evvatia.w.utils.enums

class MapLayer(mle: MapLayerEnum, context: Context) : FilterTagInterface {
    /**
     * The key is the enum constant's name, so renaming a constant changes the key.
     */
    override val key = mle.name
    override val name: String = mle.label(context)
    /**
     * Null only for BiodivSport, because url() returns null for it.
     */
    val url: String? = mle.url()
    val sourceId: String = mle.sourceId()
    val layerId: String = mle.layerId()

    enum class MapLayerEnum {
        ignSlope,
        swisstopoSlope,
        BiodivSport,
        SwissTopoWildLifeArea,
        IgnWinterTrails,
        WaymarkedTrailsHike,
        WaymarkedTrailsMtb,
        WaymarkedWinterSlopes;

        // Ids come from the constant name, e.g. ignSlope gives ignSlope_layerid and
        // ignSlope_sourceid, so each constant has its own ids.
        fun layerId(): String {
            return "${this.name}_layerid"
        }

        fun sourceId(): String {
            return "${this.name}_sourceid"
        }

        fun label(context: Context): String {
            // This when has no else branch, so a new constant will not compile until it has a
            // label here and a branch in url().
            return when (this) {
                SwissTopoWildLifeArea -> context.getString(R.string.label_wildlife_switzerland)
                ignSlope -> context.getString(R.string.label_slope_france)
                swisstopoSlope -> context.getString(R.string.label_slope_switzerland)
                IgnWinterTrails -> context.getString(R.string.label_ign_trails_layer_group)
                WaymarkedTrailsHike -> context.getString(R.string.waymarked_hiking_layer)
                WaymarkedTrailsMtb -> context.getString(R.string.waymarked_mtb_layer)
                WaymarkedWinterSlopes -> context.getString(R.string.waymarked_winterslopes_layer)
                BiodivSport -> context.getString(R.string.label_biodiv_france)
            }
        }

        fun url(): String? {
            return when (this) {
                SwissTopoWildLifeArea -> "https://wmts.geo.admin.ch/1.0.0/ch.bafu.wrz-wildruhezonen_portal/default/current/3857/{z}/{x}/{y}.png"
                // Layers other than SwissTopoWildLifeArea and BiodivSport get their URL from
                // enums.getLayerUrl by a string key.
                ignSlope -> enums.getLayerUrl("IGN_MountainSlope")
                swisstopoSlope -> enums.getLayerUrl("SwissTopo_Slopes")
                IgnWinterTrails -> enums.getLayerUrl("IGN_WinterTrails")
                WaymarkedTrailsHike -> enums.getLayerUrl("osm_hiking_trail_layer")
                WaymarkedTrailsMtb -> enums.getLayerUrl("osm_mtb_trail_layer")
                WaymarkedWinterSlopes -> enums.getLayerUrl("osm_winterslopes_trail_layer")
                BiodivSport -> null
            }
        }
    }

    /**
     * Each call builds new MapLayer instances, in the order listed.
     */
    companion object {
        fun availableWildLifeLayers(context: Context): List<MapLayer> =
            listOf(MapLayerEnum.BiodivSport, MapLayerEnum.SwissTopoWildLifeArea).map {
                MapLayer(it, context)
            }

        fun availableSlopeLayers(context: Context): List<MapLayer> =
            listOf(MapLayerEnum.ignSlope, MapLayerEnum.swisstopoSlope).map {
                MapLayer(it, context)
            }

        fun availableWaymerkedLayers(context: Context): List<MapLayer> =
            listOf(
                MapLayerEnum.WaymarkedTrailsHike,
                MapLayerEnum.WaymarkedTrailsMtb,
                MapLayerEnum.WaymarkedWinterSlopes
            ).map {
                MapLayer(it, context)
            }

    }
}
