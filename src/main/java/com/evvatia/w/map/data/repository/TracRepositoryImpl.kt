/*
 * Moves track data between a remote data source and JSON files in app storage. Network methods
 * call TrackDataSource and turn each HTTP response or thrown exception into a DataResult, so
 * callers get a value instead of an exception. Offline methods save each TrackOfflineStorable as a
 * JSON file named from its offlineId inside a "tracks" folder, then read the files back with Gson
 * and flag them offline. getOfflineTrack runs through getOfflineTracks, so every lookup reads the
 * whole folder. Until create has made the folder, the offline reads return an empty list.
 */
package com.evvatia.w.map.data.repository

import android.content.Context
import com.google.gson.Gson
import com.evvatia.w.common.data.BinaryResult
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.data.NoConnectivityException
import com.evvatia.w.common.data.SafeRepository
import com.evvatia.w.common.remoteLogNonFatalError
import com.evvatia.w.entities_json.GPXAnalysis
import com.evvatia.w.entities_json.Track
import com.evvatia.w.map.data.datasource.TrackDataSource
import com.evvatia.w.tracks.TrackOfflineStorable
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody

class TracRepositoryImpl @Inject constructor(
    @ApplicationContext
    private val applicationContext: Context,
    private val trackDataSource: TrackDataSource
) : SafeRepository(), TracksRepository {

    /**
     * getExternalFilesDir returns null when shared storage is unavailable, and the app-internal
     * filesDir is used in that case.
     */
    private fun getRootDirectory(): File {
        return applicationContext.getExternalFilesDir(null)
            ?: applicationContext.filesDir
    }

    private fun getTracksDirectory(): File {
        // This only builds the path; the folder itself is made by getOrCreateTrackDirectory.
        return File(getRootDirectory(), "tracks")
    }

    /**
     * A non-2xx response becomes an Error carrying response.message(). A successful response with
     * a null body throws at `!!`, and the generic catch turns that into an Error with the
     * exception's message.
     */
    override suspend fun analizeGPXFile(requestBody: MultipartBody.Part): DataResult<GPXAnalysis> {
        return try {
            val response = trackDataSource.analyzeGPXFile(requestBody)
            if (response.isSuccessful) {
                DataResult.Success(response.body()!!)
            } else {
                DataResult.Error(errorMessage = response.message())
            }
        } catch (e: NoConnectivityException) {
            DataResult.Error(errorMessage = e.message)
        } catch (e: Exception) {
            DataResult.Error(errorMessage = e.message)
        }
    }

    override suspend fun analizeGPXString(gpxData: String): DataResult<GPXAnalysis> {
        return try {
            val response = trackDataSource.analyzeGPXString(gpxData)
            if (response.isSuccessful) {
                DataResult.Success(response.body()!!)
            } else {
                DataResult.Error(errorMessage = response.message())
            }
        } catch (e: NoConnectivityException) {
            DataResult.Error(errorMessage = e.message)
        } catch (e: Exception) {
            DataResult.Error(errorMessage = e.message)
        }
    }

    /**
     * The map's values are sent as multipart request parts, and the response body is returned as
     * the created Track.
     */
    override suspend fun postTrack(requestParams: MutableMap<String, RequestBody>): DataResult<Track> {
        return try {
            val response = trackDataSource.postNewTrack(requestParams)
            if (response.isSuccessful) {
                DataResult.Success(response.body()!!)
            } else {
                DataResult.Error(errorMessage = response.message())
            }
        } catch (e: NoConnectivityException) {
            DataResult.Error(errorMessage = e.message)
        } catch (e: Exception) {
            DataResult.Error(errorMessage = e.message)
        }
    }

    override suspend fun updateTrack(trackId: Int, requestParams: MutableMap<String, Any>): DataResult<Track> {
        return try {
            val response = trackDataSource.updateTrack(trackId, requestParams)
            if (response.isSuccessful) {
                DataResult.Success(response.body()!!)
            } else {
                DataResult.Error(errorMessage = response.message())
            }
        } catch (e: NoConnectivityException) {
            DataResult.Error(errorMessage = e.message)
        } catch (e: Exception) {
            DataResult.Error(errorMessage = e.message)
        }
    }

    /**
     * Unlike the methods above, the data source hands back the array directly rather than a
     * Response. The call runs on the IO dispatcher, and any exception it throws becomes an Error.
     */
    override suspend fun getTracks(userId: Int): DataResult<Array<Track>> {
        return try {
            DataResult.Success(withContext(Dispatchers.IO) {
                trackDataSource.getTracks(userId)
            })
        } catch (e: Exception) {
            return DataResult.Error(errorMessage = e.message)
        }
    }

    override suspend fun getTrack(trackId: Int): DataResult<Track> {
        return try {
            DataResult.Success(withContext(Dispatchers.IO) {
                trackDataSource.getTrack(trackId)
            })
        } catch (e: Exception) {
            return DataResult.Error(errorMessage = e.message)
        }
    }

    /**
     * Success holds no payload here, so callers only learn whether the delete worked.
     */
    override suspend fun deleteTrack(trackId: Int): DataResult<Void> {
        return try {
            val response = trackDataSource.deleteTrack(trackId)
            if (response.isSuccessful) {
                DataResult.Success()
            } else {
                DataResult.Error(errorMessage = response.message())
            }
        } catch (e: NoConnectivityException) {
            DataResult.Error(errorMessage = e.message)
        } catch (e: Exception) {
            DataResult.Error(errorMessage = e.message)
        }
    }

    /**
     * For offlineId "abc" the file is tracks/track_abc.json. An existing file is deleted first
     * because appendText would otherwise add the new JSON to the old content.
     */
    override suspend fun create(track: TrackOfflineStorable): BinaryResult {
        return try {
            val file = File(getOrCreateTrackDirectory(), getTrackFileName(track))
            if (file.exists()) {
                file.delete()
            }

            // If there is no JSON, Failure is returned without writing anything, and by this point
            // any earlier file has already been deleted.
            val json = track.produceJson() ?: return BinaryResult.Failure()
            file.appendText(json)

            BinaryResult.Success
        } catch (e: Exception) {
            remoteLogNonFatalError(e)
            BinaryResult.Failure()
        }
    }

    override suspend fun delete(track: TrackOfflineStorable) {
        val file = File(getTracksDirectory(), getTrackFileName(track))
        val analyticsFile = File(getTracksDirectory(), getGpxAnalysisFileName(track))
        // `||` short-circuits: if the track file can't be deleted, deleting the analysis file is
        // never attempted. The log names only the track file.
        if (!file.delete() || !analyticsFile.delete()) {
            remoteLogNonFatalError("Could not delete file ${getTrackFileName(track)}")
        }
    }

    private fun getOrCreateTrackDirectory(): File {
        if (!getTracksDirectory().exists()) {
            getTracksDirectory().mkdirs()
        }
        return getTracksDirectory()
    }

    /**
     * This works because getOfflineTracks calls its callback before it returns. It gives the first
     * track with a matching offlineId, or null.
     */
    override fun getOfflineTrack(offlineIdentifier: String): TrackOfflineStorable? {
        var unwrappedTrack: TrackOfflineStorable? = null
        getOfflineTracks { tracks ->
            unwrappedTrack = tracks.firstOrNull { it.offlineId == offlineIdentifier }
        }
        return unwrappedTrack
    }

    /**
     * The name filter also skips any track file whose offlineId itself contains "analysis". If the
     * folder is missing, listFiles returns null, the chain is skipped and the list is empty.
     */
    override fun getOfflineTracks(result: (List<TrackOfflineStorable>) -> Unit) {
        val offlineTracks = mutableListOf<TrackOfflineStorable>()
        // Track files only (analysis files skipped), newest first
        getTracksDirectory().listFiles()
            ?.filter { !it.name.contains("analysis") }
            ?.sortedByDescending(File::lastModified)
            ?.forEach {
                // Each file has its own try, so an unreadable or malformed file is logged and
                // skipped and the rest still load.
                try {
                    val json = it.inputStream().bufferedReader().use { br -> br.readText() }
                    val track = toTrackOffline(json)
                    // Every track loaded from disk gets this flag, whatever the stored JSON says.
                    track.isOffline = true
                    offlineTracks.add(track)
                } catch (e: Exception) {
                    remoteLogNonFatalError(e)
                }
            }
        // The callback runs exactly once, on the calling thread, even when the list is empty.
        result.invoke(offlineTracks)
    }

    private fun getTrackFileName(track: TrackOfflineStorable): String {
        return getTrackFileName(track.offlineId)
    }

    private fun getTrackFileName(offlineIdentifier: String): String {
        return "track_$offlineIdentifier.json"
    }

    private fun getGpxAnalysisFileName(track: TrackOfflineStorable): String {
        return getGpxAnalysisFileName(track.offlineId)
    }

    /**
     * For offlineId "abc" this gives track_analysis_abc.json. getOfflineTracks relies on the word
     * "analysis" to tell these files apart from track files.
     */
    private fun getGpxAnalysisFileName(offlineIdentifier: String): String {
        return "track_analysis_$offlineIdentifier.json"
    }

    private fun toTrackOffline(json: String): TrackOfflineStorable {
        // The JSON is always parsed as Track. The cast throws ClassCastException if the result
        // isn't a TrackOfflineStorable, and getOfflineTracks catches that and logs it.
        return Gson().fromJson(json, Track::class.java) as TrackOfflineStorable
    }
}
