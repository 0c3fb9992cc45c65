/*
 * Keeps a track's data and its offline map area together by sending each download or delete to
 * both the tracks repository and the offline map repository. A download counts as successful only
 * when both repositories report success; otherwise a failure is logged remotely and returned. The
 * lookups ask only the tracks repository.
 */
package com.evvatia.w.offline

import com.evvatia.w.common.data.BinaryResult
import com.evvatia.w.common.remoteLogNonFatalError
import com.evvatia.w.map.data.repository.OfflineMapRepository
import com.evvatia.w.map.data.repository.TracksRepository
import com.evvatia.w.tracks.LocationAwareOfflineStorable
import com.evvatia.w.tracks.TrackOfflineStorable
import javax.inject.Inject

class TrackDownloaderInteractorImpl @Inject constructor(
    private val tracksRepository: TracksRepository,
    private val offlineMapRepository: OfflineMapRepository
) : TrackDownloaderInteractor {

    override suspend fun download(track: TrackOfflineStorable): BinaryResult {
        val dataSuccess = tracksRepository.create(track)
        // The cast requires the track to also implement LocationAwareOfflineStorable, otherwise it
        // throws ClassCastException; the same holds in deleteOffline.
        val mapSuccess = offlineMapRepository.create(track as LocationAwareOfflineStorable)

        return if (dataSuccess == BinaryResult.Success && mapSuccess == BinaryResult.Success) {
            BinaryResult.Success
        } else {
            BinaryResult.Failure().apply {
                remoteLogNonFatalError("Error while downloading track (id: ${track.id})")
            }
        }
    }

    override suspend fun deleteOffline(track: TrackOfflineStorable) {
        tracksRepository.delete(track)
        offlineMapRepository.delete(track as LocationAwareOfflineStorable)
    }

    override fun trackExists(offlineId: String, result: (Boolean) -> Unit) {
        // Reports true when a stored track is found for the id and false when the lookup returns
        // null.
        tracksRepository.getOfflineTrack(offlineId)?.let {
            result(true)
        } ?: result(false)
    }

    override fun getOfflineTracks(result: (List<TrackOfflineStorable>) -> Unit) {
        tracksRepository.getOfflineTracks {
            result(it)
        }
    }
}
