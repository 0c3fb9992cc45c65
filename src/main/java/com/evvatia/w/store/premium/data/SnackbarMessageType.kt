/*
 * The two outcomes a SnackbarMessage can report: success or error.
 */
package com.evvatia.w.store.premium.data

enum class SnackbarMessageType {
    SUCCESS, ERROR
}
