/*
 * Shows the device registration step of sign-up by hosting an AccountDevicesFragment, and its
 * continue button moves on to email validation or to the newsletter opt-in, depending on a feature
 * flag. An offer dialog may appear first, but only when all of these hold: the provider feature
 * flag is on, a pending dynamic link path contains "/iphi-offer", the user id is positive, and the
 * stored "IphigenieAppConnected" preference is not true. Callers start the screen through show,
 * whose activation flag is passed on to the fragment.
 */
package com.evvatia.w.connection

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.evvatia.w.R
import com.evvatia.w.databinding.ActivityAuthDeviceRegistrationBinding
import com.evvatia.w.firebase.FeatureFlagManager
import com.evvatia.w.iphigenie_offer.IphigenieOfferDialogFragment
import com.evvatia.w.repository.user.CurrentUser
import com.evvatia.w.repository.user.DynamicLinks
import com.evvatia.w.user.NewsletterOptinActivity
import com.evvatia.w.user.ui.devices.AccountDevicesFragment
import com.evvatia.w.utils.Utils

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Opportunity for user to optionally register other devices to their account during sign-up.
 */

@AndroidEntryPoint
class AuthDeviceRegistrationActivity : Hilt_AuthDeviceRegistrationActivity() {

  @Inject
  lateinit var currentUser: CurrentUser

  @Inject
  lateinit var featureFlagManager: FeatureFlagManager

  /**
   * Inflated on first access, which is the setContentView call in onCreate.
   */
  val binding by lazy { ActivityAuthDeviceRegistrationBinding.inflate(layoutInflater) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    if (featureFlagManager.isIphiProviderFeatureFlag()) {
      val dynamicLink = DynamicLinks.firebaseDynamicLink
      if (dynamicLink != null) {
        val path = dynamicLink.path
        if (path != null && path.contains("/iphi-offer") && currentUser.id > 0
          && !Utils.getPrefBoolean(this, "IphigenieAppConnected")) {
          // Cleared before showing, so later screens reading the same link do not show the offer
          // again.
          DynamicLinks.firebaseDynamicLink = null
          IphigenieOfferDialogFragment.show(this)
        }
      }
    }

    val fromIphiActivation =
      if (intent.extras != null) intent.getBooleanExtra(EXTRA_IPHIE_ACTIVATION, false) else false
    // Only on a fresh start: after recreation the fragment manager restores the existing fragment,
    // and replacing it would discard its state.
    if (savedInstanceState == null) {
      this.supportFragmentManager.beginTransaction()
        .replace(
          R.id.fragment,
          AccountDevicesFragment.newInstance(true, fromIphiActivation)
        )
        .commitNow()
    }

    Utils.logEvent(this, "auth device registration")

    binding.providerContinueButton.setOnClickListener {
      if (FeatureFlagManager.useEmailValidation()) {
        AuthEmailValidationActivity.show(this)
      } else {
        NewsletterOptinActivity.show(this)
      }
    }
  }

  override fun onBackPressed() {
    super.onBackPressed()
  }

  companion object {
    const val EXTRA_IPHIE_ACTIVATION = "iphie_activation"

    @JvmStatic
    @JvmOverloads
    fun show(context: Context, iphi_activation: Boolean = false) {
      val intent = Intent(context, AuthDeviceRegistrationActivity::class.java)
      intent.putExtra(EXTRA_IPHIE_ACTIVATION, iphi_activation)
      context.startActivity(intent)
    }
  }
}
