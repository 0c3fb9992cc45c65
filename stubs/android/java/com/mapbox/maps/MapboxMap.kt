// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps.MapboxMap), written for this project: the
// camera and the style live in memory; pixels and coordinates convert with a Web-Mercator projection
// of the camera (512 px tiles) and the view size. Nothing is fetched or drawn.
package com.mapbox.maps

import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.GeometryCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.MultiPoint
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.delegates.listeners.OnMapIdleListener
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sinh

private const val TILE = 512.0
private const val MAX_LAT = 85.051128779806
private const val MAX_ZOOM = 22.0

/** Half the side of the box a point query covers, in pixels. */
private const val POINT_QUERY_SLOP = 8.0

class MapboxMap internal constructor(private val mapView: MapView) {
    private var center: Point = Point.fromLngLat(0.0, 0.0)
    private var zoom = 0.0
    private var loadedStyle: Style? = null
    private val styleWaiters = mutableListOf<Style.OnStyleLoaded>()
    private val idleListeners = mutableListOf<OnMapIdleListener>()

    @get:JvmName("style")
    val style: Style? get() = loadedStyle

    fun getStyle(): Style? = loadedStyle

    /** Calls back now when a style is loaded, else on the next load. */
    fun getStyle(onStyleLoaded: Style.OnStyleLoaded) {
        val style = loadedStyle
        if (style != null) onStyleLoaded.onStyleLoaded(style) else styleWaiters += onStyleLoaded
    }

    /** Replaces the style with an empty one named by the uri, then calls back. */
    fun loadStyleUri(styleUri: String, onStyleLoaded: Style.OnStyleLoaded? = null) {
        val style = Style(styleUri)
        loadedStyle = style
        mapView.onStyleLoaded()
        onStyleLoaded?.onStyleLoaded(style)
        styleWaiters.toList().also { styleWaiters.clear() }.forEach { it.onStyleLoaded(style) }
    }

    fun loadStyle(style: String, onStyleLoaded: Style.OnStyleLoaded? = null) = loadStyleUri(style, onStyleLoaded)

    fun addOnMapIdleListener(listener: OnMapIdleListener) {
        idleListeners += listener
    }

    internal fun notifyIdle() = idleListeners.toList().forEach { it.onMapIdle() }

    val cameraState: CameraState get() = CameraState(center, zoom)

    fun setCamera(cameraOptions: CameraOptions) {
        cameraOptions.center?.let { center = Point.fromLngLat(it.longitude(), it.latitude().coerceIn(-MAX_LAT, MAX_LAT)) }
        cameraOptions.zoom?.let { zoom = it.coerceIn(0.0, MAX_ZOOM) }
        mapView.onCameraChanged()
    }

    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate = toScreen(coordinate, center, zoom)

    fun coordinateForPixel(pixel: ScreenCoordinate): Point = fromScreen(pixel.x, pixel.y, center, zoom)

    /** The visible bounds for the camera (unset fields from the current camera). */
    fun coordinateBoundsForCamera(camera: CameraOptions): CoordinateBounds {
        val c = camera.center ?: center
        val z = camera.zoom ?: zoom
        return CoordinateBounds(
            fromScreen(0.0, mapView.height.toDouble(), c, z),
            fromScreen(mapView.width.toDouble(), 0.0, c, z)
        )
    }

    /** The camera that fits the points into the view less the padding. */
    fun cameraForCoordinates(coordinates: List<Point>, padding: EdgeInsets? = null): CameraOptions {
        if (coordinates.isEmpty()) return CameraOptions.Builder().center(center).zoom(zoom).build()
        val xs = coordinates.map { worldX(it, 1.0) }
        val ys = coordinates.map { worldY(it, 1.0) }
        val p = padding ?: EdgeInsets(0.0, 0.0, 0.0, 0.0)
        val w = max(1.0, mapView.width - p.left - p.right)
        val h = max(1.0, mapView.height - p.top - p.bottom)
        // A single point gives an infinite fit, so the closest zoom.
        val z = log2(min(w / (xs.max() - xs.min()), h / (ys.max() - ys.min()))).coerceIn(0.0, MAX_ZOOM)
        val scale = 2.0.pow(z)
        // The middle of the points sits in the middle of the padded area.
        val x = (xs.max() + xs.min()) / 2 * scale + (p.right - p.left) / 2
        val y = (ys.max() + ys.min()) / 2 * scale + (p.bottom - p.top) / 2
        return CameraOptions.Builder().center(unproject(x, y, scale)).zoom(z).build()
    }

