package com.evvatia.w.ftue.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Onboarding Content Bottom Overlay
 * 
 * This component displays onboarding content inside a bottom overlay.
 * 
 * Usage Example:
 * ```kotlin
 * val showOverlay = remember { mutableStateOf(false) }
 * 
 * OnboardingContentBottomOverlay(
 *     showOverlay = showOverlay,
 *     onDismiss = { showOverlay.value = false },
 *     titleText = "Welcome",
 *     descriptionText = "This is your first time using the app",
 *     buttonText = "Got it"
 * )
 * ```
 * 
 * @param showOverlay State to control overlay visibility
 * @param onDismiss Callback when overlay should be dismissed
 * @param titleText Title to display in the overlay
 * @param descriptionText Description text to display in the overlay
 * @param buttonText Text for the dismiss button
 */
@Composable
fun OnboardingContentBottomOverlay(
    showOverlay: MutableState<Boolean>,
    onDismiss: () -> Unit,
    titleText: String,
    descriptionText: String,
    buttonText: String
) {
    // showOverlay is the caller's own MutableState object, so a write to it, whether from the
    // overlay or from onDismiss, changes the caller's state.
    BottomOverlay(
        showOverlay = showOverlay,
        onDismiss = onDismiss
    ) {
        // The same onDismiss goes to the overlay and to the button content, so both ways of
        // closing run one callback.
        OnboardingOverlayContent(
            titleText = titleText,
            descriptionText = descriptionText,
            buttonText = buttonText,
            onButtonClicked = onDismiss
        )
    }
}

/**
 * Preview function for BottomOverlayWithContent
 */
@Composable
fun PreviewBottomOverlayWithContent() {
    // Starts true so the overlay is visible when the preview renders; remember keeps the flag
    // across recompositions, so it stays false once onDismiss clears it.
    val showOverlay = remember { mutableStateOf(true) }
    
    OnboardingContentBottomOverlay(
        showOverlay = showOverlay,
        onDismiss = { showOverlay.value = false },
        titleText = "Bottom Overlay Title",
        descriptionText = "This is a preview description for the BottomOverlayWithContent.",
        buttonText = "Close"
    )
}
