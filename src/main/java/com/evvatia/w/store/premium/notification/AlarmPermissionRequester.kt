package com.evvatia.w.store.premium.notification

/**
 * A screen that can ask the user to allow exact alarms, which the trial-end reminder needs.
 */
interface AlarmPermissionRequester {
    fun showAlarmPermissionDialog()
}
