/*
 * Draws a track being created on a Mapbox map held by Mapbox10Fragment: waypoint markers plus two
 * line overlays, one for the drawn track and one for free drawing. Each waypoint is a point
 * annotation made through the fragment's custom geometry annotation manager, and callers keep the
 * Long id returned on creation to remove it or change its icon later. Each line overlay pairs a
 * GeoJSON source with a line layer under fixed ids; the display functions add them lazily, then
 * replace the source's feature with one LineString. The line functions read the current style and
 * do nothing while it is null.
 */
package com.evvatia.w.map.presentation.base

import android.content.Context
import android.graphics.Color
import android.widget.ImageButton

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap

import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.evvatia.w.R

/**
 * These ids link each layer to its source and are used again for lookup and removal, so every
 * place must use the same constant.
 */
const val DRAW_TRACK_SOURCE_ID = "evvatia-draw-track-source"
const val DRAW_TRACK_LAYER_ID = "evvatia-draw-track-layer"
const val FREEDRAW_TRACK_SOURCE_ID = "evvatia-freedraw-track-source"
const val FREEDRAW_TRACK_LAYER_ID = "evvatia-freedraw-track-layer"

/**
 * Looked up from the current style on each access; null while no style is loaded or before
 * drawTrack has added the source.
 */
val Mapbox10Fragment.trackLineGeoSource: GeoJsonSource?
    get() = mapView.getMapboxMap().getStyle()?.getSourceAs(DRAW_TRACK_SOURCE_ID)

val Mapbox10Fragment.freeDrawLineGeoSource: GeoJsonSource?
    get() = mapView.getMapboxMap().getStyle()?.getSourceAs(FREEDRAW_TRACK_SOURCE_ID)

/**
 * Adds a marker centred on the point with the focused waypoint icon and returns its annotation id;
 * the !! throws if the drawable cannot be loaded.
 */
fun displayTrackPoint(mapFragment: Mapbox10Fragment, point: Point, context : Context) : Long {
    val customGeometryAnnotationManager = mapFragment.getCustomGeometryAnnotationManager()

    //Set options for the resulting symbol layer.
        val pointAnnotationOptions: PointAnnotationOptions = PointAnnotationOptions()
        // Define a geographic coordinate.
            .withPoint(point)
            // Specify the bitmap you assigned to the point annotation
            // The bitmap will be added to map style automatically.
            .withIconAnchor(IconAnchor.CENTER)
            .withIconImage(ResourcesCompat.getDrawable(context.resources, R.drawable.ic_track_creation_waypoint_focused, null)!!.toBitmap())
            .withIconSize(1.0)
        // Add the resulting pointAnnotation to the map.
        val trackWaypointAnnotation = customGeometryAnnotationManager.create(pointAnnotationOptions)

    return trackWaypointAnnotation.id
}

/**
 * Same as displayTrackPoint but with the ghost waypoint icon; it lands in the same manager, so its
 * id works with the same remove and update functions.
 */
fun displayGhostTrackPoint(mapFragment: Mapbox10Fragment, point: Point, context : Context) : Long {
    val customGeometryAnnotationManager = mapFragment.getCustomGeometryAnnotationManager()

    //Set options for the resulting symbol layer.
    val pointAnnotationOptions: PointAnnotationOptions = PointAnnotationOptions()
        // Define a geographic coordinate.
        .withPoint(point)
        // Specify the bitmap you assigned to the point annotation
        // The bitmap will be added to map style automatically.
        .withIconAnchor(IconAnchor.CENTER)
        .withIconImage(ResourcesCompat.getDrawable(context.resources, R.drawable.ic_track_creation_ghost_waypoint, null)!!.toBitmap())
        .withIconSize(1.0)
    // Add the resulting pointAnnotation to the map.
    val trackWaypointAnnotation = customGeometryAnnotationManager.create(pointAnnotationOptions)
    return trackWaypointAnnotation.id
}

fun removeTrackPointAnnotation(mapFragment: Mapbox10Fragment, annotationId: Long): Boolean {
    val customGeometryAnnotationManager = mapFragment.getCustomGeometryAnnotationManager()

    // Linear scan of the manager's annotations; forEach is inline, so return exits the whole
    // function at the first id match and at most one annotation is deleted, while an unknown or
    // already deleted id yields false.
    customGeometryAnnotationManager.annotations.forEach {
        // retrieve the ID of the included annotation
        val id = it.id
        if (id.equals(annotationId)) {
            customGeometryAnnotationManager.delete(it)
            return true
        }
    }
    return false
}

fun updateTrackPointAnnotation(mapFragment: Mapbox10Fragment, annotationId: Long, iconRes: Int): Boolean {
    val customGeometryAnnotationManager = mapFragment.getCustomGeometryAnnotationManager()

    customGeometryAnnotationManager.annotations.forEach {
        // retrieve the ID of the included annotation
        val id = it.id
        if (id.equals(annotationId)) {
            // requireContext throws if the fragment is not attached.
            val turnRightDrawable =
                ResourcesCompat.getDrawable(mapFragment.requireContext().resources, iconRes, null)!!
            it.setIconImageBitmap(turnRightDrawable.toBitmap())
            // Changing the bitmap on the annotation object alone does not redraw it; update pushes
            // the new icon to the map.
            customGeometryAnnotationManager.update(it)
            return true
        }
    }
    return false
}



fun displayTrack(mapFragment: Mapbox10Fragment, trackPoints: List<Point>, color: Int = Color.RED) {
    mapFragment.displayTrackLineString(trackPoints, color)
}

