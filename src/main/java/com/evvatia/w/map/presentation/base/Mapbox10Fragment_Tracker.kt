/*
 * Extension functions on Mapbox10Fragment that draw a tracked route line, follow the user's
 * position and move the camera. prepareRouteTracksLayer has to run once the style is loaded: it
 * creates the GeoJSON source and line layer. updateTrackerLineString later fills that source
 * through getTrackerRouteSource, and its updates are dropped while the source is missing. Position
 * listeners are added and removed in pairs through the location plugin.
 */
package com.evvatia.w.map.presentation.base

import com.google.type.LatLng
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location
import com.evvatia.w.R
import com.evvatia.w.geo.toPoint

val Mapbox10Fragment.Companion.TRACKER_SOURCE_ID: String get() = "tracker-line-source"

val Mapbox10Fragment.Companion.TRACKER_LAYER_ID: String get() = "tracker-line-layer"

fun Mapbox10Fragment.getTrackerRouteSource(): GeoJsonSource? {
    // Returns null when the style is not loaded yet or when the tracker source has not been added.
    return mapView.getMapboxMap().getStyle()?.getSourceAs(Mapbox10Fragment.TRACKER_SOURCE_ID)
}

fun Mapbox10Fragment.prepareRouteTracksLayer() {
    // Does nothing if no style is loaded yet, so it must be called after the style is ready.
    mapView.getMapboxMap().getStyle()?.let { style ->
        initTrackerLineLayerAndSource(style)
    }
}

private fun Mapbox10Fragment.initTrackerLineLayerAndSource(style: Style) {

    // The existence checks make repeated calls harmless, because a second call adds neither a
    // duplicate source nor a duplicate layer.
    if (!style.styleSourceExists(Mapbox10Fragment.TRACKER_SOURCE_ID)) {
        val trackerLineSource = geoJsonSource(Mapbox10Fragment.TRACKER_SOURCE_ID) {}
        style.addSource(trackerLineSource)
    }

    // The layer is built on every call but added only when missing, so changes to its width or
    // colour don't reach a layer that already exists.
    val lineSourceLayer = lineLayer(Mapbox10Fragment.TRACKER_LAYER_ID, Mapbox10Fragment.TRACKER_SOURCE_ID) {
        lineWidth(7.0)
        lineColor(requireContext().getColor(R.color.route_red))
        lineJoin(LineJoin.ROUND)
    }

    if (!style.styleLayerExists(Mapbox10Fragment.TRACKER_LAYER_ID)) {
        // keep the tracked line beneath the user location indicator when it is present
        if (style.styleLayerExists("mapbox-location-indicator-layer")) {
            style.addLayerBelow(lineSourceLayer, "mapbox-location-indicator-layer")
        } else {
            style.addLayer(lineSourceLayer)
        }
    }

}

fun Mapbox10Fragment.setCameraOnUserPosition(point: Point) {
    val mapboxMap = mapView.getMapboxMap()
    val options = CameraOptions.Builder()
        .center(point)
        .build()
    mapboxMap.setCamera(options)
    val gestures = mapView.gestures
    // Sets the gesture focal point to the user's screen pixel, so zoom gestures pivot around that
    // position instead of the view centre.
    gestures.focalPoint = mapView.getMapboxMap().pixelForCoordinate(point)
}


fun Mapbox10Fragment.listenToPositionChanges(listener: OnIndicatorPositionChangedListener) {
    mapView.location.apply {
        enabled = true
        addOnIndicatorPositionChangedListener(listener)
    }
}

fun Mapbox10Fragment.removePositionChangeListener(listener: OnIndicatorPositionChangedListener) {
    mapView.location.removeOnIndicatorPositionChangedListener(listener)
}

fun Mapbox10Fragment.displayRouteToFollow(route: RouteFollow) {
    val coordinates: List<LatLng> = route.coordinates.map { it.toLatLng() }
    addLineStringFrom(
        coordinates,
        color = R.color.colorPrimary
    )

    val mapboxMap = mapView.getMapboxMap()
    val geoList = coordinates.map { it.toPoint() }

    mapboxMap.setCameraForCoordinates(geoList)
}

fun Mapbox10Fragment.updateTrackerLineString(coordinates: List<Point>) {
    val lineString = LineString.fromLngLats(coordinates)
    val feature = Feature.fromGeometry(lineString)
    // Each call replaces the source's data with one feature holding the whole track, so callers
    // pass every point, not just the new ones.
    getTrackerRouteSource()?.feature(feature)
}

fun Mapbox10Fragment.moveCameraToTrack(track: List<Point>) {
    mapView.getMapboxMap().moveCameraToCoordinates(track, durationMs = 1000)
}
