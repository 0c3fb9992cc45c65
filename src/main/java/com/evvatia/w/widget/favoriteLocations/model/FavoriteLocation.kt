/*
 * A WidgetLocation tied to a coordinate, with a name and a reassignable index.
 */
package com.evvatia.w.widget.favoriteLocations.model

import com.google.type.LatLng

data class FavoriteLocation(
    val coordinate: LatLng,
    override val name: String,
    override var index: Int
) : WidgetLocation
