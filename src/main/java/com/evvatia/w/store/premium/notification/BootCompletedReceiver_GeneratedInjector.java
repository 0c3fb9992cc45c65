/*
 * Declares the method through which a BootCompletedReceiver receives its dependencies.
 */
package com.evvatia.w.store.premium.notification;

public interface BootCompletedReceiver_GeneratedInjector {
  void injectBootCompletedReceiver(BootCompletedReceiver bootCompletedReceiver);
}
