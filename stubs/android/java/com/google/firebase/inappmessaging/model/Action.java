// Stand-in for com.google.firebase.inappmessaging.model.Action (Firebase In-App Messaging): the
// action of a campaign button, with its URL. Own code written from the app's calls.
package com.google.firebase.inappmessaging.model;

import androidx.annotation.Nullable;

public class Action {
    @Nullable
    private final String actionUrl;

    public Action(@Nullable String actionUrl) {
        this.actionUrl = actionUrl;
    }

    @Nullable
    public String getActionUrl() {
        return actionUrl;
    }
}
