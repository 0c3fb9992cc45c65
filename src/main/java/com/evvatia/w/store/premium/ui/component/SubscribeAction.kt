/*
 * Wraps the view model's subscribe call as a no-argument function, passing the activity given at
 * construction, so it fits wherever a plain lambda is expected.
 */
package com.evvatia.w.store.premium.ui.component

import androidx.appcompat.app.AppCompatActivity
import com.evvatia.w.store.premium.viewmodel.PremiumSubscriptionViewModel

internal class SubscribeAction(
    private val subscriptionViewModel: PremiumSubscriptionViewModel,
    private val context: AppCompatActivity
) : () -> Unit {
    override fun invoke() {
        subscriptionViewModel.subscribe(context)
    }
}
