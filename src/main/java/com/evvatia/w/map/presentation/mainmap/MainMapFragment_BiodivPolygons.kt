/*
 * These extension functions of MainMapFragment show or hide the two wildlife overlays.
 * updateWildLifeLayers goes through every available layer and matches it by key. The Swiss key
 * gets a raster overlay that is added or removed. The French key either asks the biodiv view model
 * for polygons or empties their source; other keys are ignored. Polygons arrive through the
 * LiveData observed in bindBioDivViewModel and are written into a GeoJSON source in the current
 * style. If that style or source is absent, nothing is drawn or cleared.
 */
package com.evvatia.w.map.presentation.mainmap

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.extension.style.layers.addLayerAbove
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.RasterLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.RasterSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.evvatia.w.map.data.MapLayer
import com.evvatia.w.map.presentation.base.Mapbox10Fragment
import com.evvatia.w.map.presentation.base.safelyRemoveLayer
import com.evvatia.w.utils.Utils

// region Bio Div
/**
 * The source of the Wildlife related features in the current style, if any.
 */
private fun MainMapFragment.getBioDivSource(): GeoJsonSource? {
    // This returns null before a style is loaded or when the style has no source with this id.
    return mapFragment
        .mapView
        .mapboxMap
        .style
        ?.getSourceAs<GeoJsonSource>("evvatia-WILDLIFE_SOURCE_ID")
}

fun MainMapFragment.updateWildLifeLayers(
    selected: List<MapLayer>?,
    available: List<MapLayer>
) {
    available.forEach { mapLayer ->
        val isSelected = selected?.contains(mapLayer) ?: false
        when {
            mapLayer.key == "SwissTopoWildLifeArea" -> {
                if (isSelected) {
                    Utils.logEvent(requireContext(), "Swisstopo wildlife activated")
                }
                configureSwissWildlifeLayer(mapFragment, mapLayer, isSelected)
            }

            mapLayer.key == "BiodivSport" -> {
                if (isSelected) {
                    Utils.logEvent(requireContext(), "French biodiv activated")
                    // This only requests the polygons; the observer in bindBioDivViewModel draws
                    // them when they arrive.
                    getWildLifePolygons()
                } else {
                    clearWildlifeAreaSymbols()
                }
            }
        }
    }
}

/**
 * Observe the french biodiv polygons and display them on the map.
 */
fun MainMapFragment.bindBioDivViewModel() {
    biodivViewModel.frenchBiodivPolygons.observe(viewLifecycleOwner) { polygons: ArrayList<List<Point>> ->
        // Display polygons only if the biodiv layer is activated
        if (mainMapViewModel.isBiodivAreaActivated) {
            // Each point list becomes a polygon with only an outer ring, because fromLngLats takes
            // a list of rings.
            val po = polygons.map { polygon: List<Point> ->
                Feature.fromGeometry(
                    Polygon.fromLngLats(listOf(polygon))
                )
            }
            getBioDivSource()?.let { source ->
                val collection = FeatureCollection.fromFeatures(po)
                // This replaces the whole feature collection rather than appending to it.
                source.featureCollection(collection)
            }
        }
    }
}


/**
 * Remove all the wildlife area features from the map.
 */
fun MainMapFragment.clearWildlifeAreaSymbols() {
    getBioDivSource()?.let { source ->
        val emptyFeatures = listOf<Feature>()
        val collection = FeatureCollection.fromFeatures(emptyFeatures)
        source.featureCollection(collection)
    }
}

/**
 * Request for the wildlife polygons.
 */
private fun MainMapFragment.getWildLifePolygons() {
    biodivViewModel.getPolygons()
}

// endregion


/**
 * If the layer has a url and is activated then add the raster source and layer,
 * otherwise remove the layer.
 */
private fun configureSwissWildlifeLayer(
    mapFragment: Mapbox10Fragment,
    mapLayer: MapLayer,
    isActivated: Boolean,
) {
    val url = mapLayer.url
    // A layer without a url is treated like a deactivated one, and its raster layer is removed.
    if (url != null && isActivated) {
        mapFragment.mapView.mapboxMap.style?.let { styleInterface ->

            if (!styleInterface.styleSourceExists("evvatia-SWISS_WILDLIFE_SOURCE_ID")) {
                RasterSource.Builder("evvatia-SWISS_WILDLIFE_SOURCE_ID")
                    .tiles(tiles = listOf(url))
                    .tileSize(value = 256)
                    .build()
                    .let {
                        styleInterface.addSource(it)
                    }
            }

            // The layer is built on every call but added only when it is absent. It goes above the
            // base raster layer when that layer exists, and otherwise below the route track layer.
            RasterLayer("evvatia-SWISS_WILDLIFE_LAYER_ID", "evvatia-SWISS_WILDLIFE_SOURCE_ID")
                .rasterOpacity(0.5)
                .let {
                    if (!styleInterface.styleLayerExists("evvatia-SWISS_WILDLIFE_LAYER_ID")) {
                        if (styleInterface.styleLayerExists("evvatia-map-raster-layer")) {
                            styleInterface.addLayerAbove(it, "evvatia-map-raster-layer")
                        } else {
                            styleInterface.addLayerBelow(it, "evvatia-route-track-layer")
                        }
                    }
                }
        }
    } else {
        // Only the layer is removed, and the source stays in the style for the next activation.
        mapFragment.mapView.mapboxMap.style?.let { styleInterface ->
            styleInterface.safelyRemoveLayer("evvatia-SWISS_WILDLIFE_LAYER_ID")
        }
    }

}
