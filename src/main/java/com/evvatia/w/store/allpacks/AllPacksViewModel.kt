/*
 * Loads every pack on the IO dispatcher, keeps the name-sorted array as the unfiltered source, and
 * emits through packsData either that array or a filtered copy.
 */
package com.evvatia.w.store.allpacks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.presentation.SingleLiveEvent
import com.evvatia.w.route.data.RouteRepository
import com.evvatia.w.route.data.TopoPack

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AllPacksViewModel @Inject constructor(
    private val routeRepository: RouteRepository
) : ViewModel() {

    private var allPacks: Array<TopoPack>? = null
    val packsData = SingleLiveEvent<Array<TopoPack>>()

    fun requestPacks() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = routeRepository.getAllPacks()
            // A failed result or null data emits nothing and leaves allPacks unchanged.
            if (result is DataResult.Success) {
                result.data?.sortedBy { it.name }?.toTypedArray()?.let {
                    allPacks = it
                    packsData.postValue(it)
                }
            }
        }
    }

    /**
     * Keeps packs whose name or author contains the query, ignoring case; for example, "alp" keeps
     * a pack named "Alpine". A null or empty query restores the full list, and before the first
     * load finishes allPacks is null and nothing is emitted.
     */
    fun filter(query: String?) {
        allPacks?.let { allPacks ->
            if (query.isNullOrEmpty()) {
                packsData.postValue(allPacks)
            } else {
                packsData.postValue(
                    allPacks.filter { it.name.contains(query, true) || it.authorName?.contains(query, true) == true }.toTypedArray()
                )
            }
        }

    }

}
