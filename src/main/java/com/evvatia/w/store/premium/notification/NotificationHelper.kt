package com.evvatia.w.store.premium.notification

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.evvatia.w.R
import com.evvatia.w.store.premium.PremiumStoreComposeActivity

/**
 * The trial-end reminder: remembers when a subscription was bought, schedules an exact alarm for
 * the reminder (kept across reboots by BootCompletedReceiver) and shows the notification on the
 * "Trial Reminder Channel" channel when the alarm fires.
 */
class NotificationHelper(private val context: Context) {

    fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT)
        context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
    }

    /** Epoch milliseconds of the last subscription purchase, 0 when none is pending. */
    fun getLastSubscriptionPurchaseTime(context: Context): Long =
        prefs(context).getLong(KEY_LAST_PURCHASE, 0L)

    fun saveLastSubscriptionPurchaseTime(context: Context) {
        prefs(context).edit().putLong(KEY_LAST_PURCHASE, System.currentTimeMillis()).apply()
    }

    fun deleteLastSubscriptionPurchaseTime(context: Context) {
        prefs(context).edit().remove(KEY_LAST_PURCHASE).apply()
    }

    /**
     * Schedules the reminder at timeMs. Without the exact-alarm permission (Android 12+) nothing is
     * scheduled: the requester asks the user for it, and false is returned.
     */
    fun scheduleNotification(timeMs: Long, alarmPermissionRequester: AlarmPermissionRequester): Boolean {
        val alarmManager = context.getSystemService(AlarmManager::class.java) ?: return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmPermissionRequester.showAlarmPermissionDialog()
            return false
        }
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeMs, reminderIntent())
        prefs(context).edit().putLong(KEY_SCHEDULED, timeMs).apply()
        return true
    }

    /**
     * Alarms are lost on reboot: schedules again a reminder still to come, inexactly if exact
     * alarms are no longer allowed.
     */
    fun rescheduleAfterBoot() {
        val timeMs = prefs(context).getLong(KEY_SCHEDULED, 0L)
        if (timeMs <= System.currentTimeMillis()) return
        val alarmManager = context.getSystemService(AlarmManager::class.java) ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeMs, reminderIntent())
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeMs, reminderIntent())
        }
    }

    /** Shows the reminder; a tap opens the premium store. */
    fun showTrialEndNotification() {
        prefs(context).edit().remove(KEY_SCHEDULED).apply()
        val notifications = NotificationManagerCompat.from(context)
        if (!notifications.areNotificationsEnabled()) return
        createNotificationChannel()
        val openStore = PendingIntent.getActivity(
            context, 0, Intent(context, PremiumStoreComposeActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(R.drawable.ic_evvatia_logo_blue)
            .setContentTitle(context.getString(R.string.trial_reminder_title))
            .setContentText(context.getString(R.string.trial_reminder_text))
            .setContentIntent(openStore)
            .setAutoCancel(true)
            .build()
        try {
            notifications.notify(NOTIFICATION_ID, notification)
        } catch (e: SecurityException) {
            // The notification permission was withdrawn meanwhile.
        }
    }

    private fun reminderIntent(): PendingIntent = PendingIntent.getBroadcast(
        context, 0,
        Intent(context, BootCompletedReceiver::class.java).setAction(BootCompletedReceiver.ACTION_TRIAL_REMINDER),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    companion object {
        const val CHANNEL = "Trial Reminder Channel"
        private const val PREFS = "trial_reminder"
        private const val KEY_LAST_PURCHASE = "last_subscription_purchase_time"
        private const val KEY_SCHEDULED = "scheduled_reminder_time"
        private const val NOTIFICATION_ID = 5
    }
}
