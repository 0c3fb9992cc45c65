package com.evvatia.w.common.data

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Base of the repositories: runs a data-source call and turns its result or failure into a
 * [DataResult], so no exception reaches the view models.
 */
open class SafeRepository {

    suspend fun <T> safeApiCall(
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        apiCall: suspend () -> T
    ): DataResult<T> = withContext(dispatcher) {
        try {
            DataResult.Success(apiCall())
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            // A non-2xx answer keeps its status line and code.
            DataResult.Error(message = e.message(), statusCode = e.code())
        } catch (e: Exception) {
            // NoConnectivityException and parse failures keep only their message.
            DataResult.Error(message = e.message)
        }
    }
}
