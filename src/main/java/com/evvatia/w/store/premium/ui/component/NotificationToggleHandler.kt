/*
 * Routes a notification toggle: turning it on while the system has notifications disabled only
 * asks the view model to show a dialog; any other change goes to the view model and then to the
 * caller's callback.
 */
package com.evvatia.w.store.premium.ui.component

import androidx.appcompat.app.AppCompatActivity
import com.evvatia.w.store.premium.viewmodel.PremiumSubscriptionViewModel
import com.evvatia.w.utils.NotificationUtils

internal class NotificationToggleHandler(
    private val context: AppCompatActivity,
    private val subscriptionViewModel: PremiumSubscriptionViewModel,
    private val onNotificationToggle: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (checked && !NotificationUtils.areNotificationsEnabled(context)) {
            subscriptionViewModel.displayNotificationOffDialog(true)
        } else {
            subscriptionViewModel.trialEndNotificationToggled(checked)
            onNotificationToggle(checked)
        }
    }
}
