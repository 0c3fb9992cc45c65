/*
 * Lets a component inject a DeleteAccountReasonFragment through one method.
 */
package com.evvatia.w.account;

public interface DeleteAccountReasonFragment_GeneratedInjector {
  void injectDeleteAccountReasonFragment(DeleteAccountReasonFragment deleteAccountReasonFragment);
}
