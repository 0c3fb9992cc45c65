/*
 * Loads a track for display and publishes it to the UI through live-data fields, together with its
 * activity filters and whether an offline copy exists. If a stored copy exists and there is no
 * network connection, loadTrack uses that copy; otherwise it fetches the track from the
 * repository. Either way, the loaded track is written as JSON to the "track-data" preference.
 * parseGPX, setOfflineValue, download, deleteOffline and persistCurrentTrack all act on the track
 * last set in `track`, so a track must have been loaded first. download fetches map style packs
 * before storing the track and sets the downloading flag for the duration.
 */
package com.evvatia.w.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.type.LatLng
import com.evvatia.w.R
import com.evvatia.w.common.data.BinaryResult
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.presentation.SingleLiveEvent
import com.evvatia.w.entities.ActivityEnum
import com.evvatia.w.entities_json.GPXAnalysis
import com.evvatia.w.entities_json.Track
import com.evvatia.w.filter.model.FilterActivityType
import com.evvatia.w.geo.toLatLng
import com.evvatia.w.map.data.repository.TracksRepository
import com.evvatia.w.offline.MapStyleDownloaderInteractorImpl
import com.evvatia.w.offline.TrackDownloaderInteractor
import com.evvatia.w.repository.user.CurrentUser
import com.evvatia.w.tracks.TrackOfflineStorable
import com.evvatia.w.utils.NetworkUtils
import com.evvatia.w.utils.Utils
import io.ticofab.androidgpxparser.parser.GPXParser
import io.ticofab.androidgpxparser.parser.domain.TrackPoint
import io.ticofab.androidgpxparser.parser.domain.TrackSegment
import java.io.ByteArrayInputStream
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TrackViewViewModel @Inject constructor(
    private val tracksRepository: TracksRepository,
    private val trackDownloaderInteractor: TrackDownloaderInteractor,
    private val mapStyleDownloaderInteractorImpl: MapStyleDownloaderInteractorImpl,
    private val gpxParser: GPXParser,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Carries string resource ids, so each failure posts one id rather than a message.
     */
    val errorIdLiveData = SingleLiveEvent<Int>()
    val track = SingleLiveEvent<Track>()
    val parsedGpx = SingleLiveEvent<List<LatLng>>()
    val dowloadingLiveData = MutableLiveData<Boolean>()
    val offlineLiveData = SingleLiveEvent<Boolean>()
    val selectedActivities = SingleLiveEvent<ArrayList<FilterActivityType>>()

    @Inject
    lateinit var currentUser: CurrentUser

    /**
     * Maps the track's activity keys to filter entries with localized names, all unselected
     * (false); keys that ActivityEnum.fromKey does not recognise are dropped, and a null activity
     * list yields an empty list.
     */
    private fun getTrackActivities(track: Track): ArrayList<FilterActivityType> {
        val trackActivities = track.activities
        val selectedActivities = arrayListOf<FilterActivityType>()
        if (trackActivities != null) {
            for(trackActivity in trackActivities) {
                val key = ActivityEnum.fromKey(trackActivity)?.key
                val name = ActivityEnum.fromKey(trackActivity)?.localizedName(getApplication())
                // Unknown activity keys are skipped
                if (key != null && name != null) {
                    selectedActivities.add(
                        FilterActivityType(
                            key,
                            name,
                            false)
                    )
                }
            }
        }
        return selectedActivities
    }

    /**
     * Runs on the IO dispatcher, so results are delivered with postValue. offlineLiveData reports
     * whether a stored copy exists. The stored copy is used only when there is also no connection:
     * with a stored copy and a connection, the remote track is fetched while offlineLiveData still
     * reports true.
     */
    fun loadTrack(trackId: Int): Job = viewModelScope.launch(Dispatchers.IO) {
        tracksRepository.getOfflineTrack(trackId.toString()).also {
            offlineLiveData.postValue(it != null)
            // Without a connection the stored copy is used instead of the remote one
            if (it != null && !NetworkUtils.haveConnection(getApplication<Application>())) {
                track.postValue(it.track)
                selectedActivities.postValue(getTrackActivities(it.track))
                Utils.putPref(getApplication<Application>(), "track-data", it.produceJson())
                return@launch
            }
        }
        // A non-Success result posts the generic error through reportAnyErrors, while a Success
        // with null data posts nothing.
        val result = tracksRepository.getTrack(trackId)
        if (result is DataResult.Success) {
            result.data?.let {
                Utils.putPref(getApplication<Application>(), "track-data", it.produceJson())
                track.postValue(it)
                selectedActivities.postValue(getTrackActivities(it))
            }
        }
        reportAnyErrors(result)
    }


    /**
     * Parses the GPX text, writes the flattened point list into the current track's location and
     * posts the same list. Any exception, including one thrown when no track is loaded, posts the
     * parse-failure error id.
     */
    fun parseGPX(gpxData: String) {
        viewModelScope.launch {
            try {
                val parsedGpx = gpxParser.parse(ByteArrayInputStream(gpxData.toByteArray()))
                track.value!!.location = route(parsedGpx.tracks)
                this@TrackViewViewModel.parsedGpx.postValue(route(parsedGpx.tracks))
            }
            catch (e: Exception) {
                errorIdLiveData.postValue(R.string.gpx_import_file_cannot_parse_error)
            }
        }
    }

    fun setOfflineValue(offline: Boolean) {
        track.value!!.isOffline = offline
    }

    /**
     * Keeps track order for segments and segment order for points; for example, two tracks with 3
     * and 2 points give 5 LatLngs in sequence.
     */
    fun route(gpxTracks: List<io.ticofab.androidgpxparser.parser.domain.Track>): List<LatLng> {
        val segments = mutableListOf<TrackSegment>()
        gpxTracks.forEach {
            segments.addAll(it.trackSegments)
        }
        val trackPoints = mutableListOf<TrackPoint>()
        segments.forEach {
            trackPoints.addAll(it.trackPoints)
        }
        return trackPoints.map { it.toLatLng() }
    }

    /**
     * With no track loaded, the callback gets false immediately; otherwise the downloader checks
     * whether the track's offlineId exists and answers through the same callback.
     */
    fun isOffline(result: (Boolean) -> Unit) {
        val value = track.value
        if (value == null) {
            result(false)
        } else {
            return trackDownloaderInteractor.trackExists(value.offlineId, result)
        }
    }

    /**
     * Map style packs are downloaded before the track. The downloading flag is set true first and
     * reset to false on both success and failure, and on failure offlineLiveData is also set
     * false.
     */
    fun download() {
        viewModelScope.launch {
            dowloadingLiveData.postValue(true)
            mapStyleDownloaderInteractorImpl.downloadPacks()
            trackDownloaderInteractor.download(track.value as TrackOfflineStorable).also {
                if (it == BinaryResult.Success) {
                    offlineLiveData.postValue(true)
                    dowloadingLiveData.postValue(false)
                } else {
                    errorIdLiveData.postValue(R.string.offline_route_saving_failure)
                    offlineLiveData.postValue(false)
                    dowloadingLiveData.postValue(false)
                }
            }
        }
    }

    /**
     * Returns false when no track is loaded; otherwise it compares the injected currentUser's id
     * with the track's userId.
     */
    fun isCreatedByCurrentUser(): Boolean {
        val safeTrack = track.value
        return safeTrack != null && currentUser.id == safeTrack.userId
    }

    fun deleteOffline() {
        viewModelScope.launch {
            tracksRepository.delete(track.value as TrackOfflineStorable)
        }
    }

    /**
     * Any result other than Success maps to the generic error id.
     */
    private fun reportAnyErrors(apiCallResult: DataResult<Track>) {
        if (apiCallResult !is DataResult.Success)
            errorIdLiveData.postValue(R.string.unknown_error_generic)
    }

    private fun reportErrors(apiCallResult: DataResult<GPXAnalysis>) {
        if (apiCallResult !is DataResult.Success)
            errorIdLiveData.postValue(R.string.unknown_error_generic)
    }

    /**
     * Requires a loaded track and overwrites the same "track-data" preference that loadTrack
     * fills.
     */
    fun persistCurrentTrack() {
        Utils.putPref(getApplication<Application>(), "track-data", track.value!!.produceJson())
    }
}
