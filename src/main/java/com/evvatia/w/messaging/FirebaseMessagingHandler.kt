/*
 * Turns clicks on in-app messages into app callbacks: when the clicked message's campaign data has
 * redirection set to premium, the listener's premium redirection method is called.
 */
package com.evvatia.w.messaging

import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage

class FirebaseMessagingHandler(val listener: FirebaseMessagingInterface) : FirebaseInAppMessagingClickListener {

    override fun messageClicked(inAppMessage: InAppMessage, action: Action) {
        // Throws if the clicked message has no data map.
        val campaignData = inAppMessage.data!!

        when {
            campaignData["redirection"] == "premium" -> {
                listener.onPremiumRedirectionCalled()
            }

        }
    }
}
