package com.evvatia.w.map.domain.model

import com.google.type.LatLng

/**
 * Represents a picture that can be displayed on a map
 */
interface MapPictureDisplayable {
    val urlSmall: String?
    val urlLarge: String?
    /**
     * Null when the picture has no position; such pictures are left off the map.
     */
    val latLng: LatLng?
}
