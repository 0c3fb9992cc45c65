/*
 * Extension functions that open the terms and privacy dialogs from the login and settings screens.
 * The login prompt leads to registration, a plain dismissal or the terms dialog. The public
 * extensions hand the activity's resources and supportFragmentManager to private helpers, which
 * build the fragment, apply the expanding dialog style and show it under a fixed tag.
 */
package com.evvatia.w.connection

import android.content.res.Resources
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evvatia.w.R
import com.evvatia.w.activities.LoginActivity
import com.evvatia.w.fragments.PrivacyDialogFragment
import com.evvatia.w.fragments.TermsDialogFragment
import com.evvatia.w.user.ui.AppSettingsActivity

fun LoginActivity.showTermsAndConditionsDialog() {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(R.string.terms_conditions)
    builder.setMessage(R.string.terms_and_conditions_dialog_message)
    // Registration starts only from this button; declining just closes the prompt with no other
    // effect.
    builder.setPositiveButton(R.string.signup_accept_terms) { _, _ -> triggerRegister() }
    builder.setNegativeButton(R.string.signup_no_thanks) { dialog, _ ->
        dialog.dismiss()
    }
    // AlertDialog closes itself on any button click, so after reading the terms the user is back
    // on the login screen, not on this prompt.
    builder.setNeutralButton(R.string.signup_view_terms) { _, _ -> showTerms() }

    val alertDialog = builder.create()
    alertDialog.show()
}

fun LoginActivity.showTerms() {
    showTerms(resources, supportFragmentManager)
}

// AppSettingsActivity
fun AppSettingsActivity.showTerms() {
    showTerms(resources, supportFragmentManager)
}
fun AppSettingsActivity.showPrivacyPolicy() {
    showPrivacyPolicy(resources, supportFragmentManager)
}

private fun showTerms(resources: Resources, fragmentManager: FragmentManager) {
    resources.configuration

    val termsDialogFragment = TermsDialogFragment.newInstance()
    // The style must be set before show, because DialogFragment applies it when the dialog is
    // created.
    termsDialogFragment.setStyle(
        DialogFragment.STYLE_NORMAL,
        R.style.ThemeExpandDialogFragment
    )
    // The tag identifies this fragment in the manager.
    termsDialogFragment.show(
        fragmentManager,
        "fragment_terms_and_conditions"
    )
}

private fun showPrivacyPolicy(resources: Resources, fragmentManager: FragmentManager) {
    val locale = resources.configuration.locale
    // Any language other than French falls back to English: "de" gives "en" and "fr" gives "fr".
    val localizationLanguage = if (locale.language != "fr") "en" else "fr"
    val privacyPolicyDialogFragment = PrivacyDialogFragment.newInstance(localizationLanguage)
    privacyPolicyDialogFragment.setStyle(
        DialogFragment.STYLE_NORMAL,
        R.style.ThemeExpandDialogFragment
    )
    privacyPolicyDialogFragment.show(
        fragmentManager,
        "fragment_privacy_policy"
    )
}
