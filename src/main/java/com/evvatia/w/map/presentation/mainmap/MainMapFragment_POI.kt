package com.evvatia.w.map.presentation.mainmap

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.gson.Gson
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.evvatia.w.R
import com.evvatia.w.databinding.MapPoiCalloutBinding
import com.evvatia.w.entities_json.POI
import com.evvatia.w.entities_json.Summit
import com.evvatia.w.geo.toPoint
import com.evvatia.w.map.presentation.base.Mapbox10Fragment
import com.evvatia.w.summit.calloutDescription
import com.evvatia.w.summit.domain.latLng
import com.evvatia.w.summit.getCalloutName
import com.evvatia.w.summit.ui.SummitDetailActivity
import com.evvatia.w.utils.Utils

/**
 * The POIs of the main map: a GeoJSON source drawn by a symbol layer (icon from raw_type, name
 * below), both added by Mapbox10Fragment with the main map's style.
 */
const val POI_SOURCE_ID = "evvatia-poi-source"
const val POI_LAYER_ID = "evvatia-poi-layer"

private val MainMapFragment.poiSource: GeoJsonSource?
    get() = mapFragment.mapboxMap.style?.getSourceAs(POI_SOURCE_ID)

/**
 * Empties the POIs on the map and in the view model, so the next fetch starts afresh.
 */
fun MainMapFragment.clearPOISymbols() {
    mainMapViewModel.clearPOIs()
    addPOIsAsAnnotations(listOf())
}

fun MainMapFragment.addPOIsAsAnnotations(features: List<Feature>) {
    poiSource?.featureCollection(FeatureCollection.fromFeatures(features))
}

/**
 * Reports the POI under the tapped point, or null.
 */
fun MainMapFragment.queryPOIsOnTouch(point: Point, onPOIFound: (Feature?) -> Unit) {
    mapFragment.queryAnnotationOnTouch(POI_LAYER_ID, point) { _, feature -> onPOIFound(feature) }
}

/**
 * A callout above the POI with its name, type and elevation; a tap opens its detail.
 */
fun MainMapFragment.displayPOIAnnotationViewAttachedTo(feature: Feature) {
    val point = feature.geometry() as? Point ?: return
    val poi = Gson().fromJson(feature.properties(), POI::class.java) ?: return
    val options = ViewAnnotationOptions.Builder()
        .geometry(point)
        .anchor(ViewAnnotationAnchor.BOTTOM)
        .allowOverlap(true)
        .offsetY(32)
        .build()
    val view = mapFragment.mapView.viewAnnotationManager.addViewAnnotation(R.layout.map_poi_callout, options)
    MapPoiCalloutBinding.bind(view).apply {
        txtCalloutName.text = poi.getCalloutName()
        txtCalloutDetails.text = poi.calloutDescription(Utils.getLanguagePreference(requireContext()))
        root.setOnClickListener { SummitDetailActivity.show(requireContext(), poi.id) }
    }
    mapFragment.openedCalloutAnnotationView.add(view)
}

/**
 * Keeps only the POIs that have a pro topo.
 */
fun MainMapFragment.filterProtopoPOIs() {
    mainMapViewModel.filterProtopoPOIs()
}

/**
 * A summit marker at the summit's position, if it has one.
 */
fun Mapbox10Fragment.addSummitAsAnnotation(summit: Summit) {
    val position = summit.latLng ?: return
    val icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_summit, null)?.toBitmap() ?: return
    getCustomGeometryAnnotationManager().create(
        PointAnnotationOptions()
            .withPoint(position.toPoint())
            .withIconAnchor(IconAnchor.BOTTOM)
            .withIconImage(icon)
    )
}
