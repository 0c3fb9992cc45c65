/*
 * Lets a component inject a DeleteAccountActivity through one method.
 */
package com.evvatia.w.account;

public interface DeleteAccountActivity_GeneratedInjector {
  void injectDeleteAccountActivity(DeleteAccountActivity deleteAccountActivity);
}
