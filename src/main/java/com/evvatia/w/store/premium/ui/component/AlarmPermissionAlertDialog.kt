package com.evvatia.w.store.premium.ui.component

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evvatia.w.R

/**
 * Asks for the exact-alarm permission the trial-end reminder needs, while
 * hasAlarmAlertDialogBeenDisplayed is true. Accept leads to the app's settings, cancel gives up
 * the reminder; both are the caller's to do.
 */
@Composable
fun AlarmPermissionAlertDialog(
    hasAlarmAlertDialogBeenDisplayed: Boolean,
    onCancelExactAlarmPermission: () -> Unit,
    onAcceptExactAlarmPermission: () -> Unit,
) {
    if (!hasAlarmAlertDialogBeenDisplayed) return
    AlertDialog(
        onDismissRequest = onCancelExactAlarmPermission,
        title = { Text(stringResource(R.string.alarm_permission_dialog_title)) },
        text = { Text(stringResource(R.string.alarm_permission_dialog_message)) },
        confirmButton = {
            TextButton(onClick = onAcceptExactAlarmPermission) { Text(stringResource(R.string.open_settings)) }
        },
        dismissButton = {
            TextButton(onClick = onCancelExactAlarmPermission) { Text(stringResource(R.string.cancel)) }
        }
    )
}
