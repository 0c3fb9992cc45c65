/*
 * Fetches topos, routes and topo packs from a remote data source, passing the language preference
 * read from the application context on each call, and wraps those reads in safeApiCall to return a
 * DataResult. Follow and unfollow turn the response's success flag into a BinaryResult. Routes
 * kept offline are stored as one JSON file each in a "routes" folder under external app storage,
 * or internal storage when that is unavailable. create writes these files, readAll parses them
 * back newest first, and delete removes them by file name. getCachedRouteOrTopo searches what
 * readAll returns, so each lookup reads every stored file.
 */
package com.evvatia.w.route.data

import android.content.Context
import com.evvatia.w.common.data.BinaryResult
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.data.SafeRepository
import com.evvatia.w.common.remoteLogNonFatalError
import com.evvatia.w.entities_json.Route
import com.evvatia.w.route.data.remote.RouteDataSource
import com.evvatia.w.store.model.TopoLight
import com.evvatia.w.utils.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject

class RouteRepositoryImpl @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val routeDataSource: RouteDataSource
) : SafeRepository(), RouteRepository {

    /**
     * This is evaluated on every access, so it falls back to filesDir whenever getExternalFilesDir
     * returns null, which happens when shared storage is unavailable.
     */
    private val rootDirectory
        get() = applicationContext.getExternalFilesDir(null) ?: applicationContext.filesDir

    private val routeDirectory
        get() = File(rootDirectory, "routes")

    /**
     * Only create calls this; readAll and delete use routeDirectory directly and never create the
     * folder. The result of mkdirs is ignored, so a failure only shows up when the file is
     * written.
     */
    private fun getOrCreateRouteDirectory(): File {
        if (!routeDirectory.exists()) {
            routeDirectory.mkdirs()
        }
        return routeDirectory
    }

    override suspend fun getTopo(id: Int): DataResult<TopoDetailed> = safeApiCall {
        val lang = Utils.getLanguagePreference(applicationContext)
        routeDataSource.getProtopo(id, lang)
    }

    override suspend fun getRoute(id: Int): DataResult<Route> = safeApiCall {
        val lang = Utils.getLanguagePreference(applicationContext)
        routeDataSource.getRoute(id.toString(), lang)
    }

    /**
     * Passing null skips region filtering. Because readAll sorts newest first, the most recently
     * modified file wins when several files share an offlineId.
     */
    override fun getCachedRouteOrTopo(offlineIdentifier: String): RouteOfflineStorable? {
        return readAll(null).find { it.offlineId == offlineIdentifier }
    }

    override suspend fun getAuthorPacks(authorId: Int): DataResult<Array<TopoPack>> = safeApiCall {
        val lang = Utils.getLanguagePreference(applicationContext)
        routeDataSource.getAuthorPacks(authorId.toString(), lang).packs
    }

    override suspend fun getPackTopos(packId: Int): DataResult<TopoPackDetailed> = safeApiCall {
        val lang = Utils.getLanguagePreference(applicationContext)
        routeDataSource.getPackTopos(packId.toString(), lang)
    }

    override suspend fun getAllPacks(): DataResult<Array<TopoPack>> = safeApiCall {
        val lang = Utils.getLanguagePreference(applicationContext)
        routeDataSource.getAllPacks(lang)
    }

    override suspend fun getAllTopos(): DataResult<Array<TopoLight>> = safeApiCall {
        val lang = Utils.getLanguagePreference(applicationContext)
        routeDataSource.getAllTopos(lang)
    }

    override suspend fun getTopPacks(): DataResult<Array<TopoPack>> = safeApiCall {
        val lang = Utils.getLanguagePreference(applicationContext)
        routeDataSource.getTopPacks(lang)
    }

    override suspend fun getTopTopos(): DataResult<Array<TopoDetailed>> = safeApiCall {
        val lang = Utils.getLanguagePreference(applicationContext)
        routeDataSource.getTopTopos(lang)
    }

    /**
     * The request is not wrapped in safeApiCall, so any exception it throws reaches the caller
     * instead of becoming a Failure.
     */
    override suspend fun follow(routeId: Int): BinaryResult {
        val response = routeDataSource.sendFollowRoute(routeId.toString())
        return if (response.isSuccessful) {
            BinaryResult.Success
        } else {
            BinaryResult.Failure()
        }
    }

    override suspend fun unfollow(routeId: Int): BinaryResult {
        val response = routeDataSource.sendUnfollowRoute(routeId.toString())
        return if (response.isSuccessful) {
            BinaryResult.Success
        } else {
            BinaryResult.Failure()
        }
    }

    override suspend fun create(route: RouteOfflineStorable): BinaryResult = try {
        val dir = getOrCreateRouteDirectory()
        val newFile = File(dir, route.fileName)

        // appendText would otherwise add to the old content, so an existing file with the same
        // name is removed first.
        if (newFile.exists()) {
            newFile.delete()
        }

        // If produceJson returns null, the result is Failure and any earlier file has already been
        // deleted.
        route.produceJson()?.let {
            newFile.appendText(it)
            BinaryResult.Success
        } ?: BinaryResult.Failure()
    } catch (e: Exception) {
        remoteLogNonFatalError(e)
        BinaryResult.Failure()
    }

    override fun readAll(
        mapRegionOfflineIdsToFilterWith: List<String>?
    ): List<RouteOfflineStorable> {
        val offlineRoutes = mutableListOf<RouteOfflineStorable>()

        // listFiles returns null when the folder does not exist, so the result is an empty list
        // until a route has been created.
        routeDirectory.listFiles()?.sortedByDescending {
            it.lastModified()
        }?.forEach {
            // A file that cannot be read or parsed is logged and skipped, so it does not hide the
            // other routes.
            try {
                val converted = it.bufferedReader().use { reader -> reader.readText() }.toRouteOffline(it.name)
                converted.isOffline = true

                offlineRoutes.add(converted)
            } catch (e: Exception) {
                remoteLogNonFatalError(e)
            }
        }

        // With null, every parsed route is returned; with an empty list, none are. Filtering with
        // ["a"] over routes a and b keeps only a.
        return mapRegionOfflineIdsToFilterWith?.let { offlineIds ->
            offlineRoutes.filter {
                offlineIds.contains(it.offlineId)
            }
        } ?: offlineRoutes
    }

    override suspend fun delete(route: RouteOfflineStorable) {
        // File.delete returns false when the file is already missing, and that case is logged the
        // same way as a real failure.
        val secure = File(routeDirectory, route.fileName).delete()
        if (secure.not()) {
            remoteLogNonFatalError("Could not delete file ${route.fileName}")
        }
    }
}
