// Stand-in for the Mapbox Maps SDK v10 (the location component plugin), written for this project:
// while enabled (and location permission is granted) it follows the device's location provider and
// reports each position to its listeners; the style then holds the indicator layer. Nothing is drawn.
package com.mapbox.maps.plugin.locationcomponent

import android.Manifest
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings2

fun interface OnIndicatorPositionChangedListener {
    fun onIndicatorPositionChanged(point: Point)
}

private const val INDICATOR_LAYER = "mapbox-location-indicator-layer"

private class LocationIndicatorLayer : Layer(INDICATOR_LAYER, null, "location-indicator")

class LocationComponentPlugin internal constructor(private val mapView: MapView) {
    private val settings = LocationComponentSettings()
    private val settings2 = LocationComponentSettings2()
    private val listeners = mutableListOf<OnIndicatorPositionChangedListener>()
    /**
     * Each fix is passed on once, exactly as the provider gives it, whereas the SDK calls these
     * listeners with the puck's animated positions between fixes.
     */
    private val locationListener = LocationListener { location ->
        val point = Point.fromLngLat(location.longitude, location.latitude)
        listeners.toList().forEach { it.onIndicatorPositionChanged(point) }
    }

    var enabled: Boolean
        get() = settings.enabled
        set(value) = updateSettings { enabled = value }

    fun updateSettings(block: LocationComponentSettings.() -> Unit) {
        settings.block()
        sync()
    }

    /**
     * Unlike updateSettings, this does not call sync, so the puck bearing settings are only stored
     * and change nothing, whereas the SDK applies them to the puck.
     */
    fun updateSettings2(block: LocationComponentSettings2.() -> Unit) = settings2.block()

    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        listeners += listener
    }

    fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        listeners -= listener
    }

    /** Brings the indicator layer and the location updates in line with [enabled]. */
    internal fun sync() {
        stop()
        val style = mapView.mapboxMap.style
        if (!enabled) {
            style?.removeStyleLayer(INDICATOR_LAYER)
            return
        }
        if (style != null && !style.styleLayerExists(INDICATOR_LAYER)) style.addLayer(LocationIndicatorLayer())
        val context = mapView.context
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
        val manager = context.getSystemService(LocationManager::class.java) ?: return
        val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstOrNull { manager.isProviderEnabled(it) }
        if (!granted || provider == null) return
        manager.getLastKnownLocation(provider)?.let(locationListener::onLocationChanged)
        manager.requestLocationUpdates(provider, 1000L, 0f, locationListener, Looper.getMainLooper())
    }

    internal fun stop() {
        mapView.context.getSystemService(LocationManager::class.java)?.removeUpdates(locationListener)
    }
}

val MapView.location: LocationComponentPlugin get() = plugin(LocationComponentPlugin::class.java) { LocationComponentPlugin(this) }
