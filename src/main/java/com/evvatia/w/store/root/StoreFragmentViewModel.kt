/*
 * Fetches the store's top topos and top packs from the route repository on IO coroutines and posts
 * each successful result to its own one-shot observable event.
 */
package com.evvatia.w.store.root

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.presentation.SingleLiveEvent
import com.evvatia.w.route.data.RouteRepository
import com.evvatia.w.route.data.TopoDetailed
import com.evvatia.w.route.data.TopoPack
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StoreFragmentViewModel @Inject constructor(
        val routeRepository: RouteRepository
) : ViewModel(){
    var topThreePacks = SingleLiveEvent<Array<TopoPack>>()
    var topThreeTopos = SingleLiveEvent<Array<TopoDetailed>>()

    /**
     * The two fetches run as separate coroutines, so either event may fire first, and a
     * non-success result posts nothing for that list.
     */
    fun requestTopThree(){
        viewModelScope.launch(Dispatchers.IO) {
            val result = routeRepository.getTopTopos()
            // postValue is needed instead of setValue because this runs off the main thread.
            if (result is DataResult.Success){ topThreeTopos.postValue(result.data!!) }
        }
        viewModelScope.launch(Dispatchers.IO) {
            val result = routeRepository.getTopPacks()
            if (result is DataResult.Success){ topThreePacks.postValue(result.data!!) }
        }
    }
}
