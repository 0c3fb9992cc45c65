/*
 * Loads summit data through SummitDataSource, passing the language derived from the application
 * Context, and wraps each outcome in DataResult. getSummit converts any thrown exception into an
 * Error. getRoutes requests topos, then routes, one after the other, and merges both lists.
 */
package com.evvatia.w.summit.data

import android.content.Context
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.data.SafeRepository
import com.evvatia.w.entities_json.Summit
import com.evvatia.w.route.data.RouteTopoInterface
import com.evvatia.w.utils.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SummitRepositoryImpl @Inject constructor(
    private val summitDataSource: SummitDataSource,
    @ApplicationContext private val applicationContext: Context
) : SafeRepository(), SummitRepository {

    override suspend fun getSummit(id: Int): DataResult<Summit> {
        return try {
            // Only this request is switched explicitly onto Dispatchers.IO.
            val response = withContext(Dispatchers.IO) {
                summitDataSource.getSummit(id.toString(), Utils.getLanguageFromContext(applicationContext))
            }
            DataResult.Success(response)
        } catch (exception: Exception) {
            // Covers both network failures and the Retrofit exception raised on a non-2xx reply;
            // the message may be null.
            DataResult.Error(message = exception.message)
        }
    }

    override suspend fun getRoutes(summitId: Int): DataResult<List<RouteTopoInterface>> {
        try {
            val topoResponse = summitDataSource.getTopoRoutes(summitId.toString(), Utils.getLanguageFromContext(applicationContext))
            val routeResponse = summitDataSource.getRoutes(summitId.toString(), Utils.getLanguageFromContext(applicationContext))
            // Both responses must succeed; if either one fails, the whole result is an Error.
            return if (routeResponse.isSuccessful && topoResponse.isSuccessful) {
                val topoList = topoResponse.body()
                val routeList = routeResponse.body()
                val list : ArrayList<RouteTopoInterface> = ArrayList()
                // A null body counts as empty. Topos come first, so 3 topos and 5 routes yield 8
                // items, with the topos at indices 0 to 2.
                list.addAll(topoList ?: listOf())
                list.addAll(routeList ?: listOf())
                DataResult.Success(list)
            } else {
                // Joins the route message and then the topo message with no separator between
                // them.
                DataResult.Error(message = routeResponse.message() + topoResponse.message())
            }
        } catch (exception: Exception) {
            return DataResult.Error(message = exception.message)
        }
    }
}
