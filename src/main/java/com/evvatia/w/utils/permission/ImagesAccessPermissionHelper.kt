/*
 * Gates an image-picking action behind storage permission, checking WRITE_EXTERNAL_STORAGE below
 * Android 13 (TIRAMISU) and READ_MEDIA_IMAGES from 13 on. checkPermissionsAndPickImage runs the
 * action when the live check passes. Otherwise it requests the permission that fits the device
 * version, or shows the settings dialog after two denials. The hosting screen must pass its
 * permission results to checkPermissionsResult, which updates the denial counter kept in shared
 * preferences and then re-runs the check.
 */
package com.evvatia.w.utils.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.evvatia.w.R

class ImagesAccessPermissionHelper(
    val activity: Activity,
    private val permissionsRequestor: PermissionRequestor,
    val permissionGrantedAction: () -> Unit,
) {

    private val permissionSharedPrefHelper: PermissionSharedPrefHelper = PermissionSharedPrefHelper(activity)

    /**
     * Denial counter loaded from shared preferences at construction and changed only in
     * checkPermissionsResult; it decides between asking again and going to settings.
     */
    private var imagesPermissionGranted: PermissionState = permissionSharedPrefHelper.readPermissionState(ACCESS_IMAGES_PERMISSION)

    companion object {
        @JvmStatic
        val ACCESS_IMAGES_PERMISSION_REQUEST = 1000 // Identifier for request
        @JvmStatic
        val ACCESS_IMAGES_PERMISSION = "ACCESS_IMAGES_PERMISSION" // Identifier for state storage
    }

    /**
     * Both NotGranted checks are gated by API level, so at most one branch can apply on a given
     * device. Each request method then re-checks for PERMISSION_DENIED before asking.
     */
    private fun grantImagesAccessPermission() {
        if (isWriteExternalStoragePermissionNotGranted()) {
            grantWriteExternalStoragePermission()
        } else if (isReadMediaImagesPermissionNotGranted()) {
            grantReadMediaImagesPermission()
        }
    }

    private fun grantReadMediaImagesPermission() {
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_DENIED) {
            permissionsRequestor.requestPermissionAccess(
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                ACCESS_IMAGES_PERMISSION_REQUEST
            )
        }
    }

    private fun grantWriteExternalStoragePermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_DENIED) {
            permissionsRequestor.requestPermissionAccess(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                ACCESS_IMAGES_PERMISSION_REQUEST
            )
        }
    }

    fun checkPermissionsAndPickImage() {
        // The live system check decides whether access is granted. The stored state only guides
        // which dialog is shown when it is not.
        if (isPermissionAlreadyGranted()) {
            permissionGrantedAction.invoke()
        } else {
            showPermissionDialogsAgain()
        }
    }

    private fun showPermissionDialogsAgain() {
        // Only DENIED_TWICE switches to the settings dialog; any other stored state requests the
        // permission again.
        if (imagesPermissionGranted == PermissionState.DENIED_TWICE) {
            PermissionSharedPrefHelper.showEvvatiaAppPermissionsSettings(
                activity,
                R.string.storage_permission_dialog_description
            )
        } else {
            grantImagesAccessPermission()
        }
    }

    /**
     * Because each permission is paired with its API-level gate, WRITE_EXTERNAL_STORAGE counts
     * only below Android 13 and READ_MEDIA_IMAGES only on 13 and above.
     */
    private fun isPermissionAlreadyGranted(): Boolean {
        if (isWriteStoragePermissionGranted()) {
            return true
        } else if (isReadMediaImagesPermissionGranted()) {
            return true
        }
        return false
    }

    fun checkPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only single-permission results for this helper's request code are handled, so only index
        // 0 of each array is read. Anything else is ignored and leaves the state untouched.
        if (requestCode == ACCESS_IMAGES_PERMISSION_REQUEST &&
            grantResults.isNotEmpty() &&
            permissions.isNotEmpty() &&
            (permissions[0] == Manifest.permission.WRITE_EXTERNAL_STORAGE
                    || permissions[0] == Manifest.permission.READ_MEDIA_IMAGES)
        ) {
            // A denial raises DENIED_ONCE to DENIED_TWICE and turns any other state into
            // DENIED_ONCE. For example, NOT_ASKED then a denial gives DENIED_ONCE and a new
            // request; a second denial gives DENIED_TWICE and the settings dialog.
            imagesPermissionGranted = when (grantResults[0]) {
                PackageManager.PERMISSION_DENIED ->
                    if (imagesPermissionGranted == PermissionState.DENIED_ONCE)
                        PermissionState.DENIED_TWICE
                    else
                        PermissionState.DENIED_ONCE
                PackageManager.PERMISSION_GRANTED ->
                    PermissionState.GRANTED
                else ->
                    imagesPermissionGranted
            }
            permissionSharedPrefHelper.storePermissionState(
                ACCESS_IMAGES_PERMISSION,
                imagesPermissionGranted
            )
            // Re-running the entry point after the state is saved runs the action on a grant, or
            // uses the updated counter to pick the next step on a denial.
            checkPermissionsAndPickImage()
        }
    }
    private fun isReadMediaImagesPermissionGranted(): Boolean =
        PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.READ_MEDIA_IMAGES
        ) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    private fun isWriteStoragePermissionGranted(): Boolean =
        PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU

    private fun isReadMediaImagesPermissionNotGranted(): Boolean =
        PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.READ_MEDIA_IMAGES
        ) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    private fun isWriteExternalStoragePermissionNotGranted(): Boolean =
        PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
}
