/*
 * Loads a user's wishlist on the IO dispatcher and publishes it through a single-shot live event.
 * Any result other than Success becomes the generic error string id on errorIdLiveData.
 */
package com.evvatia.w.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.evvatia.w.R
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.presentation.SingleLiveEvent
import com.evvatia.w.entities_json.WishlistItem
import com.evvatia.w.user.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WishlistViewModel @Inject constructor(
    private val userRepository: UserRepository,
    application: Application
) : AndroidViewModel(application) {

    val errorIdLiveData = SingleLiveEvent<Int>()
    val wishlist = SingleLiveEvent<Array<WishlistItem>>()

    /**
     * A Success carrying null data posts neither a wishlist nor an error, so observers see nothing
     * in that case.
     */
    fun loadWishlist(id: Int): Job = viewModelScope.launch(Dispatchers.IO) {
        val result = userRepository.getWishlist(id)
        if (result is DataResult.Success) {
            result.data?.let {
                wishlist.postValue(it)
            }
        }
        reportAnyErrors(result)
    }

    private fun reportAnyErrors(apiCallResult: DataResult<Array<WishlistItem>>) {
        if (apiCallResult !is DataResult.Success)
            errorIdLiveData.postValue(R.string.unknown_error_generic)
    }
}
