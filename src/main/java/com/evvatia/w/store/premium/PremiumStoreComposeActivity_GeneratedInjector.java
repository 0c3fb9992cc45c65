/*
 * Declares the method through which a PremiumStoreComposeActivity receives its dependencies.
 */
package com.evvatia.w.store.premium;

public interface PremiumStoreComposeActivity_GeneratedInjector {
  void injectPremiumStoreComposeActivity(PremiumStoreComposeActivity premiumStoreComposeActivity);
}
