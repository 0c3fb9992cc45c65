/*
 * Loads an author's topo packs and user record for the pack list screen and posts them to two
 * observable fields. requestData starts each load in its own coroutine on Dispatchers.IO in
 * viewModelScope, and the two loads finish in no fixed order. Only a DataResult.Success result is
 * posted; any other result posts nothing, so observers keep the last value.
 */
package com.evvatia.w.route.ui.topo_pack

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.presentation.SingleLiveEvent
import com.evvatia.w.entities_json.User
import com.evvatia.w.route.data.RouteRepository
import com.evvatia.w.route.data.TopoPack
import com.evvatia.w.user.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AuthorPacksViewModel @Inject constructor(
    private val routeRepository: RouteRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    val packs = SingleLiveEvent<Array<TopoPack>>()
    val author = SingleLiveEvent<User>()

    /**
     * This reads the last posted author, so it returns null until requestAuthor has succeeded
     * once.
     */
    fun getAuthorName() = author.value?.displayName

    fun requestData(authorId: Int) {
        requestPacks(authorId)
        requestAuthor(authorId)
    }

    private fun requestPacks(authorId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // The as? cast turns any non-Success result into null, which skips the post. postValue
            // is needed because this runs off the main thread.
            val pack = (routeRepository.getAuthorPacks(authorId) as? DataResult.Success)?.data
            pack?.let {
                packs.postValue(it)
            }
        }
    }

    private fun requestAuthor(authorId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val userData = (userRepository.getUser(authorId) as? DataResult.Success)?.data
            userData?.let {
                author.postValue(it)
            }
        }
    }
}
