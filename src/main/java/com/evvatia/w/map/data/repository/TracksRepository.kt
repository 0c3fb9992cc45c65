package com.evvatia.w.map.data.repository

import com.evvatia.w.common.data.BinaryResult
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.entities_json.GPXAnalysis
import com.evvatia.w.entities_json.Track
import com.evvatia.w.tracks.TrackOfflineStorable
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The user's tracks: the REST calls (analysis, create, update, read, delete) and the copies kept
 * on the device for offline use.
 */
interface TracksRepository {
    suspend fun analizeGPXFile(requestBody: MultipartBody.Part): DataResult<GPXAnalysis>
    suspend fun analizeGPXString(gpxData: String): DataResult<GPXAnalysis>
    suspend fun postTrack(requestParams: MutableMap<String, RequestBody>): DataResult<Track>
    suspend fun updateTrack(trackId: Int, requestParams: MutableMap<String, Any>): DataResult<Track>
    suspend fun getTracks(userId: Int): DataResult<Array<Track>>
    suspend fun getTrack(trackId: Int): DataResult<Track>
    suspend fun deleteTrack(trackId: Int): DataResult<Void>
    suspend fun create(track: TrackOfflineStorable): BinaryResult
    suspend fun delete(track: TrackOfflineStorable)

    /**
     * Null when no stored track has this offline id.
     */
    fun getOfflineTrack(offlineIdentifier: String): TrackOfflineStorable?
    fun getOfflineTracks(result: (List<TrackOfflineStorable>) -> Unit)
}
