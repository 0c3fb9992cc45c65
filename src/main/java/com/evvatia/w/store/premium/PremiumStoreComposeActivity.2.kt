package com.evvatia.w.store.premium

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evvatia.w.R
import com.evvatia.w.store.premium.data.SnackbarMessage
import com.evvatia.w.store.premium.data.SnackbarMessageType
import com.evvatia.w.store.premium.ui.component.AutoSwipingCarousel
import com.evvatia.w.store.premium.ui.component.ConfettiLottieAnimation
import com.evvatia.w.store.premium.ui.component.NotificationsSettingsAlertDialog
import com.evvatia.w.store.premium.ui.component.SubscriptionOptionsComposable
import com.evvatia.w.store.premium.viewmodel.CarouselViewModel
import com.evvatia.w.store.premium.viewmodel.PremiumSubscriptionViewModel
import com.evvatia.w.utils.NotificationUtils

@Composable
fun CloseButton(onClick: () -> Unit, modifier: Modifier) {
    IconButton(
        onClick = onClick
    ) {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "Close"
        )
    }
}

/**
 * Default view models come from the nearest ViewModelStoreOwner, so repeated calls share the same
 * instances.
 */
@Composable
fun PremiumStoreScreen(
    carouselViewModel: CarouselViewModel = viewModel(),
    subscriptionViewModel: PremiumSubscriptionViewModel = viewModel(),
    activity: AppCompatActivity,
    onClose: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        val billingSuccess by subscriptionViewModel.billingSuccess.collectAsState()
        val displayNotificationAlertDialog by subscriptionViewModel.displayNotificationOffDialog.collectAsState()

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AutoSwipingCarousel(
                model = carouselViewModel,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.5f)
            )
            SubscriptionOptionsComposable(
                activity = activity,
                model = subscriptionViewModel,
                onSkuSelected = { sku -> subscriptionViewModel.skuSelected(sku) },
                onToggleNotification = { trialNotificationEnabled ->
                    subscriptionViewModel.trialEndNotificationToggled(trialNotificationEnabled)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.5f)
                    .padding(16.dp)
            )
        }
        // Confetti stays composed for as long as billingSuccess is true.
        if (billingSuccess) {
            ConfettiLottieAnimation(model = subscriptionViewModel)
        }
        // Always composed; whether it shows depends only on displayDialog. Both buttons clear the
        // flag so the dialog closes. Done also opens the settings screen.
        NotificationsSettingsAlertDialog(
            displayDialog = displayNotificationAlertDialog,
            onDismiss = {
                subscriptionViewModel.displayNotificationOffDialog(false)
            },
            onDone = {
                subscriptionViewModel.displayNotificationOffDialog(false)
                showNotificationsSettings(activity)
            }
        )
    }
    // Composed after the content box, so the close button draws above the carousel, the options
    // and the confetti.
    Box(modifier = Modifier
        .fillMaxSize()
        .padding(4.dp), contentAlignment = Alignment.TopEnd) {
        CloseButton(onClick = { onClose() }, modifier = Modifier)
    }
}

@Composable
fun TopSnackBarHost(
    snackBarHostState: SnackbarHostState,
    currentSnackBarMessage: SnackbarMessage?,
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
        // Filling the size and aligning TopCenter puts the snackbar at the top of the screen, not
        // at the Scaffold's usual bottom slot.
        SnackbarHost(
            modifier = Modifier.padding(top = 16.dp),
            hostState = snackBarHostState
        ) { data ->
            Snackbar(
                snackbarData = data,
                actionOnNewLine = false,
                backgroundColor = when (currentSnackBarMessage?.type) {
                    // The colour comes from the type of the current billing error. A null message
                    // or any other type falls back to black.
                    SnackbarMessageType.SUCCESS -> colorResource(id = R.color.greenSuccess)
                    SnackbarMessageType.ERROR -> colorResource(id = R.color.red_error)
                    else -> colorResource(id = R.color.black)
                },
                contentColor = Color.White,
                actionColor = MaterialTheme.colors.secondary
            )
        }
    }
}


@Composable
fun PremiumStoreScreenWithSnackBar(
    activity: AppCompatActivity,
    carouselViewModel: CarouselViewModel = viewModel(),
    subscriptionViewModel: PremiumSubscriptionViewModel = viewModel(),
    snackBarHostState: SnackbarHostState,
    onClose: () -> Unit
) {
    // Used only to choose the snackbar colour. The text comes from snackBarHostState.
    val billingError by subscriptionViewModel.billingError.collectAsState()

    Scaffold(
        snackbarHost = { TopSnackBarHost(snackBarHostState, currentSnackBarMessage = billingError) }
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding), contentAlignment = Alignment.TopStart) {
            // Passing the same view models means the screen and the snackbar colour read the same
            // billing state.
            PremiumStoreScreen(
                carouselViewModel = carouselViewModel,
                subscriptionViewModel = subscriptionViewModel,
                activity = activity,
                onClose = onClose
            )
        }
    }
}

// Opens the app's notification settings when notifications are off,
// otherwise the trial reminder channel settings when that channel is off.
private fun showNotificationsSettings(activity: Activity) {
    // The channel is only checked when app-level notifications are on. If both are enabled,
    // nothing opens.
    if (NotificationUtils.areNotificationsEnabled(activity.baseContext)) {
        if (!NotificationUtils.isChannelNotificationsEnabled(
                activity.baseContext,
                "Trial Reminder Channel"
            )
        ) {
            // Must use the same channel name as the check above.
            NotificationUtils.openChannelSettings(activity, "Trial Reminder Channel")
        }
    } else {
        NotificationUtils.openNotificationSettings(activity)
    }
}
