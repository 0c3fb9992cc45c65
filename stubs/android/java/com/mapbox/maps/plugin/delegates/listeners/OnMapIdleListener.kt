// Stand-in for the Mapbox Maps SDK v10 (map idle listener), written for this project: called once the
// camera has settled (after a camera change or style load, not while a finger is on the map).
package com.mapbox.maps.plugin.delegates.listeners

fun interface OnMapIdleListener {
    fun onMapIdle()
}
