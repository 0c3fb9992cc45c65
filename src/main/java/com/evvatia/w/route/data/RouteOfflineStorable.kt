/*
 * A route or topo that can be stored offline and serializes itself to JSON according to its
 * runtime type.
 */
package com.evvatia.w.route.data

import com.evvatia.w.entities_json.Route
import com.evvatia.w.tracks.LocationAwareOfflineStorable

interface RouteOfflineStorable : LocationAwareOfflineStorable {

    /**
     * Only Route and TopoDetailed serialize; any other implementation yields null.
     */
    override fun produceJson(): String? =
        when (this) {
            is Route -> toJson()
            is TopoDetailed -> toJson()
            else -> null
        }
}
