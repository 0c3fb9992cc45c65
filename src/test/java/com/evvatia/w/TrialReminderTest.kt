/*
 * Checks the reminder set for the end of a trial. A purchase through the store schedules an exact
 * alarm five days after the recorded purchase time, and firing that alarm posts a notification
 * that opens the store. A reboot helper cancels every alarm, broadcasts boot completed and idles
 * the main looper while background work finishes, so a test can see whether the reminder is set
 * again. The purchase time is written and read through NotificationHelper. The compose rule
 * reaches the store's permission dialog when exact alarms are refused.
 */
package com.evvatia.w

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.evvatia.w.store.premium.PremiumStoreComposeActivity
import com.evvatia.w.store.premium.notification.AlarmPermissionRequester
import com.evvatia.w.store.premium.notification.NotificationHelper
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.util.concurrent.TimeUnit

/** Job: the trial-end reminder set after a subscription, kept across a reboot (BootCompletedReceiver → NotificationHelper). */
@RunWith(RobolectricTestRunner::class)
class TrialReminderTest {
    companion object {
        /**
         * Reads TestServer.server before the class's tests; only the access matters.
         */
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    /**
     * Launches no activity, but lets the test find nodes in the Compose content of the activities
     * the tests start.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app get() = Shop.app
    /**
     * A new NotificationHelper on each access.
     */
    private val helper get() = NotificationHelper(app)
    /**
     * The shadow lists the alarms currently scheduled.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    /** A reboot: the alarms are gone, then the system announces the boot. */
    private fun reboot() {
        // Cancels every scheduled alarm by its PendingIntent, as a reboot clears them, before the
        // boot is announced.
        alarms.scheduledAlarms.forEach { app.getSystemService(AlarmManager::class.java).cancel(it.operation) }
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // Forty rounds of idling and a 25 ms real sleep give background work about one second to
        // post back to the main looper.
        repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
    }

    @Test
    fun aReminderSetByTheStoreAfterASubscriptionShowsWhenDueAndOpensTheStore() {
        val main = Shop.storeTab("bob@example.com")
        // Exact alarms are allowed, so the store can schedule the reminder without asking.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // The stand-in cannot complete a subscription: the time one was bought is put where the app keeps it.
        helper.saveLastSubscriptionPurchaseTime(app)
        // Read back so the trigger time can be checked exactly.
        val bought = helper.getLastSubscriptionPurchaseTime(app)
        main.findViewById<View>(R.id.store_premium_card).performClick()
        Shop.follow()
        val alarm = alarms.nextScheduledAlarm!!
        // The trigger time is the purchase time plus five days (432,000,000 ms).
        assertEquals(bought + TimeUnit.DAYS.toMillis(5), alarm.triggerAtTime)
        // Once the reminder is set, the stored purchase time goes back to 0.
        assertEquals(0L, helper.getLastSubscriptionPurchaseTime(app))

        // Sending the alarm's PendingIntent does what firing the alarm would.
        alarm.operation!!.send()
        SignedIn.until("reminder shown") { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty() }
        // Exactly one notification is posted: on the helper's channel, with the reminder title,
        // opening the store.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(NotificationHelper.CHANNEL, shown.channelId)
        assertEquals(app.getString(R.string.trial_reminder_title), shadowOf(shown).contentTitle)
        assertEquals(PremiumStoreComposeActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component?.className)
    }

    @Test
    fun aRebootSetsThePendingReminderAgainOnlyForAPremiumUser() {
        SignedIn.user("bob@example.com")
        // As after a reboot: nothing of the app has run; the billing service still knows its user.
        Purchases.configure(PurchasesConfiguration.Builder(app, "test").build())
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Due three days ahead; the permission requester does nothing.
        val due = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3)
        helper.scheduleNotification(due, object : AlarmPermissionRequester { override fun showAlarmPermissionDialog() = Unit })
        reboot()
        // Without premium, the boot leaves no alarm.
        assertNull(alarms.nextScheduledAlarm)

        // After the premium entitlement is granted, a second reboot sets the alarm again at the
        // same due time. So the due time outlived the cancelled alarm.
        Shop.paid("evvatia_premium")
        reboot()
        SignedIn.until("reminder set again") { alarms.nextScheduledAlarm?.triggerAtTime == due }
    }

    @Test
    fun withoutExactAlarmsTheStoreAsksForThemAndCancellingDropsTheReminder() {
        val main = Shop.storeTab("bob@example.com")
        // Exact alarms are refused this time.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        helper.saveLastSubscriptionPurchaseTime(app)
        main.findViewById<View>(R.id.store_premium_card).performClick()
        Shop.follow()
        // The store shows the alarm permission dialog and schedules nothing.
        compose.onNodeWithText(app.getString(R.string.alarm_permission_dialog_title)).assertExists()
        assertNull(alarms.nextScheduledAlarm)
        compose.onNodeWithText(app.getString(R.string.cancel)).performClick()
        compose.onNodeWithText(app.getString(R.string.alarm_permission_dialog_title)).assertDoesNotExist()
        // Cancelling closes the dialog and still clears the stored purchase time, so no reminder
        // is left pending.
        assertEquals(0L, helper.getLastSubscriptionPurchaseTime(app))
    }
}
