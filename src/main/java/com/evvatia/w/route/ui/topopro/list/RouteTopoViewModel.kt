/*
 * Fixed display data for one topo card, read by RouteTopoProCardItem.bind, where purchased hides
 * the price.
 */
package com.evvatia.w.route.ui.topopro.list

class RouteTopoViewModel constructor(
    val id: Int,
    val name: String,
    val location: String?,
    val activitiesWithRatings: Map<String, String?>?,
    val imageUrlPath: String?,
    val author: String,
    val price: String?,
    val languages: Array<String>?,
    val purchased: Boolean,
) {

}
