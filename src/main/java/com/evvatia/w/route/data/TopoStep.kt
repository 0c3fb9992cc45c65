/*
 * Holds one step's label, description, length and optional rating, and turns the rating into
 * readable text.
 */
package com.evvatia.w.route.data

import com.evvatia.w.entities_json.RouteRatings
import com.evvatia.w.utils.serializeToMap

data class TopoStep(
    val label: String?,
    val description: String?,
    val length: String?,
    val rating: RouteRatings?,
) {
    /**
     * Returns null when rating is null. Otherwise it serializes the rating to a map, drops null
     * and empty values, and joins the rest, so the values A, "" and null give A.
     */
    fun ratingDescription(): String? {
        return rating?.serializeToMap<RouteRatings, String?>()?.map {
            if (it.value?.isEmpty() != false) null else it.value
        }?.filterNotNull()?.joinToString(", ")
    }
}
