/*
 * Defines how one summit and its combined route and topo list are loaded by numeric id, wrapped in
 * DataResult.
 */
package com.evvatia.w.summit.data

import com.evvatia.w.common.data.DataResult
import com.evvatia.w.entities_json.Summit
import com.evvatia.w.route.data.RouteTopoInterface

interface SummitRepository {

    suspend fun getSummit(id: Int): DataResult<Summit>

    suspend fun getRoutes(summitId: Int): DataResult<List<RouteTopoInterface>>

}
