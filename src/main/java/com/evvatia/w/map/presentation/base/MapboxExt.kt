/*
 * Extension helpers for a Mapbox map: camera moves that fit route points inside a shared inset or
 * centre on one location, bounding-box and zoom calculations, feature-query and icon setup, 3D
 * terrain toggling, and raster overlay layers. The overlay helper uses the two layer-finding
 * helpers to pick where to insert and safelyRemoveLayer to replace an old layer, so it reads the
 * current style layer order. Every style-based helper does nothing while style is null. Both
 * route-fitting paths share cameraRouteInset, so changing it changes animated and instant fits
 * alike.
 */
package com.evvatia.w.map.presentation.base

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.type.LatLng
import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.extension.style.StyleInterface
import com.mapbox.maps.extension.style.layers.addLayerAbove
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.RasterLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.RasterSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.extension.style.terrain.generated.Terrain
import com.mapbox.maps.extension.style.terrain.generated.removeTerrain
import com.mapbox.maps.extension.style.terrain.generated.setTerrain
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.easeTo
import com.evvatia.w.map.data.MapLayer
import com.evvatia.w.map.data.RouteMapItem
import com.evvatia.w.utils.Utils
import java.util.Timer
import java.util.TimerTask
import kotlin.math.log2
import kotlin.math.tan

/**
 * Gives 150 at top and bottom and 100 at left and right. It can use routePadding, which is
 * declared below, because that property is a getter with no backing field and is computed on each
 * read.
 */
val cameraRouteInset = EdgeInsets(50.0 + routePadding, routePadding, 50.0 + routePadding, routePadding)
private val routePadding get() = 100.0

/**
 * A durationMs above 0 eases the camera over that many milliseconds. Zero or a negative value
 * jumps instantly through setCameraForCoordinates with the same inset.
 */
fun MapboxMap.moveCameraToCoordinates(points: List<Point>, durationMs: Int = 1000) {
    if (durationMs > 0) {
        this.easeTo(
            cameraForCoordinates(points, cameraRouteInset),
            MapAnimationOptions.Builder().duration(durationMs.toLong()).build()
        )
    } else {
        setCameraForCoordinates(points)
    }
}

fun MapboxMap.moveCameraToRouteMapFeature(routeMapItem: RouteMapItem, durationMs: Int = 1000) {
    // Nothing moves when the item has no geometry or no point array.
    routeMapItem.geometry?.arrayPoint?.let { moveCameraToCoordinates(it, durationMs) }
}

/**
 * Centres on the location, with longitude passed first to Point. A null zoom leaves that
 * CameraOptions field unset, so the current zoom is kept.
 */
fun MapboxMap.moveCameraTo(
    location: LatLng,
    zoom: Double? = 14.0,
    animated: Boolean,
    animationDuration: Long = 1000,
    onComplete: (() -> Unit)? = null
) {
    val cameraOptions = CameraOptions.Builder()
        .zoom(zoom)
        .center(Point.fromLngLat(location.longitude, location.latitude))
        .build()
    if (animated) {
        easeTo(
            cameraOptions,
            MapAnimationOptions.Builder().duration(animationDuration)
                .build()
        )
        // notify shortly after the animation has finished
        val timer = Timer()
        // onComplete fires a fixed time after the animation starts, for example 1000 ms plus 100,
        // giving 1100 ms, and not when the animation truly ends. It runs on the Timer's own
        // background thread, not on the caller's thread.
        timer.schedule(object : TimerTask() {
            override fun run() {
                // Cancelling after this single run lets the timer's thread end.
                timer.cancel()
                onComplete?.invoke()
            }
        }, animationDuration + 100)
    } else {
        setCamera(cameraOptions)
        // Without animation the callback runs synchronously, right after the camera is set.
        onComplete?.invoke()
    }
}

fun MapboxMap.setCameraForCoordinates(geometry: List<Point>) {
    setCamera(
        cameraForCoordinates(
            geometry,
            cameraRouteInset,
        )
    )
}

/**
 * Computes the bounds for a view zoomed in 0.4 levels past the current camera, so the box is
 * smaller than the visible area. At zoom 10 it uses 10.4, which makes each side about 2^-0.4, or
 * roughly 0.76, of the visible span.
 */
fun MapboxMap.currentBbox(): CoordinateBounds {
    val cameraOptions = CameraOptions.Builder()
        .zoom(cameraState.zoom + 0.4)
        .center(cameraState.center).build()
    return coordinateBoundsForCamera(cameraOptions)
}

/**
 * Passes the first queried feature to featureResult. It passes null when the query returned an
 * error or an empty list.
 */
fun onQueryFeatureClicked(
    expected: Expected<String, List<QueriedFeature>>,
    featureResult: (Feature?) -> Unit
) {
    var selection: Feature? = null
    if (expected.isValue && expected.value?.size!! > 0) {
        expected.value?.get(0)?.let {
            selection = it.feature
        }
    }
    featureResult(selection)
}

/**
 * Registers each POI icon in the style under its map key. Icons whose drawable cannot be loaded
 * are skipped.
 */
