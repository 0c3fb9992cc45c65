/*
 * Kinds of spotlight whose shown state is tracked, each mapped to its own preference key.
 */
package com.evvatia.w.spotlight

enum class SpotlightType {
    FEED, MAP, POI, ROUTE
}
