/*
 * Attaches a one-time onboarding overlay to a ComposeView for Java callers, with one visibility
 * flag shared by every view set up here. The saved shown flag in OnboardingViewModel decides
 * whether the overlay is composed at all, while showOverlay only hides or shows it. Dismissing
 * sets both, so later calls for that key compose nothing.
 */
package com.evvatia.w.ftue

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import com.evvatia.w.ftue.data.OnboardingTexts
import com.evvatia.w.ftue.ui.OnboardingContentBottomOverlay

object FirstTimeUserExperienceView {

    /**
     * This lives in the object, so one value drives every ComposeView set up here, and showOverlay
     * and dismissOverlay change all of them at once.
     */
    private val showOverlay = mutableStateOf(true)

    @JvmStatic
    fun setContentToComposeView(
        composeView: ComposeView,
        viewModel: OnboardingViewModel,
        onboardingKey: String,
        dismissListener: OnboardingDismissListener?
    ) {
        // This resets visibility for an onboarding not yet dismissed, so a false value left by an
        // earlier dismissal does not hide it.
        if (!viewModel.isOnboardingShown(onboardingKey)) {
            showOverlay.value = true
        }
        composeView.setContent {
            // This throws IllegalArgumentException during composition for a key with no mapped
            // texts.
            val onboardingTexts = viewModel.getOnboardingTexts(onboardingKey)

            if (!viewModel.isOnboardingShown(onboardingKey)) {
                OnboardingContentBottomOverlay(
                    showOverlay = showOverlay,
                    onDismiss = {
                        showOverlay.value = false
                        viewModel.setOnboardingShown(onboardingKey)
                        dismissListener?.onOnboardingDismiss()
                    },
                    titleText = stringResource(onboardingTexts.titleRes),
                    descriptionText = stringResource(onboardingTexts.descriptionRes),
                    buttonText = stringResource(onboardingTexts.buttonTextRes)
                )
            }
        }
    }

    @JvmStatic
    fun showOverlay() {
        showOverlay.value = true
    }

    @JvmStatic
    fun dismissOverlay() {
        showOverlay.value = false
    }
}
