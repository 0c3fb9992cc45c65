/*
 * Turns the given points into one semicolon-separated coordinate string. It sends that string, the
 * token and three fixed option arguments through the injected API client inside the inherited
 * safeApiCall wrapper, and returns the DataResult that wrapper produces.
 */
package com.evvatia.w.trackdrawer

import com.mapbox.geojson.Point
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.data.SafeRepository
import javax.inject.Inject

class MapboxRepositoryImpl @Inject constructor(
    private val mapboxClient: MapboxApiClient
) : MapboxRepository, SafeRepository() {
    override suspend fun getMapMatching(
        coordinates: List<Point>,
        token: String
    ): DataResult<String> {
        // Each point is written longitude first, so two points give e.g. "2.35,48.85;2.36,48.86".
        val coordinatesString = coordinates.joinToString(";") {
            "${it.longitude()},${it.latitude()}"
        }
        return safeApiCall{
                mapboxClient.getMapMatch(coordinatesString, token, "geojson", "full", "ferry")
        }
    }
}
