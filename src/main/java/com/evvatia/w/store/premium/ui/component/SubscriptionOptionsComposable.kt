/*
 * Lays out the plan list with the reminder switch and the purchase buttons beneath it. Every piece
 * of store state is read from the view model's flows, and choices go back through the callbacks
 * and the action objects passed to onClick. The notification state is kept locally rather than in
 * the view model, and a lifecycle observer registered in a DisposableEffect refreshes it. Which
 * trial flag applies depends on the selected SKU, and that flag decides both whether the switch
 * appears and which label the subscribe button gets.
 */
package com.evvatia.w.store.premium.ui.component

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.evvatia.w.R
import com.evvatia.w.store.premium.viewmodel.PremiumSubscriptionViewModel
import com.evvatia.w.utils.NotificationUtils

/**
 * The lower half of the premium store: the plans, then (for a user without premium) the
 * trial-end reminder switch and the subscribe button, and the restore button. The switch shows
 * off while the system notifications are off; that state is read again on every resume, so it
 * follows a change made in the settings.
 */
@Composable
fun SubscriptionOptionsComposable(
    activity: AppCompatActivity,
    model: PremiumSubscriptionViewModel,
    onSkuSelected: (String) -> Unit,
    onToggleNotification: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // These three stay as State objects rather than delegated values, because
    // OptionsLazyListBuilder takes them whole.
    val isInitialized = model.initializationComplete.collectAsState()
    val subscriptionOptions = model.subscriptionOptions.collectAsState()
    val selectedSku = model.selectedSku.collectAsState()
    val trialEndNotification by model.trialEndNotification.collectAsState()
    val annualTrialEligible by model.annualTrialEligible.collectAsState()
    val threeMonthsTrialEligible by model.threeMonthsTrialEligible.collectAsState()
    // remember keeps the first reading across recompositions; after that only the resume observer
    // updates it.
    val notificationsEnabled = remember { mutableStateOf(NotificationUtils.areNotificationsEnabled(activity)) }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner gets its own observer. The block returns
    // LifecycleObserverDisposable, built from the same owner and observer, as the effect's dispose
    // result.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) refreshNotificationPermission(notificationsEnabled, activity)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        LifecycleObserverDisposable(lifecycleOwner, observer)
    }

    Column(modifier = modifier) {
        // weight(1f) gives the list all the height left over, which keeps the controls below it at
        // the bottom of the column.
        LazyColumn(
            modifier = Modifier.weight(1f),
            content = OptionsLazyListBuilder(model, isInitialized, subscriptionOptions, selectedSku, onSkuSelected, activity)
        )
        if (!model.isPremiumUser()) {
            // Any selected SKU other than "premium_annual", null included, uses the three-month
            // eligibility.
            val trialEligible =
                if (selectedSku.value == "premium_annual") annualTrialEligible else threeMonthsTrialEligible
            if (trialEligible) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = stringResource(R.string.trial_reminder_switch), modifier = Modifier.weight(1f))
                    Switch(
                        checked = trialEndNotification && notificationsEnabled.value,
                        onCheckedChange = NotificationToggleHandler(activity, model, onToggleNotification)
                    )
                }
            }
            Button(onClick = SubscribeAction(model, activity), modifier = Modifier.fillMaxWidth()) {
                // A trial-eligible user is offered the free trial; otherwise the button offers a
                // plain subscription.
                Text(stringResource(if (trialEligible) R.string.premium_start_free_trial else R.string.premium_subscribe))
            }
        }
        // The restore button stays visible for premium users as well.
        TextButton(onClick = RestoreTransactionsAction(model), modifier = Modifier.align(Alignment.CenterHorizontally)) {
            Text(stringResource(R.string.premium_restore_purchases))
        }
    }
}
