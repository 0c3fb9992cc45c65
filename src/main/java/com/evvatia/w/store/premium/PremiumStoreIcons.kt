/*
 * Keeps icon content as a stored composable lambda so it can fill a @Composable () -> Unit slot;
 * Color.Unspecified tint leaves the drawable's own colors.
 */
package com.evvatia.w.store.premium

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.evvatia.w.R

internal object PremiumStoreIcons {
    // Close icon shown by the premium store screen
    internal val closeIcon: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.ic_close_rounded), contentDescription = null, tint = Color.Unspecified)
    }
}
