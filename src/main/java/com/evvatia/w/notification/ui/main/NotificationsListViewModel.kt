/*
 * Keeps the notification list state: it fetches from the repository on an IO coroutine, publishes
 * successful results, and reads and writes the last-read time in preferences through the
 * application context.
 */
package com.evvatia.w.notification.ui.main

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.presentation.SingleLiveEvent
import com.evvatia.w.notification.data.AppNotification
import com.evvatia.w.notification.data.NotificationRepository
import com.evvatia.w.notification.data.NotificationsSharedPref
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationsListViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val notificationRepository: NotificationRepository,
) : ViewModel() {

    private val prefs = NotificationsSharedPref()

    /**
     * Set with postValue because the fetch runs off the main thread.
     */
    val notifications = SingleLiveEvent<Array<AppNotification>>()

    /**
     * The fragment passes this value to toListItem, which compares it with each createdAt.
     */
    fun getLastReadAt() = prefs.getLastReadAt(applicationContext)

    fun getNotifications() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = notificationRepository.fetchNotifications()

            // Failures and successes with null data publish nothing, so observers keep the earlier
            // list.
            if (result is DataResult.Success) {
                result.data?.let { notifications.postValue(it) }
            }
        }
    }

    fun updateLastReadAt() {
        // Stores the current time in epoch seconds, the unit of the notifications' createdAt.
        prefs.updateLastReadAt(applicationContext, Date().time / 1000)
    }
}
