package com.evvatia.w.purchasing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as in-app billing v3 reports it, read from its JSON: when it was made and whether the
 * subscription renews itself.
 */
public class Purchase {

    private final long purchaseTime;
    private final boolean autoRenewing;

    public Purchase(String jsonPurchaseInfo) throws JSONException {
        JSONObject json = new JSONObject(jsonPurchaseInfo);
        this.purchaseTime = json.optLong("purchaseTime");
        this.autoRenewing = json.optBoolean("autoRenewing");
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }
}