fun MapboxMap.addPOIimagesToStyle(context: Context) {
    Utils.getPoiIcons().forEach { (name, icon) ->
        ContextCompat.getDrawable(context, icon)?.let {
            this.style?.addImage(name, it.toBitmap())
        }
    }
}

fun StyleInterface.safelyRemoveLayer(layerId: String) {
    // Removing only an existing id means callers can pass ids that may not be present.
    if (getLayer(layerId) != null) removeStyleLayer(layerId)
}

fun MapboxMap.configureThreeDSource(enable: Boolean) {
    style?.let { style ->
        if (enable) {
            // Enables 3D terrain from the "terrain-source" source, with heights scaled by 1.6.
            style.setTerrain(
                Terrain("terrain-source").exaggeration(1.6)
            )
        } else {
            style.removeTerrain()
        }
    }
}

fun MapboxMap.findLowestLayerIdWithLabel(): String? {
    // styleLayers lists layers from bottom to top, so the first id containing "label" is the
    // lowest label layer.
    return style?.styleLayers?.firstOrNull { it.id.contains("label") }?.id
}

fun MapboxMap.findLowestEvvatiaLayerId(): String? {
    // The first id starting with "evvatia" in bottom-to-top order is the lowest such layer.
    return style?.styleLayers?.firstOrNull { it.id.startsWith("evvatia") }?.id
}

/* Configure Map Raster Layer
 * params opacity Double between 0.0 and 1.0
 */
fun MapboxMap.configureMapOverlayLayer(
    mapLayer: MapLayer?,
    layerSourceId: String,
    layerId: String,
    opacity: Double = 0.5,
    placeUnderLabels: Boolean = false,
) {
    // A null mapLayer or url removes the overlay layer (see the run block below) but leaves its
    // source in the style.
    mapLayer?.url?.let { url ->
        style?.let { style ->
            var overlayEvvatiaLayerSource = style.getSourceAs<RasterSource>(layerSourceId)
            // An existing source with this id only has its tile URL swapped. Otherwise a new
            // 256-pixel tile source is built and added.
            overlayEvvatiaLayerSource?.let {
                it.tiles(listOf(url))
            } ?: run {
                overlayEvvatiaLayerSource =
                    RasterSource.Builder(layerSourceId).tiles(listOf(url))
                        .tileSize(256).build()
                style.addSource(overlayEvvatiaLayerSource!!)
            }
            val layer = RasterLayer(
                layerId,
                layerSourceId
            ).rasterOpacity(opacity)
            // remove the previous layer with the same id
            this.style?.safelyRemoveLayer(layerId)
            if (style.getLayer(layerId) == null) {
                // Placement order: below the lowest label layer, then above the evvatia raster
                // layer, then below the lowest evvatia layer, then below BASE_LAYER, so the user's
                // location stays drawn over it.
                if (placeUnderLabels) {
                    findLowestLayerIdWithLabel()?.let {
                        style.addLayerBelow(layer, it)
                        // This return leaves configureMapOverlayLayer itself, because let is
                        // inline, so the other placement rules are skipped.
                        return
                    }
                }
                val lowestEvvatiaLayerId = findLowestEvvatiaLayerId()
                if (style.getLayer("evvatia-map-raster-layer") != null) {
                    // place the overlay above the evvatia raster layer when it is present
                    style.addLayerAbove(layer, "evvatia-map-raster-layer")
                } else {
                    lowestEvvatiaLayerId?.let {
                        style.addLayerBelow(layer, it)
                    } ?: run {
                        style.addLayerBelow(layer, MapboxMap.BASE_LAYER)
                    }
                }
            }
        }
    } ?: run {
        style?.safelyRemoveLayer(layerId)
    }
}

/**
 * Returns log2 of the circumference divided by the ground span the camera sees from that height.
 * For elevation 1000 and null padding, the span is 1000 × 2 × tan(0.3218), about 667. The
 * circumference divided by 667 is about 60100, whose log2 gives a zoom of about 15.88. A total
 * height of 0 gives positive infinity.
 */
fun MapboxMap.getZoomForElevation(
    elevation: Double,
    padding: Double?
): Double? {
    val egm = 40075016.68557849 // earth circumference
    val additionalHeight = padding ?: 0.0
    // vertical field of view of the map camera, in radians
    val opposite = (elevation + additionalHeight) * 2 * tan(0.6435011087932844 / 2)
    return log2(egm / opposite)
}

/**
 * Builds a square of side 2 × margin centred on the point's screen pixel. A margin of 10 around
 * (100, 200) gives (90, 190) to (110, 210).
 */
fun MapboxMap.pixelBoxForCoordinate(point: Point, margin: Double): ScreenBox {
    val screenPoint = pixelForCoordinate(point)
    val screenCoordinate = ScreenCoordinate(screenPoint.x, screenPoint.y)

    val topLeft = ScreenCoordinate(
        screenCoordinate.x - margin,
        screenCoordinate.y - margin
    )
    val bottomRight = ScreenCoordinate(
        screenCoordinate.x + margin,
        screenCoordinate.y + margin
    )

    return ScreenBox(topLeft, bottomRight)
}

/**
 * Final anchor for overlays when no evvatia layer exists.
 */
val MapboxMap.Companion.BASE_LAYER: String
    get() = "mapbox-location-indicator-layer"
