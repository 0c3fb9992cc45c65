/*
 * Shows the premium subscription store: an auto-swiping carousel above the subscription options,
 * with a close button, confetti on a successful purchase and snackbars at the top. The activity
 * builds both view models and then sets Compose content. Effects launched inside that content
 * collect the subscription view model's billing and restore flows and react with snackbars, a
 * progress dialog, an animation or a finishing alert. The activity also acts as the view model's
 * alarm-permission requester: the view model calls back, a Compose state flag flips, and the
 * permission dialog either cancels scheduling or opens the app's settings page. Each time the
 * activity resumes, it checks whether the trial-end notification should be set up.
 */
package com.evvatia.w.store.premium

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evvatia.w.R
import com.evvatia.w.common.ui.fragments.ProgressDialogFragment
import com.evvatia.w.revenuecat.RevenueCatRepository
import com.evvatia.w.store.premium.data.PremiumStoreComposeCarousselSlide
import com.evvatia.w.store.premium.data.SnackbarMessage
import com.evvatia.w.store.premium.data.SnackbarMessageType
import com.evvatia.w.store.premium.notification.AlarmPermissionRequester
import com.evvatia.w.store.premium.ui.component.AlarmPermissionAlertDialog
import com.evvatia.w.store.premium.ui.component.AutoSwipingCarousel
import com.evvatia.w.store.premium.ui.component.ConfettiLottieAnimation
import com.evvatia.w.store.premium.ui.component.NotificationsSettingsAlertDialog
import com.evvatia.w.store.premium.ui.component.SubscriptionOptionsComposable
import com.evvatia.w.store.premium.viewmodel.CarouselViewModel
import com.evvatia.w.store.premium.viewmodel.CarouselViewModelFactory
import com.evvatia.w.store.premium.viewmodel.PremiumSubscriptionViewModel
import com.evvatia.w.utils.NotificationUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the store screen and turns view-model events into dialogs and snackbars; it passes itself
 * to the view model so the view model can ask for the alarm-permission dialog.
 */
@AndroidEntryPoint
class PremiumStoreComposeActivity : Hilt_PremiumStoreComposeActivity(), AlarmPermissionRequester {

    /**
     * Assigned in onCreate before setContent, so the composables never see it uninitialised.
     */
    private lateinit var carouselViewModel: CarouselViewModel
    internal val subscriptionViewModel: PremiumSubscriptionViewModel by viewModels()
    /**
     * Held in the activity, not in a view model, so a recreated activity starts with the dialog
     * hidden; reads in composition make the dialog recompose when it changes.
     */
    private val showAlarmDialog: MutableState<Boolean> = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The slide travels as an ordinal written by show(); for example, a caller passing the
        // Default slide writes Default.ordinal, and entries[that ordinal] yields Default again;
        // without the extra, Default is used.
        val carouselFirstSlide = intent.getIntExtra(EXTRA_CAROUSEL_FIRST_SLIDE, PremiumStoreComposeCarousselSlide.Default.ordinal).let { PremiumStoreComposeCarousselSlide.entries[it] }
        val factory = CarouselViewModelFactory(carouselFirstSlide)
        // A factory is needed because the view model takes the first slide as an argument; an
        // existing instance in this activity's store is reused, so after recreation the factory's
        // slide is not applied again.
        carouselViewModel = ViewModelProvider(this, factory)[CarouselViewModel::class.java]

        subscriptionViewModel.initialiseAndLoadPrices(RevenueCatRepository.getProductsList(this))

        // Reassigned on every onCreate, so callbacks reach the current activity instance.
        subscriptionViewModel.alarmPermissionRequester = this

