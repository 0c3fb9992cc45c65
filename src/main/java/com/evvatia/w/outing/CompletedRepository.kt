/*
 * Declares suspend fetches of completed outings by route, by id and by user, with or without
 * paging, plus an outing's comments; each result is wrapped in DataResult so callers branch on
 * success or error.
 */
package com.evvatia.w.outing

import com.evvatia.w.common.data.DataResult
import com.evvatia.w.entities_json.Completed
import com.evvatia.w.entities_json.OutingComment

interface CompletedRepository {
    suspend fun fetchCompletedFor(routeId: Int): DataResult<List<Completed>>
    suspend fun fetchCompleted(id: Int, isExternalOuting: Boolean): DataResult<Completed>
    suspend fun fetchComments(id: Int): DataResult<List<OutingComment>>
    suspend fun fetchCompletedForUser(userId: Int, lang: String): DataResult<List<Completed>>
    suspend fun fetchPaginatedCompletedFroUser(userId: Int, pageNo: Int, pageSize: Int, lang: String): DataResult<List<Completed>>
}
