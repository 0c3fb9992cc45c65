/*
 * Snackbar payload: an optional string resource id plus a SUCCESS or ERROR type.
 */
package com.evvatia.w.store.premium.data

import androidx.annotation.StringRes

data class SnackbarMessage(
    @StringRes val message: Int?,
    val type: SnackbarMessageType
)
