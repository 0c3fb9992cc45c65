/*
 * Extension functions that draw routes on a Mapbox map by writing features into GeoJSON sources
 * that the map style looks up by id, and that add start and end markers, a callout view and a
 * camera move for a selected route. Selecting a route puts its geometry in the selected-line
 * source, then uses the view model's item for markers, callout and camera. The single custom line
 * must be prepared before it is written: prepareCustomLineLayerAndSource creates its source and
 * layer on demand, and singleLineGeoSource depends on that source existing.
 */
package com.evvatia.w.map.presentation.base

import android.content.Context
import androidx.annotation.ColorRes

import com.google.type.LatLng
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.maps.Style
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.evvatia.w.R
import com.evvatia.w.databinding.MapPoiCalloutBinding
import com.evvatia.w.entities_json.Route
import com.evvatia.w.geo.toPoint
import com.evvatia.w.map.data.RouteMapItem
import com.evvatia.w.map.presentation.mainmap.MainMapFragment
import com.evvatia.w.route.domain.track

private const val SINGLE_LINE_LAYER = "single-line-layer"

private const val SINGLE_LINE_SOURCE = "single-line-source"

/**
 * Throws a NullPointerException if no style is loaded or the style has no source with this id.
 */
val MainMapFragment.selectedRouteGeoSource: GeoJsonSource
    get() = mapFragment.mapView.getMapboxMap().getStyle()
        ?.getSourceAs<GeoJsonSource>("evvatia-line-selected-source")!!

/**
 * Nullable, so callers below do nothing when the style or source is missing.
 */
val MainMapFragment.routeTracksGeoSource: GeoJsonSource?
    get() = mapFragment.mapView.getMapboxMap().getStyle()
        ?.getSourceAs<GeoJsonSource>("evvatia-route-track-source")

/**
 * Valid only after prepareCustomLineLayerAndSource has added SINGLE_LINE_SOURCE; otherwise the
 * force unwrap throws.
 */
private val Mapbox10Fragment.singleLineGeoSource: GeoJsonSource
    get() = mapView.getMapboxMap().getStyle()?.getSourceAs<GeoJsonSource>(SINGLE_LINE_SOURCE)!!

/**
 * Replaces the whole collection, so earlier tracks disappear rather than accumulate.
 */
fun MainMapFragment.displayRouteTracks(routes: List<RouteMapItem>) {
    val features = mainMapViewModel.featuresFrom(routes)
    routeTracksGeoSource?.featureCollection(
        FeatureCollection.fromFeatures(features)
    )
}

fun MainMapFragment.clearSelectedRoute() {
    selectedRouteGeoSource.featureCollection(
        FeatureCollection.fromFeatures(emptyList())
    )
    // Also removes the start and end markers placed through this annotation manager by
    // displayRouteMapFeatureStartAndEndPoints.
    getSelectedRouteAnnotationManager().deleteAll()
}

fun MainMapFragment.clearAllTracks() {
    routeTracksGeoSource?.featureCollection(
        FeatureCollection.fromFeatures(emptyList())
    )
}

fun MainMapFragment.didSelectRoute(selectedRoute: Feature) {
    // The feature id must parse as an Int, for example "42" gives 42; a missing or non-numeric id
    // returns before anything changes.
    val id = selectedRoute.id()?.toIntOrNull() ?: return

    // Only the geometry is copied, so the new feature carries no id or properties.
    val feature = Feature.fromGeometry(selectedRoute.geometry())
    mapFragment.mapboxMap.getStyle()?.getSourceAs<GeoJsonSource>("evvatia-line-selected-source")
        ?.featureCollection(
            FeatureCollection.fromFeatures(listOf(feature))
        )

    // The selected line is drawn even when the view model has no item for the id; markers, callout
    // and camera follow only when it does.
    mainMapViewModel.getRouteMapItemFrom(id)?.let { selectedRouteMapItem ->
        displayRouteMapFeatureStartAndEndPoints(selectedRouteMapItem)
        displayRouteAnnotationViewAttachedTo(selectedRouteMapItem)
        mapFragment.mapView.getMapboxMap().moveCameraToRouteMapFeature(selectedRouteMapItem)
    }
}

