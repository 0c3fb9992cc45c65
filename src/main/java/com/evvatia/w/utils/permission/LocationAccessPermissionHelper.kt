/*
 * Guards location-dependent actions behind runtime location permissions, keeping separate stored
 * states for the basic set (fine and coarse) and for the full set, which adds background location.
 * checkPermissionsAndEnableLocation runs the action, requests the basic set, or sends the user to
 * app settings when a stored state records an earlier denial. Results must be routed into
 * checkPermissionsResult, which updates and persists the matching state. When every permission in
 * the set is granted, it also runs the constructor's action and notifies the optional listener.
 */
package com.evvatia.w.utils.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.evvatia.w.R

class LocationAccessPermissionHelper(
    private val activity: Activity,
    private val permissionsRequestor: PermissionRequestor,
    private val listener: LocationPermissionListener? = null,
    private val permissionGrantedAction: () -> Unit
) {
    private val permissionSharedPrefHelper: PermissionSharedPrefHelper = PermissionSharedPrefHelper(activity)

    /**
     * Both states are read from shared preferences once, under the ACCESS_LOCATION_PERMISSION
     * keys. After that, only checkPermissionsResult writes them.
     */
    private var basicLocationPermissionGranted: PermissionState =
        permissionSharedPrefHelper.readPermissionState(ACCESS_LOCATION_PERMISSION)

    private var fullLocationPermissionGranted: PermissionState =
        permissionSharedPrefHelper.readPermissionState(ACCESS_LOCATION_PERMISSION_FULL)

    companion object {
        const val ACCESS_LOCATION_PERMISSION_REQUEST = 2000
        const val ACCESS_LOCATION_PERMISSION_FULL_REQUEST = 2001
        const val ACCESS_LOCATION_PERMISSION = "ACCESS_LOCATION_PERMISSION"
        const val ACCESS_LOCATION_PERMISSION_FULL = "ACCESS_LOCATION_PERMISSION_FULL"
        // Order matters, because checkPermissionsResult uses contentEquals to match the returned
        // permissions against these arrays.
        val LOCATION_PERMISSIONS_BASIC = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val LOCATION_PERMISSIONS_FULL = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
    }

    @JvmOverloads
    fun checkPermissionsAndEnableLocation(
        customPermissionGrantedAction: () -> Unit = permissionGrantedAction
    ) {
        if (basicLocationPermissionGranted == PermissionState.DENIED_ONCE &&
            !isPermissionAlreadyGranted(LOCATION_PERMISSIONS_BASIC)
        ) {
            PermissionSharedPrefHelper.showEvvatiaAppPermissionsSettings(
                activity,
                R.string.location_permission_dialog_description
            )
        } else if (fullLocationPermissionGranted == PermissionState.DENIED_ONCE &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            !isPermissionAlreadyGranted(LOCATION_PERMISSIONS_FULL)
        ) {
            PermissionSharedPrefHelper.showEvvatiaAppPermissionsSettings(
                activity,
                R.string.location_permission_dialog_description
            )
        } else if (!isPermissionAlreadyGranted(LOCATION_PERMISSIONS_BASIC)) {
            requestBasicLocationPermissions()
        } else {
            customPermissionGrantedAction.invoke()
        }
    }

    fun requestBasicLocationPermissions() {
        LOCATION_PERMISSIONS_BASIC.also {
            // Requests when the stored state is NOT_ASKED, even if the permissions are already
            // granted, or when any basic permission is missing. When all are granted and the state
            // is something else, nothing is requested and no callback follows.
            if (shouldRequestPermission(it, basicLocationPermissionGranted)) {
                permissionsRequestor.requestPermissionAccess(
                    it,
                    ACCESS_LOCATION_PERMISSION_REQUEST
                )
            }
        }
    }

    private fun requestFullLocationPermissions() =
        LOCATION_PERMISSIONS_FULL.also {
            if (shouldRequestPermission(it, fullLocationPermissionGranted)) {
                permissionsRequestor.requestPermissionAccess(
                    it,
                    ACCESS_LOCATION_PERMISSION_FULL_REQUEST
                )
            }
        }

    private fun shouldRequestPermission(
        permissions: Array<String>,
        permissionState: PermissionState
    ): Boolean {
        // When the state is NOT_ASKED this short-circuits, so isPermissionAlreadyGranted and its
        // preference writes are skipped.
        return permissionState == PermissionState.NOT_ASKED ||
                !isPermissionAlreadyGranted(permissions)
    }

    /**
     * Checks permissions in array order and returns false at the first one not granted, so later
     * entries are neither checked nor stored; an empty array returns true. For the failing
     * permission it writes a state keyed by the permission string, apart from the keys the fields
     * read. For example, fine location missing with no rationale to show stores DENIED_ONCE under
     * ACCESS_FINE_LOCATION and returns false without checking coarse.
     */
    private fun isPermissionAlreadyGranted(permissions: Array<String>): Boolean {
        permissions.forEach { permission ->
            val permissionCheck = ContextCompat.checkSelfPermission(activity, permission)

            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    permissionSharedPrefHelper.storePermissionState(
                        permission,
                        PermissionState.DENIED_ONCE
                    )
                } else {
                    permissionSharedPrefHelper.storePermissionState(
                        permission,
                        PermissionState.ALWAYS_ASK
                    )
                }
            }

            if (permissionCheck != PackageManager.PERMISSION_GRANTED) return false
        }
        return true
    }

    fun checkPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            ACCESS_LOCATION_PERMISSION_REQUEST -> {
                // Results for a different permission list under this request code are ignored.
                if (permissions.contentEquals(LOCATION_PERMISSIONS_BASIC)) {
                    // Update the state based on the basic location permission result
                    basicLocationPermissionGranted = processPermissionResult(
                        basicLocationPermissionGranted,
                        grantResults
                    )

                    permissionSharedPrefHelper.storePermissionState(
                        ACCESS_LOCATION_PERMISSION,
                        basicLocationPermissionGranted
                    )

                    // If basic permissions are granted, perform the granted action
                    if (basicLocationPermissionGranted == PermissionState.GRANTED) {
                        permissionGrantedAction.invoke()
                        listener?.onLocationPermissionGranted() // Notify listener about permission granted
                    }
                }
            }
            ACCESS_LOCATION_PERMISSION_FULL_REQUEST -> {
                if (permissions.contentEquals(LOCATION_PERMISSIONS_FULL)) {
                    fullLocationPermissionGranted = processPermissionResult(
                        fullLocationPermissionGranted,
                        grantResults
                    )
                    permissionSharedPrefHelper.storePermissionState(
                        ACCESS_LOCATION_PERMISSION_FULL,
                        fullLocationPermissionGranted
                    )
                    if (fullLocationPermissionGranted == PermissionState.GRANTED) {
                        permissionGrantedAction.invoke()
                        listener?.onLocationPermissionGranted() // Notify listener about permission granted
                    }
                }
            }
        }
    }

    /**
     * Never yields DENIED_TWICE, because any denial maps to DENIED_ONCE; for example, [GRANTED,
     * DENIED] gives DENIED_ONCE, and only all-granted results give GRANTED.
     */
    private fun processPermissionResult(
        currentState: PermissionState,
        grantResults: IntArray
    ): PermissionState {
        return when {
            // An interrupted request delivers no results; keep the previous state
            grantResults.isEmpty() -> currentState
            grantResults.all { it == PackageManager.PERMISSION_GRANTED } -> PermissionState.GRANTED
            else -> PermissionState.DENIED_ONCE
        }
    }
}
