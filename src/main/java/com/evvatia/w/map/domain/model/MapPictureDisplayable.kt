package com.evvatia.w.map.domain.model

import com.google.type.LatLng

/**
 * Represents a picture that can be displayed on a map
 */
interface MapPictureDisplayable {
    fun getUrlSmall(): String
    fun getUrlLarge(): String
    /**
     * Non-null, so every displayable picture must have a position.
     */
    fun getLatLng(): LatLng
}
