/*
 * Backs a screen that uploads a new or imported track, edits an existing one or deletes it, and
 * keeps the set of activities the user tags it with. On creation it parses two JSON preferences
 * into trackToEdit and gpxAnalysis on a background coroutine, while the screen mode comes from
 * saved state under "STATE". saveTrack sends a multipart form and updateTrack a URL-encoded one,
 * both filled from selectedActivities. Results reach the screen through savedTrack or
 * errorIdLiveData, and a successful delete moves the state to Deleted.
 */
package com.evvatia.w.viewmodel

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.evvatia.w.R
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.presentation.SingleLiveEvent
import com.evvatia.w.entities.ActivityEnum
import com.evvatia.w.entities_json.GPXAnalysis
import com.evvatia.w.entities_json.Track
import com.evvatia.w.filter.model.FilterActivityType
import com.evvatia.w.map.data.repository.TracksRepository
import com.evvatia.w.tracks.TrackOfflineStorable
import com.evvatia.w.utils.Utils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class SaveTrackViewModel @Inject constructor(
    private val tracksRepository: TracksRepository,
    savedStateHandle: SavedStateHandle,
    application: Application
) : AndroidViewModel(application) {

    /**
     * One-shot string resource id for an error message; every failed save, update or delete posts
     * the same generic id.
     */
    val errorIdLiveData = SingleLiveEvent<Int>()

    /**
     * Chosen activities keyed by activity key, so toggling the same one twice removes it; null
     * until initSelectedActivities or the first toggle.
     */
    val selectedActivities = MutableLiveData<HashMap<String, FilterActivityType>>()
    /**
     * Every ActivityEnum value in enum order, all unselected; activitySelected indexes into this
     * list by position.
     */
    val activities = readActivities()
    val savedTrack = SingleLiveEvent<Track>()

    /**
     * Backed by the saved state handle, so the mode survives process recreation.
     */
    val trackState = savedStateHandle.getLiveData<State>("STATE")
    /**
     * Filled asynchronously, so it can still be null right after construction; isOffline is set by
     * asking the repository for an offline copy with the same id. Nothing is posted when the
     * preference is missing or empty.
     */
    val trackToEdit = MutableLiveData<Track>().apply {
        viewModelScope.launch(Dispatchers.IO) {
            val prefString = Utils.getPrefString(application, "track-data")
            if (!prefString.isNullOrEmpty()) {
                val track = Gson().fromJson(prefString, Track::class.java)
                track.isOffline = tracksRepository.getOfflineTrack(track.id.toString()) != null
                postValue(track)
            }
        }
    }
    /**
     * Parsed analysis of an imported GPX file; its gpxContent becomes the upload body in Import
     * mode.
     */
    val gpxAnalysis = MutableLiveData<GPXAnalysis>().apply {
        viewModelScope.launch(Dispatchers.IO) {
            val prefString = Utils.getPrefString(application, "gpx-analysis")
            if (!prefString.isNullOrEmpty()) {
                val gpxAnalysis = Gson().fromJson(prefString, GPXAnalysis::class.java)
                postValue(gpxAnalysis)
            }
        }
    }

    private fun readActivities(): ArrayList<FilterActivityType> {
        return ArrayList(ActivityEnum.values().map { FilterActivityType(it.key, it.localizedName(getApplication()), false) })
    }

    /**
     * Acts only in Edit mode and needs trackToEdit already loaded, or the !! throws. It starts
     * from an empty map, so any earlier toggles are dropped; a track with two stored activity keys
     * yields a map of two entries, each marked selected.
     */
    fun initSelectedActivities() {
        if (trackState.value == State.Edit) {
            selectedActivities.value = hashMapOf()

            if (trackToEdit.value!!.activities != null) {

                trackToEdit.value!!.activities!!.map {
                    // Each stored key must resolve through fromKey; an unknown key throws here.
                    selectedActivities.value!![ActivityEnum.fromKey(it)!!.key] = FilterActivityType(ActivityEnum.fromKey(it)!!.key, ActivityEnum.fromKey(it)!!.localizedName(getApplication()), true)
                }
            }

            // The map was changed in place, so posting the same instance again is what notifies
            // observers.
            selectedActivities.postValue(selectedActivities.value)
        }
    }

    /**
     * Flips the activity at the given list position between selected and unselected, creating the
     * map on first use.
     */
    fun activitySelected(position: Int) {
        val type = activities[position]
        if (selectedActivities.value == null)
            selectedActivities.value = hashMapOf()

        if (selectedActivities.value!!.keys.contains(type.key)) {
            selectedActivities.value!!.remove(type.key)
        } else {
            selectedActivities.value!![type.key] = type
        }
        selectedActivities.postValue(selectedActivities.value)
    }

    /**
     * Picks the GPX text by mode: Create reads the drawn track from preferences, Import takes the
     * analysed file content, and any other mode sends an empty string. On success the returned
     * track is stored as JSON under "track-data" and the analysis preference is removed before
     * savedTrack fires.
     */
    fun saveTrack(name: String, description: String, favorite: Boolean, shared: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val gpxStringData = when (trackState.value) {
                is State.Create -> Utils.getPrefString(getApplication(), "created-track-data")
                is State.Import -> gpxAnalysis.value?.gpxContent!!
                else -> ""
            }
            val map = buildMultipartReqMap(gpxStringData!!, name, description, favorite, shared)
            val tracksResponse = tracksRepository.postTrack(map)

            if (tracksResponse is DataResult.Success) {
                tracksResponse.data?.let {
                    Utils.deletePref(getApplication(), "gpx-analysis")
                    Utils.putPref(getApplication(), "track-data", it.track.produceJson())
                    savedTrack.postValue(it)
                }
            }

            // Runs after the success branch as well; it posts an error only when the result is not
            // Success.
            reportAnyErrors(tracksResponse)
        }
    }

    /**
     * Needs trackToEdit loaded. On success the stored track preference is removed and savedTrack
     * fires; if the edited track was kept offline, the returned data is written again to local
     * storage.
     */
    fun updateTrack(gpxFileContent: String, name: String, description: String, favorite: Boolean, shared: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            trackToEdit.value!!.shared = false
            val map = buildUrlEncodedReqMap(gpxFileContent, name, description, favorite, shared)
            val tracksResponse = tracksRepository.updateTrack(trackToEdit.value!!.id, map)
            if (tracksResponse is DataResult.Success) {
                tracksResponse.data?.let {
                    Utils.deletePref(getApplication(), "track-data")
                    savedTrack.postValue(it)

                    // update offline
                    if (trackToEdit.value!!.isOffline) {
                        val offTrack = tracksResponse.data as TrackOfflineStorable
                        tracksRepository.create(offTrack)
                    }
                }
            }
            reportAnyErrors(tracksResponse)
        }
    }

    fun deleteTrack() {
        viewModelScope.launch(Dispatchers.IO) {
            // The offline copy is removed only after the server confirms deletion, so a failed
            // call leaves both copies in place.
            val trackDeleteResponse = tracksRepository.deleteTrack(trackToEdit.value!!.id)
            if (trackDeleteResponse is DataResult.Success) {

                // delete offline copy
                if (trackToEdit.value!!.isOffline) {
                    tracksRepository.delete(trackToEdit.value!! as TrackOfflineStorable)
                }
                // set state
                trackState.postValue(State.Deleted)
            } else {
                reportDeleteTrackErrors(trackDeleteResponse)
            }
        }
    }

    /**
     * Text fields become text/plain parts, flags become "1" or "0" parts, and the selected
     * activities are appended as indexed parts.
     */
    private fun buildMultipartReqMap(
        gpxFileContent: String,
        name: String,
        description: String,
        favourite: Boolean,
        shared: Boolean
    ): MutableMap<String, RequestBody> {
        val map = mutableMapOf<String, RequestBody>()
        map[GPX_STRING] = createPartFromString(gpxFileContent)
        map[NAME] = createPartFromString(name)
        map[DESCRIPTION] = createPartFromString(description)
        map[FAVOURITE] = createPartFromBoolean(favourite)
        map[SHARED] = createPartFromBoolean(shared)
        addActivitiesToMultipartReqMap(map)
        return map
    }

    /**
     * Activities go out as activities[0], activities[1] and so on, in map iteration order. Each
     * key is recovered from the localized name, so every name must match an ActivityEnum entry or
     * the !! throws. With two selected activities the form gains exactly two such parts.
     */
    private fun addActivitiesToMultipartReqMap(map: MutableMap<String, RequestBody>) {
        if (selectedActivities.value.isNullOrEmpty()) return

        var i = 0
        selectedActivities.value!!.values.forEach {
            val fetchedActivity = ActivityEnum.fromLocalizedName(getApplication(), it.name)
            val key = "activities[$i]"
            map[key] = createPartFromString(fetchedActivity!!.key)
            i++
        }
    }

    /**
     * Same fields as the multipart form, but as plain values with flags as 1 or 0, for the update
     * call.
     */
    private fun buildUrlEncodedReqMap(
        gpxFileContent: String,
        name: String,
        description: String,
        favourite: Boolean,
        shared: Boolean
    ): MutableMap<String, Any> {
        val map = mutableMapOf<String, Any>()
        map[GPX_STRING] = gpxFileContent
        map[NAME] = name
        map[DESCRIPTION] = description
        map[FAVOURITE] = if (favourite) 1 else 0
        map[SHARED] = if (shared) 1 else 0
        addActivitiesToUrlEncodedReqMap(map)
        return map
    }

    /**
     * Same indexing and name lookup as the multipart version, storing the key string directly.
     */
    private fun addActivitiesToUrlEncodedReqMap(map: MutableMap<String, Any>) {
        if (selectedActivities.value.isNullOrEmpty()) return

        var i = 0
        selectedActivities.value!!.values.forEach {
            val fetchedActivity = ActivityEnum.fromLocalizedName(getApplication(), it.name)
            val key = "activities[$i]"
            map[key] = fetchedActivity!!.key
            i++
        }
    }

    private fun createPartFromString(stringData: String): RequestBody {
        return stringData.toRequestBody("text/plain".toMediaTypeOrNull())
    }

    /**
     * Encodes the flag as a one-character body, "1" for true and "0" for false.
     */
    private fun createPartFromBoolean(booleanData: Boolean): RequestBody {
        return if (booleanData) {
            "1".toRequestBody("integer".toMediaTypeOrNull())
        } else {
            "0".toRequestBody("integer".toMediaTypeOrNull())
        }
    }

    /**
     * Used by save and update.
     */
    private fun reportAnyErrors(apiCallResult: DataResult<Track>) {
        if (apiCallResult !is DataResult.Success) {
            errorIdLiveData.postValue(R.string.unknown_error_generic)
        }
    }

    /**
     * Delete returns no body, so this variant takes a Void result.
     */
    private fun reportDeleteTrackErrors(apiCallResult: DataResult<Void>) {
        if (apiCallResult !is DataResult.Success) {
            errorIdLiveData.postValue(R.string.unknown_error_generic)
        }
    }

    /**
     * Clears both preference keys so that a later screen does not read stale track or analysis
     * data.
     */
    override fun onCleared() {
        super.onCleared()
        Utils.deletePref(getApplication(), "gpx-analysis")
        Utils.deletePref(getApplication(), "track-data")
    }

    /**
     * Parcelable so that it can be stored in the SavedStateHandle.
     */
    sealed class State : Parcelable {
        @Parcelize
        object Import : State()
        @Parcelize
        object Create : State()
        @Parcelize
        object Edit : State()
        @Parcelize
        object Deleted : State()
    }

    /**
     * Form field names sent with both the create and update requests.
     */
    companion object {
        private const val GPX_STRING = "gpx_string"
        private const val NAME = "name"
        private const val DESCRIPTION = "description"
        private const val FAVOURITE = "favourite"
        private const val SHARED = "shared"
    }
}
