/*
 * Stores offline map regions on disk as small JSON records and keeps requested style packs in a
 * preference set. create runs on the IO dispatcher and records its own job so that cancelDownload
 * can cancel it. It then computes the padded bounding box of the item's locations, writes the
 * record and adds the style to the preference set; the job reference is cleared whatever the
 * outcome. delete, mapExists and getAllAvailableRegionId look only at the files in the regions
 * folder, so a region is known exactly when its file exists.
 */
package com.evvatia.w.map.data.repository

import android.content.Context
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.evvatia.w.common.data.BinaryResult
import com.evvatia.w.common.remoteLogNonFatalError
import com.evvatia.w.tracks.LocationAwareOfflineStorable
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Offline map regions, one per stored route or track, named by its offlineId. Each region is a
 * JSON file `<externalFilesDir|filesDir>/maps/region_<offlineId>.json` holding the style and the
 * bounding box (with a margin) of the item's locations. Requested style packs are kept in the
 * default preferences under `offline-style-packs`.
 */
class OfflineMapRepositoryImpl @Inject constructor(
    @ApplicationContext
    private val applicationContext: Context
) : OfflineMapRepository {

    /**
     * Written with Gson under these property names; south and west hold the minimum latitude and
     * longitude, north and east the maximum.
     */
    private data class Region(
        val id: String,
        val styleUri: String,
        val south: Double,
        val west: Double,
        val north: Double,
        val east: Double
    )

    /**
     * The job of the region being written, so that cancelDownload can stop it.
     */
    private var currentJob: Job? = null

    /**
     * getExternalFilesDir returns null when shared storage is unavailable, and the internal files
     * folder is used then; regions written under one root are not listed while the other root is
     * in use.
     */
    private fun getRegionsDirectory(): File {
        val root = applicationContext.getExternalFilesDir(null) ?: applicationContext.filesDir
        return File(root, "maps")
    }

    private fun getRegionFile(offlineId: String) = File(getRegionsDirectory(), "region_$offlineId.json")

    override suspend fun create(route: LocationAwareOfflineStorable): BinaryResult =
        withContext(Dispatchers.IO) {
            // This is the job of the withContext block; a cancellation thrown inside it is an
            // Exception, so it ends in the catch below and yields Failure.
            currentJob = coroutineContext[Job]
            try {
                val locations = route.location
                // A region needs at least one location to be bounded.
                if (locations.isEmpty()) return@withContext BinaryResult.Failure()
                // With latitudes from 45.90 to 45.95 and longitudes from 6.85 to 6.88, the region
                // becomes south 45.89, west 6.84, north 45.96 and east 6.89, which is about 1.1 km
                // of extra latitude on each side.
                val margin = REGION_MARGIN_DEGREES
                val region = Region(
                    route.offlineId,
                    STYLE_URI,
                    locations.minOf { it.latitude } - margin,
                    locations.minOf { it.longitude } - margin,
                    locations.maxOf { it.latitude } + margin,
                    locations.maxOf { it.longitude } + margin
                )
                // Creates the maps folder if it is missing; writeText would throw without it.
                getRegionsDirectory().mkdirs()
                getRegionFile(route.offlineId).writeText(Gson().toJson(region))
                // Runs only after the file has been written, so a failed write never records the
                // style.
                downloadPack(STYLE_URI)
                BinaryResult.Success
            } catch (e: Exception) {
                remoteLogNonFatalError(e)
                BinaryResult.Failure()
            } finally {
                // Cleared in every case, so a later cancelDownload cannot reach a finished job.
                currentJob = null
            }
        }

    override suspend fun delete(route: LocationAwareOfflineStorable) {
        withContext(Dispatchers.IO) {
            val file = getRegionFile(route.offlineId)
            // A missing file counts as deleted; only a file that exists but cannot be removed is
            // logged.
            if (file.exists() && !file.delete()) {
                remoteLogNonFatalError("Could not delete map region ${route.offlineId}")
            }
        }
    }

    override fun downloadPack(styleUri: String) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // A missing key gives an empty set; `packs + styleUri` builds a new set rather than
        // changing the one the preferences returned.
        val packs = prefs.getStringSet(STYLE_PACKS_KEY, null).orEmpty()
        // A style already present is skipped, so repeated creates write nothing new.
        if (!packs.contains(styleUri)) {
            prefs.edit().putStringSet(STYLE_PACKS_KEY, packs + styleUri).apply()
        }
    }

    override fun cancelDownload() {
        // Does nothing when no create is running.
        currentJob?.cancel()
    }

    override fun mapExists(offlineId: String, callback: (Boolean) -> Unit) {
        // Answers at once, on the caller's thread.
        callback(getRegionFile(offlineId).exists())
    }

    override fun getAllAvailableRegionId(callback: (List<String>) -> Unit) {
        // listFiles gives null when the folder does not exist yet, which yields an empty list;
        // "region_42.json" becomes "42", and any other file name is skipped.
        val ids = getRegionsDirectory().listFiles()
            ?.map { it.name }
            ?.filter { it.startsWith("region_") && it.endsWith(".json") }
            ?.map { it.removePrefix("region_").removeSuffix(".json") }
            ?: listOf()
        callback(ids)
    }

    companion object {
        private const val STYLE_URI = "mapbox://styles/mapbox/outdoors-v11"
        private const val STYLE_PACKS_KEY = "offline-style-packs"
        /**
         * Padding, in degrees, added on every side of the bounding box.
         */
        private const val REGION_MARGIN_DEGREES = 0.01
    }
}
