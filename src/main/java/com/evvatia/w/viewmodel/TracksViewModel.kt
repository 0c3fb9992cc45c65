/*
 * Loads the tracks for an id, splits them into public and private lists and narrows those lists by
 * a text query. Online or offline mode and the imported or created kind are read from
 * SavedStateHandle, so they survive process recreation. loadTracks uses both to choose between the
 * repository's network call and its offline callback. It posts its results from IO coroutines to
 * SingleLiveEvent holders. filter later reads those holders' current values, so a load for the
 * current mode must have posted before it is called.
 */
package com.evvatia.w.viewmodel

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.evvatia.w.R
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.presentation.SingleLiveEvent
import com.evvatia.w.entities_json.Track
import com.evvatia.w.map.data.repository.TracksRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class TracksViewModel @Inject constructor(
    private val tracksRepository: TracksRepository,
    savedStateHandle: SavedStateHandle,
    application: Application
) : AndroidViewModel(application) {

    companion object {
        const val SAVED_STATE_STATE_KEY = "STATE"
        const val SAVED_STATE_TYPE_KEY = "TYPE"
    }

    /**
     * Parcelable, like Type, so SavedStateHandle can store the chosen value under its key.
     */
    sealed class State: Parcelable {
        @Parcelize
        object Online : State()

        @Parcelize
        object Offline : State()
    }

    sealed class Type: Parcelable {
        @Parcelize
        object Imported: Type()

        @Parcelize
        object Created: Type()

        @Parcelize
        object All : Type()
    }

    val errorIdLiveData: SingleLiveEvent<Int> = SingleLiveEvent()

    val publicOnlineTracks = SingleLiveEvent<List<Track>>()
    val privateOnlineTracks = SingleLiveEvent<List<Track>>()

    val publicOfflineTracks = SingleLiveEvent<List<Track>>()
    val privateOfflineTracks = SingleLiveEvent<List<Track>>()

    val publicFilteredTracks = SingleLiveEvent<List<Track>>()
    val privateFilteredTracks = SingleLiveEvent<List<Track>>()

    /**
     * When nothing is stored under this key the value is null, which loadTracks treats as offline.
     */
    val onlineState = savedStateHandle.getLiveData<State>(SAVED_STATE_STATE_KEY)
    val type = savedStateHandle.getLiveData<Type>(SAVED_STATE_TYPE_KEY)

    fun loadTracks(id: Int) = viewModelScope.launch(Dispatchers.IO) {
        if (onlineState.value is State.Online) {
            val tracks = tracksRepository.getTracks(id)

            when (tracks) {
                is DataResult.Success -> {
                    // Only Imported and Created emit lists; All or an unset type emits nothing,
                    // though errors are still reported.
                    when (type.value) {
                        is Type.Imported -> {
                            // Sorting by the negated flag puts favourites first, since false
                            // orders before true, then by name. For example, favourite "b" comes
                            // before non-favourite "a". A null name sorts as the text "null".
                            tracks.data?.filter { it.imported }
                                ?.sortedWith(compareBy<Track> { !it.favourite }.thenBy { it.name.toString() })
                                ?.let { emitImportedOnlineTracks(it) }
                        }
                        is Type.Created -> {
                            tracks.data?.filter { !it.imported }
                                ?.sortedWith(compareBy<Track> { !it.favourite }.thenBy { it.name.toString() })
                                ?.let { emitCreatedOnlineTracks(it) }
                        }
                        else -> {}
                    }
                }
            }

            // Runs after the when, so any non-Success result posts the generic error id.
            reportAnyErrors(tracks)
        } else {
            // The offline source answers through a callback; filterIsInstance keeps only Track
            // elements before the same favourite-then-name sort.
            viewModelScope.launch(Dispatchers.IO) {
                tracksRepository.getOfflineTracks {
                    emitOfflineTracks(it.filterIsInstance<Track>().sortedWith(compareBy<Track> { !it.favourite }.thenBy { it.name.toString() }))
                }
            }
        }
    }

    private fun reportAnyErrors(apiCallResult: DataResult<Array<Track>>) {
        if (apiCallResult !is DataResult.Success) {
            errorIdLiveData.postValue(R.string.unknown_error_generic)
        }
    }

    private fun emitImportedOnlineTracks(tracks: List<Track>) {
        // Online lists are split by the shared flag, while offline lists use isPublic.
        publicOnlineTracks.postValue(tracks.filter { it.shared })
        privateOnlineTracks.postValue(tracks.filter { !it.shared })
    }

    private fun emitCreatedOnlineTracks(tracks: List<Track>) {
        publicOnlineTracks.postValue(tracks.filter { it.shared })
        privateOnlineTracks.postValue(tracks.filter { !it.shared })
    }

    internal fun emitOfflineTracks(offlineTracks: List<Track>) {
        publicOfflineTracks.postValue(offlineTracks.filter { it.isPublic })
        privateOfflineTracks.postValue(offlineTracks.filter { !it.isPublic })
    }

    fun filter(query: String) {
        // Names and descriptions are compared lowercased, so the query is too.
        val query = query.lowercase()
        if (onlineState.value is State.Online) {
            // Reads the lists last posted by loadTracks, so both must be non-null here.
            publicFilteredTracks.postValue(publicOnlineTracks.value!!.filter {
                it.name!!.lowercase().contains(query) or it.description!!.lowercase().contains(query)
            })

            privateFilteredTracks.postValue(privateOnlineTracks.value!!.filter {
                it.name!!.lowercase().contains(query) or it.description!!.lowercase().contains(query)
            })
        } else {
            publicFilteredTracks.postValue(publicOfflineTracks.value!!.filter {
                // Infix or binds tighter than &&, so a track matches when it is public and its
                // name or description contains the query.
                it.isPublic && it.name!!.lowercase().contains(query) or it.description!!.lowercase().contains(query)
            })

            privateFilteredTracks.postValue(privateOfflineTracks.value!!.filter {
                !it.isPublic && it.name!!.lowercase().contains(query) or it.description!!.lowercase().contains(query)
            })
        }
    }
}
