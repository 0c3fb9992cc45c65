/*
 * Contract for loading notifications, with the outcome wrapped in DataResult.
 */
package com.evvatia.w.notification.data

import com.evvatia.w.common.data.DataResult

interface NotificationRepository {
    suspend fun fetchNotifications() : DataResult<Array<AppNotification>>
}
