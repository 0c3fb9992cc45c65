/*
 * Full topo model parsed from JSON, wrapping a Route together with purchase state, gear, steps,
 * packs and photos. It is stored offline under topo_<id>, takes its name from the route, and takes
 * its source id from the user.
 */
package com.evvatia.w.route.data

import com.google.gson.annotations.SerializedName
import com.evvatia.w.entities_json.Route
import com.evvatia.w.entities_json.SourceInternal

data class TopoDetailed(
    val iap: IAP,
    val route: Route,
    val purchased: Boolean,
    val gear: String?,
    val user: SourceInternal?,
    val description: String?,
    val packs: Array<TopoPack>,
    val steps: Array<TopoStep>,
    val photos: Array<PhotoWithCaption>?,
    override val id: Int,
    override var isOffline: Boolean = false,
    var geometry: Any?,
    @SerializedName("available_languages") val availableLanguages: Array<String>?,
) : RouteOfflineStorable, RouteTopoInterface {
    /**
     * The topo_ prefix reaches the file name, which is what toRouteOffline checks to parse a
     * stored file back as TopoDetailed.
     */
    override val offlineId: String get() = "topo_$id"
    override val name: String? get() = route.name
    override val sourceId: Int? get() = user?.id
}
