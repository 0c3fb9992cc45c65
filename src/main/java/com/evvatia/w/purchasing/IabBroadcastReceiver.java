package com.evvatia.w.purchasing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The Play Store's "purchases updated" broadcast (in-app billing v3): tells the listener that the
 * user's purchases changed outside the app, so it can read them again.
 */
public class IabBroadcastReceiver extends BroadcastReceiver {

    /** Notified of each purchases-updated broadcast. */
    public interface IabBroadcastListener {
        void receivedBroadcast();
    }

    public static final String ACTION = "com.android.vending.billing.PURCHASES_UPDATED";

    private final IabBroadcastListener listener;

    public IabBroadcastReceiver(IabBroadcastListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.receivedBroadcast();
        }
    }
}
