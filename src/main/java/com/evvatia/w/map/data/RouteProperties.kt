/*
 * Holds a route's optional elevation gain and loss, read from JSON.
 */
package com.evvatia.w.map.data

import com.google.gson.annotations.SerializedName

data class RouteProperties(
    @SerializedName("height_diff_up") val heightUp: Int?,
    @SerializedName("height_diff_down") val heightDown: Int?
)
