/*
 * Extends OfflineStorable with a location, an optional name, an offline flag and an id. The
 * location defaults to the coordinates of a Route or TopoDetailed receiver, read through those
 * types' extension properties, and to an empty list for any other type.
 */
package com.evvatia.w.tracks

import com.google.type.LatLng
import com.evvatia.w.common.presentation.coordinates
import com.evvatia.w.entities_json.Route
import com.evvatia.w.route.data.TopoDetailed
import com.evvatia.w.route.domain.coordinates

interface LocationAwareOfflineStorable : OfflineStorable {
    val location: List<LatLng>
        get() = when (this) {
            is Route -> this.coordinates
            is TopoDetailed -> this.coordinates
            else -> listOf()
        }


    /**
     * Null when the item has no name.
     */
    val name: String?

    var isOffline: Boolean

    val id: Int
}
