/*
 * Joins the fetch operations of CompletedRepository with local save, read, remove and list
 * operations on CompletedEntity rows, giving callers one entry point for both sources.
 */
package com.evvatia.w.outing

import com.evvatia.w.common.data.DataResult
import com.evvatia.w.entities_json.Completed
import com.evvatia.w.entities_json.OutingComment

interface CompositeCompletedRepository {
    suspend fun fetchCompletedFor(routeId: Int): DataResult<List<Completed>>
    suspend fun fetchCompleted(id: Int, isExternalOuting: Boolean): DataResult<Completed>
    suspend fun fetchComments(id: Int): DataResult<List<OutingComment>>
    suspend fun fetchCompletedForUser(userId: Int, lang: String): DataResult<List<Completed>>
    suspend fun fetchPaginatedCompletedForUser(userId: Int, pageNo: Int, pageSize: Int, lang: String): DataResult<List<Completed>>

    /**
     * Returns the Long id produced by the local insert.
     */
    suspend fun saveCompletedLocally(completed: CompletedEntity): Long
    /**
     * Returns null when no local row has this id.
     */
    suspend fun getCompletedFromLocal(id: Int): CompletedEntity?
    suspend fun removeCompletedLocally(id: Int)
    suspend fun getAllLocalCompleted(): List<CompletedEntity>

}
