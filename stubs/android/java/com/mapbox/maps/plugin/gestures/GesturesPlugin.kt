// Stand-in for the Mapbox Maps SDK v10 (the gestures plugin), written for this project: MapView hands
// taps and long presses, as coordinates, to the listeners kept here.
package com.mapbox.maps.plugin.gestures

import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate

fun interface OnMapClickListener {
    fun onMapClick(point: Point): Boolean
}

fun interface OnMapLongClickListener {
    fun onMapLongClick(point: Point): Boolean
}

class GesturesPlugin internal constructor() {
    private val clickListeners = mutableListOf<OnMapClickListener>()
    private val longClickListeners = mutableListOf<OnMapLongClickListener>()

    /** The point zoom gestures would keep in place; null for the touch point. */
    var focalPoint: ScreenCoordinate? = null

    fun addOnMapClickListener(listener: OnMapClickListener) {
        clickListeners += listener
    }

    fun addOnMapLongClickListener(listener: OnMapLongClickListener) {
        longClickListeners += listener
    }

    /** Listeners in order until one returns true (consumed). */
    internal fun click(point: Point) = clickListeners.toList().any { it.onMapClick(point) }

    internal fun longClick(point: Point) = longClickListeners.toList().any { it.onMapLongClick(point) }
}

val MapView.gestures: GesturesPlugin get() = plugin(GesturesPlugin::class.java) { GesturesPlugin() }
