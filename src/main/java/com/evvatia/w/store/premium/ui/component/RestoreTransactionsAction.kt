/*
 * Wraps the view model's transaction restore as a no-argument function, usable wherever a plain
 * lambda is expected.
 */
package com.evvatia.w.store.premium.ui.component

import com.evvatia.w.store.premium.viewmodel.PremiumSubscriptionViewModel

internal class RestoreTransactionsAction(
    private val subscriptionViewModel: PremiumSubscriptionViewModel
) : () -> Unit {
    override fun invoke() {
        subscriptionViewModel.restoreTransactions()
    }
}
