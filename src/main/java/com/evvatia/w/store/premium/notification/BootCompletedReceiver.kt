package com.evvatia.w.store.premium.notification

import android.content.Context
import android.content.Intent
import com.evvatia.w.store.premium.BillingRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps the trial-end reminder: after a reboot it schedules the pending reminder again (alarms do
 * not survive a reboot), for a user who still has premium; when the reminder's alarm fires it shows
 * the notification.
 */
@AndroidEntryPoint
class BootCompletedReceiver : Hilt_BootCompletedReceiver() {

    @Inject
    lateinit var billingRepository: BillingRepository

    @Inject
    lateinit var notificationHelper: NotificationHelper

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        when (intent.action) {
            Intent.ACTION_BOOT_COMPLETED -> {
                // Nothing has read the customer info yet after a boot: fetch it before asking.
                val pending = goAsync()
                CoroutineScope(Dispatchers.IO).launch {
                    billingRepository.revenueCatRepository.fetchUserInfo()
                    if (billingRepository.currentUser.hasPremium()) notificationHelper.rescheduleAfterBoot()
                    pending.finish()
                }
            }
            ACTION_TRIAL_REMINDER -> notificationHelper.showTrialEndNotification()
        }
    }

    companion object {
        const val ACTION_TRIAL_REMINDER = "com.evvatia.w.ACTION_TRIAL_REMINDER"
    }
}
