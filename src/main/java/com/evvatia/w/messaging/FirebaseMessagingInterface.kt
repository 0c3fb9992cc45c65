/*
 * Callback that the click handler calls for premium redirection clicks.
 */
package com.evvatia.w.messaging

interface FirebaseMessagingInterface {
    fun onPremiumRedirectionCalled()
}
