/*
 * Shared identity for routes and topos: a numeric id plus an optional source id.
 */
package com.evvatia.w.route.data

interface RouteTopoInterface {
    val id: Int
    val sourceId: Int?
}
