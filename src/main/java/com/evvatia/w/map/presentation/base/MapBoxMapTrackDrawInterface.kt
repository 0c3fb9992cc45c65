/*
 * Callbacks a map screen implements to receive touches, taps and long presses with their map
 * point, plus style and map load events.
 */
package com.evvatia.w.map.presentation.base

import android.view.MotionEvent
import android.view.View
import com.mapbox.geojson.Point

interface MapBoxMapTrackDrawInterface : View.OnClickListener {

    fun onTouchListener(motionEvent: MotionEvent, point: Point)

    fun onMapClickListener(point: Point)

    fun onMapLongClickListener(point: Point)

    fun onStyleLoaded()

    fun onMapLoaded()
}
