/*
 * The one call through which the component fills a PackPurchaseActivity's fields.
 */
package com.evvatia.w.purchase.ui;

public interface PackPurchaseActivity_GeneratedInjector {
  void injectPackPurchaseActivity(PackPurchaseActivity packPurchaseActivity);
}