        setContent {

            // Shared by the screen, which hosts the snackbars, and by the effects below, which
            // post messages to it.
            val snackbarState = remember { SnackbarHostState() }

            PremiumStoreScreenWithSnackBar(
                this,
                carouselViewModel,
                subscriptionViewModel,
                snackbarState
            ){ finish() }

            // Runs once while the content stays composed; billingError is a StateFlow, so its
            // current value arrives first and repeats of an equal value are skipped. Null or
            // message-less errors show nothing.
            LaunchedEffect (Unit) {
                subscriptionViewModel.billingError.collect{
                    it?.message?.let{ messageRes ->
                        snackbarState.showSnackbar(
                            getString(messageRes),
                            duration = SnackbarDuration.Short
                        )
                    }
                }
            }

            // The screen itself shows confetti when billingSuccess is true; this effect only
            // starts the view model's animation.
            LaunchedEffect (Unit) {
                subscriptionViewModel.billingSuccess.collect{
                    if(it){
                        subscriptionViewModel.startAnimation()
                    }
                }
            }

            /*
            * Listen to updates of Restore loading state:
            * show ProgressDialog Fragment while loading, dismiss it afterwards
            * */
            LaunchedEffect (Unit) {
                subscriptionViewModel.isLoadingRestore.collect{
                    when (it) {
                        true -> {
                            // Every true emission shows a fresh dialog under the shared tag; the
                            // false branch finds it by that tag.
                            ProgressDialogFragment().show(supportFragmentManager, ProgressDialogFragment.PROGRESS_DIALOG_TAG)
                        }
                        false -> {
                            val dialog = supportFragmentManager.findFragmentByTag(ProgressDialogFragment.PROGRESS_DIALOG_TAG) as? DialogFragment
                            dialog?.dismiss()
                        }
                    }
                }
            }

            LaunchedEffect (Unit) {
                subscriptionViewModel.restoreSuccess.collect{
                    if(it){
                        displayAlertAndFinishOnOK(getString(R.string.restore_completed), getString(R.string.restore_completed_with_success))
                    }
                }
            }

            LaunchedEffect (Unit) {
                subscriptionViewModel.restoreError.collect{
                    it?.message?.let{ messageRes ->
                        snackbarState.showSnackbar(
                            getString(messageRes),
                            duration = SnackbarDuration.Short
                        )
                        // showSnackbar suspends until the snackbar is dismissed, so the failure
                        // alert appears only after the short snackbar ends.
                        displayAlertAndFinishOnOK(getString(R.string.restore_failed), getString(R.string.restore_failed_description))
                    }
                }
            }


            // Reads showAlarmDialog, so it recomposes when showAlarmPermissionDialog sets the
            // flag.
            AlarmPermissionAlertDialogHandler()
        }
    }


    /**
     * This runs on every resume, including a return from the settings page opened by the
     * permission dialog, so the check runs again after the user changes the setting.
     */
    override fun onResume() {
        super.onResume()

        if (subscriptionViewModel.shouldSetupTrialEndNotification()) {
            subscriptionViewModel.setupTrialExpiredNotification(this)
        }

    }

    /**
     * Only the OK button finishes the activity; cancelling the dialog with back or an outside tap
     * leaves the store open.
     */
    fun displayAlertAndFinishOnOK(title: String, message: String){
        val myActivity = this
        val alertDialog: AlertDialog? = this.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle(title)
                .setMessage(message)
                .setNegativeButton(
                    getString(R.string.ef_ok)
                ) { dialog, _ ->
                    dialog.dismiss()
                    myActivity.finish()
                }
            builder.create()
        }

        alertDialog?.let { myAlertDialog ->
            myAlertDialog.show()
        }
    }


    /**
     * Called through AlarmPermissionRequester; it only sets state, and
     * AlarmPermissionAlertDialogHandler draws the dialog.
     */
    override fun showAlarmPermissionDialog() {
        showAlarmDialog.value = true
    }

    /**
     * Both choices hide the dialog first; cancelling tells the view model not to schedule the
     * trial-end notification, and accepting sends the user to this app's details page.
     */
    @Composable
    fun AlarmPermissionAlertDialogHandler(){
        val context: Context = this

        AlarmPermissionAlertDialog(
            hasAlarmAlertDialogBeenDisplayed = showAlarmDialog.value,
            onCancelExactAlarmPermission = {
                showAlarmDialog.value = false
                subscriptionViewModel.doNotScheduleTrialEndNotification()
            },
            onAcceptExactAlarmPermission = {
                showAlarmDialog.value = false
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The "package" scheme plus the package name selects this app's own details
                    // page.
                    data = Uri.fromParts("package", context.packageName, null)
                }
                context.startActivity(intent)
            }
        )
    }


    companion object {
        /**
         * Key shared by show(), which writes the slide ordinal, and onCreate, which reads it.
         */
        const val EXTRA_CAROUSEL_FIRST_SLIDE = "extra_carousel_first_slide"

        @JvmStatic
        @JvmOverloads
        fun show(activity: Activity, firstSlide: PremiumStoreComposeCarousselSlide = PremiumStoreComposeCarousselSlide.Default) {
            val intent = Intent(activity, PremiumStoreComposeActivity::class.java)
            intent.putExtra(EXTRA_CAROUSEL_FIRST_SLIDE, firstSlide.ordinal)
            activity.startActivity(intent)
        }
    }
}

