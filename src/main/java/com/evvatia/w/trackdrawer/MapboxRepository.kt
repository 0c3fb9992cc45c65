/*
 * Declares a suspending map-matching request that takes a list of points and a token and returns a
 * wrapped string result.
 */
package com.evvatia.w.trackdrawer

import com.mapbox.geojson.Point
import com.evvatia.w.common.data.DataResult

interface MapboxRepository {
    suspend fun getMapMatching(
        coordinates: List<Point>,
        token: String
    ): DataResult<String>
}
