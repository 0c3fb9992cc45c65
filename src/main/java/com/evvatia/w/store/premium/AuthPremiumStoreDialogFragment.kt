/*
 * Shows a translucent full-screen premium store dialog built with Compose, which renders the store
 * screen and listens to two flows from the subscription view model. Billing errors become short
 * snackbars. A true billing success starts an animation, logs an event, waits two seconds and then
 * cancels the dialog. The carousel view model is assigned only in onViewCreated, which runs before
 * the view is attached and composed. onViewCreated also starts price loading and gives the
 * subscription view model the host activity as its alarm permission requester.
 */
package com.evvatia.w.store.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.evvatia.w.R
import com.evvatia.w.connection.warning.MountainWarningActivity
import com.evvatia.w.revenuecat.RevenueCatRepository
import com.evvatia.w.store.premium.data.PremiumStoreComposeCarousselSlide
import com.evvatia.w.store.premium.viewmodel.CarouselViewModel
import com.evvatia.w.store.premium.viewmodel.CarouselViewModelFactory
import com.evvatia.w.store.premium.viewmodel.PremiumSubscriptionViewModel
import com.evvatia.w.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay

@AndroidEntryPoint
class AuthPremiumStoreDialogFragment : Hilt_AuthPremiumStoreDialogFragment() {
    companion object {
        @JvmStatic
        fun show(activity: FragmentActivity) {
            // Adds a new instance to the activity's support fragment manager under the tag
            // premium-dialog.
            activity.supportFragmentManager.also { fragmentManager ->
                AuthPremiumStoreDialogFragment()
                    .show(fragmentManager, "premium-dialog")
            }
        }
    }

    /**
     * Set in onViewCreated; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var carouselViewModel: CarouselViewModel

    internal val subscriptionViewModel: PremiumSubscriptionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The translucent theme lets the activity show through behind the content, and
        // onCreateView then clears the fullscreen window flag.
        setStyle(
            STYLE_NORMAL,
            android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Utils.logEvent(requireContext(), "Open premium auth screen")

        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog?.window?.setWindowAnimations(R.style.DialogFragmentThemeAnimation_Window)

        return ComposeView(requireContext()).apply {
            // The framework will not save or restore this view's state across recreation.
            isSaveEnabled = false
            setContent {
                val snackbarHostState = remember { SnackbarHostState() }

                PremiumStoreScreenWithSnackBar(
                    activity = requireActivity() as AppCompatActivity,
                    carouselViewModel = carouselViewModel,
                    subscriptionViewModel = subscriptionViewModel,
                    snackBarHostState = snackbarHostState,
                    onClose = { dialog?.cancel() }
                )

                // Collects for as long as this composition is active; a null error, or an error
                // with a null message, shows nothing.
                LaunchedEffect(Unit) {
                    subscriptionViewModel.billingError.collect { error ->
                        error?.message?.let { message ->
                            snackbarHostState.showSnackbar(
                                message = getString(message),
                                duration = SnackbarDuration.Short
                            )
                        }
                    }
                }
                LaunchedEffect(Unit) {
                    subscriptionViewModel.billingSuccess.collect { billingSuccess ->
                        if (!billingSuccess)
                            return@collect
                        subscriptionViewModel.startAnimation()
                        Utils.logEvent(requireContext(), "premium purchase in auth")
                        // Lets the success animation play before the dialog is cancelled.
                        delay(2000L)
                        dialog?.cancel()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory receives the first carousel slide entry, so the carousel starts on that
        // slide.
        carouselViewModel = ViewModelProvider(this,
            CarouselViewModelFactory(
                PremiumStoreComposeCarousselSlide.entries[0]
            )
        )[CarouselViewModel::class.java]

        subscriptionViewModel.initialiseAndLoadPrices(
            RevenueCatRepository.getProductsList(requireContext())
        )

        // The cast fails unless the hosting activity is a MountainWarningActivity.
        subscriptionViewModel.alarmPermissionRequester = activity as MountainWarningActivity
    }

    override fun onResume() {
        super.onResume()
    }
}
