/*
 * Loads a user profile and offline content for a profile screen and exposes them as observable
 * data. fetchUser fetches the user on an IO coroutine, caches it in user and posts the outcome.
 * The statistics queries read that cached user, which stays an empty User() until a successful
 * fetch. Offline routes and tracks come from downloader interactors through callbacks and are
 * posted to their own live data. calculateActivityList must run before getActivityList.
 */
package com.evvatia.w.user.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.presentation.SingleLiveEvent
import com.evvatia.w.entities_json.User
import com.evvatia.w.entities_json.UserStatistic
import com.evvatia.w.offline.TrackDownloaderInteractor
import com.evvatia.w.route.data.RouteOfflineStorable
import com.evvatia.w.route.data.RouteRepository
import com.evvatia.w.route.offline.RouteDownloaderInteractor
import com.evvatia.w.tracks.TrackOfflineStorable
import com.evvatia.w.user.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UserProfileViewModel @Inject constructor(
    private val userRepository: UserRepository,
    internal val repository: RouteRepository,
    private val interactor: RouteDownloaderInteractor,
    private val trackInteractor: TrackDownloaderInteractor
) : ViewModel() {

    val userSourceData = SingleLiveEvent<DataResult<User>?>()
    var isLoading = false
        private set
    private lateinit var relatedActivityCodes: ArrayList<String>
    var user: User = User()
        private set

    /**
     * isLoading is set before the coroutine starts and cleared on both the success and the
     * exception path. Observers get the Success result, or null for any other result or a thrown
     * exception.
     */
    fun fetchUser(id: Int) {
        isLoading = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = userRepository.getUser(id)
                isLoading = false
                if (result is DataResult.Success){
                    result.data?.let {
                        user = it
                    }
                }
                // A Success whose data is null is still posted, while user keeps its previous
                // value.
                userSourceData.postValue(if (result is DataResult.Success) result else null)
            } catch (ignored: Exception) {
                isLoading = false
                userSourceData.postValue(null)
            }
        }
    }

    val routesLiveData = MediatorLiveData<List<RouteOfflineStorable>>()

    fun loadOfflineRoutes(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            // The region ids arrive through the callback, so readAll runs and posts from inside
            // it.
            interactor.availableMapRegions { regionsOfflineIds ->
                routesLiveData.postValue(repository.readAll(regionsOfflineIds))
            }

        }
    }

    val tracksLiveData = SingleLiveEvent<List<TrackOfflineStorable>>()

    fun loadOfflineTracks(): Job = viewModelScope.launch(Dispatchers.IO) {
        trackInteractor.getOfflineTracks {
            tracksLiveData.postValue(it)
        }
    }

    /**
     * Returns false when the user has no subscriptions.
     */
    fun profileIsPremium(): Boolean = user.subscriptions?.hasPremium() ?: false

    /**
     * For example, codes ["hiking"] with timeKey "week" keeps only statistics whose activityKey is
     * "hiking" and whose intervalKey is "week".
     */
    fun getMatchingStatistics(
        selectedActivityCodes: ArrayList<String>,
        timeKey: String
    ): List<UserStatistic> =
        // keep only statistics matching one of the selected activity keys and the time key
        user.statistics.filter {
            selectedActivityCodes.contains(it.activityKey) && it.intervalKey == timeKey
        }

    fun getMatchingStatisticsForTimePeriod(
        timeKey: String
    ): List<UserStatistic> =
        user.statistics.filter {
            it.intervalKey == timeKey
        }

    /**
     * Returns false when there are no statistics.
     */
    fun userHasTracked(): Boolean = user.statistics.any { it.timeInSeconds!! > 0 }

    /**
     * Collects distinct activity keys in first-seen order. For example, keys hiking, combined,
     * hiking give [hiking].
     */
    fun calculateActivityList() {
        relatedActivityCodes = ArrayList()
        user.statistics.forEach {
            if (!relatedActivityCodes.contains(it.activityKey)) {
                relatedActivityCodes.add(it.activityKey)
            }
        }
        relatedActivityCodes.remove("combined")
    }

    /**
     * Returns the same list instance. Calling this before calculateActivityList throws
     * UninitializedPropertyAccessException.
     */
    fun getActivityList(): ArrayList<String> = relatedActivityCodes

}
