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
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.evvatia.w.R
import com.evvatia.w.common.ui.fragments.ProgressDialogFragment
import com.evvatia.w.revenuecat.RevenueCatRepository
import com.evvatia.w.store.premium.data.PremiumStoreComposeCarousselSlide
import com.evvatia.w.store.premium.notification.AlarmPermissionRequester
import com.evvatia.w.store.premium.ui.component.AlarmPermissionAlertDialog
import com.evvatia.w.store.premium.viewmodel.CarouselViewModel
import com.evvatia.w.store.premium.viewmodel.CarouselViewModelFactory
import com.evvatia.w.store.premium.viewmodel.PremiumSubscriptionViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PremiumStoreComposeActivity : Hilt_PremiumStoreComposeActivity(), AlarmPermissionRequester {

    private lateinit var carouselViewModel: CarouselViewModel
    internal val subscriptionViewModel: PremiumSubscriptionViewModel by viewModels()
    /**
     * This state lives outside composition so non-Compose callers can set it, and the dialog
     * handler recomposes when it changes.
     */
    private val showAlarmDialog: MutableState<Boolean> = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra holds an enum ordinal written by show(), so the entry order of
        // PremiumStoreComposeCarousselSlide must stay the same on both sides. When the extra is
        // missing, the store opens on Default.
        val carouselFirstSlide = intent.getIntExtra(EXTRA_CAROUSEL_FIRST_SLIDE, PremiumStoreComposeCarousselSlide.Default.ordinal).let { PremiumStoreComposeCarousselSlide.entries[it] }
        val factory = CarouselViewModelFactory(carouselFirstSlide)
        // A factory is needed so the chosen first slide reaches the view model's constructor.
        carouselViewModel = ViewModelProvider(this, factory)[CarouselViewModel::class.java]

        subscriptionViewModel.initialiseAndLoadPrices(RevenueCatRepository.getProductsList(this))

        // Registers this activity so the view model can ask for the alarm dialog through
        // showAlarmPermissionDialog().
        subscriptionViewModel.setAlarmPermissionRequester(this)

        setContent {

            val snackbarState = remember { SnackbarHostState() }

            PremiumStoreScreenWithSnackBar(
                this,
                carouselViewModel,
                subscriptionViewModel,
                snackbarState
            ){ finish() }

            // Keyed on Unit, so this collector starts once when entering composition and is not
            // restarted on recomposition.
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

            LaunchedEffect (Unit) {
                subscriptionViewModel.billingSuccess.collect{
                    if(it){
                        subscriptionViewModel.startAnimation()
                    }
                }
            }

            LaunchedEffect (Unit) {
                subscriptionViewModel.billingError.collect{
                    it?.message?.let{ messageRes ->
                        snackbarState.showSnackbar(
                            getString(messageRes),
                            duration = SnackbarDuration.Short,
                        )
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
                            // The tag lets the false branch find this same dialog later to dismiss
                            // it.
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
                        // showSnackbar suspends until the snackbar is dismissed, so the alert
                        // appears only after the snackbar closes.
                        displayAlertAndFinishOnOK(getString(R.string.restore_failed), getString(R.string.restore_failed_description))
                    }
                }
            }


            AlarmPermissionAlertDialogHandler()
        }
    }


    override fun onResume() {
        super.onResume()

        // Checked on every resume, so returning from the settings screen re-evaluates whether the
        // trial-end notification can be set up.
        if (subscriptionViewModel.shouldSetupTrialEndNotification()) {
            subscriptionViewModel.setupTrialExpiredNotification(this)
        }

    }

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
                    // Pressing OK closes the whole store screen, not just the dialog.
                    myActivity.finish()
                }
            builder.create()
        }

        alertDialog?.let { myAlertDialog ->
            myAlertDialog.show()
        }
    }


    override fun showAlarmPermissionDialog() {
        showAlarmDialog.value = true
    }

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
                    // A "package" URI makes the settings screen open on this app's own details
                    // page.
                    data = Uri.fromParts("package", context.packageName, null)
                }
                context.startActivity(intent)
            }
        )
    }


    companion object {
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
