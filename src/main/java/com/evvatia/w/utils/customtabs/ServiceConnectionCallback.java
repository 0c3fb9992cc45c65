/*
 * Callback contract for a custom tabs client connecting and disconnecting.
 */
package com.evvatia.w.utils.customtabs;

import androidx.browser.customtabs.CustomTabsClient;

public interface ServiceConnectionCallback {

    void onServiceConnected(CustomTabsClient client);

    void onServiceDisconnected();
}
