/*
 * Saves each permission's state as an integer in a private preferences file, keyed by the name the
 * caller passes, such as ACCESS_NOTIFICATIONS_PERMISSION. Also offers a dialog that sends the user
 * to this app's system settings page.
 */
package com.evvatia.w.utils.permission

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AlertDialog
import com.evvatia.w.R

class PermissionSharedPrefHelper(val activity: Activity) {

    fun storePermissionState(permission_name: String, permission_state: PermissionState) {
        // Any failure while writing is swallowed, so the caller gets no sign that the state was
        // not stored.
        try {
            val sharedPref = activity.getSharedPreferences(
                activity.getString(R.string.permissions_shared_pref_file),
                Context.MODE_PRIVATE
            ) ?: return
            with(sharedPref.edit()) {
                putInt(permission_name, permission_state.value)
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a later read in the same process sees the new value.
                apply()
            }
        } catch (e: Exception) {
        }
    }

    fun readPermissionState(permission_name: String): PermissionState {
        var value = 0
        try {
            val sharedPref = activity.getSharedPreferences(
                activity.getString(R.string.permissions_shared_pref_file),
                Context.MODE_PRIVATE
            )
            // A missing key yields NOT_ASKED's value 1. Any stored integer outside -2..2 also ends
            // up as NOT_ASKED through getStateFromValue.
            value = sharedPref?.getInt(
                permission_name,
                PermissionState.NOT_ASKED.value
            )!!
        } catch (e: Exception) {
        }
        return PermissionState.getStateFromValue(value)
    }

    companion object {

        fun showEvvatiaAppPermissionsSettings(activity: Activity,
                                                     dialogMessageStringRes: Int) {

            val builder = AlertDialog.Builder(
                ContextThemeWrapper(activity, R.style.dialogEULA)
            )
            builder.setTitle(R.string.permission_dialog_title)
            builder.setMessage(activity.getString(dialogMessageStringRes))
            builder.setPositiveButton(activity.getString(R.string.open_settings_btn_label
            )) { dialogInterface: DialogInterface, i: Int ->
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The package URI selects this app's own details screen, where the user can switch
                // the permission on once the app no longer asks.
                val uri = Uri.fromParts(
                    "package",
                    activity.packageName, null
                )
                intent.data = uri
                activity.startActivity(intent)
            }
            // The negative button does nothing itself, since AlertDialog dismisses on any button
            // press.
            builder.setNegativeButton(activity.getString(R.string.cancel))
            { _: DialogInterface, _: Int -> }
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }
    }

}
