/*
 * Loads one outing and its comments for a detail screen. fetchOuting records the ids, launches an
 * IO coroutine in viewModelScope and posts the converted result to outingLiveData; fetchComments
 * posts to commentsLiveData the same way. pictures and skitourURL are computed on each read, so
 * they reflect the last fetchOuting call and the last posted outing.
 */
package com.evvatia.w.outing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.presentation.SingleLiveEvent
import com.evvatia.w.entities.Outing
import com.evvatia.w.entities_json.Completed
import com.evvatia.w.entities_json.OutingComment
import com.evvatia.w.entities_json.OutingMedium
import com.evvatia.w.utils.Utils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OutingDetailViewModel @Inject constructor(
    val completedRepository: CompletedRepository
) : ViewModel() {

    var outingId: Int = 0            // <======== Ne pas supprimer sans regarder tous les use !!
    var externalId: Int? = null
    var isExternalOuting = false            // <======== Ne pas supprimer sans regarder tous les use !!

    val outingLiveData = SingleLiveEvent<DataResult<Outing>>()
    val commentsLiveData = SingleLiveEvent<DataResult<List<OutingComment>>>()

    /**
     * Applies only to external outings: subtracts 990000000 from externalId and builds a page URL
     * from the remainder when it is positive, so 990000123 gives 123; in every other case the
     * result is null.
     */
    val skitourURL: String? get() {
        if (isExternalOuting) {
            if (externalId !== null) {
                val id = externalId!! - 990000000
                if (id > 0) {
                    return "https://www.skitour.fr/sorties/$id"
                }
            }
        }
        return null
    }

    /**
     * Yields a list only once a Success holding an outing is stored. For tracked outings the first
     * medium is left out, so three media yield the last two and a single medium yields an empty
     * list.
     */
    val pictures: List<OutingMedium>? get() {
        val outing = (outingLiveData.value as? DataResult.Success<Outing>)?.data
        outing?.media?.let {
            return if (outing.wasTracked) it.slice(1 until it.size)
            else it
        }
        return null
    }

    fun fetchOuting(id: Int, externalId: Int? = null, isExternalOuting: Boolean = false) {
        this.outingId = id
        this.externalId = externalId
        this.isExternalOuting = isExternalOuting
        // Uses postValue because this work runs on Dispatchers.IO rather than the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = completedRepository.fetchCompleted(id, isExternalOuting)) {
                is DataResult.Success -> {
                    val outingFromCompleted = Utils.getOutingFromCompleted(result.data!!)
                    outingLiveData.postValue(DataResult.Success(outingFromCompleted))
                }
                is DataResult.Error -> {
                    outingLiveData.postValue(DataResult.Error(message = result.message, statusCode = result.statusCode))
                }
            }
        }
    }

    fun fetchComments(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = completedRepository.fetchComments(id)) {
                is DataResult.Success -> {
                    // Rewraps the data in a new Success, while an error is reposted as the same
                    // object.
                    commentsLiveData.postValue(DataResult.Success(result.data))
                }
                is DataResult.Error -> {
                    commentsLiveData.postValue(result)
                }
            }
        }
    }

}
