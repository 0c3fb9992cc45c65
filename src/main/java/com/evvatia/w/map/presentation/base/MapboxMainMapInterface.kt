/*
 * Declares the callbacks that main map code invokes on whoever implements this interface: load,
 * taps, bounding-box refresh, selections, layer changes and attribution visibility.
 */
package com.evvatia.w.map.presentation.base

import com.mapbox.geojson.Point
import com.evvatia.w.map.domain.model.MapAvailable

interface MapboxMainMapInterface {
    fun onMapLoaded()
    fun onQueryTapped(point: Point)
    fun shouldRefreshBoundingBoxData()
    fun onFullScreenTapped()
    fun didSelectRecentOuting(id: Int, externalId: Int?, isSkitourOuting: Boolean)
    fun didSelectRoute(id: Int, isProtopo: Boolean)
    fun didChangeMapLayer(mapLayer: MapAvailable)
    fun onAttributionViewUpdated(visible: Boolean)
}
