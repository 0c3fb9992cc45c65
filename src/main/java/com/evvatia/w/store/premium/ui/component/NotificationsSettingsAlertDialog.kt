package com.evvatia.w.store.premium.ui.component

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evvatia.w.R

/**
 * Tells the user that notifications are off, so the trial-end reminder cannot be shown, while
 * displayDialog is true. Done is meant to lead to the notification settings.
 */
@Composable
fun NotificationsSettingsAlertDialog(
    displayDialog: Boolean,
    onDismiss: () -> Unit,
    onDone: () -> Unit,
) {
    if (!displayDialog) return
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.notifications_off_dialog_title)) },
        text = { Text(stringResource(R.string.notifications_off_dialog_message)) },
        confirmButton = {
            TextButton(onClick = onDone) { Text(stringResource(R.string.open_settings)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
        }
    )
}
