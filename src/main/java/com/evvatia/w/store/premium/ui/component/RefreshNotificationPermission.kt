/*
 * Reads whether the system currently allows notifications into a Compose state, so composables
 * reading it update.
 */
package com.evvatia.w.store.premium.ui.component

import android.content.Context
import androidx.compose.runtime.MutableState
import com.evvatia.w.utils.NotificationUtils

internal fun refreshNotificationPermission(
    permissionEnabled: MutableState<Boolean>,
    context: Context
) {
    permissionEnabled.value = NotificationUtils.areNotificationsEnabled(context)
}
