/*
 * Callbacks reporting a token refresh outcome; failure also reports connectivity.
 */
package com.evvatia.w.auth

interface AuthUIActions {
    fun onTokenRefreshSuccess()
    fun onTokenRefreshFailure(isConnected: Boolean)
}
