package com.evvatia.w.repository.user

/**
 * Callback for fetching notifications
 */
interface CurrentUserNotificationCallback {
    /**
     * Called once the notifications have been
     * fetched and stored
     */
    fun gotNotifications()
}