    /**
     * Calls back at once with the features of GeoJSON sources and point annotations whose geometry
     * falls inside the queried box (a point covers a few pixels around it), topmost layer first.
     */
    fun queryRenderedFeatures(
        geometry: RenderedQueryGeometry,
        options: RenderedQueryOptions,
        callback: QueryFeaturesCallback
    ) {
        val box = geometry.box ?: geometry.point!!.let {
            ScreenBox(
                ScreenCoordinate(it.x - POINT_QUERY_SLOP, it.y - POINT_QUERY_SLOP),
                ScreenCoordinate(it.x + POINT_QUERY_SLOP, it.y + POINT_QUERY_SLOP)
            )
        }
        val wanted = { layerId: String -> options.layerIds?.contains(layerId) ?: true }
        val found = mutableListOf<QueriedFeature>()
        (mapView.plugins[AnnotationPlugin::class.java] as AnnotationPlugin?)?.managers?.asReversed()?.forEach { manager ->
            if (wanted(manager.layerId)) manager.features.filter { hits(it.geometry(), box) }
                .mapTo(found) { QueriedFeature(it, manager.sourceId, null) }
        }
        loadedStyle?.let { style ->
            style.layers.asReversed().filter { wanted(it.layerId) }.forEach { layer ->
                val source = layer.sourceId?.let { style.sources[it] } as? GeoJsonSource ?: return@forEach
                source.features.filter { hits(it.geometry(), box) }.mapTo(found) { QueriedFeature(it, source.sourceId, null) }
            }
        }
        callback.run(Expected(null, found))
    }

    private fun hits(geometry: Geometry?, box: ScreenBox): Boolean = when (geometry) {
        is Point -> crosses(listOf(geometry), box)
        is MultiPoint -> geometry.coordinates().any { crosses(listOf(it), box) }
        is LineString -> crosses(geometry.coordinates(), box)
        is MultiLineString -> geometry.coordinates().any { crosses(it, box) }
        is Polygon -> geometry.coordinates().any { crosses(it, box) } || contains(geometry.coordinates(), box)
        is MultiPolygon -> geometry.polygons().any { hits(it, box) }
        is GeometryCollection -> geometry.geometries().any { hits(it, box) }
        else -> false
    }

    /** Whether the line through the points touches the box (Liang-Barsky clipping of each segment). */
    private fun crosses(points: List<Point>, box: ScreenBox): Boolean {
        val pixels = points.map(::pixelForCoordinate)
        return pixels.zipWithNext().ifEmpty { pixels.map { it to it } }.any { (a, b) ->
            var t0 = 0.0
            var t1 = 1.0
            val dx = b.x - a.x
            val dy = b.y - a.y
            listOf(-dx to a.x - box.min.x, dx to box.max.x - a.x, -dy to a.y - box.min.y, dy to box.max.y - a.y)
                .all { (p, q) ->
                    if (p == 0.0) return@all q >= 0
                    val t = q / p
                    if (p < 0) t0 = max(t0, t) else t1 = min(t1, t)
                    t0 <= t1
                }
        }
    }

    /** Whether the box centre lies inside the polygon (outer ring less holes, even-odd rule). */
    private fun contains(rings: List<List<Point>>, box: ScreenBox): Boolean {
        val cx = (box.min.x + box.max.x) / 2
        val cy = (box.min.y + box.max.y) / 2
        var inside = false
        rings.forEach { ring ->
            ring.map(::pixelForCoordinate).zipWithNext().forEach { (a, b) ->
                if ((a.y > cy) != (b.y > cy) && cx < a.x + (cy - a.y) * (b.x - a.x) / (b.y - a.y)) inside = !inside
            }
        }
        return inside
    }

    private fun worldX(p: Point, scale: Double) = (p.longitude() + 180) / 360 * TILE * scale

    private fun worldY(p: Point, scale: Double): Double {
        val s = sin(p.latitude().coerceIn(-MAX_LAT, MAX_LAT) * PI / 180)
        return (0.5 - ln((1 + s) / (1 - s)) / (4 * PI)) * TILE * scale
    }

    private fun unproject(x: Double, y: Double, scale: Double) = Point.fromLngLat(
        x / (TILE * scale) * 360 - 180,
        atan(sinh(PI * (1 - 2 * y / (TILE * scale)))) * 180 / PI
    )

    private fun toScreen(p: Point, c: Point, z: Double): ScreenCoordinate {
        val scale = 2.0.pow(z)
        return ScreenCoordinate(
            worldX(p, scale) - worldX(c, scale) + mapView.width / 2.0,
            worldY(p, scale) - worldY(c, scale) + mapView.height / 2.0
        )
    }

    private fun fromScreen(x: Double, y: Double, c: Point, z: Double): Point {
        val scale = 2.0.pow(z)
        return unproject(worldX(c, scale) + x - mapView.width / 2.0, worldY(c, scale) + y - mapView.height / 2.0, scale)
    }

    companion object
}
