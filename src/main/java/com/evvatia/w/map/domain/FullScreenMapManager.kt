/*
 * Keeps one process-wide instance whose nullable geometry, highlight points, pictures, route and
 * summit feed the fullscreen map; each field stays null until assigned and keeps its value until
 * overwritten.
 */
package com.evvatia.w.map.domain

import com.google.type.LatLng
import com.evvatia.w.entities_json.Route
import com.evvatia.w.entities_json.Summit
import com.evvatia.w.entities_json.highlights.HighlightPoint
import com.evvatia.w.map.domain.model.MapPictureDisplayable

/**
 * Singleton holding the data displayed on the fullscreen map
 */
class FullScreenMapManager private constructor() {
    companion object {
        val instance = FullScreenMapManager()
    }

    var customGeometry: List<LatLng>? = null
    var outingsAnnotation: List<HighlightPoint>? = null
    var pictures: List<MapPictureDisplayable>? = null
    var route: Route? = null
    var summit: Summit? = null
}
