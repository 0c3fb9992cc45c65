/*
 * Lists the states a purchase can end in, from success to expiry.
 */
package com.evvatia.w.billing;

public enum PurchaseState {
  PurchasedSuccessfully,
  Canceled,
  Refunded,
  SubscriptionExpired
}
