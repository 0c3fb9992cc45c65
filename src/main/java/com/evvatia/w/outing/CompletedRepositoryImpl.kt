/*
 * Fetches completed outings and their comments from CompletedDataSource and turns each outcome
 * into a DataResult. Every method follows one pattern: it converts Int ids to strings, runs the
 * data source call on Dispatchers.IO, and wraps the value in DataResult.Success. On any Exception
 * it returns DataResult.Error carrying only the exception's message. The methods share no state
 * beyond the injected data source, so they can be called in any order.
 */
package com.evvatia.w.outing

import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.data.SafeRepository
import com.evvatia.w.comms.ReadOnlyCacheControl
import com.evvatia.w.entities_json.Completed
import com.evvatia.w.entities_json.OutingComment
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CompletedRepositoryImpl @Inject constructor(
    private val completedDataSource: CompletedDataSource
) : SafeRepository(), CompletedRepository {
    override suspend fun fetchCompletedFor(routeId: Int): DataResult<List<Completed>> {
        return try {
            // withContext suspends the caller until the call finishes on the IO dispatcher, so a
            // caller on the main thread does not block; any exception thrown there surfaces here
            // and is caught below.
            val result = withContext(Dispatchers.IO) {
                completedDataSource.getCompletedForRoute(routeId.toString())
            }

            DataResult.Success(result)
        } catch (ex: Exception) {
            // ex.message can be null, in which case the Error carries no text and the exception
            // type is not passed on.
            DataResult.Error(message = ex.message)
        }
    }

    override suspend fun fetchCompleted(
        id: Int,
        isExternalOuting: Boolean
    ): DataResult<Completed> {
        return try {
            val result = withContext(Dispatchers.IO) {
                // The same stringified id goes to one of two data source calls; for example,
                // fetchCompleted(7, true) calls getExternalCompleted("7").
                if (isExternalOuting) {
                    completedDataSource.getExternalCompleted(id.toString())
                } else {
                    completedDataSource.getCompleted(id.toString())
                }
            }

            DataResult.Success(result)
        } catch (ex: Exception) {
            DataResult.Error(message = ex.message)
        }
    }

    override suspend fun fetchComments(id: Int): DataResult<List<OutingComment>> {
        return try {
            val result = withContext(Dispatchers.IO) {
                completedDataSource.getCommentsForOuting(id.toString())
            }

            DataResult.Success(result)
        } catch (ex: Exception) {
            DataResult.Error(message = ex.message)
        }
    }

    override suspend fun fetchCompletedForUser(
        userId: Int,
        lang: String
    ): DataResult<List<Completed>> {
        return try {
            val result = withContext(Dispatchers.IO) {
                completedDataSource.getUserCompleted(userId.toString(), lang)
            }

            DataResult.Success(result)
        } catch (ex: Exception) {
            DataResult.Error(message = ex.message)
        }
    }

    @ReadOnlyCacheControl(maxAge = "max-age=0")
    override suspend fun fetchPaginatedCompletedFroUser(
        userId: Int,
        pageNo: Int,
        pageSize: Int,
        lang: String
    ): DataResult<List<Completed>> {
        return try {
            val result = withContext(Dispatchers.IO) {
                // Only userId is stringified; pageNo and pageSize pass through as Ints, and the
                // arguments follow a different order from this method's parameters.
                completedDataSource.getPaginatedUserCompleted(
                    userId.toString(),
                    lang,
                    pageNo,
                    pageSize
                )
            }

            DataResult.Success(result)
        } catch (ex: Exception) {
            DataResult.Error(message = ex.message)
        }
    }
}
