/*
 * Reports whether the app may post notifications, and whether a single channel is blocked, then
 * sends the user to the matching system screen. API 26 (O) is the dividing line: below it no
 * channels exist, so channel checks pass and channel screens give way to the app-wide one.
 */
package com.evvatia.w.utils

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/**
 * Reads and opens the system settings of the app's notifications. A channel is named by its id.
 */
object NotificationUtils {

    /**
     * Reflects the app-wide switch only; one channel can still be turned off while this returns
     * true.
     */
    fun areNotificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** False when the channel's importance is "none"; a channel not created yet counts as on. */
    fun isChannelNotificationsEnabled(context: Context, channelId: String): Boolean {
        // Notification channels exist only from API 26, so older systems have no channel that
        // could be blocked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true
        // Both a missing NotificationManager and an unknown channel id lead to the early true.
        val channel = context.getSystemService(NotificationManager::class.java)
            ?.getNotificationChannel(channelId) ?: return true
        return channel.importance != NotificationManager.IMPORTANCE_NONE
    }

    fun openChannelSettings(activity: Activity, channelId: String) {
        // Below API 26 the app-wide notification screen stands in for the channel screen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return openNotificationSettings(activity)
        activity.startActivity(
            Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                .putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
        )
    }

    fun openNotificationSettings(activity: Activity) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            // Before API 26 the app details screen is opened, found through a package: URI built
            // from the app's package name.
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        }
        activity.startActivity(intent)
    }
}
