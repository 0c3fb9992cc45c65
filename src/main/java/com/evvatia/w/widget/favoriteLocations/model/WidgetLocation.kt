/*
 * Common shape of widget location entries: a fixed name and a reassignable index.
 */
package com.evvatia.w.widget.favoriteLocations.model

interface WidgetLocation {
    val name: String
    var index: Int
}
