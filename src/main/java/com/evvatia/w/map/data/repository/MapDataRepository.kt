/*
 * Contract for loading map data (routes, points of interest and recent outings). Each result is
 * wrapped in DataResult, so callers handle success and error without catching exceptions.
 */
package com.evvatia.w.map.data.repository

import com.evvatia.w.common.data.DataResult
import com.evvatia.w.entities_json.FilterApiBody
import com.evvatia.w.entities_json.POI
import com.evvatia.w.map.data.RouteMapItem

interface MapDataRepository {
    /**
     * Both bounding-box fetches take the corners as strings and send the filters as the request
     * body.
     */
    suspend fun fetchTracks(
        sw: String,
        ne: String,
        lang: String,
        filters: FilterApiBody,
    ): DataResult<List<RouteMapItem>>

    suspend fun fetchPOIs(
        sw: String,
        ne: String,
        lang: String,
        filters: FilterApiBody,
    ): DataResult<List<POI>>

    suspend fun fetchRecentOutings(activityKey: String?): DataResult<String>
}
