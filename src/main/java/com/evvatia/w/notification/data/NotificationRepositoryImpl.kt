/*
 * Loads notifications through the injected data source for the notification repository contract.
 */
package com.evvatia.w.notification.data

import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.data.SafeRepository

import javax.inject.Inject

class NotificationRepositoryImpl @Inject constructor
(private val notificationDataSource: NotificationDataSource
) : SafeRepository(), NotificationRepository {

    override suspend fun fetchNotifications(): DataResult<Array<AppNotification>> {
        // safeApiCall from SafeRepository wraps the network call into the DataResult that callers
        // receive.
        return safeApiCall {
            notificationDataSource.getNotificationsList()
        }
    }
}