private fun MainMapFragment.displayRouteMapFeatureStartAndEndPoints(routeMapItem: RouteMapItem) {
    routeMapItem.geometry?.arrayPoint?.let {
        mapFragment.addStartEndPoints(it, getSelectedRouteAnnotationManager())
    }
}

fun MainMapFragment.displayRouteAnnotationViewAttachedTo(routeMapItem: RouteMapItem) {
    val viewAnnotationManager = mapFragment.mapView.viewAnnotationManager

    // Without a middle coordinate no callout is added.
    routeMapItem.middleCoordinate?.let { middleCoordinate ->
        // set view annotation options
        val options = ViewAnnotationOptions.Builder()
            .geometry(middleCoordinate.toPoint())
            .anchor(ViewAnnotationAnchor.BOTTOM)
            .allowOverlap(true)
            .offsetY(32)
            .build()

        // Each call adds a new view; it is tracked in openedCalloutAnnotationView and not removed
        // here.
        val view = viewAnnotationManager.addViewAnnotation(
            R.layout.map_poi_callout,
            options
        )
        MapPoiCalloutBinding.bind(view).apply {
            txtCalloutName.text = routeMapItem.calloutName
            txtCalloutDetails.text = routeMapItem.calloutDescription(resources)

            // Tapping the callout calls the two-argument didSelectRoute with the item's id and
            // false.
            root.setOnClickListener {
                didSelectRoute(routeMapItem.id, false)
            }
        }
        mapFragment.openedCalloutAnnotationView.add(view)
    }
}

fun Mapbox10Fragment.addLineStringFrom(route: Route) {
    addLineStringFrom(route.track, true, R.color.colorPrimary)
}

fun Mapbox10Fragment.addLineStringFrom(
    geometry: List<LatLng>,
    displayStartEndMarkers: Boolean = true,
    color: Int = R.color.route_red
) {
    // Without a loaded style the call returns and draws nothing.
    val style = mapView.getMapboxMap().getStyle() ?: return
    prepareCustomLineLayerAndSource(style, color, requireContext())

    val points = geometry.map { it.toPoint() }
    val feature =
        Feature.fromGeometry(LineString.fromLngLats(points))

    // Sets the source to this single feature, so only one custom line is shown at a time.
    singleLineGeoSource.feature(feature)
    if (displayStartEndMarkers) {
        addStartEndPoints(
            points,
            getCustomGeometryAnnotationManager()
        )
    }
}

/**
 * Safe to call repeatedly: the source and layer are added only when absent. The colour therefore
 * takes effect only when the layer is first created; later calls with another colour leave the
 * existing layer unchanged.
 */
private fun prepareCustomLineLayerAndSource(
    style: Style,
    @ColorRes color: Int,
    context: Context
) {
    if (!style.styleSourceExists(SINGLE_LINE_SOURCE)) {
        style.addSource(
            GeoJsonSource.Builder(SINGLE_LINE_SOURCE).build()
        )
    }

    val lineLayer =
        LineLayer(
            SINGLE_LINE_LAYER,
            SINGLE_LINE_SOURCE
        )
            .lineWidth(3.0)
            .lineColor(context.getColor(color))
            .lineCap(LineCap.ROUND)
            .lineJoin(LineJoin.ROUND)

    if (!style.styleLayerExists(SINGLE_LINE_LAYER)) {
        // Placing the line below the location indicator keeps the user's position drawn on top of
        // the route.
        if (style.styleLayerExists("mapbox-location-indicator-layer")) {
            style.addLayerBelow(
                lineLayer,
                "mapbox-location-indicator-layer"
            )
        } else {
            style.addLayer(lineLayer)
        }
    }
}
