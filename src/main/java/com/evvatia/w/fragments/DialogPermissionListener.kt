/*
 * Receives which button the user tapped in a permission dialog.
 */
package com.evvatia.w.fragments

interface DialogPermissionListener {
    fun onNegativeActionTapped()
    fun onPositiveActionTapped()
}
