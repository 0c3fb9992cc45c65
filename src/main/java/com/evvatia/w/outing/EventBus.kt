/*
 * Process-wide singleton that broadcasts save and delete outcomes as read-only LiveData; postValue
 * lets any thread publish, and new observers receive the latest value held.
 */
package com.evvatia.w.outing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object EventBus {
    private val saveEventData = MutableLiveData<Boolean>()
    private val deleteEventData = MutableLiveData<Boolean>()

    val saveEvent: LiveData<Boolean>
        get() = saveEventData

    val deleteEvent: LiveData<Boolean>
        get() = deleteEventData

    fun postSaveEvent(success: Boolean) {
        saveEventData.postValue(success)
    }

    fun postDeleteEvent(success: Boolean) {
        deleteEventData.postValue(success)
    }

}
