/*
 * Loads every topo from the route repository on the IO dispatcher and keeps the raw array. It then
 * publishes that array as a summit-keyed tree of list items. filter rebuilds the tree from the
 * cached array instead of loading again.
 */
package com.evvatia.w.store.alltopos

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.revenuecat.RevenueCatRepository
import com.evvatia.w.route.data.RouteRepository
import com.evvatia.w.store.model.TopoLight
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.LinkedList
import java.util.TreeMap
import javax.inject.Inject

@HiltViewModel
class AllToposViewModel @Inject constructor(
    private val routeRepository: RouteRepository,
    private val revenueCatRepository: RevenueCatRepository
) : ViewModel() {

    /**
     * Unfiltered cache. It stays null until the first successful load, so filtering before then
     * posts null.
     */
    private var allTopos: Array<TopoLight>? = null

    val topos = MutableLiveData<TreeMap<String, LinkedList<ItemTopoFullList>>>()

    fun requestAllTopos() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = routeRepository.getAllTopos()
            // Failed results and null data leave both the cache and the published tree unchanged.
            if (result is DataResult.Success) {
                result.data?.let { allToposData ->
                    allTopos = allToposData
                    topos.postValue(allToposData.toTreeByPOIName(revenueCatRepository))
                }
            }
        }
    }

    fun filter(query: String?) {
        if (query.isNullOrEmpty()) {
            topos.postValue(allTopos?.toTreeByPOIName(revenueCatRepository) )
            return
        }

        topos.postValue(
            allTopos?.filter { topoLight ->
                topoLight.nameRoute.contains(query, true)
                        || topoLight.nameSummit.contains(query, true)
                        || topoLight.nameCreator.contains(query, true)
            }?.toTypedArray()?.toTreeByPOIName(revenueCatRepository)
        )
    }
}
