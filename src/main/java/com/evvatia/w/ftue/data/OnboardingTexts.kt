/*
 * Bundles the three string resource ids that an onboarding overlay resolves with stringResource.
 */
package com.evvatia.w.ftue.data

data class OnboardingTexts(
    val titleRes: Int,
    val descriptionRes: Int,
    val buttonTextRes: Int
)
