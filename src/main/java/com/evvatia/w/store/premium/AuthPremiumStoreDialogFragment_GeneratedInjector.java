/*
 * Declares the method through which an AuthPremiumStoreDialogFragment receives its dependencies.
 */
package com.evvatia.w.store.premium;

public interface AuthPremiumStoreDialogFragment_GeneratedInjector {
  void injectAuthPremiumStoreDialogFragment(AuthPremiumStoreDialogFragment authPremiumStoreDialogFragment);
}
