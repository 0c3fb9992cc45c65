/*
 * Shows app-wide network events in whichever activity is in the foreground. Receivers are built in
 * onCreate, registered with LocalBroadcastManager in onResume and removed in onPause, so only the
 * resumed activity shows the login dialog, the rate-limit toast or the email-validation dialog.
 * The email-validation dialog can start a coroutine that asks UserRepository to send a
 * verification email and then toasts the outcome. Token refresh callbacks from AuthUIActions log
 * each failure and prompt for login only when the device is online.
 */
package com.evvatia.w.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evvatia.w.R
import com.evvatia.w.account.EmailValidationResponse
import com.evvatia.w.auth.AuthUIActions
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.data.EmailValidationInterceptor
import com.evvatia.w.common.data.RateLimitHitInterceptor
import com.evvatia.w.common.data.UnauthorisedInterceptor
import com.evvatia.w.common.remoteLogNonFatalError
import com.evvatia.w.user.repository.UserRepository
import com.evvatia.w.utils.ui.EmailValidationRequiredEventHandler
import com.evvatia.w.utils.ui.LoginRequiredEventHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
abstract class BaseCompatActivity : Hilt_BaseCompatActivity(), AuthUIActions {

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * These are created in onCreate and registered only between onResume and onPause. onResume
     * needs them initialised, and onCreate always runs before it.
     */
    private lateinit var unauthorisedReceiver: BroadcastReceiver
    private lateinit var rateLimitHitReceiver: BroadcastReceiver
    private lateinit var emailValidationNeededReceiver: BroadcastReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        unauthorisedReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The filter already limits this receiver to one action. This check keeps it from
                // acting on any other intent delivered to it.
                if (UnauthorisedInterceptor.ACTION_UNAUTHORISED == intent.action) {
                    LoginRequiredEventHandler.showDialogIfNotShown(supportFragmentManager)
                }
            }
        }

        rateLimitHitReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (RateLimitHitInterceptor.ACTION_RATE_LIMIT_HIT == intent.action) {
                    Toast.makeText(
                        context,
                        getString(R.string.too_many_attempt_error),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        emailValidationNeededReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (EmailValidationInterceptor.ACTION_EMAIL_VALIDATION_NEEDED == intent.action) {
                    // The lambda is handed to the dialog handler and starts the verification email
                    // request with the receiver's context.
                    EmailValidationRequiredEventHandler.showDialogIfNotShown(supportFragmentManager) {
                        onSendEmailRequested(context)
                    }
                }
            }
        }

        changeActionBarColorDependingOnEnvironment()
    }

    // Staging builds get a black action bar so they are easy to tell apart.
    fun changeActionBarColorDependingOnEnvironment() {
        if ("https://api.app.example/".contains("staging")) {
            supportActionBar?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        }
    }

    private fun onSendEmailRequested(context: Context) {
        // This runs in lifecycleScope, so the request is cancelled if the activity is destroyed
        // before it returns.
        lifecycleScope.launch {
            // Only Success and Error produce a toast. Any other DataResult state falls through to
            // the empty else branch and shows nothing.
            when (val result = userRepository.sendVerificationEmail()) {
                is DataResult.Success<EmailValidationResponse?> -> {
                    // A null response or a null recipient becomes an empty string, so the toast
                    // still appears, just without an address.
                    val email = result.data?.to ?: ""
                    Toast.makeText(
                        context,
                        getString(R.string.verify_identity_email_sent_android, email),
                        Toast.LENGTH_LONG
                    ).show()
                }

                is DataResult.Error -> {
                    Toast.makeText(
                        context,
                        getString(R.string.unknown_error_generic),
                        Toast.LENGTH_LONG
                    ).show()
                }

                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Registration happens on every resume and is undone in onPause, so each receiver is
        // registered at most once at a time. Broadcasts sent while the activity is paused are not
        // handled by it.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            unauthorisedReceiver,
            IntentFilter(UnauthorisedInterceptor.ACTION_UNAUTHORISED)
        )
        LocalBroadcastManager.getInstance(this).registerReceiver(
            rateLimitHitReceiver,
            IntentFilter(RateLimitHitInterceptor.ACTION_RATE_LIMIT_HIT)
        )

        LocalBroadcastManager.getInstance(this).registerReceiver(
            emailValidationNeededReceiver,
            IntentFilter(EmailValidationInterceptor.ACTION_EMAIL_VALIDATION_NEEDED)
        )
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(unauthorisedReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(rateLimitHitReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(emailValidationNeededReceiver)

        super.onPause()
    }

    override fun onTokenRefreshFailure(isNetworkConnected: Boolean) {
        // Every failure is logged. The login dialog appears only when the network is connected, so
        // a failure while offline shows no dialog.
        remoteLogNonFatalError("Token refresh failed")
        if (isNetworkConnected) {
            LoginRequiredEventHandler.showDialogIfNotShown(supportFragmentManager)
        }
    }

    /**
     * This is left empty because nothing in this class reacts to a successful refresh.
     */
    override fun onTokenRefreshSuccess() {
    }
}
