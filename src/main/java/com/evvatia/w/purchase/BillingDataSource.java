/*
 * Connects to Play Billing once per process and turns the user's owned products into CurrentUser
 * purchases. getInstance creates the single instance, and its constructor starts the connection.
 * refreshPurchasesAsync queries subscriptions and one-time products. Results from those queries
 * and from the client's purchases-updated listener both end in handlePurchases. refreshRequested
 * ties the calls together: a refresh that cannot run yet is put off until the next
 * onBillingSetupFinished with an OK result.
 */
package com.evvatia.w.purchase;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.evvatia.w.repository.user.CurrentUser;

import java.util.List;

/**
 * Local check of the Google Play purchases (used when the local_sub_validation flag is on, beside
 * RevenueCat): reads the user's subscriptions and one-time purchases from Play Billing and hands
 * each purchased one with a known product id to CurrentUser.addPurchase.
 */
public class BillingDataSource implements BillingClientStateListener {

    /**
     * Volatile for the double-checked creation in getInstance.
     */
    private static volatile BillingDataSource instance;

    private final BillingClient billingClient;
    private final List<String> subscriptionSkus;
    private final List<String> inAppSkus;
    private final CurrentUser currentUser;
    /**
     * Set when a refresh could not run; cleared when setup finishes OK and the refresh runs.
     */
    private boolean refreshRequested = false;

    private BillingDataSource(Context context, List<String> subscriptionSkus, List<String> inAppSkus,
                              CurrentUser currentUser) {
        this.subscriptionSkus = subscriptionSkus;
        this.inAppSkus = inAppSkus;
        this.currentUser = currentUser;
        // Takes the application context, so the long-lived instance does not hold on to the
        // context that was passed in.
        this.billingClient = BillingClient.newBuilder(context.getApplicationContext())
                .setListener((result, purchases) -> handlePurchases(result, purchases))
                .enablePendingPurchases()
                .build();
        // Setup and disconnect results come back to this instance through the listener methods
        // below.
        billingClient.startConnection(this);
    }

    public static BillingDataSource getInstance(Context context, List<String> subscriptionSkus,
                                                List<String> inAppSkus, CurrentUser currentUser) {
        // Only the first call's arguments are used; later calls get that same instance back and
        // their SKU lists and user are ignored.
        if (instance == null) {
            synchronized (BillingDataSource.class) {
                if (instance == null) {
                    instance = new BillingDataSource(context, subscriptionSkus, inAppSkus, currentUser);
                }
            }
        }
        return instance;
    }

    /**
     * Reads the purchases again; until the connection to Play is up the read waits for it.
     */
    public void refreshPurchasesAsync() {
        if (!billingClient.isReady()) {
            refreshRequested = true;
            return;
        }
        // The two queries answer separately through handlePurchases, so the result for either type
        // can arrive first.
        queryPurchases(BillingClient.ProductType.SUBS);
        queryPurchases(BillingClient.ProductType.INAPP);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // A failed setup leaves refreshRequested set, so the waiting refresh is kept.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && refreshRequested) {
            refreshRequested = false;
            // The client is ready at this point, so the call goes straight to both queries.
            refreshPurchasesAsync();
        }
    }

    /**
     * Without Play (or when it goes away) nothing is granted; the next refresh tries again.
     */
    @Override
    public void onBillingServiceDisconnected() {
        refreshRequested = true;
    }

    private void queryPurchases(String productType) {
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(productType).build(),
                this::handlePurchases);
    }

    private void handlePurchases(BillingResult result, List<Purchase> purchases) {
        // An error response or a null list grants nothing.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Pending purchases are skipped. For example, a PURCHASED purchase whose product list
            // is [x], with x in inAppSkus, is added.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && isKnown(purchase)) {
                currentUser.addPurchase(purchase);
            }
        }
    }

    private boolean isKnown(Purchase purchase) {
        // A purchase can list several products; one known product is enough.
        for (String product : purchase.getProducts()) {
            if (subscriptionSkus.contains(product) || inAppSkus.contains(product)) {
                return true;
            }
        }
        return false;
    }
}