fun displayFreeDraw(mapFragment: Mapbox10Fragment, trackPoints: List<Point>, color: Int = Color.BLUE) {
    mapFragment.displayFreeDrawLineString(trackPoints, color)
}

fun Mapbox10Fragment.displayTrackLineString(geometry: List<Point>, color: Int) {
    val style = mapView.getMapboxMap().getStyle()
    if (style != null) {
        // A LineString needs at least two positions, so one tapped point draws nothing and an
        // empty list clears a line already shown.
        if (geometry.size > 1) {
            // Runs first so the source exists; otherwise trackLineGeoSource is null and the safe
            // call silently drops the feature.
            drawTrack(style, color)
            val feature = Feature.fromGeometry(LineString.fromLngLats(geometry))
            // Replaces the source's whole contents, so each call redraws the full line from the
            // given points.
            trackLineGeoSource?.feature(feature)
        } else {
            removeTrackLayer(style)
        }
    }
}

fun Mapbox10Fragment.displayFreeDrawLineString(geometry: List<Point>, color: Int) {
    val style = mapView.getMapboxMap().getStyle()
    if (style != null) {
        if (geometry.size > 1) {
            drawFreeDraw(style, color)
            val feature = Feature.fromGeometry(LineString.fromLngLats(geometry))
            freeDrawLineGeoSource?.feature(feature)
        } else {
            removeFreeDrawTrackLayer(style)
        }
    }
}
/**
 * Adds the source only once and the layer only when missing; the color therefore takes effect only
 * when the layer is added, on the first call or after removeTrackLayer, and a later call with
 * another color leaves an existing line unchanged.
 */
fun drawTrack(style: Style, color: Int) {
    if (!style.styleSourceExists(DRAW_TRACK_SOURCE_ID)) {
        style.addSource(
            geoJsonSource(DRAW_TRACK_SOURCE_ID) {
            }
        )
    }
    val layer = lineLayer(DRAW_TRACK_LAYER_ID, DRAW_TRACK_SOURCE_ID) {
        lineWidth(3.0)
        lineColor(color)
        lineCap(LineCap.ROUND)
        lineJoin(LineJoin.ROUND)
    }
    // The check on the location indicator layer means the indicator is drawn over the track when
    // it exists; without it the layer goes on top of the style.
    if (!style.styleLayerExists(DRAW_TRACK_LAYER_ID)) {
        // Keep the track underneath the user location indicator when it is present
        val belowLayerName = "mapbox-location-indicator-layer"
        if (style.styleLayerExists(belowLayerName)) {
            style.addLayerBelow(layer, belowLayerName)
        } else {
            style.addLayer(layer)
        }
    }
}

/**
 * Removes only the layer; the source and its last feature remain in the style and are reused by
 * the next drawTrack.
 */
fun removeTrackLayer(style: Style) {
    style.removeStyleLayer(DRAW_TRACK_LAYER_ID);
}

fun removeFreeDrawTrackLayer(style: Style) {
    style.removeStyleLayer(FREEDRAW_TRACK_LAYER_ID);
}

/**
 * Same steps as drawTrack, applied to the free drawing source and layer ids.
 */
fun drawFreeDraw(style: Style, color: Int) {
    if (!style.styleSourceExists(FREEDRAW_TRACK_SOURCE_ID)) {
        style.addSource(
            geoJsonSource(FREEDRAW_TRACK_SOURCE_ID) {
            }
        )
    }
    val layer = lineLayer(FREEDRAW_TRACK_LAYER_ID, FREEDRAW_TRACK_SOURCE_ID) {
        lineWidth(3.0)
        lineColor(color)
        lineCap(LineCap.ROUND)
        lineJoin(LineJoin.ROUND)
    }
    if (!style.styleLayerExists(FREEDRAW_TRACK_LAYER_ID)) {
        // Keep the free drawing underneath the user location indicator when it is present
        val belowLayerName = "mapbox-location-indicator-layer"
        if (style.styleLayerExists(belowLayerName)) {
            style.addLayerBelow(layer, belowLayerName)
        } else {
            style.addLayer(layer)
        }
    }
}

/**
 * Unlike removeFreeDrawTrackLayer, this takes the style from the fragment, skips the call while no
 * style is loaded, and removes the layer only if it exists.
 */
fun deleteFreeDrawLayer(mapFragment: Mapbox10Fragment) {
    val style = mapFragment.mapView.getMapboxMap().getStyle()
    if (style != null) {
        if(style.styleLayerExists(FREEDRAW_TRACK_LAYER_ID)){
            style.removeStyleLayer(FREEDRAW_TRACK_LAYER_ID)
        }
    }
}


/**
 * This and the following getters return the buttons from the fragment's drawTrackButtons binding.
 */
fun getUndoBtn(mapFragment: Mapbox10Fragment): ImageButton {
    return mapFragment.binding.drawTrackButtons.btnUndo
}

fun getRedoBtn(mapFragment: Mapbox10Fragment): ImageButton {
    return mapFragment.binding.drawTrackButtons.btnRedo
}

fun getAutoMatchingBtn(mapFragment: Mapbox10Fragment): ImageButton {
    return mapFragment.binding.drawTrackButtons.btnAutoMatching
}

fun getDrawModeBtn(mapFragment: Mapbox10Fragment): ImageButton {
    return mapFragment.binding.drawTrackButtons.btnMode
}
