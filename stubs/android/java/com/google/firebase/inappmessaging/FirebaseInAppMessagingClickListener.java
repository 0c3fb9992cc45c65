// Stand-in for com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener (Firebase
// In-App Messaging): told when the user taps a campaign's action. Own code written from the app's calls.
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;

public interface FirebaseInAppMessagingClickListener {
    void messageClicked(InAppMessage inAppMessage, Action action);
}
