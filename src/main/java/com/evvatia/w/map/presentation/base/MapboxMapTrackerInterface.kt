/*
 * Declares the load, move-end, locate and layer-change callbacks for tracker map code.
 */
package com.evvatia.w.map.presentation.base

import com.evvatia.w.map.domain.model.MapAvailable

interface MapboxMapTrackerInterface {
    fun onMapLoaded()
    fun onMoveEnd()
    fun onLocateTapped()
    fun didChangeMapLayer(mapLayer: MapAvailable)
}
