/*
 * Loads a pack's detailed topos from RouteRepository on the IO dispatcher and publishes them
 * through packDetailed.
 */
package com.evvatia.w.route.ui.topopro.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.presentation.SingleLiveEvent
import com.evvatia.w.route.data.RouteRepository
import com.evvatia.w.route.data.TopoPackDetailed
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PackToposViewModel @Inject constructor(
    private val routeRepository: RouteRepository
) : ViewModel() {

    val packDetailed = SingleLiveEvent<TopoPackDetailed>()

    fun requestData(packId: Int) {
        // postValue is used because the work runs off the main thread; errors and a null payload
        // post nothing, so observers get no emission for that request.
        viewModelScope.launch(Dispatchers.IO) {
            when(val result = routeRepository.getPackTopos(packId)) {
                is DataResult.Success -> {
                    result.data?.let {
                        packDetailed.postValue(it)
                    }
                }
                else -> Unit
            }
        }
    }

}
