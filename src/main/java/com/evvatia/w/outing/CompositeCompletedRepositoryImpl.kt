/*
 * Implements the composite by pure delegation: every fetch goes to the injected
 * CompletedRepository and every local operation goes to CompletedLocalRepository. It does not
 * merge, cache or fall back from one source to the other. DataResult values come back from
 * networkRepository unchanged, and any exception thrown by either source reaches the caller.
 */
package com.evvatia.w.outing

import com.evvatia.w.common.data.DataResult
import com.evvatia.w.entities_json.Completed
import com.evvatia.w.entities_json.OutingComment
import javax.inject.Inject

class CompositeCompletedRepositoryImpl @Inject constructor(
    private val networkRepository: CompletedRepository,
    private val localRepository: CompletedLocalRepository
) : CompositeCompletedRepository {

    override suspend fun fetchCompletedFor(routeId: Int): DataResult<List<Completed>> {
        return networkRepository.fetchCompletedFor(routeId)
    }

    override suspend fun fetchCompleted(id: Int, isExternalOuting: Boolean): DataResult<Completed> {
        return networkRepository.fetchCompleted(id, isExternalOuting)
    }

    override suspend fun fetchComments(id: Int): DataResult<List<OutingComment>> {
        return networkRepository.fetchComments(id)
    }

    override suspend fun fetchCompletedForUser(
        userId: Int,
        lang: String
    ): DataResult<List<Completed>> {
        return networkRepository.fetchCompletedForUser(userId, lang)

    }

    override suspend fun fetchPaginatedCompletedForUser(
        userId: Int,
        pageNo: Int,
        pageSize: Int,
        lang: String
    ): DataResult<List<Completed>> {
        // Maps onto fetchPaginatedCompletedFroUser of networkRepository, forwarding pageNo,
        // pageSize and lang untouched.
        return networkRepository.fetchPaginatedCompletedFroUser(userId, pageNo, pageSize, lang)
    }

    override suspend fun saveCompletedLocally(completed: CompletedEntity): Long {
        return localRepository.insertCompleted(completed)
    }

    override suspend fun getCompletedFromLocal(id: Int): CompletedEntity? {
        return localRepository.getCompletedById(id)
    }

    /**
     * Delegates to deleteCompletedById, which removes the local row by id.
     */
    override suspend fun removeCompletedLocally(id: Int) {
        return localRepository.deleteCompletedById(id)
    }

    override suspend fun getAllLocalCompleted(): List<CompletedEntity> {
        return localRepository.getAllCompleted()
    }
}
