/*
 * Fetches a user's purchased topos on a background coroutine and reports the outcome through two
 * one-shot events. On success it sends the topo array, and for any other result it sends a
 * connectivity-error string id.
 */
package com.evvatia.w.user.ui.topos

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvatia.w.R
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.presentation.SingleLiveEvent
import com.evvatia.w.route.data.RouteRepository
import com.evvatia.w.route.data.TopoDetailed
import com.evvatia.w.user.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserToposViewModel
    @Inject
    constructor(
        private val userRepository: UserRepository,
        private val repository: RouteRepository,
    ) : ViewModel() {
        val toposData = SingleLiveEvent<Array<TopoDetailed>>()
        val errorIdLiveData = SingleLiveEvent<Int>()

        fun fetchPurchasedTopos(userId: Int) {
            // This runs on Dispatchers.IO, so results go out with postValue, which may be called
            // off the main thread.
            viewModelScope.launch(Dispatchers.IO) {
                val result = userRepository.getTopos(userId)
                // A success with null data posts nothing, so the screen gets neither event.
                when (result) {
                    is DataResult.Success -> result.data?.let { toposData.postValue(it) }
                    else -> errorIdLiveData.postValue(R.string.general_connectivity_error)
                }
            }
        }
    }
