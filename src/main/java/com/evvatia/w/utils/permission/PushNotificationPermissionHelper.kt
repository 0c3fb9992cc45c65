/*
 * Shows a notification-permission explanation dialog when POST_NOTIFICATIONS is not yet held. If
 * the user accepts, it asks the system for the permission directly on the activity.
 * askNotificationPermission is the entry point and reports whether the dialog was shown. The
 * system result reaches the activity's own result callback with code
 * PERMISSION_PUSH_NOTIFICATIONS.
 */
package com.evvatia.w.utils.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.evvatia.w.fragments.DialogPermissionListener
import com.evvatia.w.fragments.PermissionDialogFragment

class PushNotificationPermissionHelper {

    companion object {

        public const val PERMISSION_PUSH_NOTIFICATIONS = 52

        private fun requestPushNotificationPermission(activity: FragmentActivity) {
            PermissionDialogFragment.newInstance(
                PermissionDialogFragment.PermissionType.Notification,
                object : DialogPermissionListener {
                    override fun onPositiveActionTapped() {
                        activity.requestPermissions(
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                            PERMISSION_PUSH_NOTIFICATIONS
                        )
                    }

                    override fun onNegativeActionTapped() {
                        // Declining closes the whole activity rather than letting it continue
                        // without the permission.
                        activity.finish()
                    }

                }
            ).show(activity.supportFragmentManager, "PermissionDialogFragment")
        }

        /**
         * When the permission is missing, the activity must be a FragmentActivity, because the
         * dialog needs its fragment manager. A granted permission returns false without any cast.
         */
        fun askNotificationPermission(activity: Activity): Boolean {
            // This is only necessary for API level >= 33 (TIRAMISU)
            val showedDialog = if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                false
            } else {
                requestPushNotificationPermission(activity as FragmentActivity)
                true
            }
            return showedDialog
        }
    }

}
