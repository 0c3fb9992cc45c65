/*
 * Callback run after an onboarding overlay is dismissed and saved as shown.
 */
package com.evvatia.w.ftue

interface OnboardingDismissListener {
    fun onOnboardingDismiss()
}
