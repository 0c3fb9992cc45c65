/*
 * Contract for storing tracks offline, deleting them and querying stored tracks; the two lookups
 * answer through callbacks rather than return values.
 */
package com.evvatia.w.offline

import com.evvatia.w.common.data.BinaryResult
import com.evvatia.w.tracks.TrackOfflineStorable

interface TrackDownloaderInteractor {
    suspend fun download(track: TrackOfflineStorable): BinaryResult
    suspend fun deleteOffline(track: TrackOfflineStorable)
    fun trackExists(offlineId: String, result: (Boolean) -> Unit)
    fun getOfflineTracks(result: (List<TrackOfflineStorable>) -> Unit)
}
