// Stand-in for com.google.firebase.inappmessaging.FirebaseInAppMessaging (Firebase In-App
// Messaging): keeps the click listeners. Without the service no campaign is ever shown, so no
// listener is ever called. Own code written from the app's calls.
package com.google.firebase.inappmessaging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();
    private final List<FirebaseInAppMessagingClickListener> clickListeners = new CopyOnWriteArrayList<>();

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void addClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.add(listener);
    }

    public void removeClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.remove(listener);
    }
}
