/*
 * Issues a system permission request with a request code on the helper's behalf.
 */
package com.evvatia.w.utils.permission

interface PermissionRequestor {
    fun requestPermissionAccess(permissions: Array<String>, requestCode: Int)
}
