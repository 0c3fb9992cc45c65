// Stand-in for com.google.firebase.inappmessaging.model.InAppMessage (Firebase In-App Messaging):
// a campaign message with its custom key/value data. Own code written from the app's calls.
package com.google.firebase.inappmessaging.model;

import androidx.annotation.Nullable;

import java.util.Map;

public class InAppMessage {
    @Nullable
    private final Map<String, String> data;

    public InAppMessage(@Nullable Map<String, String> data) {
        this.data = data;
    }

    @Nullable
    public Map<String, String> getData() {
        return data;
    }
}
