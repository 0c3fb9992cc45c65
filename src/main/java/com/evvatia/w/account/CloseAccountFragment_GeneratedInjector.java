/*
 * Lets a component inject a CloseAccountFragment through one method.
 */
package com.evvatia.w.account;

public interface CloseAccountFragment_GeneratedInjector {
  void injectCloseAccountFragment(CloseAccountFragment closeAccountFragment);
}
