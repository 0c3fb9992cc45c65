/*
 * Contract for loading routes, topos and packs as suspending DataResult calls, and for keeping
 * route or topo items offline.
 */
package com.evvatia.w.route.data

import com.evvatia.w.common.data.BinaryResult
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.entities_json.Route
import com.evvatia.w.store.model.TopoLight

interface RouteRepository {
    suspend fun getRoute(id: Int): DataResult<Route>
    suspend fun getTopo(id: Int): DataResult<TopoDetailed>
    suspend fun getAuthorPacks(authorId: Int): DataResult<Array<TopoPack>>
    suspend fun getAllPacks(): DataResult<Array<TopoPack>>
    suspend fun getTopPacks(): DataResult<Array<TopoPack>>
    suspend fun getPackTopos(packId: Int): DataResult<TopoPackDetailed>
    suspend fun getAllTopos(): DataResult<Array<TopoLight>>
    suspend fun getTopTopos(): DataResult<Array<TopoDetailed>>

    /**
     * readAll and getCachedRouteOrTopo are plain, non-suspending calls, unlike the remote getters
     * and the write operations.
     */
    fun readAll(mapRegionOfflineIdsToFilterWith: List<String>?): List<RouteOfflineStorable>
    /**
     * The lookup key is the string offline identifier, not the numeric id, and the result is
     * nullable.
     */
    fun getCachedRouteOrTopo(offlineIdentifier: String): RouteOfflineStorable?
    suspend fun create(route: RouteOfflineStorable): BinaryResult
    suspend fun follow(routeId: Int): BinaryResult
    suspend fun unfollow(routeId: Int): BinaryResult
    /**
     * delete returns nothing, so callers get no BinaryResult as they do from create, follow and
     * unfollow.
     */
    suspend fun delete(route: RouteOfflineStorable)
}