@Composable
fun CloseButton(onClick: () -> Unit, modifier: Modifier) {
    // The icon is the store's close icon kept in PremiumStoreIcons (ic_close_rounded).
    IconButton(
        onClick = onClick,
        content = PremiumStoreIcons.closeIcon
    )
}

/**
 * Emits two full-size boxes; inside the wrapping Box they stack, so the close-button box, emitted
 * second, draws above the content.
 */
@Composable
fun PremiumStoreScreen(
    carouselViewModel: CarouselViewModel = viewModel(),
    subscriptionViewModel: PremiumSubscriptionViewModel = viewModel(),
    activity: AppCompatActivity,
    onClose: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // collectAsState without an initial value requires StateFlows, so these start from the
        // view model's current values.
        val billingSuccess by subscriptionViewModel.billingSuccess.collectAsState()
        val displayNotificationAlertDialog by subscriptionViewModel.displayNotificationOffDialog.collectAsState()

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Carousel and options each take weight 0.5, splitting the column's height equally.
            AutoSwipingCarousel(
                viewModel = carouselViewModel,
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
        // Drawn after the column, so the confetti overlays the carousel and options.
        if (billingSuccess) {
            ConfettiLottieAnimation(model = subscriptionViewModel)
        }
        // Visibility comes from the view model; both callbacks clear it, and only onDone also
        // opens settings.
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
    // TopEnd with 4 dp padding places the close button in the top-right corner.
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
    // Snackbars are anchored to the top centre, 16 dp from the top, instead of the Scaffold's
    // default bottom.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
        SnackbarHost(
            modifier = Modifier.padding(top = 16.dp),
            hostState = snackBarHostState
        ) { data ->
            Snackbar(
                snackbarData = data,
                actionOnNewLine = false,
                backgroundColor = when (currentSnackBarMessage?.type) {
                    // The colour follows currentSnackBarMessage, not the shown snackbar's data;
                    // for example, a restore error shown while billingError is null gets the black
                    // background.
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
    // Collected here only to colour the snackbar host; the messages themselves are posted by the
    // activity's effects.
    val billingError by subscriptionViewModel.billingError.collectAsState()

    Scaffold(
        snackbarHost = { TopSnackBarHost(snackBarHostState, currentSnackBarMessage = billingError) }
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding), contentAlignment = Alignment.TopStart) {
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
    // When both notifications and the trial reminder channel are enabled, nothing opens.
    if (NotificationUtils.areNotificationsEnabled(activity.baseContext)) {
        if (!NotificationUtils.isChannelNotificationsEnabled(
                activity.baseContext,
                "Trial Reminder Channel"
            )
        ) {
            NotificationUtils.openChannelSettings(activity, "Trial Reminder Channel")
        }
    } else {
        NotificationUtils.openNotificationSettings(activity)
    }
}
