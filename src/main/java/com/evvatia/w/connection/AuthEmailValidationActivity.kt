/*
 * Email validation step of sign-up. On first creation it logs an event and asks the view model to
 * send a verification email; its continue button then opens the newsletter opt-in without checking
 * whether the email was confirmed.
 */
package com.evvatia.w.connection

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels

import com.evvatia.w.databinding.ActivityEmailValidationBinding
import com.evvatia.w.user.NewsletterOptinActivity
import com.evvatia.w.utils.Utils

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AuthEmailValidationActivity : Hilt_AuthEmailValidationActivity() {

  val viewModel: AuthEmailValidationViewModel by viewModels()
  /**
   * Assigned in onCreate before any use.
   */
  private lateinit var binding: ActivityEmailValidationBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityEmailValidationBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // Guarded by savedInstanceState so that a rotation or other recreation neither logs again nor
    // sends a second email.
    if (savedInstanceState == null) {
      Utils.logEvent(this, "Auth verify identity")
      // The screen tells the user a link was sent: this asks the server to send it.
      viewModel.triggerEmailValidation()
    }

    binding.verifyEmailContinueButton.setOnClickListener {
      NewsletterOptinActivity.show(this)
    }
  }

  companion object {
    fun show(context: Context) {
      val intent = Intent(context, AuthEmailValidationActivity::class.java)
      context.startActivity(intent)
    }
  }
}
