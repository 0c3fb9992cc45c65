/*
 * Holds an activity and a context for store purchases, along with a value set through setSku. It
 * checks whether a purchase still counts as active. It listens for billing broadcasts and dialog
 * clicks, but both callbacks return without acting.
 */
package com.evvatia.w.purchasing;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;

public class StorePurchase implements IabBroadcastReceiver.IabBroadcastListener, DialogInterface.OnClickListener {

    private boolean subscribedPremium = false;
    private boolean subscribedIGN = false;
    private boolean subscribedMaps = false;

    private IabBroadcastReceiver mBroadcastReceiver;
    private IntentFilter broadcastFilter;
    private Activity parentActivity;
    private Context mainContext;
    private String sku;

    public StorePurchase(Activity parentActivity, Context parentContext) {
        this.mainContext = parentContext;
        this.parentActivity = parentActivity;
    }

    /**
     * Returns true when the current time in seconds minus getPurchaseTime is below 31,536,000 (365
     * days of 86,400 seconds), or when the purchase is auto-renewing. A null purchase gives false.
     * For example, a difference of 31,535,999 passes without renewal, while 31,536,000 does not.
     */
    private boolean evaluateSubscription(Purchase subscription) {
        if (subscription != null) {
            Long purchaseTime = subscription.getPurchaseTime();
            long currentTime = System.currentTimeMillis();
            // valid while it auto renews or less than one year has passed since it was purchased
            long timeout = 60 * 60 * 24 * 365;
            if ((currentTime / 1000) - purchaseTime < timeout || subscription.isAutoRenewing())
                return true;
        }
        return false;
    }

    @Override
    public void onClick (DialogInterface dialog, int id) {
    }

    @Override
    public void receivedBroadcast() {
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
