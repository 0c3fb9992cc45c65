/*
 * Retrofit endpoint for the activity feed, with user objects expanded.
 */
package com.evvatia.w.notification.data

import retrofit2.http.GET

interface NotificationDataSource {

    @GET("/feed/activity/?expand=user")
    suspend fun getNotificationsList() : Array<AppNotification>
}
