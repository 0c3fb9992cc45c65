/*
 * Extensions on LoginActivity for the terms step. The dialog offers three buttons: accept calls
 * triggerRegister, decline only dismisses, and view opens the privacy policy dialog fragment.
 */
package com.evvatia.w.connection

import android.content.DialogInterface
import android.content.res.Resources

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.evvatia.w.R
import com.evvatia.w.activities.LoginActivity
import com.evvatia.w.fragments.PrivacyDialogFragment

fun LoginActivity.showPrivacyPolicyDialog() {
  AlertDialog.Builder(this).apply {
    setTitle(R.string.terms_conditions)
    setMessage(R.string.terms_and_conditions_dialog_message)
        .setPositiveButton(R.string.signup_accept_terms) { _: DialogInterface?, _: Int ->
          triggerRegister()
        }
        .setNegativeButton(R.string.signup_no_thanks) { dialog: DialogInterface, _: Int ->
          dialog.dismiss()
        }
        .setNeutralButton(R.string.signup_view_terms) { _: DialogInterface?, _: Int ->
          showPrivacyPolicy()
        }
  }.create().show()
}

fun LoginActivity.showPrivacyPolicy() {
  showPrivacyPolicy(resources, supportFragmentManager)
}


private fun showPrivacyPolicy(
  resources: Resources,
  supportFragmentManager: FragmentManager
) {
  // Any language other than French falls back to English; for example, a device set to German gets
  // "en".
  val language = if (resources.configuration.locale.language != "fr") "en" else "fr"
  PrivacyDialogFragment.newInstance(language).apply {
    setStyle(DialogFragment.STYLE_NORMAL, R.style.ThemeExpandDialogFragment)
    // setStyle runs before show so that the dialog opens with the expanded theme, and the tag
    // names the fragment in the manager.
    show(supportFragmentManager, "fragment_privacy_policy")
  }
}
