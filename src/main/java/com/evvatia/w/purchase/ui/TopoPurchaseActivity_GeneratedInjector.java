/*
 * The one call through which the component fills a TopoPurchaseActivity's fields.
 */
package com.evvatia.w.purchase.ui;

public interface TopoPurchaseActivity_GeneratedInjector {
  void injectTopoPurchaseActivity(TopoPurchaseActivity topoPurchaseActivity);
}
