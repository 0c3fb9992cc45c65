/*
 * Full-screen warning that can be left only through its close button, which opens MainActivity and
 * clears the task. On creation it logs an event and offers the premium store to users without
 * premium. It also appends a ComposeView hosting the alarm-permission dialog to the view-based
 * layout. The dialog's visibility is a Compose state flag that showAlarmPermissionDialog sets and
 * the dialog's callbacks clear. Each resume asks the subscription view model whether to set up the
 * trial-end notification, passing this activity.
 */
package com.evvatia.w.connection.warning

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import com.evvatia.w.MainActivity
import com.evvatia.w.databinding.ActivityMountainWarningBinding
import com.evvatia.w.repository.user.CurrentUser
import com.evvatia.w.store.premium.AuthPremiumStoreDialogFragment
import com.evvatia.w.store.premium.notification.AlarmPermissionRequester
import com.evvatia.w.store.premium.ui.component.AlarmPermissionAlertDialog
import com.evvatia.w.store.premium.viewmodel.PremiumSubscriptionViewModel
import com.evvatia.w.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MountainWarningActivity : Hilt_MountainWarningActivity(), AlarmPermissionRequester {
    companion object {
        const val CUSTOM_MESSAGE_ID = "customMessageResId"

        /**
         * Callers may pass a string resource id, which is stored under CUSTOM_MESSAGE_ID.
         */
        fun show(context: Context, @StringRes customMessageResId: Int? = null) {
            Intent(context, MountainWarningActivity::class.java).run {
                putExtra(CUSTOM_MESSAGE_ID, customMessageResId)
                context.startActivity(this)
            }
        }
    }

    private lateinit var binding: ActivityMountainWarningBinding

    @Inject
    lateinit var currentUser: CurrentUser

    private val subscriptionViewModel: PremiumSubscriptionViewModel by viewModels()

    /**
     * This is Compose state, so the hosted dialog recomposes whenever the flag changes. It starts
     * hidden.
     */
    private val showAlarmDialog = mutableStateOf<Boolean>(false)

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMountainWarningBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initListeners()
        Utils.logEvent(this, "Auth mountain disclaimer")

        // The store dialog is stacked on top of the warning for users who lack premium.
        if (!currentUser.hasPremium())
            AuthPremiumStoreDialogFragment.show(this)

        // Wrapping the Compose dialog in a ComposeView lets the activity keep its view binding
        // while reusing AlarmPermissionAlertDialog.
        val dialog = ComposeView(this).apply {
            this.setContent {
                AlarmPermissionAlertDialogHandler()
            }
        }
        val layout = binding.mountainWarningLinearLayout
        layout.addView(dialog)
    }

    private fun initListeners() {
        binding.activityMountainDisclaimerLayout.disclaimerCloseButton.setOnClickListener {
            showHome()
        }
    }

    private fun showHome() {
        startActivity(Intent(this, MainActivity::class.java))
        // finishAffinity closes this activity and the ones beneath it in the task, so going back
        // from home cannot return here.
        finishAffinity()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the check is made again after the user comes back from the
        // settings screen opened below.
        if (subscriptionViewModel.shouldSetupTrialEndNotification())
            subscriptionViewModel.setupTrialExpiredNotification(this)
    }

    override fun showAlarmPermissionDialog() {
        showAlarmDialog.value = true
    }

    override fun onBackPressed() {
        // do nothing;
    }

    @Composable
    fun AlarmPermissionAlertDialogHandler() {
        AlarmPermissionAlertDialog(
            showAlarmDialog.value,
            {
                // Dismissing hides the dialog and tells the view model not to schedule the
                // trial-end notification.
                showAlarmDialog.value = false
                subscriptionViewModel.doNotScheduleTrialEndNotification()
            },
            {
                // The confirm path opens this app's system details page, using a package URI built
                // from packageName, so the user can grant the permission. onResume repeats the
                // notification check on return.
                showAlarmDialog.value = false
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri: Uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)
            }
        )
    }
}
