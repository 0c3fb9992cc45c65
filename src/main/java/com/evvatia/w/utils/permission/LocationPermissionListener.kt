/*
 * Callback that LocationAccessPermissionHelper fires after a location permission result comes back
 * granted.
 */
package com.evvatia.w.utils.permission

interface LocationPermissionListener {
    fun onLocationPermissionGranted()
}
