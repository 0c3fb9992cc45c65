/*
 * Implements MapDataRepository on top of MapDataSource. Each Retrofit Response becomes
 * DataResult.Success with the body, or DataResult.Error with the HTTP reason phrase. A
 * NoConnectivityException becomes an Error carrying its message, and any other exception
 * propagates to the caller.
 */
package com.evvatia.w.map.data.repository

import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.data.NoConnectivityException
import com.evvatia.w.entities_json.FilterApiBody
import com.evvatia.w.entities_json.POI
import com.evvatia.w.map.data.RouteMapItem
import com.evvatia.w.map.data.datasource.MapDataSource

import javax.inject.Inject

class MapDataRepositoryImpl @Inject constructor(
    private val mapDataSource: MapDataSource,
) : MapDataRepository {

    override suspend fun fetchTracks(
        sw: String,
        ne: String,
        lang: String,
        filters: FilterApiBody,
    ): DataResult<List<RouteMapItem>> {
        try {
            // Named arguments keep ne and sw matched, even though getRoutes declares them in the
            // opposite order to this method.
            val response = mapDataSource.getRoutes(
                ne = ne,
                sw = sw,
                lang = lang,
                filters = filters
            )
            // isSuccessful covers status codes 200 to 299. Here the body is passed on as is, with
            // no fallback value.
            if (response.isSuccessful) {
                return DataResult.Success(response.body())
            } else {
                return DataResult.Error(message = response.message())
            }
        } catch (e: NoConnectivityException) {
            return DataResult.Error(message = e.message)
        }
    }

    override suspend fun fetchPOIs(
        sw: String,
        ne: String,
        lang: String,
        filters: FilterApiBody,
    ): DataResult<List<POI>> {
        try {
            val response = mapDataSource.getPOIs(
                sw = sw,
                ne = ne,
                lang = lang,
                filters = filters
            )
            if (response.isSuccessful) {
                // The HashSet is copied into a list, so the order follows the set's iteration
                // order. A missing body gives an empty list.
                return DataResult.Success(response.body()?.toList() ?: listOf())
            } else {
                return DataResult.Error(message = response.message())
            }
        } catch (e: NoConnectivityException) {
            return DataResult.Error(message = e.message)
        }
    }

    override suspend fun fetchRecentOutings(activityKey: String?): DataResult<String> {
        try {
            // A null key is sent as an empty activity value.
            val response = mapDataSource.getRecentOutings(activityKey ?: "")
            if (response.isSuccessful) {
                // The JsonObject is passed on as its serialised JSON text, not parsed.
                return DataResult.Success(response.body().toString())
            } else {
                return DataResult.Error(message = response.message())
            }
        } catch (e: NoConnectivityException) {
            return DataResult.Error(message = e.message)
        }
    }
}
