/*
 * Wraps a route as a Boolean callback; each call reads the route's isOffline property.
 */
package com.evvatia.w.route.ui

import com.evvatia.w.entities_json.Route

internal class RouteIsOfflineReader(private val route: Route) :
    Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        route.isOffline
    }
}
