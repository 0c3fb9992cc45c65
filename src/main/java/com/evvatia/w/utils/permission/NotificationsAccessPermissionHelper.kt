/*
 * Decides whether to ask for the post-notifications permission and remembers the user's answers
 * across launches. checkPermissionsAndShowNotifications is the entry point. If either the stored
 * state or the system reports the permission as granted, it runs permissionGrantedAction.
 * Otherwise it may show an explanatory dialog, and that dialog's positive button hands the system
 * request to the PermissionRequestor. The host must forward the system result to
 * checkPermissionsResult, which updates the in-memory state, saves it through
 * PermissionSharedPrefHelper and runs the entry check again.
 */
package com.evvatia.w.utils.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.evvatia.w.fragments.DialogPermissionListener
import com.evvatia.w.fragments.PermissionDialogFragment

/**
 * This class acts as a Helper class to handle @permission request for notifications in a better way
 * This :-
 * 1. Handles all the facets behind a POST_NOTIFICATION PERMISSION.
 * 2. It does not request @permission to access notifications if the user has denied twice
 * 3. It does not request @permission to access notifications if the user denies once in a particular session of app
 * A session lasts as long as this helper instance.
 * **/
class NotificationsAccessPermissionHelper(val activity: Activity, private val permissionsRequestor: PermissionRequestor,
                                          val permissionGrantedAction: () -> Unit) {

    private val permissionSharedPrefHelper = PermissionSharedPrefHelper(activity)
    /**
     * Loaded once, when the helper is built. A key that was never written reads as NOT_ASKED, so a
     * first launch goes on to the dialog.
     */
    private var notificationPermissionGranted: PermissionState = permissionSharedPrefHelper
        .readPermissionState(ACCESS_NOTIFICATIONS_PERMISSION)

    /**
     * Set by any denial this instance sees, even a first one. While it is set, no further dialog
     * appears until a new helper is created.
     */
    private var permissionDeniedOnceInSession: Boolean = false

    companion object {
        @JvmStatic
        val ACCESS_NOTIFICATIONS_PERMISSION = "ACCESS_NOTIFICATIONS_PERMISSION"

        @JvmStatic
        val ACCESS_NOTIFICATIONS_PERMISSION_REQUEST = 1001
    }

    private fun grantNotificationAccessPermission() {
        // Returns without a dialog when the permission is already held or the device is below API
        // 33, because isPostNotificationsPermissionNotGranted is false in both cases.
        if (!isPostNotificationsPermissionNotGranted())
            return
        else showPermissionDialog()
    }

    private fun showPermissionDialog() {
        PermissionDialogFragment.newInstance(
            PermissionDialogFragment.PermissionType.Notification,
            object : DialogPermissionListener {
                override fun onPositiveActionTapped() {
                    requestNotificationPermission()
                }

                // Dismissing leaves both the stored state and the session flag unchanged, so the
                // next call to checkPermissionsAndShowNotifications can show the dialog again.
                override fun onNegativeActionTapped() {
                }

            }
        ).show((activity as FragmentActivity).supportFragmentManager, "PermissionDialogFragment")
    }

    private fun requestNotificationPermission() {
        // Issues the system request only if the permission is still denied when the button is
        // tapped. The result is recorded only if it comes back to checkPermissionsResult with code
        // ACCESS_NOTIFICATIONS_PERMISSION_REQUEST.
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_DENIED
        ) {
            permissionsRequestor.requestPermissionAccess(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                ACCESS_NOTIFICATIONS_PERMISSION_REQUEST
            )
        }
    }

    fun checkPermissionsAndShowNotifications() {
        // The dialog path needs both conditions: the stored state differs from GRANTED (value 0),
        // and the system reports the permission missing. If either one says granted, the action
        // runs.
        if (notificationPermissionGranted.value != PermissionState.getValueFromState(
                PermissionState.GRANTED
            )
            && !isPermissionAlreadyGranted()
        ) {
            showPermissionDialogsAgain()
        } else {
            permissionGrantedAction.invoke()
        }
    }

    private fun showPermissionDialogsAgain() {
        // If the Permission has not been denied more than once and it has not been denied once
        // in this session then only ask permission again
        if (notificationPermissionGranted != PermissionState.DENIED_TWICE
            && !permissionDeniedOnceInSession
        ) {
            grantNotificationAccessPermission()
        }
    }

    private fun isPermissionAlreadyGranted(): Boolean = ContextCompat.checkSelfPermission(
        activity,
        Manifest.permission.POST_NOTIFICATIONS
    ) == PackageManager.PERMISSION_GRANTED

    fun checkPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == ACCESS_NOTIFICATIONS_PERMISSION_REQUEST) {
            // Reads only the first permission and its first result, which matches the single-entry
            // array passed to the requestor.
            if (grantResults.isNotEmpty() && permissions.isNotEmpty() && permissions[0] == Manifest.permission.POST_NOTIFICATIONS) {
                notificationPermissionGranted = when (grantResults[0]) {
                    PackageManager.PERMISSION_GRANTED -> {
                        PermissionState.GRANTED
                    }
                    PackageManager.PERMISSION_DENIED -> {
                        // Example: a stored DENIED_ONCE (-1) plus another denial gives
                        // DENIED_TWICE (-2). From then on showPermissionDialogsAgain never shows
                        // the dialog, in this instance or any later one.
                        if (notificationPermissionGranted == PermissionState.DENIED_ONCE) {
                            permissionDeniedOnceInSession = true
                            PermissionState.DENIED_TWICE
                        } else {
                            permissionDeniedOnceInSession = true
                            PermissionState.DENIED_ONCE
                        }
                    }
                    else -> {
                        // Any other result code keeps the previous state, and that state is still
                        // written back below.
                        notificationPermissionGranted
                    }
                }

                permissionSharedPrefHelper.storePermissionState(
                    ACCESS_NOTIFICATIONS_PERMISSION,
                    notificationPermissionGranted
                )

                // After a grant, running the entry check again invokes permissionGrantedAction.
                // After a denial, the session flag stops the dialog from reappearing, so nothing
                // further happens.
                checkPermissionsAndShowNotifications()

            }
        }
    }

    private fun isPostNotificationsPermissionNotGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            activity, Manifest.permission.POST_NOTIFICATIONS
        ) != PackageManager.PERMISSION_GRANTED
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }
}
